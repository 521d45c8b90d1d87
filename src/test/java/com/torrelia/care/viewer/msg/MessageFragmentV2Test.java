/*
 * Opens MessageFragmentV2 for one camera inside a bare AppCompatActivity, then checks what it
 * lists, filters, deletes and opens, all against the SDK test doubles. openMessagesOfCamera signs
 * in, adds the camera, raises three cloud events on two days, fills the process-wide device cache
 * and attaches the fragment. Each test then taps views and checks the fragment's adapter rows, its
 * view model's date ranges, or the activities it starts. waitFor is the only way the tests wait
 * for background work, and its failure message comes from shown(). cloudEvents asks the SDK
 * directly, so cloud state is checked apart from what the fragment shows.
 */
package com.torrelia.care.viewer.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DateListAdapter;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The messages tab lists a camera's alarms day by day, as CareMainActivity opens it for a device:
 * a tapped day with no alarms shows the empty view, a type chip filters the list, and the swipe
 * menu's delete removes an alarm from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentV2Test {

    /**
     * Camera id that every test adds, passes to showDeviceMessages and uses for cloud queries.
     */
    private static final String DEVICE = "0400000100000000";
    /**
     * One day in milliseconds, 86,400,000, subtracted from the wall clock to get the earlier day
     * strings.
     */
    private static final long DAY_MS = 24L * 3600 * 1000;

    /**
     * Gives the same yyyy-MM-dd strings used both to raise events and to match header rows and
     * date-strip entries; Locale.US keeps the digits ASCII whatever the default locale is.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * JUnit builds a new instance per test, so each test works out its own day strings when it
     * starts.
     */
    private final String today = dayFormat.format(new Date());
    /**
     * Yesterday gets no events, so it is the day that exercises the empty-day path.
     */
    private final String yesterday = dayFormat.format(new Date(System.currentTimeMillis() - DAY_MS));
    private final String twoDaysAgo = dayFormat.format(new Date(System.currentTimeMillis() - 2 * DAY_MS));

    /**
     * Hosts the fragment; its activity is where the intents the fragment starts are read from.
     */
    private ActivityController<AppCompatActivity> controller;
    private MessageFragmentV2 fragment;
    /** The screens a test built: while one lives, the "messageV2" store keeps its view model for the next test. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Walks the list backwards, so the detail or choose screens a test opened are destroyed before
     * the screen that hosts the tab.
     */
    @After
    public void destroyScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).destroy();
        }
    }

    /** A signed-in user with one camera that raised alarms today and two days ago; the tab opened on it. */
    private void openMessagesOfCamera() {
        // Collects the outcomes that SdkTestSupport.record logs under labels such as "add";
        // nothing here asserts them.
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        // The camera goes into the signed-in user's first group.
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, SdkTestSupport.record(results, "add"));
        // Lets the add callback run before events are raised for the camera.
        SdkTestSupport.idle(1);
        // 09:15 is raised before 10:20, so the newest-first order checked later comes from the
        // fragment, not from the order the events were raised.
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, today + " 09:15:00");
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100000, today + " 10:20:00");
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, twoDaysAgo + " 08:05:00");
        // The device cache is shared by the whole process: an earlier test's devices go first.
        MainViewModel.Companion.getDevices().clear();
        // The refresh is not assumed done on return; the next line polls until the cache holds a
        // device.
        new MainViewModel().refreshDeviceList(false, 0);
        waitFor(() -> !MainViewModel.Companion.getDevices().isEmpty());

        // As CareMainActivity: the fragment in the content frame, then jumpToMessage(deviceId).
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.add(controller);
        fragment = new MessageFragmentV2();
        // commitNow runs the transaction at once, so the fragment's binding exists before the
        // waits read it.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Six rows are three day headers plus three alarms: today's header and its two alarms,
        // yesterday's header, and the older day's header with its one alarm.
        waitFor(() -> fragment.getMessageAdapter().getData().size() == 6);
        // Switches to the camera as the main screen does, then waits for the list to settle again
        // at the same six rows.
        fragment.showDeviceMessages(DEVICE);
        SdkTestSupport.idle(1);
        waitFor(() -> fragment.getMessageAdapter().getData().size() == 6);
    }

    @Test
    public void listsTheAlarmsOfEachDayAndAnEmptyDayShowsItsEmptyView() {
        openMessagesOfCamera();
        // Header rows carry a date and a count; alarm rows carry an EventBean.
        List<MsgEventItemBean> rows = fragment.getMessageAdapter().getData();
        // Newest day first, each day under its header with its count; yesterday has none.
        assertEquals(today, rows.get(0).getDate());
        assertEquals(2, rows.get(0).getEventCount());
        assertEquals(today + " 10:20:00", rows.get(1).getEventBean().getCreateTime());
        assertEquals(today + " 09:15:00", rows.get(2).getEventBean().getCreateTime());
        // Yesterday's header is at index 3 because today's header and its two alarms fill indexes
        // 0 to 2.
        assertEquals(yesterday, rows.get(3).getDate());
        assertEquals(0, rows.get(3).getEventCount());
        // The older day's header follows at 4, and its single alarm is at 5.
        assertEquals(twoDaysAgo, rows.get(4).getDate());
        assertEquals(1, rows.get(4).getEventCount());
        // Both views are read straight from the fragment's binding.
        assertEquals(View.VISIBLE, fragment.mBinding.eventRv.getVisibility());
        assertEquals(View.GONE, fragment.mBinding.noMessageGroup.getVisibility());

        // The user taps yesterday in the date strip: no alarms, so the empty view shows.
        tapDay(yesterday);
        assertEquals(View.VISIBLE, fragment.mBinding.noMessageGroup.getVisibility());
        // Tapping today again checks that the empty view follows the chosen day and does not stay
        // up.
        tapDay(today);
        assertEquals(View.GONE, fragment.mBinding.noMessageGroup.getVisibility());
    }

    @Test
    public void filtersByTypeAndDeletesAnAlarm() {
        openMessagesOfCamera();
        RecyclerView chips = fragment.mBinding.eventTypeRv;
        // The camera's types after "all": motion (100000), then person (100001).
        assertEquals(3, chips.getAdapter().getItemCount());

        // Person only: motion at 10:20 leaves, the day's count follows the filter.
        tapChip(chips, 2, 5);
        List<MsgEventItemBean> rows = fragment.getMessageAdapter().getData();
        assertEquals(1, rows.get(0).getEventCount());
        // Index 1 is the first alarm under today's header, which is now the 09:15 person alarm.
        assertEquals(100001, rows.get(1).getEventBean().getEventId());
        // Motion as well, then person off: the last chosen type stays; "all" clears the others.
        tapChip(chips, 1, 6);
        // Person off leaves motion only: today's header with 10:20, then two empty day headers,
        // which is four rows.
        tapChip(chips, 2, 4);
        // Tapping the only chosen type keeps it, so the count stays at four, but a new list still
        // arrives.
        tapChip(chips, 1, 4);
        // "All" brings back the full six rows.
        tapChip(chips, 0, 6);

        // Swipe menu "delete" on today's 09:15 alarm, then confirm.
        RecyclerView list = fragment.mBinding.eventRv;
        // Lays out the whole list so that position 2 has a bound view holder with its swipe menu.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Position 2 is 09:15: header at 0 and 10:20 at 1.
        SwipeMenuView menu = findMenu(list.findViewHolderForAdapterPosition(2).itemView);
        // The menu's first item opens a confirmation dialog instead of deleting straight away.
        menu.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // right_btn is the dialog's confirm button.
        dialog.findViewById(R.id.right_btn).performClick();
        // Six rows drop to five once the alarm leaves.
        waitFor(() -> fragment.getMessageAdapter().getData().size() == 5);
        rows = fragment.getMessageAdapter().getData();
        assertEquals(today + " 10:20:00", rows.get(1).getEventBean().getCreateTime());
        // Yesterday's header moves up from index 3 to 2.
        assertEquals(yesterday, rows.get(2).getDate());
        // The cloud no longer has it, and the day's range is one row shorter with the later days moved up.
        assertEquals(1, cloudEvents(today).size());
        // getAllDatePosition maps a day string to its row range: today now runs from header 0 to
        // its one alarm at 1, so yesterday starts at 2.
        assertEquals(1, fragment.mViewModel.getAllDatePosition().get(today).getEventCount());
        assertEquals(1, fragment.mViewModel.getAllDatePosition().get(today).getEndIndex());
        assertEquals(2, fragment.mViewModel.getAllDatePosition().get(yesterday).getStartIndex());
        // A day that is not in the list has no entry at all.
        assertNull(fragment.mViewModel.getAllDatePosition().get("1970-01-01"));
    }

    @Test
    public void tappingAnAlarmOpensItsDetail() {
        openMessagesOfCamera();
        // Today's 10:20 alarm, under the day's header: its content, beside the swipe menus.
        RecyclerView list = fragment.mBinding.eventRv;
        // clickRow lays out the list and taps the header at 0; this gives position 1 a view holder
        // for the next line.
        clickRow(list, 0);
        // rowContent skips the swipe-menu views and returns the row's own clickable content.
        rowContent(list.findViewHolderForAdapterPosition(1).itemView).performClick();
        // Robolectric records the intent but does not start the activity, so the detail screen is
        // built from that intent below.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MessageDetailActivityV3.class.getName(), intent.getComponent().getClassName());
        ActivityController<MessageDetailActivityV3> detailScreen = Robolectric.buildActivity(MessageDetailActivityV3.class, intent);
        screens.add(detailScreen);
        MessageDetailActivityV3 detail = detailScreen.setup().get();
        // The detail screen loads its event in the background; its time text shows that it has
        // arrived.
        waitFor(() -> detail.mBinding.eventTimeTv.getText().toString().equals(today + " 10:20:00"));
        // The day's alarms below it, the tapped one selected.
        MsgEventItemBean selected = detail.getMEventAdapter().getData().get(detail.getCurrSelectedPosition());
        assertTrue(selected.isSelected());
        assertEquals(today + " 10:20:00", selected.getEventBean().getCreateTime());
    }

    @Test
    public void anAlarmChosenInSelectIsDeletedAfterAsking() {
        openMessagesOfCamera();
        // Select starts ChooseMessageActivity, which is built by hand from the recorded intent.
        fragment.mBinding.selectMsgTv.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        ActivityController<ChooseMessageActivity> chooseScreen = Robolectric.buildActivity(ChooseMessageActivity.class, intent);
        screens.add(chooseScreen);
        ChooseMessageActivity choose = chooseScreen.setup().get();
        RecyclerView list = choose.mBinding.eventMsgRv;
        // Today's alarms, newest first, under the day's header: 10:20 is chosen and deleted.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        choose.mBinding.deleteBtn.performClick();
        // The confirmation dialog can appear after posted work runs, so the test waits until it is
        // actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        // Polls the cloud until one of today's two events is left, then checks that the survivor
        // is 09:15.
        waitFor(() -> cloudEvents(today).size() == 1);
        assertEquals(today + " 09:15:00", cloudEvents(today).get(0).getCreateTime());
    }

    /**
     * Reads a day's events from the SDK itself, leaving the fragment out of it; if the query
     * fails, onError adds nothing and the caller sees an empty list.
     */
    private List<EventBean> cloudEvents(String day) {
        List<EventBean> events = new ArrayList<>();
        com.evlevio.smarthome.viewer.api.ZJViewerSdk.getInstance().newMessageInstance(DEVICE).getCloudEventList(day,
                new com.evlevio.smarthome.viewer.callback.IEventListCallback() {
                    @Override
                    public void onSuccess(boolean isMore, List<EventBean> list) {
                        events.addAll(list);
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
        // Lets the list callback run before the collected events are returned.
        SdkTestSupport.idle(1);
        return events;
    }

    /**
     * Finds the strip position whose precise time matches the day string, without assuming the
     * strip's order, and taps it.
     */
    private void tapDay(String day) {
        RecyclerView strip = fragment.mBinding.calendarDateRv;
        DateListAdapter dates = (DateListAdapter) strip.getAdapter();
        int position = 0;
        while (!dates.getDateAt(position).getPreciseTime().equals(day)) {
            position++;
        }
        clickRow(strip, position);
    }

    /** Taps a type chip and waits for the list its filter hands over: a new one, even when the rows are the same. */
    private void tapChip(RecyclerView chips, int position, int rowCount) {
        // Keeps the first row object so the wait can tell that the list was replaced; after the
        // two four-row steps in the filter test, the size alone would not show this.
        MsgEventItemBean firstRow = fragment.getMessageAdapter().getData().get(0);
        clickRow(chips, position);
        waitFor(() -> fragment.getMessageAdapter().getData().size() == rowCount
                && fragment.getMessageAdapter().getData().get(0) != firstRow);
    }

    /** Lays the list out wide enough for the row and taps it, as a user would. */
    private void clickRow(RecyclerView rv, int position) {
        // The first pass gives the list a size so scrollToPosition can act.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        rv.scrollToPosition(position);
        // The second pass binds the target row; findViewHolderForAdapterPosition returns null for
        // a row that has not been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted before the caller checks anything.
        SdkTestSupport.idle(1);
    }

    /**
     * Depth-first search for the first view with a click listener. A SwipeMenuView subtree is
     * skipped as a whole, so menu buttons are never returned; the result is null if nothing is
     * clickable.
     */
    private static View rowContent(View view) {
        if (view instanceof SwipeMenuView) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowContent(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search; below the top view, a SwipeMenuView is only taken if it has children, so
     * an empty menu side is passed over.
     */
    private SwipeMenuView findMenu(View view) {
        if (view instanceof SwipeMenuView) {
            return (SwipeMenuView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeMenuView found = findMenu(group.getChildAt(i));
                if (found != null && found.getChildCount() > 0) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (and lets the view model's background work go on) until the condition holds. */
    private void waitFor(BooleanSupplier condition) {
        // The 20-second deadline is wall-clock time. Each loop advances the main looper by 50 ms
        // of simulated time and sleeps 20 ms of real time, so background threads can deliver
        // results.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails with the description shown()
        // builds.
        assertTrue("condition not reached; " + shown(), condition.getAsBoolean());
        assertFalse(Thread.currentThread().isInterrupted());
    }

    /** The device the tab shows and its rows: each day with its count, each alarm's time and type. */
    private String shown() {
        // fragment is still null while openMessagesOfCamera waits for the device cache.
        if (fragment == null) {
            return "the tab is not open";
        }
        StringBuilder text = new StringBuilder("device ").append(fragment.getCurrentDeviceId())
                .append(" \"").append(fragment.mBinding.deviceNameTv.getText()).append("\", rows:");
        for (MsgEventItemBean row : fragment.getMessageAdapter().getData()) {
            // Item type 0 is a header row, printed as [day: count]; other rows print the alarm's
            // time and event id.
            text.append(row.getItemType() == 0 ? " [" + row.getDate() + ": " + row.getEventCount() + "]"
                    : " " + row.getEventBean().getCreateTime() + " " + row.getEventBean().getEventId());
        }
        return text.toString();
    }
}
