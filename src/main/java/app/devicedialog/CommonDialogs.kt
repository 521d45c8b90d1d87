/*
 * Shows one-button message and confirmation dialogs through DialogManager's utility dialog and
 * adapts its click events to optional listeners. Each show method first calls showUtilDialog with
 * a callback object. It then sets the message, title, non-cancelable state and a theme-coloured OK
 * button on the same manager, and hides the left button. The callback classes dismiss before
 * forwarding. DismissThenNotifyCallback forwards only confirm to a RecordCallback,
 * DismissingCallback forwards both events to a DialogCallback, and DismissOnlyCallback forwards
 * nothing. A lazily created singleton gives access to the instance methods, while
 * showConfirmDialog sits on the companion.
 */
package app.devicedialog

import android.app.Activity
import callback.DialogCallback
import app.callback.RecordCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DialogManager

/**
 * 通用对话框工具类
 * 提供单例模式的对话框显示，包括确认对话框、消息对话框等
 */
class CommonDialogs {
    /**
     * 获取单例实例
     */
    companion object {
        /**
         * Created on first request by getSharedInstance and then held in this static field for the
         * rest of the process.
         */
        private var instance: CommonDialogs? = null

        /**
         * 获取对话框单例实例
         */
        /** The same instance, as the callers that write getInstance reach it. */
        @JvmStatic
        fun getInstance(): CommonDialogs = getSharedInstance()

        @JvmStatic
        fun getSharedInstance(): CommonDialogs {
            // The outer null check skips locking once the instance exists; the inner check, under
            // the class lock, stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(CommonDialogs::class.java) {
                    if (instance == null) {
                        instance = CommonDialogs()
                    }
                }
            }
            // Not null here, since the block above assigns it whenever it was null.
            return instance!!
        }

        /**
         * 显示确认对话框
         * 显示带有确定按钮的对话框
         * 
         * @param activity Activity上下文
         * @param message 提示消息
         * @param titleRes 标题资源ID
         * @param listener 点击事件回调
         */
        fun showConfirmDialog(
            activity: Activity, message: String, titleRes: Int,
            listener: RecordCallback?
        ) {
            // Being on the companion, this is called as CommonDialogs.showConfirmDialog without an
            // instance, and it takes message before titleRes.
            val dialogManager: DialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(
                activity, CommonDialogs.DismissThenNotifyCallback(
                    dialogManager, listener
                )
            )
            // Content, title and buttons are set after showUtilDialog, on the same manager object
            // the callback was given.
            dialogManager.setContentText(message)
            val title: String = activity.getString(titleRes)
            dialogManager.setTitle(title)
            dialogManager.setDialogsCancelable(false)
            val okBtn: String = activity.getString(R.string.ok_btn)
            dialogManager.setRightButtonText(okBtn)
            dialogManager.setRightButtonTextColor(R.color.theme_color)
            // With the left button hidden, OK is the only button shown; the callback's onConfirm
            // dismisses, then calls listener.onConfirm when a listener was given.
            dialogManager.setLeftButtonVisible(false)
        }
    }

    /**
     * 显示消息对话框
     * 显示带有消息内容的对话框，无回调
     * 
     * @param activity Activity上下文
     * @param titleRes 标题资源ID
     * @param message 消息内容
     */
    fun showMessageDialog(activity: Activity, titleRes: Int, message: String) {
        // Same setup as showConfirmDialog but with DismissOnlyCallback, so closing the dialog
        // notifies nobody.
        val dialogManager: DialogManager = DialogManager.getInstance()
        // 创建并显示对话框，设置仅关闭回调
        dialogManager.showUtilDialog(
            activity, CommonDialogs.DismissOnlyCallback(
                dialogManager
            )
        )

        // 设置对话框内容和标题
        dialogManager.setContentText(message)
        val title: String = activity.getString(titleRes)
        dialogManager.setTitle(title)

        // 设置对话框不可取消
        dialogManager.setDialogsCancelable(false)

        // 设置确认按钮
        val okBtn: String = activity.getString(R.string.ok_btn)
        dialogManager.setRightButtonText(okBtn)
        // 设置主题颜色
        dialogManager.setRightButtonTextColor(R.color.theme_color)
        // 隐藏取消按钮
        dialogManager.setLeftButtonVisible(false)
    }

    /**
     * 确保在UI线程显示对话框
     * 
     * @param activity Activity上下文
     * @param titleRes 标题资源ID
     * @param message 提示消息
     * @param listener 点击事件回调
     */
    fun showConfirmDialogAsync(
        activity: Activity, titleRes: Int, message: String,
        listener: RecordCallback?
    ) {
        // 在UI线程显示对话框
        activity.runOnUiThread(Runnable {
            // Runs on the UI thread through runOnUiThread; titleRes and message are swapped into
            // showConfirmDialog's message-first order.
            showConfirmDialog(
                activity,
                message,
                titleRes,
                listener
            )
        })
    }

    /**
     * 通用对话框回调实现
     * 处理对话框的点击事件，关闭对话框并通知回调方
     */
    class DismissThenNotifyCallback(
        private val mDialogManager: DialogManager,
        private val mListener: RecordCallback?
    ) : DialogCallback {
        /**
         * 点击取消按钮 - 默认实现
         */
        override fun onCancel() {
            // Cancel only dismisses; the RecordCallback is never told, since only onConfirm is
            // forwarded.
            mDialogManager.dismissDialogs()
        }

        /**
         * 点击确定按钮 - 默认实现
         */
        override fun onConfirm() {
            // Dismissal happens before the listener runs; a null listener makes this a plain
            // dismiss.
            mDialogManager.dismissDialogs()
            mListener?.onConfirm()
        }
    }

    /**
     * 仅关闭对话框的回调
     * 用于消息提示对话框，只有关闭操作
     */
    private class DismissOnlyCallback(private val mDialogManager: DialogManager) : DialogCallback {
        /**
         * 点击取消按钮 - 默认实现
         */
        override fun onCancel() {
            // Both events do the same thing here: dismiss and nothing more.
            mDialogManager.dismissDialogs()
        }

        /**
         * 点击确定按钮 - 默认实现
         */
        override fun onConfirm() {
            mDialogManager.dismissDialogs()
        }
    }

    /**
     * 显示带监听器的对话框
     * 根据参数动态设置对话框内容和回调
     * 
     * @param activity Activity上下文
     * @param titleRes 标题资源ID
     * @param message 提示消息
     * @param listener 点击事件回调
     */
    fun showDialogWithListener(
        activity: Activity,
        titleRes: Int,
        message: String,
        listener: DialogCallback?
    ) {
        // Differs from showMessageDialog only in its callback, which forwards both events to the
        // given DialogCallback.
        val dialogManager: DialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            activity,
            DismissingCallback(dialogManager, listener)
        )
        dialogManager.setContentText(message)
        val title: String = activity.getString(titleRes)
        dialogManager.setTitle(title)
        dialogManager.setDialogsCancelable(false)
        val okBtn: String = activity.getString(R.string.ok_btn)
        dialogManager.setRightButtonText(okBtn)
        dialogManager.setRightButtonTextColor(R.color.theme_color)
        dialogManager.setLeftButtonVisible(false)
    }

    /**
     * 对话框关闭回调实现
     * 处理对话框的点击事件，关闭对话框并通知回调方
     */
    private class DismissingCallback(
        private val mDialogManager: DialogManager,
        private val mListener: DialogCallback?
    ) : DialogCallback {
        /**
         * 点击确定按钮 - 默认实现
         */
        override fun onConfirm() {
            // The dialog is dismissed first, then the listener, if any, is told.
            mDialogManager.dismissDialogs()
            if (mListener != null) {
                mListener.onConfirm()
            }
        }

        /**
         * 点击取消按钮 - 默认实现
         */
        override fun onCancel() {
            // Cancel is forwarded too here, unlike in DismissThenNotifyCallback.
            mDialogManager.dismissDialogs()
            if (mListener != null) {
                mListener.onCancel()
            }
        }
    }
}
