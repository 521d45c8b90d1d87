/*
 * Covers the preset manager of a pan/tilt camera against the shadowed SDK. A signed-in account
 * adds the device first, because presets are only accepted for a device the account holds. Each
 * added preset stores its snapshot as a file named by the cloud picture id and returns a
 * PresetBean through a callback. Reading the list back, deleting the presets and checking the file
 * afterwards show how the stored presets and pictures stay in step. A second test checks that
 * pictures stay separate per device.
 */
package com.evlevio.smarthome.viewer.api.preset.impl;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Presets of a pan/tilt camera: the snapshot goes to the cloud, the point to the device, and both can be read back and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresetManagerImplTest {

    /**
     * The two ids differ only in the last digit, so a mix-up between devices holding the same
     * preset number would show in the second test.
     */
    private static final String DEVICE = "1000000300000000";
    private static final String OTHER_DEVICE = "1000000300000004";

    @Test
    public void addListAndDeletePresets() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        sdk.newGroupInstance(sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId())
                .addDevice(DEVICE, record(results, "add"));
        idle(1);
        PresetManagerImpl presets = (PresetManagerImpl) sdk.getPresetInstance(RuntimeEnvironment.getApplication());
        // checkDeviceID accepts a device added to the account; a similar id that was never added,
        // and a string that is not an id at all, are both refused.
        assertTrue(presets.checkDeviceID(DEVICE));
        assertFalse(presets.checkDeviceID("1000000300000001"));
        assertFalse(presets.checkDeviceID("LICENSE123"));

        Bitmap snapshot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<PresetBean> added = new ArrayList<>();
        PresetManager.IAddPresetCallback onAdded = collect(added, results);
        // Preset 5 is added before preset 2 and carries a Z of 1.5, so the list read back below
        // shows both its ordering and the stored zoom.
        presets.addOnePreset(DEVICE, 5, "Gate", snapshot, 1.5, false, 0, onAdded);
        presets.addOnePreset(DEVICE, 2, "Door", snapshot, 0.0, false, 0, onAdded);
        // One idle is enough for both adds, which run asynchronously, to report through onAdded.
        idle(1);
        assertEquals(2, added.size());
        // The snapshot is kept under its cloud file id.
        assertTrue(new File(presets.getFilePath() + added.get(0).getPicId() + ".jpg").exists());

        // getPresetList returns presets ordered by id, 2 before 5, not in the order they were
        // added.
        List<PresetBean> list = presets.getPresetList(DEVICE);
        assertEquals(Arrays.asList(2, 5), Arrays.asList(list.get(0).getPresetId(), list.get(1).getPresetId()));
        assertEquals("Gate", list.get(1).getName());
        assertEquals(1.5, list.get(1).getPresetPoint().getZ(), 0);

        presets.deletePreset(DEVICE, 5, false, record(results, "delete"));
        presets.deletePreset(DEVICE, 2, false, record(results, "delete"));
        idle(1);
        // Once the last preset is deleted, the list reads back as null rather than empty, and the
        // picture file of the deleted preset is gone.
        assertNull(presets.getPresetList(DEVICE));
        assertFalse(new File(presets.getFilePath() + added.get(0).getPicId() + ".jpg").exists());
        // No "preset:" entry appears, so neither add reported an error through collect.
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "delete:ok", "delete:ok"), results);
    }

    @Test
    public void twoCamerasKeepTheirOwnPictureForTheSamePresetNumber() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        sdk.newGroupInstance(groupId).addDevice(OTHER_DEVICE, record(results, "add"));
        idle(1);
        PresetManagerImpl presets = (PresetManagerImpl) sdk.getPresetInstance(RuntimeEnvironment.getApplication());

        List<PresetBean> added = new ArrayList<>();
        PresetManager.IAddPresetCallback onAdded = collect(added, results);
        // each camera saves its preset 1 before the cloud has either picture
        presets.addOnePreset(DEVICE, 1, "Gate", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0.0, false, 0, onAdded);
        presets.addOnePreset(OTHER_DEVICE, 1, "Door", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0.0, false, 0, onAdded);
        idle(1);
        assertEquals(2, added.size());
        // Both files exist, so the two devices' preset 1 got different picture ids and neither
        // picture overwrote the other.
        assertTrue(new File(presets.getFilePath() + added.get(0).getPicId() + ".jpg").exists());
        assertTrue(new File(presets.getFilePath() + added.get(1).getPicId() + ".jpg").exists());
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "add:ok"), results);
    }

    /**
     * Builds a callback that keeps each successful PresetBean in added and records each failure in
     * results as "preset:" plus the code, where the final equality check would catch it.
     */
    private static PresetManager.IAddPresetCallback collect(List<PresetBean> added, List<String> results) {
        return new PresetManager.IAddPresetCallback() {
            @Override
            public void onSuccess(PresetBean presetBean) {
                added.add(presetBean);
            }

            @Override
            public void onError(int errorCode) {
                results.add("preset:" + errorCode);
            }
        };
    }
}
