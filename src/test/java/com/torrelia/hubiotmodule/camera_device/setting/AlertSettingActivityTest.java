/*
 * Drives the doorbell alert settings screen against the shadowed SDK and checks what
 * DoorbellManager holds afterwards. Each test signs a device into the first group, sets any
 * starting values on the manager, and opens the screen with groupId and deviceId extras. It then
 * clicks switches and saves with the right button, polling until the activity finishes. The first
 * test also follows the sensitivity row into SensitivityActivity, moves its seek bar and feeds its
 * result back by hand, because Robolectric records a started activity instead of running it. Each
 * test uses its own device id, so values set in one test are not read in another.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.SensitivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A doorbell's alert settings: motion detection is switched on and the middle sensitivity picked,
 * then saved; the SDK reads both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlertSettingActivityTest {
    /**
     * Device for the first test only; the other tests pass their own ids to the helpers.
     */
    private static final String DEVICE = "0400000100000002";

    @Test
    public void detectionSwitchAndSensitivityAreSavedToTheDevice() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertSettingActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", DEVICE);
        AlertSettingActivity alert = Robolectric.buildActivity(AlertSettingActivity.class, intent).setup().get();
        // Turns motion detection on; the save below must store motionFlag 1.
        alert.findViewById(R.id.motion_switch).performClick();

        alert.findViewById(R.id.detect_trigger_duration_layout).performClick();
        // The recorded intent is checked for its target and then used to build the picker
        // directly.
        Intent pick = shadowOf(alert).getNextStartedActivity();
        assertEquals(SensitivityActivity.class.getName(), pick.getComponent().getClassName());
        // Progress 1 on the seek bar is the step the final check expects to be stored as
        // sensitivity 50.
        ActivityController<SensitivityActivity> sensitivity = Robolectric.buildActivity(SensitivityActivity.class, pick).setup();
        ((SeekBar) sensitivity.get().findViewById(R.id.bell_volume_seekbar)).setProgress(1);
        sensitivity.get().finish();
        // finish sets the picker's result; receiveResult delivers that result intent to the alert
        // screen, with the original intent standing for the request.
        shadowOf(alert).receiveResult(pick, Activity.RESULT_OK, shadowOf(sensitivity.get()).getResultIntent());

        alert.findViewById(R.id.right_btn).performClick();
        // Polls up to 20 rounds of a 50 ms sleep plus an idle, about a second, so the save's
        // callbacks can run until the screen finishes.
        for (int i = 0; i < 20 && !alert.isFinishing(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(alert.isFinishing());
        // The success toast uses its own view; the message text sits in its toast_text view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(alert.getString(R.string.warnning_save_successfully), toast.getText().toString());

        DoorbellManager doorbell = (DoorbellManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE);
        // motionFlag 1 is the switch turned on; sensitivity 50 is what the chosen seek bar step
        // was saved as.
        assertEquals(1, doorbell.getDoorbellParam(DEVICE).motionFlag);
        assertEquals(50, doorbell.getDoorbellParam(DEVICE).sensitive);
    }

    @Test
    public void savingKeepsTheAlarmIntervalTheDeviceHas() throws Exception {
        String device = "0400000100000012";
        DoorbellManager doorbell = signInWith(device);
        // The interval is set on the manager before the screen opens, and the save must leave it
        // at 30.
        doorbell.setAlarmInterval(device, 30, null);

        AlertSettingActivity alert = open(device);
        // A change is made so that the save has something to send.
        alert.findViewById(R.id.motion_switch).performClick();
        save(alert);

        assertEquals(30, doorbell.getDoorbellParam(device).alarmInterval);
    }

    @Test
    public void humanoidFilterStaysOnWhenMotionDetectionIsSwitchedOffAndOnAgain() throws Exception {
        String device = "0400000100000022";
        DoorbellManager doorbell = signInWith(device);
        // Motion detection and the humanoid filter both start on.
        doorbell.setMotionOpenFlag(device, 1, null);
        doorbell.setHumanOpenFlag(device, 1, null);

        AlertSettingActivity alert = open(device);
        assertTrue(((CompoundButton) alert.findViewById(R.id.filter_humanoid_switch)).isChecked());
        // Off and then on again; the filter switch must not be cleared in between.
        alert.findViewById(R.id.motion_switch).performClick();
        alert.findViewById(R.id.motion_switch).performClick();
        save(alert);

        assertEquals(1, doorbell.getDoorbellParam(device).motionFlag);
        // Both flags must still read 1 after the save.
        assertEquals(1, doorbell.getDoorbellParam(device).humanFlag);
    }

    @Test
    public void alarmVideoLengthShowsTheDevicesFifteenSeconds() {
        String device = "0400000100000032";
        DoorbellManager doorbell = signInWith(device);
        // Duration 15 is set before the screen opens, so the screen reads it on start.
        doorbell.setAlarmDuration(device, 15, null);

        // The status text is compared with entry 2 of the duration array.
        AlertSettingActivity alert = open(device);
        // the list's second row, "15 seconds"
        assertEquals(alert.getResources().getStringArray(R.array.alarm_video_duration)[2],
                ((TextView) alert.findViewById(R.id.alarm_video_duration_status)).getText().toString());
    }

    /**
     * Signs in, adds the device to the first group, sets the theme the screens need, and returns
     * the doorbell service cast to its manager.
     */
    private static DoorbellManager signInWith(String device) {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(device, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        return (DoorbellManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE);
    }

    /**
     * Reads the group id from the SDK again, because signInWith returns only the manager.
     */
    private static AlertSettingActivity open(String device) {
        String groupId = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList().get(0).getGroupId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertSettingActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", device);
        return Robolectric.buildActivity(AlertSettingActivity.class, intent).setup().get();
    }

    /**
     * Saves and polls the same way as the first test, and fails if the screen has not finished
     * after 20 rounds.
     */
    private static void save(AlertSettingActivity alert) throws InterruptedException {
        alert.findViewById(R.id.right_btn).performClick();
        for (int i = 0; i < 20 && !alert.isFinishing(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(alert.isFinishing());
    }
}
