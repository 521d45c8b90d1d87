/*
 * Shows one image in a PhotoView that fills the content area on a black background, centred. The
 * view is created in onCreate after the base setup, so photoView stays null until onCreate has
 * run.
 */
package com.hm.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.hm.xpopup.photoview.PhotoView;

/**
 * A popup that shows one image over the whole screen, in a PhotoView.
 */
public class ImageViewerPopupView extends BasePopupView {

    protected PhotoView photoView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        photoView = new PhotoView(getContext());
        photoView.setBackgroundColor(Color.BLACK);
        // Match-parent in both directions, so the black background covers all the space the
        // content is given.
        photoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachContent(photoView);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }
}
