/*
 * Wraps the viewer SDK's callback-based cloud event queries as coroutine calls. Each fetch creates
 * a message instance for the device and passes it a private callback that holds the suspended
 * continuation. The callback resumes that continuation once with the SDK result. Calendar results
 * become an HmResponse code, while event-list errors are thrown. getMessageCalendarList wraps the
 * calendar fetch as a Flow that runs on the IO dispatcher.
 */
package com.hm.api.impl

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.bean.HmResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CloudMessageRepository {
    companion object {
        /**
         * The shared instance is created on the first getInstance call, and Kotlin's default lazy
         * mode synchronizes that creation.
         */
        private val lazyInstance = lazy { newInstance() }
        fun getInstance() = lazyInstance.value
        private fun newInstance() = CloudMessageRepository()
    }

    /**
     * 获取消息日历列表
     */
    suspend fun fetchCalendarList(deviceId: String): HmResponse<List<String>> =
        suspendCoroutine { continuation ->
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(
                CalendarCallback(
                    continuation
                )
            )
        }

    /**
     * Emits one response. Exceptions thrown upstream are replaced by an ERR response with an empty
     * list, so collectors get an error code instead of the exception.
     */
    fun getMessageCalendarList(deviceId: String): Flow<HmResponse<List<String>>> {
        return flow {
            val response = fetchCalendarList(deviceId)
            emit(response)
        }.catch {
            // 处理异常
            emit(HmResponse(ErrorEnum.ERR.intValue(), ArrayList()))
        }.flowOn(Dispatchers.IO) // 在 IO 线程上执行
    }

    /**
     * Each SDK callback resumes the continuation, so a second callback would make resume throw. A
     * null or empty list is reported as ERR, so a SUCCESS response carries at least one date
     * entry.
     */
    private class CalendarCallback(
        private val continuation: Continuation<HmResponse<List<String>>>
    ) : IEventCalendarCallback {
        override fun onSuccess(list: MutableList<String>?) {
            if (list.isNullOrEmpty()) {
                continuation.resume(HmResponse(ErrorEnum.ERR.intValue(), ArrayList()))
            } else {
                continuation.resume(HmResponse(ErrorEnum.SUCCESS.intValue(), list))
            }
        }

        override fun onError(errorCode: Int) {
            continuation.resume(HmResponse(errorCode, ArrayList()))
        }
    }

    /**
     * Returns the SDK's load-all flag paired with the events, sorted newest first. SDK errors are
     * thrown from this call as IllegalArgumentException.
     */
    suspend fun fetchEventList(deviceId: String, date: String) =
        suspendCoroutine<Pair<Boolean, MutableList<EventBean>>> { continuation ->
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(
                date, EventListCallback(
                    continuation
                )
            )
        }

    private class EventListCallback(private val continuation: Continuation<Pair<Boolean, MutableList<EventBean>>>) :
        IEventListCallback {
        override fun onSuccess(isLoadAll: Boolean, list: MutableList<EventBean>?) {
            // When the load is marked complete, an empty list is thrown as a failure. An
            // incomplete load may return an empty list normally.
            if (isLoadAll) {
                if (list.isNullOrEmpty()) {
                    continuation.resumeWithException(IllegalArgumentException("重试"))
                } else {
                    // Sorts the SDK's list in place by createTime, descending: times 5, 9, 7
                    // become 9, 7, 5.
                    list.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
                    continuation.resume(
                        Pair(
                            true,
                            list
                        )
                    )
                }
            } else {
                if (list == null || list.isEmpty()) {
                    continuation.resume(Pair(isLoadAll, mutableListOf<EventBean>()))
                } else {
                    list.sortWith(Comparator { o1, o2 -> o2.createTime.compareTo(o1.createTime) })
                    continuation.resume(
                        Pair(
                            isLoadAll,
                            list
                        )
                    )
                }
            }
        }

        override fun onError(errorCode: Int) {
            continuation.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
        }
    }
}
