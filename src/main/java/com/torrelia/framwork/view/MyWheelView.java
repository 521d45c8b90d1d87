/*
 * Wraps a WheelView that fills the frame, and keeps a private copy of the Time list beside the
 * wheel's strings so a selection index can be turned back into its Time. The copy and the wheel's
 * rows change together only in setItems, which keeps the two in step.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torrelia.framwork.bean.Time;

import java.util.ArrayList;
import java.util.List;

/**
 * A WheelView of lamp timer durations: each row shows a Time's number, and the listener is handed
 * the Time of the row the user stopped on.
 */
public class MyWheelView extends FrameLayout {

    /**
     * onItemSelected has an empty body; a subclass overrides it to act on a selection.
     */
    public abstract static class OnWheelViewListener {
        public void onItemSelected(int position, Time item) {
        }
    }

    private final WheelView wheel;
    private List<Time> items = new ArrayList<>();

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(List<Time> list) {
        // Copies the list so that later changes to the caller's list leave the index mapping
        // unchanged; null gives an empty wheel.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        List<String> texts = new ArrayList<>();
        for (Time time : items) {
            texts.add(String.valueOf(time.getTime()));
        }
        wheel.setItems(texts);
    }

    public void setSeletion(int position) {
        wheel.setSeletion(position);
    }

    public void setSelectColor(int color) {
        wheel.setSelectColor(color);
    }

    public void setNomalColor(int color) {
        wheel.setNomalColor(color);
    }

    public void setOnWheelViewListener(final OnWheelViewListener listener) {
        if (listener == null) {
            wheel.setOnWheelViewListener(null);
            return;
        }
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Maps the wheel's current index back to the Time held in the copy made by
                // setItems.
                listener.onItemSelected(selectedIndex, items.get(wheel.getSeletedIndex()));
            }
        });
    }
}
