/*
 * Replaces the check mark with a two-state StateListDrawable built in code, sized 18dp.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A CheckBox with a round mark: a grey ring when unchecked, a filled blue circle when checked.
 */
public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        GradientDrawable on = new GradientDrawable();
        on.setShape(GradientDrawable.OVAL);
        on.setColor(0xFF2F80ED);
        on.setSize(size, size);
        GradientDrawable off = new GradientDrawable();
        off.setShape(GradientDrawable.OVAL);
        off.setColor(0x00000000);
        // The ring is a ninth of the size wide and at least 1px; at 18dp and density 2 (36px),
        // that is 4px.
        off.setStroke(Math.max(1, size / 9), 0xFF999999);
        off.setSize(size, size);
        StateListDrawable mark = new StateListDrawable();
        mark.addState(new int[]{android.R.attr.state_checked}, on);
        // The empty state set matches every state and StateListDrawable uses the first entry that
        // matches, so this entry must come after the checked one.
        mark.addState(new int[]{}, off);
        setButtonDrawable(mark);
    }
}
