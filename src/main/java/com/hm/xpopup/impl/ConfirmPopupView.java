/*
 * Builds a centred confirm dialog in code: a white box with rounded corners holding an optional
 * bold title, the content text and a row of two equal-width buttons. The texts and listeners are
 * fixed at construction; onCreate turns them into views and hands the box to attachContent.
 */
package com.hm.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.xpopup.core.CenterPopupView;
import com.hm.xpopup.interfaces.OnCancelListener;
import com.hm.xpopup.interfaces.OnConfirmListener;

/**
 * A confirm dialog: title, content and a cancel and a confirm button. Either button dismisses it
 * and then tells its listener; isHideCancel leaves only the confirm button.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    /**
     * When true the cancel button is GONE, so only confirm shows and it takes the whole row.
     */
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every size goes through dp, so this 20dp padding is 40px at density 2.0.
        int pad = dp(20);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        box.setBackground(bg);

        // A null or empty title adds no view at all, so the content text sits at the top of the
        // box.
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = text(title, 18, 0xFF222222);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setGravity(Gravity.CENTER);
            box.addView(titleTv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The content view is always added, even for null or empty content, so its 12dp top and
        // 16dp bottom padding still take space.
        TextView contentTv = text(content, 15, 0xFF555555);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(0, dp(12), 0, dp(16));
        box.addView(contentTv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelBtn = button(cancelText, 0xFF666666);
        cancelBtn.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(v -> {
            // Dismiss is asked for before the listener runs, and a null listener just leaves the
            // tap as a close.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        TextView confirmBtn = button(confirmText, 0xFF3978FB);
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        // Width 0 with weight 1 shares the row evenly: half each when both show, the whole row for
        // confirm when cancel is GONE.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, dp(48), 1f));
        buttons.addView(confirmBtn, new LinearLayout.LayoutParams(0, dp(48), 1f));
        box.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Writes into the shared popupInfo: a margin of 0 or less becomes 30dp, while a positive
        // margin set by the caller is kept.
        if (popupInfo.popupMargin <= 0) {
            popupInfo.popupMargin = dp(30);
        }
        attachContent(box);
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView button(CharSequence s, int color) {
        TextView tv = text(s, 16, color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Converts dp to px with the screen density and rounds to the nearest pixel: 12dp at density
     * 2.75 gives 33px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
