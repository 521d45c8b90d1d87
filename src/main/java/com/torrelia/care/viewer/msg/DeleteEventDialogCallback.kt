/*
 * Deletes one cloud event after the user confirms and updates the message detail screen to match.
 * The deletion runs on the IO dispatcher, and its result is handed back to the main thread for the
 * toast, the list change and the new selection.
 */
package com.torrelia.care.viewer.msg

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogManager
import app.common.ToastUtil
import callback.DialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteEventDialogCallback(
    private val dialog: DialogManager,
    private val activity: MessageDetailActivityV2,
    private val position: Int,
    private val event: EventBean
) : DialogCallback {
    override fun onConfirm() {
        dialog.dismissDialogs()
        //删除事件
        val eventBean = activity.mEventAdapter.data[position].eventBean
        // The cloud call must not block the UI thread, so it runs on IO. The nested launch at the
        // end moves back to Main for every view change.
        activity.mViewModel.viewModelScope.launch(Dispatchers.IO) {
                var deleted = false
                try {
                    // The date argument is the part of createTime before its first space. The
                    // event list holds only the adapter's entry at this position.
                    deleted = deleteCloudEvents(
                        event.deviceId, 0,
                        eventBean.createTime.split(" ")[0], arrayListOf(eventBean)
                    )
                } catch (e: Exception) {
                    // On any exception, deleted stays false, so the user sees the failure toast
                    // instead.
                    e.printStackTrace()
                }
                //更新主线程，通知关闭进度条
                launch(Dispatchers.Main) {
                        if (deleted) {
                            //通知上一页有事件被删除
                            activity.setResult(RESULT_DELETE_EVENT)
                            ToastUtil.showToast(R.string.delete_success_tip)
                            //remove这条记录
                            activity.mEventAdapter.data.removeAt(position)
                            //删除item
                            activity.mEventAdapter.notifyItemRemoved(position)
                            // The selected row no longer exists, so the selection is cleared
                            // before another item is chosen.
                            activity.currSelectedPosition = -1
                            // After removeAt, position points at the item that followed the
                            // deleted one. With 5 items, deleting position 2 selects the former
                            // item 3. Deleting position 4 leaves size 4, so nothing is selected.
                            if (position < activity.mEventAdapter.data.size) {
                                //默认选中删除项的后一个
                                activity.onAdapterItemClick(position)
                            }
                        } else {
                            ToastUtil.showToast(R.string.warnning_delete_fail)
                        }
                        //关闭弹框
                        activity.dismissDialog()
                        dialog.dismissDialogs()
                    }
            }

    }

    override fun onCancel() {
        dialog.dismissDialogs()
    }

}
