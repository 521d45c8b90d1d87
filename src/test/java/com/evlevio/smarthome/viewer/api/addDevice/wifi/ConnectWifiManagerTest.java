/*
 * Points ApplicationProxy at the Robolectric application, then asks ConnectWifiManager to search
 * for a named hotspot while the shadow Wi-Fi scan returns nothing. It runs the looper long enough
 * for the search to end and checks that the callback reported once, with result 2.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The search for a device's hotspot, on a phone whose Wi-Fi scan finds no network. */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiManagerTest {

    @Test
    public void hotspotNeverFoundIsReportedAsTimedOut() {
        ApplicationProxy.Companion.setApplication(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        ConnectWifiManager.getInstances().scanWifiList("Camera-AP0101", record(results, "scan"));
        // The assertion relies on the search having ended within this idle period.
        idle(600);
        // Exactly one report is allowed, and it must carry 2, the result that this test's name
        // treats as timed out.
        assertEquals(Collections.singletonList("scan:2"), results);
    }
}
