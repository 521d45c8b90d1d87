/*
 * Resumes a suspended coroutine with one day's cloud recordings, and turns an error code into an
 * exception.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 一天的全部录像列表回调
 *
 * @property continuation Continuation<List<RecordBean>>
 */
class CloudRecordListCallback(private val continuation: Continuation<List<RecordBean>>) :
    IRecordListCallback {

    override fun onError(errorCode: Int) {
        logE { "3.getCloudRecordList onError $errorCode" }
        // Unlike the calendar callback, failure throws IllegalArgumentException into the awaiting
        // coroutine instead of returning an empty list.
        continuation.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
    }

    override fun onSuccess(recordList: MutableList<RecordBean>?) {
        if (recordList.isNullOrEmpty()) {
            continuation.resume(ArrayList())
        } else {
            // The list is sorted in place by descending startTime, so the latest recording comes
            // first and the caller receives that same mutable list.
            recordList.sortWith(Comparator { o1, o2 -> o2.startTime.compareTo(o1.startTime) })
            continuation.resume(recordList)
        }
    }
}
