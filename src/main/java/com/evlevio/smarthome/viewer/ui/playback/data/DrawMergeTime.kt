package com.evlevio.smarthome.viewer.ui.playback.data

import android.graphics.RectF

/**
 * Where a record or event range is painted on the time line.
 */
data class DrawMergeTime(val rect: RectF)
