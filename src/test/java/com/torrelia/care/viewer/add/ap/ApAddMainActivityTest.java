/*
 * Walks the hotspot add flow screen by screen: a click on each screen's button, then next() checks
 * which activity was started and builds it from that same intent, so the app's extras carry over.
 * The flow is steered only through the shadow WifiManager: join() sets the connected network and
 * its gateway, and the scan list holds the camera's hotspot. The test ends by checking that the
 * SDK's groups hold just the named device, under its new name.
 */
package com.torrelia.care.viewer.add.ap;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Adding a camera through its own hotspot, from the AP add screens down to naming it. */
@RunWith(RobolectricTestRunner.class)
public class ApAddMainActivityTest {
    /**
     * Set at the test's start and read by join(), so join() must not run before it is set.
     */
    private WifiManager wifi;

    /** The phone's Wi-Fi joins the network, whose router answers at the gateway. */
    private void join(String ssid, int gateway) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // join() is called twice, for the home network and then the hotspot, each with its own
        // gateway.
        dhcp.gateway = gateway;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /**
     * The read consumes the started intent, so each screen's next activity can be checked only
     * once; a wrong class fails with both names shown.
     */
    private <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle(1);
        return screen;
    }

    @Test
    public void addsTheCameraAndNamesIt() {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The phone starts on the home network, the one whose password is typed next.
        join("home-wifi", 0x0101A8C0);

        ApAddMainActivity main = Robolectric.buildActivity(ApAddMainActivity.class,
                new Intent(app, ApAddMainActivity.class)).setup().get();
        main.findViewById(R.id.next_btn).performClick();

        ApAddSelectWiFiActivity selectWiFi = next(main, ApAddSelectWiFiActivity.class);
        ((EditText) selectWiFi.findViewById(R.id.wifi_pwd_et)).setText("wifi-pass");
        selectWiFi.findViewById(R.id.next_btn).performClick();
        idle(1);

        // the camera's hotspot is in sight
        ScanResult hotspot = ShadowScanResult.newInstance("Cam-AP5A01", "02:00:00:00:5a:01", "[ESS]", 0, 2437);
        // The scan list is set before the connect screen is built, so that screen can see the
        // hotspot from its start.
        shadowOf(wifi).setScanResults(new ArrayList<>(Collections.singletonList(hotspot)));
        ApAddConnectActivity connect = next(selectWiFi, ApAddConnectActivity.class);
        connect.findViewById(R.id.system_wifi_btn).performClick();

        // The phone joins the hotspot only after the settings button, as it would on returning
        // from the Wi-Fi settings.
        join("Cam-AP5A01", 0x0142A8C0);
        ApAddWaitingActivityEx waiting = next(connect, ApAddWaitingActivityEx.class);
        idle(5);

        DeviceAdditionNamingActivity naming = next(waiting, DeviceAdditionNamingActivity.class);
        // The id comes from the flow's own intent, so the checks below follow whichever device the
        // flow found.
        String deviceId = naming.getIntent().getStringExtra("deviceId");
        ((EditText) naming.findViewById(R.id.input_name_et)).setText("Porch");
        naming.findViewById(R.id.next_button).performClick();
        SdkTestSupport.waitFor(() -> shadowOf(naming).peekNextStartedActivity() != null);

        List<String> added = new ArrayList<>();
        for (GroupBean group : sdk.getGroupManagerInstance().getGroupList()) {
            for (GroupDeviceBean device : group.getDeviceList()) {
                added.add(device.getDeviceId());
            }
        }
        // Exactly one device across all groups together, and it is the named one.
        assertEquals(Collections.singletonList(deviceId), added);
        assertEquals("Porch", sdk.newDeviceInstance(deviceId).getDeviceInfo().getDeviceName());
    }
}
