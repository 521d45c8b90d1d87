/*
 * Adds a camera through the SDK and marks it as able to play sound. The test then opens its sound
 * and picture settings the way the device settings page does, switches the microphone on and
 * saves. Afterwards the SDK's camera info must show the microphone open, the volume must be
 * unchanged, and the screen must be finishing.
 */
package com.torrelia.care.viewer.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The sound and picture page of a device's settings switches its microphone on through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigSettingActivityTest {
    private static final String DEVICE = "0400000100000003";

    @Test
    public void switchesTheMicrophoneOn() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The microphone starts closed, so a single click on the switch has to turn it on.
        assertFalse(sdk.newDeviceInstance(DEVICE).getCamInfo().isMicOpenFlag());
        // a camera that plays sound, at the volume 80 it reports
        sdk.newDeviceInstance(DEVICE).getCamInfo().setVoicePlayAbility(VoicePlayAbilityEnum.SIMPLEX.intValue());
        // The volume is checked before saving so the later check can show that saving left it at
        // 80.
        assertEquals(80, sdk.newDeviceInstance(DEVICE).getDeviceVolume());

        // as the device settings page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceConfigSettingActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("cameraId", 0).putExtra("ap_mode", false);
        DeviceConfigSettingActivity screen = Robolectric.buildActivity(DeviceConfigSettingActivity.class, intent).setup().get();
        idle(1);
        CompoundButton mic = screen.findViewById(R.id.audio_switch);
        // The switch is pressed before the click so the click reads as the user's own touch.
        mic.setPressed(true);
        mic.performClick();
        // The right button saves; the idle that follows gives the save time to reach the SDK
        // before the state is read back.
        screen.findViewById(R.id.right_btn).performClick();
        idle(6);

        assertTrue(sdk.newDeviceInstance(DEVICE).getCamInfo().isMicOpenFlag());
        // saving keeps the volume the camera has
        assertEquals(80, sdk.newDeviceInstance(DEVICE).getDeviceVolume());
        assertTrue(screen.isFinishing());
    }
}
