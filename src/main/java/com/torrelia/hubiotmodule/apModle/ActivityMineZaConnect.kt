/*
 * Lists devices that are reached through a device's own Wi‑Fi access point, and starts connecting
 * to them. onCreate gets one shared MineZaConnectViewModel and one MineZaActionHandler, binds both
 * to the layout, loads devices, and shows either the empty-state view or the device list. A
 * list-changed callback keeps that choice and the adapter in step as the list changes later. When
 * the current SSID contains "-AP", or matches a saved record, refrenshDeviceList runs and first
 * asks for Wi‑Fi permissions if they are missing. isGoBack ties the back-button dialog to
 * checkWifiName, so the screen closes after the user moves to a normal network.
 */
package com.torrelia.hubiotmodule.apModle

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mineza.ApDeviceListAdapter
import app.mineza.MineZaActionHandler
import app.devicedialog.CommonDialogs
import app.util3.WifiConnectionInfo
import ap.direct.MineZaConnectViewModel
import binding.MineZaConnectBinding
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import callback.DialogCallback
import app.callback.RecordCallback
import org.litepal.LitePal

class ActivityMineZaConnect : BasicActivity() {

    /**
     * Set only by SwitchWifiCallback before it opens system Wi‑Fi settings. When it is true,
     * checkWifiName finishes the activity on a named SSID without "-AP".
     */
    private var isGoBack: Boolean = false

    /**
     * Assigned in onCreate before the binding receives it. PermissionCallback and rightClick use
     * it directly, so they must not run before onCreate.
     */
    private lateinit var licener: MineZaActionHandler

    private var adapter: ApDeviceListAdapter? = null

    private var dataBinding: MineZaConnectBinding? = null

    private var mineZaConnectViewModel: MineZaConnectViewModel? = null

    private val permissionCallback = PermissionCallback()
    /**
     * Inner class, so the permission request can reach the activity's requestPermission and its
     * licener. It is passed to MineZaActionHandler in onCreate.
     */
    inner class PermissionCallback : DialogCallback{
        override fun onConfirm() {
            // Asks for the version-dependent set from getWifiPermission, with a rationale string
            // formatted with the app name. The lambda then calls onLocationGranted for this
            // activity.
            requestPermission(
                getWifiPermission(), String.format(
                    getString(R.string.fine_location_propmt),
                    getString(R.string.app_name_pro)
                )
            ) {
                onLocationGranted(this@ActivityMineZaConnect)
            }
        }
        fun onLocationGranted(activity: ActivityMineZaConnect) {
            activity.licener.openMineZaConnectActivity()
        }
        override fun onCancel(){
        }
    }

    class EmptyCallback:RecordCallback{
        override fun onConfirm() {

        }
    }

    /**
     * Gets the dialog manager and the activity as arguments. Both buttons dismiss every dialog
     * held by that manager.
     */
    class SwitchWifiCallback(
        private val dialogManager: DialogManager,
        private val connect: ActivityMineZaConnect
    ):DialogCallback{
        override fun onConfirm() {
            dialogManager.dismissDialogs()
            // Must be set before leaving for settings. On return, checkWifiName treats a non-AP
            // SSID as the signal to finish.
            connect.isGoBack = true
            val sy = Intent(Settings.ACTION_WIFI_SETTINGS)
            connect.startActivity(sy)
        }

        override fun onCancel() {
            dialogManager.dismissDialogs()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the handler and the binding, so all three share the instance that
        // ViewModelProvider keeps across configuration changes.
        mineZaConnectViewModel = ViewModelProvider(this).get(MineZaConnectViewModel::class.java)
        licener = MineZaActionHandler(this, permissionCallback)
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_ap_direct_connect,
            null, false
        )
        dataBinding?.setListener(licener)
        dataBinding?.setViewModel(mineZaConnectViewModel)
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.connect_ap_mode)
        initView()
        initEvent()
        // The visibility check below reads the list right after loading. If it is still empty and
        // fills in later, the callback from initEvent switches the views when items arrive.
        mineZaConnectViewModel?.loadDevices()
        val list: Collection<MineZaConnectBean?>? = mineZaConnectViewModel?.devices
        // A null or empty list shows the toolbar-binding root and hides the RecyclerView. A
        // non-empty list does the opposite.
        if (list == null || list.isEmpty()){
            dataBinding?.toolbarBinding?.root?.visibility = View.VISIBLE
            dataBinding?.deviceList?.visibility = View.GONE
        }else{
            dataBinding?.toolbarBinding?.root?.visibility = View.GONE
            dataBinding?.deviceList?.visibility = View.VISIBLE
        }
        // Finds stored MineZaConnectBean rows whose deviceSSID equals the current SSID. Any match
        // means the phone is already on a known device network, so the list refreshes at once.
        val l: List<MineZaConnectBean?>? = LitePal.where("deviceSSID = ?",
            WifiConnectionInfo().refresh(this).ssid).find(MineZaConnectBean::class.java)
        if (l.isNullOrEmpty().not()){
            refrenshDeviceList()
        }
        // Paired with unRegisterNetworkReceiver in onDestroy.
        registerNetworkReceiver()
    }

    override fun checkWifiName() {
        val infoUitl3: WifiConnectionInfo = WifiConnectionInfo().refresh(this)
        // Example: "Lamp-AP" refreshes the list. "HomeNet" finishes the activity only when
        // isGoBack is true, and does nothing otherwise. An empty SSID never finishes.
        if (!TextUtils.isEmpty(infoUitl3.ssid) && infoUitl3.ssid.contains("-AP")){
            refrenshDeviceList()
        }else{
            if (isGoBack && !TextUtils.isEmpty(infoUitl3.ssid)) {
                if (!infoUitl3.ssid.contains("-AP")) {
                    finish()
                }
            }
        }

    }

    private fun initEvent(){
        // Whole-list changes switch the empty view and the list. Only range insertions pass the
        // list to the adapter again.
        mineZaConnectViewModel?.devices?.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<MineZaConnectBean>>() {
            override fun onChanged(sender: ObservableList<MineZaConnectBean>?) {
                "sender:$sender"
                if (!sender.isNullOrEmpty()){
                    dataBinding?.toolbarBinding?.root?.visibility = View.GONE
                    dataBinding?.deviceList?.visibility = View.VISIBLE
                    for (bean in sender){
                        "bean:$sender"
                    }
                }else{
                    dataBinding?.toolbarBinding?.root?.visibility = View.VISIBLE
                    dataBinding?.deviceList?.visibility = View.GONE
                }
            }

            override fun onItemRangeChanged(
                sender: ObservableList<MineZaConnectBean>?, positionStart: Int,
                itemCount: Int
            ) {
                "positionStart $positionStart itemCount:$itemCount"
            }

            override fun onItemRangeInserted(
                sender: ObservableList<MineZaConnectBean>?, positionStart: Int,
                itemCount: Int
            ) {
                adapter?.setData(sender)
                "positionStart $positionStart itemCount:$itemCount"
            }

            override fun onItemRangeMoved(
                sender: ObservableList<MineZaConnectBean>?, fromPosition: Int,
                toPosition: Int, itemCount: Int
            ) {
                "fromPosition $fromPosition toPosition:$toPosition itemCount : $itemCount"
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<MineZaConnectBean>?, positionStart: Int,
                itemCount: Int
            ) {
                "positionStart $positionStart  itemCount : $itemCount"
            }
        })
    }

    private fun initView(){
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        dataBinding?.deviceList?.layoutManager = layoutManager
        // The adapter takes the view model's list when it is built. initView runs before initEvent
        // and loadDevices, so adapter exists before any insertion callback.
        adapter = ApDeviceListAdapter(this, mineZaConnectViewModel?.devices)
        dataBinding?.deviceList?.adapter = adapter
    }

    /**
     * On an "-AP" network, back opens a dialog and the activity stays, and confirming sends the
     * user to Wi‑Fi settings. On any other SSID, including an empty one, the activity finishes.
     */
    override fun goBack() {
        val infoUitl3: WifiConnectionInfo = WifiConnectionInfo().refresh(this)
        if (!TextUtils.isEmpty(infoUitl3.ssid)) {
            if (infoUitl3.ssid.contains("-AP")) {
                val instance = DialogManager.getInstance()
                // The dialog is shown first, and then its text, title visibility and button labels
                // and colours are set on the same singleton manager.
                instance.showUtilDialog(this, SwitchWifiCallback(instance,this))
                instance.setContentText(getString(R.string.switch_wifi_mode_confirm))
                instance.setTitleVisible(false)
                instance.setLeftButtonText(getString(R.string.cancel_btn))
                instance.setLeftButtonTextColor(R.color.color_30A4FF)
                instance.setRightButtonText(getString(R.string.switch_components))
                instance.setRightButtonTextColor(R.color.color_30A4FF)
                return
            }
            finish()
        }else{
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkReceiver()
    }

    private fun openSyncTimeDialog(){
        CommonDialogs.getInstance().showConfirmDialogAsync(this,R.string.alert_title,
            BaseApplication.getInstance().getString(R.string.ap_mode_sync_time_tips),
            EmptyCallback())
    }

    /**
     * After the base handling, the toolbar's right button starts the Wi‑Fi flow in the action
     * handler.
     */
    override fun rightClick(v: View?) {
        super.rightClick(v)
        licener.startWifiFlow()
    }

    private fun refrenshDeviceList(){
        // On success, the connect callback refreshes the current Wi‑Fi order once more.
        val callback: IResultCallback = object : IResultCallback {
            override fun onSuccess() {
                mineZaConnectViewModel?.updateCurrentWifiOrder()
            }

            override fun onError(errorCode: Int) {
            }
        }
        // Both branches call updateCurrentWifiOrder and then startDirectConnect. Without location
        // permission, they run inside the permission request's lambda.
        if (mineZaConnectViewModel!!.hasLocationPermission()) {
            mineZaConnectViewModel?.updateCurrentWifiOrder()
            mineZaConnectViewModel?.startDirectConnect(callback)
        }else{
            val perms = getWifiPermission()
            requestPermission(
                perms, String.format(
                    getString(R.string.fine_location_propmt),
                    getString(R.string.app_name_pro)
                )
            ) {
                mineZaConnectViewModel?.updateCurrentWifiOrder()
                mineZaConnectViewModel?.startDirectConnect(callback)
            }
        }
    }

    /**
     * Android 13 and later get NEARBY_WIFI_DEVICES with fine location; older versions request fine
     * and coarse location. Background location is not asked with them: from Android 11 the system
     * refuses a request that joins it to foreground location.
     */
    private fun getWifiPermission(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
}
