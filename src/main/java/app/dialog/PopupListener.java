/*
 * Callback that reports an indexed event together with the popup window that raised it.
 */
package app.dialog;

import android.widget.PopupWindow;

public interface PopupListener {
    /**
     * 点击监听
     */
    void onPopupEvent(int index, PopupWindow dialog);
}
