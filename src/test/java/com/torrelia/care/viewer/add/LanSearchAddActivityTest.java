/*
 * Checks that the LAN search page, started signed in with one device passed as JSON in the
 * intent_object_list extra, adds a device reported later through onLanSearchResult to the list it
 * shows. The main looper is idled after setup, and again after the result, so the list view lays
 * out its rows before they are counted.
 */
package com.torrelia.care.viewer.add;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The LAN search page, opened with the devices the add-type page found on the network. */
@RunWith(RobolectricTestRunner.class)
public class LanSearchAddActivityTest {

    @Test
    public void aDeviceThatAnswersLaterJoinsTheShownList() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanSearchAddActivity.class).putExtra("intent_object_list",
                "[{\"license\":\"L1\",\"deviceId\":\"0101\",\"deviceIp\":\"192.168.1.20\",\"osType\":\"LINUX\",\"deviceType\":\"CAMERA\"}]");
        LanSearchAddActivity screen = Robolectric.buildActivity(LanSearchAddActivity.class, intent).setup().get();
        idle(1);
        screen.onLanSearchResult("L2", "0102", "192.168.1.21", OSTypeEnum.LINUX, DeviceTypeEnum.CAMERA);
        ListView list = screen.findViewById(R.id.device_listView);
        idle(1);
        // Two rows are expected: the device from the intent plus L2/0102, so the later result
        // joins the list rather than replacing it.
        assertEquals(2, list.getChildCount());
    }
}
