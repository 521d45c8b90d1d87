/*
 * Deletes one message row after the user confirms a dialog. The event is read from the adapter at
 * the given position, and deleteCloudEvents runs on an IO coroutine in the view model's scope. A
 * failure or exception counts as false. On success the day is dispatched as SelectDay, then the
 * row is removed on the main thread. The loading dialog and the dialogs are dismissed on both
 * outcomes.
 */
package com.torrelia.care.viewer.msg

import androidx.lifecycle.viewModelScope
import app.common.ToastUtil
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.yanzhenjie.recyclerview.SwipeMenuBridge as MenuBridge

class DeleteDialogCallback(
    private val dialogUtil: DialogManager,
    private val fragment: MessageFragmentV2,
    private val position: Int,
    private val deviceId: String,
    private val menuBridge: MenuBridge,
) : DialogCallback {
    override fun onConfirm() {
        fragment.showLoadingDialog()
        // The bean is read by position before the coroutine starts, and the same position is later
        // used for removal.
        val msgItem = fragment.messageAdapter.data[position]
        val bean = msgItem.eventBean
        val vm = fragment.mViewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            // The day is the text before the first space in createTime.
            val day = bean.createTime.split(" ")[0]
            // Any exception becomes false, so it takes the failure toast path.
            var ret: Boolean = try {
                val eventBeans: MutableList<EventBean> = ArrayList()
                eventBeans.add(bean)
                deleteCloudEvents(
                    deviceId,
                    0,
                    day,
                    eventBeans,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (ret) {
                vm.dispatchAction(MessageAction.SelectDay(day))
            }
            // UI updates are started on the main thread without waiting for them
            launch(Dispatchers.Main) {
                if (ret) {
                    ToastUtil.showToast(R.string.delete_success_tip)
                    fragment.messageAdapter.data.removeAt(position)
                    fragment.messageAdapter.notifyItemRemoved(position)
                    menuBridge.closeMenu()
                    fragment.refreshEmptyState()
                } else {
                    ToastUtil.showToast(R.string.warnning_delete_fail)
                }
                // This runs for success and failure alike.
                fragment.dismissLoadingDialog()
                dialogUtil.dismissDialogs()
            }
        }
    }

    override fun onCancel() {
        // Cancel shows no loading dialog, so closing the dialogs is enough.
        dialogUtil.dismissDialogs()
    }
}
