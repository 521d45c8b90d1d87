/*
 * Sends the same index-then-list events as EventTypeItemCollector for each collected pair,
 * following identical branch rules.
 */
package com.torrelia.care.viewer.msg

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemainEventTypeCollector<T>(
    private val model: MessageDetailViewModel,
    private val ref: Ref.BooleanRef,
    private val isFiltered: Boolean,
    private val isAllSelected: Boolean
) : FlowCollector<T> {

    private suspend fun handlePair(pair: Pair<List<MsgEventItemBean>, MessageRVData>) {
        val (filteredItems, messageData) = pair

        when {
            // Index 0 needs both a non-empty filtered list and a positive allEventCount. A
            // non-empty list with a zero count falls through to the ref check.
            filteredItems.size > 0 && messageData.allEventCount > 0 -> {
                model.sendEvent(MessageEvent.IndexSelected(0))
            }

            ref.element -> {
                model.sendEvent(MessageEvent.IndexSelected(3))
            }

            !isFiltered && !isAllSelected -> {
                model.sendEvent(MessageEvent.IndexSelected(4))
            }

            else -> {
                model.sendEvent(MessageEvent.IndexSelected(2))
            }
        }
        // The list-ready event is sent on every branch, even when the filtered list is empty.
        model.sendEvent(MessageEvent.MsgEventListReady(filteredItems))
    }

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        handlePair(value as Pair<List<MsgEventItemBean>, MessageRVData>)
    }
}
