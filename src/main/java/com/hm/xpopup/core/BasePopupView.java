/*
 * show() builds lazily: the content and onCreate on the first call, the dialog once, then the
 * window and shadow settings on each show before onShow. The dialog's dismiss listener is the only
 * place showing is cleared; with isDestroyOnDismiss it also resets everything, so the next show
 * starts from scratch.
 */
package com.hm.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup over the activity: a full-screen transparent dialog holding this view, which holds the
 * content (the getImplLayoutId() layout, or a view a subclass builds). The content is made on the
 * first show, then onCreate runs once; subclasses place it (gravity, anchor).
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x80000000;

    /**
     * Replaced by XPopup.Builder; read on every show, by attachContent and by the click listener.
     */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private View contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        // This view fills the screen and the content is clickable, so only taps around the content
        // reach this listener.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /**
     * The layout of the content; 0 when a subclass builds its content in code.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Runs once, after the content is in place: look the views up here.
     */
    protected void onCreate() {
    }

    /**
     * Where the content sits on the screen.
     */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * Runs each time the popup has been shown.
     */
    protected void onShow() {
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        // Does nothing while already showing, or when no live activity is found to host the
        // dialog.
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                // Inflated with this as parent to get FrameLayout params, but attached by
                // attachContent so that gravity and margins apply.
                attachContent(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnDismissListener(d -> onDialogDismissed());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // The shadow is this view's own background, so it covers the whole screen behind the
        // content.
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        dialog.show();
        showing = true;
        // onShow runs right after dialog.show(), before layout, which is why AttachPopupView posts
        // its placing.
        onShow();
        return this;
    }

    public void dismiss() {
        // showing is cleared not here but in the dismiss listener, which also covers dismissals by
        // the back key.
        if (dialog != null && showing) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * The activity the popup shows over (the context it was made with).
     */
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears; a context without one gives
        // null, and show() then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected View getPopupContentView() {
        return contentView;
    }

    /**
     * Puts content in the popup, placed by getContentGravity() and kept popupInfo.popupMargin from
     * the side edges. Taps on it do not dismiss the popup.
     */
    protected void attachContent(View content) {
        ViewGroup.LayoutParams given = content.getLayoutParams();
        // Keeps the width and height from the content's own params, or wraps the content when it
        // has none.
        LayoutParams lp = given instanceof LayoutParams ? (LayoutParams) given
                : new LayoutParams(given != null ? given.width : LayoutParams.WRAP_CONTENT,
                given != null ? given.height : LayoutParams.WRAP_CONTENT);
        // Gravity is read once here, so a change in getContentGravity's result takes effect only
        // after the content is rebuilt.
        lp.gravity = getContentGravity();
        if (popupInfo.popupMargin > 0) {
            lp.leftMargin = popupInfo.popupMargin;
            lp.rightMargin = popupInfo.popupMargin;
        }
        content.setClickable(true);
        contentView = content;
        addView(content, lp);
    }

    private void onDialogDismissed() {
        showing = false;
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
            dialog = null;
        }
    }
}
