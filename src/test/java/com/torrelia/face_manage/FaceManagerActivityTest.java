/*
 * Tests the ways a face is added through ManualInputFaceActivity against the test SDK's AI layer.
 * The first test walks the whole path: device settings with a face package given by the shadow
 * device, then event settings, then face management and manual input. There it picks a generated
 * grey PNG from the album, refuses a blank name, saves a real one, and restarts the list to find
 * the face with its grey picture. The second test creates an AI group and a label directly through
 * the SDK, adds pictures to that label through the screen until it holds five, and checks that a
 * further add is refused. The helpers labels and samples read state back through SDK callbacks,
 * and picture writes the image that both tests pick.
 */
package com.torrelia.face_manage;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.hm.base.BaseApplication;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeDevice;
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServiceTypeID;
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Face management, opened from the camera's settings through its bought face service's event settings: from
 * the device's face list, a face is added by hand from an album picture; a blank name is refused, a real one
 * is saved, and the face shows in the list with its picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FaceManagerActivityTest {

    /**
     * Used for every SDK call and every intent extra here; the face data is read back per device.
     */
    private static final String DEVICE = "0400000100000000";

    @Test
    public void addFaceByHandAndListIt() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so the face screens find the camera permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Set on the application before the first activity is built, so the screens built
        // afterwards use this theme.
        app.setTheme(com.sqcom.shangqing.R.style.AppTheme);

        // The camera's settings list the face service bought for it among its smart services; its tile
        // opens the service's event settings, and their face row opens face management.
        ShadowNativeDevice.givePackage(DEVICE, ChargePackageTypeEnum.FACE_RECOGNITION, ServiceTypeID.FACE_SERVICE);
        // The settings screen is given both the group and the device, as the device list would
        // pass them.
        Intent settingsIntent = new Intent(app, NewDeviceSettingActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", DEVICE);
        NewDeviceSettingActivity settings = Robolectric.buildActivity(NewDeviceSettingActivity.class, settingsIntent)
                .setup().get();
        idle(1);
        RecyclerView tiles = settings.findViewById(com.sqcom.shangqing.R.id.service_list);
        // getChildAt(0) takes the first tile; the text check confirms that it is the face
        // recognition service given above.
        View tile = tiles.getChildAt(0);
        assertEquals(settings.getString(com.sqcom.shangqing.R.string.faceset_identify),
                ((TextView) tile.findViewById(com.sqcom.shangqing.R.id.event_type_tv)).getText().toString());
        tile.performClick();
        Intent eventIntent = shadowOf(settings).getNextStartedActivity();
        EventTypeSettingActivity event = Robolectric.buildActivity(EventTypeSettingActivity.class, eventIntent).setup().get();
        idle(1);
        event.findViewById(com.sqcom.shangqing.R.id.face_manage_layout).performClick();
        Intent open = shadowOf(event).getNextStartedActivity();
        assertEquals(FaceManagerActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FaceManagerActivity> list = Robolectric.buildActivity(FaceManagerActivity.class, open).setup();
        idle(1);
        FaceManagerActivity listScreen = list.get();
        // Before any face exists, the empty prompt is visible; the end of the test checks that it
        // has gone.
        assertEquals(View.VISIBLE, listScreen.findViewById(com.sqcom.shangqing.R.id.not_face_parompt).getVisibility());

        listScreen.findViewById(com.sqcom.shangqing.R.id.manual_input_tv).performClick();
        Intent addIntent = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(ManualInputFaceActivity.class.getName(), addIntent.getComponent().getClassName());

        ManualInputFaceActivity add = Robolectric.buildActivity(ManualInputFaceActivity.class, addIntent).setup().get();
        add.findViewById(com.sqcom.shangqing.R.id.album_add_btn).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the picked file's URI to the activity's onActivityResult, as if
        // the album had returned it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The upload runs on its own thread; the SDK answers on the main looper.
        EditText name = null;
        // Polls up to 100 times at 20 ms each, about two seconds in all. The name field exists
        // only once the saved face's name page shows; if it never appears, name stays null and the
        // assertion below fails with its message.
        for (int i = 0; i < 100 && name == null; i++) {
            Thread.sleep(20);
            idle(1);
            name = add.findViewById(com.sqcom.shangqing.R.id.face_name_edit);
        }
        assertTrue("the name page opens once the face is saved", name != null);
        // The upload alone has already created one label, before any name is entered.
        assertEquals(1, labels(sdk).size());

        // A blank name is refused: nothing is saved and the screen stays.
        name.setText("   ");
        add.findViewById(com.sqcom.shangqing.R.id.btn_done).performClick();
        idle(1);
        // The label created by the upload keeps an empty name, and a name of only spaces leaves it
        // that way.
        assertEquals("", labels(sdk).get(0).getFaceLabelName());
        assertFalse(add.isFinishing());

        name.setText("Alice");
        add.findViewById(com.sqcom.shangqing.R.id.btn_done).performClick();
        idle(1);
        assertEquals("Alice", labels(sdk).get(0).getFaceLabelName());
        assertTrue(add.isFinishing());
        // RESULT_OK lets the list screen know that a face was added.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Back on the list, it reloads and shows the new face.
        list.pause().stop().restart().start().resume();
        idle(1);
        RecyclerView faces = listScreen.findViewById(com.sqcom.shangqing.R.id.face_list_view);
        // Passing 0 for both specs measures UNSPECIFIED. The fixed 1000 by 1000 layout then makes
        // the RecyclerView create the row views that getChildAt(0) reads.
        faces.measure(0, 0);
        faces.layout(0, 0, 1000, 1000);
        assertEquals(1, faces.getAdapter().getItemCount());
        TextView first = faces.getChildAt(0).findViewById(com.sqcom.shangqing.R.id.photo_name);
        assertEquals("Alice", first.getText().toString());
        assertEquals(View.GONE, listScreen.findViewById(com.sqcom.shangqing.R.id.not_face_parompt).getVisibility());
        // Its picture, the grey one added, takes the place of the placeholder.
        ImageView photo = faces.getChildAt(0).findViewById(com.sqcom.shangqing.R.id.profile_photo_iv);
        // The picture arrives after the row is bound, so the test polls until the top-left pixel
        // equals the Color.GRAY that picture() painted.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == Color.GRAY);
        assertEquals(Color.GRAY, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /**
     * A picture added to an existing face joins that face and the screen returns; once the face
     * holds as many pictures as it can, the add is refused, the screen stays and the face is kept.
     */
    @Test
    public void addPictureToExistingFaceUpToItsCapacity() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // ids[0] holds the AI group ID and ids[1] the label ID; an array lets the anonymous
        // callbacks write them.
        String[] ids = new String[2];
        sdk.newAIInstance(DEVICE).createAIGroup("default", new ICreateAIGroupCallback() {
            @Override
            public void onSuccess(String groupId) {
                ids[0] = groupId;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        // ids[0] is set only inside the callback, so the group must have answered before the label
        // is created in it.
        idle(1);
        sdk.newAIInstance(DEVICE).createFaceLabel(ids[0], "Bob", 20, "", "f0", new ICreateFaceLabelCallback() {
            @Override
            public void onSuccess(String labelId) {
                ids[1] = labelId;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        idle(1);
        // The intent the face's page builds for "add a picture".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualInputFaceActivity.class)
                .putExtra("deviceId", DEVICE)
                .putExtra("intent_add_face_type", 1)
                .putExtra("intent_default_ai_group", ids[0])
                .putExtra("intent_face_labelid", ids[1]);

        ManualInputFaceActivity add = addFromAlbum(intent);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The first album add puts exactly one sample on the label.
        assertEquals(1, samples(sdk, ids).size());

        // The loop starts from the current count, which is 1, so i runs from 1 to 4 and adds "f1"
        // to "f4", bringing the label to five samples.
        for (int i = samples(sdk, ids).size(); i < 5; i++) {
            sdk.newAIInstance(DEVICE).addFaceSampleToLabel(ids[0], ids[1], "f" + i, new IAddFaceSampleCallback() {
                @Override
                public void onSuccess(String faceId) {
                }

                @Override
                public void onError(int errorCode) {
                }
            });
        }
        idle(1);
        assertEquals(5, samples(sdk, ids).size());
        // With five samples the add is refused, so addFromAlbum's loop runs all 50 rounds without
        // the screen finishing.
        ManualInputFaceActivity full = addFromAlbum(intent);
        assertFalse(full.isFinishing());
        assertEquals(5, samples(sdk, ids).size());
        // The refused add leaves the existing label and its name as they were.
        assertEquals("Bob", labels(sdk).get(0).getFaceLabelName());
    }

    /**
     * Builds the screen from the given intent, taps the album button and feeds back the grey
     * picture. It then polls up to 50 rounds of 20 ms until the screen finishes. It returns the
     * activity either way, so callers can assert success or refusal.
     */
    private static ManualInputFaceActivity addFromAlbum(Intent intent) throws Exception {
        ManualInputFaceActivity add = Robolectric.buildActivity(ManualInputFaceActivity.class, intent).setup().get();
        add.findViewById(com.sqcom.shangqing.R.id.album_add_btn).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        for (int i = 0; i < 50 && !add.isFinishing(); i++) {
            Thread.sleep(20);
            idle(1);
        }
        return add;
    }

    /**
     * Collects the samples of label ids[1] in group ids[0]. The list is filled only in the
     * callback, so idle(1) must run before it is returned; on error it stays empty.
     */
    private static List<FaceSampleBean> samples(IZJViewerSdk sdk, String[] ids) {
        List<FaceSampleBean> samples = new ArrayList<>();
        sdk.newAIInstance(DEVICE).getFaceSampleList(ids[0], ids[1], new IFaceSampleCallback() {
            @Override
            public void onSuccess(List<FaceSampleBean> list) {
                samples.addAll(list);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        idle(1);
        return samples;
    }

    /**
     * Paints a 64 by 64 ARGB bitmap grey and writes it as a PNG to face.png in the cache
     * directory, overwriting the file on each call. The grey is what the list's picture check
     * looks for.
     */
    private static File picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The face labels the SDK holds for the device, read through its AI groups. */
    private static List<FaceLabelBean> labels(IZJViewerSdk sdk) {
        List<FaceLabelBean> labels = new ArrayList<>();
        // Each group's labels are requested from inside the group-list callback. The result holds
        // only what both levels of callback have delivered by the time the single idle(1) below
        // returns.
        sdk.newAIInstance(DEVICE).getAIGroupList(new IGetAIGroupListCallback() {
            @Override
            public void onSuccess(List<AIGroupBean> groups) {
                for (AIGroupBean group : groups) {
                    sdk.newAIInstance(DEVICE).getFaceLabelList(0, 40, group.getGroupId(), new IFaceLabelCallback() {
                        @Override
                        public void onSuccess(List<FaceLabelBean> list) {
                            labels.addAll(list);
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        idle(1);
        return labels;
    }
}
