package com.hm.xpopup.core;

import android.view.View;

/**
 * The options a popup is shown with, set through XPopup.Builder.
 */
public class PopupInfo {
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** A tap outside the content dismisses the popup. */
    public boolean dismissOnTouchOutside = true;
    /** Drops the content on dismiss; the next show builds it (and calls onCreate) again. */
    public boolean isDestroyOnDismiss = false;
    /** The window resizes for the soft keyboard, so the content moves up above it. */
    public boolean moveUpToKeyboard = false;
    /** Space in px kept between the content and the left and right screen edges. */
    public int popupMargin = 0;
    /** The view an AttachPopupView is shown below. */
    public View atView;
    /** Vertical offset in px from the position below atView. */
    public int offsetY = 0;
}
