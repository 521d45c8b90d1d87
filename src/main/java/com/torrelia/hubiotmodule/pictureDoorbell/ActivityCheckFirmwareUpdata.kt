/*
 * Checks whether a device may take a firmware upgrade, starts it through the SDK's OTA instance
 * and then opens a separate upgrade screen. The device id comes from the launching intent. Each
 * onStart checks the battery: at 50 or below it warns and closes, otherwise it schedules an
 * attempt three seconds later. A device state event on the bus can also start the upgrade once the
 * device is usable. The update-log button fetches release notes into a dialog whose confirm starts
 * the upgrade, and onDestroy cancels the latest request.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DeviceStateEvent
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import binding.ActivityCheckFirmwareUpdataBinding
import app.firmware.FirmwareUpdateManager
import callback.DialogCallback
import callback.ModelCallback
import callback.UpgradeConfirmListener

class ActivityCheckFirmwareUpdata : BasicActivity() {
    private var mDeviceId: String?=null
    private var startUpgradeRequest: ITask? = null
    private var dataBinding: ActivityCheckFirmwareUpdataBinding? = null
    /**
     * Lowered only inside each delayed retry, and set back to 3 after a success or once it reaches
     * zero.
     */
    private var requestCount = 3//重试次数
    /**
     * Set only by the bus path, so a delayed attempt that fires later does not start a second
     * upgrade.
     */
    private var isRequest = false
    /**
     * True from posting the three-second runnable until that runnable runs.
     */
    private var attemptPending = false

    private fun initData() {
        mDeviceId = intent.getStringExtra("deviceId")
    }
    //电量低时弹窗提示并关闭当前页面，否则3秒后尝试升级
    private fun lowPowerWarning() {
        // The threshold is inclusive: a level of 50 shows the warning, while 51 goes on to the
        // delayed attempt.
        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
            .deviceInfo.powerLevel <= 50
        ) {
            val dialogManager = DialogManager.getInstance()
            // Only onConfirm closes the page; the left button is hidden below and onCancel does
            // nothing.
            dialogManager.showUtilDialog(this, object : DialogCallback {
                override fun onConfirm() {
                    this@ActivityCheckFirmwareUpdata.finish()
                }

                override fun onCancel() {}
            })
            dialogManager.setContentText(getString(R.string.low_battery_updating))
            dialogManager.setTitle(getString(R.string.alert_title))
            dialogManager.setLeftButtonVisible(false)
            dialogManager.setRightButtonText(getString(R.string.ok_btn))
            dialogManager.setRightButtonTextColor(R.color.color_007AFF)
        } else if (!attemptPending) {
            // Runs on every onStart, so coming back to this page schedules another delayed
            // attempt, unless one is still pending.
            attemptPending = true
            handler.postDelayed({
                attemptPending = false
                // The device state is read again when the delay ends, because it may have changed
                // during the three seconds.
                if (!isRequest && DeviceStatusEnum.CANUSE.intValue() == DeviceManager.getInstance()
                        .getDeviceState(mDeviceId)
                ) {
                    //3S后设备为可用状态就执行升级
                    startUpgradeActivity()

                }
            }, 3000)
        }
    }

     private fun startUpgradeActivity() {
        // The returned task is kept so onDestroy can cancel it, and each retry overwrites it with
        // the newest request.
        startUpgradeRequest =
            ZJViewerSdk.getInstance().newOtaInstance(mDeviceId).startUpgrade(object : IResultCallback {
                override fun onSuccess() {
                    requestCount = 3
                    val deviceStatus = DeviceManager.getInstance().getDeviceState(mDeviceId)
                    //设备状态为sleep或离线时，页面先不关闭，不跳转升级页面
                    if (deviceStatus != DeviceStatusEnum.SLEEP.intValue() && deviceStatus != DeviceStatusEnum.OFFLINE.intValue()) {
                        val intent = Intent(
                            this@ActivityCheckFirmwareUpdata,
                            Class.forName("com.torrelia.care.viewer.upgrade.UpgradeFirmwareActivity")
                        )
                        intent.putExtra("deviceId", mDeviceId)
                        intent.putExtra("upgrade_old_device", false)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onError(errorCode: Int) {
                    // Trace from 3: errors at 3, 2 and 1 each lead to a retry after one second,
                    // dropping the count to 0. The next error resets it to 3 without retrying, so
                    // there are at most four attempts. If the device is not usable when the delay
                    // ends, no retry is made and the lowered count stays.
                    if (requestCount > 0)
                        handler.postDelayed({
                            requestCount--
                            if (DeviceStatusEnum.CANUSE.intValue() == DeviceManager.getInstance()
                                    .getDeviceState(mDeviceId)
                            ) {
                                startUpgradeActivity()
                                return@postDelayed
                            }
                        }, 1000)
                    else requestCount = 3
                }
            })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.update_log) {
            requestUpdateInfo()
        }
    }

    fun requestUpdateInfo() {
        progressDialogs()
        // A null or empty id stops here, before any network request.
        if (TextUtils.isEmpty(mDeviceId)){
            return
        }
        FirmwareUpdateManager.obtainInstance().requestFirmwareUpdateInfo(mDeviceId!!, object : ModelCallback<UpdateFirmwareInfoResp> {
            // Belongs to this callback object, so each call builds its own log instead of
            // appending to an older one.
            var updateLog = StringBuffer()
            override fun onSuccess(resp: UpdateFirmwareInfoResp?) {
                dismissDialog()
                if (resp?.data != null) {
                    DialogManager.getInstance().apply {
                        val updateInfo = DialogManager.UpdateInfo().apply {
                            deviceId = mDeviceId!!
                            buttonVisible = false
                            updateVersion = resp.data.version
                            val updateinfo = resp.data.updateinfo
                            if (updateinfo != null && updateinfo.isNotEmpty()) {
                                for (item in updateinfo) {
                                    // trimIndent drops the blank first and last lines and the
                                    // shared indent, so an entry whose first component is "Fix A"
                                    // adds "Fix A" plus a line break.
                                    updateLog.append("\n                        ${item.component1()}\n                        \n                        ".trimIndent())
                                }
                            }
                            versionInfo = updateLog.toString()
                        }
                        showUpdateDeviceInfo(
                            this@ActivityCheckFirmwareUpdata,
                            updateInfo,
                            UpdateCallback(this@ActivityCheckFirmwareUpdata)
                        )
                    }
                }
            }

            override fun onError(errorCode: Int) {
                dismissDialog()
            }
        })
    }

    /**
     * A nested class rather than an inner one, so it holds the activity explicitly and routes the
     * dialog's confirm into the same upgrade start.
     */
    class UpdateCallback(private val activity: ActivityCheckFirmwareUpdata) : UpgradeConfirmListener {
        override fun onUpdate() {
            activity.startUpgradeActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_check_firmware_updata, null, false)
        dataBinding?.setActivity(this)
        setContentView(false, dataBinding!!.root)
        initData()
        // Events for other devices are ignored; the subscription is registered in the bus under
        // this activity.
        Bus.observe<DeviceStateEvent>().subscribe {
            if (it != null&&it.deviceId == mDeviceId) {
                val powerLevel = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                    .deviceInfo.powerLevel
                // Uses the same 50 threshold as the onStart check, and sets isRequest before
                // starting so later events do not start the upgrade again.
                if (!isRequest&&powerLevel> 50 && it.deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                    isRequest = true
                    startUpgradeActivity()
                }
            }
        }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        startUpgradeRequest?.cancelRequest()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the page becomes visible again, not only on first creation.
        lowPowerWarning()
    }
}
