/*
 * Every field starts null, so readers must check each one. A product may carry the one-time offer,
 * the subscription phases, or neither.
 */
package com.hm.base.bean

/**
 * A copy of a store product's details: its one-time offer and the price phases of its
 * subscription offers.
 */
class HMProductDetails {
    var productId: String? = null
    var productType: String? = null
    var oneTimePurchaseOfferDetails: OfferDetails? = null
    var subscriptionOfferDetails: MutableList<PricingPhases>? = null
}
