/*
 * Checks that a gateway accessory search that has run out starts again when a bus event arrives.
 * The screen is opened for a gateway bean built from a freshly added device. Its private countdown
 * is forced to zero to end the search at once. After the event, a new countdown must be visible
 * and counting down.
 */
package com.torrelia.hubiotmodule.gateway;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eightbitlab.rxbus.Bus;
import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.gateway.AddGatewayHubIotActivity;
import com.torrelia.framwork.bean.GatewayDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.track.Payload;

/** The search for a gateway's accessories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddGatewayHubIotActivityTest {
    private static final String GATEWAY = "0400000100000007";

    @Test
    public void networkBackAfterTheSearchEndedSearchesAgain() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(GATEWAY, record(results, "gateway"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // The screen reads its gateway from this bean under the intent_device extra, with the
        // group, the gateway type and the device id filled in.
        GatewayDeviceBean gateway = new GatewayDeviceBean();
        gateway.setGroupID(groupId);
        gateway.setDeviceType(DeviceTypeEnum.GATEWAY.intValue());
        gateway.setDeviceId(GATEWAY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGatewayHubIotActivity.class)
                .putExtra("intent_device", gateway);
        ActivityController<AddGatewayHubIotActivity> screen = Robolectric.buildActivity(AddGatewayHubIotActivity.class, intent).setup();
        AddGatewayHubIotActivity search = screen.get();
        TextView countdown = search.findViewById(R.id.countdown_time);
        // the search's three minutes run out
        Field left = AddGatewayHubIotActivity.class.getDeclaredField("countdown");
        left.setAccessible(true);
        left.setInt(search, 0);
        SdkTestSupport.waitFor(() -> countdown.getVisibility() == View.GONE);

        // Posts the event on the app-wide bus with the test's code value. The idle steps then let
        // the screen react.
        Bus.send(new Payload<>(1034));
        idle(6);
        // a new countdown runs from 180
        SdkTestSupport.waitFor(() -> countdown.getVisibility() == View.VISIBLE && "177s".contentEquals(countdown.getText()));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("177s", countdown.getText().toString());
        // Ends the activity's lifecycle so the restarted countdown does not outlive the test.
        screen.pause().stop().destroy();
    }
}
