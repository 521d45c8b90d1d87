/*
 * Drives the hub accessory edit screen for a door sensor against the shadowed SDK. Each test signs
 * in, adds the camera to the first group and attaches a door-switch accessory with IoT id 3 to its
 * hub. The screen is then opened with deviceId, iot_id and iot_type extras that match that
 * accessory. The tests tap switches, answer a dialog or take the camera out of the account, run
 * pending work with idle, and then check the switch state, the result intent or the alarm policy
 * the SDK stores.
 */
package com.torrelia.care.viewer.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.scene_mode.manager.ProtectionHandler;

import app.device.policy.AlarmPolicyFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A hub accessory's settings while protection mode is on: a switch tap first asks to turn the
 * mode off; cancelled, nothing is sent and the switch, and the state saved back, stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EditDACActivityTest {

    /**
     * Camera id shared by all three tests; it keys the group add, the hub accessory, the
     * protection param and the stored policy.
     */
    private static final String DEVICE = "0400000100000005";

    @Test
    public void cancelledSwitchGoesBack() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        HubIoTBean door = new HubIoTBean();
        door.setIoTType(AIIoTTypeEnum.DOOR_SWITCH.intValue());
        // IoT id 3 must match the iot_id extra the screen is opened with.
        door.setIoTId(3);
        door.setIoTName("Front door");
        ShadowNativeDevice.giveHub(DEVICE, door);
        // protection mode is on
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // ProtectionHandler takes an Activity, so a bare one is built only to create the default
        // param; only its open flag is changed.
        ProtectionModeParam param = new ProtectionHandler(host, DEVICE).createDefaultParam();
        param.setOpenFlag(1);
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        manager.setProtectionModeParam(DEVICE, param, record(results, "protection"));
        // Runs pending work so the stored param reflects the set call before it is read back.
        idle(2);
        // Guards the premise: the dialog the tap below must raise depends on protection mode being
        // on.
        assertTrue(manager.getProtectionModeParam(DEVICE).getOpenFlag() == 1);

        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // The extras name the camera and the accessory by id and type; iot_id is put as a long,
        // 3L, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDACActivity.class)
                .putExtra("deviceId", DEVICE)
                .putExtra("iot_id", 3L)
                .putExtra("iot_type", AIIoTTypeEnum.DOOR_SWITCH.intValue());
        EditDACActivity screen = Robolectric.buildActivity(EditDACActivity.class, intent).setup().get();
        idle(1);
        CompoundButton sensor = screen.findViewById(R.id.dac_switch);
        // The accessory starts unchecked, so the tap below asks to switch it on.
        assertFalse(sensor.isChecked());

        // the user taps the switch, then cancels the dialog
        sensor.setPressed(true);
        // The view is held pressed for the length of the click, as a finger press would leave it.
        sensor.performClick();
        sensor.setPressed(false);
        // The dialog raised by the tap is the latest one shown; its neutral button is the one the
        // test treats as cancel.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1);
        // After the cancel the switch must still read off, so no toggle took effect.
        assertFalse(sensor.isChecked());

        // saved, the screen reports the switch still off
        screen.findViewById(R.id.right_btn).performClick();
        idle(2);
        // Saving finishes with a result intent; the extra's default is true, so a missing extra
        // fails the check as well as a true one.
        Intent result = shadowOf(screen).getResultIntent();
        assertFalse(result.getBooleanExtra("intent_dac_status_update", true));
    }

    /** The sensor switch fails to go on; the buzzer switch then sends the policy with the sensor still off. */
    @Test
    public void failedSensorSwitchIsNotSentWithTheBuzzer() {
        List<String> results = new ArrayList<>();
        // The sensor policy is stored off, so the sensor switch starts unchecked.
        IZJViewerSdk sdk = signInWithDoorSensor(results, false);
        EditDACActivity screen = openDoorSensor();
        // the camera leaves the account for a while: switching the sensor on fails
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // With the camera out of the group, the request to switch the sensor on fails.
        sdk.newGroupInstance(groupId).removeDevice(DEVICE, record(results, "remove"));
        idle(1);
        tap(screen.findViewById(R.id.dac_switch));
        idle(2);
        // The failed request leaves the switch off.
        assertFalse(((CompoundButton) screen.findViewById(R.id.dac_switch)).isChecked());
        // The camera comes back before the buzzer tap, so that request can go through and store a
        // policy.
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        tap(screen.findViewById(R.id.alarm_switch));
        idle(2);
        // The stored policy's open flag is still false: the failed sensor change was not sent
        // along with the buzzer change.
        assertFalse(sdk.newPolicyInstance(DEVICE).getAlarmPolicyInfo().get(0).isOpenFlag());
    }

    /** A policy with no buzzer output yet gets one that sounds when the buzzer switch goes on. */
    @Test
    public void buzzerSwitchedOnForAPolicyWithoutBuzzer() {
        List<String> results = new ArrayList<>();
        // Sensor on, and the stored policy has an empty output list.
        IZJViewerSdk sdk = signInWithDoorSensor(results, true);
        EditDACActivity screen = openDoorSensor();
        tap(screen.findViewById(R.id.alarm_switch));
        idle(2);

        OutputBean buzzer = null;
        // Scans the first event's outputs and keeps the last one whose IoT type is the buzzer.
        for (OutputBean output : sdk.newPolicyInstance(DEVICE).getAlarmPolicyInfo().get(0).getPolicyEventList().get(0).getOutputList()) {
            buzzer = output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue() ? output : buzzer;
        }
        // The buzzer output's param is JSON; once parsed, its control type must be the string "1".
        BuzzerOutputParam param = JsonSerializer.fromJson(buzzer.getParam(), BuzzerOutputParam.class);
        assertNotNull(param);
        assertEquals("1", param.getCtrlType());
    }

    /** A door sensor on the camera's hub with a stored policy (sensor on or off, no buzzer output). */
    private static IZJViewerSdk signInWithDoorSensor(List<String> results, boolean sensorOn) {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        HubIoTBean door = new HubIoTBean();
        door.setIoTType(AIIoTTypeEnum.DOOR_SWITCH.intValue());
        door.setIoTId(3);
        ShadowNativeDevice.giveHub(DEVICE, door);
        // A door-switch policy built for IoT id 3, matching the accessory and the screen's extra.
        AlarmPolicyBean policy = new AlarmPolicyFactory(DEVICE).buildAlarmPolicy(AIIoTTypeEnum.DOOR_SWITCH.intValue(), 3);
        policy.setOpenFlag(sensorOn);
        // Empties the first event's outputs so the stored policy starts with no buzzer output.
        policy.getPolicyEventList().get(0).getOutputList().clear();
        // Stored through the SDK so the screen finds it when opened.
        sdk.newPolicyInstance(DEVICE).setAlarmPolicy(policy, record(results, "policy"));
        idle(1);
        return sdk;
    }

    private static EditDACActivity openDoorSensor() {
        // Theme is set on the application before the activity is built, as in the first test.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDACActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("iot_id", 3L)
                .putExtra("iot_type", AIIoTTypeEnum.DOOR_SWITCH.intValue());
        // setup runs the activity through create, start and resume; idle then runs work queued by
        // that startup before any tap.
        EditDACActivity screen = Robolectric.buildActivity(EditDACActivity.class, intent).setup().get();
        idle(1);
        return screen;
    }

    /**
     * Clicks the view while it is held pressed; shared by the two policy tests.
     */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }
}
