/*
 * Centres the text and its left or right compound drawable together by shifting the canvas before
 * TextView draws. The shift is half the leftover width, rightward for a left drawable and leftward
 * for a right one. With neither drawable the gravity is simply set to centre.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if(drawables!=null){
            // Compound drawables come in the order left, top, right, bottom, so indexes 0 and 2
            // are the side drawables.
            Drawable leftDrawable = drawables[0];
            Drawable rightDrawable = drawables[2];
            //    drawable宽度+内容宽度+间距 大小
            float contentWidth = 0;
            //    内容宽度+间距 大小
            float bodyWidth = 0;
            float textWidth = getPaint().measureText(getText().toString());

            if (leftDrawable != null) {
                // Start gravity packs the drawable and text on the left, and the translation then
                // moves the pair toward the centre.
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                bodyWidth = textWidth + getCompoundDrawablePadding();
                contentWidth = bodyWidth + leftDrawable.getIntrinsicWidth();
                if (getWidth() - contentWidth > 0) {
                    // Half the width left after the content and both paddings. Example: width 300,
                    // text 100, drawable padding 10, drawable 40 and no view padding give a 75 px
                    // shift.
                    float move = (getWidth() - contentWidth - getPaddingRight() - getPaddingLeft()) / 2;
                    canvas.translate(move, 0);
                }
            }

            if (rightDrawable != null) {
                // If both side drawables are present, both shifts are applied and this end gravity
                // replaces the start gravity set above.
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                bodyWidth = textWidth + getCompoundDrawablePadding();
                contentWidth = bodyWidth + rightDrawable.getIntrinsicWidth();
                if (getWidth() - contentWidth > 0) {
                    float move = -(getWidth() - contentWidth - getPaddingRight() - getPaddingLeft()) / 2;
                    canvas.translate(move, 0);
                }
            }
            if(rightDrawable ==null && leftDrawable==null){
                setGravity(Gravity.CENTER);
            }
        }
        super.onDraw(canvas);
    }
}
