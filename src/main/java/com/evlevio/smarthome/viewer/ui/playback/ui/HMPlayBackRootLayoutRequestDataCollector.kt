/*
 * Forwards each emitted PlayBackData to handleRequestData on the main dispatcher, launched in the
 * supplied scope so emit does not suspend for the UI work.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HMPlayBackRootLayoutRequestDataCollector(
    private val scope: CoroutineScope,
    private val layout: HMPlayBackRootLayout
) :
    FlowCollector<PlayBackData> {
    override suspend fun emit(value: PlayBackData) {
        scope.launch(Dispatchers.Main) {
            layout.handleRequestData(value)
        }
    }
}
