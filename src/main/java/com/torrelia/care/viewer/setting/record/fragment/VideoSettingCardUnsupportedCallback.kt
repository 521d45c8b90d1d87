/*
 * Routes the alert's confirm to the fragment's confirmFormat, so the user still sees the format
 * confirmation before anything is sent.
 */
package com.torrelia.care.viewer.setting.record.fragment

import app.callback.RecordCallback

/**
 * A card the device cannot read can be formatted: confirming the alert asks for that.
 */
class VideoSettingCardUnsupportedCallback(private val fragment: VideoSettingCardFragment) : RecordCallback {
    override fun onConfirm() {
        fragment.confirmFormat()
    }
}
