package com.torrelia.care.viewer.prologin

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.MainLoginActivityBinding
import app.login.agreement.MainLoginFragment
import com.evlevio.smarthome.viewer.util.DialogUtils
import com.torrelia.care.viewer.R

/**
 * The sign-in screen: hosts MainLoginFragment, hands it the link that opened the app, and shows
 * the loading dialog the fragment asks for while a sign-in runs.
 */
class MainLoginActivity : FragmentActivity() {

    private var loadingDialog: DialogUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val fragment = MainLoginFragment()
            fragment.intentData = intent.data
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_view, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun createLoadingDialog() {
        loadingDialog = DialogUtils().createLoadingDialog(this)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
    }
}
