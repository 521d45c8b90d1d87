// Stand-in for AndroidPicker's time wheel (com.github.gzuliyujiang.wheelpicker), which Maven Central does not
// serve: an hour wheel (0-23) and a minute wheel (0-59), each with a label after it. A turn of either wheel
// reports the time to the listener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeWheelLayout extends LinearLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final TextView hourLabelView;
    private final TextView minuteLabelView;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = new WheelView(context);
        minuteWheel = new WheelView(context);
        hourLabelView = new TextView(context);
        minuteLabelView = new TextView(context);
        hourWheel.setData(range(24), 0);
        minuteWheel.setData(range(60), 0);
        addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(hourLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(minuteLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        WheelView.OnSelectedListener changed = (wheel, position) -> {
            if (listener != null) {
                // The second is always passed as 0 because this stub has no second wheel, unlike
                // AndroidPicker's TimeWheelLayout, which also has one.
                listener.onTimeSelected(hourWheel.getCurrentPosition(), minuteWheel.getCurrentPosition(), 0);
            }
        };
        hourWheel.setOnSelectedListener(changed);
        minuteWheel.setOnSelectedListener(changed);
    }

    private static List<String> range(int count) {
        List<String> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(String.format(Locale.ROOT, "%02d", i));
        }
        return values;
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setDefaultPosition(time.getHour());
        minuteWheel.setDefaultPosition(time.getMinute());
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
