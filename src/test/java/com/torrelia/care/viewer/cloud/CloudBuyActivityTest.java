package com.torrelia.care.viewer.cloud;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.torrelia.care.pay.google.GooglePayManagerV2;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud storage page, opened for a camera as the playback tab opens it: the page asks for the
 * store's prices and then buys a package through Google Play; the billing stand-in lists nothing
 * and pays nothing, so the purchase ends with an error and no order page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudBuyActivityTest {

    private static final String DEVICE = "0400000100000000";

    @Test
    public void cloudPurchaseEndsUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        CloudBuyActivity page = openPage(sdk, results);
        WebView web = page.findViewById(R.id.cloud_buy_webview);
        String pkg = "{\"poid\":\"1002\",\"did\":\"" + DEVICE + "\",\"platform\":\"google\","
                + "\"google_key\":\"cloud_day_30d\",\"price\":\"9.99\",\"currency_symbol\":\"$\",\"pay\":[\"google\"]}";
        jsCall(web, "f1/obtainAppStorePrice", "[{\"google_key\":\"cloud_day_30d\",\"subscription\":\"0\"}]");
        idle(2);
        jsCall(web, "f2/buyCloudServiceByMoney", pkg);
        SdkTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        idle(2);

        // Google Play has no such product to sell: the page reports the error and stays unpaid.
        assertEquals("can not query product detail", ShadowToast.getTextOfLatestToast());
        assertFalse(GooglePayManagerV2.Companion.getInstance(app).isPurchasing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A nickname with an apostrophe reaches the page's script as an intact string. */
    @Test
    public void userLoginInfoWithApostropheInNickname() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        UserVCardBean card = new UserVCardBean();
        card.setNickName("O'Brien");
        sdk.getUserInstance().setOwnerVCardInfo(card);
        CloudBuyActivity page = openPage(sdk, results);
        WebView web = page.findViewById(R.id.cloud_buy_webview);
        jsCall(web, "f1/getUserLoginInfo", "{}");
        idle(1);

        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("O\\'Brien"));
    }

    /** Retry after a failed load loads the page's own address again, a percent-escape in it too. */
    @Test
    public void retryReloadsAnAddressWithAPercentEscape() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        String url = "https://web.service.example/wap/careProcloud/index.html?from=a%2Fb";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudBuyActivity.class).putExtra("web_url", url);
        CloudBuyActivity page = Robolectric.buildActivity(CloudBuyActivity.class, intent).setup().get();
        page.findViewById(R.id.reset_loading).performClick();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.cloud_buy_webview)).getLastLoadedUrl());
    }

    /** Adds the camera and opens its purchase page, as the device's cloud entry does. */
    private static CloudBuyActivity openPage(IZJViewerSdk sdk, List<String> results) {
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudBuyActivity.class).putExtra("deviceId", DEVICE);
        CloudBuyActivity page = Robolectric.buildActivity(CloudBuyActivity.class, intent).setup().get();
        idle(2);
        return page;
    }

    /** What the page's script does: a prompt that the page's chrome client hands to the app. */
    private static void jsCall(WebView web, String function, String json) {
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "https://jsbridge/" + function + "?" + json,
                "", new JsPromptResult(result -> { }));
    }
}
