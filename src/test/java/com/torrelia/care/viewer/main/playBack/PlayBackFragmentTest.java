/*
 * Hosts the playback fragment in a bare FragmentActivity and drives it through the shared
 * MainViewModel. The test signs in, adds and renames one camera, and raises one cloud event
 * earlier today with a ten-second clip. It then attaches the fragment and dispatches the
 * device-list refresh. Because several answers arrive off the main thread, the test polls with
 * sleeps and idles, up to 50 times 100 ms, before each check. The controller field lets close
 * destroy the host even when an assertion fails.
 */
package com.torrelia.care.viewer.main.playBack;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.main.model.DeviceListCommand;
import com.torrelia.care.viewer.main.model.MainViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The playback tab: the home's devices come as tabs, the first is taken, and its SD card
 * recordings of today fill the time line (no empty page), with the alarm it raised today beside it;
 * the filter bar offers the kinds of event the camera detects, and a kind unpicked leaves the time line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayBackFragmentTest {

    private static final String DEVICE = "0400000100000000";
    /**
     * This is kept in a field so the After method can destroy it whether or not the test passed.
     */
    private ActivityController<FragmentActivity> controller;

    @Test
    public void playbackTabShowsTodaysRecordingsOfTheFirstDeviceAndFiltersThem() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        sdk.newDeviceInstance(DEVICE).setDeviceName(RuntimeEnvironment.getApplication(), "Porch", record(results, "rename"));
        // The longer idle lets both the add and rename callbacks arrive before the event is
        // raised.
        idle(6);
        // The camera raised an alarm ten minutes ago (at midnight, early in the day), its clip ten seconds.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long raised = SdkTestSupport.earlierToday(600_000L);
        // raiseCloudEvent returns the raised event, so its end time is set to ten seconds after
        // the start.
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, time.format(new Date(raised)))
                .setEndTime(time.format(new Date(raised + 10_000L)));

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        PlayBackFragment tab = new PlayBackFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the refresh is
        // dispatched.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The device tab asks the shared model for the list, as the home tab does on opening.
        new ViewModelProvider(host).get(MainViewModel.class).dispatchAction(DeviceListCommand.RefreshDeviceList.INSTANCE);
        // The test polls for up to 5 seconds until the shared list has the device, since the
        // refresh answers asynchronously.
        for (int i = 0; i < 50 && MainViewModel.Companion.getDevices().isEmpty(); i++) {
            Thread.sleep(100);
        }
        idle(2);

        View root = tab.requireView();
        // With a device present, the no-devices group must be hidden.
        assertEquals(View.GONE, root.findViewById(com.sqcom.shangqing.R.id.noDevicesGroup).getVisibility());
        TextView title = root.findViewById(com.sqcom.shangqing.R.id.deviceIndicator).findViewById(com.sqcom.shangqing.R.id.deviceNameTv);
        assertEquals("Porch", title.getText().toString());
        View emptyPage = root.findViewById(com.sqcom.shangqing.R.id.emptyPageLayout);
        // The day is asked for off the main thread; its answer comes back on the main looper.
        for (int i = 0; i < 50 && emptyPage.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(View.GONE, emptyPage.getVisibility());
        RecyclerView events = root.findViewById(com.sqcom.shangqing.R.id.eventLayoutRV);
        // The one event raised earlier today is the only item on the time line.
        assertEquals(1, events.getAdapter().getItemCount());
        assertTrue(results.contains("add:ok"));
        // The filter bar offers the kinds the camera detects; Person detected unpicked takes the alarm off the time line.
        RecyclerView kinds = root.findViewById(com.sqcom.shangqing.R.id.filterEventTypeRv);
        // The filter bar offers two kinds, and the second row is the one tested below.
        assertEquals(2, kinds.getAdapter().getItemCount());
        View person = kinds.getChildAt(1);
        assertEquals("Person detected", ((TextView) person.findViewById(com.sqcom.shangqing.R.id.eventTypeNameTv)).getText().toString());
        person.performClick();
        // Unpicking refilters asynchronously, so the test polls until the time line is empty.
        for (int i = 0; i < 50 && events.getAdapter().getItemCount() != 0; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(0, events.getAdapter().getItemCount());
    }

    /** Closing the tab, failed or not, stops its player and leaves no later test's devices to it. */
    @After
    public void close() {
        // The controller is null when the test failed before building the host, and then there is
        // nothing to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
}
