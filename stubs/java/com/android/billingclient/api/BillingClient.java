// Stand-in for the Google Play Billing Library's BillingClient (com.android.billingclient), which Maven Central
// does not serve. It is not a store: it answers unpaid. The connection comes up, but the store lists no product and
// holds no purchase, and every purchase flow is refused.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /**
     * The context is dropped; Play Billing's client binds its store service with it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with a null listener too, where Play Billing's build throws for want of a
         * purchases listener.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private final Set<String> consumedTokens = new HashSet<>();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // onBillingServiceDisconnected is never called here, while Play Billing calls it when the
        // store service drops.
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Answers OK even when not connected; Play Billing then answers SERVICE_DISCONNECTED, as it
     * does for product details.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> result = new ArrayList<>();
        synchronized (owned) {
            for (Purchase p : owned) {
                if (params.getProductType().equals(p.getProductType())) {
                    result.add(p);
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), result));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> none = new ArrayList<>();
        main.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), none));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        return BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "billing is not available");
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    p.acknowledged = true;
                    return BillingResult.of(BillingResponseCode.OK, "");
                }
            }
        }
        return BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
    }

    BillingResult consume(ConsumeParams params) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken()) && consumedTokens.add(p.getPurchaseToken())) {
                    owned.remove(p);
                    return BillingResult.of(BillingResponseCode.OK, "");
                }
            }
        }
        return BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
    }
}
