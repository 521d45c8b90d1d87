/*
 * Finishes the preset edit screen after all cruises are deleted. A failed request only closes the
 * dialog and shows a toast, while success empties the shared cruise LiveData and returns a result
 * to the calling screen.
 */
package com.torrelia.care.viewer.preset

import android.content.Intent
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import kotlin.jvm.internal.Ref

//巡航列表全部删除回调
internal fun deleteAllCruiseResult(
    isRequestError: Ref.BooleanRef,
    activity: PresetEditActivity
) {
    activity.run {
        if (isRequestError.element) {
            dismissDialog()
            KdToast.showFaildToast(R.string.warnning_delete_fail)
        } else {
            // Each task's time policies are emptied before the shared list itself is cleared.
            CruisingTaskViewModel.cruiseLiveData.value?.forEach {
                it.timePolicyList.clear()
                // This clears a fresh copy from toMutableList, so the point list itself is not emptied.
                it.cruisePointList.toMutableList().clear()
            }
            CruisingTaskViewModel.cruiseLiveData.value?.clear()
            dismissDialog()    //关闭弹窗
            setResult(
                1010,
                Intent().putExtra("remote_upgrade", 1000)
            )
            finish()
        }
    }
}
