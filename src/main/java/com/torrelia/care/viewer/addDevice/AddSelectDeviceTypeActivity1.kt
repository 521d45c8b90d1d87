/*
 * Runs the screen where the user picks how to add a camera, while it searches for nearby devices
 * on the local network and over Bluetooth. onCreate sets up the SDK objects and a view model, then
 * initView wires the permission helper and a Wi-Fi/Bluetooth state receiver. startDeviceFound
 * chooses between the search panel and the permission panel, and startSearchDevice starts both
 * searches. Results arrive in onLanSearchResult and in the Bluetooth search callback, and each
 * fills one of two slots in a result dialog; tapping a slot passes the collected list as JSON to
 * the next screen. isSearchTimeOut is shared by all of these: once it is set by a stop, a timeout
 * or onStop, LAN results are ignored until the start UI resets it.
 */
package com.torrelia.care.viewer.addDevice

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import alarm.ExtraKeys

import com.evlevio.smarthome.viewer.callback.IResultValueCallback

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev
import com.evlevio.smarthome.viewer.api.IZJViewerUser
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.ILanSearchListener
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.OSTypeEnum
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.care.modelBean.LanSearchDevice
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.LanSearchAddActivity
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.add.qrcode.QRAddSelectWiFiActivity
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.care.viewer.addDevice.viewModel.NetworkCableAdditionViewModel
import app.binding.ActivityAddSelectDeviceTypeBinding
import app.binding.NotPermissionSearchDeviceBinding
import app.binding.BluetoothSearchBinding
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.care.viewer.utils.BluetoothDevicePermissionDialog
import com.torrelia.login.UserAgreenmentActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import com.torrelia.framwork.utiles.DialogManager

import app.config2.AssetJsonLoader

import device.BluetoothStateHelper

import com.torrelia.hubiotmodule.camera_device.setting.name.callback.WifiAndBlueToothChangeCallback

import app.model.defaults.SdkLogger

import app.callback2.PermissionCallbackAdapter
import app.callback2.PermissionRequester

import app.url.UrlHelper

/**
 * The SDK delivers LAN search hits to onLanSearchResult through the ILanSearchListener interface.
 * The listener is registered in onCreate and unregistered in onDestroy.
 */
class AddSelectDeviceTypeActivity1 : BasicActivity(), ILanSearchListener {
    /**
     * Tag values for the two result-dialog slots. They are compared with == and !=, so only the
     * string contents matter.
     */
    private val WIRED_CAMERA = "wired_camera"
    private val BLUETOOTH_CAMERA = "Bluetooth_camera"
    /**
     * Set in onStop. The next search callback from the permission helper consumes it: that
     * callback clears it instead of restarting the search, so returning to the screen does not
     * relaunch a search by itself.
     */
    private var isStop: Boolean = false
    /**
     * Stays null when the page config disables Bluetooth adding. Every check on it is written so
     * that null counts as "not granted" or "off".
     */
    private var bluetoothDeviceTools: BluetoothDevicePermissionDialog? = null
    private var serachBluetoothDeviceLayout: BluetoothSearchBinding? = null
    private var smallLoadingGifImgIv: AppCompatImageView? = null
    private var bigLoadSerachGifIv: AppCompatImageView? = null
    private var automaticSearchDeviceTv: AppCompatTextView? = null
    private var research: AppCompatTextView? = null
    private var dataBinding: ActivityAddSelectDeviceTypeBinding? = null
    private var hmViewerUser: IZJViewerUser? = null
    private var blueToothAndWifiChangeReceiver: NetworkCableAdditionViewModel.WifiAndBlueToothReceiver? =
        null

    //控制当前是否超时，超时只显示一次
    private var isSearchTimeOut = false
    /**
     * Keeps at most one result dialog open. It is set when the dialog is shown and cleared only in
     * closeResultDialog.
     */
    private var isShowSerachResultDialog = false
    /**
     * The page-function config loaded from assets. Only its device-type-add bluetoothDevice flag
     * is read here, and that flag decides whether bluetoothDeviceTools is created.
     */
    private val model = AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())
    /**
     * Holds the LAN hits, deduplicated with contains. Nothing in this class clears it, so the slot
     * counts and the forwarded JSON include every LAN device found since the activity was created.
     */
    private var lanSearchDeviceList = mutableListOf<LanSearchDevice>()
    /**
     * This slot view and the ones below belong to the result dialog that is currently showing.
     * They stay null until serachResultDialog first inflates it, and the safe calls make slot
     * updates do nothing until then.
     */
    private var camera1_layout: View? = null
    private var camera2_layout: View? = null
    private var device_type1_tv: AppCompatTextView? = null
    private var device_type2_tv: AppCompatTextView? = null
    private var camera1_number: AppCompatTextView? = null
    private var camera2_number: AppCompatTextView? = null
    private var device_icon_iv: AppCompatImageView? = null
    private var device_icon1_iv: AppCompatImageView? = null
    /**
     * Cleared at the start of every Bluetooth search, unlike the LAN list, so its size counts only
     * the current search.
     */
    private val searchBluetoothDeviceResult = mutableListOf<BluetoothDeviceModel>()
    /**
     * Posted by startSearchDevice as a fallback timeout for the case where only the LAN search is
     * running.
     */
    private val timeOutRunnable = Runnable {
        setSerachTimeoutUI()
    }

    /**
     * Explains the camera permission before the system prompt appears. The permission callbacks
     * dismiss it, including those of the AP hotspot request, which may find a dialog left over
     * from an earlier scan.
     */
    var mPermissionTopRemarkDialog: PermissionTopRemarkDialog? = null
    private var newViewerBluetoothAddDev: IZJViewerBluetoothNewAddDev? = null
    private var notPermissionSerachDeviceLayout: NotPermissionSearchDeviceBinding? = null
    private var networkCableAdditionViewModel: NetworkCableAdditionViewModel? = null
    /**
     * The view model must be created before initView, because
     * registerBlueToothAndWifiChangeReceiver gets its receiver from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_add_select_device_type,
            null,
            false
        )
        // Exposes this activity to the layout's binding expressions.
        dataBinding?.activity = this
        setContentView(true, dataBinding!!.root)
        serachBluetoothDeviceLayout = dataBinding?.deviceTypeBar
        notPermissionSerachDeviceLayout = dataBinding?.includedBar
        hmViewerUser = ZJViewerSdk.getInstance().getUserInstance()
        ZJViewerSdk.getInstance().registerLanSearchListener(this)
        newViewerBluetoothAddDev = ZJViewerSdk.getInstance().newViewerBluetoothNewAddDev(this)
        networkCableAdditionViewModel =
            ViewModelProvider(this)[NetworkCableAdditionViewModel::class.java]
        initView()

    }

    /**
     * Releases the Bluetooth add-device object, the LAN listener and the state receiver that
     * onCreate and initView set up, so the SDK and the system stop calling into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        newViewerBluetoothAddDev?.destory()
        ZJViewerSdk.getInstance().unregisterLanSearchListener(this)
        blueToothAndWifiChangeReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Caches the search-panel views and builds the permission helper. It then registers the state
     * receiver, so Wi-Fi or Bluetooth toggles refresh the panel from here on.
     */
    private fun initView() {
        automaticSearchDeviceTv = serachBluetoothDeviceLayout?.automaticSearchDeviceTv
        research = serachBluetoothDeviceLayout?.research
        // The re-search button first resets the panel to its searching state, because
        // setStartSerachDeviceUI only acts when isSearchTimeOut is set, and then relaunches both
        // searches.
        research?.setOnClickListener {
            startDeviceFound()
            startSearchDevice()
        }
        startDeviceFound()
        smallLoadingGifImgIv = serachBluetoothDeviceLayout?.smallLoadingGifImgIv
        bigLoadSerachGifIv = serachBluetoothDeviceLayout?.bigLoadSerachGifIv
        if (model.getDeviceTypeAddFunc().bluetoothDevice) {
            bluetoothDeviceTools = BluetoothDevicePermissionDialog(this).apply {
                // The helper calls this whenever searching should begin; the Boolean result is not
                // read. Right after onStop, the single pending call only clears isStop.
                setIsSerachCallback(object : IResultValueCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (!isStop) {
                            startDeviceFound()
                            startSearchDevice()
                        } else {
                            isStop = false
                        }
                    }
                })
            }
            // The helper is a lifecycle observer, so it receives this activity's lifecycle events.
            lifecycle.addObserver(bluetoothDeviceTools!!)
        }
        registerBlueToothAndWifiChangeReceiver()
    }

    /**
     * 是否已经请求了必要得权限
     */
    private fun isRequestPermission(): Boolean {
        // True only when Wi-Fi state, fine location and coarse location are all granted. The &&
        // chain stops at the first permission that is missing.
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Picks which panel is visible. With search permission, it shows the search panel, resets the
     * UI from any stopped state, restarts both gifs and refreshes the Wi-Fi/Bluetooth hint.
     * Without it (or when the helper is null), it shows the permission panel, whose button opens
     * the helper's permission dialog.
     */
    private fun startDeviceFound() {
        if (this.bluetoothDeviceTools?.isOpenSearchPermission() == true) {
            setStartSerachDeviceUI()
            serachBluetoothDeviceLayout?.root?.visibility = View.VISIBLE
            notPermissionSerachDeviceLayout?.root?.visibility = View.GONE
            loadGif(smallLoadingGifImgIv, R.drawable.loading_serach_device_img)
            loadGif(bigLoadSerachGifIv, R.drawable.big_load_serach_device_img)
            bluetoothAndWifiChange()
        } else {
            serachBluetoothDeviceLayout?.root?.visibility = View.GONE
            notPermissionSerachDeviceLayout?.root?.visibility = View.VISIBLE
            notPermissionSerachDeviceLayout?.openImmediatelyButton?.setOnClickListener {
                bluetoothDeviceTools?.showPermissionDialog()
            }
        }
    }

    /**
     * 判断设备是否打开了WiFi和蓝牙，任何一个未打开时显示提示
     */
    private fun bluetoothAndWifiChange() {
        // Wi-Fi is checked first and Bluetooth second, so when both are off the Bluetooth text
        // overwrites the Wi-Fi text and only the Bluetooth prompt shows.
        val openLayout = serachBluetoothDeviceLayout?.openWifiAlarmLayout
        val wifiBlueToothChangePrompt = serachBluetoothDeviceLayout?.openBluetoothOrWifiPrompt
        if (bluetoothDeviceTools != null && !bluetoothDeviceTools!!.isOpenSystemWifi()) {
            openLayout?.visibility = View.VISIBLE
            wifiBlueToothChangePrompt?.text = getString(R.string.text_enable_wifi)
        }

        val blueToothState = BluetoothStateHelper
        if (!blueToothState.isEnabled(this)) {
            openLayout?.visibility = View.VISIBLE
            wifiBlueToothChangePrompt?.text = getString(R.string.text_enable_bluetooth)
        }
        // The hint is hidden only when the helper exists and reports Wi-Fi on, and Bluetooth is
        // enabled as well.
        if (this.bluetoothDeviceTools != null && this.bluetoothDeviceTools!!.isOpenSystemWifi() && blueToothState.isEnabled(
                this
            )
        ) {
            openLayout?.visibility = View.GONE
        }
        // Tapping the hint opens the helper's permission dialog, so the user can turn on whatever
        // is missing.
        openLayout?.setOnClickListener {
            bluetoothDeviceTools?.showPermissionDialog()
        }


    }

    /**
     * Runs only when the helper exists, Bluetooth permission is granted and the adapter is
     * enabled; otherwise it does nothing and no Bluetooth callback will arrive.
     */
    private fun searchBlueToothDevice() {
        if (bluetoothDeviceTools != null && bluetoothDeviceTools!!.isOpenBluetoothPermission() && BluetoothStateHelper
                .isEnabled(this)
        ) {
            searchBluetoothDeviceResult.clear()
            newViewerBluetoothAddDev?.searchBluetoothDevice(1, 120,
                object : ISearchBluetoothDeviceCallback {
                    // A TIME_OUT that has devices moves to the stopped UI, and a TIME_OUT with
                    // none moves to the timeout UI. Any other code is treated as a batch of
                    // results.
                    override fun onSearchResult(
                        resultCode: ErrorEnum,
                        deviceList: MutableList<BLEModel>
                    ) {
                        //判断当前得到回调是否超时
                        if (resultCode == ErrorEnum.TIME_OUT && deviceList.isNotEmpty()) {
                            setStopSerachUI()
                        } else if (resultCode == ErrorEnum.TIME_OUT) {
                            setSerachTimeoutUI()
                        } else {
                            SdkLogger.instance.debugWithTag(
                                "BleManager",
                                "callback size:" + deviceList.size
                            )
                            deviceList.forEach {
                                val listBoatDeviceModel = BluetoothDeviceModel()
                                listBoatDeviceModel.bluetoothName = it.name
                                // A missing serial number becomes an empty string, so the model's
                                // license field is never null.
                                listBoatDeviceModel.lisence = it.serialNumber ?: ""
                                listBoatDeviceModel.macAddress = it.macAddress
                                listBoatDeviceModel.uuid = it.serviceUuid
                                // Duplicates are found through the model's equals, so a device
                                // reported in several batches is counted once.
                                if (!searchBluetoothDeviceResult.contains(listBoatDeviceModel)) {
                                    searchBluetoothDeviceResult.add(listBoatDeviceModel)
                                }
                            }
                            // The dialog is opened first so that the slot views below exist before
                            // they are filled.
                            serachResultDialog()
                            // Slot 2 is used only when slot 1 already holds the other type.
                            // Example: a LAN hit tags slot 1 as wired, so a later Bluetooth batch
                            // fills slot 2. If Bluetooth arrives first, slot 1 gets the Bluetooth
                            // tag, and later batches just refresh its count.
                            if (camera1_layout?.tag != BLUETOOTH_CAMERA && camera1_layout?.tag != null) {
                                camera2_layout?.tag = BLUETOOTH_CAMERA
                                camera2_layout?.visibility = View.VISIBLE
                                device_type2_tv?.setText(R.string.text_bluetooth_device)
                                device_icon_iv?.setImageResource(R.mipmap.serach_result_camera_img)
                                camera2_number?.text =
                                    String.format(
                                        getString(R.string.text_devices),
                                        searchBluetoothDeviceResult.size
                                    )
                            } else {
                                camera1_layout?.tag = BLUETOOTH_CAMERA
                                camera1_layout?.visibility = View.VISIBLE
                                device_type1_tv?.setText(R.string.text_bluetooth_device)
                                device_icon1_iv?.setImageResource(R.mipmap.lan_serach_result_camera_img)
                                camera1_number?.text =
                                    String.format(
                                        getString(R.string.text_devices),
                                        searchBluetoothDeviceResult.size
                                    )
                            }

                        }
                    }
                })
        }

    }

    /**
     * 停止搜索设备显示UI样式
     */
    private fun setStopSerachUI() {
        // Setting isSearchTimeOut here also makes onLanSearchResult drop further LAN hits, and it
        // lets setStartSerachDeviceUI restore the searching look later.
        isSearchTimeOut = true
        newViewerBluetoothAddDev?.stopSearchDevice()
        automaticSearchDeviceTv?.setTextColor(ContextCompat.getColor(this, R.color.color_ffaa55))
        bigLoadSerachGifIv?.setImageResource(R.drawable.big_load_serach_device_img)
        research?.visibility = View.VISIBLE
        automaticSearchDeviceTv?.setText(R.string.text_stop_search)
        smallLoadingGifImgIv?.setImageResource(R.drawable.small_serach_timeout_icon)
    }

    /**
     * 设置搜索页面改为开始搜索UI
     */
    private fun setStartSerachDeviceUI() {
        // Acts only after a stop or a timeout. It resets the flag, restores the gray text, the
        // loading gif and the label, and removes the timeout arrow and its click handler.
        if (isSearchTimeOut) {
            isSearchTimeOut = false
            automaticSearchDeviceTv?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_5f6876
                )
            )
            loadGif(smallLoadingGifImgIv, R.drawable.loading_serach_device_img)
            research?.visibility = View.GONE
            automaticSearchDeviceTv?.setText(R.string.text_search_devices)
            automaticSearchDeviceTv?.setCompoundDrawables(null, null, null, null)
            automaticSearchDeviceTv?.setOnClickListener(null)
        }
    }

    /**
     * 搜索时间超时UI回调
     */
    private fun setSerachTimeoutUI() {
        // The timeout look, with the manual-help link, is shown only on the first timeout and only
        // when neither search found anything. In every other case the panel falls back to the
        // plain stopped look.
        if (!isSearchTimeOut && lanSearchDeviceList.isEmpty() && searchBluetoothDeviceResult.isEmpty()) {
            isSearchTimeOut = true
            bigLoadSerachGifIv?.setImageResource(R.drawable.big_load_serach_device_img)
            automaticSearchDeviceTv?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffaa55
                )
            )
            research?.visibility = View.VISIBLE
            smallLoadingGifImgIv?.setImageResource(R.drawable.small_serach_timeout_icon)
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.serach_timeout_end_img)
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first; with empty bounds the arrow would not appear.
            drawable?.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
            )
            automaticSearchDeviceTv?.setText(R.string.text_choose_manually)
            automaticSearchDeviceTv?.setCompoundDrawables(null, null, drawable, null)
            // In the timeout state the label opens the search help screen.
            automaticSearchDeviceTv?.setOnClickListener {
                startActivity(Intent(this, SearchHelpActivity::class.java))
            }
        } else {
            setStopSerachUI()
        }
    }

    /**
     * Skips null views, so calls made before the gif views are cached have no effect.
     */
    private fun loadGif(iamge: AppCompatImageView?, res: Int) {
        if (iamge != null) {
            Glide.with(this@AddSelectDeviceTypeActivity1).asGif().load(res)
                .into(iamge)
        }
    }

    /**
     * Handles the manual add options. The LAN and QR entries differ only in the target screen and
     * the extras they send.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lan_addition_layout -> {
                val intent = Intent(this, LanSearchAddActivity::class.java)
                intent.putExtra(ExtraKeys.ADD_ENTRY_TYPE, 0)
                startActivity(intent)
            }

            R.id.back_img_iv -> {
                finish()
            }

            R.id.qr_code_addition_layout -> {
                val intent = Intent(this, QRAddMainActivity::class.java).apply {
                    putExtra("qr_setwifi", false)
                    putExtra("deviceId", "")
                    putExtra("device_type", "camera_device")
                    putExtra("add_device_type", "qr_add_device_type")
                    putExtra(ExtraKeys.ADD_ENTRY_TYPE, 2)
                }
                startActivity(intent)
            }

            R.id.scan_add_layout -> {
                statScanActivity()
            }

            R.id.ap_hotspot_addition_layout -> {
                isRequestPermission()
                // Wi-Fi state and both location permissions are requested together. AP hotspot
                // adding starts only in onComplete, and every callback path dismisses the top
                // remark dialog if one is showing.
                PermissionRequester.requestPermissionArray(
                    this,
                    String.format(
                        getString(R.string.fine_location_propmt),
                        getString(R.string.app_name_pro)
                    ),
                    getString(R.string.check_network_permission),
                    arrayOf(
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    object : PermissionCallbackAdapter() {
                        override fun onResult(permissions: MutableList<String>, all: Boolean) {
                            mPermissionTopRemarkDialog?.dismiss()
                            super.onResult(permissions, all)
                        }

                        override fun onComplete() {
                            mPermissionTopRemarkDialog?.dismiss()
                            networkCableAdditionViewModel?.addApHotspotDevice(this@AddSelectDeviceTypeActivity1)
                        }

                        override fun isEnabled(): Boolean {
                            mPermissionTopRemarkDialog?.dismiss()
                            return super.isEnabled()
                        }
                    })
            }

            R.id.video_tutorial_view -> {
                val intent = Intent(this, UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", UrlHelper.networkTutorialUrl())
                intent.putExtra("title", resources.getString(R.string.more_controller_help_cell_label))
                startActivity(intent)
            }
        }
    }

    /**
     * 跳转到扫一扫界面
     */
    private fun statScanActivity() {
        // The explanatory dialog is shown only while the camera permission is missing. The request
        // below runs either way, and onComplete opens the scanner.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mPermissionTopRemarkDialog = PermissionTopRemarkDialog(
                this,
                "相机权限使用说明：",
                "我们可以调用系统相机实现拍照，扫描设备二维码，进行添加"
            )
            mPermissionTopRemarkDialog?.show()
        }
        PermissionRequester.requestPermission(
            this, String.format(
                getString(R.string.wrap_title_allow_camera),
                getString(R.string.app_name_pro)
            ), getString(R.string.permission_camera), Manifest.permission.CAMERA,
            object : PermissionCallbackAdapter() {
                override fun onResult(permissions: MutableList<String>, all: Boolean) {
                    mPermissionTopRemarkDialog?.dismiss()
                    super.onResult(permissions, all)
                }

                override fun onComplete() {
                    mPermissionTopRemarkDialog?.dismiss()
                    startAddDevice()
                }

                override fun isEnabled(): Boolean {
                    mPermissionTopRemarkDialog?.dismiss()
                    return super.isEnabled()
                }
            })
    }


    /**
     * Opens the capture screen with qrcode_type 3 as its only extra.
     */
    private fun startAddDevice() {
        val ints = Intent()
        ints.setClass(this, CaptureOneActivity::class.java)
        ints.putExtra("qrcode_type", 3)
        startActivity(ints)
    }

    /**
     * Once isSearchTimeOut is set by a stop, a timeout, onStop or a closed dialog, incoming hits
     * are discarded until setStartSerachDeviceUI clears it.
     */
    override fun onLanSearchResult(
        license: String?,
        deviceId: String?,
        deviceIp: String?,
        osType: OSTypeEnum?,
        deviceType: DeviceTypeEnum?
    ) {
        //判断当前得到回调是否超时
        if (!isSearchTimeOut) {
            val lanSearchDevice = LanSearchDevice()
            lanSearchDevice.license = license
            lanSearchDevice.deviceId = deviceId
            lanSearchDevice.deviceIp = deviceIp
            lanSearchDevice.osType = osType
            lanSearchDevice.deviceType = deviceType
            // Duplicates are found through LanSearchDevice's equals. A repeated hit still
            // refreshes the dialog and the count, but the count does not grow.
            if (!lanSearchDeviceList.contains(lanSearchDevice)) { //存在相同列表那么不添加
                lanSearchDeviceList.add(lanSearchDevice)
            }
            serachResultDialog()
            // This mirrors the Bluetooth branch: slot 2 is used only when slot 1 is already tagged
            // as Bluetooth; an empty slot 1 or a wired slot 1 gets this update.
            if (camera1_layout?.tag != WIRED_CAMERA && camera1_layout?.tag != null) {
                camera2_layout?.tag = WIRED_CAMERA
                camera2_layout?.visibility = View.VISIBLE
                device_type2_tv?.setText(R.string.text_wired_device)
                camera2_number?.text =
                    String.format(
                        getString(R.string.text_devices),
                        lanSearchDeviceList.size
                    )
                device_icon_iv?.setImageResource(R.mipmap.serach_result_camera_img)
            } else {
                camera1_layout?.tag = WIRED_CAMERA
                camera1_layout?.visibility = View.VISIBLE
                device_type1_tv?.setText(R.string.text_wired_device)
                camera1_number?.text =
                    String.format(
                        getString(R.string.text_devices),
                        lanSearchDeviceList.size
                    )
                device_icon1_iv?.setImageResource(R.mipmap.lan_serach_result_camera_img)
            }

        }
    }

    /**
     * Marks the stop so the helper's next search callback is swallowed, halts the Bluetooth search
     * and shows the stopped UI. That also sets isSearchTimeOut, so LAN hits are ignored while the
     * activity is in the background.
     */
    override fun onStop() {
        super.onStop()
        isStop = true
        newViewerBluetoothAddDev?.stopSearchDevice()
        setStopSerachUI()
    }

    /**
     * The LAN search starts only when the helper reports Wi-Fi on, while searchBlueToothDevice
     * applies its own checks.
     */
    private fun startSearchDevice() {
        if (bluetoothDeviceTools != null && bluetoothDeviceTools!!.isOpenSystemWifi()) {
            hmViewerUser?.startLanSearch()
        }
        searchBlueToothDevice()
        // The timer is armed only when Wi-Fi is on and Bluetooth permission is granted but the
        // adapter is off, that is, when no Bluetooth callback will report a timeout.
        if (this.bluetoothDeviceTools != null && this.bluetoothDeviceTools!!.isOpenSystemWifi() && this.bluetoothDeviceTools != null && this.bluetoothDeviceTools!!.isOpenBluetoothPermission() && !BluetoothStateHelper
                .isEnabled(this)
        ) {
            // Any earlier timer is removed first, so repeated re-searches leave a single pending
            // timeout.
            handler.removeCallbacks(timeOutRunnable)
            // 120 * 1000 ms is 120000 ms, two minutes after the most recent search start.
            handler.postDelayed(timeOutRunnable, (120 * 1000).toLong())
        }
    }

    /**
     * One filter covers both Bluetooth adapter state and Wi-Fi state broadcasts; the view model's
     * receiver turns them into the callbacks below.
     */
    fun registerBlueToothAndWifiChangeReceiver() {
        val blueToothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        blueToothFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        blueToothAndWifiChangeReceiver =
            networkCableAdditionViewModel?.createReceiver(object : WifiAndBlueToothChangeCallback {
                // Any Bluetooth change refreshes the panels and the hint. A new Bluetooth search
                // starts only when the adapter turned on.
                override fun onBluetoothStateChanged(isOpened: Boolean) {
                    startDeviceFound()
                    if (isOpened) {
                        searchBlueToothDevice()
                    }
                }

                // The helper is told the new Wi-Fi state. When Wi-Fi turns on, the LAN search
                // restarts and the helper's dialog is closed.
                override fun onWifiStateChanged(isOpened: Boolean) {
                    startDeviceFound()
                    bluetoothDeviceTools?.setWifiChange(isOpened)
                    if (isOpened) {
                        hmViewerUser?.startLanSearch()
                        bluetoothDeviceTools?.dismissDialog()
                    }
                }
            })
        // Registered once per onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(blueToothAndWifiChangeReceiver!!, blueToothFilter)
    }

    /**
     * Shows the result dialog at most once at a time, and never for an activity that is finishing
     * or destroyed. Each showing inflates a fresh view and rebinds the slot fields to it.
     */
    fun serachResultDialog() {
        if (!isShowSerachResultDialog && !isFinishing && !isDestroyed) {
            isShowSerachResultDialog = true
            val dialogView = layoutInflater.inflate(
                R.layout.dialog_serach_result_layout, null, false
            )
            val close_dialog_iv = dialogView.findViewById<View>(R.id.close_dialog_iv)
            // These field assignments point the shared slot fields at this dialog's views, so
            // later search results update the dialog that is now open.
            device_icon1_iv = dialogView.findViewById(R.id.device_icon1_iv)
            device_icon_iv = dialogView.findViewById(R.id.device_icon_iv)
            camera1_layout = dialogView.findViewById(R.id.camera1_layout)
            camera2_layout = dialogView.findViewById(R.id.camera2_layout)
            device_type1_tv = dialogView.findViewById(R.id.device_type1_tv)
            camera1_number = dialogView.findViewById(R.id.camera1_number)
            device_type2_tv = dialogView.findViewById(R.id.device_type2_tv)
            camera2_number = dialogView.findViewById(R.id.camera2_number)
            val dialogManager = DialogManager.getInstance()
            // Cancelling the dialog runs the same cleanup as the close icon does.
            dialogManager.showDialogWithCancelListener(
                this,
                dialogView
            ) {
                closeResultDialog(dialogManager)
            }
            close_dialog_iv.setOnClickListener {
                closeResultDialog(dialogManager)
            }
            // The slot's tag decides the route: a wired tag opens the LAN add screen, and anything
            // else opens the Bluetooth network flow. The dialog is closed after the next screen is
            // started.
            camera1_layout?.setOnClickListener {
                if (camera1_layout?.tag == WIRED_CAMERA) {
                    gotoLanWifiDeviceAdded()
                } else {
                    gotoBluetoothDistributionNetwork()
                }
                closeResultDialog(dialogManager)
            }
            camera2_layout?.setOnClickListener {
                if (camera2_layout?.tag == WIRED_CAMERA) {
                    gotoLanWifiDeviceAdded()
                } else {
                    gotoBluetoothDistributionNetwork()
                }
                closeResultDialog(dialogManager)

            }
        }
    }

    /**
     * 跳转到添加设备
     */
    private fun gotoLanWifiDeviceAdded() {
        // Sends the whole LAN list to the add screen as Gson JSON under intent_object_list.
        val intent = Intent()
        intent.setClass(this, LanSearchAddActivity::class.java)
        intent.putExtra(
            "add_device_type",
            "network_cable_caddition"
        )
        intent.putExtra("intent_object_list", Gson().toJson(lanSearchDeviceList))
        startActivity(intent)
    }


    private fun gotoBluetoothDistributionNetwork() {
        val intent = Intent(this, QRAddSelectWiFiActivity::class.java)
        intent.putExtra("device_type", "bluetooth_device")
        intent.putExtra("add_device_type", "bluetooth_auto_add_mode")
        intent.putExtra(ExtraKeys.ADD_ENTRY_TYPE, 2)
        // Sends the current Bluetooth search results as Gson JSON under the same extra key that
        // the LAN route uses.
        intent.putExtra("intent_object_list", Gson().toJson(searchBluetoothDeviceResult))
        startActivity(intent)
    }

    /**
     * Closing also stops searching, because setStopSerachUI sets isSearchTimeOut. The flag is
     * cleared so the next result can open a new dialog.
     */
    private fun closeResultDialog(dialog: DialogManager) {
        setStopSerachUI()
        isShowSerachResultDialog = false
        dialog.dismissDialogs()
        // Clearing the tags makes the next dialog fill slot 1 first.
        camera1_layout?.tag = null
        camera2_layout?.tag = null
    }
}
