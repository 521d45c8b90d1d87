/*
 * Builds three wheel views of fixed size and wires them through TimeSelectManager with hour, AM/PM
 * and minute items. It then drags the minute wheel with synthetic touch events and checks that the
 * callback got exactly one text. The callback only collects the text it is given, so the test sees
 * each report in order.
 */
package com.torrelia.framwork.manager;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torrelia.framwork.bean.TimeSelectBean;
import com.torrelia.framwork.view.TimeSeletView.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The time picker's wheels (hour, minute and AM/PM): turning a wheel tells the callback the time
 * picked, with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSelectManagerTest {

    @Test
    public void turningTheMinuteWheelTellsThePickedTime() {
        Context context = RuntimeEnvironment.getApplication();
        // Each wheel is measured and laid out at 200 by 300 px, so the touch coordinates below
        // fall inside a sized view.
        WheelView hourWheel = laidOut(new WheelView(context));
        WheelView minuteWheel = laidOut(new WheelView(context));
        WheelView dayWheel = laidOut(new WheelView(context));
        List<String> texts = new ArrayList<>();
        // Hours run 0 to 23, the AM/PM list has an empty entry at each end, and minutes step by
        // 15; setupWheels starts at hour 20, minute 00 and AM/PM index 2, which is PM.
        new TimeSelectManager(context, hourWheel, minuteWheel, dayWheel)
                .addTimeItems(items("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
                        "15", "16", "17", "18", "19", "20", "21", "22", "23"), items("", "AM", "PM", ""),
                        items("00", "15", "30", "45"))
                .setStyle(20f, 14f, android.R.color.black, android.R.color.darker_gray, 3, false)
                .setupWheels(20, 0, 2)
                .setTimeCallback((time, text) -> texts.add(text.toString()));

        // The minute wheel dragged up by one row, from 00 to 15.
        long now = SystemClock.uptimeMillis();
        // y goes from 150, the middle of the 300 px height, to 50: a 100 px drag upward, with
        // events 50 ms apart.
        touch(minuteWheel, now, MotionEvent.ACTION_DOWN, 150);
        touch(minuteWheel, now + 50, MotionEvent.ACTION_MOVE, 50);
        touch(minuteWheel, now + 100, MotionEvent.ACTION_UP, 50);
        // Runs pending work so the wheel can settle and report the time.
        idle(1);

        // One report: hour 20 unchanged, minute index 1 giving 15, and PM kept from index 2.
        assertEquals(List.of("20:15 PM"), texts);
    }

    /**
     * Each item uses the same string as its value and as its shown text.
     */
    private static ArrayList<TimeSelectBean> items(String... values) {
        ArrayList<TimeSelectBean> list = new ArrayList<>();
        for (String value : values) {
            TimeSelectBean bean = new TimeSelectBean();
            bean.setParam0(value);
            bean.setShowParam(value);
            list.add(bean);
        }
        return list;
    }

    private static WheelView laidOut(WheelView wheel) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 300);
        return wheel;
    }

    private static void touch(WheelView wheel, long time, int action, float y) {
        // Down time and event time are equal, x stays at 100 and metaState is 0; the event comes
        // from a pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(time, time, action, 100, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }
}
