/*
 * Searches for nearby Bluetooth devices through the viewer SDK and, once any are found, hands them
 * to the Wi-Fi selection screen. searchDevice, the base class hook, creates an SDK handle and
 * starts a search. Each search callback rebuilds the device list, and a non-empty list is
 * serialized to JSON and passed to QRAddSelectWiFiActivity. The same handle stops its search in
 * onStop and is destroyed on back navigation and in onDestroy.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.Intent
import android.os.Bundle
import alarm.ExtraKeys
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.qrcode.QRAddSelectWiFiActivity
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.hubiotmodule.search.BaseSearchDeviceActivity

class BluetoothSearchDeviceActivity : BaseSearchDeviceActivity() {
    /**
     * Null until searchDevice runs, which is why every lifecycle call goes through a safe call.
     */
    private var newViewerBluetoothAddDev: IZJViewerBluetoothNewAddDev? = null
    /**
     * Holds only the most recent search result; it is rebuilt on each callback and serialized by
     * searchDeviceResult.
     */
    private val mutableList: MutableList<BluetoothDeviceModel> = mutableListOf()
    override fun goBack() {
        newViewerBluetoothAddDev?.destory()
        super.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleContent(R.string.device_add_title)
        setTimingCount(120)
    }

    override fun onDestroy() {
        super.onDestroy()
        newViewerBluetoothAddDev?.destory()
    }

    override fun onStop() {
        super.onStop()
        newViewerBluetoothAddDev?.stopSearchDevice()
    }

    override fun searchDevice() {
        newViewerBluetoothAddDev = ZJViewerSdk.getInstance().newViewerBluetoothNewAddDev(this)
        newViewerBluetoothAddDev?.searchBluetoothDevice(
            10,
            timingCount,
            object : ISearchBluetoothDeviceCallback {
                override fun onSearchResult(resultCode: ErrorEnum, deviceList: MutableList<BLEModel>) {
                    // Each callback replaces the list rather than appending, so it mirrors only
                    // the latest device list; resultCode is not checked.
                    mutableList.clear()
                    deviceList.forEach { bleModel ->
                        val  bluetoothDeviceModel = BluetoothDeviceModel()
                        bluetoothDeviceModel.bluetoothName = bleModel.name
                        // A missing serial number is stored as an empty string.
                        bluetoothDeviceModel.lisence = bleModel.serialNumber?:""
                        bluetoothDeviceModel.macAddress = bleModel.macAddress
                        bluetoothDeviceModel.uuid = bleModel.serviceUuid
                        mutableList.add(bluetoothDeviceModel)
                    }
                    // An empty result leaves the screen waiting; a later callback with devices
                    // still navigates.
                    if (mutableList.isNotEmpty()){
                        searchDeviceResult()
                    }

                }

            }
        )
    }

    private fun searchDeviceResult() {
        // Cancels the base class request before leaving, so the search flow does not keep running
        // behind the next screen.
        cancelRequestDevice()
        val intent = Intent(this@BluetoothSearchDeviceActivity, QRAddSelectWiFiActivity::class.java)
        intent.putExtra("device_type", "bluetooth_device")
        intent.putExtra("add_device_type", "bluetooth_auto_add_mode")
        intent.putExtra(ExtraKeys.INDEX, 2)
        // The receiving screen gets the devices as one JSON string under this key and must parse
        // it back as a list of BluetoothDeviceModel.
        intent.putExtra("intent_object_list", Gson().toJson(mutableList))
        startActivity(intent)
    }
}
