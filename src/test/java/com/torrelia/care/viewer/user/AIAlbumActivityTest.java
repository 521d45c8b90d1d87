/*
 * Opens the AI album for one added device and checks its header name and empty state. It then
 * checks that the settings gear starts AiAlbumSetSelectActivity with the same device ID. Sign-in
 * and the device add must finish before the activity is built, because the screen is given the
 * device only through the "deviceId" extra. The controller is kept so the activity can be driven
 * through pause, stop and destroy at the end.
 */
package com.torrelia.care.viewer.user;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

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
 * A camera's AI album, opened from its settings: it names the camera, says the album has no
 * pictures yet, and its gear opens the album settings of that camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AIAlbumActivityTest {
    /**
     * The device added to the first group and passed as the "deviceId" extra; the settings intent
     * must carry this same value back.
     */
    private static final String DEVICE = "0400000100000201";

    @Test
    public void emptyAlbumOfTheCameraOpensItsSettings() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIAlbumActivity.class)
                .putExtra("deviceId", DEVICE);
        ActivityController<AIAlbumActivity> controller = Robolectric.buildActivity(AIAlbumActivity.class, intent).setup();
        AIAlbumActivity album = controller.get();
        // The name and the no-data panel are read only after idle(1), so they reflect what the
        // screen loaded for the device, not its initial layout.
        idle(1);
        assertEquals("Camera 0201", ((TextView) album.findViewById(R.id.ai_album_device_name_txt)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.ai_album_no_data_cl).getVisibility());

        album.findViewById(R.id.ai_album_set_img).performClick();
        // The gear's intent is captured rather than launched, so the check covers only its target
        // class and the device extra it carries.
        Intent settings = shadowOf(album).getNextStartedActivity();
        assertEquals(AiAlbumSetSelectActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(DEVICE, settings.getStringExtra("deviceId"));
        // Runs the activity through the rest of its lifecycle, so the test ends with the screen
        // destroyed rather than left resumed.
        controller.pause().stop().destroy();
    }
}
