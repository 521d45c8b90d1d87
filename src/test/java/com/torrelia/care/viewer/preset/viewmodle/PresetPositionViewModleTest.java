/*
 * Adds presets to a camera through the SDK's PresetManager, then checks what
 * PresetPositionViewModle publishes in its companion presetList LiveData. The first test loads two
 * presets and deletes them all, checking both the published list and the SDK. The second checks
 * that loading a camera without presets clears what an earlier camera left behind.
 */
package com.torrelia.care.viewer.preset.viewmodle;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset strip of live video: the device's presets are loaded into the list the strip shows,
 * and deleting them all empties both the list and the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PresetPositionViewModleTest {

    /**
     * Camera that receives the presets.
     */
    private static final String DEVICE = "1000000300000000";
    /**
     * Second camera, which never gets a preset.
     */
    private static final String OTHER = "1000000300000004";

    @Test
    public void loadAndDeleteAllPresets() throws InterruptedException {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        sdk.newGroupInstance(sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId())
                .addDevice(DEVICE, record(results, "add"));
        idle(1);
        // PresetManager is built with the application context.
        PresetManager presets = sdk.getPresetInstance(RuntimeEnvironment.getApplication());
        // An 8x8 bitmap is the smallest snapshot addOnePreset is given here.
        Bitmap snapshot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Logs "preset:ok" or the error code into the shared results list.
        PresetManager.IAddPresetCallback onAdded = new PresetManager.IAddPresetCallback() {
            @Override
            public void onSuccess(PresetBean presetBean) {
                results.add("preset:ok");
            }

            @Override
            public void onError(int errorCode) {
                results.add("preset:" + errorCode);
            }
        };
        // Gate goes in first at index 3 with focal length 2.0; Door follows at index 4 with 1.0.
        presets.addOnePreset(DEVICE, 3, "Gate", snapshot, 2.0, false, 0, onAdded);
        presets.addOnePreset(DEVICE, 4, "Door", snapshot, 1.0, false, 0, onAdded);
        idle(1);

        PresetPositionViewModle viewModel = new PresetPositionViewModle();
        viewModel.loadPresets(DEVICE);
        // Read right after loadPresets without idling, so the list has to be published within that
        // call.
        List<PresetModel> shown = PresetPositionViewModle.Companion.getPresetList().getValue();
        assertEquals(2, shown.size());
        assertEquals("Gate", shown.get(0).getName());
        // The focal length is held as text; the double 2.0 shows as "2.0".
        assertEquals("2.0", shown.get(0).getFocalLength());
        assertEquals(DEVICE, shown.get(1).getDeviceID());

        // The delete finishes in the background and reports through record as "deleteAll:ok".
        viewModel.deleteAllPreset(record(results, "deleteAll"));
        // Polls at most 100 times, sleeping 20 ms and running the main looper each time, so it
        // gives up after roughly 2 s of sleeps.
        for (int i = 0; i < 100 && !results.contains("deleteAll:ok"); i++) {
            Thread.sleep(20);
            idle(1);
        }
        assertTrue(results.contains("deleteAll:ok"));
        assertTrue(PresetPositionViewModle.Companion.getPresetList().getValue().isEmpty());
        // After the delete the SDK returns null for the camera, not an empty list.
        assertNull(presets.getPresetList(DEVICE));
    }

    /** A camera without presets shows none, also right after a camera that has one. */
    @Test
    public void cameraWithoutPresetsShowsNoneAfterOneWithPresets() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        sdk.newGroupInstance(groupId).addDevice(OTHER, record(results, "add"));
        idle(1);
        // No callback is passed; the load below is the check.
        sdk.getPresetInstance(RuntimeEnvironment.getApplication()).addOnePreset(DEVICE, 3, "Gate",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 2.0, false, 0, null);
        idle(1);

        PresetPositionViewModle viewModel = new PresetPositionViewModle();
        viewModel.loadPresets(DEVICE);
        assertEquals(1, PresetPositionViewModle.Companion.getPresetList().getValue().size());

        // Loading OTHER must clear Gate, which belongs to DEVICE, from the shared list, and the
        // count must drop to zero as well.
        viewModel.loadPresets(OTHER);
        assertTrue(PresetPositionViewModle.Companion.getPresetList().getValue().isEmpty());
        assertEquals(0, viewModel.getPresetCount());
    }
}
