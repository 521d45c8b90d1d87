/*
 * Places its content by hand: gravity is top-start when anchored, and onShow measures the anchor
 * and sets margins after layout.
 */
package com.hm.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A popup whose content sits just below popupInfo.atView (moved by popupInfo.offsetY), kept
 * inside the screen; without atView it sits in the middle.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onShow() {
        final View content = getPopupContentView();
        if (popupInfo.atView == null || content == null) {
            return;
        }
        // Hidden until placed, so it is never drawn at the top-left corner first.
        content.setVisibility(View.INVISIBLE);
        // Posted so it runs after layout, when widths and screen positions are known.
        post(() -> {
            int[] anchor = new int[2];
            popupInfo.atView.getLocationOnScreen(anchor);
            int[] self = new int[2];
            getLocationOnScreen(self);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int maxLeft = Math.max(0, getWidth() - content.getWidth());
            // The left edge follows the anchor but stays on screen: with the popup 1080 px wide,
            // content 400 px and the anchor at 900, it gives 680.
            lp.leftMargin = Math.min(Math.max(0, anchor[0] - self[0]), maxLeft);
            lp.topMargin = anchor[1] - self[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
            content.setLayoutParams(lp);
            content.setVisibility(View.VISIBLE);
        });
    }
}
