package app.popup;

/**
 * 弹窗的取消监听类，用于监听弹窗的取消事件
 */
public interface PopupCancelListener {
    /**
     * 弹窗被取消时的回调方法
     */
    void onCancel();
}
