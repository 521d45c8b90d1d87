/*
 * ImageView that starts disabled in all three constructors. On a touch release it enables itself
 * and passes its view id to a LiveVideoListener.
 */
package com.torrelia.grouping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.listener.LiveVideoListener;
@SuppressLint("AppCompatCustomView")
public class AddedImagView extends ImageView {
    private LiveVideoListener callBack;

    public AddedImagView(Context context) {
        super(context);
        this.setEnabled(false);
    }

    public AddedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEnabled(false);
    }

    public AddedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_UP. No code here disables the view again. A null listener is
        // skipped, and super still handles every event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.setEnabled(true);
            if (callBack != null) {
                callBack.onVideoStateChanged(getId());//回调视图id
            }
        }

        return super.onTouchEvent(event);

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnVideoStateCallBack(LiveVideoListener callBack) {
        this.callBack = callBack;
    }
}
