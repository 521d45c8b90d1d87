package com.torrelia.care.viewer.main.deviceList

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

/**
 * 对话框回调类
 * 1. 实现 DialogCallback 接口，处理对话框的确认和取消操作。
 * 2. onConfirm 方法中调用 dismissDialogs 关闭对话框，onCancel 为空方法。
 */
class RefreshCallback(private val dialogManager: DialogManager) : DialogCallback {

    override fun onCancel() {}

    /**
     * Cancel does nothing, so only confirming closes the dialogs held by the manager.
     */
    override fun onConfirm() {
        dialogManager.dismissDialogs()
    }
}
