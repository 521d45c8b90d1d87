/*
 * Drives the QR and hotspot add pages in Robolectric against the SDK that
 * SdkTestSupport.startSignedIn brings up signed in. Each test grants Wi-Fi and location
 * permissions, then sets the phone's Wi-Fi state through the WifiManager shadow: enabled or not,
 * the current connection, or scan results. Screens are chained by reading the intent each one
 * started and building the next activity from that intent with next. The cases are a full QR add
 * down to naming, which networks may be sent, the Wi-Fi list order, the return from Wi-Fi settings
 * on the hotspot path, and a reused main screen taking a new intent.
 */
package com.torrelia.care.viewer.add.qrcode;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import alarm.ExtraKeys;
import app.util3.PrefsHelper;

/** Adding a camera that scans a code the phone shows, from the add-type page's QR entry down to naming it. */
@RunWith(RobolectricTestRunner.class)
public class QRAddMainActivityTest {

    /**
     * Takes the oldest intent that from started and has not yet been read, and checks that it
     * names the expected class. It then builds and sets up that activity from the same intent, so
     * the extras pass along as in the app, and idles one step so its first posted work runs. If
     * nothing was started, the intent is null and getComponent throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle(1);
        return screen;
    }

    @Test
    public void addsTheCameraThatScansTheCode() {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted before any page opens, so the pages find them already
        // held when they read Wi-Fi details.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The connection info reports home-wifi with network id 1, so the Wi-Fi pages see the
        // phone joined to that network when they open.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("home-wifi");
        shadowOf(home).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(home);

        // These extras match what the add-type page's QR entry passes; the empty deviceId means no
        // existing device is named.
        Intent intent = new Intent(app, QRAddMainActivity.class)
                .putExtra("qr_setwifi", false).putExtra("deviceId", "").putExtra("device_type", "camera_device")
                .putExtra("add_device_type", "qr_add_device_type").putExtra(ExtraKeys.ADD_ENTRY_TYPE, 2);
        QRAddMainActivity main = Robolectric.buildActivity(QRAddMainActivity.class, intent).setup().get();
        main.findViewById(R.id.wifi_next_btn).performClick();

        // A password is typed before next is tapped, so the no-password confirmation checked in
        // wifiNameAndPasswordRules does not appear and the flow goes on to the show-code page.
        QRAddSelectWiFiActivity selectWiFi = next(main, QRAddSelectWiFiActivity.class);
        ((EditText) selectWiFi.findViewById(R.id.wifi_pwd_et)).setText("wifi-pass");
        selectWiFi.findViewById(R.id.next_btn).performClick();

        // the phone shows the code; the camera scans it and joins
        QRAddShowCodeActivity showCode = next(selectWiFi, QRAddShowCodeActivity.class);
        // peekNextStartedActivity only looks at the queue, so the intent stays there for next to
        // consume; waitFor polls until the show-code page has started a screen.
        SdkTestSupport.waitFor(() -> shadowOf(showCode).peekNextStartedActivity() != null);

        // The naming page receives the new device's id, and the assertion below finds that id
        // already in the first group's device list, which shows the add finished before naming
        // began.
        DeviceAdditionNamingActivity naming = next(showCode, DeviceAdditionNamingActivity.class);
        String deviceId = naming.getIntent().getStringExtra("deviceId");
        assertTrue(sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().stream()
                .anyMatch(device -> device.getDeviceId().equals(deviceId)));
        ((EditText) naming.findViewById(R.id.input_name_et)).setText("Hall");
        naming.findViewById(R.id.next_button).performClick();
        // Saving the name is asynchronous, so the test waits until the naming page starts its next
        // screen before it reads the name back from the SDK's device info.
        SdkTestSupport.waitFor(() -> shadowOf(naming).peekNextStartedActivity() != null);
        assertEquals("Hall", sdk.newDeviceInstance(deviceId).getDeviceInfo().getDeviceName());
    }

    /**
     * A camera's own hotspot or a 5 GHz network is not taken as the network to send; a network
     * without a password is sent only once the user confirms it has none.
     */
    @Test
    public void wifiNameAndPasswordRules() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // An empty scan list leaves the current connection as the only network the page can take.
        shadowOf(wifi).setScanResults(new ArrayList<>());
        // the add flows remember each network's password and the last network sent; none is kept here
        PrefsHelper.getInstanceForName(app, "file_common").remove("home-wifi").remove("save_wifi_config");
        Intent intent = new Intent(app, QRAddSelectWiFiActivity.class).putExtra("qr_setwifi", false)
                .putExtra("device_type", "camera_device").putExtra("add_device_type", "qr_add_device_type");
        // The three connections tried in turn are a camera hotspot at 2437 MHz, a 5 GHz network at
        // 5180 MHz, and the home network at 2437 MHz; only the last should be accepted.
        String[][] networks = {{"Cam-AP5A01", "2437"}, {"home-5g", "5180"}, {"home-wifi", "2437"}};
        for (String[] network : networks) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(network[0]);
            shadowOf(info).setNetworkId(1);
            shadowOf(info).setFrequency(Integer.parseInt(network[1]));
            shadowOf(wifi).setConnectionInfo(info);
            // A new screen is built for each connection, so each check sees the SSID read at
            // creation for that network alone.
            ActivityController<QRAddSelectWiFiActivity> screen = Robolectric.buildActivity(QRAddSelectWiFiActivity.class, intent).setup();
            QRAddSelectWiFiActivity selectWiFi = screen.get();
            idle(1);
            TextView ssid = selectWiFi.findViewById(R.id.wifi_ssid_tv);
            // Only home-wifi fills the SSID field. For Cam-AP5A01 and home-5g the field stays
            // empty, so tapping next has no network to send.
            assertEquals(network[0].equals("home-wifi") ? "home-wifi" : "", ssid.getText().toString());
            selectWiFi.findViewById(R.id.next_btn).performClick();
            idle(1);
            if (network[0].equals("home-wifi")) {
                // no password typed: asked first, nothing sent
                TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
                assertEquals(selectWiFi.getString(R.string.confirm_config_wifi_without_pwd_tips), prompt.getText().toString());
            }
            // Nothing is started for any of the three networks: the first two have no accepted
            // SSID, and home-wifi is waiting on the confirmation dialog.
            assertNull(shadowOf(selectWiFi).getNextStartedActivity());
            // Each screen is destroyed before the next connection is set, so every loop starts
            // with a new activity.
            screen.destroy();
        }
    }

    /** The phone's Wi-Fi list, opened with "change Wi-Fi", shows the strongest network first. */
    @Test
    public void wifiListShowsTheStrongestFirst() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> scan = new ArrayList<>();
        // The levels are -80, -40 and -60 dBm, given out of order. A higher, less negative level
        // is stronger, so the expected order is near (-40), then mid (-60), then far (-80).
        String[][] networks = {{"far-wifi", "-80"}, {"near-wifi", "-40"}, {"mid-wifi", "-60"}};
        for (String[] network : networks) {
            ScanResult result = new ScanResult();
            result.SSID = network[0];
            // scan.size() is 0, 1 and 2 as the loop goes, which gives each entry a different BSSID
            // ending in :00, :01 and :02.
            result.BSSID = "00:11:22:33:44:0" + scan.size();
            result.level = Integer.parseInt(network[1]);
            result.frequency = 2437;
            // Every entry is WPA2-secured and on 2437 MHz, so only the signal level sets them
            // apart.
            result.capabilities = "[WPA2-PSK-CCMP][ESS]";
            scan.add(result);
        }
        shadowOf(wifi).setScanResults(scan);
        Intent intent = new Intent(app, QRAddSelectWiFiActivity.class).putExtra("qr_setwifi", false)
                .putExtra("device_type", "camera_device").putExtra("add_device_type", "qr_add_device_type");
        QRAddSelectWiFiActivity selectWiFi = Robolectric.buildActivity(QRAddSelectWiFiActivity.class, intent).setup().get();
        selectWiFi.findViewById(R.id.change_wifi_tv).performClick();
        // Several idle steps let the Wi-Fi list dialog fill its adapter and lay out its rows
        // before they are read.
        idle(4);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.wifi_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.wifi_name)).getText().toString());
        }
        // The rows read top to bottom must be sorted by level from strongest to weakest, not left
        // in scan order.
        assertEquals(List.of("near-wifi", "mid-wifi", "far-wifi"), shown);
    }

    /** Hotspot add with Wi-Fi off: once the user turns Wi-Fi on in settings, the device's group goes on. */
    @Test
    public void hotspotAddAfterWifiSettingsSendsTheGroup() {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        // The first group's id is noted here, to compare with the groupId extra the page sends on
        // later.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off, tapping next shows the dialog whose manually_add button opens settings
        // for a result.
        wifi.setWifiEnabled(false);
        Intent intent = new Intent(app, QRAddMainActivity.class).putExtra("device_type", "camera_device")
                .putExtra("add_device_type", "ap_net_config_mode");
        QRAddMainActivity main = Robolectric.buildActivity(QRAddMainActivity.class, intent).setup().get();
        main.findViewById(R.id.wifi_next_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.manually_add).performClick();
        // The settings intent is taken from the queue of activities started for a result, so a
        // result can be delivered back to the main page.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        wifi.setWifiEnabled(true);
        // Wi-Fi is turned on before the canceled result arrives, so the page goes on even though
        // settings returned RESULT_CANCELED.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent selectWiFi = shadowOf(main).getNextStartedActivity();
        assertEquals(QRAddSelectWiFiActivity.class.getName(), selectWiFi.getComponent().getClassName());
        // The group id must reach the select-Wi-Fi page after the settings round trip.
        assertEquals(groupId, selectWiFi.getStringExtra("groupId"));
    }

    /** The screen reused for a second hotspot add sends on that add's hotspot, not the first one's. */
    @Test
    public void reusedScreenSendsTheNewHotspot() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent first = new Intent(app, QRAddMainActivity.class).putExtra("device_type", "camera_device")
                .putExtra("add_device_type", "ap_direct_connection_mode").putExtra("intent_apssid", "Cam-AP1111");
        ActivityController<QRAddMainActivity> screen = Robolectric.buildActivity(QRAddMainActivity.class, first).setup();
        // A second intent with Cam-AP2222 is delivered to the same activity through newIntent,
        // with no new screen built.
        screen.newIntent(new Intent(first).putExtra("intent_apssid", "Cam-AP2222"));
        // The checkbox is ticked before next, which lets wifi_next_btn continue to the connect
        // screen.
        screen.get().findViewById(R.id.checkbox).performClick();
        screen.get().findViewById(R.id.wifi_next_btn).performClick();
        Intent connect = shadowOf(screen.get()).getNextStartedActivity();
        // The connect screen must get the second intent's hotspot, which shows the page reads
        // intent_apssid from the new intent rather than keeping the first value.
        assertEquals("Cam-AP2222", connect.getStringExtra("intent_apssid"));
    }
}
