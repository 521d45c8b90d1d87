/*
 * Checks that the power-saving camera settings screen sets its doorbell ring switch from the hub
 * accessory data the SDK holds for the camera. The test signs in, adds the camera to the first
 * group, and gives the shadowed native layer an inner-doorbell accessory with its open flag set.
 * Only then does it build the screen and read the switch, so the accessory is in place when the
 * screen starts.
 */
package com.torrelia.care.viewer.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A power-saving camera's settings show the ring switch of its built-in doorbell as the camera has it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceConfigSettingSaveEnergyActivityTest {
    /**
     * The same id is added to the account, keys the shadowed hub accessory and is passed as the
     * screen's deviceId extra.
     */
    private static final String DEVICE = "0400000100000015";

    @Test
    public void doorbellRingSwitchShowsTheCamerasSetting() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        // Runs pending work so the add request is done before hub data is attached to the device.
        idle(1);
        // its doorbell rings
        HubIoTBean bell = new HubIoTBean();
        bell.setIoTType(AIIoTTypeEnum.INNER_DOORBELL.intValue());
        // Open flag true is the state the switch must mirror as checked.
        bell.setOpenFlag(true);
        ShadowNativeDevice.giveHub(DEVICE, bell);
        // The screen's views need the app theme, so it is set on the application before the
        // activity is built.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceConfigSettingSaveEnergyActivity.class)
                .putExtra("deviceId", DEVICE);
        DeviceConfigSettingSaveEnergyActivity screen =
                Robolectric.buildActivity(DeviceConfigSettingSaveEnergyActivity.class, intent).setup().get();
        assertTrue(((CompoundButton) screen.findViewById(R.id.doorbell_ring_switch)).isChecked());
    }
}
