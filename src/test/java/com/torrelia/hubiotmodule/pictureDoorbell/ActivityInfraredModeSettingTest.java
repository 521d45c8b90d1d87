/*
 * Opens the doorbell's infrared page with only the device id, picks the close_mode_rb radio and
 * saves with right_btn. It then checks that the page finished with result code 1010 and handed
 * back IRModeEnum.FULLCOLOR under infrared_mode. Unlike the other tests here, it runs with the
 * default test application and sets no theme.
 */
package com.torrelia.hubiotmodule.pictureDoorbell;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.hubiotmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The doorbell's infrared page opens, and the colour mode picked there is saved and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInfraredModeSettingTest {
    private static final String DEVICE = "0400000100000003";

    @Test
    public void picksAndSavesColourMode() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // as the doorbell settings open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInfraredModeSetting.class)
                .putExtra("deviceId", DEVICE);
        ActivityInfraredModeSetting screen = Robolectric.buildActivity(ActivityInfraredModeSetting.class, intent).setup().get();
        // This radio's pick is the one the test expects to come back as FULLCOLOR.
        screen.findViewById(R.id.close_mode_rb).performClick();
        screen.findViewById(R.id.right_btn).performClick();
        // Lets the save complete before the finishing state and result are read.
        idle(2);

        assertTrue(screen.isFinishing());
        assertEquals(1010, shadowOf(screen).getResultCode());
        // The -1 default makes a missing extra fail instead of matching a mode.
        assertEquals(IRModeEnum.FULLCOLOR.intValue(), shadowOf(screen).getResultIntent().getIntExtra("infrared_mode", -1));
    }
}
