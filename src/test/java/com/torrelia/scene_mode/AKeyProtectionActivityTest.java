/*
 * Tests one-key protection on a device. The screen opens with the device and group ids, and away
 * is clicked while protection is off, which must change nothing. The sMoRen switch then turns
 * protection on, and a second click on away must make it the current mode in the protection
 * manager. Finally, the device's motion alarm policies are searched for one event's buzzer output,
 * which away must set to sound.
 */
package com.torrelia.scene_mode;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicyBean;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.hm.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key protection from the device settings: no mode can be picked while protection is off;
 * turning it on and picking away reaches the device, which reads both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AKeyProtectionActivityTest {

    private static final String DEVICE = "0400000100000003";

    @Test
    public void turnOnAndPickAwayIsReadBack() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The protection manager comes from the SDK's system-service lookup and serves every
        // readback below.
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AKeyProtectionActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("groupId", groupId);
        AKeyProtectionActivity screen = Robolectric.buildActivity(AKeyProtectionActivity.class, intent).setup().get();
        View notOpen = screen.findViewById(R.id.not_open_protection_group);
        // not_open_protection_group is visible while protection is off and must hide once it is
        // on.
        assertEquals(View.VISIBLE, notOpen.getVisibility());

        screen.findViewById(R.id.away_protection_item).performClick();
        idle(2);
        // While protection is off, the away click is ignored and the mode stays HOME.
        assertEquals(ProtectionModeEnum.HOME, manager.getCurProtectionMode(DEVICE));

        // sMoRen turns protection on, so the open flag reads 1 afterwards.
        screen.findViewById(R.id.sMoRen).performClick();
        idle(2);
        assertEquals(1, manager.getProtectionModeParam(DEVICE).getOpenFlag());
        assertEquals(View.GONE, notOpen.getVisibility());

        screen.findViewById(R.id.away_protection_item).performClick();
        // waitFor repeats the check until the mode reads AWAY, as the change reaches the device
        // after the click returns.
        SdkTestSupport.waitFor(() -> manager.getCurProtectionMode(DEVICE) == ProtectionModeEnum.AWAY);
        assertEquals(ProtectionModeEnum.AWAY, manager.getCurProtectionMode(DEVICE));
        assertTrue(screen.findViewById(R.id.away_protection_radio).isSelected());
        // Picking a mode leaves protection switched on.
        assertEquals(1, manager.getProtectionModeParam(DEVICE).getOpenFlag());

        // Away sounds the buzzer (its default), though home does not.
        List<MotionAlarmPolicyBean> policies = ZJViewerSdk.getInstance().newPolicyInstance(DEVICE)
                .getAlarmPolicyInfo(AIIoTTypeEnum.MOTION);
        // Stays null unless a matching event is found, and the final assertion message then shows
        // null.
        String buzzer = null;
        for (MotionAlarmPolicyBean policy : policies) {
            // Only the default motion alarm policy is read; every other policy is skipped.
            if (policy.getPolicyId() != DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                continue;
            }
            for (PolicyEventBean event : policy.getPolicyEventList()) {
                // Only event 100000 is read, and if it appears more than once, the last match
                // wins.
                if (event.getEventId() == 100000) {
                    buzzer = event.getEventOutputBean(AIIoTTypeEnum.BUZZER).getParam();
                }
            }
        }
        // Spaces are stripped before the search so the check does not depend on how the JSON is
        // spaced; {"CtrlType": "1"}, for example, still matches.
        assertTrue("the motion event sounds the buzzer: " + buzzer,
                buzzer != null && buzzer.replace(" ", "").contains("\"CtrlType\":\"1\""));
    }
}
