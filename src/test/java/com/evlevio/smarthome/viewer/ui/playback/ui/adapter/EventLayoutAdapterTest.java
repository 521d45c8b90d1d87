/*
 * Signs in, adds one device and raises two cloud events for it, then shows EventLayoutAdapter
 * rows, built by row, in a real RecyclerView. Laying out two rows of the first event starts two
 * picture loads. Before those loads finish, the first holder is rebound to a group of both events,
 * and the test checks that the group's picture survives when the stale load for the single event
 * lands. layOut measures and lays out the list by hand so that holders exist, and picture reaches
 * each holder's event image.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.adapter;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static com.evlevio.smarthome.viewer.SdkTestSupport.waitFor;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS;
import com.evlevio.smarthome.viewer.ui.playback.data.DrawRightEventLayout;
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel;
import com.hm.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The events beside the playback time line: a row's picture is the one of what the row holds now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EventLayoutAdapterTest {

    private static final String DEVICE = "0400000100000000";

    @Test
    public void rowThatBecomesAGroupWhileItsEventPictureLoadsKeepsTheAlbumPicture() {
        // The phone's storage, where the event pictures are downloaded to, is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        // Lets the add finish before events are raised for the device.
        idle(1);
        // Both events share one type code and differ only in time, so together they can form a
        // group row.
        EventBean first = ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, "2024-05-01 10:00:00");
        EventBean second = ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, "2024-05-01 10:00:20");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // With no item animator, the new data is bound into the existing holders instead of being
        // animated into separate ones; that is what lets assertSame below find the same ImageView.
        list.setItemAnimator(null);
        // Clicks play no part in this test, so both callbacks do nothing.
        EventLayoutAdapter adapter = new EventLayoutAdapter(new OnEventItemClickListener() {
            @Override
            public void onEventListClick(@NonNull List<HourEventModel> hourEventList, int eventSize, int position) {
            }

            @Override
            public void onSingleEventClick(@NonNull EventBean eventBean, int position) {
            }
        });
        list.setAdapter(adapter);
        // Attaches the list to the activity's window before any layout runs.
        host.setContentView(list);
        // Two rows of the first event: both start loading its picture.
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(row(first), row(first))));
        layOut(list);
        ImageView regrouped = picture(list, 0);
        // Both image views are kept now, while the pictures are still loading, for the checks
        // after rebinding.
        ImageView single = picture(list, 1);
        // The second row's drawable before its picture arrives; a change from it later shows that
        // the event's picture has been delivered.
        Drawable placeholder = single.getDrawable();
        // Before the picture comes, the first row's holder is bound to the group of both events.
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(row(first, second), row(first))));
        layOut(list);
        // Same ImageView means the group was bound into the holder whose single-event load is
        // still running.
        assertSame(regrouped, picture(list, 0));
        // The drawable the group binding put in the view, which must still be there at the end.
        Drawable album = regrouped.getDrawable();

        // The second row still holds the first event, so its picture arriving means the first
        // row's earlier request for that same picture has had its chance to land.
        waitFor(() -> single.getDrawable() != placeholder);
        // One more looper pass lets any late delivery to the first row run before the check.
        idle(1);
        assertSame(album, regrouped.getDrawable());
    }

    /**
     * Builds one row at time 10:00:30 that holds the given events, their ids and one
     * HourEventModel each. Its height is fixed at 300, so two rows take 600 of the 1920-pixel list
     * and both get holders.
     */
    private static DrawRightEventLayout row(EventBean... events) {
        List<Integer> ids = new ArrayList<>();
        List<HourEventModel> rows = new ArrayList<>();
        for (EventBean e : events) {
            ids.add(e.getEventId());
            rows.add(new HourEventModel(e, -1));
        }
        DrawRightEventLayout row = new DrawRightEventLayout(new DateTimeHMS(10, 0, 30),
                new ArrayList<>(Arrays.asList(events)), ids, rows, 0f);
        row.setHeight(300);
        return row;
    }

    /**
     * Exact 1080 by 1920 specs give the list a fixed size; the layout call that follows creates
     * and binds holders for the rows that fit.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Relies on layout having made a holder for position; if there is none,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static ImageView picture(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.eventIv);
    }
}
