package com.torrelia.care.viewer.push.mediapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The card a camera's GIF push opens: the alarm's text over the alarm's picture. */
@RunWith(RobolectricTestRunner.class)
public class GIFShowActivityTest {

    private static final String DEVICE = "0400000100000000";

    /** Opened as the push's notification opens it, the card shows the alarm's picture and hides its spinner. */
    @Test
    public void pushCardShowsTheAlarmPicture() {
        // The phone's storage, where the picture is downloaded to, is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, SdkTestSupport.record(results, "add"));
        SdkTestSupport.idle(1);
        EventBean event = ShadowNativeMedia.raiseCloudEvent(DEVICE, 100000, "2024-05-01 10:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GIFShowActivity.class).putExtra("push_did", DEVICE)
                .putExtra("cloudImageFileId", event.getPicFileID()).putExtra("push_create_time", event.getCreateTime());
        GIFShowActivity card = Robolectric.buildActivity(GIFShowActivity.class, intent).setup().get();
        View spinner = card.findViewById(R.id.progressBar);
        SdkTestSupport.waitFor(() -> spinner.getVisibility() == View.GONE);

        assertEquals(View.GONE, spinner.getVisibility());
        // the picture in place of the layout's placeholder
        assertTrue(((ImageView) card.findViewById(R.id.gif_view)).getDrawable() instanceof BitmapDrawable);
    }
}
