/*
 * Tests the protection mode screen for the home mode. The screen is handed a default parameter
 * built by ProtectionHandler, and the parameter it returns as its result on back is read. Rows are
 * found by their name text in the first RecyclerView under the decor view, after a forced layout,
 * and on/off choices are made in the latest dialog. One test saves the edited mode through the
 * handler and reads it back from the protection manager. The others check which fields each row
 * writes, a doorbell handed back from the sensors screen, and the views held by a row's binding.
 */
package com.torrelia.scene_mode;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.scene_mode.manager.ProtectionHandler;
import com.torrelia.scene_mode.model.EditHubIotModel;

import protection.ui.ItemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home protection mode: its buzzer row is switched on in the mode's screen, the edited mode
 * comes back to the caller, and once saved the device reads it back as its current mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProtectionActivityTest {

    private static final String DEVICE = "0400000100000000";

    @Test
    public void switchHomeModeBuzzerAndReadItBack() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // A bare activity serves only as the handler's host. The handler's default parameter is
        // the starting state that every test hands to the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The defaults start with the buzzer off, so a flag of 1 in the result can only come from
        // the row's change.
        ProtectionModeParam param = new ProtectionHandler(host, DEVICE).createDefaultParam();
        assertEquals(0, param.getHome().getBuzzerFlag());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectionActivity.class)
                .putExtra("deviceId", DEVICE)
                .putExtra("intent_protection_mode", ProtectionModeEnum.HOME.intValue())
                .putExtra("intent_protection_param", param);
        ProtectionActivity screen = Robolectric.buildActivity(ProtectionActivity.class, intent).setup().get();
        idle(1);

        // The list is laid out at 720 by 4000 pixels so its rows exist as children. A row that
        // would sit below 4000 pixels is not created and so cannot be found.
        RecyclerView list = recyclerView(screen.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        String buzzer = screen.getString(com.sqcom.shangqing.R.string.motion_detection_buzzer_label);
        View row = null;
        // Every child is checked with no break, so if several rows carried the buzzer label the
        // last one would be kept. Rows without a name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.sqcom.shangqing.R.id.iot_type_name);
            if (name != null && buzzer.contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertTrue("the buzzer row is listed", row != null);
        row.performClick();
        // The row's on/off sheet: "on".
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(com.sqcom.shangqing.R.id.iot_open_tv).performClick();

        // Back finishes the screen and returns the edited parameter in its result intent, under
        // the same key it was passed in with.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        ProtectionModeParam edited = result.getParcelableExtra("intent_protection_param");
        assertEquals(1, edited.getHome().getBuzzerFlag());

        // The caller saves the edited mode as the current one, and the device reads it back.
        new ProtectionHandler(host, DEVICE).setProtectionMode(ProtectionModeEnum.HOME, edited, false,
                record(results, "save"));
        idle(2);
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        assertEquals(1, manager.getProtectionModeParam(DEVICE).getHome().getBuzzerFlag());
        assertEquals(ProtectionModeEnum.HOME, manager.getCurProtectionMode(DEVICE));
    }

    /**
     * Each row writes its own field of the mode: the detection switch turns motion, human and face
     * detection off together, the push row sets only the push flag, and the buzzer is left alone.
     */
    @Test
    public void rowsWriteTheirOwnFields() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProtectionModeParam param = new ProtectionHandler(host, DEVICE).createDefaultParam();
        // Motion detection starts on in the defaults, so the zero checked below proves that the
        // detection switch changed it.
        assertEquals(1, param.getHome().getMotion().getStatus());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectionActivity.class)
                .putExtra("deviceId", DEVICE)
                .putExtra("intent_protection_mode", ProtectionModeEnum.HOME.intValue())
                .putExtra("intent_protection_param", param);
        ProtectionActivity screen = Robolectric.buildActivity(ProtectionActivity.class, intent).setup().get();
        idle(1);
        RecyclerView list = recyclerView(screen.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);

        // The detection switch heads the list.
        list.getChildAt(0).findViewById(com.sqcom.shangqing.R.id.open_type).performClick();
        row(list, com.sqcom.shangqing.R.id.iot_type_name, screen.getString(com.sqcom.shangqing.R.string.scene_alarm_push))
                .performClick();
        // The latest dialog here is the push row's sheet, so choosing on sets only the push flag.
        // The buzzer must stay at its default of 0.
        ShadowDialog.getLatestDialog().findViewById(com.sqcom.shangqing.R.id.iot_open_tv).performClick();

        screen.onBackPressed();
        ProtectionModeParam edited = shadowOf(screen).getResultIntent().getParcelableExtra("intent_protection_param");
        assertEquals(0, edited.getHome().getMotion().getStatus());
        assertEquals(0, edited.getHome().getHuman().getStatus());
        assertEquals(0, edited.getHome().getFace().getStatus());
        assertEquals(1, edited.getHome().getPushFlag());
        assertEquals(0, edited.getHome().getBuzzerFlag());
    }

    /**
     * A doorbell the user adds to the home mode on its sensors screen is listed on, as the mode
     * now holds it.
     */
    @Test
    public void addedDoorbellIsListedOn() {
        String device = "0400000100000005";
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(device, record(results, "add"));
        idle(1);
        // giveHub is called on the shadowed device layer for this id before the handler builds the
        // default parameter and the screen reads it.
        ShadowNativeDevice.giveHub(device);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProtectionModeParam param = new ProtectionHandler(host, device).createDefaultParam();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectionActivity.class)
                .putExtra("deviceId", device)
                .putExtra("intent_protection_mode", ProtectionModeEnum.HOME.intValue())
                .putExtra("intent_protection_param", param);
        ProtectionActivity screen = Robolectric.buildActivity(ProtectionActivity.class, intent).setup().get();
        idle(1);
        RecyclerView list = layOut(recyclerView(screen.getWindow().getDecorView()));
        // Clicks every visible added_hubiot view. The next activity started for a result is then
        // expected to be the sensors screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View add = list.getChildAt(i).findViewById(com.sqcom.shangqing.R.id.added_hubiot);
            if (add != null && add.getVisibility() == View.VISIBLE) {
                add.performClick();
            }
        }

        // The sensors screen opens; it hands back the doorbell, picked.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The sensors screen is built from that same intent only to check its title. Its result is
        // delivered directly below, not through its own UI.
        EditHubIotActivity sensors = Robolectric.buildActivity(EditHubIotActivity.class, edit).setup().get();
        assertEquals(screen.getString(com.sqcom.shangqing.R.string.scenes_edit_alarm),
                ((TextView) sensors.findViewById(com.sqcom.shangqing.R.id.title_content)).getText().toString());
        EditHubIotModel bell = new EditHubIotModel();
        bell.setName(screen.getString(com.sqcom.shangqing.R.string.doorbell_label));
        bell.setIoTName("Front bell");
        bell.setIoTType(AIIoTTypeEnum.DOORBELL);
        bell.setIoTId(7);
        bell.setStatus(true);
        // Hands back result code 1200 with a JSON list under intent_hubiot_list holding one
        // doorbell whose status is true. The doorbell's row is then found by its name and must
        // read the open label.
        shadowOf(screen).receiveResult(edit, 1200, new Intent()
                .putExtra("intent_hubiot_list", JsonSerializer.toJson(Collections.singletonList(bell))));
        idle(1);

        // layOut runs again because the returned doorbell adds a row that exists only once the
        // list has been laid out anew.
        View bellRow = row(layOut(list), com.sqcom.shangqing.R.id.iot_name, "Front bell");
        assertEquals(screen.getString(com.sqcom.shangqing.R.string.scenes_peripherals_open),
                ((TextView) bellRow.findViewById(com.sqcom.shangqing.R.id.open_type)).getText().toString());
    }

    /**
     * A device row's binding holds its own views: text written through its state field lands in
     * the state view, through its name field in the name view.
     */
    @Test
    public void deviceRowBindingHoldsItsViews() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProtectionModeParam param = new ProtectionHandler(host, DEVICE).createDefaultParam();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectionActivity.class)
                .putExtra("deviceId", DEVICE)
                .putExtra("intent_protection_mode", ProtectionModeEnum.HOME.intValue())
                .putExtra("intent_protection_param", param);
        ProtectionActivity screen = Robolectric.buildActivity(ProtectionActivity.class, intent).setup().get();
        idle(1);
        View row = row(layOut(recyclerView(screen.getWindow().getDecorView())), com.sqcom.shangqing.R.id.iot_type_name,
                screen.getString(com.sqcom.shangqing.R.string.motion_detection_buzzer_label));

        // DataBindingUtil.getBinding returns the binding attached to the row's root view. Writing
        // through its two fields must show up in the matching views found by id.
        ItemLayoutBinding binding = DataBindingUtil.getBinding(row);
        binding.openTypeTv.setText("On");
        binding.iotNameTv.setText("Siren");
        assertEquals("On", ((TextView) row.findViewById(com.sqcom.shangqing.R.id.open_type)).getText().toString());
        assertEquals("Siren", ((TextView) row.findViewById(com.sqcom.shangqing.R.id.iot_name)).getText().toString());
    }

    /**
     * Measures the list and lays it out at a fixed 720 by 4000 pixels, then returns it so calls
     * can chain. Only rows within that height are created.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Returns the first child whose view with nameId holds exactly the given text. contentEquals
     * compares characters, so styled text also matches. With no match it throws AssertionError
     * naming the missing row, which fails the test.
     */
    private static View row(RecyclerView list, int nameId, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches the view tree depth first, the view itself included, and returns the first
     * RecyclerView it meets. It returns null when the tree holds none.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
