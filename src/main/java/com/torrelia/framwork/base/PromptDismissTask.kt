/*
 * Runnable that removes the host activity's prompt, passing true.
 */
package com.torrelia.framwork.base

class PromptDismissTask(private val activity: BasicActivity) : Runnable {
    override fun run() {
     activity.removeAlartPrompt(true)
    }
}
