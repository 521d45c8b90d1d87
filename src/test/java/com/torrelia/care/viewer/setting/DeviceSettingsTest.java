/*
 * Each test runs on a freshly signed-in SDK with one added device. It opens one settings screen
 * for that device, changes something and saves. It then reads the result back from the SDK's
 * policy data or from a newly opened screen. The screens covered are the motion alarm, the second
 * recording period and formatting the memory card.
 */
package com.torrelia.care.viewer.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.app.Dialog;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.hm.base.utils.JsonSerializer;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A device's settings screens change the device through the SDK, and the SDK reads the change back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceSettingsTest {
    private static final String DEVICE = "0400000100000000";
    /**
     * Set in the setup method for each test, so no test sees the SDK of an earlier one.
     */
    private IZJViewerSdk sdk;
    private final List<String> results = new ArrayList<>();

    @Before
    public void addDevice() {
        // The screens inflate with the application context, which carries the manifest's theme.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
    }

    /**
     * Every screen here needs only the device id, apart from the recording screen, which adds a
     * camera id.
     */
    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceId", DEVICE);
    }

    @Test
    public void switchesMotionAlarmOn() {
        AlarmSettingActivity screen = Robolectric.buildActivity(AlarmSettingActivity.class,
                intent(AlarmSettingActivity.class)).setup().get();
        // The switch is pressed before the click so the click counts as a user's touch; the right
        // button then saves.
        CompoundButton motion = screen.findViewById(R.id.motion_detect_switch);
        motion.setPressed(true);
        motion.performClick();
        screen.findViewById(R.id.right_btn).performClick();
        idle(6);
        // After saving, the device must have exactly one alarm policy, whose prop JSON decodes to
        // a MotionProp with motion turned on.
        List<AlarmPolicyBean> policies = sdk.newPolicyInstance(DEVICE).getAlarmPolicyInfo();
        assertEquals(1, policies.size());
        assertTrue(JsonSerializer.fromJson(policies.get(0).getProp(), MotionProp.class).getMotion().getStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void turnsTheSecondRecordingPeriodOn() {
        TimeRecordSettingActivity screen = Robolectric.buildActivity(TimeRecordSettingActivity.class,
                intent(TimeRecordSettingActivity.class).putExtra("cameraId", 0)).setup().get();
        CompoundButton second = screen.findViewById(R.id.timer_2_switch);
        second.setPressed(true);
        second.performClick();
        screen.findViewById(R.id.right_btn).performClick();
        idle(6);
        // The loop keeps the policy with the second-recording id; if none matches, period2 stays
        // null and the assertion below fails with a NullPointerException.
        TimePolicyBean period2 = null;
        for (TimePolicyBean policy : sdk.newPolicyInstance(DEVICE).getTimePolicyInfo()) {
            if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                period2 = policy;
            }
        }
        assertTrue(period2.isOpenFlag());
        assertEquals(0, period2.getStartTime());
        // The period runs from 0 to 86399, the first to the last second of a day of 86400 seconds.
        assertEquals(86399, period2.getEndTime());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void formatsTheSdCard() {
        DeviceSDSettingActivity screen = Robolectric.buildActivity(DeviceSDSettingActivity.class,
                intent(DeviceSDSettingActivity.class)).setup().get();
        idle(1);
        // Before formatting, the card reports 75% free in the capacity text.
        TextView free = screen.findViewById(R.id.sd_free);
        assertEquals(screen.getString(R.string.memory_card_capacity_tips, "75%"), free.getText().toString());

        screen.findViewById(R.id.sd_format).performClick();
        // The format button opens a confirmation dialog, and only the dialog's right button starts
        // the format.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.right_btn).performClick();
        idle(6);
        assertTrue(screen.isFinishing());

        // A fresh screen reads the card again, which must now report 100% free.
        screen = Robolectric.buildActivity(DeviceSDSettingActivity.class, intent(DeviceSDSettingActivity.class)).setup().get();
        idle(1);
        free = screen.findViewById(R.id.sd_free);
        assertEquals(screen.getString(R.string.memory_card_capacity_tips, "100%"), free.getText().toString());
    }
}
