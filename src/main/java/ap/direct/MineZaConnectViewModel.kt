/*
 * Keeps an observable list of saved direct-connect device records and starts adding a device over
 * its access point. startDirectConnect sets the SDK network type, then on a shared executor picks
 * a group id with findEmptyGroupId and hands a DeviceDirectCallback to ApAddDeviceManage. When the
 * add succeeds, that callback creates a device instance and asks it for zone and time, and
 * ZoneTimeCallback passes the result or error code on to the caller's IResultCallback. loadDevices
 * fills the list from LitePal, and updateCurrentWifiOrder flags the devices whose SSID matches the
 * current Wi-Fi and moves them to the front.
 */
package ap.direct

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.addDevice.ApAddDeviceManage
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean
import android.text.TextUtils
import app.util.ExecutorHolder
import app.util3.DateUtil2
import app.util3.WifiConnectionInfo
import callback.ApDirectListener
import org.litepal.LitePal

class MineZaConnectViewModel : ViewModel() {


    val devices = ObservableArrayList<MineZaConnectBean>()

    /**
     * From API 33 (TIRAMISU) only NEARBY_WIFI_DEVICES is checked. Below that, either coarse or
     * fine location is enough.
     */
    fun hasLocationPermission(): Boolean {
        val context = BaseApplication.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PackageManager.PERMISSION_GRANTED
        }
        //定位权限
        val coarseLocation: Boolean = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val location: Boolean = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        return coarseLocation || location

    }


    fun startDirectConnect(callback: IResultCallback) {
        // The network type is set before the add task is queued, so it is already in place when
        // startDirectAdd runs.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        // The group lookup and the startDirectAdd call run on the executor's thread, not on the
        // caller's thread.
        ExecutorHolder.getInstance().executor.execute {
            connectFirstDevice(this, callback)

        }


    }

    companion object {
        private fun connectFirstDevice(
            viewModel: MineZaConnectViewModel,
            callback: IResultCallback
        ) {
            ApAddDeviceManage.instance
                .startDirectAdd(viewModel.findEmptyGroupId(), DeviceDirectCallback(callback))
        }
    }

    /**
     * Returns the id of the first group whose device list is null or empty. For example, with
     * group A holding two devices and group B holding none, B's id is returned. If no group
     * qualifies, including when the list is empty, it falls back to DeviceManager.lastDeviceId.
     */
    fun findEmptyGroupId(): String {
        val groupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList

        return groupList.firstOrNull {
            val list = it.deviceList
            list == null || list.isEmpty()
        }?.groupId ?: DeviceManager.lastDeviceId
    }

    fun loadDevices() {
        // Appends every stored record to whatever devices already holds.
        val list = LitePal.findAll(MineZaConnectBean::class.java)
        devices.addAll(list)
    }

    fun updateCurrentWifiOrder() {
        val currentWifiInfo = WifiConnectionInfo().refresh(BaseApplication.getInstance())

        devices.forEach {
            "currentWifiInfo.ssid = ${currentWifiInfo.ssid}"
            // The flag is true only when the SSID matches exactly, and it is recomputed for every
            // device on each call.
            if (it.deviceSSID == currentWifiInfo.ssid) {
                it.currentWifiDevice = true
            } else {
                it.currentWifiDevice = false
            }
        }

        // Sorts a copy and then clears and refills devices, so observers see a clear followed by a
        // bulk add.
        val dest = mutableListOf<MineZaConnectBean>()
        dest.addAll(devices)
        if (dest.size > 1) {
            dest.sortWith(SsidComparator())
        }

        devices.clear()
        devices.addAll(dest)
    }

    class SsidComparator : Comparator<MineZaConnectBean> {
        override fun compare(o1: MineZaConnectBean, o2: MineZaConnectBean): Int {
            // o2 is compared against o1, so true comes before false. sortWith is stable, so [false
            // A, true B, false C] becomes [B, A, C].
            return compareValues(o2.currentWifiDevice, o1.currentWifiDevice)
        }

    }


    /**
     * The caller is not told of success when the add finishes, only after the device's zone and
     * time query answers. Add errors go straight to the caller.
     */
    class DeviceDirectCallback(private val callback: IResultCallback) : ApDirectListener {
        override fun onDirectSuccess(deviceId: String) {
            val zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val callback = ZoneTimeCallback(callback)
            zjViewerDevice.getZoneAndTime(callback)

        }

        override fun onError(errorCode: Int) {
            ZJLog.d("ApDirectDeviceActivityEx2", "errorCode = $errorCode")
            callback.onError(errorCode)


        }

        class ZoneTimeCallback(private val callback: IResultCallback) : IGetTimeZoneCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
                ZJLog.d("ApDirectDeviceActivityEx1", "errorCode = " + errorCode)
            }

            /**
             * Reformats the device time and the current time to minute precision. onSuccess is
             * reported in both branches.
             */
            override fun onSuccess(
                b12H24H: Boolean,
                time: String,
                timeZone: Int,
                dstArea: String,
                dstZone: String
            ) {
                // When time is empty, success is reported without comparing the time.
                if (TextUtils.isEmpty(time)) {
                    callback.onSuccess()
                } else {
                    val dateStr = DateUtil2.convertDateFormat(
                        time,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd HH:mm"
                    )

                    //（保留到 分 yyyy-MM-dd HH:mm）
                    val nowStr =
                        DateUtil2.getCurrentTimeFormatted("yyyy-MM-dd HH:mm")


                    callback.onSuccess()
                    if (!TextUtils.isEmpty(dateStr) && dateStr != nowStr) {
                    }
                }
            }
        }

    }


}
