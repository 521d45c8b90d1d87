/*
 * Hide callback that removes the activity's prompt and cancels its queued runnable, and opens
 * nothing.
 */
package com.torrelia.framwork.base

import com.torrelia.framwork.utiles.WindowUtils

class PromptDismissCallback(private val activity:BasicActivity): WindowUtils.HideCallback{
    override fun onHide(isButtomClick: Boolean) {
        activity.removeAlartPrompt(true)
        activity.handler.removeCallbacks(activity.runnable)
    }

}
