/*
 * Shows and edits one camera's alarm detection settings: sensitivity, schedule, alarm sound and
 * loop count, buzzer, alarm lamp, the motion, human, face and area switches, and an entry to the
 * AI alarm service. onCreate inflates the binding, caches the switches, reads deviceId, groupId
 * and apMode from the intent, and then runs initEvent. initEvent loads the DeviceDetectEntity and
 * fence info before initData copies the entity into the views. onStart and onResume refresh the
 * sound label, loop count, notice state and AI alarm status each time the screen returns. Child
 * screens report back through onActivityResult result codes, which write into the shared entity;
 * the save button or a 1073 Payload event copies the switch states back into it and calls
 * saveAlarmParam.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.track.PageTrack
import app.track.Payload
import binding.ActivityCameraAlertSettingBinding
import app.notice.NoticeHelp
import app.url.UrlHelper
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventList
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.OperateCallBack
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.constant.ServiceTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.setting.AIAlarmServiceActivity
import com.torrelia.framwork.base.BasicActivity
import callback.DialogCallback
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastContentSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity
import com.torrelia.calrevel.CalreVelActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

@PageTrack
class CameraAlertSettingActivity : BasicActivity() {
    /**
     * Assigned in onCreate before any other method runs. It is internal so the nested callback
     * classes can reach the switches through their activity reference.
     */
    internal lateinit var dataBinding: ActivityCameraAlertSettingBinding
    /**
     * Holds the dialog that the face switch opened. Its isDialogShowing check stops a second tap
     * from opening another dialog, and the nested callbacks dismiss through this field.
     */
    internal var dialogUtil: DialogManager? = null
    private var TAG = "CameraAlertSettingActivity"

    // 设置区域的标志位 true:设置了区域； false：未设置区域
    private var mIsHasPoint = false
    /**
     * Stays -1 unless the device supports fences, in which case initEvent copies it from
     * FenceBean. Only the value 1 is tested, by the area switch handler.
     */
    private var mFenceMode = -1
    /**
     * Copied from FenceBean.directAbility in initEvent; it stays -1 when fences are not supported.
     */
    private var mDirectAbility = -1
    /**
     * Comes from the "deviceId" extra and may be null. When it is null, onStart skips its refresh
     * and the save calls to saveAlarmParam are skipped.
     */
    internal var deviceID: String? = null

    /**
     * initView caches this and the four switches below from includedToolbar. rightClick
     * dereferences all five with !!, so initView must run before the save button can be used.
     */
    private var intelligentHumanoidFilterSwitch: SwitchCompat? = null

    private var motionTraceLabelSwitch: SwitchCompat? = null
    private var motionSetectSwitch: SwitchCompat? = null
    private var areaIntoSwitch: SwitchCompat? = null
    private var facesetIdentifySwitch: SwitchCompat? = null

    /**
     * Comes from the "apMode" extra. It hides the alarm layout, makes taps on the alarm prompt row
     * do nothing, and hides the prompt arrow when the buzzer switch turns on.
     */
    private var isApMode = false
    /**
     * Set in initEvent from DeviceDetectEntity.getInstance. This is the single editable copy of
     * the settings: initData reads it, onActivityResult and the save paths write it, and onDestroy
     * releases it through onDestory.
     */
    internal var deviceDetectEntity: DeviceDetectEntity? = null

    /**
     * Only read to forward it to MessageRemindActivity.
     */
    private var groupId: String? = null
    /**
     * Looked up by id rather than through the binding. setMainSwitchUIRefresh sets its visibility,
     * and taps on it open the schedule picker.
     */
    private var alarm_time_layout: View? = null

    /**
     * Builds the schedule label. It takes the entity's formatted period, appends the next-day tip
     * with every colon removed when isCrossDay is true, and ends with a space. For example, a tip
     * of "(next day):" is appended as "(next day)".
     */
    private fun getAlarmTime(): String {
        val tipsTxt = getString(R.string.client_next_day_tips)
        val nextDayTips = tipsTxt.replace(":", "")
        return deviceDetectEntity?.getFormattedAlarmPeriod() + (if (deviceDetectEntity?.isCrossDay == true) nextDayTips else "") + " "
    }

    /**
     * Asks a newly created policy instance for the fence data on every call. Only initEvent calls
     * it, and only after isSupportFence returns true.
     */
    private fun getFenceInfo(): FenceBean {
        return ZJViewerSdk.getInstance().newPolicyInstance(deviceID).getFenceInfo(deviceID)
    }

    /**
     * Keeps the pending cloud sound request so that a later onStart or onDestroy can cancel it.
     */
    private var cloudSoundListTask: ITask? = null
    /**
     * Set at the end of onCreate, so it is ready before the first onStart. It chooses between the
     * cloud sound list and AlarmSoundManager in onStart, and between
     * BroadcastContentSettingActivity and CalreVelActivity for the prompt row.
     */
    private var supportCalreVelToCloud = false
    /**
     * Filled by the cloud sound callback and handed to BroadcastContentSettingActivity as the
     * "cloudSoundList" parcelable extra.
     */
    private val soundList = ArrayList<RingFileBn>()
    /**
     * The entity's raw sound name as it was when the cloud list came back. It is sent to the sound
     * picker as "zone_name".
     */
    private var currSoundName = ""

    /**
     * onStart runs this every time the screen becomes visible. It therefore empties soundList and
     * cancels any earlier request before it starts a new one.
     */
    private fun getCloudSoundListUI(deviceId: String) {
        soundList.clear()
        cloudSoundListTask?.cancelRequest()
        cloudSoundListTask = ZJViewerSdk.getInstance().newSoundInstance(deviceId).getCloudSoundList(object : IGetSoundListCallback {
            override fun onGetSoundList(startId: Int, totalSize: Int, list: List<RingFileBn>?) {
                list?.let { soundList.addAll(it) }
                currSoundName = deviceDetectEntity?.getSoundName() ?: ""
                // Label rules: an empty name shows the default text. A name ending in .wav or .mp3
                // loses its extension, so "bell.mp3" shows "bell". Any other name shows the
                // showName of the list entry whose fileName matches, and keeps the default text
                // when no entry matches.
                var soundName: String = getString(R.string.default_text)
                if (currSoundName.isNotEmpty()) {
                    if (currSoundName.endsWith(".wav") || currSoundName.endsWith(".mp3")) {
                        soundName = currSoundName.substring(0, currSoundName.lastIndexOf('.'))
                    } else {
                        list?.firstOrNull { currSoundName == it.fileName }?.let {
                            soundName = it.showName
                        }
                    }
                }
                dataBinding.motionLabel.text = soundName
            }

            // On failure the label falls back to the default text, and soundList stays empty
            // because it was cleared before the request.
            override fun onError(code: Int) {
                dataBinding.motionLabel.text = getString(R.string.default_text)
            }
        })
    }

    /**
     * The AI alarm block is shown only for devices that are not old, do not use 4G, and have an
     * algorithm service. The status reads "already enabled" in grey only when the AI alarm package
     * is open and at least one event is switched on; every other case shows "not enabled" in red.
     * onResume calls this, so the status updates after returning from the purchase or service
     * screen.
     */
    private fun initAIAlarm() {
        val oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceID)
        // 设备是否支持智能服务功能
        if (!oldDevice && !DeviceManager.getInstance().isSupport4G(deviceID) && DeviceManager.getInstance().hasAlgorithmService(deviceID)) {
            dataBinding.contentLayout.visibility = View.VISIBLE
            if (!deviceID.isNullOrEmpty() && CloudChargePackageManager.getInstance().isOpenAIAlarm(deviceID!!)) {
                if (aiAlarmOneOpen()) {
                    dataBinding.title.setText(BaseApplication.getInstance().resources.getString(R.string.already_enabled))
                    dataBinding.title.setTextColor(BaseApplication.getInstance().resources.getColor(R.color.color_999999))
                } else {
                    dataBinding.title.setText(BaseApplication.getInstance().resources.getString(R.string.not_enabled))
                    dataBinding.title.setTextColor(BaseApplication.getInstance().resources.getColor(R.color.color_EE1B1B))
                }
            } else {
                dataBinding.title.setText(BaseApplication.getInstance().resources.getString(R.string.not_enabled))
                dataBinding.title.setTextColor(BaseApplication.getInstance().resources.getColor(R.color.color_EE1B1B))
            }

            // Without a device id or an open AI alarm package, the tap opens the AI service web
            // page with the intelligent alarm title. Otherwise it opens AIAlarmServiceActivity
            // with the device id, the AI alarm service id and the intelligent alarm IoT type.
            dataBinding.divider.setOnClickListener {
                if (deviceID.isNullOrEmpty() || !CloudChargePackageManager.getInstance().isOpenAIAlarm(deviceID!!)) {
                    val intent = Intent(this, OtherWebPageActivity::class.java)
                    intent.putExtra("web_url", UrlHelper.aiServiceAlarmUrl(deviceID))
                    intent.putExtra("title", resources.getString(R.string.intelligent_alarm))
                    startActivity(intent)
                    return@setOnClickListener
                }

                val intent = Intent()
                intent.putExtra("deviceId", deviceID)
                intent.putExtra("serviceId", ServiceTypeID.AI_ALARM_SERVICE)
                intent.putExtra("ai_iot_type", AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue())
                intent.setClass(this, AIAlarmServiceActivity::class.java)
                startActivity(intent)
            }
        } else {
            dataBinding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * 智能报警是否有一个是打开的
     */
    private fun aiAlarmOneOpen(): Boolean {
        // Reads the inner intelligent alarm IoT bean and parses its buss JSON with Gson into an
        // AIAlarmEventList. The result is true only when some event has openFlag "1". A missing
        // bean, a buss that parses to null, or an empty event list all give false.
        var defenceBean = ZJViewerSdk.getInstance().newIoTInstance(deviceID).getInnerIoTBean(AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM)
        if (defenceBean == null) {
            return false
        }
        val gson = Gson()
        val aiAlarmEventInfo =
            gson.fromJson(defenceBean.buss ?: "", AIAlarmEventList::class.java)?.eventList?.any { aiAlarmEventItem ->
                aiAlarmEventItem.openFlag == "1"
            } == true
        return aiAlarmEventInfo
    }

    /**
     * Maps the level to a tip using thresholds: at or above HIGH gives the high tip, at or above
     * MIDDLE gives the middle tip, and anything lower or null gives the low tip. For example, a
     * value between MIDDLE and HIGH shows the middle tip.
     */
    private fun getSensitivity(sensitivity: Sensitivity?): String =
        if (sensitivity != null)
            if (sensitivity.intValue() >= Sensitivity.HIGH.intValue())
                BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.alarm_sensitivity_level_high_tips)
            else if (sensitivity.intValue() >= Sensitivity.MIDDLE.intValue())
                BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.alarm_sensitivity_level_middle_tips)
            else
                BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.alarm_sensitivity_level_low_tips)
        else
            BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.alarm_sensitivity_level_low_tips)

    /**
     * Day numbers map 1 to Monday through 7 to Sunday. A null or empty array, or any array of size
     * 7, shows the everyday text. Any other array is listed in Monday-to-Sunday order whatever its
     * own order, and the trailing comma is cut off. For example, [5, 1] gives "Mon,Fri" in the
     * localized names. If no value falls in 1..7 the buffer stays empty and the everyday text is
     * returned.
     */
    private fun getWeeekText(integers: Array<Int>?): String {
        val everyDay = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_dayly_schedule_everyday_text)
        val Mon = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_mon)
        val Tue = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_tue)
        val Wed = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_wed)
        val Thu = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_thu)
        val Fri = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_fri)
        val Sat = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_sat)
        val Sun = BaseApplication.getInstance().getString(com.torrelia.framwork.R.string.motion_setting_schedule_sun)

        // 设置显示的时间范围
        if (integers == null || integers.isEmpty()) {
            return everyDay
        } else if (integers.size == 7) {
            return everyDay
        } else {
            val sb = StringBuffer()
            if (integers.contains(1)) {
                sb.append(Mon).append(",")
            }
            if (integers.contains(2)) {
                sb.append(Tue).append(",")
            }
            if (integers.contains(3)) {
                sb.append(Wed).append(",")
            }
            if (integers.contains(4)) {
                sb.append(Thu).append(",")
            }
            if (integers.contains(5)) {
                sb.append(Fri).append(",")
            }
            if (integers.contains(6)) {
                sb.append(Sat).append(",")
            }
            if (integers.contains(7)) {
                sb.append(Sun).append(",")
            }
            return if (StringUtils.isNotEmpty(sb.toString()))
                sb.substring(0, sb.length - 1)
            else
                everyDay
        }

    }

    /**
     * Does nothing while deviceDetectEntity is null. Most branches only act when mainOpenFlag is
     * true. They mostly set views VISIBLE and do not hide them, so views hidden earlier keep the
     * layout's or setMainSwitchUIRefresh's state.
     */
    private fun initData() {
        deviceDetectEntity?.run {
            dataBinding.motionHint.text = getSensitivity(this.sensitivity)
            dataBinding.emailValue.text = getAlarmTime()

            val weekArray = this.getWeekArray()
            dataBinding.emailHint.text = getWeeekText(weekArray)

            // The ringtone row is shown only when the main flag, the buzzer flag and the ringtone
            // ability are all true.
            dataBinding.pushSwitch.isChecked = isBuzzerOpenFlag

            if (mainOpenFlag && isBuzzerOpenFlag && DeviceAbilityTools.isRingToneSetAbility(deviceID)) {
                dataBinding.pushGroup.visibility = View.VISIBLE
            }

            dataBinding.includedToolbar.motionSwitch.isChecked = isMotionOpen
            dataBinding.includedToolbar.motionTraceSwitch.isChecked = isMotionTraceOpen
            dataBinding.switchToggle.isChecked = isAlarmLampOpenFlag

            // With the main flag on, the alarm lamp row follows isSupportAlarmLamp.
            if (mainOpenFlag) {
                dataBinding.switchLayout.visibility = if (isSupportAlarmLamp) View.VISIBLE else View.GONE
            }

            // The human filter row is shown only when the device supports human detection and the
            // fence is not fully set up, meaning isSettingFence is false or the first fence has no
            // points. initEvent sets mIsHasPoint before this runs.
            if (isSupportHuman) {
                dataBinding.includedToolbar.humanSwitch.isChecked = isHumanOpen
                //判断是否设置区域，设置区域后隐藏去除 人体过滤开关
                if (!isSettingFence || !mIsHasPoint) {
                    dataBinding.includedToolbar.humanLayout.visibility = View.VISIBLE

                    if (isSupportHumanTrace && mainOpenFlag) {
                        if (!DeviceManager.getInstance().isHumanTraceLimited(deviceID)) {
                            dataBinding.includedToolbar.humanTraceLayout.visibility = View.VISIBLE
                        } else {
                            dataBinding.includedToolbar.humanTraceLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // The whole detection toolbar appears only for motion-capable devices with the main
            // flag on.
            if (isSupportMotion && mainOpenFlag) {
                dataBinding.includedToolbar.root.visibility = View.VISIBLE
                dataBinding.includedToolbar.motionTraceLayout.visibility = if (isSupportMotionTrace) View.VISIBLE else View.GONE
            }

            dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked = isHumanTraceOpen

            // When the buzzer row is hidden and the alarm lamp is also unsupported, the shared
            // switch layout is hidden too.
            if (isSupportBuzzer && mainOpenFlag) {
                dataBinding.pushLayout.visibility = View.VISIBLE
            } else {
                dataBinding.pushLayout.visibility = View.GONE
                if (isSupportAlarmLamp.not()) {
                    dataBinding.switchLayout.visibility = View.GONE
                }
            }

            // With fences supported and the main flag on, an existing motion fence list shows
            // "part area". An empty or missing list shows "all area", reveals the detect-area row
            // and hides the fence trace group. The area switch is only ever set checked here,
            // never cleared.
            if (DeviceAbilityTools.isSupportFence(deviceID) && mainOpenFlag) {
                var fenceList = getPolicyEventBean(EventTypeID.MOTION)?.fenceList
                if (fenceList != null && fenceList.size > 0) {
                    dataBinding.callValue.text = BaseApplication.getInstance().getString(R.string.detection_part_area)
                } else {
                    dataBinding.includedToolbar.detectAreaLayout.visibility = View.VISIBLE
                    dataBinding.includedToolbar.motionTraceLayout.visibility = if (isSupportMotionTrace) View.VISIBLE else View.GONE
                    dataBinding.includedToolbar.fenceTraceGroup.visibility = View.GONE
                    dataBinding.callValue.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
                }

                if (isOpenDetectFence) {
                    dataBinding.includedToolbar.areaIntoSwitch.isChecked = true
                }
            } else {
                dataBinding.callDetailLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Order matters: the entity and fence info must load before the listeners and before
     * setMainSwitchUIRefresh(true). That call runs initData when callGroup is hidden, and initData
     * reads mIsHasPoint.
     */
    private fun initEvent() {

        if (isApMode) {
            dataBinding.alarmLayout.visibility = View.GONE
        }

        deviceDetectEntity = DeviceDetectEntity.getInstance(deviceID)

        // mIsHasPoint becomes true only when the first fence has at least one point; it stays
        // false for an empty or null list.
        if (DeviceAbilityTools.isSupportFence(deviceID)) {
            var bean = getFenceInfo()
            mFenceMode = bean.fenceMode
            mDirectAbility = bean.directAbility
            var fenceList = bean.fenceList
            if (fenceList != null && fenceList.size > 0) {
                mIsHasPoint = bean.fenceList[0].pointList.size > 0
            }
        }

        // The click has already toggled the switch. Turning motion off asks for confirmation, and
        // Cancel checks the switch again.
        dataBinding.includedToolbar.motionSwitch.setOnClickListener {
            if (!dataBinding.includedToolbar.motionSwitch.isChecked) {
                showNoMotionDetectionAlarmDialog {
                    dataBinding.includedToolbar.motionSwitch.isChecked = true
                }
            }
        }

        // Shows or hides the ringtone row live as the buzzer switch changes, using the same three
        // conditions as initData.
        dataBinding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ZJLog.d(TAG, "dataBinding.buzzerAlarmSwitch:$isChecked")
            if (deviceDetectEntity?.mainOpenFlag == true && isChecked && DeviceAbilityTools.isRingToneSetAbility(deviceID)) {
                dataBinding.pushGroup.visibility = View.VISIBLE
                if (isApMode) {
                    dataBinding.alarmArrow.visibility = View.INVISIBLE
                }
            } else {
                dataBinding.pushGroup.visibility = View.GONE
            }
        }

        // Turning the human filter off also turns off human tracking.
        dataBinding.includedToolbar.humanSwitch.setOnClickListener {
            ZJLog.d(TAG, "layoutDetectionAlarm.intelligentHumanoidFilterSwitch:${dataBinding.includedToolbar.humanSwitch.isChecked}")
            if (!dataBinding.includedToolbar.humanSwitch.isChecked) {
                dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked = false
            }
        }

        // Turning human tracking on also turns on the human filter, so tracking is never on
        // without it.
        dataBinding.includedToolbar.humanTraceLabelSwitch.setOnClickListener {
            ZJLog.d(TAG, "layoutDetectionAlarm.human_trace_label_switch1:${dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked}")
            if (dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked) {
                dataBinding.includedToolbar.humanSwitch.isChecked = true
            }
        }
        // Only in fence mode 1 does turning the area switch on check human filter and tracking and
        // uncheck motion. Turning it off changes nothing.
        dataBinding.includedToolbar.areaIntoSwitch.setOnClickListener {
            ZJLog.d(TAG, "dataBinding.layoutDetectionAlarm:${dataBinding.includedToolbar.areaIntoSwitch.isChecked}")
            if (mFenceMode == 1) {
                if (dataBinding.includedToolbar.areaIntoSwitch.isChecked) {
                    dataBinding.includedToolbar.humanSwitch.isChecked = dataBinding.includedToolbar.areaIntoSwitch.isChecked
                    dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked = dataBinding.includedToolbar.areaIntoSwitch.isChecked
                    dataBinding.includedToolbar.motionSwitch.isChecked = false
                }
            }
        }

        // These checked-change listeners also fire on programmatic changes, such as those made in
        // initData. They keep motion tracking dependent on motion detection in both directions.
        motionSetectSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                if (motionTraceLabelSwitch?.isChecked == true) {
                    motionTraceLabelSwitch?.isChecked = false
                }
            }
        }

        motionTraceLabelSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (motionSetectSwitch?.isChecked == false) {
                    motionSetectSwitch?.isChecked = true
                }
            }
        }

        // Repeats the human filter and tracking rule for programmatic changes, which the click
        // listener above does not see.
        dataBinding.includedToolbar.humanSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                if (dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked) {
                    dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked = false
                }
            }
        }

        // Writes mainOpenFlag = true into the entity before initData runs, so every main-flag
        // check in initData passes.
        setMainSwitchUIRefresh(true)

        // Ignored while a dialog from this switch is still showing. Switching face recognition on
        // without the face package opens the purchase dialog. Switching it off with the package
        // opens a confirm dialog. Every other combination keeps the new state.
        dataBinding.includedToolbar.faceSwitch.setOnClickListener {
            if (dialogUtil?.isDialogShowing() == true) {
                return@setOnClickListener
            }
            val chargedAI = CloudChargePackageManager.getInstance().isFaceCharge(deviceID)
            if (!chargedAI && dataBinding.includedToolbar.faceSwitch.isChecked) {
                dialogUtil = DialogManager.getInstance()
                dialogUtil?.showUtilDialog(this, AiPurchaseDialogListener(this))
                dialogUtil?.setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
                dialogUtil?.setContentText(BaseApplication.getInstance().getString(R.string.face_recognition_service))
                dialogUtil?.setLeftButtonText(BaseApplication.getInstance().getString(R.string.cancel_btn))
                dialogUtil?.setLeftButtonTextColor(R.color.color_999999)
                dialogUtil?.setRightButtonText(BaseApplication.getInstance().getString(R.string.setting_to_sub))
                dialogUtil?.setRightButtonTextColor(R.color.theme_color)
            } else if (chargedAI && !dataBinding.includedToolbar.faceSwitch.isChecked) {
                dialogUtil = DialogManager.getInstance()
                dialogUtil?.showUtilDialog(this, AlertSwitchDialogListener(this))
                dialogUtil?.setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
                dialogUtil?.setContentText(BaseApplication.getInstance().getString(R.string.face_detect_close_prompt))
                dialogUtil?.setRightButtonText(getText(R.string.yes).toString())
                dialogUtil?.setLeftButtonText(getString(R.string.no_label))
                dialogUtil?.setRightButtonTextColor(R.color.theme_color)
                dialogUtil?.setLeftButtonTextColor(R.color.theme_color)
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and leave face recognition unchecked.
     */
    private class FaceChargeOpenCallback(private val activity: CameraAlertSettingActivity) : DialogCallback {
        override fun onConfirm() {
            activity.dialogUtil?.dismissDialogs()
            activity.dataBinding.includedToolbar.faceSwitch.isChecked = false
        }

        override fun onCancel() {
            activity.dialogUtil?.dismissDialogs()
            activity.dataBinding.includedToolbar.faceSwitch.isChecked = false
        }
    }

    /**
     * Confirm keeps face recognition off; Cancel dismisses and checks it again.
     */
    private class FaceChargeCloseCallback(private val activity: CameraAlertSettingActivity) : DialogCallback {
        override fun onConfirm() {
            activity.dialogUtil?.dismissDialogs()
        }

        override fun onCancel() {
            activity.dialogUtil?.dismissDialogs()
            activity.dataBinding.includedToolbar.faceSwitch.isChecked = true
        }
    }

    /**
     * Must run after the binding is inflated and before initEvent, because initEvent attaches
     * listeners to these cached fields.
     */
    private fun initView() {
        alarm_time_layout = findViewById(R.id.alarm_time_layout)
        areaIntoSwitch = dataBinding.includedToolbar.areaIntoSwitch
        motionSetectSwitch = dataBinding.includedToolbar.motionSwitch
        facesetIdentifySwitch = dataBinding.includedToolbar.faceSwitch
        motionTraceLabelSwitch = dataBinding.includedToolbar.motionTraceSwitch
        intelligentHumanoidFilterSwitch = dataBinding.includedToolbar.humanSwitch
    }

    /**
     * The intent extras are read before initEvent because it needs deviceID. EventBus registration
     * follows initialisation, and onDestroy undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_camera_alert_setting, null, false)
        dataBinding.activity = this
        setContentView(false, dataBinding.root)
        setTitleContent(R.string.setting_alarm_setting_label)
        setRightText(R.string.save_btn)

        initView()

        deviceID = intent.getStringExtra("deviceId")
        groupId = intent.getStringExtra("groupId")
        isApMode = intent.getBooleanExtra("apMode", false)

        initEvent()
        initData()

        EventBus.getDefault().register(this)

        supportCalreVelToCloud = DeviceAbilityTools.isSupportCalreVelToCloud(deviceID)
    }

    /**
     * Unregisters from EventBus, cancels any pending cloud sound request, and then releases the
     * entity after the superclass teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        cloudSoundListTask?.cancelRequest()
        super.onDestroy()
        deviceDetectEntity?.onDestory()
    }

    override fun onResume() {
        super.onResume()
        initAIAlarm()
    }

    /**
     * Runs on every return to the screen, so it picks up the sound, loop count and notice changes
     * made on CalreVelActivity or MessageRemindActivity, which are started without expecting a
     * result.
     */
    override fun onStart() {
        super.onStart()
        deviceID?.let {
            if (supportCalreVelToCloud) {
                getCloudSoundListUI(it)
            } else {
                // Local path: a non-empty resolved name is localized, an empty or null one shows
                // the default text, and a .wav or .mp3 extension is then stripped.
                val name = AlarmSoundManager.getInstance(this, it).resolveSoundName(it)
                var soundName: String? = if (name?.isEmpty() == false) {
                    AlarmSoundManager.getInstance()?.localizeSoundName(name)
                } else {
                    getString(R.string.default_text)
                }

                if (!TextUtils.isEmpty(soundName) && soundName != null && (soundName.endsWith(".wav") || soundName.endsWith(".mp3"))) {
                    soundName = soundName.substring(0, soundName.lastIndexOf('.'))
                }
                dataBinding.motionLabel.text = soundName
            }
            dataBinding.smsLabel.text = deviceDetectEntity?.getSoundLoopCount().toString()
            // Shows the on or off text from the notice settings stored for this device.
            var isOpen = NoticeHelp.loadNoticeSettings(deviceID).isNoticeEnabled
            dataBinding.alarmLabel.text = getString(if (isOpen) R.string.setting_switch_status_on else R.string.setting_switch_status_off)
        }
    }

    /**
     * On Payload type 1073 this copies most switches into the entity, resets both fence flags,
     * clears fenceIDs and saves. The save callbacks do nothing, so no progress dialog appears and
     * the screen stays open. Unlike operationDAC, it does not copy the motion trace switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventOnMainThread(messageEvent: Payload<Any>) {
        when (messageEvent.type) {
            1073 -> {

                deviceDetectEntity?.run {
                    isHumanOpen = dataBinding.includedToolbar.humanSwitch.isChecked
                    isMotionOpen = dataBinding.includedToolbar.motionSwitch.isChecked
                    isBuzzerOpenFlag = dataBinding.pushSwitch.isChecked
                    isDetectFaceOpen = dataBinding.includedToolbar.faceSwitch.isChecked
                    isHumanTraceOpen = dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked
                    mainOpenFlag = dataBinding.bottomSwitch.isChecked
                    isAlarmLampOpenFlag = dataBinding.switchToggle.isChecked
                    isOpenDetectFence = false
                    isSettingFence = false
                    fenceIDs.clear()

                    if (this@CameraAlertSettingActivity.deviceID != null) {
                        saveAlarmParam(object : IResultCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(errorCode: Int) {
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Dispatches on resultCode, not requestCode, so each child screen has to return its own result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A missing extra falls back to LOW. A null data intent leaves sensitivity null, and
            // nothing changes.
            1000 == resultCode -> {
                val sensitivity = data?.getIntExtra("sensitivity", Sensitivity.LOW.intValue())
                sensitivity?.run {
                    deviceDetectEntity?.sensitivity = Sensitivity.valueOfInt(this)
                    sensitivity.let {
                        dataBinding.motionHint.text = getSensitivity(deviceDetectEntity?.sensitivity)
                    }
                }
            }

            // Missing extras become -1, which refreshView treats as "all area".
            1010 == resultCode -> {
                refreshView(data?.getIntExtra("detection_action", -1) ?: -1, data?.getIntExtra("intent_area_regionid", -1) ?: -1)
            }

            // Each field keeps the default shown here when its extra is missing. The schedule
            // labels are rebuilt at once from the updated entity.
            1001 == resultCode -> {
                deviceDetectEntity?.run {
                    data?.run {
                        startTime = getIntExtra("startTime", 0)
                        endTime = getIntExtra("endTime", 86399)
                        isCrossDay = getBooleanExtra("isCrossDay", false)
                        weekFlag = getIntExtra("weekFlag", 127)

                        dataBinding.emailValue.text = getAlarmTime()
                        dataBinding.emailHint.text = getWeeekText(deviceDetectEntity?.getWeekArray())
                    }
                }
            }

            // Shows the picked sound through setSoundNameUI.
            resultCode == 1111 -> {
                setSoundNameUI(data?.getStringExtra("zone_name"))
            }
        }
    }

    /**
     * A regionId above 0 appends one FenceInfoBean with that id to both the motion and human event
     * fence lists and shows "part area". Any other id clears fenceIDs and both lists and shows
     * "all area". For example, 3 adds a fence and -1 clears them. Both events are then written
     * back to the entity; the first argument is only logged.
     */
    private fun refreshView(it: Int, regionId: Int) {
        val mPostDetectEntity = deviceDetectEntity
        val motionEvent = mPostDetectEntity?.getPolicyEventBean(EventTypeID.MOTION)
        val personEvent = mPostDetectEntity?.getPolicyEventBean(EventTypeID.HUMAN_DETECT)

        if (regionId > 0) {
            val fenceBean = FenceInfoBean()
            fenceBean.regionId = regionId
            motionEvent?.fenceList?.add(fenceBean)
            personEvent?.fenceList?.add(fenceBean)

            dataBinding.callValue.text = BaseApplication.getInstance().getString(R.string.detection_part_area)
        } else {
            deviceDetectEntity!!.fenceIDs.clear()
            motionEvent?.fenceList?.clear()
            personEvent?.fenceList?.clear()

            dataBinding.callValue.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
        }

        mPostDetectEntity?.setPolicyEventBean(motionEvent)
        mPostDetectEntity?.setPolicyEventBean(personEvent)

        ZJLog.d(TAG, "it：$it")
    }

    /**
     * If all five detection switches are off, a confirmation dialog is shown before saving.
     * Otherwise the save goes straight to saveAlarmConfig.
     */
    override fun rightClick(view: View?) {
        if (!areaIntoSwitch!!.isChecked && !motionSetectSwitch!!.isChecked && !motionTraceLabelSwitch!!.isChecked && !facesetIdentifySwitch!!.isChecked && !intelligentHumanoidFilterSwitch!!.isChecked) {
            var mDialogUtil = DialogManager.getInstance()
            mDialogUtil.showUtilDialog(this, SaveConfirmDialogListener(mDialogUtil, this))

            mDialogUtil.setTitle(getString(R.string.alert_title))
            mDialogUtil.setContentText(getString(R.string.save_alarm_detection_tips))
            mDialogUtil.setLeftButtonText(getString(R.string.cancel_btn))
            mDialogUtil.setRightButtonText(getString(R.string.ok_btn))

            mDialogUtil.setLeftButtonTextColor(R.color.theme_color)
            mDialogUtil.setRightButtonTextColor(R.color.theme_color)
        } else {
            saveAlarmConfig()
        }
    }

    /**
     * When the protection mode's open flag is 1, the user must confirm, because the dialog cannot
     * be cancelled by touch. OK sets the flag to 0 and sends it with a callback that does nothing,
     * then saves at once without waiting for that result. A null parameter or any other flag saves
     * directly.
     */
    internal fun saveAlarmConfig() {

        val protectionManager = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager

        var protectionModeParam = protectionManager.getProtectionModeParam(deviceID)
        if (protectionModeParam!=null &&  protectionModeParam.getOpenFlag() == 1) {
            var builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.alert_title);
            builder.setMessage(R.string.cancel_scene_when_operator_tips);
            builder.setPositiveButton(R.string.ok_btn,
                DialogInterface.OnClickListener { dialog, which ->
                    protectionModeParam.setOpenFlag(0)
                    protectionManager.setProtectionModeParam(deviceID, protectionModeParam, ProtectionCallback())

                    operationDAC(true)
                })
            builder.setNeutralButton(R.string.cancel_btn,
                DialogInterface.OnClickListener { dialog, which ->
                    builder.create().dismiss();
                    dismissDialog()
                })
            builder.setCancelable(false);
            builder.show();
        } else {
            operationDAC(true)
        }
    }

    /**
     * Copies every switch, including the area switch and motion tracking, into the entity. It then
     * shows progress when asked and saves through SaveAlarmResultCallback.
     */
    private fun operationDAC(showDialog: Boolean) {
        deviceDetectEntity?.run {
            isHumanOpen = dataBinding.includedToolbar.humanSwitch.isChecked
            isMotionOpen = dataBinding.includedToolbar.motionSwitch.isChecked
            isMotionTraceOpen = dataBinding.includedToolbar.motionTraceSwitch.isChecked
            isBuzzerOpenFlag = dataBinding.pushSwitch.isChecked
            isDetectFaceOpen = dataBinding.includedToolbar.faceSwitch.isChecked
            isHumanTraceOpen = dataBinding.includedToolbar.humanTraceLabelSwitch.isChecked
            mainOpenFlag = dataBinding.bottomSwitch.isChecked
            isAlarmLampOpenFlag = dataBinding.switchToggle.isChecked

            isOpenDetectFence = dataBinding.includedToolbar.areaIntoSwitch.isChecked
        }

        if (showDialog) {
            progressDialogs()
        }
        if (deviceID != null) {
            deviceDetectEntity?.saveAlarmParam(SaveAlarmResultCallback(showDialog, this@CameraAlertSettingActivity))
        }

    }

    /**
     * Both results are ignored; the protection mode update is sent and not tracked.
     */
    class ProtectionCallback : OperateCallBack {
        override fun success(result: Any?) {

        }

        override fun fail(errorCode: Int) {
        }

    }

    /**
     * Holds the activity weakly so a late SDK callback does not keep a destroyed screen alive.
     * Success closes the progress dialog and finishes the screen; failure only closes the dialog,
     * so the user stays on the screen.
     */
    private class OperationCallback(showDialog: Boolean, activity: CameraAlertSettingActivity) : OperateCallBack {
        var mWeekActivity: WeakReference<CameraAlertSettingActivity> = WeakReference(activity)
        var showDialog:Boolean = showDialog

        override fun success(result: Any?) {
            mWeekActivity.get()?.run {
                if (showDialog) {
                    dismissDialog()
                }
                finish()
            }
        }

        override
        fun fail(errorCode: Int) {
            mWeekActivity.get()?.run {
                if (showDialog) {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Writes the flag into the entity first. When turning on, it reruns initData only if callGroup
     * is still hidden, then shows callGroup. When turning off, it hides every settings row in a
     * single step.
     */
    private fun setMainSwitchUIRefresh(on: Boolean) {
        deviceDetectEntity?.mainOpenFlag = on

        if (on) {
            if (dataBinding.callGroup.visibility == View.GONE) {
                initData()
            }


            // On devices with mode ability, the schedule row follows the current mode's MOTION
            // action: it is visible when that action's param contains "2" and hidden otherwise.
            // Devices without mode ability always show it.
            var deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
            var energyInfo = deviceInstance.energyInfo
            if(energyInfo != null && energyInfo.isSupportModeAbility){

                var actionBeans = energyInfo.getCurrentMode(energyInfo.getCurModelId()).actionList

                actionBeans?.forEach { actionBean ->
                    if(actionBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue()){
                        alarm_time_layout?.visibility = if (actionBean.param.contains("2")) View.VISIBLE else View.GONE
                    }

                }
            }else{
                alarm_time_layout?.visibility =View.VISIBLE
            }

            dataBinding.callGroup.visibility = View.VISIBLE
            // Old devices always get the motion switch checked when the main switch turns on.
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceID)) {
                dataBinding.includedToolbar.motionSwitch.isChecked = true

            }

        } else {
            dataBinding.callGroup.visibility = View.GONE
            alarm_time_layout?.visibility = View.GONE
            dataBinding.includedToolbar.root.visibility = View.GONE
            dataBinding.pushLayout.visibility = View.GONE
            dataBinding.pushGroup.visibility = View.GONE
            dataBinding.switchLayout.visibility = View.GONE
            dataBinding.callDetailLayout.visibility = View.GONE
            dataBinding.footerDivider.visibility = View.GONE
        }
    }

    /**
     * A null or unknown name that localizes to empty shows the default text. A .wav or .mp3
     * extension is stripped, as in onStart.
     */
    private fun setSoundNameUI(soundFileName: String?) {
        var soundName: String? = AlarmSoundManager.getInstance()?.localizeSoundName(soundFileName)
        if (TextUtils.isEmpty(soundName)) {
            soundName = getString(R.string.default_text)
        }
        if (!TextUtils.isEmpty(soundName) && soundName != null && (soundName.endsWith(".wav") || soundName.endsWith(".mp3"))) {
            soundName = soundName.substring(0, soundName!!.lastIndexOf('.'))
        }
        dataBinding.motionLabel.text = soundName
    }

    /**
     * Routes taps on the setting rows. Sensitivity and schedule use request codes 1002 and 1001,
     * but their results are recognized in onActivityResult by result code.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // The screen is loaded by class name through reflection and receives the current
            // level, which may be null if the entity is null.
            R.id.sensitivity_layout -> {
                val clz = Class.forName("com.torrelia.care.viewer.setting.SensitivitySettingActivity")
                val intent = Intent(this, clz)
                intent.putExtra("deviceId", deviceID)
                intent.putExtra("sensitivity", deviceDetectEntity?.sensitivity?.intValue())
                startActivityForResult(intent, 1002)
            }

            // Passes the current schedule and CrossDayMode true; the picker answers with result
            // code 1001.
            R.id.alarm_time_layout -> {
                val clz = Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity")
                val intent = Intent(this, clz)
                intent.putExtra("deviceId", deviceID)
                intent.putExtra("startTime", deviceDetectEntity?.startTime)
                intent.putExtra("endTime", deviceDetectEntity?.endTime)
                intent.putExtra("weekFlag", deviceDetectEntity?.weekFlag)
                intent.putExtra("isCrossDay", deviceDetectEntity?.isCrossDay)

                intent.putExtra("CrossDayMode", true)

                startActivityForResult(intent, 1001)
            }

            // Does nothing in AP mode. Cloud-capable devices get the cloud list and the current
            // raw sound name; other devices open CalreVelActivity.
            R.id.alarm_prompt_layout -> {
                if (isApMode) {
                    return
                }
                if (supportCalreVelToCloud) {
                    var regionBeans = Intent(this, BroadcastContentSettingActivity::class.java)
                    regionBeans.putExtra("deviceId", intent.getStringExtra("deviceId"))
                    regionBeans.putExtra("eventID", EventTypeID.MOTION)
                    regionBeans.putExtra("zone_name", currSoundName)
                    regionBeans.putParcelableArrayListExtra("cloudSoundList", soundList)
                    startActivityForResult(regionBeans, 0)
                } else {
                    val intent = Intent(this, CalreVelActivity::class.java)
                    intent.putExtra("deviceID", deviceID)
                    startActivityForResult(intent, 0)
                }
            }

            // Opened without expecting a result; onStart refreshes the loop count label on return.
            R.id.cycle_number_layout -> {
                val soundIntent = Intent(this, CalreVelActivity::class.java)
                soundIntent.putExtra("deviceID", deviceID)
                soundIntent.putExtra("selectCycle", "selectCycle")
                startActivity(soundIntent)
            }

            // The notice label is refreshed by onStart when this screen closes.
            R.id.alarm_notice_layout -> {
                val intent = Intent(this, MessageRemindActivity::class.java)
                intent.putExtra("groupId", groupId)
                intent.putExtra("deviceId", deviceID)
                startActivity(intent)
            }

            // Opens area setup for alert settings with iot_id -1 under request code 8035.
            R.id.detection_area_layout -> {
                val intent = Intent(this, AreaSettingActivity::class.java)
                intent.putExtra("deviceId", deviceID)
                intent.putExtra("is_alert_setting", true)
                intent.putExtra("iot_id", -1)
                startActivityForResult(intent, 8035)
            }
        }
    }

    /**
     * Confirm just closes the dialog and leaves motion detection off. Cancel runs the caller's
     * onCancel, which checks the switch again, before closing.
     */
    private fun showNoMotionDetectionAlarmDialog(onCancel: () -> Unit) {
        var mDialogUtil = DialogManager.getInstance()
        mDialogUtil.showUtilDialog(this, object : DialogCallback {

            override fun onConfirm() {
                mDialogUtil.dismissDialogs()
            }

            override fun onCancel() {
                onCancel()
                mDialogUtil.dismissDialogs()
                return
            }

        })
        mDialogUtil.setTitle(R.string.alert_title)
        val noCloseMotionTipDesc = BaseApplication.getInstance().getResources().getString(R.string.close_motion_tip_desc)
        mDialogUtil.setContentText(noCloseMotionTipDesc)
        mDialogUtil.setLeftButtonText(getString(R.string.cancel_btn))
        mDialogUtil.setRightButtonText(getString(R.string.ok_btn))
        mDialogUtil.setLeftButtonTextColor(R.color.color_999999)
        mDialogUtil.setRightButtonTextColor(R.color.theme_color)
    }
}
