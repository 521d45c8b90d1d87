/*
 * Resumes a suspended coroutine with one day's event list. It resumes with an exception on an
 * error code or when a retry is requested.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 一天的全部事件列表回调
 *
 * @property continuation Continuation<List<EventBean>>
 */
class EventListCallback(private val continuation: Continuation<List<EventBean>>) :
    IEventListCallback {

    override fun onError(errorCode: Int) {
        logE { "4.getCloudEventList onError $errorCode" }
        continuation.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
    }

    override fun onSuccess(needTryAgain: Boolean, eventList: MutableList<EventBean>?) {
        logE { "4.getCloudEventList onSuccess  needTryAgain = $needTryAgain" }
        // A retry request resumes with an exception even if eventList is non-empty, and that list
        // is discarded.
        if (needTryAgain) {
            continuation.resumeWithException(IllegalArgumentException("重试"))
        } else {
            if (eventList.isNullOrEmpty()) {
                continuation.resume(ArrayList())
            } else {
                // The list is sorted in place by descending createTime, so the newest event is
                // first. A null or empty input resumes with a fresh empty list.
                eventList.sortWith(Comparator { o1, o2 ->
                    o2.createTime.compareTo(o1.createTime)
                })
                continuation.resume(eventList)
            }
        }
    }
}
