/*
 * Guides the user onto a device's Wi-Fi access point, then connects to the device directly and
 * opens its live video. onCreate reads the device id and AP SSID from the intent, shows the SSID,
 * and makes the button open the system Wi-Fi settings. checkWifiName starts the view model's
 * direct connection only when the current SSID matches the expected one. The network receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.torrelia.hubiotmodule.apModle

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.mineza.MineZaActionHandler
import binding.ActivityApReconnectLayoutBinding
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import app.util3.TextStyleUtil
import app.util3.WifiConnectionInfo
import ap.direct.MineZaConnectViewModel

class ActivityApReconnect : BasicActivity() {
    private var mineZaConnectViewModel: MineZaConnectViewModel? = null
    private var dataBinding: ActivityApReconnectLayoutBinding? = null
    private var deviceId: String? = null
    private var apSSID: String? = null
    private var actionHandler: MineZaActionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mineZaConnectViewModel =
            ViewModelProvider(this)[MineZaConnectViewModel::class.java]
        actionHandler = MineZaActionHandler(this)
        dataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_ap_reconnect_layout, null, false)
        setContentView(false, dataBinding!!.root)
        deviceId = intent.getStringExtra("deviceId")
        apSSID = intent.getStringExtra("intent_apssid")
        val label = getString(R.string.wifi_connected_field_name)

        // If the SSID extra is missing, Kotlin string concatenation appends "null". The styled
        // range runs from label.length to text.length, so only the SSID part is coloured: a
        // 10-character label and an 8-character SSID give the range 10 to 18.
        val text = label + apSSID
        dataBinding?.firstText?.text = apSSID
        dataBinding?.secondText?.text = TextStyleUtil.buildPartStyledText(
            text,
            label.length,
            text.length,
            ContextCompat.getColor(this, R.color.theme_color),
            0,
            false
        )
        registerNetworkReceiver()
        dataBinding?.button?.setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1000)
        }
    }

    // Once the phone has joined the device's AP network, start the direct connection.
    override fun checkWifiName() {
        val wifiInfo = WifiConnectionInfo().refresh(this)
        // The emptiness check stops a missing expected SSID from matching a null current SSID.
        if (!TextUtils.isEmpty(this.apSSID) && this.apSSID == wifiInfo.ssid) {
            progressDialogs()
            mineZaConnectViewModel?.startDirectConnect(object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    // Requires the deviceId extra; the !! throws if it was absent.
                    actionHandler?.openLiveVideoActivity(deviceId!!)
                }

                override fun onError(code: Int) {
                    // On failure only the dialog closes, and the user stays on this screen.
                    dismissDialog()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkReceiver()
    }
}
