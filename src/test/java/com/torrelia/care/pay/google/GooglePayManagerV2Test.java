package com.torrelia.care.pay.google;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.hm.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A cloud package bought through Google Play, as the app's start connects it and the purchase
 * pages ask for it: the billing stand-in lists no product and pays nothing, so the purchase ends
 * with an error and no order is reported paid; a product the store knows still cannot be bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GooglePayManagerV2Test {

    @After
    public void emptyStore() {
        BillingClient.setTestCatalog(Collections.emptyList());
    }

    @Test
    public void purchaseEndsUnpaid() {
        List<String> events = new ArrayList<>();
        GooglePayManagerV2 pay = GooglePayManagerV2.Companion.getInstance(RuntimeEnvironment.getApplication());
        pay.startConnection(new GooglePayCallback() {
            @Override
            public void onStart() {
                events.add("connected");
            }

            @Override
            public void onFinish() {
                events.add("not connected");
            }
        }, listener(events));
        idle(1);
        pay.queryProductDetails(GooglePayManagerV2.Companion.getInAppType(),
                Collections.singletonList("cloud_30_days"), list -> events.add("products:" + list.size()));
        idle(1);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        pay.startGooglePay(page, "order-1", "cloud_30_days");
        idle(1);
        assertFalse(pay.isPurchasing());

        // A product the store does list is refused at the purchase flow: nothing is paid.
        BillingClient.setTestCatalog(Collections.singletonList(new ProductDetails("cloud_1_year",
                BillingClient.ProductType.INAPP, "$9.99", 9_990_000L, "USD")));
        pay.queryProductDetails(GooglePayManagerV2.Companion.getInAppType(),
                Collections.singletonList("cloud_1_year"), list -> events.add("products:" + list.size()));
        idle(1);
        pay.startGooglePay(page, "order-2", "cloud_1_year");
        idle(1);
        assertFalse(pay.isPurchasing());

        assertEquals(List.of("connected", "products:0", "error:-1", "products:1"), events);
    }

    private static GooglePayListener listener(List<String> events) {
        return new GooglePayListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onPurchased(@NonNull String orderId, @NonNull String product, @NonNull String purchaseToken,
                    @NonNull String payload) {
                events.add("paid:" + orderId);
            }

            @Override
            public void onError(int errorCode, @NonNull String error) {
                events.add("error:" + errorCode);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onProgress(int progress) {
            }
        };
    }
}
