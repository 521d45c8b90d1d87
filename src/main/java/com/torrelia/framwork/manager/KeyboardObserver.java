/*
 * Detects the soft keyboard opening and closing by reading the window's visible display height on
 * every global layout of the activity's decor view. It also offers static helpers that hide or
 * show the keyboard through InputMethodManager. The first layout only records a baseline height.
 * Later, a drop or rise of more than 200 pixels is reported to the listener as shown or hidden,
 * with the size of the change, and only then does the baseline move.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardObserver {

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    public View decorView;
    public int lastVisibleHeight;
    public OnKeyboardChangeListener listener;

    /**
     * The layout listener is added here, so measuring starts with the next layout pass even before
     * setListener is called; changes seen while the listener is null update the baseline but reach
     * no one.
     */
    public KeyboardObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means no height has been recorded yet, so the first pass only stores the
                // baseline and reports nothing.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变化超过200像素时视为键盘弹出或收起
                if (lastVisibleHeight - visibleHeight > 200) {
                    // Example: a baseline of 1920 and a visible height of 1100 give a drop of 820,
                    // so onKeyboardShown(820) fires and the baseline becomes 1100.
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                } else if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    // Returning from 1100 to 1920 fires onKeyboardHidden(820). A change of 200 or
                    // less leaves the baseline as it was, so several small changes are measured
                    // against the older height.
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public final void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }


    /**
     * 隐藏键盘
     *
     * @param activity 主窗体
     * @param view     点击的输入框
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any view attached to the same window will
            // do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void attachListener(Activity activity, OnKeyboardChangeListener listener) {
        // The observer is not stored; the layout listener registered on the decor view holds it
        // and keeps it reporting.
        KeyboardObserver observer = new KeyboardObserver(activity);
        observer.setListener(listener);
    }

    /**
     * 显示键盘
     *
     * @param activity 主窗体
     * @param view     点击的输入框
     */
    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

}
