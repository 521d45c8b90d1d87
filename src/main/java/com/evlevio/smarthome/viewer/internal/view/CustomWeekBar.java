/*
 * Week header for the haibin calendar view. It is inflated from custom_week_bar, and each child is
 * a TextView for one weekday. onWeekStartChange relabels every child for the chosen week start.
 * onDateSelected moves the selected state from the previously selected child to the child matching
 * the new date, tracked by mPreSelectedIndex.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    /**
     * Index of the child last marked selected; starts at 0 before any date is chosen.
     */
    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    /**
     * Maps child position day to an entry of cus_week_string_array. weekStart 1 uses it as is, 2
     * shifts forward by one (6 wraps to 0), and any other value shifts back by one (0 wraps to 6).
     * For example, with weekStart 2, day 3 reads entry 4.
     */
    private String getWeekString(int day, int weekStart) {
        String[] weekStringArray = getContext().getResources().getStringArray(R.array.cus_week_string_array);
        if (weekStart == 1 ) {
            return weekStringArray[day];
        } else if (weekStart == 2) {
            return weekStringArray[day == 6? 0 : day + 1];
        } else {
            return weekStringArray[day == 0 ? 6 : day -1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The old highlight is cleared first so that only one child stays selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekString(i, weekStart));
        }
    }
}
