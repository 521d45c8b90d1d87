/*
 * Opens the hotspot message list through MineZaActionHandler, just as the direct-connect list
 * does, and checks its alarms day by day. Three cloud events are raised: two today and one two
 * days ago, leaving yesterday empty. The test captures the Intent the handler starts from a plain
 * host activity and builds MessageActivity from it. The helpers lay out each RecyclerView at a
 * fixed large size by hand, so the view holders exist before they are read or tapped.
 */
package com.torrelia.care.viewer.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mineza.MineZaActionHandler;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The message list of a camera reached through its own hotspot, as the direct-connect device list
 * opens it: the alarms on the camera for the chosen day, newest first; a day without alarms shows
 * the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageActivityTest {

    private static final String DEVICE = "0400000100000000";
    /**
     * This is a day in milliseconds, used to step back two calendar days from now for the third
     * event.
     */
    private static final long DAY_MS = 24L * 3600 * 1000;

    @Test
    public void listsTheAlarmsOfTheChosenDayAndAnEmptyDayShowsTheEmptyView() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dayFormat.format(new Date());
        String twoDaysAgo = dayFormat.format(new Date(System.currentTimeMillis() - 2 * DAY_MS));
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, SdkTestSupport.record(results, "add"));
        SdkTestSupport.idle(1);
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, today + " 09:15:00");
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100000, today + " 10:20:00");
        // No event is raised for yesterday, so the second date in the strip must show the empty
        // view.
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, twoDaysAgo + " 08:05:00");

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineZaConnectBean bean = new MineZaConnectBean();
        bean.setDeviceId(DEVICE);
        new MineZaActionHandler(host).openApMessageActivity(bean);
        // Robolectric records the started Intent instead of launching it, so it is taken from the
        // host and used to build the activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        SdkTestSupport.idle(1);

        RecyclerView list = activity.findViewById(R.id.message_listview);
        View empty = activity.findViewById(R.id.noneMessageView);
        // Only today's two alarms are listed, and the newest, 10:20, is first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10:20:00", timeOfRow(list, 0));
        assertEquals("09:15:00", timeOfRow(list, 1));
        assertEquals(View.GONE, empty.getVisibility());

        // Yesterday in the date strip: no alarms; two days ago: the one raised then.
        RecyclerView dates = activity.findViewById(R.id.date_list_rv);
        tap(dates, 1);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        tap(dates, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("08:05:00", timeOfRow(list, 0));
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static String timeOfRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns holders that have been laid out, so the
        // list is laid out before it is read.
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.message_time_tv)).getText().toString();
    }

    private static void tap(RecyclerView rv, int position) {
        layOut(rv);
        // The list is laid out again after scrolling so the holder at that position is bound
        // before it is clicked.
        rv.scrollToPosition(position);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The idle lets the reload for the chosen day run before the caller asserts.
        SdkTestSupport.idle(1);
    }

    private static void layOut(RecyclerView rv) {
        // An exact 4000 by 4000 size is used because there is no real window, and it is large
        // enough for every row used here to be laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
    }
}
