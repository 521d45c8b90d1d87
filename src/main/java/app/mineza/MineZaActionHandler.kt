/*
 * Drives the actions for a camera reached over an AP direct connection: it checks Wi-Fi scan
 * permission before the connect flow, opens the live video, timeline, message and settings
 * screens, and builds a more-options dialog. Each launch builds an Intent from the device id in a
 * MineZaConnectBean and starts it from the held Activity. The dialog's switch calls
 * setMotionDetect, whose CameraOpenCallback may chain into ShowToastCallback. Its rows go through
 * onMoreDialogClick. Only the two-argument constructor sets callBack, which the permission dialog
 * forwards to.
 */
package app.mineza

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.PermissionChecker
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.apModle.ActivityApReconnect
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean
import androidx.core.content.ContextCompat
import app.notice.ProtectionHelp
import app.util3.WifiConnectionInfo
import callback.DialogCallback
import org.litepal.LitePal

class MineZaActionHandler {
    /**
     * Used for string lookups, layout inflation and dialogs, and as the source of every
     * startActivity call here.
     */
    private lateinit var context: Activity
    /**
     * Receives the confirm and cancel results of the location permission dialog.
     */
    private lateinit var callBack: DialogCallback

    constructor(context: Activity, callBack: DialogCallback) {
        this.context = context
        this.callBack = callBack
    }

    /**
     * Leaves callBack uninitialized, and reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException. The permission dialog's buttons therefore need an
     * instance built with the other constructor.
     */
    constructor(context: Activity) {
        this.context = context
    }

    /**
     * Only shows an explanation and does not request the permission itself. Confirm closes all
     * DialogManager dialogs before forwarding to callBack. Cancel forwards without dismissing
     * anything, so the caller decides what follows.
     */
    fun showLocationPermissionDialog() {
        val mDialogManager = DialogManager.getInstance()
        val dialog = mDialogManager.showUtilDialog(context, object : DialogCallback {
            override fun onConfirm() {
                mDialogManager.dismissDialogs()
                callBack.onConfirm()
            }

            override fun onCancel() {
                callBack.onCancel()
            }
        })
        val title = context.getString(R.string.alert_title)
        val prompt = context.getString(R.string.fine_location_propmt)
        // The prompt string is a format pattern, and the app name fills its placeholder.
        val message = String.format(prompt, context.getString(R.string.app_name_pro))
        // The left button is hidden, so the right OK button is the only one shown.
        dialog.setTitle(title)
            .setContentText(message)
            .setRightButtonText(context.getString(R.string.ok_btn))
            .setRightButtonTextColor(R.color.color_007AFF)
            .setLeftButtonVisible(false)
            .setTitleTextColor(R.color.color_030303)
            .setTitleColor(R.color.color_333333)
    }

    /**
     * Checks against the application context, so the result does not depend on the held Activity.
     * From API 33 (TIRAMISU) only NEARBY_WIFI_DEVICES counts. Below that, either location
     * permission is enough: with coarse granted and fine denied, the method still returns true.
     */
    fun hasWifiScanPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.NEARBY_WIFI_DEVICES
            ) == PermissionChecker.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                BaseApplication.getInstance(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        BaseApplication.getInstance(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PermissionChecker.PERMISSION_GRANTED
        }
    }

    /**
     * Entry point for adding an AP device. With permission it goes straight to the connect screen.
     * Without it, it only shows the explanation dialog and leaves the next step to callBack.
     */
    fun startWifiFlow() {
        if (hasWifiScanPermission()) {
            openMineZaConnectActivity()
        } else {
            showLocationPermissionDialog()
        }
    }

    /**
     * Passes the stored SSID under intent_apssid alongside the device id, and sets no ap_mode
     * extra.
     */
    fun openReconnectActivity(bean: MineZaConnectBean) {
        val intent = Intent(context, ActivityApReconnect::class.java)
        intent.putExtra("deviceId", bean.deviceId)
        intent.putExtra("intent_apssid", bean.deviceSSID)
        context.startActivity(intent)
    }

    fun openLiveVideoForDevice(bean: MineZaConnectBean) {
        // deviceId is asserted non-null, so a bean without one throws NullPointerException here.
        openLiveVideoActivity(bean.deviceId!!)
    }

    fun openApMessageActivity(bean:MineZaConnectBean){
        val deviceId = bean.deviceId
        // The screen is resolved by class name at runtime. Class.forName throws
        // ClassNotFoundException if no such class is present.
        val messageActivityclass: Class<*> = Class.forName("com.torrelia.care.viewer.message.MessageActivity")
        val messageIntent = Intent(context, messageActivityclass)
        messageIntent.putExtra("deviceId", deviceId)
        // ap_mode true is sent by the message, settings, timeline and live video launches.
        messageIntent.putExtra("ap_mode", true)
        context.startActivity(messageIntent)
    }

    fun openNewDeviceSettings(bean: MineZaConnectBean) {
        val deviceId = bean.deviceId
        val settingActivityclass: Class<*> =
            Class.forName("com.torrelia.care.viewer.setting.NewDeviceSettingActivity")
        val settingIntent = Intent(context, settingActivityclass)
        settingIntent.putExtra("deviceId", deviceId)
        settingIntent.putExtra("ap_mode", true)
        // This is the same add_device_type value that the connect and Wi-Fi list launches send.
        settingIntent.putExtra("add_device_type", "ap_direct_connection_mode")
        context.startActivity(settingIntent)
    }

    /**
     * Takes the group id from the SDK's device info and maps it through
     * DeviceManager.getCameraGroupId before passing it. The display name and panoramic-lens flag
     * also come from DeviceManager.
     */
    fun openTimeLine(bean: MineZaConnectBean) {
        val deviceId = bean.deviceId
        val viewerSdk = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val deviceBean = viewerSdk.deviceInfo
        val sId = deviceBean.groupId
        val intent = Intent()
        intent.setClass(context, TimerLineActivity::class.java)
        intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(sId))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(deviceId))
        // TIME_LINE_MODE_CLOUD selects the timeline mode that TimerLineActivity expects for this entry
        // point.
        intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
        intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(deviceId))
        intent.putExtra("ap_mode", true)
        context.startActivity(intent)
    }

    /**
     * The switch is set from camInfo.isCameraOpenFlag before its listener is attached, so the
     * initial state does not trigger a camera request. Only later user toggles reach
     * onMotionDetectChanged.
     */
    fun showMoreDialog(bean: MineZaConnectBean) {
        val srcView = LayoutInflater.from(context).inflate(R.layout.ap_direct_more_dialog_layout, null, false)
        val manager = DialogManager.getInstance()
        val dialog = manager.showDialog(context, srcView, true)
        val motionDetectSwitch = srcView.findViewById<SwitchCompat>(R.id.motion_detect_switch)
        val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(bean.deviceId).camInfo
        motionDetectSwitch?.setChecked(deviceBean.isCameraOpenFlag)
        val deviceConfigNetwork = srcView.findViewById<View>(R.id.device_config_network)
        val oneKeyFortification = srcView.findViewById<View>(R.id.one_key_fortification)
        val protectionTypeName = srcView.findViewById<AppCompatTextView>(R.id.protection_type_name)
        val deleteDevice = srcView.findViewById<View>(R.id.delete_device)
        motionDetectSwitch.setOnCheckedChangeListener { _, isChecked -> onMotionDetectChanged(bean, motionDetectSwitch, dialog, isChecked) }
        val mDeviceBean = ZJViewerSdk.getInstance().newDeviceInstance(bean.deviceId).getDeviceInfo()
        ZJViewerSdk.getInstance().newIoTInstance(bean.deviceId)
        // One-key fortification is shown only when all four checks pass: SDK version at least
        // 50462721, a device that is not shared, a camera device type and hub IoT support. Any
        // single failing check hides the row.
        if (mDeviceBean.getSdkVersion() >= 50462721 && !DeviceManager.getInstance().isShareDevice(bean.deviceId) && mDeviceBean.deviceType == DeviceTypeEnum.CAMERA && DeviceAbilityTools.isSupportHubIot(bean.deviceId)) {
            oneKeyFortification.visibility = View.VISIBLE
        } else {
            oneKeyFortification.visibility = View.GONE
        }
        val deviceId = bean.deviceId
        // deviceId is asserted non-null here, after earlier SDK calls have already used it.
        updateProtectionModeText(deviceId!!, protectionTypeName)
        // One listener serves all three rows, and onMoreDialogClick tells them apart by view id.
        val mClickListener = View.OnClickListener { v -> onMoreDialogClick(bean, dialog, v) }
        deviceConfigNetwork.setOnClickListener(mClickListener)
        oneKeyFortification.setOnClickListener(mClickListener)
        deleteDevice.setOnClickListener(mClickListener)
    }

    /**
     * Falls back to CLOSE unless a mode parameter exists with openFlag equal to 1. For example,
     * with openFlag 0, getCurProtectionMode is never asked and the switch-off label is shown.
     */
    private fun updateProtectionModeText(deviceId: String, protectionTypeName: AppCompatTextView) {
        val protectionService =
            ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
        val modeParam = protectionService.getProtectionModeParam(deviceId)
        val modeEnum = if (modeParam != null && modeParam.openFlag == 1) {
            protectionService.getCurProtectionMode(deviceId)
        } else {
            ProtectionModeEnum.CLOSE
        }
        when (modeEnum) {
            ProtectionModeEnum.CLOSE -> protectionTypeName.setText(com.torrelia.scene_mode.R.string.switch_off_label)
            ProtectionModeEnum.REMOVAL -> protectionTypeName.setText(com.torrelia.scene_mode.R.string.scene_disarm)
            ProtectionModeEnum.HOME -> protectionTypeName.setText(com.torrelia.scene_mode.R.string.scene_home)
            ProtectionModeEnum.AWAY -> protectionTypeName.setText(com.torrelia.scene_mode.R.string.scene_away_assist)
        }
    }

    /**
     * Starts the camera request, then closes the more-options dialog at once. The loading dialog
     * is left for the request's callback to close.
     */
    private fun onMotionDetectChanged(bean: MineZaConnectBean, motionDetectSwitch: SwitchCompat?, manager: DialogManager, isChecked: Boolean) {
        setMotionDetect(bean.deviceId!!, isChecked, motionDetectSwitch)
        manager.dismissDialogs()
    }

    /**
     * Result handler for setCameraOpenFlag. manager is the value returned by showLoading, and
     * motionDetectSwitch is the switch restored on failure.
     */
    private class CameraOpenCallback(
        private val deviceId: String,
        private val isChecked: Boolean,
        private val manager: DialogManager,
        private val motionDetectSwitch: SwitchCompat?
    ) : IResultCallback {
        override fun onSuccess() {
            // Firmware whose sdkVersion is below 50725120 takes the extra timer-policy step when
            // turning on.
            val isNoOpenVersion =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion <
                        50725120
            // Older firmware also needs its timer policy switched on when the camera is opened
            if (isChecked && WelnoToTimeSelectDialog.isTimerPolicyStatus(deviceId) && isNoOpenVersion) {
                // The loading dialog stays open on this path. ShowToastCallback shows the toast
                // and closes it when the timer-policy call returns.
                WelnoToTimeSelectDialog.setTimerPolicyStatus(deviceId, true, ShowToastCallback(isChecked, manager))
            } else {
                if (isChecked) {
                    KdToast.showSuccessToast(R.string.open_device_show_tips)
                } else {
                    KdToast.showSuccessToast(R.string.close_device_show_tips)
                }
                manager.dismissDialogs()
            }
        }

        /**
         * Detaches the listener before reverting the switch, so the revert does not call
         * onMotionDetectChanged and send a second request. For example, a failed turn-on puts the
         * switch back to off.
         */
        override fun onError(errorCode: Int) {
            KdToast.showFaildToast(R.string.warnning_request_failed)
            manager.dismissDialogs()
            motionDetectSwitch?.setOnCheckedChangeListener(null)
            motionDetectSwitch?.setChecked(!isChecked)
        }
    }

    /**
     * Hands the value returned by showLoading to CameraOpenCallback as the dialog to dismiss, so
     * both success and error close it.
     */
    private fun setMotionDetect(deviceId: String, isChecked: Boolean, motionDetectSwitch: SwitchCompat?) {
        val manager = DialogManager.getInstance()
        val loadingDialog = manager.showLoading(context)
        val sdk = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        sdk.setCameraOpenFlag(isChecked, CameraOpenCallback(deviceId, isChecked, loadingDialog, motionDetectSwitch))
    }

    /**
     * Completes the timer-policy branch of CameraOpenCallback. It uses the same toast text as the
     * direct path, chosen by the requested switch state.
     */
    private class ShowToastCallback(
        private val isChecked: Boolean,
        private val manager: DialogManager
    ) : IResultCallback {
        override fun onSuccess() {
            if (isChecked) {
                KdToast.showSuccessToast(R.string.open_device_show_tips)
            } else {
                KdToast.showSuccessToast(R.string.close_device_show_tips)
            }
            manager.dismissDialogs()
        }

        /**
         * A failed timer-policy update shows the failure and closes the loading dialog.
         */
        override fun onError(errorCode: Int) {
            KdToast.showFaildToast(R.string.warnning_request_failed)
            manager.dismissDialogs()
        }
    }

    /**
     * Each of the three known ids closes the more-options dialog, and any other id does nothing.
     */
    private fun onMoreDialogClick(bean: MineZaConnectBean, dialog: DialogManager, v: View) {
        val id = v.id
        if (id == R.id.device_config_network) {
            val manager = WifiConnectionInfo()
            // The Wi-Fi list screen opens only when the phone is on the device's stored SSID and
            // the bean has a device id. If the phone is on another network, the tap just closes
            // the dialog.
            val info = manager.refresh(context)
            val DeviceSSID = bean.deviceSSID
            val ssid = info.ssid
            if (!TextUtils.isEmpty(DeviceSSID)) {
                if (DeviceSSID == ssid) {
                    val deviceId = bean.deviceId
                    if (!TextUtils.isEmpty(deviceId)) {
                        val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
                        val sId = deviceBean.groupId
                        // Sends the raw groupId, unlike openTimeLine, which maps it through
                        // DeviceManager first.
                        val activityclass: Class<*> = Class.forName("com.torrelia.care.viewer.add.ap.direct.MineZaGetWiFiListActivity")
                        val intent = Intent(context, activityclass)
                        intent.putExtra("deviceId", deviceId)
                        intent.putExtra("groupId", sId)
                        intent.putExtra("device_type", "camera_device")
                        intent.putExtra("add_device_type", "ap_direct_connection_mode")
                        context.startActivity(intent)
                    }
                }
            }
            dialog.dismissDialogs()
        } else if (id == R.id.one_key_fortification) {
            val deviceId = bean.deviceId
            // Hands the tap to ProtectionHelp.onProtectionClick for this device, with deviceId
            // asserted non-null.
            val oneKeyFortification = ProtectionHelp(context, deviceId!!)
            oneKeyFortification.onProtectionClick()
            dialog.dismissDialogs()
        } else if (id == R.id.delete_device) {
            /*从列表中删除ap设备*/
            val deviceiId = bean.deviceId
            // Removes every stored MineZaConnectBean row with this deviceId through LitePal, then
            // closes the dialog and starts the main activity.
            LitePal.deleteAll(MineZaConnectBean::class.java, "deviceId = ?", deviceiId)
            dialog.dismissDialogs()
            val mainActivity = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
            val intentMain = Intent(context, mainActivity)
            context.startActivity(intentMain)
        }
    }

    /**
     * Starts the connect screen as a camera add-device flow. It does not check permission itself;
     * startWifiFlow does that first.
     */
    fun openMineZaConnectActivity() {
        val activityclass =
            Class.forName("com.torrelia.care.viewer.add.ap.direct.ActivityMineZaConnect")
        val intent = Intent(context, activityclass)
        intent.putExtra("device_type", "camera_device")
        intent.putExtra("add_device_type", "ap_direct_connection_mode")
        intent.putExtra("intent_add_device_status", true)
        context.startActivity(intent)
    }

    fun openLiveVideoActivity(deviceId: String) {
        val viewerSdk = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val camInfo = viewerSdk.camInfo
        val lensBeans = camInfo.lensList
        var lensType = CamLensTypeEnum.NORMAL.intValue()
        // Only the first lens decides the type, and a null or empty lens list leaves it at NORMAL.
        if (lensBeans != null && lensBeans.size > 0) {
            lensType = lensBeans[0].lensType.intValue()
        }
        val liveVideoActivity = Class.forName("com.torrelia.care.viewer.main.LiveVideoActivity")
        val intent = Intent(context, liveVideoActivity)
        val deviceInfo = viewerSdk.deviceInfo
        val deviceType = deviceInfo.deviceType
        // Fisheye is flagged only for LENS_360, LENS_720 and NO_CROP360. For any other type the
        // extra is left out rather than set to false.
        if (lensType == CamLensTypeEnum.LENS_360.intValue() || lensType == CamLensTypeEnum.LENS_720.intValue() || lensType == CamLensTypeEnum.NO_CROP360.intValue()) {
            intent.putExtra("isfisheyecamera", true)
        }
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("ap_mode", true)
        context.startActivity(intent)
    }
}
