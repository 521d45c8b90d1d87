/*
 * Lets the user view and edit a doorbell's alarm settings and writes the changed ones back to the
 * device. onCreate runs three steps in order: initData takes a snapshot of the device parameters
 * from DoorbellManager into the select* fields, initView binds the views and fills them from that
 * snapshot, and initEvent attaches listeners that update those fields as the user edits. Saving
 * runs eight suspend wrappers one after another in a coroutine. Each wrapper compares a local
 * value with the device value and calls the SDK only when they differ. The first failed call ends
 * the save and shows an error.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import binding.AlertSettingActivityBinding
import callback.OnClickCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.DetailsIntroducedActivity
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.SensitivityActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AlertSettingActivity : BasicActivity() {
    /**
     * Inflated in onCreate and used for views reached through the binding, such as fourthLayout;
     * most other views are found with findViewById.
     */
    private var dataBinding: AlertSettingActivityBinding? = null

    private var groupId: String? = ""
    /**
     * Read from the launching Intent in initData; every DoorbellManager call uses it to pick the
     * device.
     */
    private var deviceId: String? = ""
    
    private var motionSwitch: SwitchCompat? = null
    private var closeMotionDetectGroup: Group? = null
    private var filterHumanoidLayout: View? = null
    private var filterHumanoidSwitch: SwitchCompat? = null
    private var stayAlertLayout: View? = null
    private var detailedInstructions: View? = null
    private var detectTriggerDurationLayout: View? = null
    private var alarmVideoDurationLayout: View? = null
    private var detectTriggerDurationStatus: TextView? = null
    private var alarmVideoDurationStatusTv: TextView? = null
    private var damageAlertButton: SwitchCompat? = null
    private var stayAlertButton: SwitchCompat? = null

    /**
     * Option lists for the bottom dialogs, built by getStringArrayList and cleared in onDestroy.
     */
    private var alarmVideoDurationList: MutableList<PublicLayoutBean>? = null
    private var alarmIntervalList: MutableList<PublicLayoutBean>? = null
    private var detectTriggerDurationList: MutableList<PublicLayoutBean>? = null
    private var bottomDialog: BottomDialog? = null
    private var doorbellManager: DoorbellManager? = null
    private var dialogUtil: DialogManager? = null

    /**
     * 防拆报警
     */
    private var selectForceRemoveOpenFlag = 0

    /**
     * 逗留报警
     */
    private var selectStayOpenFlag = 0

    private var humanOpenFlag = false
    private var motionOpenFlag = false

    /**
     * 是否第一次勾选，默认第一次勾选默认不进入初始化
     */
    private var isOneCheck = false

    private var selectAlarmVideoTime: Int = 0
    private var selectAlarmTime: Int = 0
    private var sensitivity: Int = 80
    private var selectSeconds: Int = 0
    /**
     * Snapshot of the device parameters taken in getCurrentDeviceAlertInfo; most setters compare
     * against it to skip writes that would not change anything.
     */
    private var doorbellParam: DoorbellManager.DoorbellParam? = null
    private var requestCount = 0

    /**
     * Builds dialog rows from a string array. The first and last entries get distinct boolean
     * flags; the middle entries also receive their array index. For the two known arrays, one
     * middle entry is marked selected, using fixed index-to-seconds tables: interval 1→0, 2→15,
     * 3→30, 4→60; video duration 1→10, 2→15, 3→20, 4→30.
     */
    private fun getStringArrayList(arrayRes: Int): ArrayList<PublicLayoutBean> {
        val allTime = resources.getStringArray(arrayRes)
        val al = ArrayList<PublicLayoutBean>()
        for (i in allTime.indices) {
            val bean: PublicLayoutBean
            when (i) {
                0 -> {
                    bean = PublicLayoutBean(true, false, allTime[i], false)
                }

                allTime.size - 1 -> {
                    bean = PublicLayoutBean(false, true, allTime[i], false)
                }

                else -> {
                    bean = PublicLayoutBean(false, false, allTime[i], false, i)
                    // Example: selectAlarmTime 30 marks index 3 only; a value outside the table
                    // leaves no entry selected.
                    if (arrayRes == R.array.alarm_interval) {
                        if (i == 1 && selectAlarmTime == 0) {
                            bean.isSelect = true
                        } else if (i == 2 && selectAlarmTime == 15) {
                            bean.isSelect = true
                        } else if (i == 3 && selectAlarmTime == 30) {
                            bean.isSelect = true
                        } else if (i == 4 && selectAlarmTime == 60) {
                            bean.isSelect = true
                        }

                    }

                    if (arrayRes == R.array.alarm_video_duration) {
                        if (i == 1 && selectAlarmVideoTime == 10) {
                            bean.isSelect = true
                        } else if (i == 2 && selectAlarmVideoTime == 15) {
                            bean.isSelect = true
                        } else if (i == 3 && selectAlarmVideoTime == 20) {
                            bean.isSelect = true
                        } else if (i == 4 && selectAlarmVideoTime == 30) {
                            bean.isSelect = true
                        }

                        // Keeps the status text in step with the selected entry, so rebuilding the
                        // list also refreshes the label. For example, selectAlarmVideoTime 20
                        // shows the label at index 3.
                        if (bean.isSelect) {
                            alarmVideoDurationStatusTv?.text = bean.itemName
                        }
                    }
                }
            }

            al.add(bean)
        }
        return al
    }

    private fun initData() {
        doorbellManager =
            ZJViewerSdk.getInstance().getSystemService("doorbell_service") as DoorbellManager
        groupId = intent.getStringExtra("groupId")
        deviceId = intent.getStringExtra("deviceId")
        // Runs after deviceId is set because it looks up the device by that id.
        getCurrentDeviceAlertInfo()
    }

    /**
     * Runs after initView, so the views it wires are already bound.
     */
    private fun initEvent() {
        detailedInstructions?.setOnClickListener(this)
        detectTriggerDurationLayout?.setOnClickListener(this)
        alarmVideoDurationLayout?.setOnClickListener(this)
        // The switch stores 1 when on and 2 when off, while the field starts from the device value
        // in getCurrentDeviceAlertInfo; the setters compare these numbers with the device value.
        stayAlertButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            selectStayOpenFlag = if (isChecked) 1 else 2
        }
        damageAlertButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            selectForceRemoveOpenFlag = if (isChecked) 1 else 2
        }
        // Setting isChecked here fires the listener just attached, but only if the switch state
        // actually changes.
        stayAlertButton?.isChecked = selectStayOpenFlag == 1
        damageAlertButton?.isChecked = selectForceRemoveOpenFlag == 1
        // Turning humanoid filtering on or off keeps motion on. Only the humanoid flag follows the
        // switch.
        filterHumanoidSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                motionOpenFlag = true
                humanOpenFlag = true
            } else {
                motionOpenFlag = true
                humanOpenFlag = false
            }
            refenshHumanUI(isChecked)
        }
    }

    /**
     * 报警策略UI初始化
     */
    private fun initHumanoidAlarmUi(readDeviceFlags: Boolean) {
        doorbellManager?.getDoorbellParam(deviceId)?.also {
            if (readDeviceFlags) {
                motionOpenFlag = it.motionFlag == 1
                humanOpenFlag = it.humanFlag == 1
            }
            if (it.motionFlag == 0) filterHumanoidLayout?.visibility = View.GONE
            if (it.forceRemoveOpenFlag == 0) dataBinding?.fourthLayout?.visibility = View.GONE
            if (it.stayOpenFlag == 0) stayAlertLayout?.visibility = View.GONE
        }
        refenshHumanUI(readDeviceFlags)
    }

    private fun initView() {
        motionSwitch = findViewById(R.id.motion_switch)
        closeMotionDetectGroup = findViewById(R.id.close_motion_detect_group)
        filterHumanoidLayout = findViewById(R.id.filter_humanoid_layout)
        filterHumanoidSwitch = findViewById(R.id.filter_humanoid_switch)
        stayAlertLayout = findViewById(R.id.stay_alert_layout)
        detailedInstructions = findViewById(R.id.detailed_instructions)
        detectTriggerDurationLayout = findViewById(R.id.detect_trigger_duration_layout)
        alarmVideoDurationLayout = findViewById(R.id.alarm_video_duration_layout)
        alarmVideoDurationStatusTv = findViewById(R.id.alarm_video_duration_status)
        damageAlertButton = findViewById(R.id.damage_alert_button)
        stayAlertButton = findViewById(R.id.stay_alert_button)
        // Called before motionSwitch gets its listener, so setting the switch here from the device
        // flags does not reach the motion listener.
        initHumanoidAlarmUi(true)
        detectTriggerDurationStatus = findViewById(R.id.detect_trigger_duration_status)
        // Shows the default of 80 when the device parameters were not available, otherwise the
        // loaded value.
        refreshSensitivity(sensitivity)
        alarmVideoDurationList = getStringArrayList(R.array.alarm_video_duration)
        detectTriggerDurationList = getStringArrayList(R.array.detect_trigger_duration_layout)
        // Turning motion on restores the humanoid flag from its switch; turning it off clears both
        // flags and hides the dependent group.
        motionSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                motionOpenFlag = true
                humanOpenFlag = filterHumanoidSwitch?.isChecked == true
                closeMotionDetectGroup?.visibility = View.VISIBLE
            } else {
                motionOpenFlag = false
                humanOpenFlag = false
                closeMotionDetectGroup?.visibility = View.GONE
            }
            // The first change after setup skips the refresh, because initHumanoidAlarmUi already
            // ran in initView; later changes re-apply the layout visibility without reading the
            // device flags.
            if (isOneCheck) initHumanoidAlarmUi(false)
            isOneCheck = true
        }
    }

    /**
     * With syncMotionSwitch true, motionSwitch is pushed to match the flags. That can fire its
     * listener again.
     */
    private fun refenshHumanUI(syncMotionSwitch: Boolean) {
        // The humanoid row is shown while either flag is on.
        if (!motionOpenFlag && !humanOpenFlag) {
            if (syncMotionSwitch) motionSwitch?.isChecked = false
            filterHumanoidLayout?.visibility = View.GONE
        } else {
            filterHumanoidLayout?.visibility = View.VISIBLE
            if (syncMotionSwitch) motionSwitch?.isChecked = true
            // Checking the humanoid switch here can fire its listener, which sets both flags to
            // true and calls this method again with true.
            if (humanOpenFlag) filterHumanoidSwitch?.isChecked = true
        }
    }

    /**
     * Maps a sensitivity number to a label: 80 is the far label, Sensitivity.MIDDLE the middle
     * label, and Sensitivity.LOW or 0 the near label. Any other value leaves the text empty.
     */
    private fun refreshSensitivity(sensitivity: Int) {
        detectTriggerDurationStatus?.text = when (sensitivity) {
            80 -> {
                getString(R.string.doorbell_sensitivity_setting_far)
            }

            Sensitivity.MIDDLE.intValue() -> {
                getString(R.string.alarm_sensitivity_level_middle_tips)
            }

            Sensitivity.LOW.intValue(), 0 -> {
                getString(R.string.doorbell_sensitivity_setting_near)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Each setter wraps one callback-based SDK call as a suspend function and resumes with its own
     * fixed number from 0 to 7. onError is turned into an exception, which stops the sequence in
     * rightClick.
     */
    private suspend fun setAlarmActiveTime(): Int =
        suspendCancellableCoroutine { continuation ->
            if (doorbellParam != null && doorbellParam?.activeTime == selectSeconds) {
                continuation.resume(0)
            } else {
                requestCount++
                doorbellManager?.setAlarmActiveTime(
                    deviceId,
                    selectSeconds,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(0)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }
                    })
            }
        }

    private suspend fun setAlarmDuration(): Int =
        suspendCancellableCoroutine { continuation ->
            val alarmVideoTime = if (doorbellParam?.alarmDuration == 0) {
                10
            } else {
                doorbellParam?.alarmDuration
            }
            if (alarmVideoTime != selectAlarmVideoTime) {
                requestCount++
                doorbellManager?.setAlarmDuration(
                    deviceId,
                    selectAlarmVideoTime,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(1)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }
                    })
            } else {
                continuation.resume(1)
            }
        }

    private suspend fun setAlarmInterval(): Int =
        suspendCancellableCoroutine { continuation ->
            if (doorbellParam != null && selectAlarmTime == doorbellParam?.alarmInterval) {
                continuation.resume(2)
            } else {
                requestCount++
                doorbellManager?.setAlarmInterval(
                    deviceId,
                    selectAlarmTime,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(2)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }
                    })
            }
        }

    private suspend fun setForceRemoveOpenFlag(): Int =
        suspendCancellableCoroutine { continuation ->
            if (doorbellParam != null && doorbellParam?.forceRemoveOpenFlag == selectForceRemoveOpenFlag) {
                continuation.resume(3)
            } else {
                requestCount++
                doorbellManager?.setForceRemoveOpenFlag(
                    deviceId,
                    selectForceRemoveOpenFlag,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(3)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }
                    })
            }
        }

    private suspend fun setStayOpenFlag(): Int =
        suspendCancellableCoroutine { continuation ->
            if (doorbellParam != null && doorbellParam?.stayOpenFlag == selectStayOpenFlag) {
                continuation.resume(4)
            } else {
                requestCount++
                doorbellManager?.setStayOpenFlag(
                    deviceId,
                    selectStayOpenFlag,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(4)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }
                    })
            }
        }

    private suspend fun setAlarmPolicy(): Int =
        suspendCancellableCoroutine { continuation ->
            val doorbellParam = doorbellManager?.getDoorbellParam(deviceId)
            if (motionOpenFlag != (doorbellParam != null && doorbellParam.motionFlag == 1)) {
                requestCount++
                doorbellManager?.setMotionOpenFlag(
                    deviceId, if (motionOpenFlag) 1 else 0,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(5)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }

                    }
                )
            } else {
                continuation.resume(5)
            }
        }

    private suspend fun setHumanOpenFlag(): Int =
        suspendCancellableCoroutine { continuation ->
            val doorbellParam = doorbellManager?.getDoorbellParam(deviceId)
            if (humanOpenFlag != (doorbellParam != null && doorbellParam.humanFlag == 1)) {
                requestCount++
                doorbellManager?.setHumanOpenFlag(
                    deviceId, if (humanOpenFlag) 1 else 0,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(6)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }

                    }
                )
            } else {
                continuation.resume(6)
            }
        }

    private suspend fun setSensitivity(): Int =
        suspendCancellableCoroutine { continuation ->
            if (doorbellParam != null && doorbellParam?.sensitive == sensitivity) {
                continuation.resume(7)
            } else {
                doorbellManager?.setSensitive(
                    deviceId,
                    sensitivity,
                    object : IResultCallback {
                        override fun onSuccess() {
                            continuation.resume(7)
                        }

                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("$errorCode"))
                        }

                    })
            }
        }

    private fun getCurrentDeviceAlertInfo() {
        // Copies the device values into the editable fields. If the lookup returns null, the
        // defaults stay: 80 for sensitivity, 0 elsewhere.
        doorbellParam = doorbellManager?.getDoorbellParam(deviceId).also {
            if (it != null) {
                selectSeconds = it.activeTime
                selectAlarmTime = it.alarmInterval
                selectAlarmVideoTime = if (it.alarmDuration == 0) 10 else it.alarmDuration
                selectStayOpenFlag = it.stayOpenFlag
                selectForceRemoveOpenFlag = it.forceRemoveOpenFlag
                sensitivity = it.sensitive
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4000 is the request code used when starting SensitivityActivity in onClick. A result
        // without the extra keeps the current sensitivity.
        if (requestCode == 4000 && data != null) {
            sensitivity = data.getIntExtra("intent_sensitivity_value", sensitivity)
            refreshSensitivity(sensitivity)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.detailed_instructions -> {
                startActivity(Intent(this, DetailsIntroducedActivity::class.java))
            }
            R.id.detect_trigger_duration_layout -> {
                val intent = Intent(this, SensitivityActivity::class.java)
                // Sends the current sensitivity so the picker opens on it; the new value comes
                // back through onActivityResult.
                intent.putExtra("intent_sensitivity_value", sensitivity)
                startActivityForResult(intent, 4000)
            }
            R.id.alarm_video_duration_layout -> {
                // Rebuilds the list on every open, so the selected row matches the current
                // selectAlarmVideoTime.
                alarmVideoDurationList = getStringArrayList(R.array.alarm_video_duration)
                bottomDialog =
                    BottomDialog(this@AlertSettingActivity, alarmVideoDurationList!!, object :
                        OnClickCallback<PublicLayoutBean> {
                        override fun onClick(item: PublicLayoutBean) {
                            // Choosing a cancel row only closes the dialog. Item ids 1 to 4 map to
                            // 10, 15, 20 and 30, the same table getStringArrayList uses to mark
                            // the selection.
                            if (!item.isCancel) {
                                if (item.itemID == 1) {
                                    selectAlarmVideoTime = 10
                                } else if (item.itemID == 2) {
                                    selectAlarmVideoTime = 15
                                } else if (item.itemID == 3) {
                                    selectAlarmVideoTime = 20
                                } else if (item.itemID == 4) {
                                    selectAlarmVideoTime = 30
                                }
                                alarmVideoDurationStatusTv?.text = item.itemName
                            }
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.alert_setting_activity, null, false)
        val view: View = dataBinding!!.root
        setContentView(false, view)
        setTitleContent(R.string.setting_alarm_setting_label)
        setRightText(R.string.save_btn)
        setRightTextColor(R.color.navigation_check_color)
        dialogUtil = DialogManager.getInstance()
        // The order matters: initData fills deviceId and the select* fields, which initView reads,
        // and initEvent uses the views that initView binds.
        initData()
        initView()
        initEvent()
    }


    /**
     * Save action. The SDK calls run in a background coroutine while a loading dialog is shown.
     */
    override fun rightClick(view: View?) {
        dialogUtil?.showLoading(this)
        GlobalScope.launch {
            var isRequestSuccess = true
            try {
                // The awaits run one at a time in this fixed order. If one throws, the later
                // setters never run, and writes already made stay on the device.
                val alarmActiveTimeSuccess = setAlarmActiveTime()
                val alarmDurationSuccess = setAlarmDuration()
                val alarmIntervalSuccess = setAlarmInterval()
                val forceRemoveOpenSuccess = setForceRemoveOpenFlag()
                val stayOpenSuccess = setStayOpenFlag()

                val setAlarmPolicySuccess = setAlarmPolicy()
                val setHumanOpenSuccess = setHumanOpenFlag()
                val sensitivitySuccess = setSensitivity()
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                isRequestSuccess = false
            }
            // Dialog and toast calls are moved to the main thread; the activity closes only if
            // every step succeeded.
            withContext(Dispatchers.Main) {
                dialogUtil?.dismissDialogs()
                if (isRequestSuccess) {
                    showSuccessToast(R.string.warnning_save_successfully)
                    finish()
                } else {
                    showFaildToast(R.string.save_faild)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the option lists when the activity is destroyed.
        alarmVideoDurationList?.let { it.clear() }
        alarmIntervalList?.let { it.clear() }
        detectTriggerDurationList?.let { it.clear() }
    }
}
