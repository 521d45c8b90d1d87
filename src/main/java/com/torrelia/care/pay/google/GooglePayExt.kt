/*
 * Converts Play Billing data into values the app uses: a joined string of order ids, and a
 * GooglePlayInfo built from product details. Pricing starts from the one-time offer, and for
 * subscriptions it is overwritten by each pricing phase in turn. Currency symbol lookup and price
 * formatting are left to PayUtils.
 */
package com.torrelia.care.pay.google

import app.common.PayUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.hm.base.bean.GooglePlayInfo
import com.hm.base.bean.HMProductDetails

/**
 * A null list gives "", and each entry appends its order id and ";", so orders A and B give
 * "A;B;".
 */
fun joinPurchases(purchases: List<Purchase?>?): String {
    var purchaseSb = StringBuilder()
    purchases?.forEach { purchase ->
        purchaseSb.append(purchase?.orderId)
        purchaseSb.append(";")
    }
    return purchaseSb.toString()
}

fun HMProductDetails.toGooglePlayInfo(): GooglePlayInfo {
    val productDetails = this
    val oneTimeOffer = productDetails.oneTimePurchaseOfferDetails
    val firstPrice = oneTimeOffer?.formattedPrice
    var firstPriceCurrencyCode = oneTimeOffer?.priceCurrencyCode
    var firstPriceMicrosAmount = oneTimeOffer?.priceAmountMicros

    val productID = productDetails.productId
    if (productDetails.productType == BillingClient.ProductType.SUBS) {
        // Phases are visited in order and each overwrites the fields, so the last phase of the
        // last offer sets the final price.
        productDetails.subscriptionOfferDetails?.forEach { subscriptionOfferDetails ->
            subscriptionOfferDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                val firstPrice1 = pricingPhase.formattedPrice
                firstPriceCurrencyCode = pricingPhase.priceCurrencyCode
                firstPriceMicrosAmount = pricingPhase.priceAmountMicros
            }
        }
    }
    return GooglePlayInfo().also {
        it.google_key = productID
        // An empty symbol is used when PayUtils finds none for the currency code.
        it.currency_symbol = PayUtils.getCurrencySymbol(firstPriceCurrencyCode) ?: ""
        it.price =
            PayUtils.formatPrice(firstPriceMicrosAmount)
    }
}
