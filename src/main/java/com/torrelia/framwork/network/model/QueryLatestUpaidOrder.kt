/*
 * All three fields default to null, so an empty answer parses to null CODE, DESC and BODY.
 */
package com.torrelia.framwork.network.model

/**
 * Answer of the latest-unpaid-order query: BODY is the package of the user's latest unpaid order,
 * or null when there is none.
 */
data class QueryLatestUpaidOrder(
    val CODE: String? = null,
    val DESC: String? = null,
    val BODY: Order? = null
) {
    /**
     * Numbers default to 0 or 0.0, and strings and the pay list to null. poid is a Long, so ids
     * beyond the Int range still fit, and price and show_price are Doubles.
     */
    data class Order(
        val currency_symbol: String? = null,
        val deviceNum: Int = 0,
        val google_key: String? = null,
        val ios_key: String? = null,
        val name: String? = null,
        val number: Int = 0,
        val orderTypeID: Int = 0,
        val pay: List<String>? = null,
        val poid: Long = 0L,
        val price: Double = 0.0,
        val showServiceCycle: Int = 0,
        val subscription: Int = 0,
        val unit: String? = null,
        val serviceCycleName: String? = null,
        val show_price: Double = 0.0
    )
}
