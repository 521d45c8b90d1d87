/*
 * onMeasure measures once, then caps the first visible TextView at the width left after the
 * padding, the text's own margins and every other visible child. It measures again only when that
 * cap changes. textMaxWidth remembers the last cap so steady layouts do not set it again.
 */
package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal row of a text and the views after it (the device name and its edit icon). The views
 * follow the end of the text as it changes; when the row is too wide the text shrinks (and
 * ellipsizes) so the views after it stay visible.
 */
public class FollowTextChangesLinearLayout extends LinearLayout {

    public FollowTextChangesLinearLayout(Context context) {
        this(context, null);
    }

    public FollowTextChangesLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowTextChangesLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    private int textMaxWidth = -1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width has no limit to fit, so the text stays as measured.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        TextView text = null;
        int others = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (text == null && child instanceof TextView) {
                text = (TextView) child;
                // Only the text's margins count here; its width is what is being found.
                others += lp.leftMargin + lp.rightMargin;
            } else {
                // Later TextViews count as fixed views, using their width from the first pass.
                others += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        if (text == null) {
            return;
        }
        // A width of 360 with 16 px padding on each side and a 24 px icon with 8 px of margins
        // leaves 296 px for the text; the cap never goes below 0.
        int maxWidth = Math.max(0, available - others);
        if (maxWidth != textMaxWidth) {
            textMaxWidth = maxWidth;
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setSingleLine(true);
            text.setMaxWidth(maxWidth);
            // Measured again so the new cap takes effect in this pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
