/*
 * Runs an NVR's binding flow across three screens: the channel list, the add screen that searches
 * for cameras, and the channel picker. The NVR and the camera are both added to the first group
 * before anything opens. Each screen is built with start from the intent the previous one
 * launched, and rows are clicked only after row has laid the list out. A 6 s real sleep lets the
 * list's cache run out before the list opens again. The SDK must then report the camera on channel
 * 1, and the list must show its name.
 */
package com.torrelia.hubiotmodule.nvrDevice;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An NVR's channel list, opened as the device list opens it: the NVR has no camera yet; the add
 * screen finds the camera on its network, the channel screen gives it a channel and binds it, and
 * the list shows it on that channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NVRSubdeviceListActivityTest {
    private static final String NVR = "0400000100000004";
    private static final String CAMERA = "0400000100000005";

    @Test
    public void cameraIsFoundBoundToAChannelAndListed() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // Both devices go into the same group, so the add screen can find the camera alongside the
        // NVR.
        sdk.newGroupInstance(groupId).addDevice(NVR, record(results, "nvr"));
        sdk.newGroupInstance(groupId).addDevice(CAMERA, record(results, "camera"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NVRSubdeviceListActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", NVR).putExtra("device_name", "NVR");
        NVRSubdeviceListActivity list = Robolectric.buildActivity(NVRSubdeviceListActivity.class, intent).setup().get();
        // With no camera bound yet, the empty-state layout is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.not_subdevice_layout).getVisibility());

        list.findViewById(R.id.add_subdevice_button).performClick();
        AddSubDeviceActivity add = start(AddSubDeviceActivity.class, list);
        // right_btn starts the search, and the idle that follows lets the found camera fill the
        // list before row 0 is picked.
        add.findViewById(R.id.right_btn).performClick();
        idle(1);
        row(add.findViewById(R.id.sub_device_list), 0).performClick();
        add.findViewById(R.id.next_btn).performClick();

        DistributionChannelActivity channels = start(DistributionChannelActivity.class, add);
        row(channels.findViewById(R.id.sub_device_list), 0).performClick();
        // Picking a channel opens a dialog, and its ok button confirms the pick, which is what the
        // enabled next button is checked for.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(channels.findViewById(R.id.next_btn).isEnabled());
        channels.findViewById(R.id.next_btn).performClick();
        idle(1);

        // the list reads the NVR again once its 6 s cache (kept on the wall clock) has run out
        Thread.sleep(6000);
        NVRSubdeviceListActivity listed = start(NVRSubdeviceListActivity.class, channels);
        // Read straight from the SDK, so the binding must have reached the NVR and not only the
        // screens.
        List<NvrSubDevInfoBean> bound = sdk.newNVRDeviceInstance(NVR).getSubDeviceInfos();
        assertEquals(1, bound.size());
        assertEquals(CAMERA, bound.get(0).getSubDevID());
        // The first channel row is expected to give channel id 1.
        assertEquals(1, bound.get(0).getChannelID());
        assertEquals(View.GONE, listed.findViewById(R.id.not_subdevice_layout).getVisibility());
        TextView name = row(listed.findViewById(R.id.nvr_subdevice_list), 0).findViewById(R.id.sub_device_name);
        // The listed row's name must match the camera's name as the SDK reports it.
        assertEquals(sdk.newDeviceInstance(CAMERA).getDeviceInfo().getDeviceName(), name.getText().toString());
    }

    /**
     * Takes the intent the previous screen last started, checks that it targets the expected
     * class, and builds that activity from it so every extra is passed on. getNextStartedActivity
     * removes the intent it returns, so each call sees the next launch.
     */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Measures and lays the list out at 1080 by 1920 before reading a child, because a
     * RecyclerView creates no row views until it has been laid out; for a position past the
     * laid-out rows, getChildAt returns null.
     */
    private static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getChildAt(position);
    }
}
