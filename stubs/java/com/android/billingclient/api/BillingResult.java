// Stand-in for the Google Play Billing Library's BillingResult (see BillingClient in this folder).
package com.android.billingclient.api;

/**
 * Unlike the Play Billing Library, where BillingResult.newBuilder() builds one, this stub has no
 * builder, only a package-private factory.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
