/*
 * Drives the alarm sound pages under Robolectric against the test SDK. Each policy test signs in,
 * adds one device to the first group and opens CalreVelActivity for it. It then lays out the list
 * by hand so the rows exist as children, clicks a row and then the title's next-step text. The
 * result is read back from the device's alarm policies through buzzerSound or buzzerLoopCount.
 * ShadowNativeCommand can make the device refuse policies, while ShadowDialog and ShadowToast show
 * what the page told the user. Two more tests open RecordingActivity to check the microphone
 * permission path, and that rebuilding the activity leaves a single page in content_layout.
 */
package com.torrelia.calrevel;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeCommand;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.BaseFragment;
import calrevel.RecordingFragment;

/**
 * The alarm sound settings: from the camera's alert settings, the sound's repeat count is picked
 * and saved, and the device's motion alarm policy reads it back on its buzzer; a sound picked is
 * played, pushed to the camera and saved, and the page offers to listen to it on the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CalreVelActivityTest {

    /**
     * One id serves for adding the device, for the intents' deviceID extra and for reading
     * policies back, so all of these must match.
     */
    private static final String DEVICE = "0400000100000000";

    @Test
    public void pickRepeatCountAndReadItBack() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        // Lets the add's answer arrive before the page is opened for the device.
        idle(1);

        // as the alert settings' "repeat count" row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalreVelActivity.class)
                .putExtra("deviceID", DEVICE)
                .putExtra("selectCycle", "selectCycle");
        // With the selectCycle extra, whose value is just its own key, the page is expected to
        // list 5 rows, checked below.
        CalreVelActivity screen = Robolectric.buildActivity(CalreVelActivity.class, intent).setup().get();
        idle(1);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Measured and laid out by hand at 720 by 2000 so the rows exist as children before
        // getChildAt and performClick use them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Child 2 is the third row; the test expects this pick to be saved as a loop count of 3.
        rows.getChildAt(2).performClick();
        // The page fragment sits in content_layout from the login module's resources, and its
        // title binding holds the next-step text clicked next.
        BaseFragment page = (BaseFragment) screen.getSupportFragmentManager().findFragmentById(com.torrelia.login.R.id.content_layout);
        page.titleBinding.nextStepText.performClick();
        idle(1);
        // The activity finishing shows the save path ran to its end; only then is the policy read
        // back.
        assertTrue(screen.isFinishing());

        // Read from the MOTION_ALARM policy's buzzer output, so a save into another policy would
        // give -1 here.
        assertEquals(3, buzzerLoopCount(sdk));
    }

    @Test
    public void pickSirenSaveItAndOfferToListen() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        // as the alert settings' "alarm sound" row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalreVelActivity.class)
                .putExtra("deviceID", DEVICE);
        // Without the selectCycle extra the page lists sounds, one of which is the siren row found
        // below.
        CalreVelActivity screen = Robolectric.buildActivity(CalreVelActivity.class, intent).setup().get();
        idle(1);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        // The row is found by its text and not its position; if several rows match, the last one
        // is used, and if none does, siren stays null and the click throws.
        View siren = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), screen.getString(R.string.alarm_siren))) {
                siren = rows.getChildAt(i);
            }
        }
        siren.performClick();
        BaseFragment page = (BaseFragment) screen.getSupportFragmentManager().findFragmentById(com.torrelia.login.R.id.content_layout);
        page.titleBinding.nextStepText.performClick();
        // The dialog that shows alarm_record_audition is the offer to listen on the camera; the
        // wait ends once it is showing.
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.alarm_record_audition)));
        // Checks the sound name on the first buzzer output found in any of the device's policies,
        // expected to be "b1" after the siren pick.
        assertEquals("b1", buzzerSound(sdk));
    }

    /** The camera refuses the new alarm policy: the save is reported as failed and no listening is offered. */
    @Test
    public void refusedPolicyIsReportedAndNotOfferedToListen() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalreVelActivity.class)
                .putExtra("deviceID", DEVICE);
        CalreVelActivity screen = Robolectric.buildActivity(CalreVelActivity.class, intent).setup().get();
        idle(1);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        View siren = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), screen.getString(R.string.alarm_siren))) {
                siren = rows.getChildAt(i);
            }
        }
        siren.performClick();
        BaseFragment page = (BaseFragment) screen.getSupportFragmentManager().findFragmentById(com.torrelia.login.R.id.content_layout);
        // Refusal is switched on only after the page has loaded and the row has been picked, so it
        // affects the save that follows.
        ShadowNativeCommand.refusePolicies(DEVICE);
        page.titleBinding.nextStepText.performClick();
        // Kept as a supplier so the same dialog check can serve both the wait and the final
        // assertion.
        BooleanSupplier offered = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.alarm_record_audition));
        // Waits for whichever comes first, a toast or the listening offer, so either outcome ends
        // the wait and the asserts below tell them apart.
        SdkTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || offered.getAsBoolean());
        // One more pass, so that a dialog shown just after the toast is also seen by the final
        // check.
        idle(1);

        assertEquals(screen.getString(R.string.save_faild), ShadowToast.getTextOfLatestToast());
        assertFalse(offered.getAsBoolean());
    }

    /** Holding the record button asks for the microphone; once the user allows it, recording starts. */
    @Test
    public void holdToRecordStartsOnceTheMicrophoneIsAllowed() {
        // Only sign-in is needed; no device is added for the recording page.
        SdkTestSupport.startSignedIn(new ArrayList<>());
        // as the broadcast settings' "custom speech" entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class)
                .putExtra("deviceID", DEVICE)
                .putExtra("intent_active_back", true)
                .putExtra("intent_sound_name_list", new String[0]);
        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        idle(1);
        View record = screen.findViewById(R.id.recoding);
        // A bare ACTION_DOWN at 0,0 starts the hold, which makes the page request RECORD_AUDIO
        // before recording.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(1);
        // Robolectric records the permission request instead of showing a system dialog; its code
        // and permission names are passed back below.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Granted in the shadow first, so that a permission check made inside the result callback
        // sees the permission as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // new int[1] holds a single 0, which equals PERMISSION_GRANTED, one result for the one
        // requested permission.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        idle(1);
        // The static recording flag on RecordingFragment is read directly to see that recording
        // has begun.
        assertTrue(RecordingFragment.recording);
        // ACTION_UP ends the hold that the ACTION_DOWN above started.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1);
    }

    /** Turning the phone on the recording page still shows that one page, not a second one over it. */
    @Test
    public void turningThePhoneKeepsOneRecordingPage() {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class)
                .putExtra("deviceID", DEVICE)
                .putExtra("intent_active_back", true)
                .putExtra("intent_sound_name_list", new String[0]);
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class, intent).setup();
        idle(1);
        // recreate destroys and rebuilds the activity as a rotation would, restoring saved state;
        // the child count is 1 only if the rebuilt activity does not add a page on top of the
        // restored one.
        controller.recreate();
        idle(1);
        ViewGroup content = controller.get().findViewById(R.id.content_layout);
        assertEquals(1, content.getChildCount());
    }

    /**
     * Depth-first search over view and its descendants for a TextView whose characters equal text;
     * contentEquals compares the content of any CharSequence, so styled text still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the sound name of the first buzzer output in policy order across all of the device's
     * policies, or null if there is none; unlike buzzerLoopCount, it does not filter by policy id.
     */
    private static String buzzerSound(IZJViewerSdk sdk) {
        for (AlarmPolicyBean policy : sdk.newPolicyInstance(DEVICE).getAlarmPolicyInfo()) {
            for (PolicyEventBean event : policy.getPolicyEventList()) {
                for (OutputBean output : event.getOutputList()) {
                    if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                        return output.getParamObj(BuzzerOutputParam.class).getSoundName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches only the MOTION_ALARM policy; -1 means that policy or its buzzer output was not
     * found, which the expected 3 then reports as a failure.
     */
    private static int buzzerLoopCount(IZJViewerSdk sdk) {
        for (AlarmPolicyBean policy : sdk.newPolicyInstance(DEVICE).getAlarmPolicyInfo()) {
            if (policy.getPolicyId() != DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                continue;
            }
            for (PolicyEventBean event : policy.getPolicyEventList()) {
                for (OutputBean output : event.getOutputList()) {
                    if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                        return output.getParamObj(BuzzerOutputParam.class).getLoopCnt();
                    }
                }
            }
        }
        return -1;
    }
}
