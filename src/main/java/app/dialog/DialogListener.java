package app.dialog;

import android.app.Dialog;

/**
 * @description：弹窗监听事件
 */
public interface DialogListener {

    /**
     * 弹窗显示监听
     */
    void onDialogShow(Dialog dialog);

    /**
     * 弹窗消失监听
     */
    void onDialogDismiss(Dialog dialog);


}
