/*
 * Defaults let it build from an empty answer: empty strings, a null data and, inside Data, a null
 * list.
 */
package com.torrelia.framwork.network.model

/** Answer of the promoted-goods call: code ("1000" on success), desc and the goods offered. */
data class AddComPackageResp(
    val code: String = "",
    val desc: String = "",
    val data: Data? = null
) {
    data class Data(val list: List<PayInfoBean>? = null)
}
