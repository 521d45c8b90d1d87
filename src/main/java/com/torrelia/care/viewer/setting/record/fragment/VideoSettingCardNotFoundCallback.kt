/*
 * Calls checkTabToCloud on the hosting RecordVideoSettingActivity when the alert is confirmed.
 */
package com.torrelia.care.viewer.setting.record.fragment

import app.callback.RecordCallback
import com.torrelia.care.viewer.setting.record.RecordVideoSettingActivity

/**
 * Without a card the recording settings have nothing to show on this tab, so confirming the alert
 * turns to the first tab.
 */
class VideoSettingCardNotFoundCallback(private val fragment: VideoSettingCardFragment) : RecordCallback {
    /**
     * If the fragment is detached or hosted by another activity, the as? cast gives null and
     * nothing happens.
     */
    override fun onConfirm() {
        (fragment.activity as? RecordVideoSettingActivity)?.checkTabToCloud()
    }
}
