/*
 * Takes each emitted pair of an event list and its MessageRVData, picks a selection index from the
 * list size, the total event count and the filter flags, then sends the index and then the list to
 * the view model.
 */
package com.torrelia.care.viewer.msg

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class EventTypeFlowCollector<T>(
    private val viewModel: MessageViewModelV2,
    private val filterChanged: Ref.BooleanRef,
    private val isFilterActive: Boolean,
    private val isFilterCleared: Boolean
) : FlowCollector<T> {
    suspend fun handleEventList(value: Pair<MutableList<MsgEventItemBean>, MessageRVData>) {
        val eventList = value.first
        val messageRVData = value.second
        when {
            // The first matching branch wins, so a non-empty list with a positive count selects 0
            // even if filterChanged is set.
            eventList.size > 0 && messageRVData.allEventCount > 0 -> viewModel.sendEvent(MessageEvent.IndexSelected(0))
            // filterChanged is read at emit time, so the owner can change it after construction.
            filterChanged.element -> viewModel.sendEvent(MessageEvent.IndexSelected(3))
            !isFilterActive && !isFilterCleared -> viewModel.sendEvent(MessageEvent.IndexSelected(4))
            else -> viewModel.sendEvent(MessageEvent.IndexSelected(2))
        }
        viewModel.sendEvent(MessageEvent.MsgEventListReady(eventList))
    }

    /**
     * Only the Pair itself is checked at runtime; wrong element types fail later, when they are
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        handleEventList(value as Pair<MutableList<MsgEventItemBean>, MessageRVData>)
    }
}
