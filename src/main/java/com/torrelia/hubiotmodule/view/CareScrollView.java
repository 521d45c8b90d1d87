/*
 * setScrollBy posts scrollTo(0, y), an absolute offset with x always 0, so two calls with 300 end
 * at 300, not 600. The constructors only pass through to ScrollView.
 */
package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll view of the multiscreen video page. Its child re-lays itself out when a video is
 * zoomed and calls setScrollBy to put back the offset it saved before the layout.
 */
public class CareScrollView extends ScrollView {

    public CareScrollView(Context context) {
        super(context);
    }

    public CareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CareScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Restores the vertical offset y once the pending layout is done. */
    public void setScrollBy(final int y) {
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }
}
