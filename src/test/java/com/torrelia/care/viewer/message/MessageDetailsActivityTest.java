/*
 * Checks that an alarm details screen closed before its cloud picture is decoded does not go on to
 * play it. The test adds a camera to the first group and raises a cloud event for it through
 * ShadowNativeMedia. It then routes RxJava's computation scheduler to a TestScheduler, so decoding
 * runs only when triggerActions is called after the screen is destroyed.
 */
package com.torrelia.care.viewer.message;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Environment;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** An alarm's details: its cloud picture is played frame by frame while the screen is open. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {

    private static final String DEVICE = "0400000100000000";

    @After
    public void resetSchedulers() {
        // Putting back the default scheduler handlers stops the TestScheduler set below from
        // reaching later tests, where decode work would otherwise never run.
        RxJavaPlugins.reset();
    }

    /** Left before its picture has come, the screen plays nothing when it comes. */
    @Test
    public void pictureThatComesAfterTheScreenIsLeftIsNotPlayed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, SdkTestSupport.record(results, "add"));
        SdkTestSupport.idle(1);
        // The cloud event carries the picture file id and creation time that the intent extras
        // pass to the screen.
        EventBean event = ShadowNativeMedia.raiseCloudEvent(DEVICE, 100000, "2024-05-01 10:00:00");
        // the downloaded picture is decoded when the test says, here after the screen is left
        TestScheduler decoder = new TestScheduler();
        // Any work sent to the computation scheduler from here on waits in the decoder until
        // triggerActions is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> decoder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("intent_event_bean", event)
                .putExtra("image_name", event.getPicFileID()).putExtra("image_time", event.getCreateTime());
        ActivityController<MessageDetailsActivity> screen = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup();
        SdkTestSupport.idle(1);
        // The screen runs through the whole teardown before the decode is released, so the decode
        // finishes after the screen is gone.
        screen.pause().stop().destroy();
        // This runs the held decode, and the two idle steps let anything it posts to the main
        // looper run.
        decoder.triggerActions();
        SdkTestSupport.idle(2);

        // After the late decode, no message with what 1000 may be left queued on the destroyed
        // screen's handler.
        assertFalse(screen.get().handler.hasMessages(1000));
    }
}
