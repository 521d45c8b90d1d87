/*
 * Adds a device, then opens its date and time screen with a group id, the device id and the
 * ap_mode flag. Tapping the time zone row starts the zone list for a result. The test searches
 * that list, picks the first match and hands the list's result back to the date and time screen by
 * hand. That screen must then show the zone the device reports. Both activities are taken through
 * pause, stop and destroy at the end.
 */
package com.torrelia.care.viewer.setting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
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

/**
 * The device's date and time, opened as other settings' "Date and time" row opens it: the user picks
 * Tokyo in the time zone list, and the screen shows the zone the device then reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TimeZoneSettingActivityTest {
    private static final String DEVICE = "0400000100000000";

    @Test
    public void setsTheDeviceTimeZone() {
        // Neither result list is read later; they exist only to collect the callbacks.
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(new ArrayList<>());
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(new ArrayList<>(), "add"));
        idle(1);
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeZoneSettingActivity.class)
                .putExtra("groupId", groupId).putExtra("deviceId", DEVICE).putExtra("ap_mode", false);
        // The controller is kept so the screen can be taken down once the test is finished.
        ActivityController<TimeZoneSettingActivity> controller =
                Robolectric.buildActivity(TimeZoneSettingActivity.class, intent).setup();
        TimeZoneSettingActivity screen = controller.get();
        idle(2);

        screen.findViewById(R.id.linlayout_settimezone).performClick();
        // The row's click must start the list for a result, and that request intent is what builds
        // the list.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<TimeZoneListActivity> listController =
                Robolectric.buildActivity(TimeZoneListActivity.class, pick).setup();
        TimeZoneListActivity list = listController.get();
        ((EditText) list.findViewById(R.id.time_zone_search_et)).setText("Tokyo");
        ListView zones = list.findViewById(R.id.zoneListview);
        zones.performItemClick(null, 0, 0);
        // Activities built separately are not linked by the framework, so the list's result code
        // and intent are handed to the screen explicitly.
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The list is destroyed before idling, and the screen after its check, so that neither is
        // left running past the test.
        listController.pause().stop().destroy();
        idle(2);

        assertEquals("Tokyo", ((TextView) screen.findViewById(R.id.set_timezone)).getText().toString());
        controller.pause().stop().destroy();
    }
}
