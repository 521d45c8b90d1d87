/*
 * Exercises the doorbell call screen and its message list against the shadowed media layer of a
 * signed-in test session. Each test adds the doorbell to the first group, sets the app theme and
 * opens the screen with the doorbell id. Connection work finishes asynchronously, so the tests
 * poll, treating an enabled speak button as the sign of a ready call. They check answering and
 * hanging up through the talk state, and a screenshot time stored after leaving. They also check a
 * reopened call that ends up streaming, the type of a shared screenshot, and the month heading on
 * the message list.
 */
package com.torrelia.hubiotmodule.visual_doorbell;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity;

import app.util3.PrefsHelper;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A doorbell's call screen, opened from its messages: the doorbell's video comes up, a double tap
 * on the speak button answers (talk-back to the doorbell), a tap hangs up and back leaves, keeping
 * the call's last picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DoorbellVideoActivityTest {
    private static final String DOORBELL = "0400000100000006";

    @Test
    public void callIsAnsweredAndHungUp() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DOORBELL, record(results, "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        // Recording permission is granted only in this test, the only one that starts talking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellVideoActivity.class)
                .putExtra("deviceId", DOORBELL);
        DoorbellVideoActivity call = Robolectric.buildActivity(DoorbellVideoActivity.class, intent).setup().get();
        View speak = call.findViewById(R.id.speak_icon_iv);
        // Polls at most 40 times with 50 ms sleeps, about two seconds of wall time plus the idle
        // steps, until speak is enabled. The assertion below fails the test if it never becomes
        // enabled.
        for (int i = 0; i < 40 && !speak.isEnabled(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(speak.isEnabled());
        assertFalse(ShadowNativeMedia.talking(DOORBELL));

        // answer: a double tap on speak talks to the doorbell
        speak.performClick();
        speak.performClick();
        idle(1);
        assertTrue(ShadowNativeMedia.talking(DOORBELL));
        // The call reminder follows the talk state: it is visible while talking and gone after
        // hanging up.
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_reminder_tv).getVisibility());

        // hang up: a tap ends the talk, back leaves the call
        speak.performClick();
        idle(1);
        assertFalse(ShadowNativeMedia.talking(DOORBELL));
        assertEquals(View.GONE, call.findViewById(R.id.call_reminder_tv).getVisibility());
        call.findViewById(R.id.back_btn).performClick();
        assertTrue(call.isFinishing());
        // the call's last picture becomes the doorbell's thumbnail
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        // The preference key is the literal prefix joined to the device id. The same two-second
        // polling window lets the saved picture's time appear after the screen is left.
        for (int i = 0; i < 40 && TextUtils.isEmpty(prefs.getString("get_screenshot_time" + DOORBELL)); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertFalse(TextUtils.isEmpty(prefs.getString("get_screenshot_time" + DOORBELL)));
    }

    /** Left and opened again before its picture came, the call keeps the picture it then gets. */
    @Test
    public void reopenedCallKeepsItsPicture() throws Exception {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DOORBELL, record(new ArrayList<>(), "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellVideoActivity.class)
                .putExtra("deviceId", DOORBELL);
        ActivityController<DoorbellVideoActivity> controller =
                Robolectric.buildActivity(DoorbellVideoActivity.class, intent).setup();
        // the user leaves before the picture comes, and is back 5 s later
        controller.pause().stop();
        idle(5);
        controller.restart().start().resume();
        DoorbellVideoActivity call = controller.get();
        View speak = call.findViewById(R.id.speak_icon_iv);
        // the first call's frame may have come while it was away; wait for the reopened call's own
        for (int i = 0; i < 40 && !((Disposable) ReflectionHelpers.getField(call, "connectFailDisp")).isDisposed(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        assertTrue(speak.isEnabled());
        // After a further 15 idle steps, the failure view must still be gone and the doorbell must
        // be among the live streams.
        idle(15);
        assertEquals(View.GONE, call.findViewById(R.id.video_loading_link_faild).getVisibility());
        assertTrue(ShadowNativeMedia.liveStreamDevices().contains(DOORBELL));
    }

    /** A screenshot of the call, shared from its prompt, is the picture that is sent. */
    @Test
    public void screenshotIsShared() throws Exception {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DOORBELL, record(new ArrayList<>(), "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellVideoActivity.class)
                .putExtra("deviceId", DOORBELL);
        DoorbellVideoActivity call = Robolectric.buildActivity(DoorbellVideoActivity.class, intent).setup().get();
        View speak = call.findViewById(R.id.speak_icon_iv);
        for (int i = 0; i < 40 && !speak.isEnabled(); i++) {
            Thread.sleep(50);
            idle(1);
        }

        // Tapping the share icon brings up a prompt. The loop waits until the prompt's share
        // button is actually shown before clicking it.
        call.findViewById(R.id.shear_img_icon).performClick();
        View prompt = call.findViewById(R.id.share_but);
        for (int i = 0; i < 40 && !prompt.isShown(); i++) {
            Thread.sleep(50);
            idle(1);
        }
        prompt.performClick();
        // The started activity wraps the real send intent under EXTRA_INTENT, the shape
        // Intent.createChooser builds. The check is on the inner intent's type.
        Intent send = shadowOf(call).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
    }

    /** The doorbell's messages, where its calls come from, head their days with the month's name. */
    @Test
    public void messagesShowTheMonthName() {
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DOORBELL, record(new ArrayList<>(), "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellMessageActivity.class)
                .putExtra("groupId", groupId)
                .putExtra("deviceId", DOORBELL);
        DoorbellMessageActivity messages = Robolectric.buildActivity(DoorbellMessageActivity.class, intent).setup().get();
        idle(1);
        // Calendar.MONTH counts from zero: in March it is 2, which picks the third entry of
        // month_array. The array must therefore list the months from January for the heading to
        // match.
        String month = messages.getResources().getStringArray(R.array.month_array)[Calendar.getInstance().get(Calendar.MONTH)];
        assertEquals(month, ((TextView) messages.findViewById(R.id.month_in_tv)).getText().toString());
    }
}
