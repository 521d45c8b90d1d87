/*
 * Bridges the record calendar callback into a suspended coroutine, resuming it with the list of
 * days that have recordings.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 有录像的天数回调
 *
 * @property continuation Continuation<List<String>>
 */
class CalendarRecordCallback(private val continuation: Continuation<List<String>>) :
    IRecordCalendarCallback {

    /**
     * An error never throws; the coroutine resumes with an empty list, exactly as when no days are
     * found.
     */
    override fun onError(errorCode: Int) {
        continuation.resume(ArrayList())
    }

    override fun onSuccess(calendarList: MutableList<String>?) {
        continuation.resume(if (calendarList.isNullOrEmpty()) {
            ArrayList()
        } else {
            calendarList
        })
    }
}
