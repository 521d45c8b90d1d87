/*
 * Runs access-point activation end to end on a signed-in SDK. A DHCP gateway set on the shadowed
 * WifiManager makes the phone look joined to the camera's access point. An APActivatorBuilder then
 * aims the activator at the account's first group with home Wi-Fi credentials. The listener writes
 * every outcome into the same list that startSignedIn already filled. The test polls until that
 * list holds three entries, stops the activator, and checks that the third entry is the device now
 * first in the group.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.activator.IZJAPActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Adding a camera through its own access point: the phone joins it, sends it the Wi-Fi, and it joins the home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJAPActivatorImplTest {

    @Test
    public void addsTheDeviceReachedThroughItsAccessPoint() throws Exception {
        List<String> results = new ArrayList<>();
        // startSignedIn puts two entries of its own into results, its register and login outcomes,
        // so the activator's first callback becomes the third entry.
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        Application app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0102A8C0; // the camera's access point, as the phone sees it
        // The gateway is set before startConfig, so the activator sees it when it looks for the
        // device's address.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        APActivatorBuilder builder = new APActivatorBuilder();
        builder.setContext(app);
        builder.setGroupId(groupId);
        builder.setSsid("home-wifi");
        builder.setPassword("wifi-pass");
        builder.setTimeOut(60000);
        // onConnectWiFi records nothing, so only activation, added-by and error callbacks count
        // toward the three entries.
        builder.setListener(new IActivatorListener() {
            @Override
            public void onConnectWiFi(String deviceId, String license) {
            }

            @Override
            public void onActiveSuccess(String deviceId) {
                results.add(deviceId);
            }

            @Override
            public void onAddedBySelf(String deviceId, String ownerId) {
                results.add("self");
            }

            @Override
            public void onAddedByOther(String deviceId, String ownerId) {
                results.add("other");
            }

            @Override
            public void onError(int errorCode) {
                results.add("error " + errorCode);
            }
        });
        IZJAPActivator activator = sdk.getActivatorFactory().newAPActivator(builder);
        activator.startConfig();
        // Polls at most 50 times, 20 ms apart (about one second of real time), giving the
        // activator's threads time to run and draining the main looper each round; it leaves early
        // once three entries are present.
        for (int i = 0; i < 50 && results.size() < 3; i++) {
            Thread.sleep(20);
            idle(1);
        }
        // stop is called before the assertions, so it runs whether or not they pass.
        activator.stop();

        assertEquals(3, results.size());
        // An error or an added-by callback would also land at index 2, so this check tells a real
        // device id apart from "self", "other" or an error text.
        assertEquals(results.get(2), sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().get(0).getDeviceId());
    }
}
