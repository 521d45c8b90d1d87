package com.torrelia.care.viewer.preset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The row of a cruise task's step icons, scrolled sideways when it is wider than the card.
 */
public class CruisingTaskScrollingView extends HorizontalScrollView {
    public CruisingTaskScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
