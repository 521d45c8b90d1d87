/*
 * Handles each emitted pair of an event list and its MessageRVData the same way as
 * EventTypeFlowCollector: it chooses an index from the list, the count and the filter flags, and
 * then sends that index before the list.
 */
package com.torrelia.care.viewer.msg

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemainEventTypeFlowCollector<T>(
    private val viewModel: MessageViewModelV2,
    private val filterChanged: Ref.BooleanRef,
    private val isFilterActive: Boolean,
    private val isFilterCleared: Boolean
) : FlowCollector<T> {
    suspend fun handleEventList(value: Pair<MutableList<MsgEventItemBean>, MessageRVData>) {
        val eventList = value.first
        val messageRVData = value.second
        when {
            // An empty list, or allEventCount of zero, falls through to the filter checks below.
            eventList.size > 0 && messageRVData.allEventCount > 0 -> viewModel.sendEvent(MessageEvent.IndexSelected(0))
            filterChanged.element -> viewModel.sendEvent(MessageEvent.IndexSelected(3))
            // Reached only when filterChanged is false and neither filter flag is set.
            !isFilterActive && !isFilterCleared -> viewModel.sendEvent(MessageEvent.IndexSelected(4))
            else -> viewModel.sendEvent(MessageEvent.IndexSelected(2))
        }
        // The list is always sent, whatever index was chosen above.
        viewModel.sendEvent(MessageEvent.MsgEventListReady(eventList))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        handleEventList(value as Pair<MutableList<MsgEventItemBean>, MessageRVData>)
    }
}
