/*
 * Reads and writes a device's motion-alarm notice settings, keeping the last values read in shared
 * fields of one singleton. loadNoticeSettings takes them from the event output of the device's
 * default motion alarm policy, falling back to loadInnerIoTSettings, which reads the EVENT inner
 * IoT property. Both loaders set pushFlag, isSmsEnabled, intervalMinutes and timeModel, then
 * derive isNoticeEnabled. savePushSettings first brings the motion policy's EVENT and CLOUD_SNAP
 * outputs to their default params and writes the policy only if something differed. The schedule
 * and interval then go to the EVENT inner IoT through updateEventIoTSettings, either directly or
 * from AlarmPolicyCallback once the policy write succeeds.
 */
package app.notice

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.prop.EventProp
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.bean.output.EventOutputParam
import com.evlevio.smarthome.viewer.bean.output.SnapOutputParam
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel

object NoticeHelp {
    var isNoticeEnabled = false
    var isSmsEnabled = false

    /**
     * Default motion alarm policy found by the last load, or one built by the policy factory when
     * none exists; savePushSettings edits it in place and AlarmPolicyCallback reads it after the
     * write returns.
     */
    private var motionAlarmPolicy: AlarmPolicyBean? = null
    /**
     * List last returned by loadMotionPolicy; AlarmPolicyCallback appends the saved motion policy
     * to it.
     */
    private var policyList: MutableList<AlarmPolicyBean>? = null
    /**
     * Never below 1 after a load, because stored intervals under 60 read back as 1.
     */
    var intervalMinutes = 1
    var timeModel = NoticeTimeModel()

    /**
     * Starts as PUSH_TXT; isNoticeEnabled is true whenever this differs from CLOSE.
     */
    var pushFlag: Int = PushTypeEnum.PUSH_TXT.intValue()

    /**
     * Forwards straight to the SDK charge service; the result arrives only through the callback.
     */
    fun requestSmsPackage(callback: IGetSMSPackageCallback) {
        ZJViewerSdk.getInstance().chargeInstance.getSMSPackage(callback)
    }

    /**
     *  从设备查询创建的策略
     * @param deviceId 设备Id
     */
    private fun loadMotionPolicy(deviceId: String) {
        // Replaces the cached list on every call. When the motion policy is not found,
        // motionAlarmPolicy is left null.
        motionAlarmPolicy = null
        policyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .getAlarmPolicyInfo()
        if (policyList.isNullOrEmpty()) {
            return
        }
        for (policy: AlarmPolicyBean in policyList!!) {
            // Only the default motion alarm policy counts: both the MOTION IoT type and the
            // MOTION_ALARM policy id must match, and the first match wins.
            if (policy.ioTType == AIIoTTypeEnum.MOTION.intValue() && policy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                motionAlarmPolicy = policy
                return
            }
        }
    }

    /**
     * Returns this unchanged for a null or empty id, so the fields keep whatever an earlier load
     * set.
     */
    fun loadNoticeSettings(deviceId: String?): NoticeHelp {
        if (deviceId.isNullOrEmpty()) {
            return this
        }
        var isEvent = false
        motionAlarmPolicy = null
        val alarmPolicyList: MutableList<AlarmPolicyBean>? = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .getAlarmPolicyInfo()
        if (!alarmPolicyList.isNullOrEmpty()) {
            // isEvent only sees policies up to and including the motion policy, because the loop
            // breaks there.
            for (policy: AlarmPolicyBean in alarmPolicyList) {
                if (policy.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                    isEvent = true
                }
                if (policy.ioTType == AIIoTTypeEnum.MOTION.intValue() && policy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionAlarmPolicy = policy
                    break
                }
            }
        }

        // Without the motion policy, or without an EVENT-type policy before it, the settings come
        // from the inner IoT property instead.
        if (motionAlarmPolicy == null || !isEvent) {
            loadInnerIoTSettings(deviceId)
        } else {
            val policyEventBeanList: MutableList<PolicyEventBean>? =
                motionAlarmPolicy?.policyEventList
            if (!policyEventBeanList.isNullOrEmpty()) {
                // Only the first event of the policy is read.
                val policyEventBean = policyEventBeanList[0]
                val outputList: MutableList<OutputBean>? = policyEventBean.outputList
                if (!outputList.isNullOrEmpty()) {
                    for (bean: OutputBean in outputList) {
                        if (bean.ioTType == AIIoTTypeEnum.EVENT.intValue() && !TextUtils.isEmpty(bean.param)) {
                            val param: EventOutputParam =
                                JsonSerializer.fromJson(bean.param, EventOutputParam::class.java)
                            // A zero interval in the policy output hands the read over to the
                            // inner IoT property; later EVENT outputs in the list may still
                            // overwrite what that read set.
                            if (param.interval == 0) {
                                loadInnerIoTSettings(deviceId)
                                continue
                            }
                            pushFlag = param.pushFlag.intValue()
                            isSmsEnabled = param.getSMSFlag()
                            // The interval is divided by 60 with a floor of 1: 300 gives 5, while
                            // 30 gives 0 and so becomes 1.
                            intervalMinutes =
                                if (param.interval == 0 || param.interval / 60 == 0) 1 else param.interval / 60
                            // Start and end both 0 select the default NoticeTimeModel; otherwise
                            // start, end, week and span flag are copied.
                            timeModel = if (param.startTime == 0 && param.endTime == 0) {
                                NoticeTimeModel()
                            } else {
                                NoticeTimeModel(
                                    param.startTime,
                                    param.endTime,
                                    param.week,
                                    param.spanFlag
                                )
                            }
                        }
                    }
                }
            }
        }
        // Also reached when no EVENT output was found, in which case pushFlag keeps its previous
        // value.
        isNoticeEnabled = pushFlag != PushTypeEnum.CLOSE.intValue()
        return this
    }

    /**
     *  从设备查询内置IOT的设置
     *  @param deviceId 设备的Id
     */
    fun loadInnerIoTSettings(deviceId: String?): NoticeHelp {
        // A null or empty id leaves every field as it was.
        if (deviceId.isNullOrEmpty()) {
            return this
        }
        loadMotionPolicy(deviceId)
        // When the device has no default motion policy, one is built by the factory and cached, so
        // savePushSettings and later reads see it; the list from loadMotionPolicy is not changed
        // here.
        if (motionAlarmPolicy == null) {
            motionAlarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance
                .createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }

        val ioTBeanList: MutableList<InnerIoTBean> =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList!!
        // Each EVENT entry with a parsable prop overwrites the fields, so the last such entry in
        // the list decides the result.
        for (i in ioTBeanList.indices) {
            val innerIoTBean: InnerIoTBean = ioTBeanList.get(i)
            if (innerIoTBean.getIoTType() === AIIoTTypeEnum.EVENT) {
                val eventProp: EventProp? =
                    JsonSerializer.fromJson(innerIoTBean.getProp(), EventProp::class.java)
                if (eventProp != null) {
                    ZJLog.d(
                        "getInIoTProp",
                        "innerIoTBeanProp = " + innerIoTBean.getProp()
                    )
                    // Here the push flag comes from systemPushFlag, whereas loadNoticeSettings
                    // uses the policy output's pushFlag.
                    pushFlag = eventProp.systemPushFlag.toInt()
                    isSmsEnabled = eventProp.getSMSFlag()
                    // Same rule as the policy path: a stored 120 reads as 2, and a stored 0 or 59
                    // reads as 1.
                    intervalMinutes = if (eventProp.interval == 0 || eventProp.interval / 60 == 0) 1 else eventProp.interval / 60
                    timeModel = if (eventProp.startTime == 0 && eventProp.endTime == 0) {
                        NoticeTimeModel()
                    } else {
                        NoticeTimeModel(
                            eventProp.startTime,
                            eventProp.endTime,
                            eventProp.week,
                            eventProp.spanFlag
                        )
                    }
                }
            }
        }
        isNoticeEnabled = pushFlag != PushTypeEnum.CLOSE.intValue()
        return this
    }


    /**
     * Writes in two stages: the motion policy first, only when its outputs needed resetting, then
     * the EVENT inner IoT property. callback hears the result of whichever stage ends the chain.
     * interval uses the unit of intervalMinutes, since updateEventIoTSettings multiplies it by 60.
     */
    fun savePushSettings(
        deviceID: String,
        pushType: PushTypeEnum,
        smsEnabled: Boolean,
        interval: Int,
        noticeTimeModel: NoticeTimeModel,
        callback: IResultCallback,
    ) {
        loadMotionPolicy(deviceID)
        if (motionAlarmPolicy == null) {
            motionAlarmPolicy = ZJViewerSdk.getInstance().policyFactoryInstance
                .createMotionAlarmPolicy(deviceID).alarmPolicyBean
        }
        val eventBeans: MutableList<PolicyEventBean>? = motionAlarmPolicy?.policyEventList
        var changed = false
        eventBeans?.forEach {
            it.outputList.forEach { output ->
                if (output.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                    var param: EventOutputParam? =
                        JsonSerializer.fromJson(output.param, EventOutputParam::class.java)
                    val defaultParam = EventOutputParam()
                    // Any stored param that fails to parse or differs from a fresh
                    // EventOutputParam is replaced by the default and marks the policy for
                    // writing.
                    if (param == null || defaultParam != param) {
                        changed = true
                        param = defaultParam
                    }
                    // changed depends only on how the stored param compares with the default, not
                    // on pushType or smsEnabled; the new flags are written into the in-memory
                    // output either way.
                    param.setPushFlag(pushType.intValue())
                    param.setSMSFlag(smsEnabled)
                    output.param = JsonSerializer.toJson(param)
                } else if (output.ioTType == AIIoTTypeEnum.CLOUD_SNAP.intValue()) {
                    var param: SnapOutputParam? =
                        JsonSerializer.fromJson(output.param, SnapOutputParam::class.java)
                    val defaultParam = SnapOutputParam()
                    if (param == null || param != defaultParam) {
                        changed = true
                        param = defaultParam
                    }
                    output.param = JsonSerializer.toJson(param)
                }
            }
        }
        // With no difference from the defaults, the policy write is skipped and only the inner IoT
        // property is updated.
        if (changed) {
            ZJViewerSdk.getInstance().newPolicyInstance(deviceID)
                .setAlarmPolicy(
                    motionAlarmPolicy,
                    AlarmPolicyCallback(
                        callback,
                        deviceID,
                        pushType,
                        smsEnabled,
                        noticeTimeModel,
                        interval
                    )
                )
        } else {
            updateEventIoTSettings(
                deviceID,
                pushType,
                smsEnabled,
                noticeTimeModel,
                interval,
                callback
            )
        }
    }

    /**
     * Logs a failure code before passing it on; success is forwarded unchanged.
     */
    class SetInIoTCallback(private val callback: IResultCallback) :
        IResultCallback {
        override fun onSuccess() {
            callback.onSuccess()
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("NoticeHelp", " setInIoTProp = $errorCode")
            callback.onError(errorCode)
        }
    }

    /**
     * Rewrites the EVENT inner IoT property from the given schedule, SMS flag, push type and
     * interval, then sends it to the device. callback gets the SDK result, or onError(99999) when
     * the device lists no EVENT entry.
     */
    fun updateEventIoTSettings(
        deviceId: String,
        pushType: PushTypeEnum,
        smsEnabled: Boolean,
        timeModel: NoticeTimeModel,
        interval: Int,
        callback: IResultCallback,
    ) {

        var eventIoT: InnerIoTBean? = null
        val ioTBeanList: MutableList<InnerIoTBean> =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList!!
        // If several EVENT entries exist, each is edited but only the last is sent.
        for (bean: InnerIoTBean in ioTBeanList) {
            if (bean.ioTType == AIIoTTypeEnum.EVENT) {
                val prop: EventProp? =
                    JsonSerializer.fromJson(bean.prop, EventProp::class.java)
                if (prop != null) {
                    prop.startTime = timeModel.startTime
                    prop.endTime = timeModel.endTime
                    prop.week = timeModel.weekFlag
                    prop.spanFlag = timeModel.spanFlag
                    prop.setSMSFlag(smsEnabled)
                    // CLOSE is stored as 0 and every other push type as 7.
                    prop.setPushFlag(
                        if (pushType.intValue() == PushTypeEnum.CLOSE.intValue()) 0 else 7)
                    // Inverse of the read rule: 1 is stored as 0 and any other n as n * 60, so 5
                    // becomes 300 and reads back as 5.
                    prop.interval = if (interval == 1) 0 else interval * 60
                    bean.prop = JsonSerializer.toJson(prop)
                }
                // Kept even when its prop does not parse, in which case the unmodified prop is
                // sent.
                eventIoT = bean
            }
        }
        if (eventIoT != null) {
            ZJLog.d(
                "setInIoTProp",
                "iotType = " + eventIoT.ioTType + "  ioTId = " + eventIoT.ioTId + "  eventIoT = " + eventIoT
            )
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTProp(
                eventIoT.ioTType,
                eventIoT.ioTId,
                eventIoT.prop,
                SetInIoTCallback(callback)
            )
        } else {
            callback.onError(99999)
        }
    }


    /**
     * Carries the save arguments across the asynchronous policy write so that the inner IoT update
     * can follow it.
     */
    class AlarmPolicyCallback(
        private val callback: IResultCallback,
        private val deviceId: String,
        private val pushType: PushTypeEnum,
        private val smsEnabled: Boolean,
        private val timeModel: NoticeTimeModel,
        private val interval: Int,
    ) : IResultCallback {
        override fun onError(errorCode: Int) {
            ZJLog.d("NoticeHelp", "setAlarmPolicy errorCode = $errorCode")
            callback.onError(errorCode)
        }

        override fun onSuccess() {
            // Reads the shared motionAlarmPolicy at reply time, so a load that runs between the
            // write and this reply changes what is appended.
            policyList?.add(motionAlarmPolicy!!)
            // Old devices stop after the policy write; other devices also get the inner IoT
            // property update, whose result then reaches callback.
            if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                callback.onSuccess()
            } else {
                updateEventIoTSettings(
                    deviceId, pushType, smsEnabled, timeModel, interval, callback
                )
            }
        }

    }
}
