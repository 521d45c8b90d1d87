/*
 * Keeps a day of recordings and events in lists that the inner AxisView paints, and turns times
 * into scroll positions and back at scaleValue pixels per hour. layoutDay sets the scale marks and
 * the content height; initTimeLineView and reload call it, and onSizeChanged calls it again when
 * the height changes. Touch events tell the scroll listener when a drag starts, onScrollChanged
 * reports the indicator time on every move, and stopCheck polls until the scroll is still before
 * reporting the rest position. locateCurTime and picture clicks scroll to a time and ask the play
 * listener to play it. downloadOffset shifts every read position while a download range is picked.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The vertical timeline of one day that TimeLineView fills: the latest time (24:00) at the top and
 * midnight at the bottom, scaleValue pixels per hour. A scroll position is the time that sits on the
 * indicator line, indicateLine pixels below the top of the view; getPositionByTime gives the scroll
 * position of a time and the pictures TimeLineView adds to container sit at that position plus
 * indicateLine. Recordings are drawn as bars and events as marks beside the hour scale.
 */
public abstract class BaseTimeLineView extends ScrollView {
    /**
     * Seconds in a day; scroll position 0 is this second, 24:00.
     */
    private static final int DAY_SECONDS = 86400;
    /**
     * Pause between checks of whether the scroll has stopped moving.
     */
    private static final long STOP_CHECK_MS = 100;

    /** Day shown, yyyy-MM-dd. */
    public String currentDay;
    /** Top end of the day, "yyyy-MM-dd 24:00:00". */
    public String latestTime;
    /** Zoom step 1..3 and its pixels per hour. */
    public int scale = 1;
    /**
     * Set to 240dp in the constructor, so the day is 24 × 240dp tall.
     */
    public int scaleValue;
    /** Distance of the indicator line from the top of the view. */
    public int indicateLine;
    public int picWidth;
    public int picHeight;
    public int facePicHeight;
    public int picLeftMargin;
    /** Gap between two pictures, and between a picture and its indicator. */
    public int picDis;
    public int picIndicDis;
    /** A recording starting within this many milliseconds after a time is played from its start. */
    public long adsorbDist = 30 * 1000L;
    /** Scroll positions of the hour marks, and of 24:00 (top) and 00:00 (bottom). */
    public Map<Integer, String> scalePosMap = new LinkedHashMap<>();
    /**
     * topPos is always 0 and bottomPos is 24 × scaleValue: the positions of 24:00 and 00:00.
     */
    public int topPos;
    public int bottomPos;
    /** True while the user's finger is on the timeline. */
    public boolean isTouch;
    /** The newest event of the previous picture pass. */
    public EventBean beforeLastEvent;
    /** Holds the scale, the bars and marks, and the pictures TimeLineView adds. */
    public FrameLayout container;

    private final AxisView axisView;
    private final List<RecordBean> videoList = new ArrayList<>();
    private final List<EventBean> eventList = new ArrayList<>();
    /**
     * Replaced by a copy in showFilterView, so the caller's list is not held.
     */
    private List<EventFilterBean> filterList = new ArrayList<>();
    private OnScrollListener onScrollListener;
    private PlayTimeLineListener playTimeLineListener;
    private boolean downloading;
    /**
     * 0 unless setDownloading turned download on; scroll y plus this is the position read at the
     * indicator.
     */
    private int downloadOffset;
    /**
     * -1 makes the first stopCheck after a release always wait one more round.
     */
    private int lastCheckedScrollY = -1;
    /**
     * Keeps onScrollStart to one call per drag: set on the first touch, cleared by stopCheck.
     */
    private boolean scrolling;

    public interface OnScrollListener {
        void onScrollStart();

        /** The timeline came to rest; time is on the indicator and position is the scroll position. */
        void onScrollStop(String time, int position);

        /** time is on the indicator; timeStamp is its second of the day. */
        void onScroll(String time, int timeStamp);
    }

    public interface PlayTimeLineListener {
        /** Play from this time; an empty time means there is no recording to play there. */
        void onPlayTimeLine(String playTimeLine);
    }

    public BaseTimeLineView(Context context) {
        this(context, null);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        scaleValue = dp(240);
        indicateLine = dp(60);
        picWidth = dp(80);
        picHeight = dp(45);
        facePicHeight = dp(45);
        picLeftMargin = dp(96);
        picDis = dp(4);
        picIndicDis = dp(6);
        container = new FrameLayout(context);
        axisView = new AxisView(context);
        container.addView(axisView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The content height comes from layoutDay; until then the container wraps the empty scale.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty currentDay makes secondOfTime skip its day check.
        currentDay = "";
        latestTime = "";
    }

    private int dp(float value) {
        // Truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    /**
     * Clears the pictures and marks of an earlier day and lays the scale out for currentDay (back in
     * the scroll view after TimeLineView.release took it out).
     */
    public void initTimeLineView() {
        beforeLastEvent = null;
        // Checked so the container is not added a second time.
        if (container.getParent() == null) {
            addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.removeAllViews();
        // removeAllViews took the scale view out too, so it goes back first, under the pictures.
        container.addView(axisView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoList.clear();
        eventList.clear();
        layoutDay();
        // Posted so it runs after layout gives the container its height; topPos puts 24:00 on the
        // indicator.
        post(() -> scrollTo(0, topPos));
    }

    /**
     * Lays the scale out again after scaleValue changed (zoomIn says which way); the pictures are
     * added again by the caller.
     */
    public void reload(boolean zoomIn) {
        // Runs backwards, so removing a child does not move the children still to visit.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child != axisView) {
                container.removeViewAt(i);
            }
        }
        beforeLastEvent = null;
        layoutDay();
    }

    private void layoutDay() {
        scalePosMap.clear();
        // One mark an hour at scale 1, every 30 minutes at 2, every 15 at 3; e.g. scale 2 gives 49
        // marks, 24:00 down to 00:00.
        int step = scale >= 3 ? 900 : (scale == 2 ? 1800 : 3600);
        for (int sec = DAY_SECONDS; sec >= 0; sec -= step) {
            // LinkedHashMap keeps the marks in this top-to-bottom order for drawing.
            scalePosMap.put(positionOfSecond(sec), formatSecond(sec));
        }
        topPos = positionOfSecond(DAY_SECONDS);
        bottomPos = positionOfSecond(0);
        // The extra beyond 24 hours lets 00:00 scroll up to the indicator: with scaleValue 720, a
        // view 1500 high and indicateLine 180, the content is 17280 + 1500 = 18780 high, so the
        // greatest scroll is 17280, which is bottomPos.
        int height = 24 * scaleValue + Math.max(getHeight(), indicateLine * 2);
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            container.setLayoutParams(lp);
        }
        // The minimum height holds even when the container has no layout params.
        container.setMinimumHeight(height);
        // The scroll view measures its content unbounded, where a match_parent child gets no
        // height of its own: the scale takes the day's height too.
        axisView.setMinimumHeight(height);
        axisView.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height matters because layoutDay adds the view height; posting sets the new params
        // outside the running layout pass.
        if (h != oldh) {
            post(this::layoutDay);
        }
    }

    private int positionOfSecond(int second) {
        // The long keeps the product from overflowing; e.g. 12:00 (43200) at 720 pixels per hour
        // gives 12 × 720 = 8640.
        return (int) ((long) (DAY_SECONDS - second) * scaleValue / 3600);
    }

    private int secondOfPosition(int position) {
        // Inverse of positionOfSecond, clamped to the day: 8640 at 720 gives 86400 - 43200 =
        // 43200. Math.max(1, …) avoids dividing by zero when scaleValue is 0.
        long second = DAY_SECONDS - (long) position * 3600 / Math.max(1, scaleValue);
        return (int) Math.max(0, Math.min(DAY_SECONDS, second));
    }

    private static String formatSecond(int second) {
        // 86400 formats as 24:00:00.
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }

    /** Second of the day of "yyyy-MM-dd HH:mm:ss"; other days clamp to 0 or 86400. */
    private int secondOfTime(String time) {
        if (time == null || time.length() < 19) {
            return 0;
        }
        // Fixed positions: the day in 0-10, hours in 11-13, minutes in 14-16, seconds in 17-19.
        String day = time.substring(0, 10);
        if (currentDay != null && !currentDay.isEmpty() && !day.equals(currentDay)) {
            // Days in the same format order as strings, so a later day clamps to the top and an
            // earlier one to the bottom.
            return day.compareTo(currentDay) > 0 ? DAY_SECONDS : 0;
        }
        try {
            int h = Integer.parseInt(time.substring(11, 13));
            int m = Integer.parseInt(time.substring(14, 16));
            int s = Integer.parseInt(time.substring(17, 19));
            // Example: 13:05:30 gives 47130; 24:00:00 gives 86400, the cap.
            return Math.min(DAY_SECONDS, h * 3600 + m * 60 + s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Time on the indicator at a scroll position; the top end reads as latestTime. */
    public String getTimeByPosition(int position) {
        int second = secondOfPosition(position);
        if (second >= DAY_SECONDS) {
            return latestTime;
        }
        return currentDay + " " + formatSecond(second);
    }

    /**
     * The scroll position at which time sits on the indicator line; no time (an event without one) has
     * none, 0, as TimeLineView's face check reads it.
     */
    public float getPositionByTime(String time) {
        if (time == null) {
            return 0;
        }
        // Same as positionOfSecond, but keeps the fraction of a pixel.
        return (float) ((double) (DAY_SECONDS - secondOfTime(time)) * scaleValue / 3600d);
    }

    /** Puts time on the indicator and plays from there (nothing when no recording holds it). */
    public void locateCurTime(String time) {
        // Taking off downloadOffset puts the time under the lowered indicator while a range is
        // picked.
        final int pos = (int) getPositionByTime(time) - downloadOffset;
        post(() -> {
            // The play request follows the scroll in the same posted step, so it always runs after
            // it.
            scrollTo(0, pos);
            if (playTimeLineListener != null) {
                playTimeLineListener.onPlayTimeLine(hasRecordAt(time) ? time : "");
            }
        });
    }

    /** Scrolls to time as a fling would, and comes to rest there. */
    public void smoothScroll(String time) {
        int pos = (int) getPositionByTime(time);
        smoothScrollTo(0, pos - downloadOffset);
        // Cancels a pending rest check so it cannot report a different time after this one.
        removeCallbacks(stopCheck);
        postDelayed(() -> {
            // pos is the time's position without the offset, the same value stopCheck reports once
            // the view rests there.
            if (onScrollListener != null) {
                onScrollListener.onScrollStop(time, pos);
            }
        }, STOP_CHECK_MS);
    }

    /**
     * While a download range is picked the indicator sits offset pixels lower, so the time under it
     * is read offset pixels further down.
     */
    public void setDownloading(boolean downloading, int offset) {
        this.downloading = downloading;
        // Cleared when download ends, so positions are read straight again.
        this.downloadOffset = downloading ? offset : 0;
    }

    /** Recordings of the day, drawn as bars beside the scale. */
    public void setTimeLineVideoData(List<RecordBean> list) {
        videoList.clear();
        // A null list clears the bars.
        if (list != null) {
            videoList.addAll(list);
        }
        axisView.invalidate();
    }

    /** Events of the day, drawn as marks beside the scale. */
    public void setTimeLineEventData(List<EventBean> list) {
        eventList.clear();
        if (list != null) {
            eventList.addAll(list);
        }
        axisView.invalidate();
    }

    /** Event types picked in the filter; only their marks are drawn (all when none is picked). */
    public void showFilterView(List<EventFilterBean> list) {
        filterList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        axisView.invalidate();
    }

    /**
     * Marks of the events the filter keeps, coloured as their filter entries.
     */
    protected void drawFilterView(List<EventBean> events, int scale, List<EventFilterBean> filters) {
        // The marks come from the events given to setTimeLineEventData; this hands filters to
        // showFilterView.
        showFilterView(filters);
    }

    /**
     * The day's recordings from list, in time order, with overlapping and touching ones joined and
     * each cut to the day.
     */
    protected List<RecordBean> mergeTimeLineList(String day, List<RecordBean> list) {
        List<RecordBean> sorted = new ArrayList<>();
        if (list == null) {
            return sorted;
        }
        for (RecordBean bean : list) {
            if (bean != null && bean.getStartTime() != null && bean.getEndTime() != null) {
                sorted.add(bean);
            }
        }
        // All times share one fixed format, so string order is time order.
        Collections.sort(sorted, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        String dayStart = day + " 00:00:00";
        String dayEnd = day + " 24:00:00";
        List<RecordBean> merged = new ArrayList<>();
        RecordBean current = null;
        for (RecordBean bean : sorted) {
            // Clipped to the day: a recording from 23:50 the day before to 00:10 becomes 00:00 to
            // 00:10.
            String start = bean.getStartTime().compareTo(dayStart) < 0 ? dayStart : bean.getStartTime();
            String end = bean.getEndTime().compareTo(dayEnd) > 0 ? dayEnd : bean.getEndTime();
            // Dropped when no part of it falls in the day.
            if (end.compareTo(dayStart) <= 0 || start.compareTo(dayEnd) >= 0) {
                continue;
            }
            // Overlapping or touching spans join: 10:00–10:05 and 10:05–10:20 become 10:00–10:20.
            if (current != null && start.compareTo(current.getEndTime()) <= 0) {
                if (end.compareTo(current.getEndTime()) > 0) {
                    current.setEndTime(end);
                }
                continue;
            }
            // New beans hold the merged spans, so the caller's beans keep their times.
            current = new RecordBean();
            current.setStartTime(start);
            current.setEndTime(end);
            merged.add(current);
        }
        for (RecordBean bean : merged) {
            // Seconds from start to end; e.g. 10:00–10:20 gives 1200.
            bean.setDuration(secondOfTime(bean.getEndTime()) - secondOfTime(bean.getStartTime()));
        }
        return merged;
    }

    /** The events of list created on day. */
    protected List<EventBean> mergeTimeEventList(String day, List<EventBean> list) {
        List<EventBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (EventBean bean : list) {
            // A prefix test, so day must be written as in createTime.
            if (bean != null && bean.getCreateTime() != null && bean.getCreateTime().startsWith(day)) {
                result.add(bean);
            }
        }
        return result;
    }

    /** A short line from the scale to the picture placed at currPos. */
    public void setAlarmPicIndicate(int currPos) {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#3978FB"));
        // Runs from 56dp across to picLeftMargin, 40dp with the constructor values, and is at
        // least 1px wide and high.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(1, picLeftMargin - dp(56)), Math.max(1, dp(1)));
        // In container coordinates: a scroll position plus indicateLine.
        lp.topMargin = currPos + indicateLine;
        lp.setMarginStart(dp(56));
        container.addView(line, lp);
    }

    /** A click on an event picture moves the indicator to its time and plays from there. */
    public void setAlarmPicClickListener(HMRoundedImageView imageView, String time) {
        imageView.setOnClickListener(v -> {
            // Scrolls at once; when a play listener is set, it is called in place of onScrollStop.
            int pos = (int) getPositionByTime(time);
            scrollTo(0, pos - downloadOffset);
            if (playTimeLineListener != null) {
                playTimeLineListener.onPlayTimeLine(hasRecordAt(time) ? time : "");
            } else if (onScrollListener != null) {
                onScrollListener.onScrollStop(time, pos);
            }
        });
    }

    private boolean hasRecordAt(String time) {
        for (RecordBean bean : videoList) {
            // Start is inclusive and end exclusive; the string compare needs the same format.
            if (time.compareTo(bean.getStartTime()) >= 0 && time.compareTo(bean.getEndTime()) < 0) {
                return true;
            }
        }
        return false;
    }

    /** Hangs the indicator line on the timeline at time, so it scrolls with the day. */
    public void addIndicateLine(LinearLayout line, String time) {
        // Taken from its old parent first, since a view that has a parent cannot be added again.
        if (line.getParent() instanceof ViewGroup) {
            ((ViewGroup) line.getParent()).removeView(line);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) getPositionByTime(time) + indicateLine;
        container.addView(line, lp);
    }

    public void removeIndicateLine(LinearLayout line) {
        container.removeView(line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                // A new touch cancels the rest check left by the last release.
                removeCallbacks(stopCheck);
                if (!scrolling) {
                    scrolling = true;
                    if (onScrollListener != null) {
                        onScrollListener.onScrollStart();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Polling starts after release and repeats every 100ms until two checks read the
                // same scroll y, so a stop is found at least 200ms after release.
                lastCheckedScrollY = -1;
                removeCallbacks(stopCheck);
                postDelayed(stopCheck, STOP_CHECK_MS);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Ends a drag once the fling has come to rest. */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastCheckedScrollY) {
                lastCheckedScrollY = y;
                postDelayed(this, STOP_CHECK_MS);
                return;
            }
            isTouch = false;
            scrolling = false;
            if (onScrollListener != null) {
                // Position and time at the indicator, download offset included.
                int position = y + downloadOffset;
                onScrollListener.onScrollStop(getTimeByPosition(position), position);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires for drags, flings and programmatic scrolls alike.
        if (onScrollListener != null && t != oldt) {
            int position = t + downloadOffset;
            onScrollListener.onScroll(getTimeByPosition(position), secondOfPosition(position));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the polling once the view leaves the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    /** Draws the hour scale, the recording bars and the event marks. */
    private final class AxisView extends View {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint recordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        AxisView(Context context) {
            super(context);
            linePaint.setColor(Color.parseColor("#CCCCCC"));
            linePaint.setStrokeWidth(Math.max(1, dp(1)));
            textPaint.setColor(Color.parseColor("#999999"));
            textPaint.setTextSize(dp(11));
            recordPaint.setColor(Color.parseColor("#663978FB"));
            eventPaint.setColor(Color.parseColor("#FF9F1A"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The scale line is at 48dp; bars run 2dp to 10dp right of it, and event dots sit 4dp
            // beyond the bars.
            int axisX = dp(48);
            int barLeft = axisX + dp(2);
            int barRight = axisX + dp(10);
            for (RecordBean bean : videoList) {
                // The later end sits higher, so a bar runs from its end down to its start, and is
                // at least 1px tall.
                float top = getPositionByTime(bean.getEndTime()) + indicateLine;
                float bottom = getPositionByTime(bean.getStartTime()) + indicateLine;
                canvas.drawRect(barLeft, top, barRight, Math.max(bottom, top + 1), recordPaint);
            }
            for (EventBean bean : eventList) {
                if (!isShown(bean)) {
                    continue;
                }
                float y = getPositionByTime(bean.getCreateTime()) + indicateLine;
                canvas.drawCircle(barRight + dp(4), y, dp(2), eventPaint);
            }
            // From 24:00 at the top to 00:00 at the bottom.
            canvas.drawLine(axisX, indicateLine, axisX, indicateLine + 24f * scaleValue, linePaint);
            for (Map.Entry<Integer, String> entry : scalePosMap.entrySet()) {
                float y = entry.getKey() + indicateLine;
                canvas.drawLine(axisX - dp(6), y, axisX, y, linePaint);
                // Labels show hours and minutes only.
                String label = entry.getValue().substring(0, 5);
                canvas.drawText(label, dp(8), y + dp(4), textPaint);
            }
        }

        private boolean isShown(EventBean bean) {
            // An event with no time is never drawn.
            if (bean.getCreateTime() == null) {
                return false;
            }
            if (filterList.isEmpty()) {
                return true;
            }
            // With filters but none checked, every event shows; otherwise only the checked types
            // show.
            boolean anyChecked = false;
            for (EventFilterBean filter : filterList) {
                if (filter.isChecked()) {
                    anyChecked = true;
                    if (filter.getEventId() == bean.getEventId()) {
                        return true;
                    }
                }
            }
            return !anyChecked;
        }
    }
}
