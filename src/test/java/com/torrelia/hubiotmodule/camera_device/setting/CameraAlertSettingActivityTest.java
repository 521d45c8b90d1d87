/*
 * Drives the camera alert screen under Robolectric: it signs in, adds a camera, switches motion
 * detection on, saves, and waits for the screen to finish. It then checks the result the screen
 * hands back, a result code of 1030 and a true intent_alarm_statu extra, and the motion flag that
 * DeviceDetectEntity reports for the device.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera's alert settings: motion detection is switched on and saved; the screen hands the
 * alarm state back to the device settings and the SDK reads the switch back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CameraAlertSettingActivityTest {
    /**
     * The same id is checked before and after, so the motion flag is read for this device only.
     */
    private static final String DEVICE = "0400000100000001";

    @Test
    public void motionDetectionIsSwitchedOnAndReadBack() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // The flag must be off before the screen opens, so the final assertTrue shows the save
        // changed it.
        assertFalse(DeviceDetectEntity.getForceInstance(DEVICE).isMotionOpen());

        // iCam 0 and apMode false are passed as extras alongside the device id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAlertSettingActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("iCam", 0).putExtra("apMode", false);
        CameraAlertSettingActivity alert = Robolectric.buildActivity(CameraAlertSettingActivity.class, intent).setup().get();
        CompoundButton motion = alert.findViewById(R.id.motion_detect_switch);
        motion.performClick();
        // A single click must leave the switch checked, which confirms it started unchecked.
        assertTrue(motion.isChecked());

        alert.findViewById(R.id.right_btn).performClick();
        // Waits up to 20 rounds of 50 ms sleep plus idle(1) for the asynchronous save to finish
        // the screen; the loop exits early once it is finishing.
        for (int i = 0; i < 20 && !alert.isFinishing(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(alert.isFinishing());
        // The screen passes the new alarm state back through result code 1030 and the
        // intent_alarm_statu extra, which the test reads with a default of false.
        assertEquals(1030, shadowOf(alert).getResultCode());
        assertTrue(shadowOf(alert).getResultIntent().getBooleanExtra("intent_alarm_statu", false));
        assertTrue(DeviceDetectEntity.getForceInstance(DEVICE).isMotionOpen());
    }
}
