/*
 * Every ad outcome dismisses the activity's dialog; close, click and error also tell AdManager the
 * activity resumed, while success does not.
 */
package com.torrelia.care.viewer.cloud

import ad.AdManager
import listener.AdListener

internal class PaymentDialogCallback(private val activity: OtherWebPageActivity) : AdListener {
    override fun onAdClosed() {
        AdManager.onActivityResume(activity)
        activity.dismissDialog()
    }

    override fun onAdClicked() {
        AdManager.onActivityResume(activity)
        activity.dismissDialog()
    }

    override fun onError() {
        AdManager.onActivityResume(activity)
        activity.dismissDialog()
    }

    override fun onSuccess() {
        activity.dismissDialog()
    }
}
