/*
 * Hosts the sign-in fragment and routes third-party sign-in results to it. On first creation it
 * puts the fragment into content_view with the opening intent's data. Later results arriving in
 * onActivityResult are matched by request code and handed to whichever MainLoginFragment is
 * attached, and the loading dialog is closed on the other paths.
 */
package com.torrelia.care.viewer.prologin

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.MainLoginActivityBinding
import app.login.agreement.MainLoginFragment
import app.login2.AppStateManager
import com.evlevio.smarthome.viewer.util.DialogUtils
import com.torrelia.care.viewer.R

/**
 * The sign-in screen: hosts MainLoginFragment, hands it the link that opened the app, and shows
 * the loading dialog the fragment asks for while a sign-in runs, and hands it the Google (8033) and Facebook (9101)
 * sign-in results.
 */
class MainLoginActivity : FragmentActivity() {

    private var loadingDialog: DialogUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            val fragment = MainLoginFragment()
            fragment.intentData = intent.data
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_view, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no MainLoginFragment attached, the result is dropped.
        val fragment = supportFragmentManager.fragments.filterIsInstance<MainLoginFragment>().firstOrNull() ?: return
        if (requestCode == 8033) {
            AppStateManager.getInstance().handleSignInResult(data, { fragment.loginWithThirdParty(it) }, { dismissLoadingDialog() }, {})
        } else if (requestCode == 9101 && resultCode == 1000) {
            // Missing extras are passed as empty strings, never null.
            fragment.fbLoginResult(data?.getStringExtra("login_uid") ?: "", data?.getStringExtra("login_token") ?: "",
                data?.getStringExtra("nick_name") ?: "", data?.getStringExtra("photo_url") ?: "")
        } else if (requestCode == 9101) {
            // Any other result code for this request only closes the loading dialog.
            dismissLoadingDialog()
        }
    }

    fun createLoadingDialog() {
        loadingDialog = DialogUtils().createLoadingDialog(this)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismissDialog()
        // Cleared so that a second dismiss call does nothing.
        loadingDialog = null
    }
}
