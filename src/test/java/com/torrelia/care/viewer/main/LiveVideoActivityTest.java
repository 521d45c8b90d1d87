/*
 * Opens the single-camera live screen against the SDK test support and drives it through taps,
 * long presses, touch events and configuration changes. Each test first signs in and adds one
 * camera. It then gives that camera extra abilities through ShadowNativeDevice where needed, such
 * as PTZ or a hub with accessories, and only then builds the activity through open.
 * ShadowNativeMedia and ShadowNativeCommand are read back to see what the screen asked of the
 * camera. Saved snapshots and recordings are counted as files in the storage directories. Every
 * test ends by destroying the controller and idling, so the live stream is closed before the next
 * test.
 */
package com.torrelia.care.viewer.main;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeCommand;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;

import app.common.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Live video as a tapped camera card opens it: the camera's live stream is opened through the SDK
 * and its name shown; holding the talk button sends the user's voice to the camera (the sound is
 * muted meanwhile) and letting go ends the talk; a snapshot saves the camera's frame and says so.
 * A camera that turns takes a preset from its preset panel: its frame and the name the user gives. A recording
 * started and stopped is saved; the one-tap alarm sounds the camera's buzzer and counts down; full screen turns the
 * phone to the landscape controls. A camera with a sensor hub lists the hub's accessories in its IoT tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoActivityTest {

    /**
     * This camera is used for plain live, talk, snapshot, recording, alarm, full screen and hub
     * tests.
     */
    private static final String DEVICE = "0400000100000002";
    /**
     * This camera gets PTZ from ShadowNativeDevice.givePtz before the screen opens, so the preset
     * panel applies.
     */
    private static final String PTZ_CAMERA = "0400000100000004";

    @Test
    public void liveStreamOpensAndHoldToTalkReachesTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted up front because holding the talk button sends the user's voice.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ViewerSdkHelper.init(app);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(2);
        sdk.newDeviceInstance(DEVICE).setDeviceName(app, "Porch", record(results, "rename"));
        idle(2);

        ActivityController<LiveVideoActivity> controller = open(groupId, DEVICE);
        LiveVideoActivity live = controller.get();
        // Exactly one stream must be open, and it must be this camera's.
        assertEquals(Collections.singletonList(DEVICE), ShadowNativeMedia.liveStreamDevices());
        assertEquals("Porch", ((TextView) live.findViewById(R.id.camera_name)).getText().toString());

        View talk = live.findViewById(R.id.mic_image);
        // A long press starts the talk; the progress view shown next is the sound indicator.
        talk.performLongClick();
        idle(1);
        assertTrue(ShadowNativeMedia.talking(DEVICE));
        assertEquals(View.VISIBLE, live.findViewById(R.id.sound_progress).getVisibility());
        long now = SystemClock.uptimeMillis();
        // Letting go is sent as a raw ACTION_UP touch at the view's origin, with the down and
        // event time both taken from uptimeMillis. A click alone would not represent releasing a
        // held button.
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
        assertFalse(ShadowNativeMedia.talking(DEVICE));

        // A snapshot takes the frame shown: the first one has come when the loading view goes.
        SdkTestSupport.waitFor(() -> live.findViewById(R.id.loading_video_layout).getVisibility() == View.GONE);
        File pictures = StorageUtil.getDirectory("Care/app_cache/local/picture");
        // The files already present are counted first, so saved + 1 proves exactly one new picture
        // whatever earlier tests left behind.
        int saved = pictures.list().length;
        live.findViewById(R.id.capture_imgBtn).performClick();
        idle(1);
        assertEquals(saved + 1, pictures.list().length);
        // The snapshot's prompt shows this same success string.
        assertEquals(live.getString(R.string.client_save_video_suc_tips),
                ((TextView) live.findViewById(R.id.record_capture_prompt_label)).getText().toString());

        controller.pause().stop().destroy();
        idle(2);
        // Destroying the screen must leave no live stream open.
        assertTrue(ShadowNativeMedia.liveStreamDevices().isEmpty());
    }

    @Test
    public void presetAddedFromThePanelIsListed() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        ViewerSdkHelper.init(app);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(PTZ_CAMERA, record(results, "add"));
        idle(2);
        // PTZ is given before open so the screen sees a turning camera when it loads.
        ShadowNativeDevice.givePtz(PTZ_CAMERA);
        ActivityController<LiveVideoActivity> controller = open(groupId, PTZ_CAMERA);
        LiveVideoActivity live = controller.get();
        SdkTestSupport.waitFor(() -> live.findViewById(R.id.loading_video_layout).getVisibility() == View.GONE);

        // The preset panel's add takes the frame shown and asks the preset's name.
        live.findViewById(R.id.added_preset_icon).performClick();
        idle(1);
        // The add icon inside the panel takes the frame and opens the naming dialog.
        live.findViewById(R.id.not_preset_add_icon).performClick();
        // The poll checks for the save button and not just for any dialog, because the latest
        // dialog could be a different one.
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.save_btn) != null);
        Dialog naming = ShadowDialog.getLatestDialog();
        // Save waits for a name.
        assertFalse(naming.findViewById(R.id.save_btn).isEnabled());
        ((EditText) naming.findViewById(R.id.preset_name)).setText("Door");
        assertTrue(naming.findViewById(R.id.save_btn).isEnabled());
        naming.findViewById(R.id.save_btn).performClick();

        RecyclerView list = live.findViewById(R.id.preset_img_recycler);
        // The list is filled asynchronously after saving, so the test waits for its first row.
        SdkTestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("Door", ((TextView) list.getChildAt(0).findViewById(R.id.preset_name)).getText().toString());

        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void recordingIsSaved() {
        // External storage is marked mounted before the screen opens, since the recording is
        // written to storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<LiveVideoActivity> controller = open(cameraGroup(DEVICE), DEVICE);
        LiveVideoActivity live = controller.get();
        SdkTestSupport.waitFor(() -> live.findViewById(R.id.loading_video_layout).getVisibility() == View.GONE);

        File videos = StorageUtil.getDirectory("Care/app_cache/local/video");
        // The recordings already present are counted, so the assertion below checks for exactly
        // one new file.
        int saved = videos.list().length;
        live.findViewById(R.id.record_imgBtn).performClick();
        // The idle between start and stop gives the recording some content before it is stopped.
        idle(3);
        live.findViewById(R.id.record_imgBtn).performClick();
        TextView prompt = live.findViewById(R.id.record_capture_prompt_label);
        // The save finishes asynchronously; the prompt appearing marks that it is done.
        SdkTestSupport.waitFor(() -> prompt.isShown());
        assertEquals(saved + 1, videos.list().length);
        assertEquals(live.getString(R.string.client_save_video_suc_tips), prompt.getText().toString());

        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void oneTapAlarmSoundsTheCameraAndCountsDown() {
        ActivityController<LiveVideoActivity> controller = open(cameraGroup(DEVICE), DEVICE);
        LiveVideoActivity live = controller.get();

        // This button opens the function panel whose list holds the one-tap alarm.
        live.findViewById(R.id.dunction_imgBtn).performClick();
        idle(1);
        RecyclerView functions = live.findViewById(R.id.function_list);
        // the one-tap alarm is the first function
        functions.getChildAt(0).performClick();
        idle(1);
        assertTrue(ShadowNativeCommand.alarmSounding(DEVICE));
        TextView countdown = functions.getChildAt(0).findViewById(R.id.countdown_textview);
        SdkTestSupport.waitFor(() -> countdown.isShown());
        // The countdown value is not fixed, so only its form is checked: digits followed by "s",
        // as in "10s".
        assertTrue(countdown.getText().toString().matches("\\d+s"));

        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void fullScreenTurnsToTheLandscapeControls() {
        ActivityController<LiveVideoActivity> controller = open(cameraGroup(DEVICE), DEVICE);
        LiveVideoActivity live = controller.get();

        live.findViewById(R.id.fullScreen_imgBtn).performClick();
        // The click only requests landscape; Robolectric does not rotate the screen by itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // the phone turns as asked
        RuntimeEnvironment.setQualifiers("+land");
        // The landscape qualifier and a configuration change are applied by hand so the screen
        // switches to its landscape layout.
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        idle(1);
        assertTrue(live.findViewById(R.id.relative_up).isShown());
        assertTrue(live.findViewById(R.id.landscape_record_video).isShown());
        // In landscape the top bar and landscape record control show, and the portrait bottom bar
        // is hidden.
        assertFalse(live.findViewById(R.id.bottom_ll).isShown());

        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void iotTabShowsTheHubsAccessories() {
        String groupId = cameraGroup(DEVICE);
        HubIoTBean door = new HubIoTBean();
        door.setIoTType(AIIoTTypeEnum.DOOR_SWITCH.intValue());
        door.setIoTName("Front door");
        door.setEnableFlag(true);
        door.setOpenFlag(true);
        // The hub, with one enabled and open door switch, is given before open so the screen finds
        // it on load.
        ShadowNativeDevice.giveHub(DEVICE, door);
        ActivityController<LiveVideoActivity> controller = open(groupId, DEVICE);
        LiveVideoActivity live = controller.get();

        // The IoT tab button is shown because the camera has a hub.
        assertTrue(live.findViewById(R.id.dac_imgBtn).isShown());
        live.findViewById(R.id.dac_imgBtn).performClick();
        idle(1);
        RecyclerView grid = live.findViewById(R.id.recycler_view);
        assertTrue(grid.isShown());
        // With one accessory the empty view stays hidden.
        assertFalse(live.findViewById(R.id.no_dac_view).isShown());
        View row = grid.getChildAt(0);
        assertEquals("Front door", ((TextView) row.findViewById(R.id.dacName_tv)).getText().toString());
        // The door switch type is shown with the gate sensor label.
        assertEquals(live.getString(R.string.setting_gate_sensor_label),
                ((TextView) row.findViewById(R.id.dacType_tv)).getText().toString());

        controller.pause().stop().destroy();
        idle(2);
    }

    /** Signs in and adds the camera; its group. */
    private static String cameraGroup(String deviceId) {
        ViewerSdkHelper.init(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(deviceId, record(results, "add"));
        idle(2);
        return groupId;
    }

    private static ActivityController<LiveVideoActivity> open(String groupId, String deviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", deviceId);
        // The screen reads its display, which only an activity's own (visual) context has.
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<LiveVideoActivity> controller;
        try {
            controller = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        idle(2);
        return controller;
    }
}
