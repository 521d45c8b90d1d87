/*
 * Opens the group live screen the way the multi-screen list does and checks it against the SDK
 * test support. openYard signs in, adds the three cameras to the account's first group and renames
 * the first one. It then refreshes the shared device list and saves one LocalDataGroupBean per
 * slot under the uuid "group-1". Only after that does it start the activity with that uuid and
 * group name. One test checks that every stream opens and that back closes them all; the other
 * checks that the quality choice survives leaving and returning.
 */
package com.torrelia.care.viewer.main;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.device2.DeviceListManager;

/**
 * Group live video as the multi-screen list opens it (the group's uuid and name): each device of
 * the group gets its live stream opened through the SDK, the first slot's device is the one named,
 * and closing the screen closes the streams.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLiveVideoActivity1Test {

    /**
     * The first entry is the camera renamed "Porch". The first test expects it to be the device
     * named for slot 1.
     */
    private static final String[] DEVICES = {"0400000100000001", "0400000100000002", "0400000100000003"};

    @Test
    public void groupOpensTheStreamOfEachOfItsDevices() {
        ActivityController<GroupLiveVideoActivity1> controller = openYard();
        GroupLiveVideoActivity1 live = controller.get();
        // The comparison uses sets, so the order in which the tiles open their streams is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList(DEVICES)), new HashSet<>(ShadowNativeMedia.liveStreamDevices()));
        assertEquals("Yard", ((TextView) live.findViewById(R.id.group_name)).getText().toString());
        assertEquals("Porch", ((TextView) live.findViewById(R.id.camera_name)).getText().toString());

        // Back closes every tile's stream.
        live.findViewById(R.id.back_ll).performClick();
        assertTrue(live.isFinishing());
        // Streams close after the activity starts finishing, so the test polls rather than
        // asserting right away.
        waitFor(() -> ShadowNativeMedia.liveStreamDevices().isEmpty());
        // The controller is still taken through destroy so the activity is torn down before the
        // next test.
        controller.pause().stop().destroy();
    }

    /** HD picked on the quality button is still HD when the user leaves the screen and comes back. */
    @Test
    public void hdPickedStaysHdAfterComingBack() {
        ActivityController<GroupLiveVideoActivity1> controller = openYard();
        GroupLiveVideoActivity1 live = controller.get();
        // A single click is expected to switch the quality to HD; the assertion below reads it
        // back after the restart.
        live.findViewById(R.id.quality_btn_ll).performClick();
        // Pause and stop, then restart and resume, stand for the user leaving the screen and
        // coming back. The idles let work queued in between run.
        controller.pause().stop();
        idle(1);
        controller.restart().resume();
        idle(2);
        // The expected text comes from the string resource rather than a literal, so the check
        // follows the app's wording.
        assertEquals(live.getString(R.string.streamer_qulity_label_hd),
                ((TextView) live.findViewById(R.id.land_current_quality_tv)).getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * Opens the group "Yard" of the three cameras, one a slot, the first named "Porch", as the
     * multi-screen list does.
     */
    private static ActivityController<GroupLiveVideoActivity1> openYard() {
        Application app = RuntimeEnvironment.getApplication();
        ViewerSdkHelper.init(app);
        List<String> results = new ArrayList<>();
        // results collects each SDK callback outcome under the label given to record, such as
        // "add" or "rename".
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // This assumes the signed-in account has at least one group; an empty list would throw
        // here.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        for (String device : DEVICES) {
            sdk.newGroupInstance(groupId).addDevice(device, record(results, "add"));
        }
        // The idle lets the three add callbacks arrive before the rename.
        idle(2);
        sdk.newDeviceInstance(DEVICES[0]).setDeviceName(app, "Porch", record(results, "rename"));
        idle(2);
        new MainViewModel().refreshDeviceList(true, 0);
        // The test waits until the shared device list holds all three cameras; otherwise the
        // sorted list below could be short and fewer slots would be saved.
        waitFor(() -> MainViewModel.Companion.getDevices().size() == DEVICES.length);
        // The group as the multi-screen group screen saves it: one row per slot.
        int slot = 1;
        for (ListDeviceBean device : DeviceListManager.getInstance().getSortedDevices(true)) {
            LocalDataGroupBean bean = new LocalDataGroupBean();
            // copyDataBean fills the row from the device first; the group uuid, name and slot are
            // set after it so they are not overwritten.
            bean.copyDataBean(device);
            bean.setUuid("group-1");
            bean.setGroupName("Yard");
            bean.setSelectNum(slot++);
            bean.save();
        }

        Intent intent = new Intent(app, GroupLiveVideoActivity1.class)
                .putExtra("uuid", "group-1").putExtra("groupName", "Yard");
        // The property is set only for this build and cleared in finally, so it does not carry
        // into other tests even when setup throws.
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<GroupLiveVideoActivity1> controller;
        try {
            controller = Robolectric.buildActivity(GroupLiveVideoActivity1.class, intent).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        // The idle lets the streams that the activity opened during setup post their results
        // before the caller asserts.
        idle(2);
        return controller;
    }
}
