// Stand-in for the Google Play Billing Library's ProductDetailsResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

@FunctionalInterface
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
