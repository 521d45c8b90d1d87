/*
 * Holds a start index, an end index and an event count.
 */
package com.torrelia.care.viewer.msg

data class IndexAndEventCount(
    var startIndex: Int = 0,
    var endIndex: Int = 0,
    var eventCount: Int = 0
)
