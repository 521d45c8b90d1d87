/*
 * Runs the screen shown before a device is added. It picks the picture and tips for the device
 * type, enables the buttons only while the confirmation checkbox is ticked, and on "next" routes
 * by add_device_type and device_type. The routes lead to Wi-Fi selection, AP connection, Bluetooth
 * search, QR scanning or code display, after location and Wi-Fi permission checks where a route
 * needs them. Fields are filled from the launching intent in onCreate and initData, and refilled
 * in onNewIntent. The AP routes first settle a group id: they reuse a group with no devices or
 * DeviceManager.lastDeviceId, or create a new group. If Wi-Fi is off, the prepared intent waits in
 * wifiSettingsIntent until the settings screen returns with request code 8026.
 */
package com.torrelia.care.viewer.add.qrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.binding.NewQrAddMainBinding

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiUtils
import com.evlevio.smarthome.viewer.bean.config.GroupBean
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.ap.direct.ActivityMineZaConnect
import com.torrelia.care.viewer.add.ap.direct.MineZaGetWiFiListActivity
import com.torrelia.care.viewer.addDevice.activity.BluetoothSearchDeviceActivity
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.utils.BluetoothDevicePermissionDialog
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.BottomDialogView

import alarm.ExtraKeys

import app.alert.AlertEventConfig
import app.callback2.PermissionCallbackAdapter
import app.callback2.PermissionRequester
import app.common.PermissionUtils
import callback.DialogCallback
import app.track.PageTrack
import app.util3.NetworkHelper
import app.util3.WifiConnectionInfo

/**
 * Listens for clicks through BaseActivity's onClick and for checkbox changes through
 * CompoundButton.OnCheckedChangeListener.
 */
@PageTrack
class QRAddMainActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Null until onCreate inflates the layout, so every access goes through a safe call.
     */
    private var binding: NewQrAddMainBinding? = null

    /**
     * Defaults to true in onCreate but to false in onNewIntent. In ap_direct_connection_mode a
     * false value sends the user to ActivityMineZaConnect instead of the Wi-Fi list.
     */
    private var addDeviceStatus = true
    /**
     * When true, startQRAddSelectWiFiActivity also forwards deviceId.
     */
    private var QRSetWifi: Boolean = false
    private var deviceId: String? = null
    private var deviceType: String? = null
    private var addDeviceType: String? = null
    private var isScanSupport4G: Boolean = false
    private var itemDialog: BottomDialogView? = null
    /**
     * Time in milliseconds of the last accepted ShowExceptionDialog call, used to ignore calls
     * that come within 500 ms of it.
     */
    private var startShowDialogTime: Long = 0
    private var apSSID: String? = null
    private var bluetoothDeviceTools: BluetoothDevicePermissionDialog? = null
    private var groupId: String? = null

    /**
     * In ap_direct_connection_mode with an existing group, the value 2 skips ActivityMineZaConnect
     * and opens Wi-Fi selection directly.
     */
    private var configNetworkType: Int? = 0
    private var apConnectMode = false
    /**
     * Read from the "scan_frequency" extra. Like apConnectMode, it switches the layout to a single
     * "next step" button.
     */
    private var isScanDeviceQrCdoe = false
    /**
     * Holds the intent built by checkWifiOpen while the user turns Wi-Fi on, so onActivityResult
     * can send it on.
     */
    private var wifiSettingsIntent: Intent? = null

    /**
     * Fills the fields that onCreate does not read. The Bluetooth permission helper is created and
     * tied to the lifecycle only for bluetooth_device, so for every other type
     * bluetoothDeviceTools stays null.
     */
    private fun initData() {
        QRSetWifi = intent?.getBooleanExtra("qr_setwifi", false)?:false
        deviceId = intent?.getStringExtra("deviceId")
        deviceType = intent?.getStringExtra("device_type")
        apSSID = intent?.getStringExtra("intent_apssid")
        isScanSupport4G = intent?.getBooleanExtra("scan_support_4G",false)?:false
        groupId = intent?.getStringExtra("groupId")
        if ("bluetooth_device" == deviceType) {
            bluetoothDeviceTools = BluetoothDevicePermissionDialog(this)
            lifecycle.addObserver(bluetoothDeviceTools!!)
        }
    }

    /**
     * Chooses the image and texts by device type, and unknown types get the camera visuals. The
     * gateway type hides the image, description and divider and only changes the subtitle and
     * checkbox text.
     */
    private fun initView() {
        if ("camera_device" == deviceType) {
            binding?.iconImage?.setImageResource(R.mipmap.camera_reset2_img)
            binding?.descriptionText?.setText(R.string.distribution_network_optimization_tips2)
        } else if ("smart_doorbell" == deviceType) {
            binding?.iconImage?.setImageResource(R.mipmap.doorbell_reset2_image)
            binding?.descriptionText?.setText(R.string.device_add_network_tips_e)
        } else if ("Multifunctionnal_Gateway" == deviceType) {
            binding?.subtitleText?.setText(R.string.add_turn_connect_network)
            binding?.iconImage?.setVisibility(View.GONE)
            binding?.descriptionText?.setVisibility(View.GONE)
            binding?.dividerView?.setVisibility(View.GONE)
            binding?.roundCheckBox?.setText(R.string.add_turned_device)

        } else {
            binding?.iconImage?.setImageResource(R.mipmap.camera_reset2_img)
            binding?.descriptionText?.setText(R.string.distribution_network_optimization_tips2)
        }
        // Either flag shows a single "next step" button with no title. Otherwise both buttons
        // show, and the secondary one reads "choose Wi-Fi".
        if (apConnectMode || isScanDeviceQrCdoe) {
            binding?.secondaryButton?.setText(R.string.next_step)
            binding?.primaryButton?.setVisibility(View.GONE)
            binding?.titleText?.setVisibility(View.GONE)
        } else {
            binding?.secondaryButton?.setText(R.string.button_choose_wifi)
            binding?.primaryButton?.setVisibility(View.VISIBLE)
            binding?.titleText?.setVisibility(View.VISIBLE)
        }
        binding?.secondaryButton?.setOnClickListener(this)
        binding?.primaryButton?.setOnClickListener(this)
        // Both buttons follow the checkbox: enabled state and background change together, so the
        // user can't continue without confirming.
        binding?.roundCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            binding?.secondaryButton?.setEnabled(isChecked)
            binding?.secondaryButton?.setBackgroundResource(if (isChecked) R.drawable.care_btn_new_selector else R.drawable.care_btn_gray_new_selector)
            binding?.primaryButton?.setEnabled(isChecked)
            binding?.primaryButton?.setBackgroundResource(if (isChecked) R.drawable.care_btn_new_selector else R.drawable.care_btn_gray_new_selector)
        }
    }

    /**
     * addDeviceType is tested before deviceType, so the first match wins. For example,
     * qr_add_device_type with 4g_device skips the Wi-Fi branch and matches no later test, so it
     * ends in the last branch and opens QRAddShowCodeActivity.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.getId()) {
            R.id.wifi_next_btn -> {
                if ("ap_net_config_mode" == addDeviceType) {
                    // Without all three location and Wi-Fi permissions, addDevice2Faild asks for
                    // them and continues the same route once they are granted.
                    if (!isRequestPermission) {
                        addDevice2Faild()
                    } else {
                        startMineZaConnectActivity()
                    }
                } else if ("bluetooth_hand_add_mode" == addDeviceType) {
                    // When deviceType was not bluetooth_device the helper is null, so neither the
                    // search screen nor the permission dialog appears.
                    if (bluetoothDeviceTools != null && bluetoothDeviceTools!!.isOpenBluetoothPermission()) {
                        val apIntent = Intent(this@QRAddMainActivity, BluetoothSearchDeviceActivity::class.java)
                        apIntent.putExtra("add_device_type", "bluetooth_hand_add_mode")
                        apIntent.putExtra("device_type", "bluetooth_device")
                        startActivity(apIntent)
                    } else {
                        bluetoothDeviceTools?.showPermissionDialog()
                    }
                } else if ("ap_direct_connection_mode" == addDeviceType) {
                    if (!isRequestPermission) {
                        addDevice2Faild()
                    } else {
                        // Example: status true and apConnectMode false go to the Wi-Fi list.
                        // Status false, or apConnectMode true, goes to the connect flow with both
                        // values stored in this activity's own intent.
                        if (!addDeviceStatus || apConnectMode) {
                            getIntent().putExtra("intent_add_device_status", addDeviceStatus)
                            getIntent().putExtra("ap_connect_mode", apConnectMode)
                            getIntent().putExtra("groupId", groupId)
                            startMineZaConnectActivity()
                        } else {
                            // Reuses and changes this activity's own intent, so every original
                            // extra travels along and getIntent shows the changed values
                            // afterwards.
                            getIntent().setClass(this@QRAddMainActivity, MineZaGetWiFiListActivity::class.java)
                            getIntent().putExtra("deviceId", deviceId)
                            getIntent().putExtra("groupId", groupId)
                            getIntent().putExtra("device_type", "camera_device")
                            getIntent().putExtra("intent_add_device_status", addDeviceStatus)
                            getIntent().putExtra("add_device_type", getIntent().getStringExtra("add_device_type"))
                            startActivity(getIntent())
                        }

                    }
                } else if ("qr_add_device_type" == addDeviceType && "4g_device" != deviceType) {
                    if (!isRequestPermission) {
                        addDevice2Faild()
                    } else {
                        startQRAddSelectWiFiActivity()
                    }
                } else if ("scan_qr_code_add_device" == deviceType) {
                    val title = getString(R.string.wrap_title_allow_camera)
                    val allowsAppToName = String.format(title, getString(R.string.app_name_pro));
                    // Asks for the camera with an explanation text. onComplete checks isFinishing
                    // because the answer can arrive after the screen has started closing.
                    PermissionRequester.requestPermission(this, allowsAppToName, getString(R.string.permission_camera), Manifest.permission.CAMERA, object : PermissionCallbackAdapter() {
                        override fun onComplete() {
                            if (!isFinishing()) {
                                EventTracker.recordHpTopButton(this@QRAddMainActivity, "扫一扫")
                                val intent = Intent()
                                intent.setClass(this@QRAddMainActivity, CaptureOneActivity::class.java)
                                intent.putExtra("qrcode_type", 3)
                                intent.putExtra("device_type", this@QRAddMainActivity.deviceType)
                                intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
                                startActivityForResult(intent, 8015)
                            }
                        }
                    })
                }  else if ("Multifunctionnal_Gateway" == deviceType) {
                    // Sets the shared static BaseActivity.content to the camera permission text
                    // just before the direct request.
                    BaseActivity.content = getString(R.string.permission_camera)
                    PermissionUtils.requestPermissionDirect(this, Manifest.permission.CAMERA){
                        EventTracker.recordHpTopButton(this@QRAddMainActivity, "扫一扫")
                        val intent = Intent()
                        intent.setClass(this@QRAddMainActivity, CaptureOneActivity::class.java)
                        intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
                        intent.putExtra("qrcode_type", 3)
                        intent.putExtra("device_type", "Multifunctionnal_Gateway")
                        startActivityForResult(intent, 8015)
                    }
                } else {
                    // Any other combination shows the device's QR code and closes this screen, so
                    // going back skips it.
                    val intent = Intent(this, QRAddShowCodeActivity::class.java)
                    intent.putExtra("device_type", deviceType)
                    intent.putExtra("add_device_type", addDeviceType)
                    intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
                    startActivity(intent)
                    finish()
                }

            }

            // Always starts the 4G QR flow with fixed values and an empty deviceId, and keeps this
            // screen open.
            R.id.fg_next_btn -> {
                val intent = Intent(this, QRAddShowCodeActivity::class.java)
                intent.putExtra("deviceId", "")
                intent.putExtra("device_type", "4g_device")
                intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, 0)
                intent.putExtra("add_device_type", "qr_add_device_type")
                startActivity(intent)
            }
        }
    }

    /**
     * The same three permissions that isRequestPermission checks, so a full grant here makes that
     * check pass.
     */
    private fun getLocalWifiPermission(): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * True only when all three permissions are granted. One missing permission sends the click to
     * addDevice2Faild.
     */
    private val isRequestPermission: Boolean
        get() = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Dismissed in each callback of addDevice2Faild.
     */
    var mPermissionTopRemarkDialog: PermissionTopRemarkDialog? = null

    /**
     * On a grant, onComplete sends both AP modes to startMineZaConnectActivity and every other
     * mode to startQRAddSelectWiFiActivity. That matches the branches in onClick that call this
     * method.
     */
    private fun addDevice2Faild() {
        PermissionRequester.requestPermissionArray(this, String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), getString(R.string.check_network_permission), getLocalWifiPermission(), object : PermissionCallbackAdapter() {
            override fun onResult(permissions: MutableList<String>, unintentResult: Boolean) {
                mPermissionTopRemarkDialog?.dismiss()
                super.onResult(permissions, unintentResult)
            }

            override fun onComplete() {
                mPermissionTopRemarkDialog?.dismiss()
                if ("ap_net_config_mode" == addDeviceType) {
                    startMineZaConnectActivity()
                } else if ("ap_direct_connection_mode" == addDeviceType) {
                    startMineZaConnectActivity()
                } else {
                    startQRAddSelectWiFiActivity()
                }
            }

            override fun isEnabled(): Boolean {
                mPermissionTopRemarkDialog?.dismiss()
                return super.isEnabled()
            }

        })
    }

    /**
     * The group id starts as DeviceManager.lastDeviceId and is replaced by the first group whose
     * device list is null or empty. Example: groups [A with 2 devices, B with none] give B's id.
     */
    private fun startMineZaConnectActivity() {
        val groupList: List<GroupBean> = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList()
        var groupID = DeviceManager.lastDeviceId
        for (bean in groupList) {
            if (bean.getDeviceList() == null || bean.getDeviceList().size == 0) {
                groupID = bean.getGroupId()
                break
            }
        }
        ZJLog.d("startMineZaConnectActivity", "groupID = $groupID")
        // With no id to use, a new group is created. If the phone's SSID contains "-AP" it is
        // still on the device hotspot, so the method only shows the connect-to-Wi-Fi toast and
        // stops.
        if (TextUtils.isEmpty(groupID)) {
            val wifiConnectionInfo = WifiConnectionInfo().refresh(this)
            val ssid = wifiConnectionInfo.getSsid()
            if (ssid!!.contains("-AP")) {
                showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
                return
            }
            progressDialogs()
            // Creates a group with an empty name and shows a progress dialog until either callback
            // dismisses it.
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, object : ICreateGroupCallback {

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
                }

                // Stores the new id in DeviceManager.lastDeviceId so later calls reuse it. The
                // SSID at this moment is sent as before_ssid.
                override fun onSuccess(groupID: String, groupToken: String) {
                    dismissDialog()
                    DeviceManager.lastDeviceId = groupID
                    val beforeSSID = WifiConnectionInfo().refresh(this@QRAddMainActivity).getSsid()
                    val intent = Intent()
                    intent.putExtra("groupId", groupID)
                    intent.putExtra("before_ssid", beforeSSID)
                    intent.putExtra("add_device_type", addDeviceType)
                    intent.putExtra("device_type", deviceType)
                    intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
                    intent.putExtra("intent_apssid", this@QRAddMainActivity.getIntent()?.getStringExtra("intent_apssid") ?:"")
                    // This path goes to Wi-Fi selection without the Wi-Fi-enabled check that the
                    // existing-group path makes through checkWifiOpen.
                    if ("ap_net_config_mode" == addDeviceType) {
                        startAddDeviceSelectWifiActivity(intent)
                        finish()
                    } else {
                        intent.setClass(this@QRAddMainActivity, ActivityMineZaConnect::class.java)
                        startActivity(intent)
                    }
                }
            })

        } else {
            // An existing group is used. Only the two AP modes act here, and any other
            // addDeviceType does nothing.
            val intent = Intent()
            intent.putExtra("groupId", groupID)
            intent.putExtra("add_device_type", addDeviceType)
            intent.putExtra("device_type", deviceType)
            intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
            intent.putExtra("intent_apssid", this@QRAddMainActivity.getIntent()?.getStringExtra("intent_apssid") ?: "")
            if ("ap_net_config_mode" == addDeviceType) {
                checkWifiOpen(intent)
            } else if ("ap_direct_connection_mode" == addDeviceType) {
                val type = configNetworkType
                // Example: configNetworkType 2 opens Wi-Fi selection. 0 or any other value opens
                // ActivityMineZaConnect with apConnectMode and addDeviceStatus.
                if (type != null && type == 2) {
                    startAddDeviceSelectWifiActivity(intent)
                } else {
                    intent.setClass(this, ActivityMineZaConnect::class.java)
                    intent.putExtra("ap_connect_mode", apConnectMode)
                    intent.putExtra("intent_add_device_status", addDeviceStatus)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * With Wi-Fi on, opens selection and finishes. With Wi-Fi off, keeps the intent and asks the
     * user to open the settings. Cancel leaves the user on this screen.
     */
    private fun checkWifiOpen(intent: Intent) {
        if (!NetworkHelper.isWifiEnabled(this@QRAddMainActivity)) {
            wifiSettingsIntent = intent
            ShowExceptionDialog("", getString(R.string.connection_hotspot_detected), getString(R.string.cancel_btn), getString(R.string.notification_setting_button), object : DialogCallback {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    // The callback opens the system Wi-Fi settings with request code 8026, which
                    // onActivityResult handles.
                    WifiUtils.setWifiEnabled(this@QRAddMainActivity, true) {
                        this@QRAddMainActivity.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 8026)
                    }
                }
            })
        } else {
            startAddDeviceSelectWifiActivity(intent)
            finish()
        }
    }

    /**
     * Replaces any intent_apssid put earlier with the apSSID field, then opens
     * QRAddSelectWiFiActivity without finishing.
     */
    private fun startAddDeviceSelectWifiActivity(intent: Intent) {
        intent.putExtra("intent_apssid", apSSID)
        intent.setClass(this, QRAddSelectWiFiActivity::class.java)
        startActivity(intent)
    }

    /**
     * Does nothing unless checkGPSContacts returns true. deviceId is added only when QRSetWifi is
     * set.
     */
    private fun startQRAddSelectWiFiActivity() {
        if (checkGPSContacts()) {
            val intent = Intent(this@QRAddMainActivity, QRAddSelectWiFiActivity::class.java)
            intent.putExtra("qr_setwifi", QRSetWifi)
            intent.putExtra("device_type", deviceType)
            intent.putExtra("add_device_type", addDeviceType)
            intent.putExtra("scan_support_4G",isScanSupport4G)
            intent.putExtra(ExtraKeys.CONFIG_NETWORK_TYPE, configNetworkType)
            if (QRSetWifi) {
                intent.putExtra("deviceId", deviceId)
            }
            startActivity(intent)
        }
    }

    override fun appBackgroudFinish() {
        finish()
    }

    /**
     * Ignores a call that comes within 500 ms of the last accepted one, or one made while the
     * dialog is still showing. Example: calls at 1000 ms and 1300 ms show one dialog. An empty
     * title or content hides that text view.
     */
    fun ShowExceptionDialog(title: String?, content: String?, backText: String?, rightText: String?, callBack: DialogCallback) {
        val secondTime = System.currentTimeMillis()
        if (secondTime - startShowDialogTime > 500) {
            startShowDialogTime = secondTime
            if (itemDialog != null) {
                if (itemDialog!!.isShowing()) {
                    return
                }
            }
            val itemView = LayoutInflater.from(this@QRAddMainActivity).inflate(R.layout.capture_bootom_dialog_layout, null, false)
            if (itemDialog != null) {
                if (itemDialog!!.isShowing()) {
                    itemDialog!!.dismiss()
                }
            }
            itemDialog = BottomDialogView(this@QRAddMainActivity, itemView)
            itemDialog!!.setCanceledOnTouchOutside(false)
            val titleTv = itemView.findViewById<View>(R.id.dialog_title_tv) as TextView
            if (TextUtils.isEmpty(title)) {
                titleTv.visibility = View.GONE
            } else {
                titleTv.text = title
            }
            val contentTv = itemView.findViewById<View>(R.id.dialog_content_tv) as TextView
            if (TextUtils.isEmpty(content)) {
                contentTv.visibility = View.GONE
            } else {
                contentTv.text = content
            }
            val confirmBtn = itemView.findViewById<View>(R.id.manually_add) as Button
            confirmBtn.text = rightText
            val cancelText = itemView.findViewById<View>(R.id.cancel_btn) as Button
            cancelText.text = backText
            // Each button dismisses the dialog before running the callback, so the callback may
            // open another dialog.
            confirmBtn.setOnClickListener {
                itemDialog!!.dismiss()
                callBack.onConfirm()
            }
            cancelText.setOnClickListener {
                itemDialog!!.dismiss()
                callBack.onCancel()
            }
            itemDialog!!.show()
        }
    }

    /**
     * Continues only if Wi-Fi is now on. Otherwise the user stays here and can press next again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8026) {
            if (NetworkHelper.isWifiEnabled(this)) {
                // The intent prepared in checkWifiOpen is sent on, so the group id chosen for the
                // device reaches the Wi-Fi selection screen.
                val intent = wifiSettingsIntent ?: intent
                startAddDeviceSelectWifiActivity(intent)
                finish()
            }
        }
    }

    /**
     * Extras are read before super.onCreate so requestWindowFeature can run before any content is
     * set. The local deviceType shadows the field, which initData fills later.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        var deviceType: String? = null
        if (getIntent() != null) {
            deviceType = getIntent().getStringExtra("device_type")
        }
        addDeviceType = getIntent().getStringExtra(
            "add_device_type"
        )
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", true)
        configNetworkType = getIntent().getIntExtra(ExtraKeys.CONFIG_NETWORK_TYPE, 0)
        apConnectMode = getIntent().getBooleanExtra("ap_connect_mode", false)
        isScanDeviceQrCdoe = getIntent().getBooleanExtra("scan_frequency", false)
        // Only the doorbell type drops the title bar, and only before the content view exists.
        if (!TextUtils.isEmpty(deviceType) && "smart_doorbell" == deviceType) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        AlertEventConfig.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        // Inflated with no parent and passed to BaseActivity's setContentView overload, then
        // initData and initView run in that order.
        binding = DataBindingUtil.inflate<NewQrAddMainBinding>(getLayoutInflater(), R.layout.new_qr_add_main, null, false)
        setContentView(false, binding!!.getRoot())

        initData()
        initView()
        ZJLog.i(TAG, "QRSetWifi:$QRSetWifi,deviceId:$deviceId")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance keeps the new intent (getIntent) and takes its fields from it. Missing
        // extras become false or null rather than keeping the old values.
        setIntent(intent)
        addDeviceStatus = intent.getBooleanExtra("intent_add_device_status", false)
        QRSetWifi = intent.getBooleanExtra("qr_setwifi", false)
        deviceId = intent.getStringExtra("deviceId")
        deviceType = intent.getStringExtra("device_type")
        apSSID = intent.getStringExtra("intent_apssid")
        addDeviceType = intent.getStringExtra("add_device_type")
        isScanSupport4G = intent.getBooleanExtra("scan_support_4G",false)
        groupId = intent.getStringExtra("groupId")
        configNetworkType = intent.getIntExtra(ExtraKeys.CONFIG_NETWORK_TYPE, 0)
        apConnectMode = intent.getBooleanExtra("ap_connect_mode", false)
        // Unticking the box disables both buttons through the checkbox listener. initView does not
        // run again, so the images and texts stay those of the first device type.
        binding?.roundCheckBox?.setChecked(false)
    }

    /**
     * Confirm closes the DialogManager dialogs and opens the system Wi-Fi settings without a
     * request code. Cancel does nothing.
     */
    public class OpenWifiSettingsCallback(val dialogManager: DialogManager, val activity: QRAddMainActivity) :
        DialogCallback {
        override fun onCancel() {
        }

        override fun onConfirm() {
            dialogManager.dismissDialogs()
            activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * The shared DialogManager is set up after it is shown. The left button is hidden, so only the
     * OK button remains.
     */
    fun openConnectWifiDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(this, OpenWifiSettingsCallback(dialogManager, this))
        dialogManager.setTitle(getString(R.string.alert_title))
        dialogManager.setContentText(getString(R.string.connect_phone_to_wifi_tips))
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonTextColor(R.color.color_007AFF)
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
    }

    /**
     * Left empty, because the checkbox uses the lambda listener set in initView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
