/*
 * Enlarges a view's tappable area by installing on a container a TouchDelegate whose rectangle is
 * the view's hit rect grown by dimension resources. The posted variant waits so that the hit rect
 * is read after layout.
 */
package com.torrelia.care.ext;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.hm.base.BaseApplication;
import com.torrelia.care.R;

public class TouchAreaExpander {
    public static void expandTouchArea(View mTarget, View mContainer) {
        Rect bounds = new Rect();
        // getHitRect reports bounds in the parent's coordinates, so the delegate lines up only
        // when mContainer is that parent.
        mTarget.getHitRect(bounds);
        bounds.top = (int) (bounds.top - BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_1));
        bounds.left = (int) (bounds.left - BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_5));
        bounds.bottom = (int) (bounds.bottom + BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_1));
        bounds.right = (int) (bounds.right + BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_5));
        mContainer.setTouchDelegate(new TouchDelegate(bounds, mTarget));
    }

    public static void expandTouchAreaAfterLayout(View mTarget) {
        // The cast requires the parent to be a View.
        View mContainer = (View) mTarget.getParent();
        mContainer.post(()->{
            expandTouchArea(mTarget, mContainer);
        });
    }
}
