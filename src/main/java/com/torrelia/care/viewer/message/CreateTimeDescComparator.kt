/*
 * Orders events newest first by createTime because the arguments are swapped: times 5 and 9 sort
 * as 9, then 5.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.EventBean

class CreateTimeDescComparator : Comparator<EventBean> {
    override fun compare(o1: EventBean, o2: EventBean): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}
