/*
 * An alphabet index bar that draws # and A to Z stacked in equal vertical slots. While the finger
 * is down or moving, it reports the letter under the touch to an OnLetterChangedListener. The bar
 * tints its background on press and on release and consumes its touches. It positions no children.
 */
package com.torrelia.login.countryView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.hm.base.BaseApplication;
import com.torrelia.login.R;

public class SortListView extends ViewGroup {
    public String[] letters={"#","A",
    "B",
    "C",
    "D",
    "E",
    "F",
    "G",
    "H",
    "I",
    "J",
    "K",
    "L",
    "M",
    "N",
    "O",
    "P",
    "Q",
    "R",
    "S",
    "T",
    "U",
    "V",
    "W",
    "X",
    "Y",
    "Z"};
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnLetterChangedListener listener;

    public SortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SortListView(Context context) {
        super(context);
    }

    public SortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            // Letters are reported before normal dispatch, once per DOWN or MOVE event, so the
            // same letter can be reported many times in a row.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                float y = event.getY();
                // Slot height uses integer division: with height 540 each slot is 20 px, so y = 45
                // gives index 2, "B". Truncation toward zero maps a small negative y to index 0,
                // and the range check drops indexes past the last letter.
                int index = (int) (y / (getHeight() / letters.length));
                if (index > -1 && index < letters.length) {
                    listener.onLetterChanged(letters[index]);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ContextCompat.getColor(BaseApplication.getInstance().getContext(), R.color.color_49C49B));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        int height = getHeight();
        int width = getWidth();
        float xPos;

        for(int i = 0; i < letters.length; i++) {
            xPos = (width / 2) - paint.measureText(this.letters[i]) / 2;
            // Each letter's baseline sits at the bottom of its slot, so with 20 px slots # is
            // drawn at 20 and Z at 540, and x centres the measured text.
            canvas.drawText(this.letters[i], xPos, (height / letters.length) * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.manual_add_btn_color));
                break;
            case MotionEvent.ACTION_UP:
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cell_pressed_color));
                break;
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    public void setmOnTouchListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义此接口用于监听手否触摸到部分View
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
