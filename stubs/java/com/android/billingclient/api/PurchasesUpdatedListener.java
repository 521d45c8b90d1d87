// Stand-in for the Google Play Billing Library's PurchasesUpdatedListener (see BillingClient in this folder).
package com.android.billingclient.api;

@FunctionalInterface
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
