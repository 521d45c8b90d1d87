/*
 * Drives the rename screen under Robolectric against the SDK started by SdkTestSupport. The screen
 * opens with the current device name as its device_name extra, and the input box is expected to
 * show that name. A whitespace-only name must leave both the screen and the stored name unchanged.
 * A padded name must be trimmed, stored on the device, and handed back under the screen's
 * companion result code.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A device is renamed from its info screen: a blank name is refused and the screen stays; a typed
 * name reaches the device and comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceNamingActivityTest {
    private static final String DEVICE = "0400000100000002";

    @Test
    public void nameIsSavedAndBlankNameRefused() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // The current name is read from the SDK so both the prefilled text and the refused save
        // can be compared against it.
        String before = ZJViewerSdk.getInstance().newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceNamingActivity.class)
                .putExtra("device_name", before).putExtra("deviceId", DEVICE);
        DeviceNamingActivity naming = Robolectric.buildActivity(DeviceNamingActivity.class, intent).setup().get();
        EditText input = naming.findViewById(R.id.camera_input);
        assertEquals(before, input.getText().toString());

        // Three spaces count as blank. The refusal is expected without any waiting, so one idle(1)
        // is enough before checking that the screen is still open.
        input.setText("   ");
        naming.findViewById(R.id.next_btn).performClick();
        idle(1);
        assertFalse(naming.isFinishing());
        assertEquals(before, ZJViewerSdk.getInstance().newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName());

        // The surrounding spaces must be trimmed: "  Porch  " is expected to be stored and
        // returned as "Porch".
        input.setText("  Porch  ");
        naming.findViewById(R.id.next_btn).performClick();
        // Up to 40 rounds of 50 ms sleep plus idle(1), about two seconds, for the rename to
        // complete and finish the screen.
        for (int i = 0; i < 40 && !naming.isFinishing(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(naming.isFinishing());
        assertEquals("Porch", ZJViewerSdk.getInstance().newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName());
        // The expected code comes from the Kotlin companion object, so the test does not hard-code
        // its value.
        assertEquals(DeviceNamingActivity.Companion.getResultCode(), shadowOf(naming).getResultCode());
        assertEquals("Porch", shadowOf(naming).getResultIntent().getStringExtra("device_name"));
    }
}
