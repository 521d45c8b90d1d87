/*
 * Routes a view model's events into the card fragment's event collector.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.care.viewer.setting.record.viewmodel.ChangeRecordEvent
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import kotlinx.coroutines.flow.SharedFlow

suspend fun BaseFlowViewModel<*, *, *>.collectCardEvents(fragment: VideoSettingCardFragment) {
    // The cast is unchecked, and collect on a SharedFlow suspends until the calling coroutine is
    // cancelled.
    @Suppress("UNCHECKED_CAST")
    (events as SharedFlow<ChangeRecordEvent>).collect(VideoSettingCardEventCollector(fragment))
}
