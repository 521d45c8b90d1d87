/*
 * Draws a speech bubble behind the TextView's text. The constructor reserves room for the arrow
 * with extra bottom padding. onDraw builds the bubble path from the current size on every frame
 * and paints it before the text.
 */
package com.torrelia.framwork.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in a speech bubble: a dark rounded box with a small arrow under its middle, and
 * white text.
 */
public class BubbleTextView extends AppCompatTextView {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubble = new Path();
    private final RectF box = new RectF();
    private final float arrowHeight;
    private final float corner;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = 6 * density;
        corner = 6 * density;
        bubblePaint.setColor(0xE6333333);
        setTextColor(0xFFFFFFFF);
        int pad = (int) (8 * density);
        // Replaces any padding set in XML or a style; the extra bottom padding keeps the text out
        // of the arrow strip so it stays inside the box.
        setPadding(pad, pad, pad, pad + (int) arrowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        // The box stops arrowHeight above the bottom, and the strip below it holds the arrow.
        float h = getHeight() - arrowHeight;
        box.set(0, 0, w, h);
        bubble.reset();
        bubble.addRoundRect(box, corner, corner, Path.Direction.CW);
        // The arrow is a centred triangle two arrow heights wide, pointing down to the bottom
        // edge; with width 200 and arrow 18, its base runs from 82 to 118 and its tip is at 100.
        bubble.moveTo(w / 2f - arrowHeight, h);
        bubble.lineTo(w / 2f, h + arrowHeight);
        bubble.lineTo(w / 2f + arrowHeight, h);
        bubble.close();
        canvas.drawPath(bubble, bubblePaint);
        // The text is drawn after the bubble so it sits on top.
        super.onDraw(canvas);
    }
}
