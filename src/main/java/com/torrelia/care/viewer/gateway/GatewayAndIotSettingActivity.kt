/*
 * Shows and edits the settings of one gateway, or of one IoT device attached to a gateway, passed
 * in as a GatewayDeviceBean under the "intent_device" extra. onCreate reads that bean, binds the
 * views, loads time zone data and asks a gateway for its current zone. onStart runs a firmware
 * check for gateways. Clicks open the naming, time zone and firmware screens or delete the device,
 * and onActivityResult pushes a chosen zone to the device or shows and returns a new name. The
 * bean's deviceType picks the gateway or IoT path in several methods, and for an IoT device
 * deviceId holds the id of its hub.
 */
package com.torrelia.care.viewer.gateway

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.TimeZoneListActivity
import com.torrelia.care.viewer.upgrade.CheckVersionActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.bean.TimeZoneBean
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity
import alarm.ExtraKeys
import app.common.ToastUtil
import app.track.Payload
import app.util.LocaleDataLoader
import app.util3.DateTimeSelector
import app.util3.DateUtil2
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.StringUtils
import callback.ActionCallback
import callback.DeviceTimeCallback
import callback.DialogCallback
import callback.UpdateCheckCallback
import device.cache.DeviceConfigCache
import org.greenrobot.eventbus.EventBus

class GatewayAndIotSettingActivity : BasicActivity() {
    private var deviceNameTv: TextView? = null
    private var editNameIcon: View? = null
    private var deviceIdTv: TextView? = null
    private var copyIdIcon: View? = null
    private var timeZoneTv: TextView? = null
    private var timeZoneLayout: View? = null
    private var removeDevice: Button? = null
    /**
     * The bean being edited. Code below dereferences it with !!, so the activity needs the
     * "intent_device" extra. The IoT path reads hubIotId and hubIotType from it, while deviceId
     * names the hub.
     */
    private var device: GatewayDeviceBean? = null
    private var timezoneRawOffset = 0 // 选择的时区偏移量，单位秒

    //固件更新
    private var firmwareUpdateLayout: RelativeLayout? = null
    private var firmwareUpdateImg: ImageView? = null
    private var firmwareUpdateBtn: TextView? = null
    private var firmwareVersionTv: TextView? = null
    private var timeZoneGroup: Group? = null

    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Zone area returned by the time zone picker, sent together with timezoneRawOffset in
     * setZoneAndTimeWhenAwake.
     */
    private var timezoneArea: String? = null
    private var timeZonelist: List<TimeZoneBean>? = null
    /**
     * Parsed zone list, used only to turn the area and zone a gateway reports into a display name.
     * It is loaded only when the bean has no deviceId; otherwise it stays null and the reported
     * zone text is shown as is.
     */
    private var timeZoneModelItems: TimeZoneModel? = null
    /**
     * syncflag holds the success flag of the latest fetch. syncRetries counts the re-fetches left
     * across the recursive getTimeSetting calls and is never reset, so one activity instance
     * retries at most three times.
     */
    private var syncflag = false
    private var syncRetries = 3
    private var deviceName: String = ""
    private var synctime_zone = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContentView and initView, because initView already branches on the bean's
        // type and id.
        device = getIntent().getParcelableExtra("intent_device")
        setContentView(false, R.layout.activity_gateway_and_iot_setting_layout)
        setTitleContent(R.string.setting)
        initView()
        initEvent()
        onSelectImageActivity()
        // Which list gets loaded depends on whether the bean has a deviceId. getTimeSetting reads
        // timeZoneModelItems in its callback, so the list is set up before the fetch starts.
        if (!StringUtils.isEmpty(device?.deviceId)) {
            timeZonelist = MediaShareUtils.loadTimeZones(this)
        } else {
            timeZoneModelItems = timeZoneModels
        }
        getTimeSetting()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on create, so returning from CheckVersionActivity
        // re-checks and redraws the update indicator. IoT devices skip the check.
        if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) checkDeviceVersion()
    }

    /**
     * Branches on resultCode only, not on request codes 1000 and 1001. Any screen returning
     * RESULT_OK is treated as a time zone pick, and one returning DeviceNamingActivity.resultCode
     * is treated as a rename.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (getIntent() != null && resultCode == RESULT_OK) {
            // The progress dialog opened here is closed in both callbacks of
            // setZoneAndTimeWhenAwake below.
            progressDialogs()
            val timeZoneStr = intent?.getStringExtra("timezone_name")
            val timeZone = intent?.getStringExtra("timezone_time")
            // Both branches store the same picker extras. The first branch does so only when a
            // zone name came back, so with no name the earlier offset and area stay and are sent
            // again.
            if (StringUtils.isEmpty(device?.deviceId)
                || TextUtils.isEmpty(timeZoneStr)
                || TextUtils.isEmpty(timeZone)
            ) {
                if (!TextUtils.isEmpty(timeZoneStr)) {
                    val rawOffer = intent?.getStringExtra("timezone_rawOffset")
                    // The picker returns the raw offset as a string in milliseconds, and dividing
                    // by 1000 stores seconds: "28800000" becomes 28800. A non-numeric string makes
                    // toInt throw.
                    rawOffer?.let { timezoneRawOffset = it.toInt() / 1000 }
                    timezoneArea = intent?.getStringExtra("timezone_area")
                    timeZoneTv?.text = timeZoneStr
                }
            } else {
                val rawOffset = intent?.getStringExtra("timezone_rawOffset")
                if (intent != null) {
                    rawOffset?.let { timezoneRawOffset = it.toInt() / 1000 }
                    timezoneArea = intent.getStringExtra("timezone_area")
                }
                timeZoneTv?.text = timeZoneStr
            }
            // The date and time come from a new DateTimeSelector and are joined with one space,
            // then sent with the stored offset and area. deviceId may be empty here when the bean
            // has none.
            val timeSelector = app.util3.DateTimeSelector(this)
            val formattedDateTime =
                timeSelector.getDisplayDate() + " " + timeSelector.getTimeString()
            // Success and error both only close the dialog, so after a failed update timeZoneTv
            // still shows the newly picked zone, with no message.
            DeviceManager.getInstance().setZoneAndTimeWhenAwake(device?.deviceId,
                true,
                formattedDateTime,
                timezoneRawOffset,
                timezoneArea,
                object : IResultCallback {
                    override fun onSuccess() {
                        dismissDialog()
                    }

                    override fun onError(errorCode: Int) {
                        dismissDialog()
                    }
                })
        } else if (getIntent() != null && resultCode == DeviceNamingActivity.resultCode) {
            // The new name is shown, and it is written into the bean only when non-empty. The
            // whole result intent is passed back with result code 1, so the caller can read
            // "device_name" as well.
            val deviceNameStr = intent?.getStringExtra("device_name")
            deviceNameTv?.text = deviceNameStr
            StringBuilder().append("klsdjfkldsjf = ").append(intent?.getStringExtra("device_name"))
            if (!TextUtils.isEmpty(deviceNameStr)) {
                device?.setDeviceName(deviceNameStr!!)
            }
            setResult(1, intent)
        }
    }

    /**
     * Binds views and fills them from the bean. For an offline device the rename icon is hidden
     * and never gets a click listener, which is why initEvent does not register it.
     */
    private fun initView() {
        deviceNameTv = findViewById(R.id.device_name_tv)
        editNameIcon = findViewById(R.id.edit_name_icon)
        deviceIdTv = findViewById(R.id.device_id_tv)
        copyIdIcon = findViewById(R.id.copy_id_icon)
        timeZoneTv = findViewById(R.id.time_zone_tv)
        timeZoneLayout = findViewById(R.id.time_zone_layout)
        timeZoneGroup = findViewById(R.id.time_zone_group)
        removeDevice = findViewById(R.id.remove_device)
        firmwareUpdateLayout = findViewById(R.id.firmware_update_layout)
        firmwareUpdateImg = findViewById(R.id.firmware_update_img)
        firmwareUpdateBtn = findViewById(R.id.firmware_update_btn)
        firmwareVersionTv = findViewById(R.id.firmware_version_tv)
        val deviceState = DeviceManager.getInstance().getDeviceState(device?.deviceId)
        if (DeviceStatusEnum.OFFLINE.intValue() == deviceState) {
            editNameIcon?.setVisibility(View.INVISIBLE)
        } else {
            editNameIcon?.setOnClickListener(this)
        }
        // Gateways show the time zone group, the firmware row and their own deviceId. The firmware
        // version label is filled from the deviceInfo of a ZJViewerSdk device instance for this
        // deviceId.
        if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
            timeZoneGroup?.visibility = View.VISIBLE
            firmwareUpdateLayout?.setVisibility(View.VISIBLE)
            // An empty id shows the none label and hides the copy icon, so copying is offered only
            // when there is an id to copy.
            if (TextUtils.isEmpty(device?.deviceId)) {
                deviceIdTv?.text = getString(R.string.none_label)
                copyIdIcon?.visibility = View.INVISIBLE
            } else {
                deviceIdTv?.text = device?.deviceId
            }
            firmwareVersionTv?.setText(ZJViewerSdk.getInstance()
                .newDeviceInstance(device!!.deviceId).deviceInfo.deviceVersion)
        } else {
            // IoT devices show the hubIotId string instead of the hub's deviceId.
            if (TextUtils.isEmpty(device?.hubIotId.toString())) {
                deviceIdTv?.text = getString(R.string.none_label)
                copyIdIcon?.visibility = View.INVISIBLE
            } else {
                deviceIdTv?.text = device?.hubIotId.toString()
            }
        }
        deviceNameTv?.text = device?.getDeviceName()
    }

    private fun onSelectImageActivity() {}
    /**
     * The rename icon is not registered here; initView registers it only when the device is not
     * offline.
     */
    private fun initEvent() {
        copyIdIcon?.setOnClickListener(this)
        timeZoneLayout?.setOnClickListener(this)
        removeDevice?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The naming screen gets either the gateway id or the IoT ids plus the hub's deviceId,
            // with "device_type" telling which. It is started with request code 1000, but
            // onActivityResult matches the returned result code instead.
            R.id.edit_name_icon -> {
                val intent = Intent(this@GatewayAndIotSettingActivity,
                    DeviceNamingActivity::class.java)
                if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
                    //网关
                    intent.putExtra("deviceId", device?.deviceId)
                    intent.putExtra("device_type", "gateway_device")
                } else {
                    //IOT设备
                    intent.putExtra("iot_id", device?.hubIotId)
                    intent.putExtra("iot_type", device?.hubIotType)
                    intent.putExtra("deviceId", device?.deviceId)
                    intent.putExtra("device_type", "gateway_iot")
                }
                intent.putExtra("intent_is_add_device", false)
                intent.putExtra("device_name", device?.getDeviceName())
                startActivityForResult(intent, 1000)
            }

            R.id.copy_id_icon -> {
                val clipboardManager = getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever deviceIdTv shows, which is the gateway id or the hubIotId string
                // set in initView.
                val clipData = ClipData.newPlainText("Label", deviceIdTv?.text)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(this,
                    getString(R.string.settings_gateway_copied_successfully),
                    Toast.LENGTH_LONG).show()
            }

            R.id.time_zone_layout -> {
                val intenttime = Intent(this, TimeZoneListActivity::class.java)
                // FLAG_ONE false is passed only when the bean has no deviceId; otherwise the
                // picker gets no flag. The result arrives in onActivityResult as RESULT_OK.
                if (StringUtils.isEmpty(device?.deviceId)) {
                    intenttime.putExtra(ExtraKeys.FLAG_ONE, false)
                }
                startActivityForResult(intenttime, 1001)
            }

            R.id.remove_device -> {
                // The state is looked up by deviceId, which for an IoT device is its hub. An IoT
                // device whose gateway is offline gets only a notice dialog whose buttons just
                // close it. An offline gateway itself still goes on to the delete confirmation.
                val deviceState = DeviceManager.getInstance().getDeviceState(device!!.deviceId)
                ZJLog.d("gatewayandiot",
                    "deviceType = " + device!!.deviceType + "  deviceState = " + deviceState)
                if (DeviceTypeEnum.GATEWAY.intValue() != device!!.deviceType && DeviceStatusEnum.OFFLINE.intValue() == deviceState) {
                    val dialogManager = DialogManager.getInstance()
                    dialogManager.showUtilDialog(this, object : DialogCallback {
                        override fun onConfirm() {
                            dismissDialog()
                            dialogManager.dismissDialogs()
                        }

                        override fun onCancel() {
                            dialogManager.dismissDialogs()
                        }
                    })
                    // Title, text and buttons are set on the DialogManager singleton after
                    // showUtilDialog has been called. The left button is hidden, so only the
                    // acknowledge button remains.
                    dialogManager.setTitle(getString(R.string.alert_title))
                    dialogManager.setContentText(getString(R.string.gateway_offline_check_gateway_tips))
                    dialogManager.setLeftButtonVisible(false)
                    dialogManager.setRightButtonText(getString(R.string.confirm_know_btn))
                    dialogManager.setRightButtonTextColor(R.color.color_007AFF)
                } else {
                    val dialogManager = DialogManager.getInstance()
                    dialogManager.showUtilDialog(this, object : DialogCallback {
                        // Confirming closes the question, opens the progress dialog and removes
                        // either the whole gateway or one IoT device. Each SDK callback below
                        // closes the progress dialog again.
                        override fun onConfirm() {
                            dialogManager.dismissDialogs()
                            progressDialogs()
                            if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) { // 删除网关设备
                                // The gateway is removed through its group id and deviceId. Only
                                // after that call succeeds are the local traces dropped: its
                                // stored device type, its alarm sound instance, its cached config,
                                // its cloud storage charge entry and its entry in the device list.
                                DeviceManager.getInstance()
                                    .removeDevice(device?.getGroupID(),
                                        device?.deviceId,
                                        object : IResultCallback {
                                            override fun onSuccess() {
                                                PrefsHelper.getInstance(BaseApplication.getInstance())
                                                    .remove("device_type_" + device?.deviceId)
                                                val instance = AlarmSoundManager.getInstance(
                                                    this@GatewayAndIotSettingActivity,
                                                    device?.getDeviceId())
                                                instance.removeInstance(device?.getDeviceId())
                                                DeviceConfigCache.getInstance()
                                                    .removeDevice(device?.deviceId)
                                                ZJViewerSdk
                                                    .getInstance().getGroupManagerInstance()
                                                    .getCloudStoreManager()
                                                    .deleteDeviceCharge(device?.deviceId)
                                                // A fresh Device holding only the deviceId is passed
                                                // to remove. The list drops its entry only if Device
                                                // equality compares by deviceId.
                                                val device1 = Device()
                                                device1.deviceId = device?.deviceId
                                                DeviceManager.getInstance().getDeviceList()
                                                    .remove(device1)
                                                dismissDialog()
                                                ToastUtil.showToast(R.string.warnning_delete_success)
                                                // After backToMainActivity the screen finishes. This
                                                // path sets no result code, unlike the IoT path's
                                                // 4004.
                                                backToMainActivity()
                                                finish()
                                            }

                                            // On error nothing local is changed, so the gateway
                                            // stays listed and the user can confirm again.
                                            override fun onError(errorCode: Int) {
                                                ZJLog.d("deleteDevice", "errorCode = $errorCode")
                                                dismissDialog()
                                                ToastUtil.showToast(R.string.warnning_request_failed)
                                            }
                                        })
                            } else {
                                // gateway hub device
                                if (device == null) return
                                // The hub named by deviceId is asked to drop the IoT device with
                                // this type and id. The SDK type is rebuilt from the stored int
                                // with AIIoTTypeEnum.valueOfInt.
                                ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId)
                                    .removeAIIoTFromHub(AIIoTTypeEnum.valueOfInt(device!!.hubIotType),
                                        device!!.hubIotId,
                                        object : IResultCallback {
                                            // On success the same device is removed from four
                                            // local places in turn, each matched on both IoT type
                                            // and IoT id: the manager's per-hub list, the cached
                                            // hub config, the hub's alarm policies and the SDK's
                                            // hub IoT list.
                                            override fun onSuccess() {
                                                val hubIotMap =
                                                    GatewayIotManager.getInstance().hubIotMap
                                                val gatewayDeviceBeans: ArrayList<GatewayDeviceBean>? =
                                                    hubIotMap[device?.deviceId]
                                                if (gatewayDeviceBeans != null) {
                                                    // Removal goes through the iterator so the list can
                                                    // shrink while it is walked. Calling remove on an
                                                    // ArrayList inside a for loop would throw
                                                    // ConcurrentModificationException.
                                                    val iterator = gatewayDeviceBeans.iterator()
                                                    while (iterator.hasNext()) {
                                                        val gatewayDevice = iterator.next()
                                                        if (gatewayDevice.hubIotType == device!!.hubIotType) {
                                                            if (gatewayDevice.hubIotId == device!!.hubIotId) {
                                                                iterator.remove() // 删除列表自身移除自身
                                                            }
                                                        }
                                                    }
                                                }
                                                val iotLists = DeviceConfigCache.getInstance()
                                                    .getDeviceConfig(device?.deviceId).getHubIoTList()
                                                // A null or empty cached list is skipped; entries
                                                // are matched by ioTId and by the int value of
                                                // ioTType.
                                                if (iotLists != null && iotLists.size > 0) {
                                                    val tempIot = iotLists.iterator()
                                                    while (tempIot.hasNext()) {
                                                        val temp = tempIot.next()
                                                        if (temp.ioTId == device!!.hubIotId && temp.ioTType.intValue() == device!!.hubIotType) tempIot.remove()
                                                    }
                                                }
                                                val alarmPolicys = ZJViewerSdk.getInstance()
                                                    .newPolicyInstance(device?.deviceId)
                                                    .getAlarmPolicyInfo()
                                                // Each matching policy gets its own
                                                // deleteAlarmPolicy call with its policyId. The
                                                // callbacks are empty and the code goes on without
                                                // waiting, so finish can run before these deletions
                                                // end.
                                                if (alarmPolicys != null && alarmPolicys.size > 0) {
                                                    for (temp in alarmPolicys) {
                                                        if (temp.ioTType == device!!.hubIotType) {
                                                            if (temp.ioTId == device!!.hubIotId) {
                                                                val policy =
                                                                    ZJViewerSdk.getInstance()
                                                                        .newPolicyInstance(device?.deviceId)
                                                                if (policy != null) {
                                                                    policy.deleteAlarmPolicy(AIIoTTypeEnum.valueOfInt(
                                                                        device!!.hubIotType),
                                                                        device!!.hubIotId,
                                                                        temp.policyId,
                                                                        object :
                                                                            IResultCallback {
                                                                            override fun onSuccess() {}
                                                                            override fun onError(
                                                                                errorCode: Int,
                                                                            ) {
                                                                            }
                                                                        })
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The SDK's hub info list is pruned the same way, by
                                                // id first and then by type, through its iterator.
                                                val iotInfoList = ZJViewerSdk.getInstance()
                                                    .newIoTInstance(device!!.deviceId)
                                                    .ioTHubInfo.getIoTList().iterator()
                                                while (iotInfoList.hasNext()) {
                                                    val iotinfo = iotInfoList.next()
                                                    if (iotinfo.ioTId == device!!.hubIotId) {
                                                        if (iotinfo.ioTType
                                                                .intValue() == device!!.hubIotType
                                                        ) iotInfoList.remove()
                                                    }
                                                }
                                                // A Payload with code 1011 goes to any subscriber of
                                                // the default EventBus. Result 4004 is set before
                                                // finish, so the calling screen receives it.
                                                EventBus.getDefault()
                                                    .post(Payload<Any>(1011))
                                                dismissDialog()
                                                ToastUtil.showToast(R.string.warnning_delete_success)
                                                setResult(4004)
                                                // The "GatewayIotStatus" preference for this device
                                                // is set to false under a key made of the type and
                                                // then the id, with no separator: type 2 and id 15
                                                // give "215".
                                                PrefsHelper.getInstanceForName(BaseApplication.getInstance(),
                                                    "GatewayIotStatus")
                                                    .putBoolean(
                                                        device!!.hubIotType.toString() + "" + device!!.hubIotId,
                                                        false)
                                                finish()
                                            }

                                            // On failure no local list is touched and the screen
                                            // stays open.
                                            override fun onError(errorCode: Int) {
                                                ZJLog.d("removeAIIoTFromHub", "errorCode = $errorCode")
                                                dismissDialog()
                                                ToastUtil.showToast(R.string.warnning_delete_fail)
                                            }
                                        })
                            }
                        }

                        override fun onCancel() {
                            dialogManager.dismissDialogs()
                        }
                    })
                    // The confirmation title and text are chosen by device type after the dialog
                    // has been shown.
                    if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
                        dialogManager.setTitle(getString(R.string.confirm_deleting_gateway))
                        dialogManager.setContentText(getString(R.string.delete_gateway_tips))
                    } else {
                        dialogManager.setTitle(getString(R.string.prompt))
                        dialogManager.setContentText(getString(R.string.confirm_deleting_device))
                    }
                }
            }
        }
    }

    /**
     * Hides the update icon and button and removes the row's click listener first. While the check
     * runs, or if it never answers, no earlier update offer stays clickable.
     */
    private fun checkDeviceVersion() {
        if (device != null) {
            firmwareUpdateLayout?.setOnClickListener(null)
            firmwareUpdateImg?.visibility = View.GONE
            firmwareUpdateBtn?.visibility = View.GONE
            DeviceManager.getInstance().wakeDeviceThenRun(device!!.deviceId, object : ActionCallback() {
                override fun onReady() {
                    // The device is woken before checkVersion runs.
                    DeviceManager.getInstance().checkVersion(device!!.deviceId, object : UpdateCheckCallback() {
                            override fun onCheckResult(
                                isForce: Boolean,
                                version: Int,
                                success: Boolean,) {
                                // The current date of each answered check is saved under
                                // "check_device_version" plus the deviceId, whatever the result.
                                PrefsHelper.getInstance(this@GatewayAndIotSettingActivity).putString("check_device_version" + device!!.deviceId,
                                    DateUtil2.getCurrentDate())
                                // The view change is posted with runOnUiThread because it touches
                                // views and the callback may arrive off the main thread.
                                runOnUiThread {
                                    updateFirmwareView(version, success, this@GatewayAndIotSettingActivity, isForce)
                                }
                            }
                        })
                }
            })
        }
    }

    private fun updateFirmwareView(
            version: Int,
            success: Boolean,
            gatewayAndIotSettingActivity: GatewayAndIotSettingActivity,
            isForce: Boolean,) {
        // The update is offered only when the check succeeded and reported NEED_UPDATE. Any other
        // answer, including a failed check, keeps the icon and button hidden and leaves the row
        // without the listener that checkDeviceVersion removed. The activity passed in is this
        // screen itself.
        if (version == UpdateModeEnum.NEED_UPDATE.intValue() && success) {
            gatewayAndIotSettingActivity.firmwareUpdateLayout?.setOnClickListener { view: View? ->
                openCheckVersion(gatewayAndIotSettingActivity, isForce, view)
            }
            gatewayAndIotSettingActivity.firmwareUpdateImg?.visibility = View.VISIBLE
            gatewayAndIotSettingActivity.firmwareUpdateBtn?.visibility = View.VISIBLE
        } else {
            gatewayAndIotSettingActivity.firmwareUpdateImg?.visibility = View.GONE
            gatewayAndIotSettingActivity.firmwareUpdateBtn?.visibility = View.GONE
        }
    }

    // 打开固件版本检查页面
    private fun openCheckVersion(
            gatewayAndIotSettingActivity: GatewayAndIotSettingActivity,
            isForce: Boolean,
            view: View?,) {
        val intent = Intent()
        intent.setClass(gatewayAndIotSettingActivity, CheckVersionActivity::class.java)
        // isForce from the check goes in as FLAG_ONE and EXTRA_FLAG is false. The screen is
        // started with startActivity, so no result comes back; onStart re-checks when this screen
        // returns.
        intent.putExtra(ExtraKeys.FLAG_ONE, isForce)
        intent.putExtra(ExtraKeys.EXTRA_FLAG, false)
        intent.putExtra("deviceId", gatewayAndIotSettingActivity.device!!.deviceId)
        gatewayAndIotSettingActivity.startActivity(intent)
    }

    /**
     * Only gateways fetch their zone and time; for IoT devices nothing is fetched and timeZoneTv
     * is left unchanged.
     */
    private fun getTimeSetting() {
        if (device == null) return
        if (DeviceTypeEnum.GATEWAY.intValue() == device?.deviceType) {
            DeviceManager.getInstance()
                .fetchZoneAndTime(this, device?.deviceId, object : DeviceTimeCallback {
                    override fun onResult(
                        success: Boolean,
                        zoneMode: Int,
                        date: String,
                        time: String,
                        timeZoneResult: String,
                        dstArea: String,
                        dstZone: String,) {
                        // zoneMode and the success flag are kept in fields, and the retry check
                        // below reads syncflag.
                        synctime_zone = zoneMode
                        syncflag = success
                        // The reported area and zone become a TimeZoneModelItem with an empty
                        // middle field. contains and indexOf look it up through that class's
                        // equality, so whether a list entry matches depends on how
                        // TimeZoneModelItem defines equals.
                        val timeZoneModelItemTTT = TimeZoneModelItem(dstArea, "", dstZone)
                        val flag = if (timeZoneModelItems != null) timeZoneModelItems!!
                            .contains(timeZoneModelItemTTT) else false
                        // An unsynced clock is fetched again a second later, at most three times;
                        // after that the zone the device reports is shown.
                        if (!syncflag && syncRetries-- > 0) {
                            handler.postDelayed({ getTimeSetting() }, 1000)
                            return
                        }
                        // When no entry matches, or no list was loaded, the zone text the device
                        // reported is shown as is. Otherwise the second component of the matched
                        // entry is shown.
                        if (!flag) {
                            timeZoneTv?.text = timeZoneResult
                        } else {
                            val index = timeZoneModelItems?.indexOf(timeZoneModelItemTTT)
                            if (index == -1) return
                            val (_, zoneName1) = timeZoneModelItems!![index!!]
                            timeZoneTv?.text = zoneName1
                        }
                    }

                    // Errors are only logged. Unlike an unsynced result, they are not retried.
                    override fun onError(errorCode: Int) {
                        ZJLog.d("GatewayAndioSetting", "get time zone error $errorCode")
                    }
                })
        }
    }

    /**
     * Read and parsed on every access, so onCreate reads it once into timeZoneModelItems. The text
     * from LocaleDataLoader is mapped onto TimeZoneModel by Gson.
     */
    private val timeZoneModels: TimeZoneModel?
        /**
         * 获取时区列表数据
         */
        get() {
            val singleton: LocaleDataLoader = LocaleDataLoader.peekInstance()
            val timezoneString = singleton.readTimezoneList(this)
            return Gson().fromJson(timezoneString, TimeZoneModel::class.java)
        }
}
