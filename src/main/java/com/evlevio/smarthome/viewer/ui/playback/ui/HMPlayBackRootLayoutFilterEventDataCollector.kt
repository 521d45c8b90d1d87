/*
 * Hands each emitted pair of time-region map and hour-event list to HMPlayBackRootLayout through a
 * main-dispatcher coroutine launched in the given scope.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HMPlayBackRootLayoutFilterEventDataCollector(
    private val scope: CoroutineScope,
    private val layout: HMPlayBackRootLayout
) :
    FlowCollector<Pair<MutableMap<Int, TimeRegion>, MutableList<HourEventModel>>> {
    override suspend fun emit(value: Pair<MutableMap<Int, TimeRegion>, MutableList<HourEventModel>>) {
        // emit returns right after launching, so it never waits for the layout update to finish.
        scope.launch(Dispatchers.Main){
            layout.handleFilterEventData(value)
        }
    }
}
