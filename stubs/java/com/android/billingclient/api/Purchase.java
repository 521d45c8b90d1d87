// Stand-in for the Google Play Billing Library's Purchase (see BillingClient in this folder): a purchase that a
// test let the stand-in complete.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String productId;
    private final String productType;
    private final String orderId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType, String orderId, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    String getProductType() {
        return productType;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        // Always PURCHASED here. The library reports the state Google Play gives, which may be
        // PENDING.
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Subscriptions renew; one-time products don't. */
    public boolean isAutoRenewing() {
        // True for every subscription here. The library reads it from Google Play, where it is
        // false once the user cancels.
        return BillingClient.ProductType.SUBS.equals(productType);
    }

    public String getOriginalJson() {
        try {
            return new JSONObject()
                    .put("orderId", orderId)
                    .put("productIds", new JSONArray(getProducts()))
                    .put("purchaseToken", purchaseToken)
                    .put("purchaseState", getPurchaseState())
                    .put("acknowledged", acknowledged)
                    .put("autoRenewing", isAutoRenewing())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + getOriginalJson();
    }
}
