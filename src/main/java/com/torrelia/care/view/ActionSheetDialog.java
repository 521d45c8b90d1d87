/*
 * Builds a bottom sheet dialog from an inflated layout. builder must be called first, since it
 * creates the binding and the Dialog every other method uses; calling them before it throws a
 * NullPointerException. Each addSheetItem appends a centred row numbered from 1 in the order
 * added, and tapping any row, cancel included, dismisses the dialog.
 */
package com.torrelia.care.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ToastActionSheetBinding;

import com.torrelia.care.viewer.R;

/**
 * A sheet of actions at the bottom of the screen: one row per added item, in its colour, and a
 * cancel row. Tapping a row closes the sheet and tells that row's listener.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private ToastActionSheetBinding binding;
    /**
     * Pre-incremented per row, so the first row gets 1, the second 2.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ToastActionSheetBinding.inflate(LayoutInflater.from(context));
        binding.txtTitle.setVisibility(android.view.View.GONE);
        binding.txtCancel.setText(R.string.cancel_btn);
        // Cancel only dismisses; no listener is told.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width makes the window sit along the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, int color, OnSheetItemClickListener listener) {
        // Captured per row, so each listener gets its own number rather than the count at tap
        // time.
        final int which = ++itemCount;
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextColor(color);
        // Size 16 is in sp, the TextView default unit.
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 14dp of vertical padding computed by hand and truncated: at density 2.75 it is 38px,
        // with 38.5 cut down.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        binding.lLayoutContent.addView(item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
