/*
 * Answer of HttpService.getGoodsName. All parameters have defaults, so Kotlin adds a no-argument
 * constructor and missing keys keep those defaults.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean

/**
 * Names of cloud service packages by product (poid), in the language asked for.
 */
data class GetGoodsNameResp(
    val code: Int = 0,
    val data: List<GoodsName> = emptyList()
) {
    data class GoodsName(
        val id: String? = null,
        val lang: String? = null,
        val cloudServiceName: String = "",
        val poid: String = ""
    )
}
