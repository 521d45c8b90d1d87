/*
 * Base for bottom popups: after the layout is created, it wires the close icon to dismiss.
 * getDialogTitle lets subclasses set the title without knowing the view id.
 */
package com.torrelia.care.viewer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hm.xpopup.core.BottomPopupView;
import com.torrelia.care.viewer.R;

/**
 * A bottom popup with a title (dialogTitleTv) and a close icon (dialogCloseIv) in its layout; the
 * close icon dismisses it unless the subclass sets its own click.
 */
public abstract class NormalBottomDialog extends BottomPopupView {

    public NormalBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View close = findViewById(R.id.dialogCloseIv);
        // The null check lets layouts without a close icon still use this base. A subclass that
        // sets its own click after super.onCreate replaces this one.
        if (close != null) {
            close.setOnClickListener(v -> dismiss());
        }
    }

    public TextView getDialogTitle() {
        // Returns null when the layout has no dialogTitleTv.
        return findViewById(R.id.dialogTitleTv);
    }
}
