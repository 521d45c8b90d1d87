/*
 * Bundles a filter index, a total event count and whether today has data.
 */
package com.torrelia.care.viewer.msg

data class MessageRVData(
    var filterIndex: Int = 0,
    var allEventCount: Int = 0,
    var todayHasData: Boolean = false
)
