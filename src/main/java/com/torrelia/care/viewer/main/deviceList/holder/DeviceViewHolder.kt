/*
 * addTask records each non-null request and clearTasks cancels every recorded one and then forgets
 * them, so the next bind starts with an empty list.
 */
package com.torrelia.care.viewer.main.deviceList.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ITask

/**
 * A device-list row that remembers the requests started while binding it, so they can be
 * cancelled when the row is recycled and rebound to another device.
 */
class DeviceViewHolder(view: View) : BaseViewHolder(view) {

    private val tasks = mutableListOf<ITask>()

    fun addTask(task: ITask?) {
        if (task != null) {
            tasks.add(task)
        }
    }

    fun clearTasks() {
        // Cancelling comes before clearing, so every recorded request is cancelled before it is
        // dropped.
        tasks.forEach { it.cancelRequest() }
        tasks.clear()
    }
}
