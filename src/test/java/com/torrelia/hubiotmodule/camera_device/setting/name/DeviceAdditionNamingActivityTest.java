/*
 * Walks a newly added camera through its naming screen under Robolectric, with the SDK from the
 * test support already signed in. The camera is added to the account's first group, and the screen
 * is opened with the extras of the add flow. Next is then clicked twice. After an empty name no
 * screen may start and the stored name must stay unchanged. After "Porch" the setup screen must
 * start with the name and id, and the SDK must report the new name.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A newly added camera is named, as the add flow opens the naming screen: an empty name is
 * refused, a typed one is saved on the device and the setup screen follows with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceAdditionNamingActivityTest {
    private static final String DEVICE = "0400000100000001";

    @Test
    public void emptyNameIsRefusedAndTypedNameIsSaved() throws Exception {
        List<String> results = new ArrayList<>();
        // The same results list is handed to startSignedIn and to record, so every recorded
        // callback lands in one list; the test itself never reads it.
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // Takes the account's first group; an empty group list fails the test here with an
        // exception.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // Set before any activity is built, so the screens inflate their layouts under the app's
        // theme.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // The app's Application opens the LitePal tables the naming screen keeps its rows in.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Taken before the screen opens, so the empty-name step can show that the stored name was
        // left alone.
        String before = sdk.newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName();

        // intent_is_add_device set to true makes the screen behave as the add flow opens it, and
        // deviceId ties it to the camera added above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAdditionNamingActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("intent_is_add_device", true);
        DeviceAdditionNamingActivity naming = Robolectric.buildActivity(DeviceAdditionNamingActivity.class, intent).setup().get();
        EditText name = naming.findViewById(R.id.input_name_et);
        name.setText("");
        naming.findViewById(R.id.next_button).performClick();
        idle(2);
        // No started screen together with an unchanged name shows the empty name stopped the flow
        // before anything was saved.
        assertNull(shadowOf(naming).getNextStartedActivity());
        assertEquals(before, sdk.newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName());

        name.setText("Porch");
        naming.findViewById(R.id.next_button).performClick();
        Intent next = null;
        // Polls at most 40 times with 50 ms sleeps, about 2 s of wall time, and stops at the first
        // started activity; if none arrives, next stays null and the assertion below fails.
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(50);
            idle(1);
            next = shadowOf(naming).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AddedNewDeviceConfigActivity.class.getName(), next.getComponent().getClassName());
        // The typed name and the device id both travel to the setup screen as extras.
        assertEquals("Porch", next.getStringExtra("device_name"));
        assertEquals(DEVICE, next.getStringExtra("deviceId"));
        // Read back through the SDK, so the name must have been saved on the device and not only
        // handed to the next screen.
        assertEquals("Porch", sdk.newDeviceInstance(DEVICE).getDeviceInfo().getDeviceName());
    }
}
