/*
 * Sorts the event set newest first on the calling thread, then applies it on the main thread; a
 * null set changes nothing.
 */
package com.torrelia.care.viewer.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun MessageFragment.sortEventsAndApply() {
    val toList = eventSet?.toList()?.sortedWith(CreateTimeDescComparator())
    CoroutineScope(Dispatchers.Main).launch {
        applyEventList(toList)
    }
}
