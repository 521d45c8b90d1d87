/*
 * Refreshes PBVideoView mask UI only while the mask is visible.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

/**
 * 检查遮罩的UI
 */
internal fun PBVideoView.checkMaskWhenVisible() {
    if (isMaskVisible) {
        checkMaskUI()
    }
}
