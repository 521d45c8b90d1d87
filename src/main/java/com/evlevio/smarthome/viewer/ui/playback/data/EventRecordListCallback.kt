/*
 * Resumes a suspended coroutine with a pair of a time string and the recordings found. On success,
 * the time is the last record's endTime, which is logged as the next start time. On an error or
 * when there are no records, the time is the unchanged startTime and the list is empty. The num
 * value appears only in log messages.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 事件录像列表回调
 *
 * @property continuation Continuation<Pair<String, List<RecordBean>>>
 */
class EventRecordListCallback(
    private val num: Int,
    private val continuation: Continuation<Pair<String, List<RecordBean>>>,
    private val startTime: String
) :
    IRecordListCallback {

    override fun onError(errorCode: Int) {
        logE { "3.getEventRecordList num = $num errorCode = $errorCode" }
        // Errors never throw here, so they look the same as an empty result.
        continuation.resume(Pair(startTime, ArrayList()))
    }

    override fun onSuccess(recordList: MutableList<RecordBean>?) {
        if (recordList.isNullOrEmpty()) {
            logE { "3.getEventRecordList noEvent num = $num" }
            continuation.resume(Pair(startTime, ArrayList()))
        } else {
            val endTime = recordList.last().endTime
            logE { "3.getEventRecordList currDay num = $num nextStartTime = $endTime size = ${recordList.size}" }
            continuation.resume(Pair(endTime, recordList))
        }
    }
}
