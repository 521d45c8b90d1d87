/*
 * Tests multi-screen device groups stored through LitePal. signInWithDevices adds the first n
 * devices and has MainViewModel load them, so the group screens see them. rows lays out the device
 * list so its rows can be clicked, and nameAndSave presses the picker's next step and confirms a
 * name. slots reads a group's stored LocalDataGroupBean rows back by slot. The first test builds a
 * group, drops one pick, opens the group's live view and fills the empty slot through
 * SelectDeviceActivity. The second checks the four-device limit and that a freed slot is filled
 * first.
 */
package com.torrelia.grouping.ui;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity;
import com.torrelia.grouping.ui.activity.SelectDeviceActivity;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.sqcom.shangqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseFragment;
import app.device2.DeviceListManager;

/**
 * Device groups: from the multi-screen list a new group is made of the devices picked (one picked
 * and dropped again stays out), named, listed, and its live view opens for it; there a device is
 * put into the empty slot.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenGroupActivityTest {

    /**
     * The tests add the first n of these in order and expect row i of the picker to be DEVICES[i],
     * which the slot checks rely on.
     */
    private static final String[] DEVICES = {"0400000100000001", "0400000100000002", "0400000100000003",
            "0400000100000004", "0400000100000005"};

    @Test
    public void createGroupPickAndDropDevicesThenOpenItsLiveView() {
        signInWithDevices(3);
        ActivityController<MultiScreenActivity> list = Robolectric.buildActivity(MultiScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiScreenActivity.class)).setup();
        MultiScreenActivity listScreen = list.get();
        listScreen.findViewById(R.id.newAddBtn).performClick();
        Intent create = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(MoreScreenGroupActivity.class.getName(), create.getComponent().getClassName());

        MoreScreenGroupActivity screen = Robolectric.buildActivity(MoreScreenGroupActivity.class, create).setup().get();
        idle(1);
        RecyclerView devices = rows(screen);
        assertEquals(3, devices.getAdapter().getItemCount());
        // pick all three, then drop the second
        devices.getChildAt(0).performClick();
        devices.getChildAt(1).performClick();
        devices.getChildAt(2).performClick();
        devices.getChildAt(1).performClick();
        nameAndSave(screen, "Front yard");
        assertTrue(screen.isFinishing());

        // Each device in a group is stored as its own row sharing the group's uuid and name, so
        // the first row found is enough to read both.
        LocalDataGroupBean saved = LitePal.findAll(LocalDataGroupBean.class).get(0);
        String uuid = saved.getUuid();
        assertEquals("Front yard", saved.getGroupName());

        // Back on the list the new group is shown; a tap opens its live view.
        list.pause().stop().restart().start().resume();
        RecyclerView groups = listScreen.findViewById(R.id.multiScreenRV);
        // The list reloads after resume without a fixed delay, so the test polls until the one
        // group is there.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        // Exact specs of 720 by 4000 plus layout make the RecyclerView create its rows; without
        // them getChildAt(0) has nothing to click.
        groups.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 720, 4000);
        groups.getChildAt(0).performClick();
        Intent live = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(GroupLiveVideoActivity1.class.getName(), live.getComponent().getClassName());
        assertEquals(uuid, live.getStringExtra("uuid"));
        assertEquals("Front yard", live.getStringExtra("groupName"));
        // The second slot is null because its device was dropped before saving.
        assertEquals(Arrays.asList(DEVICES[0], null, DEVICES[2]), slots(uuid));

        // In the live view the empty second slot takes the device left out, from the picker.
        ArrayList<ListDeviceBean> free = new ArrayList<>();
        // Builds the picker's dataList from the loaded devices, keeping only the one left out, the
        // way the live view offers its free devices.
        for (ListDeviceBean device : DeviceListManager.getInstance().getSortedDevices(true)) {
            if (device.getDeviceID().equals(DEVICES[1])) {
                free.add(device);
            }
        }
        // position 2 targets the group's second slot, the one left empty; the final slot check
        // shows that it is filled there.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity.class)
                .putExtra("uuid", uuid)
                .putExtra("position", 2)
                .putParcelableArrayListExtra("dataList", free);
        SelectDeviceActivity picker = Robolectric.buildActivity(SelectDeviceActivity.class, pick).setup().get();
        RecyclerView freeList = picker.findViewById(R.id.recycler_view);
        freeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        freeList.layout(0, 0, 720, 2000);
        freeList.getChildAt(0).performClick();
        picker.findViewById(R.id.option_tv).performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes with result code 3000 and hands the chosen device back in the "bean"
        // extra.
        assertEquals(3000, shadowOf(picker).getResultCode());
        LocalDataGroupBean chosen = shadowOf(picker).getResultIntent().getParcelableExtra("bean");
        assertEquals(DEVICES[1], chosen.getDeviceID());
        // The stored group already holds the device in slot 2 once the picker finishes, before any
        // result reaches the live view.
        assertEquals(Arrays.asList(DEVICES[0], DEVICES[1], DEVICES[2]), slots(uuid));
    }

    /**
     * A group holds four devices: a fifth pick is refused with a notice; a dropped device leaves its
     * slot empty, and the next pick fills that slot rather than the end.
     */
    @Test
    public void fourSlotsAndEmptiedSlotRefilledFirst() {
        signInWithDevices(5);
        MoreScreenGroupActivity screen = Robolectric.buildActivity(MoreScreenGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreScreenGroupActivity.class)).setup().get();
        idle(1);
        RecyclerView devices = rows(screen);
        // Five clicks are made, but only four fit, so the fifth is refused and slots 1 to 4 hold
        // DEVICES[0] to DEVICES[3].
        for (int i = 0; i < 5; i++) {
            devices.getChildAt(i).performClick();
        }
        assertEquals(screen.getString(R.string.device_multiscreen_maxselect), ShadowToast.getTextOfLatestToast());
        // Dropping row 1 empties slot 2, and picking row 4 then fills slot 2 instead of adding a
        // fifth; that gives DEVICES[0], [4], [2], [3].
        devices.getChildAt(1).performClick();
        devices.getChildAt(4).performClick();
        nameAndSave(screen, "Yard");

        String uuid = LitePal.findAll(LocalDataGroupBean.class).get(0).getUuid();
        assertEquals(Arrays.asList(DEVICES[0], DEVICES[4], DEVICES[2], DEVICES[3]), slots(uuid));
    }

    /** Signs in with the first n devices, and the main screen loads them, as it does before its lists open. */
    private static void signInWithDevices(int n) {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        for (int i = 0; i < n; i++) {
            sdk.newGroupInstance(groupId).addDevice(DEVICES[i], record(results, "add"));
        }
        idle(1);
        // The group screens read devices that the main screen has loaded, so this waits until
        // MainViewModel holds all n of them.
        new MainViewModel().refreshDeviceList(true, 0);
        waitFor(() -> MainViewModel.Companion.getDevices().size() == n);
    }

    private static RecyclerView rows(MoreScreenGroupActivity screen) {
        // A fixed layout of 720 by 4000 gives every device row a view, so callers can click by
        // index.
        RecyclerView devices = screen.findViewById(R.id.recycler_view);
        devices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 720, 4000);
        return devices;
    }

    /** "Next" in the title, then the name page. */
    private static void nameAndSave(MoreScreenGroupActivity screen, String groupName) {
        // The fragment in content_layout is the picker page; its title binding's next-step text
        // moves on to the name page.
        BaseFragment picker = (BaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        picker.titleBinding.nextStepText.performClick();
        idle(1);
        EditText name = screen.findViewById(R.id.name_et);
        name.setText(groupName);
        // Confirming saves the group and finishes the screen; idle(1) lets the save complete
        // before the caller reads LitePal.
        screen.findViewById(R.id.confirmBtn).performClick();
        idle(1);
    }

    /** The devices the group holds, by slot (1 to 4), up to its last filled slot. */
    private static List<String> slots(String uuid) {
        List<String> slots = new ArrayList<>();
        // Rows may arrive in any order. Each one pads the list with nulls up to its selectNum and
        // then sets index selectNum - 1. For example, rows with selectNum 3 and then 1 give null,
        // null, d3 and then d1, null, d3. Trailing empty slots do not appear, since the list ends
        // at the highest filled slot.
        for (LocalDataGroupBean bean : LitePal.where("uuid = ?", uuid).find(LocalDataGroupBean.class)) {
            while (slots.size() < bean.getSelectNum()) {
                slots.add(null);
            }
            slots.set(bean.getSelectNum() - 1, bean.getDeviceID());
        }
        return slots;
    }
}
