/*
 * Render-view subclass that, on each touch release, enables itself and passes its view id to a
 * LiveVideoListener. Unlike AddedImagView, its constructors leave the enabled state unchanged.
 */
package com.torrelia.grouping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;

import app.listener.LiveVideoListener;
public class ChildHMMediaRenderView extends ZJMediaRenderView {
    private LiveVideoListener callBack;

    public ChildHMMediaRenderView(Context context) {
        super(context);
    }

    public ChildHMMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_UP and skips the callback while no listener is set; super still
        // receives every event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.setEnabled(true);
            if (callBack != null) {
                callBack.onVideoStateChanged(getId());//回调视图id
            }
        }

        return super.onTouchEvent(event);

    }

    public void setOnVideoStateCallBack(LiveVideoListener callBack) {
        this.callBack = callBack;
    }
}
