/*
 * An ImageView whose drawing is wrapped, so that any Exception thrown while the base class draws
 * is logged and printed instead of leaving onDraw.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class CustomImageView extends ImageView {

    private final String TAG = CustomImageView.class.getSimpleName();

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only Exception and its subclasses are caught here; an Error thrown by the base class
        // still propagates out of onDraw.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            ZJLog.e(TAG, "onDraw error:"+e.toString());
            e.printStackTrace();
        }
    }
}
