/*
 * Gets a weight between regular and bold by stroking each glyph's outline as well as filling it.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose letters are drawn a little heavier than normal, between regular and bold.
 */
public class MediumBoldTextView extends AppCompatTextView {
    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The 0.8 is in pixels, not dp, so the added weight is the same number of pixels on every
        // screen density.
        getPaint().setStrokeWidth(0.8f);
    }
}
