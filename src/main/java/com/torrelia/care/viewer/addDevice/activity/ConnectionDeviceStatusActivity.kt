/*
 * Runs the "connecting device" screen of the add-device flow: it reads the target network,
 * password, device type and add mode from the launching intent, then starts the binding path that
 * mode selects. The paths are a QR activator with this activity as its callback, an AP direct-add
 * followed by Wi-Fi configuration, or AP Wi-Fi configuration plus a connectivity receiver that
 * rejoins the home network. Each outcome (success, bound by another account, bound by self, error,
 * countdown end, timeout) leads to the naming screen, a prompt, or showFailView, whose retry
 * button relaunches QRAddMainActivity. The main-thread Handler `hander` carries the 2-second
 * animation switch, the 1-second countdown ticks and the timeout. The flags isRequestTimeout,
 * isGotoEditNamePage and listenBroadcast decide what late callbacks may still do.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ConnectWifiManager
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.hm.HmSdk
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.add.wifi.WifiConnectHelper
import com.torrelia.care.viewer.add.wifi.WifiConnectHelper.SecurityType
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.push.mediapush.NotificationManager
import com.torrelia.care.viewer.webview.ServiceWebViewActivity
import com.torrelia.framwork.addDevice.ApAddDeviceManage
import com.torrelia.framwork.addDevice.QrAddDeviceManage
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity
import alarm.ExtraKeys
import callback.AddDeviceCallback
import callback.ApDirectListener
import callback.DialogCallback
import java.lang.ref.WeakReference
import app.account.AccountPromptManager
import app.account.prompt.AccountPromptHelper
import app.util3.PrefsHelper
import app.util3.WifiConnectionInfo
import app.util3.WifiHelper

/**
 * The activity itself is the AddDeviceCallback handed to QrAddDeviceManage in onCreate, so its own
 * addDeviceSuccess/onAddedByOther/onAddedBySelf/onError serve only the QR path. The AP paths use
 * anonymous callbacks. As IBindDeviceListener it is registered with NativeInternal in onCreate and
 * removed in onDestroy.
 */
class ConnectionDeviceStatusActivity : BasicActivity(), AddDeviceCallback, IBindDeviceListener {
    private lateinit var retry_btn: Button
    private lateinit var select_other_tv: TextView
    private lateinit var rlServer: RelativeLayout
    /**
     * Compared against "4g_device", "Visual_doorbell_device" and "smart_doorbell" to pick
     * animations, icons and which failure controls appear; it is read from the "device_type" extra
     * twice in onCreate.
     */
    private var deviceType: String? = ""
    /**
     * Set from the "ap_direct_connection" extra; when true, initData takes the direct-add path
     * whatever addDeviceType says.
     */
    private var mineZaMode = false
    private var receiver: MyBroadcastReceiver? = null
    /**
     * One-shot guard so addDeviceSucess navigates at most once, even if both the AP callback and
     * the bind listener report the same device.
     */
    private var isGotoEditNamePage = false
    /**
     * Normalised to "" in onCreate when the extra is missing; the retry button in
     * ap_net_config_mode opens the naming screen instead of QR setup when this is non-empty.
     */
    private var deviceId: String? = null
    private var addDeviceType: String? = null
    private var mGroupID: String? = null
    private var apssid: String? = null
    /**
     * Only read here, copied into the retry intents as "intent_add_device_status".
     */
    private var addDevicestatus = false
    /**
     * Two-stage AP flow: startDirectAdd binds through the device's access point, and only after
     * onDirectSuccess are ssid/password sent with startConfigWiFi. Errors from either stage are
     * ignored here, so a failure surfaces only through the countdown or the timeout.
     */
    private fun addDevice(ssid: String, password: String?) {
        val groupId = intent.getStringExtra("groupId")
        ZJLog.d(
            "initMineZaActivator",
            "ssid = $ssid   groupId = $groupId"
        )
        ApAddDeviceManage.instance.startDirectAdd(groupId, object : ApDirectListener {
            override fun onDirectSuccess(deviceId: String) {
                ApAddDeviceManage.instance.startConfigWiFi(
                    ssid,
                    password,
                    object : AddDeviceCallback {
                        override fun addDeviceSuccess(deviceID: String) {
                            // Re-read from the intent rather than taken from the method arguments;
                            // the password is stored in the "file_common" prefs with the network
                            // name as its key, so a later add on the same network overwrites it.
                            val ssid = intent.getStringExtra("ssid") ?: ""
                            val password = intent.getStringExtra("wifi_pwd") ?: ""
                            PrefsHelper.getInstanceForName(
                                this@ConnectionDeviceStatusActivity,
                                "file_common"
                            )
                                .putString(ssid, password)
                            val wifiConfig = intent.getStringExtra("save_wifi_config")
                            if (!TextUtils.isEmpty(wifiConfig)) {
                                PrefsHelper.getInstanceForName(
                                    this@ConnectionDeviceStatusActivity,
                                    "file_common"
                                )
                                    .putString("save_wifi_config", wifiConfig)
                            }

                            this@ConnectionDeviceStatusActivity.deviceId = deviceId
                            // After TimeoutRunnable has fired the failure view is already showing,
                            // so a late success is saved but no longer navigates.
                            if (!isRequestTimeout) {
                                gotoDeviceNamingActivity(deviceID)
                            }
                        }

                        override fun onAddedByOther(deviceID: String, ownerId: String) {
                            // Passing true swaps the link and cloud icons to their completed
                            // images, and the timeout is cancelled so it cannot replace the owner
                            // prompt.
                            stopNetworkToCloudAnim(true)
                            hander.removeCallbacks(TimeoutRunnable)
                            // Tries a fresh copy of the owner's card and falls back to the locally
                            // shared card on error; both routes end in getOtherAccount.
                            HmSdk.g().userInstance
                                .refreshUserVCardInfo(ownerId, object : IRefreshVcardCallback {
                                    override fun onError(errorcode: Int) {
                                        getOtherAccount(
                                            HmSdk.g().userInstance
                                                .getShareUserVCardInfo(ownerId)
                                        )
                                    }

                                    override fun onGetUserVcardInfo(vcard: UserVCardBean) {
                                        getOtherAccount(vcard)
                                    }
                                })
                        }

                        override fun onAddedBySelf(deviceID: String, ownerId: String) {
                            stopNetworkToCloudAnim(true)
                            hander.removeCallbacks(TimeoutRunnable)
                            // Confirming the alert returns to the main screen; cancelling leaves
                            // this screen as it is.
                            AccountPromptManager.getInstance().showAlertDialog(
                                this@ConnectionDeviceStatusActivity,
                                R.string.add_device_failed_already_added_tips,
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        backToMainActivity()
                                    }

                                    override fun onCancel() {}
                                })
                        }

                        override fun onError(errorCode: Int) {}
                    }
                )
                // Leave the device's access point a few seconds after the configuration was sent
                handler!!.postDelayed(
                    { disconnectWifi() },
                    3000
                )
            }

            // A direct-add failure leaves the screen waiting until the countdown reaches zero.
            override fun onError(errorCode: Int) {
            }

            // Runs 3 s after onDirectSuccess, through the handler posted above.
            private fun disconnectWifi() {
                ConnectWifiManager.getInstances().disconnect()
            }
        })
    }

    private lateinit var animator_layout: RelativeLayout
    private lateinit var gprs_device_animator_layout: RelativeLayout
    private lateinit var add_device_faild_propmt: TextView
    private lateinit var camera_connecting_tv: TextView
    private lateinit var connect_prompt: TextView
    private lateinit var countdown: TextView
    private lateinit var sountdwn_img: ImageView
    private lateinit var device_img: ImageView
    private lateinit var wifi_img: ImageView
    private lateinit var device_connect_wifi: ImageView
    private lateinit var cloud_img: ImageView
    private lateinit var gprs_cloud_img: ImageView
    private lateinit var wifi_to_cloud: ImageView
    private lateinit var gprs_wifi_to_cloud: ImageView
    private var networkToCloudAnim: AnimationDrawable? = null
    private var deviceConnectWifiAnim: AnimationDrawable? = null
    /**
     * Seconds left on screen, starting at 120; CountdownRunnable decrements it once per second and
     * shows failure at 0.
     */
    private var time = 120

    /**
     * Set only by TimeoutRunnable; checked by the direct-add success callback.
     */
    private var isRequestTimeout = false
    /**
     * Non-null only when addDeviceType is "qr_add_device_type"; onDestroy stops it, and
     * onAddedByOther dereferences it directly.
     */
    private var qrActivator: IZJQRActivator? = null
    /**
     * listenBroadcast is raised before sending the config so MyBroadcastReceiver reacts to the
     * phone leaving the device's "-AP" network. ssid and password must both be non-null here,
     * since they are dereferenced with !!.
     */
    private fun addDeviceByAP() {
        ZJLog.e(BaseActivity.TAG, "addDeviceByAP")
        listenBroadcast = true
        ApAddDeviceManage.instance.startConfigWiFi(
            ssid!!,
            password!!,
            object : AddDeviceCallback {
                // Routed through addDeviceSucess, which drops empty ids and repeats already
                // reported by onBindDeviceResult.
                override fun addDeviceSuccess(deviceID: String) {
                    addDeviceSucess(deviceID)
                }

                // getOtherAccount cancels the timers and shows the failure view, so this branch
                // does not stop them itself.
                override fun onAddedByOther(deviceID: String, ownerId: String) {
                    HmSdk.g().userInstance.refreshUserVCardInfo(
                        ownerId,
                        object : IRefreshVcardCallback {
                            override fun onError(errorcode: Int) {
                                getOtherAccount(
                                    HmSdk.g().userInstance.getShareUserVCardInfo(ownerId)
                                )
                            }

                            override fun onGetUserVcardInfo(vcard: UserVCardBean) {
                                getOtherAccount(vcard)
                            }
                        })
                }

                override fun onAddedBySelf(deviceID: String, ownerId: String) {
                    AccountPromptManager.getInstance().showAlertDialog(
                        this@ConnectionDeviceStatusActivity,
                        R.string.add_device_failed_already_added_tips,
                        object : DialogCallback {
                            override fun onConfirm() {
                                backToMainActivity()
                            }

                            override fun onCancel() {}
                        }
                    )
                }

                // Records the attempt with EventTracker under the "AP" channel before switching to
                // the failure view.
                override fun onError(errorCode: Int) {
                    EventTracker.recordAddDevice(
                        this@ConnectionDeviceStatusActivity,
                        "AP",
                        "\u5931\u8d25"
                    )
                    showFailView()
                }
            }
        )
    }

    /**
     * Shared success sink for the AP path and the bind listener. The guard flag is set before the
     * isFinishing check, so a finishing activity also blocks later calls. The device's cached
     * entry is released and DeviceManager.lastDeviceId is cleared before the naming screen opens
     * with intent_add_device_status true; this activity then finishes.
     */
    private fun addDeviceSucess(deviceId: String?) {
        if (isGotoEditNamePage || TextUtils.isEmpty(deviceId)) {
            return
        }
        isGotoEditNamePage = true
        if (isFinishing) {
            return
        }
        DeviceManager.getInstance().releaseDeviceCache(deviceId)
        EventTracker.recordAddDevice(this, "AP", "\u6210\u529f")
        DeviceManager.lastDeviceId = ""
        val intent = Intent(this@ConnectionDeviceStatusActivity, DeviceAdditionNamingActivity::class.java)
            .putExtra("deviceId", deviceId)
        intent.putExtra("intent_is_add_device", true)
        intent.putExtra("intent_add_device_status", true)
        startActivity(intent)
        showSuccessToast(R.string.add_success_tips)
        finish()
    }

    /**
     * Relies on initView having created mCountdownRunnable, because it is dereferenced with !!.
     */
    private fun addQrDeviceFailed() {
        hander.removeCallbacks(TimeoutRunnable)
        hander.removeCallbacks(mCountdownRunnable!!)
        showFailView()
    }

    /**
     * Unlike the AP sink, this path passes device_type to the naming screen and also stops the
     * cloud animation with its completed images.
     */
    private fun addQrDeviceSuccess(deviceId: String) {
        if (isFinishing) {
            return
        }
        hander.removeCallbacks(TimeoutRunnable)
        if (mCountdownRunnable != null) {
            hander.removeCallbacks(mCountdownRunnable!!)
        }
        stopNetworkToCloudAnim(true)
        val intent = Intent(this, DeviceAdditionNamingActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_is_add_device", true)
        intent.putExtra("device_type", deviceType)
        startActivity(intent)
        KdToast.showToast(R.string.add_success_tips, R.mipmap.success_icon)
        finish()
    }

    /**
     * Finds the first scan result whose SSID equals ssid. If a saved configuration for it exists,
     * that configuration is reused; otherwise a new network is added with no password, and the
     * system's open-network limit is passed, defaulting to 10. If the network is not in the scan
     * results, nothing happens.
     */
    private fun connectSpecificWifi(ssid: String) {
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val wifiHelper = WifiHelper(this)
        val list = wifiHelper.scanResults
        // The break stops after the first matching access point, so duplicate SSIDs from several
        // radios trigger only one connect attempt.
        for (scanResult in list) {
            if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID == ssid) {
                val config: WifiConfiguration? =
                    WifiConnectHelper.findExistingConfig(
                        wifiManager,
                        scanResult,
                        SecurityType.fromScanResult(scanResult)
                    )
                if (config == null) {
                    val result = WifiConnectHelper.connectToNewNetwork(
                        this, wifiManager, scanResult, null,
                        Settings.Secure.getInt(
                            contentResolver,
                            Settings.Global.WIFI_NUM_OPEN_NETWORKS_KEPT, 10
                        )
                    )
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi result:$result")
                } else {
                    val result =
                        WifiConnectHelper.connectToConfiguredNetwork(this, wifiManager, config, true)
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi config:$config,result:$result")
                }
                break
            }
        }
    }

    /**
     * Must run after setContentView: every field assigned here is lateinit and throws if read
     * earlier.
     */
    private fun findView() {
        add_device_faild_propmt =
            findViewById<View>(R.id.add_device_faild_propmt) as TextView
        animator_layout =
            findViewById<View>(R.id.animator_layout) as RelativeLayout
        camera_connecting_tv =
            findViewById<View>(R.id.camera_connecting_tv) as TextView
        cloud_img = findViewById<View>(R.id.cloud_img) as ImageView
        connect_prompt =
            findViewById<View>(R.id.connect_prompt) as TextView
        countdown = findViewById<View>(R.id.countdown) as TextView
        device_connect_wifi =
            findViewById<View>(R.id.device_connect_wifi) as ImageView
        device_img = findViewById<View>(R.id.device_img) as ImageView
        gprs_cloud_img =
            findViewById<View>(R.id.gprs_cloud_img) as ImageView
        gprs_device_animator_layout =
            findViewById<View>(R.id.gprs_device_animator_layout) as RelativeLayout
        gprs_wifi_to_cloud =
            findViewById<View>(R.id.gprs_wifi_to_cloud) as ImageView
        retry_btn =
            findViewById<View>(R.id.retry_btn) as Button
        select_other_tv =
            findViewById<View>(R.id.select_other_tv) as TextView
        rlServer =
            findViewById<View>(R.id.rlServer) as RelativeLayout
        sountdwn_img =
            findViewById<View>(R.id.sountdwn_img) as ImageView
        wifi_img = findViewById<View>(R.id.wifi_img) as ImageView
        wifi_to_cloud =
            findViewById<View>(R.id.wifi_to_cloud) as ImageView
    }

    /**
     * Assigned in onCreate from AccountPromptHelper.get(); getOtherAccount forces its prompt text
     * with !!.
     */
    private var viewModel: AccountPromptHelper? = null

    /**
     * Common end for "bound by another account". It shows a prompt built from the owner's card and
     * leaves the link icons uncompleted. addQrDeviceFailed then cancels the timeout and countdown
     * and shows the failure view, and time is set to 0.
     */
    private fun getOtherAccount(bean: UserVCardBean?) {
        val desc = viewModel?.getPromptText(this, bean)
        viewModel?.showPrompt(this, desc!!)
        stopNetworkToCloudAnim(false)
        addQrDeviceFailed()
        time = 0
        hander.removeCallbacks(mCountdownRunnable!!)
    }

    /**
     * Plain jump to naming, with no toast, device_type or status extra, used once the direct-add
     * config succeeds and by retry when a device id is known.
     */
    private fun gotoDeviceNamingActivity(deviceId: String) {
        val intent = Intent(this, DeviceAdditionNamingActivity::class.java).putExtra("deviceId", deviceId)
        intent.putExtra("intent_is_add_device", true)
        startActivity(intent)
        finish()
    }

    /**
     * Created in initView; the runnable reposts itself through this field, so removing it from
     * hander stops the countdown.
     */
    private var mCountdownRunnable: CountdownRunnable? = null

    private fun initMineZaActivator(apName: String, passwd: String?) {
        addDevice(apName, passwd)
    }
    /**
     * Chooses the AP path. Example: addDeviceType "ap_net_config_mode", or mode 2, or the direct
     * flag leads to direct-add. "ap_direct_connection_mode" with mode 0 and no direct flag leads
     * to the receiver plus addDeviceByAP. "qr_add_device_type" with mode 0 matches neither branch
     * and relies on the activator started in onCreate.
     */
    private fun initData() {
        password = intent.getStringExtra("wifi_pwd")
        mineZaMode = intent.getBooleanExtra("ap_direct_connection", false)
        val mode = intent.getIntExtra(ExtraKeys.ADD_DEVICE_MODE, 0)
        if ("ap_net_config_mode" == addDeviceType || mode == 2 || mineZaMode) {
            initMineZaActivator(ssid!!, password)
        } else if ("ap_direct_connection_mode" == addDeviceType) {
            // The receiver is registered before the config is sent so that the first connectivity
            // change after leaving the device's access point is not missed.
            receiver = MyBroadcastReceiver(this, ssid!!, password)
            registerReceiver(receiver!!, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            addDeviceByAP()
        }
    }

    /**
     * 4G devices skip the device-to-Wi-Fi stage and go straight to the network-to-cloud animation.
     * For them deviceConnectWifiAnim stays null, so the 2-second switch below only swaps images
     * and restarts the cloud animation.
     */
    private fun initView() {
        if ("ap_net_config_mode" == addDeviceType) {
            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        }
        setTitleContent(R.string.device_connect_service)
        var is4Gdevice = "4g_device" == deviceType
        if (is4Gdevice) {
            animator_layout!!.visibility = View.INVISIBLE
            gprs_device_animator_layout!!.visibility = View.VISIBLE
            startNetworkToCloudAnim()
        } else {
            startDeviceConnectWifiAnim()
        }
        // After 2 s the Wi-Fi stage is shown as done and the cloud stage begins; the first
        // countdown tick follows 1 s after posting, showing 119s.
        hander.postDelayed({
            stopDeviceConnectWifiAnim()
            startNetworkToCloudAnim()
        }, 2000)
        mCountdownRunnable = CountdownRunnable(this)
        hander.postDelayed(mCountdownRunnable!!, 1000)
        val deviceImg = findViewById<View>(R.id.device_img) as ImageView
        select_other_tv!!.setOnClickListener {
            startActivity(
                Intent(
                    this@ConnectionDeviceStatusActivity,
                    AddSelectDeviceTypeActivity1::class.java
                )
            )
        }
        rlServer!!.setOnClickListener {
            startActivity(
                Intent(
                    this@ConnectionDeviceStatusActivity,
                    ServiceWebViewActivity::class.java
                )
            )
        }
    }

    /**
     * Each tick lowers time and shows it, for example 120 becomes "119s". At 0 it shows the
     * failure view and stops reposting; otherwise it posts itself again in 1 s, so zero is reached
     * about 120 s after initView.
     */
    class CountdownRunnable(activity: ConnectionDeviceStatusActivity) : Runnable {
        val activity: ConnectionDeviceStatusActivity
        public override fun run() {
            --activity!!.time
            activity!!.countdown!!.text = activity!!.time.toString() + "s"
            if (activity!!.time == 0) {
                activity!!.showFailView()
            } else {
                activity!!.hander.postDelayed(activity!!.mCountdownRunnable!!, 1000)
            }
        }

        init {
            this.activity = activity
        }
    }

    /**
     * Posted by onCreate 1.5 s after creation with a 120 s delay, so it fires about 121.5 s in,
     * shortly after the countdown would have shown failure. From then on, late direct-add
     * successes no longer navigate.
     */
    var TimeoutRunnable = Runnable {
        isRequestTimeout = true
        ZJLog.e(BaseActivity.TAG, "add device time out!")
        addQrDeviceFailed()
    }
    /**
     * Main-looper handler for every delayed step of this screen; onDestroy clears all of its
     * callbacks at once.
     */
    private val hander = Handler(Looper.getMainLooper())

    /**
     * Only changes the screen: it does not cancel the countdown or timeout, which callers such as
     * addQrDeviceFailed do. "Select other device" stays hidden for visual doorbells and 4G
     * devices.
     */
    private fun showFailView() {
        gprs_wifi_to_cloud!!.setBackgroundResource(R.drawable.connect_cloud_faild_img)
        wifi_to_cloud!!.setBackgroundResource(R.drawable.connect_cloud_faild_img)
        if ("4g_device" == deviceType) {
            add_device_faild_propmt!!.setText(R.string.connect_fail_tips)
        }
        add_device_faild_propmt!!.visibility = View.VISIBLE
        camera_connecting_tv!!.text = getString(R.string.camera_connected_failed)
        if ("Visual_doorbell_device" != deviceType && "4g_device" != deviceType) {
            select_other_tv!!.visibility = View.VISIBLE
        }
        countdown!!.visibility = View.GONE
        sountdwn_img!!.visibility = View.GONE
        connect_prompt!!.visibility = View.GONE
        stopNetworkToCloudAnim(false)
        retry_btn!!.visibility = View.VISIBLE
        rlServer!!.visibility = View.VISIBLE
        // Both branches reuse the launching Intent retargeted to QRAddMainActivity, so every
        // original extra (ssid, wifi_pwd, groupId and so on) carries over, plus the puts below. In
        // ap_net_config_mode with a known device id, setup is skipped and naming opens instead.
        retry_btn!!.setOnClickListener {
            if ("ap_net_config_mode" == addDeviceType) {
                if (TextUtils.isEmpty(deviceId)) {
                    val ap_net_config_intent = intent
                    ap_net_config_intent.setClass(
                        this@ConnectionDeviceStatusActivity,
                        QRAddMainActivity::class.java
                    )
                    ap_net_config_intent.putExtra("groupId", intent.getStringExtra("groupId"))
                    ap_net_config_intent.putExtra(
                        "intent_apssid",
                        ap_net_config_intent.getStringExtra("intent_apssid")
                    )
                    ap_net_config_intent.putExtra(
                        "add_device_type",
                        intent.getStringExtra("add_device_type")
                    )
                    ap_net_config_intent.putExtra("device_type", deviceType)
                    ap_net_config_intent.putExtra("deviceId", deviceId)
                    ap_net_config_intent.putExtra("intent_add_device_status", addDevicestatus)
                    startActivity(ap_net_config_intent)
                } else {
                    gotoDeviceNamingActivity(deviceId!!)
                }
            } else {
                val intent = intent
                intent.setClass(this@ConnectionDeviceStatusActivity, QRAddMainActivity::class.java)
                intent.putExtra("qr_setwifi", false)
                intent.putExtra("device_type", deviceType)
                intent.putExtra("intent_apssid", apssid)
                intent.putExtra("intent_add_device_status", addDevicestatus)
                intent.putExtra("add_device_type", intent.getStringExtra("add_device_type"))
                startActivity(intent)
            }
            // This screen always closes after retry, whichever branch ran.
            finish()
        }
        rlServer!!.setOnClickListener {
            startActivity(
                Intent(
                    this@ConnectionDeviceStatusActivity,
                    ServiceWebViewActivity::class.java
                )
            )
        }
    }

    /**
     * Casts without checking, so device_connect_wifi's background must be an AnimationDrawable;
     * startNetworkToCloudAnim checks its views first.
     */
    private fun startDeviceConnectWifiAnim() {
        deviceConnectWifiAnim = device_connect_wifi!!.background as AnimationDrawable
        deviceConnectWifiAnim!!.start()
    }

    /**
     * Only one of the two link views is animated, chosen by device type; the prompt text changes
     * even when the background is not animatable.
     */
    private fun startNetworkToCloudAnim() {
        val is4Gdevice: Boolean = "4g_device" == deviceType
        if (is4Gdevice) {
            if (gprs_wifi_to_cloud!!.background is AnimationDrawable) {
                gprs_wifi_to_cloud!!.visibility = View.VISIBLE
                networkToCloudAnim = gprs_wifi_to_cloud!!.background as AnimationDrawable
                networkToCloudAnim!!.start()
            }
        } else {
            if (wifi_to_cloud!!.background is AnimationDrawable) {
                wifi_to_cloud!!.visibility = View.VISIBLE
                networkToCloudAnim = wifi_to_cloud!!.background as AnimationDrawable
                networkToCloudAnim!!.start()
            }
        }
        connect_prompt!!.setText(R.string.connection_with_server)
    }

    /**
     * Besides stopping the animation, it swaps in the completed device and Wi-Fi images, marking
     * that stage as passed.
     */
    private fun stopDeviceConnectWifiAnim() {
        if (deviceConnectWifiAnim != null) {
            deviceConnectWifiAnim!!.stop()
        }
        device_connect_wifi!!.clearAnimation()
        device_connect_wifi!!.setBackgroundResource(R.mipmap.black_selecto_icon)
        wifi_img!!.setImageResource(R.mipmap.wifi_select_img)
    }

    /**
     * With false the link backgrounds are left for the caller; showFailView sets the failed image
     * itself before calling this.
     */
    private fun stopNetworkToCloudAnim(success: Boolean) {
        if (networkToCloudAnim != null) {
            networkToCloudAnim!!.stop()
        }
        wifi_to_cloud!!.clearAnimation()
        gprs_wifi_to_cloud!!.clearAnimation()
        if (success) {
            wifi_to_cloud!!.setBackgroundResource(R.mipmap.black_selecto_icon)
            gprs_wifi_to_cloud!!.setBackgroundResource(R.mipmap.black_selecto_icon)
            cloud_img!!.setImageResource(R.mipmap.add_device_cloud2)
            gprs_cloud_img!!.setImageResource(R.mipmap.add_device_cloud2)
        }
    }

    /**
     * The intent fields and the QR activator are set up before super.onCreate and the layout. The
     * order that follows is needed: setContentView, then findView, then initView, because those
     * methods use lateinit views, and initData runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationManager.getInstance().setWeakNotice(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        ssid = intent.getStringExtra("ssid")
        deviceType = intent.getStringExtra("device_type")
        addDeviceType = intent.getStringExtra("add_device_type")
        deviceId = intent.getStringExtra("deviceId")
        // Normalised so later checks can rely on length and isEmpty without null handling.
        if (deviceId == null) {
            deviceId = ""
        }

        if ("qr_add_device_type" == addDeviceType)
            qrActivator = QrAddDeviceManage.getInstance().startQrAddDevice(this)
        NativeInternal.getInstance().addBindDeviceListener(this)
        super.onCreate(savedInstanceState)
        mGroupID = intent.getStringExtra("groupId")
        apssid = intent.getStringExtra("intent_apssid")
        viewModel = AccountPromptHelper.get()
        setContentView(true, R.layout.connection_device_status_activity)
        findView()
        deviceType = intent.getStringExtra("device_type")
        "deviceType = $deviceType"
        if ("smart_doorbell" == deviceType) {
            device_img!!.setImageResource(R.mipmap.smart_doorbell_connenction)
        }
        // Only a non-empty id is looked up in the SDK; a picture-doorbell result overrides the
        // smart-doorbell icon chosen above.
        if ((deviceId != null && deviceId!!.length != 0) &&
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType == DeviceTypeEnum.PICTURE_DOORBELL
        ) {
            device_img!!.setImageResource(R.mipmap.connection_doorbell_icon)
        }
        initView()
        // The overall add timeout starts shortly after the screen is shown
        hander.postDelayed(
            {
                hander.postDelayed(TimeoutRunnable, 2 * 60 * 1000L)
            }, 1500L
        )
        initData()
    }

    /**
     * The receiver is unregistered only when it exists and ssid is non-empty, matching the AP path
     * that registered it.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationManager.getInstance().setWeakNotice(false)
        if (qrActivator != null) {
            qrActivator!!.stopConfig()
        }
        ApAddDeviceManage.instance.stopDirect()
        if (!TextUtils.isEmpty(ssid) && receiver != null) {
            unregisterReceiver(receiver!!)
        }
        // Drops the countdown, the timeout, the animation switch and the pending timeout post so
        // none of them touch views after destruction.
        hander.removeCallbacksAndMessages(null)
        NativeInternal.getInstance().removeBindDeviceListener(this)
    }

    /**
     * QR success: the prompt and event record come first, then addQrDeviceSuccess stops the timers
     * and opens naming.
     */
    override fun addDeviceSuccess(deviceID: String) {
        connect_prompt!!.text = getString(R.string.connection_succeeded)
        DeviceManager.getInstance().releaseDeviceCache(deviceID)
        EventTracker.recordAddDevice(
            this@ConnectionDeviceStatusActivity,
            "\u4e8c\u7ef4\u7801",
            "\u6210\u529f"
        )
        addQrDeviceSuccess(deviceID)
    }

    /**
     * The activator is stopped before the owner lookup, so no further QR results arrive while the
     * prompt is shown.
     */
    override fun onAddedByOther(deviceID: String, ownerId: String) {
        qrActivator!!.stopConfig()
        HmSdk.g().userInstance.refreshUserVCardInfo(ownerId, object : IRefreshVcardCallback {
            override fun onError(errorcode: Int) {
                getOtherAccount(HmSdk.g().userInstance.getShareUserVCardInfo(ownerId))
            }

            override fun onGetUserVcardInfo(vcard: UserVCardBean) {
                getOtherAccount(vcard)
            }
        })
    }

    /**
     * Shows the single-button dialog; confirming returns to the main screen.
     */
    override fun onAddedBySelf(deviceID: String, ownerId: String) {
        showAddDeviceFailDialog(R.string.add_device_failed_already_added_tips)
    }

    /**
     * && binds tighter than ||, so an empty token alone is enough. Otherwise the token must equal
     * the current user token and the result must be SUCCESS. Example: an empty token with an error
     * result still calls addDeviceSucess, which then returns if deviceId is empty.
     */
    override fun onBindDeviceResult(token: String?, accountId: String?, deviceId: String?, result: Int) {
        val curToken = DeviceManager.getInstance().getUserToken()
        if (TextUtils.isEmpty(token) || token == curToken && result == ErrorEnum.SUCCESS.intValue()) {
            addDeviceSucess(deviceId)
        }
    }

    /**
     * The failure view is shown, the attempt is recorded under the QR channel, and
     * addQrDeviceFailed then cancels the timers and shows the view again.
     */
    override fun onError(errorCode: Int) {
        showFailView()
        EventTracker.recordAddDevice(
            this@ConnectionDeviceStatusActivity,
            "\u4e8c\u7ef4\u7801",
            "\u5931\u8d25"
        )
        addQrDeviceFailed()
    }

    /**
     * The dialog is shown first and configured afterwards through the same DialogManager instance:
     * no left button, and the right button confirms.
     */
    fun showAddDeviceFailDialog(resId: Int) {
        val dialogManager: DialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this@ConnectionDeviceStatusActivity,
            object : DialogCallback {
                override fun onConfirm() {
                    dialogManager.dismissDialogs()
                    backToMainActivity()
                }

                override fun onCancel() {}
            })
        dialogManager.setTitle(getString(R.string.alert_title))
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
        dialogManager.setRightButtonTextColor(R.color.theme_color)
        dialogManager.setContentText(getString(resId))
    }

    /**
     * Watches CONNECTIVITY_ACTION during the AP path to bring the phone back to the home network
     * once it leaves the device's access point.
     */
    class MyBroadcastReceiver(activity: ConnectionDeviceStatusActivity, ssid: String, password: String?) : BroadcastReceiver() {
        var ssid: String
        var password: String?
        var activity: ConnectionDeviceStatusActivity? = null
        /**
         * Ignored while listenBroadcast is false. The first connectivity change whose current SSID
         * lacks "-AP" clears the flag, so the reconnect happens only once. It reconnects to the
         * activity's ssid, not to the receiver's own field.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (activity != null) {
                if (!activity!!.listenBroadcast) {
                    return
                }
            }
            if (intent == null || intent.action == null) {
                return
            }
            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val mWifiInfo: WifiConnectionInfo = WifiConnectionInfo().refresh(activity)
                    ZJLog.e(BaseActivity.TAG, "onReceive: currentWifiInfo:$mWifiInfo")
                    // Still on the device's access point, wait for the next change
                    if (mWifiInfo.ssid!!.contains("-AP")) {
                        return
                    }
                    if (activity != null) {
                        activity!!.listenBroadcast = false
                    }
                    ZJLog.i(BaseActivity.TAG, "connectSpecificWifi ssid:" + mWifiInfo.ssid)
                    if (activity != null) activity!!.connectSpecificWifi(activity!!.ssid!!)
                }
            }
        }

        init {
            this.ssid = ssid
            this.password = password
            this.activity = WeakReference(activity).get()
        }
    }

    /**
     * True only from addDeviceByAP until the first connectivity change away from the device's
     * access point.
     */
    private var listenBroadcast = false
    /**
     * Home network name from the "ssid" extra; password is filled from "wifi_pwd" in initData,
     * after onCreate has already used ssid.
     */
    private var ssid: String? = null
    private var password: String? = null
}
