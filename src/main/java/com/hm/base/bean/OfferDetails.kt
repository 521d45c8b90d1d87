package com.hm.base.bean

/**
 * A price: as shown, its currency code and the amount in micro units.
 */
data class OfferDetails(
    var formattedPrice: String = "",
    var priceCurrencyCode: String = "",
    var priceAmountMicros: Long = 0L
)
