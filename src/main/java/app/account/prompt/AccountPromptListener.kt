/*
 * Handles the two outcomes of the account prompt dialog. Confirming opens
 * AddDeviceLearnMoreActivity and cancelling opens CareMainActivity, both started from the given
 * activity, which is not finished.
 */
package app.account.prompt

import android.app.Activity
import android.content.Intent
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity
import com.torrelia.care.viewer.main.CareMainActivity
import callback.DialogCallback

class AccountPromptListener(private val mActivity: Activity):DialogCallback {
    override fun onConfirm() {
        var intent = Intent(mActivity, AddDeviceLearnMoreActivity::class.java)
        mActivity.startActivity(intent)
    }

    override fun onCancel() {
       mActivity.startActivity(Intent(mActivity, CareMainActivity::class.java))
    }
}
