/*
 * Drives the camera's message reminder screen and the screens it starts, passing results between
 * them by hand because Robolectric does not launch started activities. openReminders signs in,
 * adds the camera, initialises LitePal and sets the theme before building the screen. The first
 * test switches on the enhanced alert and checks that a newly built reminder screen shows it as
 * on. The second test binds a phone for SMS notices and checks the bound state and the link to the
 * SMS purchase screen.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder.StrongReminderSettingActivity;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.SMSBindMobileActivity;

import cn.smssdk.SMSSDK;

import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera's message reminders: the enhanced alert is opened from the reminder screen, switched on
 * as a full-screen reminder, and the reminder screen reads it back; SMS notices bind a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageRemindActivityTest {
    private static final String DEVICE = "0400000100000001";

    /**
     * Both the first and the reopened reminder screen are built from this same intent, so they
     * read the same device.
     */
    private Intent reminderIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MessageRemindActivity.class).putExtra("deviceId", DEVICE);
    }

    /**
     * get(0) requires at least one group on the signed-in account. The steps must stay in this
     * order, because the screen is built last, after the database and theme are ready.
     */
    private MessageRemindActivity openReminders() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The app's Application opens the LitePal tables the reminder screens keep their rows in.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Screens inflate with the application context, which wears the manifest's application theme.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        return Robolectric.buildActivity(MessageRemindActivity.class, reminderIntent()).setup().get();
    }

    @Test
    public void strongReminderIsSwitchedOnAndReadBack() {
        MessageRemindActivity remind = openReminders();
        // Tapping the row only records the intent; the strong reminder screen is built from it on
        // the next lines.
        remind.findViewById(R.id.allow_enhanced_alert_layout).performClick();
        Intent next = shadowOf(remind).getNextStartedActivity();
        assertEquals(StrongReminderSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<StrongReminderSettingActivity> strong = Robolectric.buildActivity(StrongReminderSettingActivity.class, next).setup();
        // The switch is turned on before the full-screen option is picked.
        strong.get().findViewById(R.id.strong_reminder_switch).performClick();
        strong.get().findViewById(R.id.full_screen_remind_radio).performClick();
        // The result is read after finish(); the screen must report code 500 with iot_open_flag
        // true.
        strong.get().finish();
        assertEquals(500, shadowOf(strong.get()).getResultCode());
        assertTrue(shadowOf(strong.get()).getResultIntent().getBooleanExtra("iot_open_flag", false));

        // A new instance is built rather than sending the result back, so the "on" status must
        // come from state the strong reminder screen saved, not from the returned intent.
        MessageRemindActivity again = Robolectric.buildActivity(MessageRemindActivity.class, reminderIntent()).setup().get();
        TextView status = again.findViewById(R.id.allow_enhanced_alert_status);
        assertEquals(again.getString(R.string.setting_switch_status_on), status.getText().toString());
    }

    /** SMS notices: the switch asks to bind a phone, bound with the code the SMS SDK texted; then the count's Open. */
    @Test
    public void smsSwitchBindsAPhone() {
        MessageRemindActivity remind = openReminders();
        SwitchCompat sms = remind.findViewById(R.id.sms_notification_switch);
        // Turning the switch on first shows a dialog; its right button starts the bind screen for
        // a result.
        sms.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        Intent toBind = shadowOf(remind).getNextStartedActivityForResult().intent;

        SMSBindMobileActivity bind = Robolectric.buildActivity(SMSBindMobileActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.phone_number_edit)).setText("5550100");
        bind.findViewById(R.id.send_verify_code).performClick();
        ((EditText) bind.findViewById(R.id.verify_code_edit)).setText(SMSSDK.getIssuedCode("5550100"));
        bind.findViewById(R.id.confirm_btn).performClick();
        // Blocks until the bind screen finishes, so its result code and intent are set before they
        // are forwarded.
        SdkTestSupport.waitFor(bind::isFinishing);
        // Forwards the bind screen's own result code and intent to the reminder screen, which then
        // updates its switch and the number it shows.
        shadowOf(remind).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        assertTrue(sms.isChecked());
        assertEquals("5550100", ((TextView) remind.findViewById(R.id.bind_phone_num_result)).getText().toString());
        assertTrue(remind.findViewById(R.id.goto_open_sms).isShown());
        remind.findViewById(R.id.goto_open_sms).performClick();
        // The purchase screen is compared by class name as a string; the class itself is never
        // imported or built here.
        assertEquals("com.torrelia.care.viewer.user.SMSBuyActivity",
                shadowOf(remind).getNextStartedActivity().getComponent().getClassName());
    }
}
