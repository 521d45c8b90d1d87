/*
 * Drives the one-tap alarm screen for a camera under Robolectric. The screen must first show the
 * buzzer's current duration as "30s". Picking the first wheel entry must change that label to "5
 * s", and saving must close the page and store a duration of "5" in the device's alarm parameters.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.OneKeyAlarmSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One-tap alarm settings: the buzzer's 30 s shows; the alarm time picked from its wheel is saved on the
 * camera's buzzer and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyAlarmSettingActivityTest {

    /**
     * The camera's id, used both to open the screen and to read the stored alarm duration after
     * saving.
     */
    private static final String DEVICE = "0400000100000000";

    @Test
    public void alarmTimePickedIsSavedOnTheCamera() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // as sound and picture's "one-tap alarm settings" row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyAlarmSettingActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("ap_mode", false);
        OneKeyAlarmSettingActivity screen = Robolectric.buildActivity(OneKeyAlarmSettingActivity.class, intent).setup().get();
        // The extra idle(1) after setup lets the screen finish loading the current duration before
        // the label is checked.
        idle(1);
        // the camera's buzzer sounds for 30 s until told otherwise
        assertEquals("30s", ((TextView) screen.findViewById(R.id.alarm_time_result)).getText().toString());
        screen.findViewById(R.id.alarm_time_layout).performClick();
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.set_watch_ptz_wheel_view)).setSeletion(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The loaded label is "30s" and the picked one is "5 s"; the assertions expect exactly
        // these two spellings.
        assertEquals("5 s", ((TextView) screen.findViewById(R.id.alarm_time_result)).getText().toString());
        screen.findViewById(R.id.right_btn).performClick();
        // Unlike the other screens, this save is not polled: three idle rounds must be enough for
        // the screen to finish.
        idle(3);

        assertTrue(screen.isFinishing());
        // The duration is stored as the string "5", not as a number.
        assertEquals("5", ZJViewerSdk.getInstance().newDeviceInstance(DEVICE).getDeviceAlarmParam().getDuration());
    }
}
