/*
 * Rows are told apart only by date: a non-null date makes a title row whatever else is set, so a
 * title row still carries an EventBean.
 */
package com.torrelia.care.viewer.msg

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * A row of the message list: a day title (date and the day's event count) or an event, which
 * may carry the hour title of its hour and a top margin when it is the first of its day.
 */
class MsgEventItemBean(
    val date: String?,
    var eventCount: Int,
    val eventBean: EventBean,
    val hourTag: String?,
    val isShowTopMargin: Boolean
) : MultiItemEntity {

    /**
     * Selection flag for the adapters; starts false.
     */
    var isSelected: Boolean = false

    /** 0 for a day title, 1 for an event. */
    override val itemType: Int
        get() = if (date != null) 0 else 1
}
