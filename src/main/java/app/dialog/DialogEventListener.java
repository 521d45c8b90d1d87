/*
 * Callback that reports an indexed event together with the dialog that raised it.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogEventListener {
    /**
     * 点击监听
     */
    void onDialogEvent(int index, Dialog dialog);
}
