/*
 * Builds its whole view tree in code, with no layout file: a horizontal row holding the icon, a
 * column of text and the close mark, on a GradientDrawable card. The setters only forward to the
 * child views. Clicks on the card body go to the LinearLayout's own listener, while the close mark
 * has a separate one, so a tap on the mark does not reach the card's listener.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app prompt card shown at the top of a screen for a doorbell event or a system notice: an
 * icon, a title and a line of text on a white rounded card, with a close mark on the right.
 */
public class NotificationView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView closeView;

    public NotificationView(Context context) {
        this(context, null);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // One 12dp unit is used for the card's padding and the sides of the text column, and half
        // of it around the close mark.
        int pad = (int) (12 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(8 * density);
        // The int cast truncates density, so 2.75 gives 2px; max keeps the border at least 1px
        // wide.
        card.setStroke(Math.max(1, (int) density), 0xFFDDDDDD);
        setBackground(card);

        iconView = new ImageView(context);
        int iconSize = (int) (40 * density);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        // The title is cut with an ellipsis at one line and the content at two, so long text
        // cannot grow the card beyond three lines of text.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setMaxLines(2);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(titleView);
        texts.addView(contentView);
        // Width 0 with weight 1 gives the text column whatever the icon and close mark leave, so
        // the close mark stays visible however long the text is.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextColor(0xFF999999);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        closeView.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
