/*
 * Goes from the live view's preset panel to PresetEditActivity, the same way a user does.
 * openEditWithDoor signs in and adds a camera, marks it as PTZ in the native shadow, opens
 * LiveVideoActivity and saves a preset named "Door" through the panel's naming dialog. It then
 * opens Edit from the intent the live view started and returns the edit list once it has rows.
 * Each test works on the first row's data binding, then checks the camera's own preset list
 * through presets().
 */
package com.torrelia.care.viewer.preset;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.care.viewer.main.ViewerSdkHelper;

import app.binding.PresetEditItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset panel's Edit lists the camera's presets with their names; a preset's icon opens the
 * rename sheet, whose OK renames it on the camera; its delete icon asks first, and on Confirm the
 * preset leaves the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetEditActivityTest {

    /**
     * Camera id added to the user's group and marked as PTZ.
     */
    private static final String PTZ_CAMERA = "0400000100000004";

    /** Adds "Door" on the camera from the live view's preset panel and opens Edit on it. */
    private static RecyclerView openEditWithDoor() throws ReflectiveOperationException, InterruptedException {
        // Helper initialisation comes before the SDK is started and signed in.
        ViewerSdkHelper.init(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(PTZ_CAMERA, record(results, "add"));
        idle(2);
        // Done before the live view is built, so the screen sees the camera as PTZ when it opens.
        ShadowNativeDevice.givePtz(PTZ_CAMERA);
        // The property applies only while LiveVideoActivity is built; the finally block clears it
        // even if setup throws, so the later Edit screen and other tests run without it.
        System.setProperty("robolectric.createActivityContexts", "true");
        LiveVideoActivity live;
        try {
            live = Robolectric.buildActivity(LiveVideoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class)
                            .putExtra("groupId", groupId).putExtra("deviceId", PTZ_CAMERA)).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        // The panel is only used after the video loading layer has gone.
        SdkTestSupport.waitFor(() -> live.findViewById(R.id.loading_video_layout).getVisibility() == View.GONE);
        live.findViewById(R.id.added_preset_icon).performClick();
        idle(1);
        // The naming dialog is looked up by its save button, so an older dialog is not mistaken
        // for it.
        live.findViewById(R.id.not_preset_add_icon).performClick();
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.save_btn) != null);
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.preset_name)).setText("Door");
        naming.findViewById(R.id.save_btn).performClick();
        // Waits until the SDK holds the new preset, not just until the dialog closes.
        SdkTestSupport.waitFor(() -> !presets().isEmpty());
        // the panel drops a tap that comes within 500 ms (of the wall clock) of its last one
        Thread.sleep(600);

        live.findViewById(R.id.edit_preset_view).performClick();
        // Robolectric only records the started intent, so the Edit screen is built from it on the
        // next line.
        Intent started = shadowOf(live).getNextStartedActivity();
        assertEquals(PresetEditActivity.class.getName(), started.getComponent().getClassName());
        PresetEditActivity edit = Robolectric.buildActivity(PresetEditActivity.class, started).setup().get();
        idle(1);
        RecyclerView list = edit.findViewById(R.id.preset_edit_recycler);
        SdkTestSupport.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void editListsThePresetRenamesAndDeletesIt() throws ReflectiveOperationException, InterruptedException {
        RecyclerView list = openEditWithDoor();
        // getBinding returns the row's binding object, so the test reads the same fields the
        // adapter fills.
        PresetEditItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Door", row.presetNameText.getText().toString());

        row.presetIcon.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_name_et)).setText("Gate");
        rename.findViewById(R.id.rename_determine_tv).performClick();
        // The row shows the new name only after the rename completes, and the camera side is
        // checked after that.
        SdkTestSupport.waitFor(() -> "Gate".equals(row.presetNameText.getText().toString()));
        assertEquals("Gate", ((PresetBean) presets().get(0)).getName());

        row.deleteIcon.performClick();
        // Confirms in the dialog that the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        // the row leaves the list once the camera has deleted the preset
        SdkTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(presets().isEmpty());
    }

    @Test
    public void lettersTypedInsideTheNameStayWhereTheyAreTyped() throws ReflectiveOperationException, InterruptedException {
        RecyclerView list = openEditWithDoor();
        PresetEditItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.presetIcon.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = rename.findViewById(R.id.edit_name_et);
        // The user puts the cursor after the "D" and types "x", then "y", as the keyboard sends them.
        field.setSelection(1);
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        // With newCursorPosition 1, the caret ends up after each inserted text: "Dx|oor", then
        // "Dxy|oor". A caret moved to the end after the first edit would give "Doorxy" instead.
        keyboard.commitText("x", 1);
        keyboard.commitText("y", 1);
        rename.findViewById(R.id.rename_determine_tv).performClick();
        // Waits for any change from "Door" first, so the next line reports the actual name if it
        // differs.
        SdkTestSupport.waitFor(() -> !"Door".equals(((PresetBean) presets().get(0)).getName()));
        assertEquals("Dxyoor", ((PresetBean) presets().get(0)).getName());
    }

    /**
     * Reads the presets straight from the SDK's device instance; the element type is not fixed, so
     * callers cast to PresetBean.
     */
    private static List<?> presets() {
        return ZJViewerSdk.getInstance().newDeviceInstance(PTZ_CAMERA).getPresetInfo().getPresetList();
    }
}
