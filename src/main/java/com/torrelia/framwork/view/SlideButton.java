/*
 * A SwitchButton under another name: it forwards its two constructors and keeps the same look,
 * click toggling and listener.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding on/off switch of the strong-reminder settings; it behaves as a SwitchButton.
 */
public class SlideButton extends SwitchButton {
    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
