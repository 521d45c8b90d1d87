/*
 * Handles the three add-device menu entries for the device list fragment by opening the device
 * type picker, the QR scanner once camera permission is granted, or one of two AP direct-connect
 * screens chosen from the current Wi-Fi name. All screens are started through the fragment, and
 * the scanner is started through the fragment's result launcher.
 */
package com.torrelia.care.viewer.main.deviceList

import android.Manifest
import android.content.Intent
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.ap.direct.ActivityMineZaConnect
import com.torrelia.hubiotmodule.apModle.ActivityMineZaConnect as MineZaDeviceActivityEx
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1
import com.torrelia.care.viewer.main.CaptureOneActivity
import callback.AddDeviceEntryLisener
import app.common.PermissionUtils
import app.util3.WifiConnectionInfo
import app.callback2.PermissionCallbackAdapter
import app.callback2.PermissionRequester

/**
 * 添加设备菜单回调类
 * 1. 实现 AddDeviceEntryLisener 接口，处理添加设备时的不同操作（添加设备、相机扫描、AP直连）。
 * 2. 在 onAddDevice 方法中，跳转到设备类型选择页面。
 * 3. 在 onCameraScan 方法中，检查相机权限并请求授权，若授权则启动二维码扫描。
 * 4. 在 onMineZaConnect 方法中，根据当前 WiFi 的 SSID 是否包含 "-AP" 跳转到不同的 AP 直连页面。
 * 5. startCaptureActivity 方法用于启动二维码扫描。
 */
class AddDeviceMenuCallback(
    private val fragment: DeviceListFragmentV2
) : AddDeviceEntryLisener {

    override fun onAddDeviceClick() {
        fragment.startActivityByClass(AddSelectDeviceTypeActivity1::class.java)
    }

    override fun onAddDeviceTextClick() {
        // Each handler stops when the fragment has no activity or its activity is finishing; the
        // return inside let exits the whole function because let is inline.
        fragment.activity?.let { safeActivity ->
            if (safeActivity.isFinishing) return
            // If the permission is already granted, the scanner opens at once; otherwise the
            // requester shows a message built from the camera title with the app name filled in.
            if (PermissionUtils.hasPermission(safeActivity, Manifest.permission.CAMERA)) {
                startCaptureActivity()
            } else {
                ContextCompat.checkSelfPermission(fragment.requireContext(),
                    Manifest.permission.CAMERA
                )
                val message = String.format(
                    fragment.getString(R.string.wrap_title_allow_camera),
                    fragment.getString(R.string.app_name_pro)
                )
                PermissionRequester.requestPermission(
                    safeActivity,
                    message,
                    fragment.getString(R.string.permission_camera),
                    Manifest.permission.CAMERA,
                    object : PermissionCallbackAdapter() {
                        // Both callbacks dismiss the fragment's permission remark dialog if it is
                        // showing, and only onComplete goes on to open the scanner.
                        override fun onComplete() {
                            fragment.mPermissionTopRemarkDialog?.dismiss()
                            startCaptureActivity()
                        }

                        override fun isEnabled(): Boolean {
                            fragment.mPermissionTopRemarkDialog?.dismiss()
                            return super.isEnabled()
                        }
                    })

            }
        }
    }

    override fun onMineZaConnectClick() {
        fragment.activity?.let { safeActivity ->
            if (safeActivity.isFinishing) return
            val info = WifiConnectionInfo().refresh(safeActivity)
            // The match is case-sensitive, so a network named Cam-AP1 takes this branch and
            // cam-ap1 takes the other.
            if (info.ssid.contains("-AP")) {
                // Besides the mode extra, this screen also gets the add-status flag and the
                // matched SSID.
                Intent(safeActivity, MineZaDeviceActivityEx::class.java).apply {
                    putExtra("add_device_type", "ap_direct_connection_mode")
                    putExtra("intent_add_device_status", true)
                    putExtra("ssid", info.ssid)
                    fragment.startActivity(this)
                }
            } else {
                Intent(safeActivity, ActivityMineZaConnect::class.java).apply {
                    putExtra("add_device_type", "ap_direct_connection_mode")
                    fragment.startActivity(this)
                }
            }
        }
    }
    fun startCaptureActivity() {
        fragment.activity?.let { safeActivity ->
            if (safeActivity.isFinishing) return
            val intent = Intent()
            intent.setClass(safeActivity, CaptureOneActivity::class.java)
            intent.putExtra("qrcode_type", 3)
            // Using actLaunch instead of startActivity lets the fragment's registered callback
            // receive the scan result.
            fragment.actLaunch.launch(intent)
        }
    }
}
