// Stand-in for the Google Play Billing Library's PurchasesResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

@FunctionalInterface
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
