/*
 * Hides the fragment's system notice prompt when the notice hides; showing needs no action.
 */
package com.torrelia.care.viewer.message

import android.view.View
import callback.SystemNoticeListener

class SystemNoticeCallback(
    private val fragment: MessageFragment
) : SystemNoticeListener {
    override fun onShow() {
    }

    override fun onHide() {
        fragment.systemNoticeNotOpenPrompt.visibility = View.GONE
    }
}
