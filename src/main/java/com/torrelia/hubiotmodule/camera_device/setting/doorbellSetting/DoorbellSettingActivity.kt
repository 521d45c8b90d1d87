/*
 * Shows the doorbell settings screen by inflating the layout, then keeping whatever fragment
 * already fills content_layout or adding a new DoorbellSettingFragment that receives the intent's
 * deviceId. setContentView must come before initView so the container exists.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting

import android.os.Bundle
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment

class DoorbellSettingActivity : BasicActivity() {

    private var fragment: DoorbellSettingFragment? = null

    /**
     * Only deviceId is copied into a new Bundle; if the intent lacks it, the fragment receives
     * null.
     */
    private fun getBundle(): Bundle {
        val string = intent.getStringExtra("deviceId")
        val bundle = Bundle()
        bundle.putString("deviceId", string)
        return bundle
    }

    private fun initView() {
        // onCreate runs this on every creation; a fragment restored by the system (this page or
        // one opened from it) is kept.
        val restored = this.supportFragmentManager.findFragmentById(R.id.content_layout)
        if (restored != null) {
            // If the container holds another fragment type, this leaves fragment null.
            this.fragment = restored as? DoorbellSettingFragment
            return
        }
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        this.fragment = DoorbellSettingFragment()
        // Arguments are set before the add so the fragment has them when it is created.
        this.fragment!!.arguments = getBundle()
        fragmentTransaction.add(R.id.content_layout, this.fragment!!)
        fragmentTransaction.commit()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(true, R.layout.doorbell_setting_activity)
        initView()
    }
}
