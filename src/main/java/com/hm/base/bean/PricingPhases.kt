package com.hm.base.bean

/**
 * A subscription offer, by its price phases.
 */
data class PricingPhases(var pricingPhases: PricingPhasesList = PricingPhasesList())
