/*
 * Calls the SDK directly on the caller's thread, then uses the scope the caller passes in to do
 * all UI work on the main thread.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import app.common.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 将该设备的云端事件全部标记为已处理，结果在主线程中更新列表或提示失败
internal fun MessageFragmentV2.syncDeviceControl(scope: CoroutineScope, deviceId: String) {
    val ret = ZJViewerSdk.getInstance().newMessageInstance(deviceId)
        .setCloudEventsHandledFlag(deviceId, 1, "", arrayListOf())
    // A return of 0 counts as success: items are flagged in the adapter data first, and the list
    // is redrawn only on Main.
    if (ret == 0) {
        for (item in messageAdapter.data) {
            item.eventBean.handledFlag = 1
        }
        scope.launch(Dispatchers.Main) {
            messageAdapter.notifyDataSetChanged()
            dismissLoadingDialog()
        }
    } else {
        // Both branches dismiss the loading dialog.
        scope.launch(Dispatchers.Main) {
            ToastUtil.show(com.torrelia.care.viewer.R.string.operate_dac_failed_tips)
            dismissLoadingDialog()
        }
    }
}
