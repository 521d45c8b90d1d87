/*
 * A CardView subclass for the cruise screen's cards; its one constructor only forwards the context
 * and XML attributes to CardView.
 */
package com.torrelia.care.viewer.main.cruiseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * One card (tasks, times or track) of the intelligent cruise screen.
 */
public class CruiseCardView extends CardView {
    public CruiseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
