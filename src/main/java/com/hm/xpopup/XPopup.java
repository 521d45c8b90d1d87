/*
 * Collects popup options into one PopupInfo and hands it to the popup that an as* method returns;
 * the popup reads it when show() runs. The Builder never shows anything itself.
 */
package com.hm.xpopup;

import android.content.Context;
import android.view.View;

import com.hm.xpopup.core.BasePopupView;
import com.hm.xpopup.core.PopupInfo;
import com.hm.xpopup.impl.ConfirmPopupView;
import com.hm.xpopup.interfaces.OnCancelListener;
import com.hm.xpopup.interfaces.OnConfirmListener;

/**
 * Entry point of the popups: new XPopup.Builder(context), its options, then asCustom or asConfirm
 * and show().
 */
public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        /**
         * One PopupInfo per Builder, shared by reference with every popup made from it, so later
         * option calls still change those popups.
         */
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * When set, dismissing clears the content and the dialog, so the next show builds the
         * popup anew and onCreate runs again.
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /**
         * Lets a tap on the area around the content dismiss the popup.
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * Picks SOFT_INPUT_ADJUST_RESIZE over SOFT_INPUT_ADJUST_NOTHING for the dialog window.
         */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /**
         * Space in px between the content and the left and right screen edges.
         */
        public Builder popupMargin(int popupMargin) {
            popupInfo.popupMargin = popupMargin;
            return this;
        }

        /**
         * Read by AttachPopupView to place its content just below this view.
         */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Replaces the popup's own PopupInfo; do this before show(), which reads gravity and
            // margins when it first builds the content.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
