/*
 * Opens the configuration page that a newly named camera lands on, using the extras the naming
 * screen sends. It then checks two things: the use line is built from the use extra, and the Later
 * button starts the app's main screen. The camera is first added to the signed-in account's first
 * group so that the page can find it by id.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A newly named camera's configuration page, as the naming screen opens it: it says what the camera is
 * used for, and Later leaves for the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddedNewDeviceConfigActivityTest {
    private static final String DEVICE = "0400000100000001";

    @Test
    public void showsTheUseAndLaterLeavesForTheMainScreen() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        // intent_device_use carries the use text the page shows; device_name and deviceId copy
        // what the naming screen passes on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddedNewDeviceConfigActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("intent_device_use", "Gate").putExtra("device_name", "Porch");
        AddedNewDeviceConfigActivity config = Robolectric.buildActivity(AddedNewDeviceConfigActivity.class, intent)
                .setup().get();
        idle(2);
        TextView use = config.findViewById(R.id.device_used_look_house);
        // The expected text is formatted from the same string resource with "Gate", so the check
        // holds whatever that resource's wording is.
        assertEquals(config.getString(R.string.title_device_used, "Gate"), use.getText().toString());
        config.findViewById(R.id.goto_main_but).performClick();
        // A null here, when nothing was started, makes the next line fail with
        // NullPointerException.
        Intent next = shadowOf(config).getNextStartedActivity();
        // The main screen is compared by its class-name string rather than a class reference.
        assertEquals("com.torrelia.care.viewer.main.CareMainActivity", next.getComponent().getClassName());
    }
}
