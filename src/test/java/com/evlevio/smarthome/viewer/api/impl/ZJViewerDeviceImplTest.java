/*
 * Each test signs in through SdkTestSupport and drives device calls against the SDK. It checks
 * their effect on what the SDK reports, and through the shared results list it checks that every
 * callback fired once, succeeded and ran in call order. The plain Application named in Config
 * keeps the app's own application class from starting in these tests.
 */
package com.evlevio.smarthome.viewer.api.impl;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceAlarmParam;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A device joins the home's list, is renamed through the SDK and reads its new name back, lists the day's
 * recordings, then leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZJViewerDeviceImplTest {

    @Test
    public void addRenameAndRemoveDevice() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // Relies on the newly signed-in account having at least one group; the first one is used.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        IZJViewerGroup group = sdk.newGroupInstance(groupId);
        // The answer is posted to the main looper, so the device list is read only after one
        // second of it has run.
        group.addDevice("0400000100000000", record(results, "add"));
        idle(1);
        assertEquals("0400000100000000",
                sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().get(0).getDeviceId());

        // The rename gets six seconds of looper time, against one for the other calls, and the
        // name is then read back through a fresh device instance.
        sdk.newDeviceInstance("0400000100000000").setDeviceName(RuntimeEnvironment.getApplication(), "Porch",
                record(results, "rename"));
        idle(6);
        assertEquals("Porch", sdk.newDeviceInstance("0400000100000000").getDeviceInfo().getDeviceName());

        // The day's recordings: today is on the record calendar, and its list holds what was recorded since joining.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // today was formatted with Locale.US, which keeps its digits ASCII whatever the default
        // locale, so it can match the SDK's date strings.
        sdk.newRecordInstance("0400000100000000").getLocalRecordCalendar(today, new IRecordCalendarCallback() {
            @Override
            public void onSuccess(List<String> days) {
                // The list prints as "[day]", so the expected "days:[" + today + "]" means today
                // is the only day listed.
                results.add("days:" + days);
            }

            @Override
            public void onError(int errorCode) {
                results.add("days:" + errorCode);
            }
        });
        // Both record queries share the one idle below, so their entries follow each other in the
        // order their callbacks run.
        sdk.newRecordInstance("0400000100000000").getLocalRecordList(today, 1, new IRecordListCallback() {
            @Override
            public void onSuccess(List<RecordBean> records) {
                // Exactly one record is expected, and only its start time's first ten characters
                // are checked, which must equal today's yyyy-MM-dd.
                results.add("records:" + records.size() + " " + records.get(0).getStartTime().substring(0, 10));
            }

            @Override
            public void onError(int errorCode) {
                results.add("records:" + errorCode);
            }
        });
        idle(1);

        // Removed through the same group instance that added the device.
        group.removeDevice("0400000100000000", record(results, "remove"));
        idle(1);
        assertEquals(0, sdk.getGroupManagerInstance().getGroupList().get(0).getDeviceList().size());
        // The exact list proves both the order and that each callback ran once; any error code
        // would appear in place of ok.
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "rename:ok", "days:[" + today + "]",
                "records:1 " + today, "remove:ok"), results);
    }

    @Test
    public void buzzerVolumeKeepsTheOtherAlarmSettings() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // Only the add step is needed before the volume call, so the group instance is not kept.
        sdk.newGroupInstance(sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId())
                .addDevice("0400000100000000", record(results, "add"));
        idle(1);

        // Only the volume is set; the alarm parameters read after one second must show it and keep
        // the rest.
        sdk.newDeviceInstance("0400000100000000").setVolume(50, record(results, "volume"));
        idle(1);
        DeviceAlarmParam alarm = sdk.newDeviceInstance("0400000100000000").getDeviceAlarmParam();
        assertEquals(50, alarm.getVolume());
        // the siren and its 30 s stay as they were
        assertEquals("30", alarm.getDuration());
        assertEquals("b1", alarm.getFileName());
        // There are no rename or record steps here, so the list ends with the volume result.
        assertEquals(Arrays.asList("register:ok", "login:ok", "add:ok", "volume:ok"), results);
    }
}
