/*
 * Holds one device's editable motion-alarm settings as plain fields, and moves them between those
 * fields and the SDK's motion AlarmPolicyBean. loadDeviceData clears the fields and fetches the
 * device, IoT, AI and policy info from ZJViewerSdk. It then picks the default motion policy, and
 * refreshSettingsFromPolicy parses that policy's events, output params and JSON prop into the
 * fields. The UI edits the public fields, and saveAlarmParam or saveFaceAlarmSetting writes them
 * back into motionPolicy's events, outputs and prop before sending it with setAlarmPolicy. The
 * shared instance from getInstance starts empty, so loadDeviceData or setDeviceId must run before
 * any method that reads deviceId or motionPolicy.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.CalreVelBean
import com.torrelia.framwork.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.torrelia.framwork.bean.output.RecordOutputParam
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.bean.prop.MotionPropOld
import callback.ModelCallback
import app.util3.PrefsHelper
import app.util3.StringUtils
import org.json.JSONObject
import org.litepal.LitePal
import java.util.Locale

/**
 * 告警接口业务封装类
 */
class DeviceStrategyManager {
    private val TAG = DeviceStrategyManager::class.java.simpleName
    /**
     * These day labels are read from app resources once, when the instance is created, so they
     * keep the language in effect at that moment. getWeekDescription joins them.
     */
    private var everydayText = BaseApplication.getInstance().getString(R.string.motion_setting_dayly_schedule_everyday_text)
    private var mondayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
    private var tuesdayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
    private var wednesdayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
    private var thursdayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
    private var fridayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
    private var saturdayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
    private var sundayText = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)
    /**
     * Filled from motionProp.fence.fenceID by refreshSettingsFromPolicy. resetState swaps in a new
     * list, so a reference a caller kept from before loadDeviceData no longer tracks this field.
     */
    var fenceIds: MutableList<Int> = ArrayList()
    /**
     * Each sensitivity starts at LOW and is put back to LOW by resetState before a policy is
     * parsed.
     */
    var motionSensitivity = Sensitivity.LOW
    var faceSensitivity = Sensitivity.LOW
    var eBikeSensitivity = Sensitivity.LOW
    /**
     * The Enabled and Supported flags record whether a feature appears in the policy prop or in
     * the device abilities. The Status flags hold the feature's on/off value.
     * refreshSettingsFromPolicy fills both kinds and resetState clears them.
     */
    var motionEnabled = false
    var humanEnabled = false
    var faceSupported = false
    var buzzerSupported = false
    var eBikeEnabled = false
    var humanTraceEnabled = false
    var fenceSupported = false
    var humanStatus = false
    var humanTrace = false
    var eBikeStatus = false
    var faceStatus = false
    var fenceStatus = false
    var alarmLampOn = false
    var alarmLampSupported = false
    var motionTraceEnabled = false
    var motionTrace = false
    var fenceSelected = false
    /**
     * Seconds written into the RECORD output's Duration when saving. The default is 30 until an
     * existing RECORD output is parsed.
     */
    var recordDuration = 30
    /**
     * Seconds of the day. The default range 0..86399 covers 00:00 to 23:59, as timeRangeText shows
     * by dividing by 3600.
     */
    var startTime = 0
    var endTime = 86399
    /**
     * Day bitmask with bit 0 for Monday through bit 6 for Sunday, so 127 (0x7f) means every day.
     */
    var weekFlag = 127
    /**
     * When true, the range ends on the following day, and timeRangeText appends the next-day
     * label.
     */
    var spanFlag = false
    var extraInfo = ""
    /**
     * Set only by saveFaceAlarmSetting, so cancelPendingRequest can stop that request.
     */
    private var pendingTask: ITask? = null
    /**
     * Cached policy list. loadDeviceData, hasMotionAlarmPolicy and findPolicyEvent refill it from
     * the SDK, and a successful saveAlarmParam merges the saved policy into it.
     */
    private var alarmPolicies: MutableList<AlarmPolicyBean>? = null
    /**
     * The working policy that every save edits in place and sends. findPolicyEvent may replace it
     * with a different policy.
     */
    private var motionPolicy: AlarmPolicyBean? = null
    private var motionProp: MotionProp? = null
    private var alarmMotionProp: AlarmMotionProp? = null
    private var deviceInfo: DeviceBean? = null
    private var innerIoTInfo: InnerIoTInfo? = null
    private var aiInfo: AIInfoBean? = null
    private var deviceId: String? = null
    /**
     * Output switches read by parseOutputParams from the MOTION event's outputs, where "1" in
     * CtrlType means on. They are written back as "1" or "0" when saving.
     */
    var buzzerOn = false
    var innerLampOn = false
    var motionStatus = false
    /**
     * Open flags of the BIRD_DETECTION, BIRD_RECOGNITION and SQUIRREL_DETECTION events, in that
     * order.
     */
    var eventOpen1 = false
    var eventOpen2 = false
    var eventOpen3 = false
    /**
     * Read from motionPolicy.isOpenFlag after the events are parsed. loadDeviceData sets that flag
     * to true before parsing, so this is true whenever a default motion policy was found.
     */
    var policyEnabled = false

    /**
     * Loads everything for the given device at construction, so the fields are ready to read as
     * soon as this returns.
     */
    constructor(deviceId: String?) {
        loadDeviceData(deviceId)
    }

    /**
     * Leaves all fields at their defaults and deviceId null until loadDeviceData or setDeviceId is
     * called.
     */
    constructor()

    companion object {
        // The single shared object returned by getInstance.
        private var instance: DeviceStrategyManager? = null

        @JvmStatic
        fun getInstance(): DeviceStrategyManager {
            if (instance == null) {
                synchronized(DeviceStrategyManager::class.java) {
                    if (instance == null) {
                        instance = DeviceStrategyManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Any value other than HIGH or MIDDLE falls back to the low-level text.
     */
    fun getMotionSensitivityText(): String {
        return when (motionSensitivity) {
            Sensitivity.HIGH -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_high_tips)
            Sensitivity.MIDDLE -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_middle_tips)
            else -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_low_tips)
        }
    }

    /**
     * Maps a raw level by thresholds, not by exact match. A value between MIDDLE's and HIGH's int
     * values becomes MIDDLE, and anything below MIDDLE, negatives included, becomes LOW.
     * motionSensitivity is left as it is.
     */
    fun setEBikeSensitivity(state: Int) {
        if (state >= Sensitivity.HIGH.intValue()) {
            eBikeSensitivity = Sensitivity.HIGH
        } else if (state >= Sensitivity.MIDDLE.intValue()) {
            eBikeSensitivity = Sensitivity.MIDDLE
        } else {
            eBikeSensitivity = Sensitivity.LOW
        }
    }

    /**
     * Same mapping as getMotionSensitivityText, but for any given level instead of the motion
     * field.
     */
    fun getSensitivityText(sensitivity: Sensitivity): String {
        return when (sensitivity) {
            Sensitivity.HIGH -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_high_tips)
            Sensitivity.MIDDLE -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_middle_tips)
            else -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_low_tips)
        }
    }

    /**
     * Scans motionPolicy for the first MOTION event with a BUZZER output and returns that output's
     * soundName. It returns "" when the param does not parse, and it does not fall back in that
     * case. Only when no such output exists does it ask AlarmSoundManager, and at that point a
     * null or empty deviceId throws NullPointerException. The context is used only for that
     * fallback.
     */
    fun getAlarmSoundName(context: Context, deviceId: String?): String {
        var soundName = ""
        if (motionPolicy != null && motionPolicy!!.policyEventList != null) {
            // 获取运动侦测的告警策略
            val eventBeans = motionPolicy!!.policyEventList
            for (eventBean in eventBeans) {
                if (eventBean.eventId == EventTypeID.MOTION) {
                    val motionOutputBeans = eventBean.outputList
                    for (outputBean in motionOutputBeans) {
                        if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                            val buzzerObj = JsonSerializer.fromJson(outputBean.param, BuzzerOutputParam::class.java)
                            soundName = buzzerObj?.soundName ?: ""
                            return soundName
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) throw NullPointerException("deviceId is null")
        return AlarmSoundManager.getInstance(context, deviceId!!).resolveSoundName(deviceId)
    }

    /**
     * Writes the current switch and duration fields into each output's param JSON in place and
     * returns the same list. A null deviceId becomes "" for the loop-count lookup.
     */
    private fun prepareOutputList(list: List<OutputBean>): List<OutputBean> {
        for (outputBean in list) {
            val ioTType = outputBean.ioTType
            if (ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val buzzerObj = JsonSerializer.fromJson(outputBean.param, BuzzerOutputParam::class.java)
                if (buzzerObj != null) {
                    buzzerObj.setCtrlType(if (buzzerOn) "1" else "0")
                    buzzerObj.setLoopCnt(getLoopCount(BaseApplication.getInstance(), deviceId
                            ?: "").toString())
                    // 同步最新选择的提示音：内置音直接设置，其余从本地提示音列表中匹配
                    val soundName = AlarmSoundManager.getInstance(BaseApplication.getInstance(), deviceId).soundName
                    if (soundName != null && soundName != buzzerObj.soundName) {
                        // Stored sound entries for the current account are queried only when the
                        // selected sound differs from the one already in the param.
                        val calreVelBeens = LitePal.where("account = ?", PrefsHelper.getInstance(BaseApplication.getInstance()).getString("account")).find(CalreVelBean::class.java)
                        // The names "", "b1" and "c1" are copied as they are. Any other name is
                        // applied only if a stored CalreVelBean has that fileName; otherwise the
                        // param keeps its previous soundName.
                        if ("" == soundName || "b1" == soundName || "c1" == soundName) {
                            buzzerObj.setSoundName(soundName)
                        } else {
                            for (i in calreVelBeens.indices) {
                                if (soundName == calreVelBeens[i].fileName) {
                                    buzzerObj.setSoundName(calreVelBeens[i].fileName)
                                }
                            }
                        }
                    }
                    // The param is reserialized even when the sound is unchanged, so the CtrlType
                    // and LoopCnt set above are kept.
                    outputBean.param = JsonSerializer.toJson(buzzerObj)
                }
            }
            if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null && ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                alarmLampSupported = true
                // The param is replaced by a literal, so any other fields of the old param are
                // lost. For example, alarmLampOn true gives {"CtrlType":"1","Duration":"30"}. This
                // only runs when the device reports an ALARM_LAMP inner IoT bean.
                outputBean.param = "{\"CtrlType\":\"${(if (alarmLampOn) 1 else 0)}\",\"Duration\":\"30\"}"
            }
            if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                val lampObj = JsonSerializer.fromJson(outputBean.param, LampOutputParam::class.java)
                if (lampObj != null) {
                    lampObj.setCtrlType(if (innerLampOn) "1" else "0")
                    outputBean.param = JsonSerializer.toJson(lampObj)
                }
            }
            if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                val recordObj = JsonSerializer.fromJson(outputBean.param, RecordOutputParam::class.java)
                if (recordObj != null) {
                    recordObj.setDuration(recordDuration.toString())
                    outputBean.param = JsonSerializer.toJson(recordObj)
                }
            }
        }
        return list
    }

    /**
     * Delegates to the per-device AlarmSoundManager, which resolves the name from the event index.
     */
    fun getSoundNameByIndex(context: Context, deviceId: String, index: Int): String {
        return AlarmSoundManager.getInstance(context, deviceId).resolveSoundNameByEvent(deviceId, index)
    }

    /**
     * Copies ebean's schedule, outputs, open flag, fences, scenes and triggers onto every
     * motionPolicy event with the same eventId. When the device's sdkVersion is below 50856960,
     * the other events also take ebean's start, end, span and week values, so all events end up
     * with one schedule. A null ebean, or a policy with no events, changes nothing. The changes
     * stay in memory until a save sends motionPolicy.
     */
    fun updatePolicyEvent(ebean: PolicyEventBean?) {
        if (ebean != null) {
            val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
            if (motionPolicy != null && !motionPolicy!!.policyEventList.isNullOrEmpty()) {
                for (event in motionPolicy!!.policyEventList) {
                    ZJLog.d("setPolicyEventBean", "sdkVersion:$sdkVersion")
                    if (event.eventId == ebean.eventId) {
                        event.setEndTime(ebean.endTime)
                        event.setStartTime(ebean.startTime)
                        event.setOutputList(ebean.outputList)
                        event.setOpenFlag(ebean.isOpenFlag)
                        event.setSpanFlag(ebean.spanFlag)
                        event.setWeekFlag(ebean.weekFlag)
                        event.setFenceList(ebean.fenceList)
                        event.setSceneList(ebean.sceneList)
                        event.setTriggerList(ebean.triggerList)
                    } else {
                        if (sdkVersion < 50856960) {
                            event.setEndTime(ebean.endTime)
                            event.setStartTime(ebean.startTime)
                            event.setSpanFlag(ebean.spanFlag)
                            event.setWeekFlag(ebean.weekFlag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the no-argument AlarmSoundManager.getInstance, unlike the other sound lookups here,
     * which pass a context and a device id.
     */
    fun findLocalSoundName(soundName: String): String {
        return AlarmSoundManager.getInstance().localizeSoundName(soundName)
    }

    /**
     * Same thresholds as setEBikeSensitivity. It also copies the result into eBikeSensitivity, so
     * the two are equal after this call.
     */
    fun setMotionSensitivityByValue(state: Int) {
        if (state >= Sensitivity.HIGH.intValue()) {
            motionSensitivity = Sensitivity.HIGH
        } else if (state >= Sensitivity.MIDDLE.intValue()) {
            motionSensitivity = Sensitivity.MIDDLE
        } else {
            motionSensitivity = Sensitivity.LOW
        }
        eBikeSensitivity = motionSensitivity
    }

    /**
     * Works on the raw prop string of the device's inner MOTION IoT bean, given by myDeviceId
     * rather than the stored deviceId. It checks for the substrings Motion, Human, Face and EBike
     * in that order. A match anywhere in the text counts, with no JSON parsing. With no bean, or
     * an empty prop, it returns an empty list.
     */
    fun getEventInfos(myDeviceId: String): List<EventInfBean> {
        val innerInfo = ZJViewerSdk.getInstance().newIoTInstance(myDeviceId).innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.MOTION)
        val list: MutableList<EventInfBean> = ArrayList()
        if (innerInfo == null) {
            return list
        }
        val prop = innerInfo.prop
        var tempBean: EventInfBean
        if (!TextUtils.isEmpty(prop)) {
            if (prop.contains("Motion")) {
                tempBean = EventInfBean()
                tempBean.eventId = EventTypeID.MOTION
                list.add(tempBean)
            }
            if (prop.contains("Human")) {
                tempBean = EventInfBean()
                tempBean.eventId = EventTypeID.HUMAN_DETECT
                list.add(tempBean)
            }
            if (prop.contains("Face")) {
                tempBean = EventInfBean()
                tempBean.eventId = EventTypeID.FACE
                list.add(tempBean)
            }
            if (prop.contains("EBike")) {
                tempBean = EventInfBean()
                tempBean.eventId = EventTypeID.ELECTRIC_VEHICLE
                list.add(tempBean)
            }
        }
        return list
    }

    /**
     * Because && binds tighter than ||, the condition matches events whose id equals eventId, plus
     * HUMAN_DETECT events when eventId is MOTION. A MOTION update therefore also renames the
     * human-detection buzzer sound. A null or empty name is stored as "", and the change stays in
     * memory until saveAlarmParam.
     */
    fun setBuzzerSoundName(soundName: String?, eventId: Int) {
        var soundName = soundName
        if (soundName.isNullOrEmpty()) {
            soundName = ""
        }
        if (motionPolicy == null || motionPolicy!!.policyEventList == null) {
            return
        }
        val eventBeans = motionPolicy!!.policyEventList
        for (eventBean in eventBeans) {
            if (eventId == EventTypeID.MOTION && eventBean.eventId == EventTypeID.HUMAN_DETECT || eventBean.eventId == eventId) {
                val outputBeans = eventBean.outputList
                for (outputBean in outputBeans) {
                    if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                        val buzzerObj = JsonSerializer.fromJson(outputBean.param, BuzzerOutputParam::class.java)
                        if (buzzerObj != null) {
                            buzzerObj.setSoundName(soundName)
                            outputBean.param = JsonSerializer.toJson(buzzerObj)
                        }
                    }
                }
            }
        }
    }

    /**
     * A flag of 0 or 0x7f means every day. If the stored startTime and endTime also span the whole
     * day, the all-day label is returned instead. These times come from the fields, not the
     * parameter. Otherwise the names of the set bits 0 to 6 are joined, Monday first. For example,
     * 0x15 sets bits 0, 2 and 4 and gives Monday, Wednesday and Friday, separated by commas.
     */
    fun getWeekDescription(weekFlag: Int): String {
        var weekFlag = weekFlag
        if (weekFlag == 0 || weekFlag == 0x7f) {
            // 86399 - 59 = 86340, which is 23:59:00, so a range that ends at a whole 23:59 also
            // counts as all day.
            if (startTime == 0 && endTime == 86399 || startTime == 0 && endTime == 86399 - 59) {
                return BaseApplication.getInstance().getString(R.string.client_alarm_setting_time_all_day_label)
            }
            return everydayText
        }
        if (weekFlag == 0) {
            weekFlag = 0x7f
        }
        val buffer = StringBuffer()
        if (weekFlag and 0x01 > 0) {
            buffer.append(mondayText)
            buffer.append(",")
        }
        if (weekFlag and 0x02 > 0) {
            buffer.append(tuesdayText)
            buffer.append(",")
        }
        if (weekFlag and 0x04 > 0) {
            buffer.append(wednesdayText)
            buffer.append(",")
        }
        if (weekFlag and 0x08 > 0) {
            buffer.append(thursdayText)
            buffer.append(",")
        }
        if (weekFlag and 0x10 > 0) {
            buffer.append(fridayText)
            buffer.append(",")
        }
        if (weekFlag and 0x20 > 0) {
            buffer.append(saturdayText)
            buffer.append(",")
        }
        if (weekFlag and 0x40 > 0) {
            buffer.append(sundayText)
            buffer.append(",")
        }
        // Removes the trailing comma. The buffer is empty only when none of bits 0 to 6 are set,
        // for example 0x80, and then everydayText is returned.
        return if (StringUtils.isNotEmpty(buffer.toString())) {
            buffer.substring(0, buffer.length - 1)
        } else everydayText
    }

    /**
     * The fields are reset first so values from an earlier device do not survive. deviceId is
     * stored before refreshSettingsFromPolicy runs, because that method reads it for the fence and
     * PTZ checks. The first policy of MOTION type with the MOTION_ALARM id is chosen, and its open
     * flag is set to true in memory only.
     */
    fun loadDeviceData(deviceId: String?) {
        resetState()
        this.deviceId = deviceId
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (!alarmPolicies.isNullOrEmpty()) {
            for (alarmPolicyBean in alarmPolicies!!) {
                if (alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionPolicy = alarmPolicyBean
                    alarmPolicyBean.setOpenFlag(true)
                    break
                }
            }
        }
        refreshSettingsFromPolicy()
    }

    /**
     * Only changes the id used by later SDK calls; nothing is reloaded.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /**
     * Only the MOTION event supplies the output switches and the schedule. An endTime of 0 becomes
     * 86399. A weekFlag of 0 or above 127 becomes 127, so 200 becomes 127. Three other event ids
     * only feed the eventOpen flags, and all remaining events are ignored.
     */
    fun refreshSettingsFromPolicy() {
        if (motionPolicy != null) {
            val eventBeans = motionPolicy!!.policyEventList
            if (eventBeans != null) {
                for (eventBean in eventBeans) {
                    if (eventBean.eventId == EventTypeID.MOTION) {
                        parseOutputParams(eventBean)
                        startTime = eventBean.startTime
                        endTime = eventBean.endTime
                        if (endTime == 0) endTime = 86399
                        weekFlag = eventBean.weekFlag
                        if (weekFlag > 127 || weekFlag == 0) weekFlag = 127
                        spanFlag = eventBean.spanFlag
                    } else {
                        when (eventBean.eventId) {
                            EventTypeID.BIRD_DETECTION -> eventOpen1 = eventBean.isOpenFlag
                            EventTypeID.BIRD_RECOGNITION -> eventOpen2 = eventBean.isOpenFlag
                            EventTypeID.SQUIRREL_DETECTION -> eventOpen3 = eventBean.isOpenFlag
                            else -> {}
                        }
                    }
                }
            }
            // Read after the event loop, so it reflects the open flag of the policy the events
            // came from.
            policyEnabled = motionPolicy != null && motionPolicy!!.isOpenFlag
            ZJLog.d("inifAlarmSetting", "prop = " + motionPolicy!!.prop)
            // A policy without a prop is replaced by a newly created default motion policy. That
            // object is not in alarmPolicies, and the schedule and switches above still come from
            // the replaced policy.
            if (motionPolicy!!.prop == null) {
                if (deviceInfo != null && deviceInfo!!.deviceId != null) {
                    motionPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceInfo!!.deviceId).alarmPolicyBean
                }
            }
            if (motionPolicy != null) {
                // Three parse attempts run in order. First the prop as it is, then with "{"
                // prepended for a prop missing its opening brace, then as MotionPropOld converted
                // into MotionProp. The code below uses motionProp!!, so it relies on one of these
                // producing an object.
                motionProp = JsonSerializer.fromJson(motionPolicy!!.prop, MotionProp::class.java)
                // 解析运动侦测的配置属性
                if (motionProp == null) {
                    motionProp = JsonSerializer.fromJson("{" + motionPolicy!!.prop, MotionProp::class.java)
                }
                if (motionProp == null) {
                    motionProp = MotionProp(JsonSerializer.fromJson(motionPolicy!!.prop, MotionPropOld::class.java))
                }
                // Parsed from the same prop string. It supplies the face sensitivity and the trace
                // switches read further down.
                alarmMotionProp = JsonSerializer.fromJson(motionPolicy!!.prop, AlarmMotionProp::class.java)
                if (motionProp!!.motion != null) {
                    motionEnabled = true
                    motionStatus = motionProp!!.motion.status
                    motionSensitivity = motionProp!!.motion.sensitive
                    motionTrace = motionProp!!.motion.trace
                }
                if (motionProp!!.human != null) {
                    humanEnabled = true
                    humanStatus = motionProp!!.human.status
                    humanTrace = motionProp!!.human.trace
                }
                // faceSupported comes from the AI face ability, not from the prop. The face
                // sensitivity is a nested JSON string in alarmMotionProp.face, parsed as
                // FaceTraceBean, and it is left at LOW if that parse fails.
                if (motionProp!!.face != null) {
                    faceSupported = aiInfo?.isSupportAIFace ?: false
                    faceStatus = motionProp!!.face.status
                    if (alarmMotionProp?.face != null) {
                        JsonSerializer.fromJson(alarmMotionProp!!.face, FaceTraceBean::class.java)?.let { faceSensitivity = Sensitivity.valueOfInt(it.sensitive) }
                    }
                }
                if (motionProp!!.eBike != null) {
                    eBikeEnabled = true
                    eBikeStatus = motionProp!!.eBike.status
                    eBikeSensitivity = motionProp!!.eBike.sensitive
                }
                // Fence support comes from the device ability even when the prop has no fence
                // section. Only a status of "1" counts as on, and a null status is treated as "0".
                // fenceIds is replaced only when the prop lists at least one fence.
                fenceSupported = DeviceAbilityTools.isSupportFence(deviceId)
                if (motionProp!!.fence != null) {
                    fenceStatus = (if (motionProp!!.fence.status == null) "0" else motionProp!!.fence.status) == "1"
                    if (motionProp!!.fence.fenceID != null && motionProp!!.fence.fenceID.size > 0) {
                        fenceSelected = motionProp!!.fence.fenceID != null && motionProp!!.fence.fenceID.size > 0
                        fenceIds.clear()
                        fenceIds.addAll(motionProp!!.fence.fenceID)
                    }
                }
            }
            // When the device's inner MOTION bean has a prop, it decides humanEnabled and
            // overrides the policy result above. For example, if the policy prop has a human
            // section but the inner prop does not, the flag ends up false.
            val bean = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.MOTION)
            if (bean != null && bean.prop != null) {
                val prop = JsonSerializer.fromJson(bean.prop, MotionProp::class.java)
                humanEnabled = prop?.human != null
            }
            buzzerSupported = innerIoTInfo?.isSupportBuzzer ?: false

            // Motion trace needs both the prop switch and PTZ support. Human trace is set only
            // when the prop enables it; otherwise it keeps the false value from resetState.
            val supportPtz = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz
            motionTraceEnabled = alarmMotionProp != null && alarmMotionProp!!.isMotionTrace && supportPtz
            if (alarmMotionProp != null && alarmMotionProp!!.isHumanTrace) {
                humanTraceEnabled = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz
            }
        }
    }

    /**
     * 重置所有状态
     */
    private fun resetState() {
        // Only the UI-facing fields are cleared here. deviceId, motionPolicy, the parsed props and
        // the SDK info objects keep their values until loadDeviceData assigns them again.
        buzzerOn = false
        innerLampOn = false
        motionStatus = false
        eventOpen1 = false
        eventOpen2 = false
        eventOpen3 = false
        policyEnabled = false
        if (fenceIds.size > 0) {
            fenceIds.clear()
        }
        // After the clear, a new list is assigned, so a list obtained earlier through fenceIds is
        // left empty and detached.
        fenceIds = ArrayList()
        motionSensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
        eBikeSensitivity = Sensitivity.LOW
        motionEnabled = false
        humanEnabled = false
        faceSupported = false
        buzzerSupported = false
        eBikeEnabled = false
        humanTraceEnabled = false
        fenceSupported = false
        humanStatus = false
        humanTrace = false
        eBikeStatus = false
        faceStatus = false
        fenceStatus = false
        alarmLampOn = false
        alarmLampSupported = false
        motionTraceEnabled = false
        motionTrace = false
        fenceSelected = false
        recordDuration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 127
        spanFlag = false
        extraInfo = ""
    }

    /**
     * Copies the schedule fields onto the event. The output list is set back to the event's own
     * list, so outputs are untouched.
     */
    private fun applyTimeToEvent(eventBean: PolicyEventBean) {
        eventBean.setEndTime(endTime)
        eventBean.setStartTime(startTime)
        eventBean.setOutputList(eventBean.outputList)
        eventBean.setSpanFlag(spanFlag)
        eventBean.setWeekFlag(weekFlag)
    }

    /**
     * 是否存在运动侦测事件
     **/
    fun hasMotionAlarmPolicy(): Boolean {
        // Refreshes the cached alarmPolicies from the SDK on every call but leaves motionPolicy
        // unchanged. It matches the same type and id pair that loadDeviceData uses.
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (!alarmPolicies.isNullOrEmpty()) {
            for (alarmPolicyBean in alarmPolicies!!) {
                if (alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {

                    return true
                }
            }
        }
        return false
    }

    val timeRangeText: String
        get() {
            // Splits the seconds into hours and minutes. For example, startTime 30600 gives 08:30,
            // and endTime 86400 is clamped to 86399, which gives 23:59. When spanFlag is set, the
            // next-day label has its colons removed and is appended in full-width parentheses, for
            // example 22:00-06:00 followed by that label.
            val startHour = startTime / 3600
            // Total minutes minus whole hours times 60, which equals the minutes within the hour.
            val startMin = startTime / 60 - startHour * 60
            val endHour = (if (86400 == endTime) endTime - 1 else endTime) / 3600
            val endMin = ((if (86400 == endTime) endTime - 1 else endTime) / 60) % 60
            var timeRange = String.format(Locale.US, "%02d:%02d", startHour, startMin) + "-" + String.format(Locale.US, "%02d:%02d", endHour, endMin)
            if (spanFlag) {
                var nextDay = BaseApplication.getInstance().getString(R.string.client_next_day_tips)
                nextDay = nextDay.replace(":", "")
                timeRange += "（$nextDay）"
            }
            return timeRange
        }

    /**
     * 补全设备支持但缺失的默认联动输出
     */
    private fun completeDefaultOutputs(deviceId: String, defaultDayOutputList: MutableList<OutputBean>) {
        // Appends a default output, taken from a freshly created motion policy, for each output
        // type the device supports but the list lacks. The order is buzzer, record, snap, event,
        // cloud snap, cloud record, inner lamp and alarm lamp. The list is changed in place. The
        // alarm lamp depends on the alarmLampSupported field, which must already have been set by
        // parseOutputParams or an earlier save.
        val innerInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val map: MutableMap<Int, OutputBean?> = HashMap()
        // Types are collected before anything is added, and each check adds a different type, so
        // one call adds each type at most once.
        for (bean in defaultDayOutputList) map[bean.ioTType] = bean
        val motionPolicy = ZJViewerSdk.getInstance()
                .policyFactoryInstance.createMotionAlarmPolicy(deviceId)
        if (!map.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerInfo.isSupportBuzzer) {
            ZJLog.i(TAG, "completeOutput add buzzer")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerInfo.isSupportRecord) {
            ZJLog.i(TAG, "completeOutput add record")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerInfo.isSupportSnapJpg) {
            ZJLog.i(TAG, "completeOutput add snap")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerInfo.isSupportEvent) {
            ZJLog.i(TAG, "completeOutput add event")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerInfo.isSupportCloudSnap) {
            ZJLog.i(TAG, "completeOutput add cloud_snap")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerInfo.isSupportCloudRecord) {
            ZJLog.i(TAG, "completeOutput add cloud_record")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && DeviceAbilityTools.isSupportWhiteLamp(deviceId)) {
            ZJLog.i(TAG, "completeOutput add cloud_record")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP)
            defaultDayOutputList.add(defaultOutput)
        }
        if (!map.containsKey(AIIoTTypeEnum.ALARM_LAMP.intValue()) && alarmLampSupported) {
            ZJLog.i(TAG, "completeOutput add cloud_record")
            val defaultOutput = motionPolicy.getDefaultOutput(AIIoTTypeEnum.ALARM_LAMP)
            defaultDayOutputList.add(defaultOutput)
        }
    }

    /**
     * Reads the output switches from the MOTION event. Buzzer and inner lamp are on only when
     * CtrlType is "1", and the record duration is copied directly. An event with no outputs leaves
     * every field, including alarmLampSupported, at its reset value.
     */
    private fun parseOutputParams(eventBean: PolicyEventBean) {
        val outputBeans = eventBean.outputList
        if (outputBeans != null && outputBeans.size > 0) {
            for (outputBean in outputBeans) {
                val iotType = outputBean.ioTType
                if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                    val buzzerObj = JsonSerializer.fromJson(outputBean.param, BuzzerOutputParam::class.java)
                    if (buzzerObj != null) {
                        buzzerOn = "1" == buzzerObj.ctrlType
                    }
                }
                if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                    val lampObj = JsonSerializer.fromJson(outputBean.param, LampOutputParam::class.java)
                    if (lampObj != null) {
                        innerLampOn = "1" == lampObj.ctrlType
                    }
                }
                if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                    val recordObj = JsonSerializer.fromJson(outputBean.param, RecordOutputParam::class.java)
                    if (recordObj != null) {
                        recordDuration = recordObj.duration
                    }
                }
                if (iotType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                    try {
                        // An invalid param or a missing CtrlType is logged and leaves alarmLampOn
                        // unchanged. Duration is read only after alarmLampOn is assigned, so a
                        // missing Duration is logged but the switch is kept.
                        val paramJson = JSONObject(outputBean.param)
                        alarmLampOn = "1" == paramJson.getString("CtrlType")
                        paramJson.getString("Duration")
                    } catch (e: Exception) {
                        ZJLog.d(TAG, "AIIoTTypeEnum.ALARM_LAMP exception e = " + e.message)
                    }
                }
            }
            // Set from the device's inner IoT info after the loop, whether or not an ALARM_LAMP
            // output was present.
            alarmLampSupported = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null
        }
    }

    /**
     * Cancels only the request last started by saveFaceAlarmSetting, and does nothing if none was
     * started. The task stays referenced after cancelling.
     */
    fun cancelPendingRequest() {
        if (pendingTask != null) {
            pendingTask!!.cancelRequest()
        }
    }

    /**
     * Builds and sends the motion policy from the fields in four steps. It opens the policy and
     * applies each event's flags, schedule and buzzer switch. It rewrites the prop from the motion
     * and human fields. It makes sure MOTION and HUMAN_DETECT events have complete outputs with
     * the lamp and record params stamped. Then it sends the policy, and on success merges it into
     * the cached alarmPolicies before calling back.
     */
    fun saveAlarmParam(deviceId: String, callback: ModelCallback<*>) {
        if (motionPolicy == null) {
            motionPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        // The policy is marked open on every save, whatever policyEnabled holds.
        motionPolicy!!.setOpenFlag(true)
        // 检测当前设备的固件版本号
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        if (motionPolicy != null) {
            val eventBeans = motionPolicy!!.policyEventList
            if (eventBeans != null) {
                for (eventBean in eventBeans) {
                    // Only MOTION and HUMAN_DETECT events take open flags from motionStatus and
                    // humanStatus, along with the schedule and buzzer CtrlType. Other events keep
                    // their own values.
                    if (EventTypeID.MOTION == eventBean.eventId) {
                        eventBean.setOpenFlag(motionStatus)
                        applyTimeToEvent(eventBean)
                        applyBuzzerControl(eventBean)
                    } else if (EventTypeID.HUMAN_DETECT == eventBean.eventId) {
                        eventBean.setOpenFlag(humanStatus)
                        applyTimeToEvent(eventBean)
                        applyBuzzerControl(eventBean)
                    }
                    ZJLog.d("saveAlarmParam", "sdkVersion:$sdkVersion")
                    // Below this sdkVersion, every event, including ones not handled above,
                    // receives the shared schedule.
                    if (sdkVersion < 50856960) {
                        eventBean.setEndTime(endTime)
                        eventBean.setStartTime(startTime)
                        eventBean.setSpanFlag(spanFlag)
                        eventBean.setWeekFlag(weekFlag)
                    }
                }
            }
        }
        // Same retry with a leading "{" as in refreshSettingsFromPolicy. If both parses fail, the
        // setters below are skipped and the prop is set to null.
        var motionAlarmProp = JsonSerializer.fromJson(motionPolicy?.prop, AlarmMotionProp::class.java)
        if (motionAlarmProp == null) {
            motionAlarmProp = JsonSerializer.fromJson("{" + motionPolicy?.prop, AlarmMotionProp::class.java)
        }
        motionAlarmProp?.setMotionStatus(motionStatus)
        if (motionTraceEnabled && motionAlarmProp != null) {
            // Motion trace is forced off while fences are selected, and otherwise follows
            // motionTrace.
            motionAlarmProp.setMotionTrace(if (fenceSelected) false else motionTrace)
        }
        motionAlarmProp?.setMotionSensitive(motionSensitivity.intValue())
        // The human interval and sensitivity both take motionSensitivity's value, so they always
        // match the motion level after a save.
        if (humanEnabled) {
            motionAlarmProp?.setHumanStatus(humanStatus)
            motionAlarmProp?.setHumanInterval(motionSensitivity.intValue())
            val isOldSdkVersion = DeviceManager.getInstance().isOldSdkVersion(deviceId)
            // On devices DeviceManager reports as old, turning human detection off also turns
            // human trace off in the fields.
            if (!humanStatus && isOldSdkVersion) {
                humanTrace = false
            }
            motionAlarmProp?.setHumanSensitive(motionSensitivity.intValue())
            motionAlarmProp?.setmHumanTrace(humanTrace)
        }
        motionPolicy!!.setProp(motionAlarmProp?.prop)
        var eventBeans = motionPolicy!!.policyEventList
        // Events taken from the default policy here skip the open-flag and schedule step above,
        // which ran over the empty list. They receive only the output handling below.
        if (eventBeans == null || eventBeans.size == 0) {
            ZJLog.i(TAG, "policyEventList is null, so add default events")
            eventBeans = ZJViewerSdk.getInstance().policyFactoryInstance
                    .createMotionAlarmPolicy(deviceId).alarmPolicyBean
                    .policyEventList
        }
        if (eventBeans != null && eventBeans.size > 0) {
            for (eventBean in eventBeans) {
                if (EventTypeID.MOTION == eventBean.eventId || EventTypeID.HUMAN_DETECT == eventBean.eventId) {
                    val outputBeans = eventBean.outputList
                    // An event with no outputs gets the default output list and skips the
                    // completion and param stamping below.
                    if (outputBeans == null || outputBeans.size == 0) {
                        // 告警联动
                        eventBean.setOutputList(ZJViewerSdk.getInstance().policyFactoryInstance
                                .createMotionAlarmPolicy(deviceId).defaultOutputList)
                        continue
                    }
                    // Supported outputs that are missing are added first, so the new defaults also
                    // get the lamp and record params stamped below. The buzzer is not stamped here
                    // because applyBuzzerControl already set it above.
                    completeDefaultOutputs(deviceId, outputBeans)
                    for (outputBean in outputBeans) {
                        val iotType = outputBean.ioTType
                        if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null && iotType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                            alarmLampSupported = true
                            outputBean.param = "{\"CtrlType\":\"${(if (alarmLampOn) 1 else 0)}\",\"Duration\":\"30\"}"
                        }
                        if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                            val lampObj = JsonSerializer.fromJson(outputBean.param, LampOutputParam::class.java)
                            if (lampObj != null) {
                                lampObj.setCtrlType(if (innerLampOn) "1" else "0")
                                outputBean.param = JsonSerializer.toJson(lampObj)
                            }
                        }
                        if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                            val recordObj = JsonSerializer.fromJson(outputBean.param, RecordOutputParam::class.java)
                            if (recordObj != null) {
                                recordObj.setDuration(recordDuration.toString())
                                outputBean.param = JsonSerializer.toJson(recordObj)
                            }
                        }
                    }
                }
            }
        }
        // Assigned again because eventBeans may be the default list created above rather than the
        // policy's own list.
        motionPolicy!!.setPolicyEventList(eventBeans)
        // On success, the cached policy with the same policyId copies the saved one; if none has
        // that id, the saved policy is appended. Then the callback receives null. An error passes
        // only its code through.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(motionPolicy, object : IResultCallback {
            override fun onSuccess() {
                ZJLog.d("set Alarm Policy success", ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.toString())
                if (alarmPolicies == null) {
                    alarmPolicies = ArrayList()
                    alarmPolicies?.add(motionPolicy!!)
                } else {
                    var isExist = false
                    for (alarmPolicyBean in alarmPolicies!!) {
                        if (motionPolicy != null && alarmPolicyBean.policyId == motionPolicy!!.policyId) {
                            alarmPolicyBean.copy(motionPolicy)
                            isExist = true
                        }
                    }
                    if (!isExist && motionPolicy != null) {
                        alarmPolicies?.add(motionPolicy!!)
                    }
                }
                callback.onSuccess(null)
            }

            override fun onError(errorCode: Int) {
                ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
                callback.onError(errorCode)
            }
        })
    }

    /**
     * Returns without calling back when deviceId is null or empty. The face sensitivity is written
     * into the prop only when motionProp has a motion section; otherwise motionPolicy is sent as
     * it stands. The returned task is kept so cancelPendingRequest can stop it.
     */
    fun saveFaceAlarmSetting(deviceId: String?, callback: ModelCallback<*>) {
        if (TextUtils.isEmpty(deviceId)) return
        var alarmMotionProp = JsonSerializer.fromJson(motionPolicy?.prop, AlarmMotionProp::class.java)
        if (alarmMotionProp == null) {
            alarmMotionProp = JsonSerializer.fromJson("{" + motionPolicy?.prop, AlarmMotionProp::class.java)
        }
        if (motionProp?.motion != null) {
            alarmMotionProp?.setFaceSensitive(faceSensitivity.intValue())
            if (motionPolicy != null && alarmMotionProp != null) {
                motionPolicy!!.setProp(alarmMotionProp.prop)
            }
        }
        pendingTask = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(motionPolicy, object : IResultCallback {
            override fun onSuccess() {
                callback.onSuccess(null)
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })
    }

    /**
     * True when either motion or human detection is switched on in the fields.
     */
    fun isMotionOrHumanActive(): Boolean {
        return motionStatus || humanStatus
    }

    /**
     * A cached loop count of 0 becomes 1, so a buzzer output never receives a zero count. Any
     * other cached value, negative ones included, is returned as is. The cache is queried a second
     * time for that case.
     */
    fun getLoopCount(context: Context, deviceId: String): Int {
        return if (AlarmSoundManager.getInstance(context, deviceId).getCachedLoopCount(deviceId, null) == 0) {
            1
        } else {
            AlarmSoundManager.getInstance(context, deviceId).getCachedLoopCount(deviceId, null)
        }
    }

    /**
     * Rewrites only CtrlType on each BUZZER output from buzzerOn. The sound name and loop count
     * stay as stored in the param.
     */
    private fun applyBuzzerControl(eventBean: PolicyEventBean) {
        for (outputBean in eventBean.outputList) {
            val iotType = outputBean.ioTType
            if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                val param = JsonSerializer.fromJson(outputBean.param, BuzzerOutputParam::class.java)
                param.ctrlType = if (buzzerOn) "1" else "0"
                outputBean.param = JsonSerializer.toJson(param)
            }
        }
    }

    /**
     * Refreshes alarmPolicies and selects the working policy. SIGNLANGUAGE_OK selects the first
     * SIGNLANGUAGE policy; any other id selects the default motion policy and marks it open. The
     * first event with the given id is returned as the object held inside motionPolicy, so edits
     * to it go out with the next save. If the device supports a buzzer and the event has none, a
     * default buzzer output is added first.
     */
    fun findPolicyEvent(eventId: Int): PolicyEventBean? {
        alarmPolicies = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (alarmPolicies != null && !alarmPolicies.isNullOrEmpty()) {
            for (alarmPolicyBean in alarmPolicies!!) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (alarmPolicyBean.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        motionPolicy = alarmPolicyBean
                        break
                    }
                } else if (alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionPolicy = alarmPolicyBean
                    alarmPolicyBean.setOpenFlag(true)
                    break
                }
            }
        }
        if (motionPolicy != null && !motionPolicy!!.policyEventList.isNullOrEmpty()) {
            for (eventBean in motionPolicy!!.policyEventList) {
                if (eventId == eventBean.eventId) {
                    val outputBean = eventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER)
                    if (null != innerIoTInfo && innerIoTInfo!!.isSupportBuzzer && null == outputBean) {
                        val motionAlarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId)
                        eventBean.outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER))
                    }
                    return eventBean
                }
            }
        }
        return null
    }
}
