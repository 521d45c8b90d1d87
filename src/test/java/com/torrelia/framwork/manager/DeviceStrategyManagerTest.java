/*
 * Stores a motion alarm policy whose prop JSON has Motion, Face and Fence sections, with Fence's
 * FenceID wrapping its region list in a Regions object. It then has the shared strategy manager
 * load the device and checks that motion and face status both read on. The device must be in the
 * account and the policy stored before loadDeviceData reads what the SDK holds.
 */
package com.torrelia.framwork.manager;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertTrue;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.hm.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A device's alarm settings as read from its stored motion alarm policy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceStrategyManagerTest {
    private static final String DEVICE = "0400000100000004";

    /** A policy stored in the older form (its fence regions inside a Regions object) keeps its face detection switch. */
    @Test
    public void olderPolicyKeepsItsFaceSwitch() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The factory builds a motion policy for the device; its prop is then replaced with the
        // JSON under test.
        AlarmPolicyBean policy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(DEVICE).getAlarmPolicyBean();
        // Motion and Face both carry Status "1", so both getters must return true; FenceID's
        // Regions object is the older shape under test.
        policy.setProp("{\"Motion\":{\"Sensitive\":\"50\",\"Status\":\"1\",\"Trace\":\"0\",\"Interval\":\"30\"},"
                + "\"Face\":{\"Sensitive\":\"25\",\"Status\":\"1\",\"Trace\":\"0\",\"Interval\":\"30\",\"DiscernFlag\":\"1\"},"
                + "\"Fence\":{\"Status\":\"0\",\"OnlyFlag\":\"0\",\"FenceID\":{\"Regions\":[1]}}}");
        sdk.newPolicyInstance(DEVICE).setAlarmPolicy(policy, record(results, "policy"));
        // Runs pending work so the set request is done before the device data is loaded.
        idle(1);

        DeviceStrategyManager settings = DeviceStrategyManager.getInstance();
        // Must run before the getters, which report on the loaded device.
        settings.loadDeviceData(DEVICE);

        assertTrue(settings.getMotionStatus());
        assertTrue(settings.getFaceStatus());
    }
}
