/*
 * Passes a non-null event list to the message adapter; null is skipped.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.EventBean

internal fun MessageFragment.applyEventList(toList: List<EventBean>?) {
    toList?.let { messageListAdapter.setData(it) }
}
