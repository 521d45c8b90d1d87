/*
 * Applies filtered time regions and hour events to the current bottom view, then dismisses
 * loading.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion

import kotlin.Pair

internal fun HMPlayBackRootLayout.handleFilterEventData(
        pair: Pair<MutableMap<Int, TimeRegion>, MutableList<HourEventModel>>
    ) {
        checkDataToUI()
        // Skipped when currBottomView is null; loading still dismisses.
        currBottomView?.setTimeRegionData(pair.first, pair.second)
        loadingCallback?.dismissLoadingDialog()
    }
