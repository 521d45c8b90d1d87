/*
 * Builds the parcel the device list sends for a gateway card and opens the gateway's page with it,
 * then checks the header and the add button. The name in the parcel comes from the SDK and the
 * online flag from the device manager's state, so the page gets the values a real card would
 * carry. After the checks, the activity is taken through pause, stop and destroy so that its
 * teardown also runs inside the test.
 */
package com.torrelia.hubiotmodule.gateway;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.gateway.AddGatewayHubIotActivity;
import com.torrelia.care.viewer.gateway.GatewayHubIotListActivity;
import com.torrelia.framwork.bean.GatewayDeviceBean;
import com.torrelia.framwork.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A gateway's page, opened as the device list opens it on a tap on the gateway's card: it shows the
 * gateway's name and its accessories (none has joined yet), and its add button opens the accessory
 * search for that gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GatewayHubIotListActivityTest {
    private static final String GATEWAY = "0400000100000007";

    @Test
    public void showsTheGatewayAndOpensTheAccessorySearch() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(GATEWAY, record(results, "gateway"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        // the bean the device list builds for a gateway's card
        GatewayDeviceBean gateway = new GatewayDeviceBean();
        gateway.setDeviceName(sdk.newDeviceInstance(GATEWAY).getDeviceInfo().getDeviceName());
        gateway.setGroupID(groupId);
        // True unless the manager's state equals OFFLINE's int value, so any other state counts as
        // online.
        gateway.setDeviceStatus(DeviceManager.getInstance().getDeviceState(GATEWAY) != DeviceStatusEnum.OFFLINE.intValue());
        gateway.setDeviceType(DeviceTypeEnum.GATEWAY.intValue());
        gateway.setDeviceId(GATEWAY);
        // The bean travels as a parcel under intent_device, the key the page reads it from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayHubIotListActivity.class)
                .putExtra("intent_device", gateway);
        ActivityController<GatewayHubIotListActivity> controller =
                Robolectric.buildActivity(GatewayHubIotListActivity.class, intent).setup();
        GatewayHubIotListActivity list = controller.get();

        // The header must echo the name placed in the parcel.
        assertEquals(gateway.getDeviceName(), ((TextView) list.findViewById(R.id.gateway_name)).getText().toString());
        // The count reads "0" because no accessory has been paired to this gateway in the test.
        assertEquals("0", ((TextView) list.findViewById(R.id.device_num)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.network_exception_warning_layout).getVisibility());

        list.findViewById(R.id.added_hubiot_btn).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddGatewayHubIotActivity.class.getName(), next.getComponent().getClassName());
        // The search screen receives the same parcel under the same key, so the gateway id must
        // survive the hand-over.
        GatewayDeviceBean searched = next.getParcelableExtra("intent_device");
        assertEquals(GATEWAY, searched.getDeviceId());
        // Runs the rest of the lifecycle so the page's pause, stop and destroy code executes
        // before the test ends.
        controller.pause().stop().destroy();
    }
}
