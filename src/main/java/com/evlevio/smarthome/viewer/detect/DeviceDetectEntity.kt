/*
 * Holds the editable motion-alarm settings of one camera as a process-wide singleton and converts
 * them between the device's alarm policy and flat fields a settings screen can bind to.
 * getInstance or getForceInstance loads the device, inner IoT, AI and policy data from
 * ZJViewerSdk, resets the fields and then parses the motion policy's events, outputs and prop JSON
 * into switches, sensitivities, timer, sound and push values. Callers change the fields and call a
 * save method, which writes them back into the policy in a fixed order (event switches and timers,
 * prop switches, outputs) before sending it with setAlarmPolicy. Some save paths then also push
 * notification settings to the inner EVENT IoT. Instance methods read the companion deviceId, so
 * it must be set before an instance is loaded.
 */
package com.evlevio.smarthome.viewer.detect

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.EventProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.bean.prop.MotionPropOld
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.util.JsonSerializer
import app.model.defaults.SdkLogger
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from the companion's getInstance and
 * getForceInstance. Both set deviceId first, so field initializers such as isSuppportFence query
 * the right device.
 */
class DeviceDetectEntity private constructor() {
    /**
     * AI capabilities of the device. initSwitch reads isSupportAIFace from it, so it must be
     * loaded before initDetectInfo runs.
     */
    private var aiInfo: AIInfoBean? = null
    var isHumanOpen = false
    var isDetectFaceOpen = false
    /**
     * The policy prop parsed in the MotionProp shape. initSwitch tries the plain JSON first, then
     * the same text with a leading brace added, then the old MotionPropOld layout.
     */
    private var motionProp: MotionProp? = null
    /**
     * The same prop parsed as AlarmMotionProp. initSwitch reads the trace abilities and the raw
     * face JSON from it, separately from motionProp.
     */
    private var motionPropStr: AlarmMotionProp? = null
    var isOpenDetectFence = false
    var isSettingFence = false
    var isSupportMotionTrace = false
    var isSupportHumanTrace = false
    var isMotionTraceOpen = false
    var isHumanTraceOpen = false
    var isMotionOpen = false
    /**
     * Becomes true only when the prop contains a motion section, and is reset to false by
     * initDefaultValue on every load.
     */
    var isSupportMotion = false
        private set
    var isSupportHuman = false
        private set
    var isSupportFace = false
        private set
    var isSupportBuzzer = false
        private set
    var isSupportAlarmLamp = false
    /**
     * Shared by motion and human detection: setDetectEventSwitch writes this one value as the
     * motion sensitivity and as both the human sensitivity and the human interval.
     */
    var sensitivity = Sensitivity.LOW
    var faceSensitivity = Sensitivity.LOW
    /**
     * All alarm policies of the device. Lookups pick the sign-language policy or the motion policy
     * from it by IoT type and policy id.
     */
    internal var alarmPolicyList: MutableList<AlarmPolicyBean?> = ArrayList()
    /**
     * The motion alarm policy edited by this entity. It is null until loaded, and the no-argument
     * save methods create a factory default while it is still null.
     */
    internal var alarmPolicyBean: AlarmPolicyBean? = null

    /**
     * 开启报警开关
     */
    var mainOpenFlag = false

    /**
     * 警灯开关
     */
    var isAlarmLampOpenFlag = false

    /**
     * 鸟类探测开关
     */
    var isBirdDetection = false

    /**
     * 鸟类识别开关
     */
    var isBirdRecognition = false

    /**
     * 松鼠探测开关
     */
    var isSquirrelDetection = false

    /**
     * 设备内部IoT信息
     */
    private var innerIoTInfo: InnerIoTInfo? = null

    /**
     * 蜂鸣器
     */
    var isBuzzerOpenFlag = false

    /**
     * 白光灯报警开关
     */
    var isWhiteLampAlarmOpenFlag = false
    /**
     * Copied into every RECORD output's duration on save, and read back from the MOTION event's
     * RECORD output on load.
     */
    var recordDuration = 30

    /**
     * 报警Event开始时间
     */
    var startTime = 0

    /**
     * 报警Event结束时间
     */
    var endTime = 86399

    /**
     * 是否生效日期
     */
    var weekFlag = 127

    /**
     * 接受通知开关
     */
    var pushFlag = false

    /**
     * 推送类型
     */
    var pushType = PushTypeEnum.PUSH_TXT.intValue()

    /**
     * 接收通知间隔 默认 5分钟
     */
    var pushInternal = 5

    /**
     * 防区ID列表
     */
    var fenceIDs: MutableList<Int> = arrayListOf()

    /**
     * 是否支持设置防区
     */
    var isSuppportFence = isSupportFence()

    /**
     * 是否跨天
     */
    var isCrossDay = false

    var time = ""
    /**
     * Null or empty means the name has not been loaded; getSoundName then reloads it from the
     * policy.
     */
    private var soundName: String? = null
    /**
     * A value of 0 means the count has not been loaded; getSoundLoopCount reloads from the policy
     * while it is 0.
     */
    private var soundLoopCnt = 0

    //设备信息
    private var deviceInfo: DeviceBean? = null

    /**
     * 从Event读取报警时间
     *
     * @param policyEventBean
     */
    private fun initAlarmTime(policyEventBean: PolicyEventBean) {
        // Called only for MOTION events, so the shared timer fields reflect the last MOTION event
        // in the list. Start and end are seconds of the day.
        startTime = policyEventBean.startTime

        endTime = policyEventBean.endTime
        // A stored end of 0 is read as the whole day, ending at 86399, which is 23:59:59.
        if (endTime == 0) {
            endTime = 86399
        }
        weekFlag = policyEventBean.weekFlag
        // Values with no day bits, or above the seven day bits (above 127), are normalized to
        // every day; for example, 0 becomes 127.
        if (weekFlag > 127 || weekFlag == 0) {
            weekFlag = 127
        }
        isCrossDay = policyEventBean.spanFlag
    }

    /**
     * 初始化默认值
     */
    internal fun initDefaultValue() {
        // Resets the editable state before a reload so values from a previously loaded device do
        // not carry over. pushType, pushInternal and pushFlag are not reset here and are left to
        // loadDeviceConfig.
        mainOpenFlag = false
        soundLoopCnt = 0
        soundName = null
        isBuzzerOpenFlag = false
        isWhiteLampAlarmOpenFlag = false
        recordDuration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 127
        isCrossDay = false
        time = ""
        isAlarmLampOpenFlag = false
        isSupportAlarmLamp = false

        isBirdDetection = false
        isBirdRecognition = false
        isSquirrelDetection = false
        isMotionOpen = false
        isMotionTraceOpen = false
        isHumanOpen = false
        isHumanTraceOpen = false
        isDetectFaceOpen = false
        isOpenDetectFence = false
        isSettingFence = false
        // fenceIDs is cleared in place rather than replaced, so any reference to this list
        // obtained earlier is emptied too.
        if (fenceIDs.size > 0) {
            fenceIDs.clear()
        }
        isSupportMotionTrace = false
        isSupportHumanTrace = false
        isSupportMotion = false
        isSupportHuman = false
        isSupportFace = false
        isSupportBuzzer = false
        sensitivity = Sensitivity.LOW
        faceSensitivity = Sensitivity.LOW
    }

    /**
     * The order matters. Defaults are reset first. innerIoTInfo and aiInfo are loaded next because
     * initDetectInfo reads them. loadDeviceConfig runs last, so push values come from the freshly
     * loaded policy.
     */
    private fun initAlarmPolicyBean(did: String?) {
        /**
         * 初始化一些变量值
         */
        initDefaultValue()
        //设备属性
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo
        innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(did).innerIoTInfo
        aiInfo = ZJViewerSdk.getInstance().newAIInstance(did).aiInfo
        alarmPolicyBean = GetDetectAlarmPolicyBean.getAlarmPolicy(did)
        // Uses the companion deviceId rather than did. Both callers assign deviceId = did before
        // calling this method, so both refer to the same device.
        alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        isSuppportFence = isSupportFence()
        initDetectInfo()
        //设备配置文件
        loadDeviceConfig(alarmPolicyBean, innerIoTInfo)
    }

    /**
     * 初始化展示数据
     */
    private fun initDetectInfo() {
        // With no motion policy, nothing is parsed and every switch keeps the defaults set by
        // initDefaultValue.
        alarmPolicyBean?.let {
            mainOpenFlag = it.isOpenFlag
            //event的一些配置信息设置
            initPolicyEventInIot()

            //开关
            initSwitch()
        }

    }

    private fun initInnerIot(iot_Bean: InnerIoTInfo?) {
        // Used when the policy gives no usable EVENT output. Push settings then come from the prop
        // of the device's inner EVENT IoT.
        if (iot_Bean != null) {
            val eventIotlist = iot_Bean.ioTList
            if (eventIotlist != null) {
                for (innerIotBean: InnerIoTBean in eventIotlist) {
                    // Each EVENT entry overwrites the push values, so the last parsable entry
                    // wins. Entries whose prop fails to parse are skipped by the continue.
                    if (innerIotBean.ioTType === AIIoTTypeEnum.EVENT) {
                        val eventProp: EventProp = JsonSerializer.deSerialize(innerIotBean.prop,
                            EventProp::class.java) ?: continue
                        ZJLog.d("getInIoTProp", "innerIoTBeanProp = ${innerIotBean.prop}")
                        pushType = eventProp.systemPushFlag.toInt()
                        // The interval is in seconds and is shown in whole minutes, at least 1.
                        // For example, 300 gives 5, 30 gives 0 and becomes 1, and 0 becomes 1.
                        pushInternal =
                            if (eventProp.interval == 0 || eventProp.interval / 60 == 0) 1 else eventProp.interval / 60
                    }
                }
            }
        }

        // Computed even when no EVENT entry was found, using whatever pushType already held.
        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }

    private fun initPolicyEventInIot() {
        val list = alarmPolicyBean?.policyEventList
        if (list != null) {
            for (policyEventBean in list) {
                // Only MOTION events feed the output flags and the timer. Bird and squirrel events
                // contribute only their open flag, and other event ids are ignored.
                when (policyEventBean.eventId) {
                    EventTypeID.MOTION //移动侦测
                    -> {
                        refrenshMotionPolicyInIotState(policyEventBean)
                        initAlarmTime(policyEventBean)
                    }
                    EventTypeID.BIRD_DETECTION //鸟类侦测
                    -> isBirdDetection = policyEventBean.isOpenFlag
                    EventTypeID.BIRD_RECOGNITION //鸟类识别
                    -> isBirdRecognition = policyEventBean.isOpenFlag
                    EventTypeID.SQUIRREL_DETECTION // 松鼠侦测
                    -> isSquirrelDetection = policyEventBean.isOpenFlag
                }
            }
        }
    }

    private fun refrenshMotionPolicyInIotState(policyEventBean: PolicyEventBean) {
        // Each recognized output type sets one field. An output whose param fails to parse leaves
        // its field at the value set by initDefaultValue.
        for (iotBean: OutputBean in policyEventBean.outputList) {
            val iotType: Int = iotBean.ioTType
            when (iotType) {
                AIIoTTypeEnum.BUZZER.intValue() -> {
                    val outputBuzzerOutputParam: BuzzerOutputParam? =
                        JsonSerializer.deSerialize(iotBean.param,
                            BuzzerOutputParam::class.java)
                    outputBuzzerOutputParam?.let {
                        // A buzzer param's ctrlType is used directly as a boolean, while the white
                        // lamp and alarm lamp store their state as the string "1".
                        isBuzzerOpenFlag = outputBuzzerOutputParam.ctrlType
                    }
                }
                AIIoTTypeEnum.INNER_LAMP.intValue() -> {
                    val lightOutputParam: LampOutputParam? =
                        JsonSerializer
                            .deSerialize(iotBean.param,
                                LampOutputParam::class.java)
                    if (lightOutputParam != null) {
                        isWhiteLampAlarmOpenFlag = "1" == lightOutputParam.ctrlType
                    }
                }
                AIIoTTypeEnum.RECORD.intValue() -> {
                    val outputRecordOutputParam: RecordOutputParam? =
                        JsonSerializer.deSerialize(iotBean.param,
                            RecordOutputParam::class.java)

                    outputRecordOutputParam?.let {
                        recordDuration = outputRecordOutputParam.duration
                    }
                }
                // The alarm lamp param is read with a plain JSONObject. A malformed param or a
                // missing key throws and is only logged. A missing Duration throws only after the
                // flag has already been set.
                AIIoTTypeEnum.ALARM_LAMP.intValue() -> try {
                    val param = JSONObject(iotBean.param)
                    isAlarmLampOpenFlag = "1" == param.getString("CtrlType")
                    param.getString("Duration")
                } catch (exception: Exception) {
                    ZJLog.d("DeviceDetectSetting", "AIIoTTypeEnum.ALARM_LAMP exception e = ${exception.message}")
                }
            }

        }
        // Alarm lamp support comes from the device's inner IoT list, not from whether the policy
        // has an alarm lamp output.
        isSupportAlarmLamp = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null
    }

    /**
     * 初始化设备支持的声音
     */
    private fun initSoundInfo() {
        // Stays 0 unless a MOTION event has a BUZZER output. While it is 0, getDeviceCurrentSound
        // takes the name from every event instead of only MOTION and HUMAN_DETECT.
        var soundEventId: Int = 0
        alarmPolicyBean?.policyEventList?.let { policyEventList ->
            for (policyEventBean: PolicyEventBean in policyEventList) {
                if (EventTypeID.MOTION == policyEventBean.eventId) {
                    for (iotBean: OutputBean in policyEventBean.outputList) {
                        if (iotBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                            val outputBuzzerOutputParam: BuzzerOutputParam? =
                                JsonSerializer.deSerialize(iotBean.param,
                                    BuzzerOutputParam::class.java)
                            // A buzzer param that fails to parse gives a loop count of 1 and an
                            // empty name here; getDeviceCurrentSound below may overwrite both
                            // fields.
                            soundLoopCnt = outputBuzzerOutputParam?.loopCnt ?: 1
                            soundName = outputBuzzerOutputParam?.soundName ?: ""
                            soundEventId = policyEventBean.eventId
                        }
                    }
                }
            }
        }
        // An empty deviceId throws NullPointerException. For that reason, getSoundLoopCount and
        // getSoundName need a loaded instance and cannot be used after onDestory has cleared
        // deviceId.
        if (!TextUtils.isEmpty(deviceId)) {
            getDeviceCurrentSound(deviceId, soundEventId);
        } else {
            throw NullPointerException("deviceId is null")
        }
    }

    /**
     * AI箱单独的开关初始化
     */
    private fun initSwitch() {
        // Parses the policy prop into the switch and sensitivity fields. Flags for sections the
        // prop lacks stay at the false or LOW values set by initDefaultValue.
        alarmPolicyBean?.let {
            //运动侦测;
            motionProp = JsonSerializer.deSerialize(it.prop,
                MotionProp::class.java)
            if (motionProp == null) {
                // 补上开头的“{”后重新解析
                motionProp = JsonSerializer.deSerialize("{" + alarmPolicyBean?.prop,
                    MotionProp::class.java)
            }

            /**
             * 兼容老版本的motionProp解析适配，这里把老的MotionPropOld转换成新的MotionProp
             */
            if (motionProp == null) {
                // Constructing MotionProp in this last fallback means motionProp is non-null from
                // here on.
                val propOld: MotionPropOld? =
                    JsonSerializer.deSerialize(alarmPolicyBean?.prop, MotionPropOld::class.java)
                motionProp = MotionProp(propOld)
            }

            // Parsed without the brace fallback. A prop missing its opening brace therefore leaves
            // motionPropStr null, which turns off the trace-ability and face-sensitivity reading
            // below.
            motionPropStr =
                JsonSerializer.deSerialize(alarmPolicyBean?.prop, AlarmMotionProp::class.java)
            SdkLogger.infoWithTag("DetectEntity", "initSwitch motionProp:${motionProp}")
            SdkLogger.infoWithTag("DetectEntity", "initSwitch motionPropStr:${motionPropStr}")
            //运动侦测开关
            if (motionProp?.motion != null) {
                isSupportMotion = true
                isMotionOpen = if (motionProp?.motion?.status == null) {
                    false
                } else {
                    motionProp?.motion!!.status
                }

                //运动侦测灵敏度
                sensitivity = Sensitivity.valueOfInt(motionProp!!.motion.sensitive);

                //运动侦测跟踪开关
                isMotionTraceOpen = motionProp!!.motion.trace;
            }

            //人体侦测开关
            if (motionProp?.human != null) {
                // Human support depends only on the prop having a human section. Whether tracking
                // is offered is decided separately through isSupportHumanTrace below.
                isSupportHuman = true
                isHumanOpen = motionProp!!.human.status
                isHumanTraceOpen = motionProp!!.human.trace

            }

            //人脸开关
            if (motionProp?.face != null) {
                //是否支持人脸
                isSupportFace = aiInfo?.isSupportAIFace ?: false

                isDetectFaceOpen = motionProp!!.face.status;
                if (motionPropStr?.face != null) {
                    val faceTraceBean = JsonSerializer
                        .deSerialize(motionPropStr?.face,
                            FaceTraceBean::class.java)
                    if (faceTraceBean != null) {
                        // Face sensitivity comes from the raw face JSON in motionPropStr, parsed a
                        // second time as FaceTraceBean. If either step fails, it stays LOW.
                        faceSensitivity = Sensitivity.valueOfInt(faceTraceBean.sensitive)
                    }
                }
            }

            /**
             * 防区布撤防
             */
            if (motionProp?.fence != null) {
                // Fence arming is a string status compared with "1".
                isOpenDetectFence = motionProp!!.fence?.status == "1";

                val fence = motionProp!!.fence
                // fenceIDs is replaced only when the prop lists at least one fence. Otherwise
                // isSettingFence stays false and fenceIDs stays as emptied by the reset.
                if (fence != null && fence.fenceID != null && fence.fenceID.size > 0) {
                    isSettingFence = motionProp!!.fence?.fenceID?.size ?: 0 > 0;
                    fenceIDs.clear();
                    fenceIDs.addAll(motionProp!!.fence.fenceID);
                }
            }

            //设备是否支持蜂鸣器
            isSupportBuzzer = innerIoTInfo?.isSupportBuzzer ?: false;
            //设备是否云台
            val isSupportPtz = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportPtz
            //运动侦测跟踪是否支持
            isSupportMotionTrace = motionPropStr != null && motionPropStr?.isMotionTrace!! && isSupportPtz;

            //人体侦测跟踪是否支持
            if (motionPropStr != null && motionPropStr!!.isHumanTrace) {
                // Human tracking also needs both. When the prop lacks the ability, the flag keeps
                // its reset value of false.
                isSupportHumanTrace = isSupportPtz;
            }

        }
    }

    /**
     * 把探测开关写入策略的prop
     */
    private fun setDetectEventSwitch(eventBean: AlarmPolicyBean? = null) {
        // Reads the prop with the same brace fallback as initSwitch, writes the current switches
        // into it and stores the re-serialized text back on the policy. When both parses fail, the
        // assignment at the end stores null.
        val motionPropStr =
            JsonSerializer.deSerialize(eventBean?.prop, AlarmMotionProp::class.java)
                ?: JsonSerializer.deSerialize("{" + eventBean?.prop,
                    AlarmMotionProp::class.java)
        motionPropStr?.apply {
            setMotionStatus(isMotionOpen)
            if (isSupportMotionTrace) setMotionTrace(
                if (isSettingFence) false else isMotionTraceOpen)
            setMotionSensitive(sensitivity.intValue())

            if (isSupportHuman) {
                setHumanStatus(isHumanOpen)
                // The human interval is written with the shared sensitivity value, the same number
                // used for the human and motion sensitivity.
                setHumanInterval(sensitivity.intValue())
                // Devices without deviceInfo, or with an sdkVersion below 0x03060800, count as
                // unable to keep tracking once human detection is off. For them, switching human
                // detection off also clears isHumanTraceOpen, and later reads of that field see
                // the change.
                var deviceNoSupportHumanTrack = !(deviceInfo != null
                    && (deviceInfo!!.sdkVersion >= 0x03060800))
                //0306及以前的固件版本，人体开关关了后跟踪开关也要关闭
                if (!isHumanOpen && deviceNoSupportHumanTrack) isHumanTraceOpen = false
                setHumanSensitive(sensitivity.intValue())
                setmHumanTrace(isHumanTraceOpen)
            }

            // Face fields are written only when face support was detected at load. The discern
            // flag mirrors the status as 1 or 0.
            if (isSupportFace) {
                setFaceStatus(isDetectFaceOpen)
                setFaceDiscernFlag(if (isDetectFaceOpen) 1 else 0)
                setFaceSensitive(faceSensitivity.intValue())
            }
        }
        eventBean?.prop = motionPropStr?.prop
    }

    private fun setMotionPolicyInIotState(eventBean: AlarmPolicyBean? = null) {
        // Writes the alarm lamp, white lamp and record settings into the outputs of MOTION and
        // HUMAN_DETECT events. Before that, it adds any outputs the device supports but the event
        // lacks.
        var policyEventList = eventBean?.policyEventList
        // A policy with no events gets the factory default event list for this device.
        if (policyEventList.isNullOrEmpty()) {
            ZJLog.i("DeviceDetectSetting", "policyEventList is null, so add default events")
            policyEventList =
                ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
        }
        policyEventList?.takeIf { it.isNotEmpty() }?.forEach { policyEventBean ->
            if (EventTypeID.MOTION != policyEventBean.eventId
                && EventTypeID.HUMAN_DETECT != policyEventBean.eventId
            ) return@forEach

            // An event with no outputs receives the factory default outputs and is skipped. The
            // current lamp and record fields are therefore not applied to it on this save.
            if (policyEventBean.outputList.isEmpty()) {
                policyEventBean.outputList =
                    ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(
                        deviceId).defaultOutputList
                return@forEach
            }
            completeOutput(deviceId, policyEventBean.outputList)

            policyEventBean.outputList.forEach { outputBean ->
                val iotType = outputBean.ioTType
                // The alarm lamp param is rebuilt as a fixed JSON string with Duration "30". This
                // happens only when the device's inner IoT lists an alarm lamp; otherwise an
                // existing alarm lamp output is left unchanged.
                if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null && iotType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                    isSupportAlarmLamp = true
                    outputBean.param =
                        "{\"CtrlType\":\"${if (isAlarmLampOpenFlag) 1 else 0}\",\"Duration\":\"30\"}"
                }
                /**小白灯闪烁 */
                if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                    // The white lamp ctrlType is written as the string "1" or "0", matching how
                    // refrenshMotionPolicyInIotState reads it back.
                    val ioTParam = JsonSerializer.deSerialize(outputBean.param,
                        LampOutputParam::class.java)
                    if (ioTParam != null) {
                        ioTParam.ctrlType = if (isWhiteLampAlarmOpenFlag) "1" else "0"
                        outputBean.param = JsonSerializer.serialize(ioTParam)
                    }
                }
                if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                    val ioTParam = JsonSerializer.deSerialize(outputBean.param,
                        RecordOutputParam::class.java)
                    if (ioTParam != null) {
                        ioTParam.duration = recordDuration
                        outputBean.param = JsonSerializer.serialize(ioTParam)
                    }
                }
            }
        }
        // The list is written back even when it came from the factory. Every caller in this class
        // passes a non-null policy.
        eventBean!!.policyEventList = policyEventList
    }

    private fun completeOutput(did: String?, outputs: MutableList<OutputBean>) {
        // Appends a factory default output for each capability the device reports but the outputs
        // lack, and never changes or removes existing outputs. For example, an event holding only
        // a RECORD output on a device that supports a buzzer gets one BUZZER output added.
        val innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(did).innerIoTInfo
        // Presence is checked by IoT type only. The map is built before any appends and each type
        // is checked once, so no type is added twice in one call.
        val outputMap = mutableMapOf<Int, OutputBean>()
        outputs.forEach {
            outputMap[it.ioTType] = it
        }
        val motionPolicy = ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(
            did)
        if (!outputMap.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add buzzer")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
            outputs.add(output)
        }
        if (!outputMap.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add record")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD)
            outputs.add(output)
        }
        if (!outputMap.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add snap")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT)
            outputs.add(output)
        }
        if (!outputMap.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add event")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT)
            outputs.add(output)
        }
        if (!outputMap.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_snap")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP)
            outputs.add(output)
        }

        if (!outputMap.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD)
            outputs.add(output)
        }
        if (!outputMap.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && innerIoTInfo.isSupportWhiteLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP)
            outputs.add(output)
        }
        // Unlike the other checks, alarm lamp support comes from this entity's isSupportAlarmLamp.
        // That flag is set during load and in setMotionPolicyInIotState.
        if (!outputMap.containsKey(AIIoTTypeEnum.ALARM_LAMP.intValue()) && isSupportAlarmLamp) {
            ZJLog.i("DeviceDetectSetting", "completeOutput add cloud_record")
            val output = motionPolicy.getDefaultOutput(AIIoTTypeEnum.ALARM_LAMP)
            outputs.add(output)
        }
    }

    private fun setSoundInfo(
        setSoundName: String?,
        setSoundLoopCount: Int,
        setSoundEventId: Int,
        isNewAlgo: Boolean = false,
    ) {
        // Edits only the buzzer params of alarmPolicyBean in memory; nothing is sent until a save
        // method runs. With isNewAlgo, a null name becomes empty and any other name is kept.
        // Without it, both null and "a1" become empty.
        val setSoundNameNew = if (isNewAlgo) {
            if (setSoundName != null) {
                setSoundName
            } else {
                ""
            }
        } else {
            if ("a1" == setSoundName || setSoundName == null) {
                ""
            } else {
                setSoundName
            }
        }
        // A change aimed at MOTION also reaches HUMAN_DETECT events, so both keep the same sound.
        // For example, setSoundName(x, MOTION) rewrites the buzzer of both event ids.
        alarmPolicyBean?.policyEventList?.forEach { policyEventBean ->
            //人体侦测可以和移动侦测同步更改声音
            if (((setSoundEventId == EventTypeID.MOTION && policyEventBean.eventId == EventTypeID.HUMAN_DETECT)
                        || policyEventBean.eventId == setSoundEventId)
            ) {
                policyEventBean.outputList.forEach loop@{ outputBean: OutputBean ->
                    if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                        val outputBuzzerParam =
                            JsonSerializer.deSerialize(outputBean.param,
                                BuzzerOutputParam::class.java) ?: return@loop
                        // A null name means only the loop count is being set, so the stored name
                        // is left as it is. The cached soundName is updated only when writing the
                        // HUMAN_DETECT copy of a MOTION change.
                        if (setSoundName != null) {
                            outputBuzzerParam.soundName = setSoundNameNew
                            if ((setSoundEventId == EventTypeID.MOTION)
                                && (policyEventBean.eventId == EventTypeID.HUMAN_DETECT)
                            ) {
                                this.soundName = setSoundNameNew
                            }
                        }
                        // -1 marks that the loop count is not being changed; setSoundName and
                        // setSoundNameNew pass it.
                        if (setSoundLoopCount != -1) {
                            outputBuzzerParam.setLoopCnt(setSoundLoopCount.toString())
                            if ((setSoundEventId == EventTypeID.MOTION)
                                && (policyEventBean.eventId == EventTypeID.HUMAN_DETECT)
                            ) {
                                this.soundLoopCnt = setSoundLoopCount
                            }
                        }
                        outputBean.param = JsonSerializer.serialize(outputBuzzerParam)
                    }
                }
            }
        }
    }

    /**
     * Applies the single isBuzzerOpenFlag to every BUZZER output of the event. Unparsable params
     * are skipped and left unchanged.
     */
    private fun setBuzzerSwitch(policyEventBean: PolicyEventBean) {
        policyEventBean.outputList.forEach main@{ outputBean: OutputBean ->
            if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                val outputBuzzerParam =
                    JsonSerializer.deSerialize(outputBean.param, BuzzerOutputParam::class.java)
                        ?: return@main
                outputBuzzerParam.ctrlType = isBuzzerOpenFlag
                outputBean.param = JsonSerializer.serialize(outputBuzzerParam)
            }
        }
    }

    /**
     * Copies the shared timer fields into the event, overwriting whatever schedule it had.
     */
    private fun setTimer(policyEventBean: PolicyEventBean) {
        policyEventBean.endTime = endTime
        policyEventBean.startTime = startTime
        policyEventBean.outputList = policyEventBean.outputList
        policyEventBean.spanFlag = isCrossDay
        policyEventBean.weekFlag = weekFlag
    }

    /**
     * Writes isMotionOpen into MOTION events and isHumanOpen into HUMAN_DETECT events, each
     * together with the shared timer and buzzer switch.
     */
    private fun setPolicyEvntList(eventBean: AlarmPolicyBean? = null) {
        val did = deviceId
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo
        // Read fresh from the SDK for the companion deviceId, not from the cached deviceInfo
        // field.
        val apiVer = deviceInfo.sdkVersion
        //对策略列表循环进行替换
        var policyEventBean: PolicyEventBean?
        eventBean?.run {
            policyEventList?.let {
                for (i in 0 until it.size) {
                    policyEventBean = it[i]
                    if (EventTypeID.MOTION == policyEventBean?.eventId) {
                        //修改移动侦测开关和定时器
                        policyEventBean?.apply {
                            isOpenFlag = isMotionOpen
                            //修改定时器
                            setTimer(this)
                            //修改Event的输出配置的蜂鸣器开关
                            setBuzzerSwitch(this)
                        }
                    } else if (EventTypeID.HUMAN_DETECT == policyEventBean?.eventId) {
                        //修改人体侦测开关和定时器
                        policyEventBean!!.apply {
                            isOpenFlag = isHumanOpen
                            //修改定时器
                            setTimer(this)
                            //修改Event的输出配置的蜂鸣器开关
                            setBuzzerSwitch(this)
                        }
                    }

                    ZJLog.d("saveAlarmParam", "sdkVersion:$apiVer")
                    // On firmware below 0x03080400, every event receives the shared timer whatever
                    // its id, so all events of the policy run on the same schedule.
                    if (apiVer < 0x03080400) {
                        setTimer(policyEventBean!!)
                    }
                }
            }
        }

    }

    /**
     * save alarm all param
     */
    fun saveAlarmParam(outputCallBack: IResultCallback) {
        // Builds a default motion policy when none was loaded, so saving still has a policy to
        // send. The policy is always marked open before it is sent.
        if (alarmPolicyBean == null) {
            alarmPolicyBean =
                ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        // Outputs added by completeOutput inside setMotionPolicyInIotState appear only after
        // setBuzzerSwitch has run here, so a newly added buzzer keeps its default ctrlType on this
        // save.
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        // The caller's callback reports only the result of setAlarmPolicy; this overload does not
        // send the push settings.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
                override fun onSuccess() {
                    outputCallBack.onSuccess()
                }

                override fun onError(error: Int) {
                    outputCallBack.onError(error)
                }
            })

    }


    /**
     * save alarm all param
     */
    fun saveAlarmPushParam(outputCallBack: IResultCallback) {
        // Works like saveAlarmParam, but after the policy is accepted it also sends the push
        // settings through setNoticeTime.
        if (alarmPolicyBean == null) {
            alarmPolicyBean =
                ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        alarmPolicyBean!!.isOpenFlag = true
        setPolicyEvntList(alarmPolicyBean)
        setDetectEventSwitch(alarmPolicyBean)
        setMotionPolicyInIotState(alarmPolicyBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
                override fun onSuccess() {
                    // The caller is told of success before setNoticeTime runs, and any error from
                    // setNoticeTime is dropped.
                    outputCallBack.onSuccess()
                    setNoticeTime(deviceId, object : IResultCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(error: Int) {
                        }

                    })
                }

                override fun onError(error: Int) {
                    outputCallBack.onError(error)
                }
            })

    }

    /**************************  提交接受通知  *****************************/
    fun setNoticeTime(did: String?, outputCallBack: IResultCallback) {

        // An empty did returns without calling either callback method, so a caller waiting on the
        // callback gets no answer.
        if (TextUtils.isEmpty(did)) {
            return
        }

        val innerIoT = ZJViewerSdk.getInstance().newIoTInstance(did).innerIoTInfo
        // Requires the inner IoT list to be non-null; the !! throws otherwise.
        var eventIotlist = innerIoT.ioTList!!
        var innerIoTBeanSet: InnerIoTBean? = null
        eventIotlist.forEach {
            // Updates the prop of every EVENT entry but sends only the last one found. An entry
            // whose prop does not parse is still sent, with its prop unchanged.
            if (it.ioTType === AIIoTTypeEnum.EVENT) {
                val eventProp: EventProp? =
                    JsonSerializer.deSerialize(it.prop, EventProp::class.java)
                if (eventProp != null) {
                    eventProp.setPushFlag(
                        if (pushType == PushTypeEnum.CLOSE.intValue()) 0 else 7)//推送打开为7
                    // This is the reverse of the load conversion: 5 minutes becomes 300 seconds,
                    // and 1 minute becomes 0.
                    eventProp.interval =
                        if (pushInternal == 1) 0 else pushInternal * 60
                    it.prop = JsonSerializer.serialize(eventProp)
                }
                innerIoTBeanSet = it
            }
        }

        if (innerIoTBeanSet != null) {
            ZJLog.d("setInIoTProp",
                "iotType = ${innerIoTBeanSet?.ioTType}  ioTId = ${innerIoTBeanSet?.ioTId}  eventIoT = $innerIoTBeanSet")
            ZJViewerSdk.getInstance().newIoTInstance(did)
                .setInIoTProp(innerIoTBeanSet?.ioTType,
                    innerIoTBeanSet?.ioTId ?: 0L,
                    innerIoTBeanSet?.prop,
                    object : IResultCallback {
                        override fun onSuccess() {
                            outputCallBack.onSuccess()
                        }

                        override fun onError(error: Int) {
                            outputCallBack.onError(error)
                        }
                    })
        } else {
            // Reports error code 99999 when the device has no EVENT IoT entry.
            outputCallBack.onError(99999)
        }

    }

    fun onDestory() {
        // Clearing deviceId makes the next getInstance call reload, even for the same device. The
        // instance itself is kept and reused.
        deviceId = ""
        initDefaultValue()
    }

    companion object {
        /**
         * The device whose data the singleton currently holds. Instance methods read this field
         * rather than taking a device parameter.
         */
        internal var deviceId: String? = null
        private var instance: DeviceDetectEntity? = null

        @JvmStatic
        fun getInstance(did: String?): DeviceDetectEntity {
            // A new device id reloads the singleton in place, so every holder of the instance sees
            // the new device's state. The same id returns the instance as it is, keeping unsaved
            // edits.
            if (deviceId != did) {
                deviceId = did
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
                instance?.initAlarmPolicyBean(did)
            } else {
                // A first call with a null did matches the initial null deviceId and returns a new
                // instance without loading anything.
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getForceInstance(did: String?): DeviceDetectEntity {
            // Always replaces the singleton with a newly loaded instance and drops unsaved edits.
            // Holders of the old instance keep the old object.
            deviceId = did
            instance = DeviceDetectEntity()
            instance?.initAlarmPolicyBean(did)
            return instance!!
        }
    }

    /**
     * get AI box event
     */
    fun getAIBoxSupportEvent(): MutableList<EventInfBean> {
        // A fixed list of 24 event ids that does not depend on the device. Each result carries
        // only its eventId, in this order.
        val aiBoxEvent: MutableList<Int> = mutableListOf()
        aiBoxEvent.add(EventTypeID.TYPE_CHECK_MASK)
        aiBoxEvent.add(EventTypeID.TYPE_HELMET)
        aiBoxEvent.add(EventTypeID.TYPE_NO_HELMET)
        aiBoxEvent.add(EventTypeID.TYPE_SAFE_VEST)
        aiBoxEvent.add(EventTypeID.TYPE_NO_SAFE_VEST)
        aiBoxEvent.add(EventTypeID.TYPE_LEAVE_JOB)
        aiBoxEvent.add(EventTypeID.TYPE_ON_GUARD)
        aiBoxEvent.add(EventTypeID.TYPE_PLAY_PHONE)
        aiBoxEvent.add(EventTypeID.TYPE_ELECTROMOBILE)
        aiBoxEvent.add(EventTypeID.TYPE_SOMKING)
        aiBoxEvent.add(EventTypeID.TYPE_SOMKING_PHONE)
        aiBoxEvent.add(EventTypeID.TYPE_QUICK_TRAVEL)
        aiBoxEvent.add(EventTypeID.TYPE_PERSONNEL_GATHERING)
        aiBoxEvent.add(EventTypeID.TYPE_BRAWL)
        aiBoxEvent.add(EventTypeID.TYPE_PERSON_CROSS_LINE)
        aiBoxEvent.add(EventTypeID.TYPE_AREA_INVASION)
        aiBoxEvent.add(EventTypeID.TYPE_OUT_AREA)
        aiBoxEvent.add(EventTypeID.TYPE_TRASH_FULL)
        aiBoxEvent.add(EventTypeID.TYPE_FIRE_ALARM)
        aiBoxEvent.add(EventTypeID.TYPE_SMOKE_FIRE_ALARM)
        aiBoxEvent.add(EventTypeID.TYPE_CEHCK_CAR)
        aiBoxEvent.add(EventTypeID.TYPE_COMPARE_FACE_SUCC)
        aiBoxEvent.add(EventTypeID.TYPE_COMPARE_FACE_FAIL)
        aiBoxEvent.add(EventTypeID.TYPE_STRANGER_ALARM)

        val ret: MutableList<EventInfBean> = mutableListOf()
        aiBoxEvent.forEach {
            val mEventInfBean = EventInfBean()
            mEventInfBean.eventId = it
            ret.add(mEventInfBean)
        }
        return ret
    }

    /**
     * Finds supported events by plain substring search in the prop of the MOTION inner IoT entry,
     * so a key appearing anywhere in the text counts. The result lists Motion, Human, Face and
     * EBike in that order and is empty when the entry or its prop is missing.
     */
    fun getAPSupportEvent(did: String?): MutableList<EventInfBean> {

        //AP设备事件集合
        val motionBean = ZJViewerSdk.getInstance().newIoTInstance(did).innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.MOTION)
        val apEvent: MutableList<EventInfBean> = mutableListOf()
        if (motionBean == null) {
            return apEvent
        }
        val prop = motionBean.prop
        if (!TextUtils.isEmpty(prop)) {
            if (prop!!.contains("Motion")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.MOTION
                apEvent.add(eventInfBean)
            }
            if (prop.contains("Human")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.HUMAN_DETECT
                apEvent.add(eventInfBean)
            }
            if (prop.contains("Face")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.FACE
                apEvent.add(eventInfBean)
            }
            if (prop.contains("EBike")) {
                val eventInfBean = EventInfBean()
                eventInfBean.eventId = EventTypeID.ELECTRIC_VEHICLE
                apEvent.add(eventInfBean)
            }
        }
        return apEvent
    }

    /**
     * 获取策略中对应EventId的Event对象
     */
    fun getPolicyEventBean(eventId: Int): PolicyEventBean? {
        // Returns the live event object from alarmPolicyList, not a copy, so edits to it change
        // the cached policy.
        var policyEventBean: PolicyEventBean? = null
        var tempPolicy: AlarmPolicyBean? = null
        if (alarmPolicyList.isNotEmpty()) {
            for (alarmPolicy: AlarmPolicyBean? in alarmPolicyList) {
                // DEVICE_STATUS_ALARM is looked up by content: the first policy that contains the
                // event. Other ids pick a policy by type: SIGNLANGUAGE_OK takes the first
                // sign-language policy, and any other id takes the first MOTION policy with the
                // MOTION_ALARM id.
                if (eventId == EventTypeID.DEVICE_STATUS_ALARM) {
                    if (alarmPolicy != null && alarmPolicy.isContainEventId(eventId)) {
                        tempPolicy = alarmPolicy
                        break
                    }
                } else {
                    if (eventId == EventTypeID.SIGNLANGUAGE_OK && alarmPolicy != null && alarmPolicy.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        tempPolicy = alarmPolicy
                        break
                    }
                    if (eventId != EventTypeID.SIGNLANGUAGE_OK && alarmPolicy != null && alarmPolicy.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        // Selecting the motion policy also marks it open, as a side effect of this
                        // lookup.
                        alarmPolicy.isOpenFlag = true
                        tempPolicy = alarmPolicy
                        break
                    }
                }
            }
        }
        //获取eventBean
        if (tempPolicy != null) {
            val eventBeans = tempPolicy.policyEventList
            if (eventBeans != null && eventBeans.isNotEmpty()) {
                for (eventBean in eventBeans) {
                    if (eventId == eventBean.eventId) {
                        policyEventBean = eventBean

                        val temp = policyEventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER)
                        // On a device that supports a buzzer, an event without a BUZZER output
                        // gets a default one appended, which changes the cached event.
                        if (innerIoTInfo?.isSupportBuzzer == true && temp == null) {
                            val policyFactory = ZJViewerSdk.getInstance().policyFactoryInstance
                            var defaultPolicy = policyFactory.createMotionAlarmPolicy(deviceId)
                            policyEventBean.outputList.add(defaultPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER))
                        }
                        return policyEventBean
                    }
                }
            }
        }
        // Returns null when no policy matched or the matched policy has no event with this id.
        return policyEventBean
    }

    /**
     * 得到报警时间段，格式 HH:mm-HH:mm
     *
     * @return String
     */
    fun getFormattedAlarmPeriod(): String {
        // Example: startTime 3690 gives 1 hour and 61 - 60 = 1 minute, "01:01". endTime 86399
        // gives 23 hours and 1439 % 60 = 59 minutes, so the result is "01:01-23:59".
        val startHour = startTime / 3600
        val startMin = startTime / 60 - startHour * 60

        // An end of 86400 is pulled back one second, so it shows as 23:59 instead of 24:00.
        val endTimeValue = if (86400 == endTime) {
            endTime - 1
        } else {
            endTime
        }
        val endHour = endTimeValue / 3600
        val endMin = endTimeValue / 60 % 60
        val starTimeStr =
            String.format("%02d:%02d", startHour, startMin)
        val endTimeStr =
            String.format("%02d:%02d", endHour, endMin)
        return "$starTimeStr-$endTimeStr"
    }

    /**
     * 得到SoundLoopCount，默认为1
     *
     * @return int
     */
    fun getSoundLoopCount(): Int {
        // Loads from the policy only while the cached count is 0, and reports 1 if the policy
        // gives none. Loading throws when deviceId is empty.
        if (soundLoopCnt == 0) initSoundInfo()
        return if (soundLoopCnt == 0) 1 else soundLoopCnt
    }

    /**
     * 得到SoundName
     *
     * @return String
     */
    fun getSoundName(): String {
        // Reloads while the name is null or empty, so a device whose stored name is empty is
        // re-read on every call.
        if (TextUtils.isEmpty(soundName)) initSoundInfo()

        return if (soundName == null) "" else soundName!!
    }

    fun getWeekArray(): Array<Int> {
        val ret = arrayListOf<Int>()
        // A weekFlag of 127 or 0 yields all seven days, whatever the time range.
        if (weekFlag == 127 || weekFlag == 0) {
            return if (startTime == 0 && (endTime == 86399 || endTime == 86340)) {
                arrayOf(1, 2, 3, 4, 5, 6, 7)
            } else {
                arrayOf(1, 2, 3, 4, 5, 6, 7)
            }
        }
        // Bit n maps to day n+1; for example, weekFlag 0x05 gives [1, 3].
        if ((weekFlag and 0x01) > 0) {
            ret.add(1)
        }
        if (weekFlag and 0x02 > 0) {
            ret.add(2)
        }
        if (weekFlag and 0x04 > 0) {
            ret.add(3)
        }
        if (weekFlag and 0x08 > 0) {
            ret.add(4)
        }
        if (weekFlag and 0x10 > 0) {
            ret.add(5)
        }
        if (weekFlag and 0x20 > 0) {
            ret.add(6)
        }
        if (weekFlag and 0x40 > 0) {
            ret.add(7)
        }
        // Bits above 0x40 alone, such as 128, map to no day and fall back to all seven.
        return if (ret.isEmpty()) {
            arrayOf(1, 2, 3, 4, 5, 6, 7)
        } else {
            ret.toTypedArray()
        }
    }

    /**
     * 设置SoundLoopCount，不设置提示音
     *
     * @param soundLoopCount 提示音循环的次数
     * @param detectEventId  事件的Id
     */
    fun setSoundLoopCount(soundLoopCount: Int, detectEventId: Int) {
        // For detectEventId 0 the cached count is set here directly. For other ids, the cache
        // changes only through setSoundInfo, which updates it only for a MOTION change. Policy
        // edits stay in memory until a save method runs.
        if (detectEventId == 0) {
            this.soundLoopCnt = soundLoopCount
        }
        setSoundInfo(null, soundLoopCount, detectEventId)
    }

    /**
     * 设置SoundName，不设置loopcount
     *
     * @param soundName     提示音
     * @param detectEventId 事件的Id
     */
    fun setSoundName(soundName: String?, detectEventId: Int) {
        // The name is passed as given, and setSoundInfo turns null or "a1" into an empty name in
        // the policy.
        if (detectEventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, detectEventId)
    }

    /**
     * 设置SoundName，不设置loopcount，提示音名称原样写入
     * @param soundName     提示音
     * @param detectEventId 事件的Id
     */
    fun setSoundNameNew(soundName: String?, detectEventId: Int) {
        // Differs from setSoundName only in the isNewAlgo flag, so "a1" is kept as given.
        if (detectEventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, detectEventId, true)
    }

    fun setPolicyEventBean(policyEventBean: PolicyEventBean?): AlarmPolicyBean? {
        // Defaults to editing the loaded motion policy.
        return setPolicyEventBean(true, policyEventBean)
    }

    fun setPolicyEventBean(
        isMonitor: Boolean = true,
        policyEventBean: PolicyEventBean?,
    ): AlarmPolicyBean? {
        //修改配置
        var newPolicyAAlarmBean: AlarmPolicyBean? = null
        // When isMonitor is true, alarmPolicyBean is edited; when false, the policy is looked up
        // in alarmPolicyList by event id. Returns null when policyEventBean is null or no policy
        // is found.
        if (policyEventBean != null) {
            //获取原来的策略列表
            newPolicyAAlarmBean = if (isMonitor) {
                alarmPolicyBean
            } else {
                getPolicyBeanByEventId(policyEventBean.eventId)
            }

            val did = deviceId
            val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo
            val apiVer = deviceInfo.sdkVersion
            if (newPolicyAAlarmBean != null) {
                val eventBeanList = newPolicyAAlarmBean.policyEventList
                if (eventBeanList != null && eventBeanList.isNotEmpty()) {
                    for (i in eventBeanList.indices) {
                        val eventBean = eventBeanList[i]
                        ZJLog.d("setPolicyEventBean", "sdkVersion:$apiVer")
                        // The matching event takes every field of the given bean, including its
                        // output list object itself, so later edits through either reference
                        // affect both. On firmware below 0x03080400, all other events also take
                        // its timer.
                        if (eventBean.eventId == policyEventBean.eventId) {

                            eventBean.endTime = policyEventBean.endTime
                            eventBean.startTime = policyEventBean.startTime
                            eventBean.outputList = policyEventBean.outputList
                            eventBean.isOpenFlag = policyEventBean.isOpenFlag
                            eventBean.spanFlag = policyEventBean.spanFlag
                            eventBean.weekFlag = policyEventBean.weekFlag
                            eventBean.fenceList = policyEventBean.fenceList
                            eventBean.sceneList = policyEventBean.sceneList
                            eventBean.triggerList = policyEventBean.triggerList
                        } else if (apiVer < 0x03080400) {
                            //修改定时器
                            eventBean.endTime = policyEventBean.endTime
                            eventBean.startTime = policyEventBean.startTime
                            eventBean.spanFlag = policyEventBean.spanFlag
                            eventBean.weekFlag = policyEventBean.weekFlag
                        }
                    }
                }
            }
        }
        return newPolicyAAlarmBean
    }

    /**
     * Uses the same selection as getPolicyEventBean, but without the DEVICE_STATUS_ALARM case and
     * without marking the policy open. The loop breaks on the first match, so the first matching
     * policy is returned.
     */
    private fun getPolicyBeanByEventId(eventId: Int): AlarmPolicyBean? {
        var retAlarmPolicy: AlarmPolicyBean? = null
        if (alarmPolicyList.isNotEmpty()) {
            for (alarmPolicyBean in alarmPolicyList) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        retAlarmPolicy = alarmPolicyBean
                        break
                    } else retAlarmPolicy = null
                } else {
                    if (alarmPolicyBean != null && alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        retAlarmPolicy = alarmPolicyBean
                        break
                    } else retAlarmPolicy = null
                }
            }
        }
        return retAlarmPolicy
    }

    /**
     * Merges the given event into its policy in alarmPolicyList. If the merge returns null, it
     * uses a factory default motion policy instead, which does not contain the given event's
     * changes. It then runs the same writers as the other saves and, after success, sends push
     * settings and ignores their result.
     */
    fun saveAlarmParam(policyEventBean: PolicyEventBean?, outputCallBack: IResultCallback) {
        val newPolicyAAlarmBean: AlarmPolicyBean =
            setPolicyEventBean(false, policyEventBean) ?: ZJViewerSdk.getInstance()
                .policyFactoryInstance
                .createMotionAlarmPolicy(deviceId).alarmPolicyBean
        newPolicyAAlarmBean.isOpenFlag = true
        setPolicyEvntList(newPolicyAAlarmBean)
        setDetectEventSwitch(newPolicyAAlarmBean)
        setMotionPolicyInIotState(newPolicyAAlarmBean)
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .setAlarmPolicy(newPolicyAAlarmBean, object : IResultCallback {
                override fun onSuccess() {
                    outputCallBack.onSuccess()
                    setNoticeTime(deviceId, object : IResultCallback {

                        override fun onError(error: Int) {}
                        override fun onSuccess() {}
                    })
                }

                override fun onError(error: Int) {
                    outputCallBack.onError(error)
                }
            })
    }

    /**
     * 获取当前设备的提示音
     */
    private fun getDeviceCurrentSound(did: String?, eventId: Int): String {
        // Results reach callers through soundName and soundLoopCnt. The loop count ends as that of
        // the last parsed buzzer output. With eventId above 0, only MOTION and HUMAN_DETECT
        // events, plus any event with that id, set the name. With eventId 0, every buzzer sets the
        // name and the last one wins.
        if (alarmPolicyBean?.policyEventList != null
            && alarmPolicyBean?.policyEventList?.isNotEmpty() == true
        ) {
            for (eventBean2 in alarmPolicyBean?.policyEventList!!) {
                val outputList = eventBean2.outputList
                // Any event without outputs stops the scan and returns an empty string, leaving
                // the fields as set so far. An unparsable buzzer param does the same.
                if (outputList.isEmpty()) return ""
                for (outputBean in outputList) {
                    if (outputBean.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                        val outputBuzzerOutputParam: BuzzerOutputParam =
                            JsonSerializer.deSerialize(outputBean.param,
                                BuzzerOutputParam::class.java)
                                ?: return ""
                        val deviceSoundName: String? = outputBuzzerOutputParam.soundName
                        soundLoopCnt = outputBuzzerOutputParam.loopCnt
                        if (eventId > 0 && (eventBean2.eventId == EventTypeID.MOTION || eventBean2.eventId == EventTypeID.HUMAN_DETECT)) {
                            soundName = if (TextUtils.isEmpty(deviceSoundName)) "" else deviceSoundName
                            continue
                        }
                        if (!(eventId > 0 && eventBean2.eventId != eventId)) {
                            soundName = if (TextUtils.isEmpty(deviceSoundName)) "" else deviceSoundName
                        }
                    }
                }
            }
            return if (soundName == null) "" else soundName!!
        } else {
            return ""
        }
    }

    /**
     * True only with fence ability and at least one of the two low rgnAbility bits set; for
     * example, rgnAbility 2 gives true and 4 gives false.
     */
    private fun isSupportFence(): Boolean {
        val fenceBean: FenceBean? =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId)
        return fenceBean?.isFenceAbility == true
                && ((fenceBean.rgnAbility and 1) == 1 || (fenceBean.rgnAbility and 2) == 2)

    }

    /**
     * 读取策略或设备内部IoT中的推送通知配置
     */
    private fun loadDeviceConfig(aPPolicy: AlarmPolicyBean?, iotBean: InnerIoTInfo?) {
        // Without a policy, push settings come from the inner EVENT IoT.
        if (aPPolicy == null) {
            initInnerIot(iotBean)
        } else {
            val list = aPPolicy.policyEventList
            if (list != null && list.isNotEmpty()) {
                // Only the first event's outputs are consulted. An EVENT output with a nonzero
                // interval sets pushType and pushInternal; for example, interval 600 gives 10
                // minutes. A zero interval or an unparsable param falls back to the inner IoT, and
                // an empty param changes nothing.
                val outputList = list.get(0).outputList
                if (outputList != null && outputList!!.size > 0) {
                    for (outputBean in outputList!!) {
                        when (outputBean.ioTType) {
                            AIIoTTypeEnum.EVENT.intValue() -> {
                                if (!TextUtils.isEmpty(outputBean.param)) {
                                    val eventParam = JsonSerializer.deSerialize(outputBean.param,
                                        EventOutputParam::class.java)
                                    if (eventParam == null || eventParam.interval == 0) {
                                        initInnerIot(iotBean)
                                    } else {
                                        pushType = eventParam.pushFlag.intValue()
                                        pushInternal =
                                            if (eventParam.interval == 0 || eventParam.interval / 60 == 0) 1 else eventParam.interval / 60
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When no EVENT output was found, pushType keeps its earlier value, which initDefaultValue
        // does not reset, and pushFlag follows it.
        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }
}
