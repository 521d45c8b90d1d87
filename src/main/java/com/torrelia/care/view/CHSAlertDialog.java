/*
 * Alert dialog and builder that skip showing while the Activity they were built with is finishing,
 * and the dialog also skips dismissing then. Each keeps its own Context and casts it to Activity
 * at every check, so the context must be an Activity or the cast throws ClassCastException.
 */
package com.torrelia.care.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class CHSAlertDialog extends AlertDialog {
    private Context context;

    public CHSAlertDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        private Context context;

        public Builder(@NonNull Context context) {
            super(context);
            init(context);
        }

        public Builder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            init(context);
        }

        private void init(Context context) {
            this.context = context;
        }

        @Override
        public AlertDialog show() {
            // Returns null instead of a dialog while finishing, so callers of show must check for
            // null.
            if (((Activity) context).isFinishing()) {
                return null;
            }
            return super.show();
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.dismiss();
    }
}
