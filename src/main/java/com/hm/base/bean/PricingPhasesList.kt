package com.hm.base.bean

/**
 * The price phases of a subscription offer, in order.
 */
data class PricingPhasesList(var pricingPhaseList: MutableList<OfferDetails> = arrayListOf())
