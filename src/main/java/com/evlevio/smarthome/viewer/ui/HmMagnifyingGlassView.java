/*
 * An image view that receives, through HmOriginImageView.setBitmap, the same bitmap the main
 * picture shows, to present it enlarged.
 */
package com.evlevio.smarthome.viewer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The enlarged picture of the fixed (gun) camera's detail, shown beside the point being chosen.
 */
public class HmMagnifyingGlassView extends AppCompatImageView {

    public HmMagnifyingGlassView(Context context) {
        super(context);
    }

    public HmMagnifyingGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three constructors let it be created in code or inflated from layout XML, with or
     * without a style attribute.
     */
    public HmMagnifyingGlassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
