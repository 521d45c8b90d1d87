/*
 * Sends the format button's click to confirmFormat, so formatting always passes through the
 * confirmation dialog.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.view.View

/**
 * The format button: asks the user before the card is formatted.
 */
class VideoSettingCardFormatClickListener(private val fragment: VideoSettingCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.confirmFormat()
    }
}
