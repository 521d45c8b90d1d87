/*
 * Supports adding a device through a camera's access-point hotspot. A nested receiver turns Wi-Fi
 * and Bluetooth state broadcasts into boolean callbacks, and helpers check and request location
 * and Wi-Fi permissions. addApHotspotDevice reads the current Wi-Fi connection. If the SSID
 * contains "-AP", it picks or creates a group and calls startMineZaDevice; otherwise it opens
 * QRAddMainActivity. showLocationPermissionDialog passes addApHotspotDevice to the permission
 * request, and apConnectMode is the only state, copied into the intent by startMineZaDevice.
 */
package com.torrelia.care.viewer.addDevice.viewModel

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import alarm.ExtraKeys
import app.common.ToastUtil
import app.util3.WifiConnectionInfo
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.hubiotmodule.apModle.ActivityMineZaConnect as MineZaDeviceActivityEx
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.name.callback.WifiAndBlueToothChangeCallback
import callback.DialogCallback

class NetworkCableAdditionViewModel : ViewModel() {


    /**
     * Forwarded as "ap_connect_mode" only by startMineZaDevice; the QR branch of
     * addApHotspotDevice always sends true.
     */
    var apConnectMode: Boolean = true

    /**
     * Only the settled states reach the callback: Wi-Fi enabled or disabled, Bluetooth on or off.
     * Transitional states such as enabling or turning off are ignored, and a null callback makes
     * the receiver a no-op.
     */
    class WifiAndBlueToothReceiver(var callback: WifiAndBlueToothChangeCallback?) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                intent?.action == WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // A missing extra defaults to WIFI_STATE_UNKNOWN, which matches neither
                    // branch, so nothing is reported.
                    val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    when (state) {
                        WifiManager.WIFI_STATE_ENABLED -> {
                            callback?.onWifiStateChanged(true)
                        }

                        WifiManager.WIFI_STATE_DISABLED -> {
                            callback?.onWifiStateChanged(false)
                        }
                    }

                }

                intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra yields BluetoothAdapter.ERROR, which matches neither branch.
                    val blState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    when (blState) {
                        BluetoothAdapter.STATE_ON -> {
                            callback?.onBluetoothStateChanged(true)
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            callback?.onBluetoothStateChanged(false)
                        }
                    }
                }
            }
        }

    }

    /**
     * The receiver is only constructed here; the caller registers and unregisters it with a filter
     * for both actions.
     */
    fun createReceiver(callback: WifiAndBlueToothChangeCallback?): WifiAndBlueToothReceiver {
        return WifiAndBlueToothReceiver(callback)
    }

    fun addApHotspotDevice(context: Activity) {
        val wifiConnectionInfo = WifiConnectionInfo().refresh(BaseApplication.getInstance())
        // For example, an SSID of "Cam-AP1234" takes the hotspot path, while "HomeNet" or an empty
        // or null SSID falls through to the QR flow.
        if (!TextUtils.isEmpty(wifiConnectionInfo.ssid) && wifiConnectionInfo.ssid.contains("-AP")) {
            val groupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList
            // Starts from the last stored id, but the first group with no devices overrides it.
            var groupId: String? = DeviceManager.lastDeviceId
            // Prefer a group that has no devices yet
            for (groupBean in groupList) {
                // A null device list and an empty device list both count as an empty group; the
                // loop stops at the first one.
                if (groupBean.getDeviceList() == null || groupBean.getDeviceList().size == 0) {
                    groupId = groupBean.getGroupId()
                    break
                }
            }

            // A new group is created only when neither lastDeviceId nor an empty group supplied an
            // id; the loading dialog covers the asynchronous call.
            if (TextUtils.isEmpty(groupId)) {
                val dialogManager: DialogManager = DialogManager.getInstance()
                dialogManager.showLoading(context)
                ZJViewerSdk.getInstance().groupManagerInstance.createGroup(
                    "",
                    null, object : ICreateGroupCallback {
                        override fun onSuccess(groupID: String, groupToken: String) {
                            dialogManager.dismissDialogs()
                            // Storing the new id lets the next call reuse this group instead of
                            // creating another.
                            DeviceManager.lastDeviceId = groupID
                            startMineZaDevice(context, wifiConnectionInfo, groupID)
                        }

                        override fun onError(errorCode: Int) {
                            dialogManager.dismissDialogs()
                            // On failure no screen is opened, so the user stays where they are.
                            ToastUtil.showToast(R.string.ap_activator_make_sure_connect_wifi_tips)
                        }
                    }
                )
            } else {
                // groupId is non-null here, because TextUtils.isEmpty returned false.
                startMineZaDevice(context, wifiConnectionInfo, groupId!!)
            }

        } else {
            EventTracker.recordHpTopButton(context, "AP热点添加")
            val intent = Intent(context, QRAddMainActivity::class.java)
            // Device type and step index come from the current activity's intent; a missing index
            // becomes 0.
            intent.putExtra("device_type", context.intent.getStringExtra("device_type"))
            intent.putExtra("ap_connect_mode", true)
            val addStep = context.intent.getIntExtra(ExtraKeys.INDEX, 0)
            intent.putExtra(ExtraKeys.INDEX, addStep)
            intent.putExtra("add_device_type", "ap_direct_connection_mode")
            context.startActivity(intent)
        }
    }

    /**
     * Same three permissions that hasLocationWifiPermissions requires all at once.
     */
    fun getLocationWifiPermissions(): Array<String> {
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permission.add(Manifest.permission.ACCESS_WIFI_STATE)
        permission.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        return permission.toTypedArray()
    }

    fun hasLocationWifiPermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun showLocationPermissionDialog(context: BasicActivity) {
        val dialogManager = DialogManager.getInstance()
        // The left button is hidden, so only confirm can be pressed and onCancel has nothing to
        // do. The builder calls below style the dialog after showUtilDialog returns it.
        dialogManager.showUtilDialog(context, object : DialogCallback {
            override fun onConfirm() {
                dialogManager.dismissDialogs()
                // addApHotspotDevice is the callback of requestPermission, so the flow restarts
                // from the Wi-Fi check rather than resuming midway.
                context.requestPermission(
                    getLocationWifiPermissions(),
                    String.format(
                        context.getString(R.string.fine_location_propmt),
                        context.getString(R.string.app_name_pro)
                    )

                ) {
                    addApHotspotDevice(context)
                }
            }

            override fun onCancel() {

            }

        })
            .setTitle(context.getString(R.string.alert_title))
            .setContentText(
                String.format(
                    context.getString(R.string.fine_location_propmt),
                    context.getString(R.string.app_name_pro)
                )
            )
            .setRightButtonText(context.getString(R.string.ok_btn))
            .setRightButtonTextColor(R.color.theme_color)
            .setLeftButtonVisible(false)
            .setTitleTextColor(R.color.color_030303)
            .setTitleColor(R.color.color_333333)
    }

    fun startMineZaDevice(activity: Activity, wifiConnectionInfo: WifiConnectionInfo, groupId: String) {
        // A missing step index becomes 0.
        val addType = activity.intent.getIntExtra(ExtraKeys.INDEX, 0)
        val intent = Intent(activity, MineZaDeviceActivityEx::class.java)
        intent.putExtra("ssid", wifiConnectionInfo.ssid)
        intent.putExtra("gateip", wifiConnectionInfo.gateway)
        intent.putExtra(ExtraKeys.INDEX, addType)
        intent.putExtra("groupId", groupId)
        intent.putExtra("add_device_type", "ap_direct_connection_mode")
        intent.putExtra("device_type", activity.intent.getStringExtra("device_type"))
        intent.putExtra("if_Setting_Pwd", false)
        intent.putExtra("intent_add_device_status", true)
        intent.putExtra("ap_connect_mode", apConnectMode)
        // Intent.putExtras copies every extra of the caller's intent last, so a caller extra with
        // the same key, such as "device_type" or ExtraKeys.INDEX, overwrites the value set above.
        intent.putExtras(activity.intent)
        activity.startActivity(intent)

    }
}
