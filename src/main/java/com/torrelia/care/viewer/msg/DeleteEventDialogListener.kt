/*
 * Deletes one event on confirm from MessageDetailActivityV3: the cloud delete runs on the IO
 * dispatcher, then on the main thread the activity's list and selection are updated or a failure
 * toast is shown.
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

class DeleteEventDialogListener(
    private val it: DialogManager,
    private val activity: MessageDetailActivityV3,
    private val position: Int,
    private val event: EventBean
) : DialogCallback {
    override fun onConfirm() {
        it.dismissDialogs()
        // The entry comes from the adapter at position, but the device id comes from the event
        // given at construction.
        val eventBean = activity.mEventAdapter.data[position].eventBean
        activity.mViewModel.viewModelScope.launch(Dispatchers.IO) {
            // Any exception counts as failure, so the main-thread block still runs and closes the
            // dialogs.
            val success = try {
                val deviceId = event.deviceId
                // Keeps only the text before the first space; e.g. "d t" becomes "d".
                val createTime = eventBean.createTime.split(" ")[0]
                val list = ArrayList<EventBean>().apply { add(eventBean) }
                deleteCloudEvents(deviceId, 0, createTime, list)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            launch(Dispatchers.Main) {
                if (success) {
                    //标识有删除操作
                    activity.setResult(RESULT_DELETE_EVENT)
                    ToastUtil.show(R.string.delete_success_tip)
                    activity.mEventAdapter.data.removeAt(position)
                    activity.mEventAdapter.notifyItemRemoved(position)
                    activity.currSelectedPosition = -1
                    // The next item has moved into position, so it is selected only if it exists;
                    // deleting the last item leaves nothing selected.
                    if (position < activity.mEventAdapter.data.size) {
                        activity.onAdapterItemClick(position)
                    }
                } else {
                    ToastUtil.show(R.string.warnning_delete_fail)
                }
                activity.dismissDialog()
                it.dismissDialogs()
            }
        }
    }

    override fun onCancel() {
        it.dismissDialogs()
    }
}
