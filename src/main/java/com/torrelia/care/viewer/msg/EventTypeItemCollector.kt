/*
 * Turns each collected pair of filtered items and message data into two view-model events: first a
 * selected index, then the list-ready event.
 */
package com.torrelia.care.viewer.msg

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理从 flow 收集到的 (filteredItems, MessageRVData) Pair
 */
class EventTypeItemCollector<T>(
    private val model: MessageDetailViewModel,
    private val ref: Ref.BooleanRef,
    private val isFiltered: Boolean,
    private val isAllSelected: Boolean
) : FlowCollector<T> {

    private suspend fun handlePair(pair: Pair<List<MsgEventItemBean>, MessageRVData>) {
        val (filteredItems, messageData) = pair

        // Branches are tried in order and the first match wins. For example, no items, ref false,
        // and isFiltered and isAllSelected both false gives index 4; the same case with isFiltered
        // true gives index 2.
        when {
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
        model.sendEvent(MessageEvent.MsgEventListReady(filteredItems))
    }

    override suspend fun emit(value: T) {
        // The value is cast straight to a Pair, so a non-Pair value throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        handlePair(value as Pair<List<MsgEventItemBean>, MessageRVData>)
    }
}
