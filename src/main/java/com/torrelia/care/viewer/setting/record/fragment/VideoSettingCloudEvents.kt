/*
 * Collects a view model's events into a VideoSettingCloudEventCollector for the fragment; the cast
 * to SharedFlow<PackageEvent> is unchecked.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.care.viewer.setting.record.viewmodel.PackageEvent
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import kotlinx.coroutines.flow.SharedFlow

suspend fun BaseFlowViewModel<*, *, *>.collectCloudEvents(fragment: VideoSettingCloudFragment) {
    @Suppress("UNCHECKED_CAST")
    (events as SharedFlow<PackageEvent>).collect(VideoSettingCloudEventCollector(fragment))
}
