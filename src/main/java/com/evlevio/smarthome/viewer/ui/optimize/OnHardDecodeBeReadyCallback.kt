/*
 * One callback that hands a finished YHardDecoder to the listener.
 */
package com.evlevio.smarthome.viewer.ui.optimize

/**
 * The hardware decoder of a stream is made and waits for a surface to draw on.
 */
interface OnHardDecodeBeReadyCallback {
    fun hardDecodeBeReady(hardDecoder: YHardDecoder)
}
