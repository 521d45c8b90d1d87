// Stand-in for the Google Play Billing Library's Kotlin extensions (billing-ktx): the suspending acknowledge and
// consume calls of the BillingClient stand-in in this folder.
@file:JvmName("BillingKt")

package com.android.billingclient.api

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/**
 * Answers even when not connected; Play Billing then gives SERVICE_DISCONNECTED.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val result = consume(params)
    return ConsumeResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) params.purchaseToken else null)
}
