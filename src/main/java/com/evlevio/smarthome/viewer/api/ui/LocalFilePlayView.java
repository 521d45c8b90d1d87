/*
 * Adds nothing to VideoView and leaves playback to it. It repeats the three View constructors so
 * the view can be built in code or inflated from a layout XML.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a video file saved on the phone (a downloaded or recorded clip).
 */
public class LocalFilePlayView extends VideoView {

    public LocalFilePlayView(Context context) {
        super(context);
    }

    public LocalFilePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalFilePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
