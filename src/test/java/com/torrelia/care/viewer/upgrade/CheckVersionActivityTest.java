/*
 * Drives the firmware check screen in its two entry modes against a signed-in test SDK that has
 * one device added to its first group. From the info page (IS_NEW_DEVICE), with no firmware
 * offered, the screen shows a no-update dialog, and that dialog's right button finishes the
 * screen. From settings (IS_OTA), the shadow native command layer first offers version 2.0.0. The
 * download button then starts the upgrade screen, which is built from the captured intent, and it
 * must end in its done state while the SDK reports the new version. In both tests, sign-in, the
 * device add and idle must come before the activity is built.
 */
package com.torrelia.care.viewer.upgrade;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeCommand;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import alarm.ExtraKeys;

/**
 * Checking a device's firmware from its info page: a device on the latest firmware is told so; from its settings, a
 * device offered newer firmware downloads and installs it, and the upgrade screen says it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionActivityTest {
    /**
     * One ID serves as the device added, the "deviceId" extra, the firmware offer key and the
     * device read back at the end, so all of them must match.
     */
    private static final String DEVICE = "0400000100000005";

    @Test
    public void latestFirmwareNeedsNoUpdate() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // as the device info page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                .putExtra(ExtraKeys.IS_NEW_DEVICE, true).putExtra("deviceId", DEVICE);
        CheckVersionActivity screen = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
        idle(5);

        // getLatestDialog returns the last dialog shown, so the check assumes the no-update prompt
        // is the most recent dialog once idle(5) returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.dialog_content);
        assertEquals(screen.getString(R.string.check_version_no_update_tips), content.getText().toString());
        dialog.findViewById(R.id.right_btn).performClick();
        // The right button dismisses the prompt and finishes the screen, so nothing else is left
        // open for this device.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offeredFirmwareIsDownloadedAndInstalled() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // Placed after the device add and before the activity is built, so the check already sees
        // the offer when the screen starts.
        ShadowNativeCommand.offerFirmware(DEVICE, "2.0.0");

        // as the device settings' update row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                .putExtra(ExtraKeys.IS_OTA, true).putExtra("deviceId", DEVICE);
        CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
        idle(1);
        check.findViewById(R.id.start_download_btn).performClick();
        // Robolectric records started intents but does not launch them; getNextStartedActivity
        // takes that intent, and the upgrade screen is then built from it by hand.
        Intent upgrade = shadowOf(check).getNextStartedActivity();
        UpgradeFirmwareActivity screen = Robolectric.buildActivity(UpgradeFirmwareActivity.class, upgrade).setup().get();
        idle(5);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_done).getVisibility());
        assertEquals(screen.getString(R.string.upgrade_firmware_success_btn),
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Reading the version through the SDK shows the install reached the device record, not
        // only the screen's text.
        assertEquals("2.0.0", sdk.newDeviceInstance(DEVICE).getDeviceInfo().getDeviceVersion());
    }
}
