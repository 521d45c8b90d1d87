/*
 * A row of a list with several item types, where itemType comes from hour: an hour of 0 or more
 * makes a heading row (1), a negative hour an event row (0). isSelected and faceFileID are
 * declared in the body, so they are left out of equals and hashCode.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * A row of the event list: an event (hour -1, item type 0), or the heading of the hour the
 * following events start in (item type 1). Rows are ticked for download.
 */
data class HourEventModel(val eventBean: EventBean, val hour: Int) : MultiItemEntity {
    var isSelected: Boolean = false
    var faceFileID: String = ""

    override val itemType: Int
        get() = if (hour >= 0) 1 else 0
}
