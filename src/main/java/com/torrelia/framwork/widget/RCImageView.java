/*
 * Forwards its two constructors to RoundImageView and adds nothing, so all drawing, clipping and
 * attribute handling is RoundImageView's.
 */
package com.torrelia.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torrelia.framwork.view.RoundImageView;

/**
 * A round-cornered ImageView for the alarm snapshots; it clips as RoundImageView does.
 */
public class RCImageView extends RoundImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
