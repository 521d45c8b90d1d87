/*
 * Shows a bottom-sheet checklist of what device search needs and walks the user through each
 * missing item: Wi-Fi, Bluetooth on, scan and connect permissions on Android 12 (S) and later,
 * system location, and fine location permission. As a lifecycle observer, onCreate registers the
 * two result launchers and the RequestPermission helper that the row buttons use, and onDestroy
 * unregisters the launchers. showPermissionDialog builds the sheet and hides every row whose
 * condition already holds, and onClick sends each row's button to a settings screen or a runtime
 * request. Most outcomes hide or show their row, re-run isOpenBluetoothPermission and pass true to
 * the callback when it holds, while onStart re-checks Wi-Fi each time the activity returns to the
 * foreground.
 */
package com.torrelia.care.viewer.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.utiles.RequestPermission
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import app.common.ToastUtil
import device.BluetoothStateHelper
import app.device3.PermissionChecker
import permission.PermissionCallback

class BluetoothDevicePermissionDialog(private val activity: AppCompatActivity) : View.OnClickListener,
    DefaultLifecycleObserver {
    /**
     * Holds the same instance as activity; the status checks, launchers and inflation use this
     * field, while the location confirm dialog uses activity.
     */
    private var activityFiled: AppCompatActivity = activity

    /**
     * All six rows stay null until showPermissionDialog inflates the sheet, so every ?.visibility
     * update made before then does nothing.
     */
    private var system_wifi_layout: ViewGroup? = null //系统WiFi
    private var bluetooth_layout: ViewGroup? = null //蓝牙开关
    private var bluetooth_search_permission_layout: ViewGroup? = null //蓝牙搜索权限
    private var bluetooth_link_permission_layout: ViewGroup? = null //蓝牙连接权限
    private var system_positioning: ViewGroup? = null //系统定位
    private var location_permission_layout: ViewGroup? = null //定位权限

    /**
     * Assigned on the first showPermissionDialog call and never cleared, so dismissDialog and each
     * dismiss in the handlers do nothing until the sheet has been shown once.
     */
    private var bluetoothPermissionDialog: DialogManager? = null
    /**
     * Every path in this class passes true; nothing here ever reports false, so a denial shows up
     * only as a visible row.
     */
    private var callback: IResultValueCallback<Boolean>? = null
    /**
     * Launches the system enable-Bluetooth request; it is null until onCreate runs, and any launch
     * before that is silently skipped.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Launches the system location settings screen; like startActivity, it exists only after
     * onCreate.
     */
    private var systemLocation: ActivityResultLauncher<Intent>? = null


    /**
     * Created in onCreate and added to the activity lifecycle, so every runtime request in onClick
     * is skipped if onCreate has not run yet.
     */
    private var requestPermission: RequestPermission? = null

    fun setIsSerachCallback(callback: IResultValueCallback<Boolean>) {
        this.callback = callback
    }

    fun dismissDialog() {
        bluetoothPermissionDialog?.dismissDialogs()
    }


    /**
     * 是否有定位权限、是否打开GPS，以及蓝牙或WiFi是否打开
     */
    fun isOpenSearchPermission(): Boolean {
        // From S on, this is exactly the full check below. Earlier versions need fine location,
        // GPS on, and either Bluetooth or Wi-Fi on; for example, Bluetooth off with Wi-Fi on still
        // passes.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isOpenBluetoothPermission()
        } else {
            PermissionChecker.hasFineLocationPermission(activityFiled)
                    && PermissionChecker.isGpsEnabled(activityFiled)
                    && (BluetoothStateHelper.isEnabled(activityFiled) || isOpenSystemWifi())
        }
    }

    /**
     * The two checks call each other only across version branches, so neither recurses forever: on
     * API 30 this goes to isOpenSearchPermission, which evaluates its own pre-S branch directly.
     */
    fun isOpenBluetoothPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionChecker.hasBluetoothScanPermission(activityFiled)
                    && PermissionChecker.isGpsEnabled(activityFiled)
                    && PermissionChecker.hasFineLocationPermission(activityFiled)
                    && PermissionChecker.hasBluetoothConnectPermission(activityFiled)
                    && (BluetoothStateHelper.isEnabled(activityFiled) || isOpenSystemWifi())
        } else {
            isOpenSearchPermission()
        }

    }

    fun isOpenSystemWifi(): Boolean {
        // Reads the Wi-Fi state through the application context rather than the activity, so the
        // result does not depend on which activity is passed in.
        val wifiManager = com.hm.base.BaseApplication.getInstance().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }


    /**
     * Activity result launchers must be registered before the activity reaches STARTED, which is
     * why this runs from onCreate and not when a button is clicked.
     */
    private fun registerForActivityResult() {
        startActivity =
            activityFiled.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback<ActivityResult> { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // RESULT_OK means the user accepted the enable-Bluetooth prompt; the sheet
                        // is dismissed only when the full check also passes, otherwise it stays
                        // open with the remaining rows.
                        bluetooth_layout?.visibility = View.GONE
                        if (isOpenBluetoothPermission()) {
                            bluetoothPermissionDialog?.dismissDialogs()
                            callback?.onResult(true)
                        }

                    } else {
                        bluetooth_layout?.visibility = View.VISIBLE
                    }
                })

        systemLocation = activityFiled.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (PermissionChecker.isGpsEnabled(activityFiled)) {
                system_positioning?.visibility = View.GONE
                if (isOpenBluetoothPermission()) {
                    callback?.onResult(true)
                }
            } else {
                system_positioning?.visibility = View.VISIBLE
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bluetooth_switch -> { //蓝牙开关
                val manager =
                    BaseApplication.getInstance()
                        .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                val adapter: BluetoothAdapter? = manager.adapter
                // A null adapter means the device has no Bluetooth, so a toast is the only
                // response; if Bluetooth is already on, the button does nothing.
                if (adapter == null) {
                    ToastUtil.showToast(R.string.pls_open_system_bluetooth_switch)
                } else if (!adapter.isEnabled()) {
                    // From S on, ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT at runtime, so that
                    // permission is requested first and the prompt launches only once it is
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val permissions = arrayOf(
                            android.Manifest.permission.BLUETOOTH_CONNECT
                        )
                        requestPermission?.request(permissions, "",
                            object : PermissionCallback {

                                override fun onGranted() {
                                    val enableBtIntent =
                                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                    startActivity?.launch(enableBtIntent)
                                }

                                // Denial leaves the Bluetooth row as it is, visible, with no
                                // further feedback.
                                override fun onDenied() {

                                }
                            })
                    } else {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivity?.launch(enableBtIntent)
                    }
                }
            }
            R.id.system_position_switch -> { // 系统定位
                // The result is handled by the systemLocation callback, which re-reads the GPS
                // state when the user comes back.
                val locationSettingsIntent = Intent()
                with(locationSettingsIntent) {
                    action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                }
                systemLocation?.let {
                    it.launch(locationSettingsIntent)
                }
            }
            // On grant the sheet is dismissed before the full check runs, so it closes even if
            // other items are still missing; the callback fires only if the check passes.
            R.id.bluetooth_search_permission_switch -> { // 搜索权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val permissions = arrayOf(
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH
                    )
                    requestPermission?.request(permissions, "",
                        object : PermissionCallback {
                            override fun onGranted() {
                                bluetooth_link_permission_layout?.visibility = View.GONE
                                bluetoothPermissionDialog?.dismissDialogs()
                                if (isOpenBluetoothPermission()) {
                                    callback?.onResult(true)
                                }
                            }

                            override fun onDenied() {
                                bluetooth_link_permission_layout?.visibility = View.VISIBLE
                            }
                        })
                } else {
                    // Below S these rows are already hidden by showPermissionDialog, so this
                    // branch only repeats the dismiss and the full check without requesting
                    // anything.
                    bluetooth_link_permission_layout?.visibility = View.GONE
                    bluetoothPermissionDialog?.dismissDialogs()
                    if (isOpenBluetoothPermission()) {
                        callback?.onResult(true)
                    }
                }

            }

            // Same flow as the search row, but it asks for BLUETOOTH_CONNECT, the permission the
            // S+ branch of isOpenBluetoothPermission checks for connecting.
            R.id.bluetooth_link_permission_switch -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val permissions = arrayOf(
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                        android.Manifest.permission.BLUETOOTH
                    )
                    requestPermission?.request(permissions, "", object : PermissionCallback {

                        override fun onGranted() {
                            bluetooth_link_permission_layout?.visibility = View.GONE
                            bluetoothPermissionDialog?.dismissDialogs()
                            if (isOpenBluetoothPermission()) {
                                callback?.onResult(true)
                            }
                        }

                        override fun onDenied() {
                            bluetooth_link_permission_layout?.visibility = View.VISIBLE
                        }

                    })

                } else {
                    bluetooth_link_permission_layout?.visibility = View.GONE
                    bluetoothPermissionDialog?.dismissDialogs()
                    if (isOpenBluetoothPermission()) {
                        callback?.onResult(true)
                    }
                }
            }

            R.id.location_permission_switch -> { // 定位权限
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The runtime request starts only from the block passed to showConfirmDialog,
                // after the prompt naming the app has been shown.
                DialogManager.getInstance().showConfirmDialog(
                    activity, String.format(
                        BaseApplication.getInstance().getString(R.string.fine_location_propmt),
                        BaseApplication.getInstance().getString(R.string.app_name_pro)
                    ), false
                ) {
                    requestPermission?.request(
                        permissions,
                        "",
                        object : PermissionCallback {
                            override fun onGranted() {
                                // As with the Bluetooth permissions, a grant closes the sheet even
                                // when GPS or Bluetooth is still off.
                                location_permission_layout?.visibility = View.GONE
                                bluetoothPermissionDialog?.dismissDialogs()
                                if (isOpenBluetoothPermission()) {
                                    callback?.onResult(true)
                                }
                            }

                            override fun onDenied() {
                                location_permission_layout?.visibility = View.VISIBLE
                            }
                        })
                }
            }

            R.id.system_wifi_switch -> {
                // No launcher is used here; the change is picked up by onStart when the activity
                // returns to the foreground.
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                // The intent is started from the application context rather than an activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseApplication.getInstance().startActivity(intent)
            }
        }

    }

    /**
     * Launcher registration comes first so the launchers are ready before any row button can be
     * clicked.
     */
    override fun onCreate(owner: LifecycleOwner) {

        registerForActivityResult()
        requestPermission = RequestPermission(activityFiled)
        // RequestPermission is a lifecycle observer in its own right and is attached to the same
        // activity lifecycle.
        activityFiled.lifecycle.addObserver(requestPermission!!)
    }

    /**
     * Only the launchers are unregistered; the requestPermission observer stays attached to the
     * activity lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        startActivity?.unregister()
        systemLocation?.unregister()
    }

    /**
     * This runs every time the activity comes back to the foreground, including after the Wi-Fi
     * settings screen. Wi-Fi being on alone is enough here to report true; the dialog closes only
     * when the full check passes.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isOpenSystemWifi()) {
            // Within this branch Wi-Fi is on, so the expression always resolves to GONE.
            system_wifi_layout?.visibility = if (isOpenSystemWifi()) View.GONE else View.VISIBLE
            if (isOpenBluetoothPermission()) {
                bluetoothPermissionDialog?.dismissDialogs()
            }
            callback?.onResult(true)
        }
    }

    /**
     * Lets outside code, such as a Wi-Fi state listener, update the Wi-Fi row without re-running
     * the other checks.
     */
    fun setWifiChange(isOpen: Boolean) {
        system_wifi_layout?.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    /**
     * The layout is inflated and its listeners are bound only on the first call. Later calls reuse
     * the same DialogManager instance and content view, and all rows are refreshed both times.
     */
    fun showPermissionDialog() {
        if (bluetoothPermissionDialog == null) {
            // DialogManager.getInstance() is shared, so a non-null value here also marks the views
            // below as already bound.
            bluetoothPermissionDialog = DialogManager.getInstance()
            // Inflated with no parent and passed straight to showBottomDialog, so the sheet owns
            // the view's layout.
            val contentView =
                activityFiled.layoutInflater
                    .inflate(R.layout.bluetooth_permission_apply_layout, null, false)
            this.system_wifi_layout = contentView.findViewById(R.id.system_wifi_layout)
            this.bluetooth_layout = contentView.findViewById(R.id.bluetooth_layout)
            this.bluetooth_search_permission_layout =
                contentView.findViewById(R.id.bluetooth_search_permission_layout)
            this.bluetooth_link_permission_layout =
                contentView.findViewById(R.id.bluetooth_link_permission_layout)
            this.system_positioning = contentView.findViewById(R.id.system_positioning)
            this.location_permission_layout =
                contentView.findViewById(R.id.location_permission_layout)

            val close_dialog = contentView.findViewById<View>(R.id.close_dialog)
            close_dialog.setOnClickListener {
                bluetoothPermissionDialog?.dismissDialogs()
            }
            val system_wifi_switch = contentView.findViewById<AppCompatButton>(R.id.system_wifi_switch)
            val bluetooth_switch = contentView.findViewById<AppCompatButton>(R.id.bluetooth_switch)
            val bluetooth_search_permission_switch =
                contentView.findViewById<AppCompatButton>(R.id.bluetooth_search_permission_switch)
            val bluetooth_link_permission_switch =
                contentView.findViewById<AppCompatButton>(R.id.bluetooth_link_permission_switch)
            val system_position_switch =
                contentView.findViewById<AppCompatButton>(R.id.system_position_switch)
            val location_permission_switch =
                contentView.findViewById<AppCompatButton>(R.id.location_permission_switch)
            // All six buttons share this instance as listener, and onClick tells them apart by
            // view id.
            system_wifi_switch.setOnClickListener(this)
            bluetooth_switch.setOnClickListener(this)
            bluetooth_search_permission_switch.setOnClickListener(this)
            bluetooth_link_permission_switch.setOnClickListener(this)
            system_position_switch.setOnClickListener(this)
            location_permission_switch.setOnClickListener(this)
            bluetoothPermissionDialog?.showBottomDialog(activityFiled, contentView)

        } else {
            // The second and later calls reshow the existing sheet, and the refresh below reflects
            // any state changed since the last time.
            bluetoothPermissionDialog?.showExistingDialogs()
        }
        // Each row is shown only while its condition fails. For example, with Bluetooth on and GPS
        // off, bluetooth_layout becomes GONE and system_positioning becomes VISIBLE.
        this.system_wifi_layout?.visibility = if (isOpenSystemWifi()) View.GONE else View.VISIBLE
        this.bluetooth_layout?.visibility =
            if (BluetoothStateHelper.isEnabled(activityFiled)) View.GONE else View.VISIBLE
        this.system_positioning?.visibility =
            if (PermissionChecker.isGpsEnabled(activityFiled)) View.GONE else View.VISIBLE
        this.location_permission_layout?.visibility =
            if (PermissionChecker.hasFineLocationPermission(activityFiled)) View.GONE else View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.bluetooth_search_permission_layout?.visibility =
                if (PermissionChecker.hasBluetoothScanPermission(activityFiled)) View.GONE else View.VISIBLE
            this.bluetooth_link_permission_layout?.visibility =
                if (PermissionChecker.hasBluetoothConnectPermission(activityFiled)) View.GONE else View.VISIBLE
        } else {
            // Before S there are no separate scan or connect permissions to ask for, so these two
            // rows are always hidden.
            this.bluetooth_search_permission_layout?.visibility = View.GONE
            this.bluetooth_link_permission_layout?.visibility = View.GONE

        }

    }
}
