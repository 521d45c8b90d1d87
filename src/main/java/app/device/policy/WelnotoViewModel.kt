/*
 * Schedules a device's white lamp on a daily timer and deletes those schedules.
 * setWhiteLightTimerPeriod is the entry point: a window that ends the same day becomes one time
 * policy, and a window that runs past midnight is split into a start policy up to the end of the
 * day and an end policy on the following days, sent one after the other. Requests go through the
 * SDK policy object made for deviceID, or through the SDK's old interface for inner DAC schedules.
 * Each returned task is kept in tasks so that cancelAllTasks can cancel it. When an inner DAC
 * schedule succeeds, the schedule is saved as JSON in preferences, and in one path the cached time
 * policy list for the device is also rewritten.
 */
package app.device.policy

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.old.IZJViewerOld
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption
import com.evlevio.smarthome.viewer.old.bean.OptionSchedule
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.dataBase.WelnotoTimeDataBase
import callback.ResultCallback
import device.cache.DeviceConfigCache
import app.util3.DateUtils3
import app.util3.PrefsHelper

class WelnotoViewModel(
    private val context: Context,
    private val deviceID: String
) {

    companion object {
        @JvmStatic
        fun create(context: Context, deviceID: String): WelnotoViewModel {
            return WelnotoViewModel(context, deviceID)
        }
    }

    /**
     * Created once per view model and bound to deviceID. Every setTimerPolicy and
     * deleteTimerPolicy call in this class goes through it, except the SDK list reads, which ask
     * the SDK for a new policy instance.
     */
    private val izjViewerPolicy: IZJViewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID)

    /**
     * Holds every task returned by setTimerPolicy2 and setInnerDacTimer. Entries are only ever
     * added, never removed, so the list grows with each request.
     */
    val tasks = ArrayList<ITask>()

    /**
     * Adapts the SDK's IResultCallback to the app's ResultCallback. The error code is only logged
     * because onFail takes no argument. A null callBack is allowed and simply gets no
     * notification.
     */
    private class TimerResultCallback(private val callBack: ResultCallback?) : IResultCallback {

        override fun onSuccess() {
            ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
            callBack?.onSuccess()
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("MuitiLightViewModle", " setTimePolicy errorCode = $errorCode")
            callBack?.onFail()
        }

    }

    /**
     * Same adapter, used for requests sent through the old interface. It logs under its own tag
     * and also drops the error code.
     */
    private class OldTimerResultCallback(private val callBack: ResultCallback?) : IResultCallback {

        override fun onSuccess() {
            ZJLog.d("MuitiLightViewModle1", " setTimePolicy onSuccess")
            callBack?.onSuccess()
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("MuitiLightViewModle1", " setTimePolicy onSuccess")
            callBack?.onFail()
        }

    }

    /**
     * Runs after an inner DAC schedule succeeds. It stores the serialized schedule under
     * "oldWhiteLight" plus deviceID, then updates the cached policy list so that it holds
     * startPolicy, and endPolicy too when hasEndPolicy is true.
     */
    private class SaveWhiteLightCallback(
        private val welnotoTimeDataBase: WelnotoTimeDataBase, private val viewModel: WelnotoViewModel,
        private val currentSchedlePolicyId: Int, private val hasEndPolicy: Boolean, private val startPolicy: TimePolicyBean,
        private val endPolicy: TimePolicyBean, private val callBack: ResultCallback
    ) : ResultCallback {

        override fun onSuccess() {
            //成功后更新本地设备的白光灯定时信息
            val serialize: String = JsonSerializer.toJson(welnotoTimeDataBase)
            val stringBuilder: StringBuilder = StringBuilder().append("serialize = ").append(serialize)
            PrefsHelper.getInstance(viewModel.context).putValue(
                "oldWhiteLight" + viewModel.deviceID, serialize
            )
            // Reads the policy list from the SDK. A null result becomes an empty list, so the
            // removal loop and the add calls still run.
            var timePolicyBeanList: MutableList<TimePolicyBean> = ZJViewerSdk.getInstance().newPolicyInstance(
                viewModel.deviceID).timePolicyInfo
                    ?: ArrayList()
            // Every entry whose policyId equals currentSchedlePolicyId is removed first, so the
            // cached list never holds two copies of that id. Entries with other ids, including an
            // end policy id, are left as they are.
            var iterator: MutableIterator<*> = timePolicyBeanList.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as TimePolicyBean).policyId == currentSchedlePolicyId) {
                    iterator.remove()
                }
            }
            if (hasEndPolicy) {
                timePolicyBeanList.add(startPolicy)
                timePolicyBeanList.add(endPolicy)
            } else {
                timePolicyBeanList.add(startPolicy)
            }
            // The edited list replaces the device's cached time policy info, and only then is the
            // caller told of success.
            DeviceConfigCache.getInstance().getDeviceConfig(
                viewModel.deviceID).setTimePolicyInfo(timePolicyBeanList)
            callBack.onSuccess()
        }

        override fun onFail() {
            callBack.onFail()
        }
    }

    /**
     * Same preference write as SaveWhiteLightCallback, but the cached policy list is not touched.
     */
    private class SaveOldWhiteLightCallback(
        private val welnotoTimeDataBase: WelnotoTimeDataBase,
        private val viewModel: WelnotoViewModel,
        private val callBack: ResultCallback
    ) : ResultCallback {

        override fun onSuccess() {
            //成功后更新本地设备的白光灯定时信息
            val serialize: String = JsonSerializer.toJson(welnotoTimeDataBase)
            val stringBuilder: StringBuilder = StringBuilder().append("serialize = ").append(serialize)
            PrefsHelper.getInstance(viewModel.context).putValue(
                "oldWhiteLight" + viewModel.deviceID, serialize
            )
            callBack.onSuccess()
        }

        override fun onFail() {
            callBack.onFail()
        }
    }

    /**
     * After the given policy is deleted, its overnight companion (CTRL_4 for CTRL_3, otherwise
     * CTRL_2) is also deleted when the stored start plus duration spans past a day. The caller is
     * told of success only after that second deletion.
     */
    fun deleteWelnotoPolicy(policy: WelnotoTimeDataBase, callBack: IResultCallback) {
        // The first deletion must succeed before the overnight check runs. On error, the caller
        // gets the code and no second deletion is attempted.
        izjViewerPolicy.deleteTimerPolicy(policy.policyId, object : IResultCallback {
            override fun onSuccess() {
                // hourAndMinute must not be null, or !! throws here. An empty duration counts as 0
                // hours, and a non-numeric duration makes toInt throw inside this callback.
                val checkMoreThanDay =
                    isMoreThanDay(policy.hourAndMinute!!,
                        if (!TextUtils.isEmpty(
                                policy.duration)) policy.duration!!.toInt() else 0)
                if (checkMoreThanDay) {
                    // The caller's callback is passed straight on, so the caller's result is the
                    // result of this second deletion.
                    izjViewerPolicy.deleteTimerPolicy(
                        if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue())
                            DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
                        else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(),
                        callBack)
                    return
                }
                callBack.onSuccess()
            }

            override fun onError(errorCode: Int) {
                callBack.onError(errorCode)
            }
        })
    }

    /**
     * Returns the end second of the part of the window that falls after midnight, which is start
     * seconds plus duration seconds minus 86400. Example: if the start converts to 79200 seconds
     * and duration is "4", then 14400 - (86400 - 79200) = 7200.
     */
    private fun computeEndTime(hourAndMinute: String, duration: String): Int {
        //开始时间秒数
        val duringSecond = DateUtils3.timeToMillis(hourAndMinute) / 1000
        //duration小时
        var during = 0L
        // duration is a number of hours. If it is not numeric, the error is logged and the
        // duration stays 0, which makes the result negative for any start after midnight.
        try {
            if (duration.isNotEmpty()) {
                during = duration.toLong() * 3600
            }
        } catch (e: java.lang.Exception) {
            ZJLog.d("getEndTime", " e = $e")
        }

        //24小时减去开始时间
        val oneDayStartTime = 24 * 3600 - duringSecond
        //A跨天时的结束时间==B当天时的结束时间
        val lastDayEndTime = during - oneDayStartTime
        return lastDayEndTime.toInt()
    }

    /**
     * Chooses the lamp interval from the device's current IR work mode. AUTO_NOLAMP and IR give
     * 105, FULLCOLOR gives 108, and every other mode keeps the default of 104.
     */
    fun getLightInterval(deviceId: String?): Int {
        val curIRWorkMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.getCurIRWorkMode(deviceId)
        //按红外工作模式选择灯光间隔值
        var lightInterval = 104
        if (curIRWorkMode == IRModeEnum.AUTO_NOLAMP || curIRWorkMode == IRModeEnum.IR) {
            lightInterval = 105
        } else if (curIRWorkMode == IRModeEnum.FULLCOLOR) {
            lightInterval = 108
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("LightInterval = ").append(lightInterval).append("   deviceID = ").append(deviceId)
        return lightInterval
    }


    /**
     * 把前台bean转换为设置策略所需要的bean
     *
     * @param welnotoTimeDataBase  前台打包的Bean
     * @param outputList              前台打包的outputList
     * @param startPolicyId           前台打包的startPolicyId
     * @param endPolicyId             前台打包的endPolicyId
     * @param callBack                前台打包的回调
     */
    private fun setNewDeviceWelnoTo(
        startPolicyId: Int, welnotoTimeDataBase: WelnotoTimeDataBase, outputList: List<OutputBean>?,
        endPolicyId: Int, callBack: ResultCallback
    ) {
        //新机型
        val startPolicy = createTimePolicy(
            startPolicyId, AIIoTTypeEnum.INNER_LAMP.toString() + "_" + startPolicyId)
        // The start policy runs on the days the user picked, and the end policy further down runs
        // on the day after each of them.
        startPolicy.weekFlag = welnotoTimeDataBase.weekCode
        startPolicy.outputList = outputList
        val hourAndMinute = welnotoTimeDataBase.hourAndMinute
        val split = hourAndMinute?.split(":")?.toTypedArray()

        //小时数
        var duringHour = 0L
        //分钟数
        var minute = 0L
        var e: Exception? = null
        // The minutes are parsed only if the hours parsed without error. A parse failure, or a
        // missing ":" that makes split[1] throw, is caught and leaves that part at 0.
        try {
            duringHour = if (split != null && !TextUtils.isEmpty(split[0])) split[0].toInt().toLong() else 0
        } catch (e2: Exception) {
            e = e2
        }
        if (e == null) {
            try {
                minute = if (split != null && !TextUtils.isEmpty(split[1])) split[1].toInt().toLong() else 0
            } catch (e2: Exception) {
                e = e2
            }
        }
        if (e != null) {
            ZJLog.d("setNewDeviceWelnoTo", "e = $e")
        }
        // Converts the start to seconds of the day. Example: "21:15" gives 15*60 + 21*3600 =
        // 76500.
        val startDuringSecond = (minute * 60) + duringHour * 3600
        startPolicy.startTime = startDuringSecond.toInt()
        // The first half always runs to 86400, the end of the start day.
        val endDuringSecond = 24 * 3600
        startPolicy.endTime = endDuringSecond
        startPolicy.loopType = 0
        startPolicy.policyId = startPolicyId
        startPolicy.isOpenFlag = welnotoTimeDataBase.isOpenFlag
        val endPolicy = createTimePolicy(endPolicyId, AIIoTTypeEnum.INNER_LAMP.toString() + "_" + endPolicyId)
        // The days are rotated one forward by convertWeekFlag, so the after-midnight half fires on
        // the next day.
        endPolicy.weekFlag = convertWeekFlag(welnotoTimeDataBase.weekCode)
        endPolicy.outputList = outputList
        //小于同一天起点
        val lastDayStartTime = 1
        endPolicy.startTime = lastDayStartTime
        // The end second is the overflow past midnight from computeEndTime. hourAndMinute and
        // duration must both be non-null here.
        endPolicy.endTime = computeEndTime(
            welnotoTimeDataBase.hourAndMinute!!,
            welnotoTimeDataBase.duration!!)
        endPolicy.loopType = 0
        endPolicy.isOpenFlag = welnotoTimeDataBase.isOpenFlag
        endPolicy.policyId = endPolicyId
        // The two policies are sent one after the other. The end policy is sent only after the
        // start policy succeeds. If the start fails, the caller gets onFail and the end policy is
        // never sent.
        setTimerPolicy2(startPolicy,
            object : ResultCallback {
                override fun onSuccess() {
                    setTimerPolicy2(endPolicy, callBack)
                }

                override fun onFail() {
                    callBack.onFail()
                }
            })
    }

    /**
     * Builds one inner DAC schedule with optType 1 and copies the same window into
     * startPolicyBean. It sends the schedule through the old interface, and SaveWhiteLightCallback
     * then stores it and rewrites the cached policy list.
     */
    private fun setDacSingleSchedule(
        welnotoTimeDataBase: WelnotoTimeDataBase, startPolicyBean: TimePolicyBean, policyId: Int,
        hasOtherPolicy: Boolean, endPolicyBean: TimePolicyBean, callBack: ResultCallback
    ) {
        val innerDac = InnerDACOption()
        innerDac.dacType = AIIoTTypeEnum.INNER_LAMP.intValue()
        innerDac.optType = 1
        val optionScheduleList = ArrayList<OptionSchedule>()
        val optionSchedule = OptionSchedule()
        val scheduleInfo = ScheduleInfo()
        scheduleInfo.setEnable(welnotoTimeDataBase.isOpenFlag)
        scheduleInfo.setWeekFlag(welnotoTimeDataBase.weekCode)
        // hourAndMinute must not be null. A value without ":" makes split[1] throw, and nothing
        // here catches it.
        val split = welnotoTimeDataBase.hourAndMinute!!.split(":").toTypedArray()
        val duringSecond = (if (!TextUtils.isEmpty(split[0])) split[0].toInt() else 0).toLong() + (if (!TextUtils.isEmpty(
                split[0])) split[1].toInt() else 0).toLong()
        scheduleInfo.setStartSecond(duringSecond.toInt())
        // The end second is the start value plus the duration number. An empty duration counts as
        // 0.
        scheduleInfo.setEndSecond(
            ((if (!TextUtils.isEmpty(
                    welnotoTimeDataBase.duration)) welnotoTimeDataBase.duration!!.toInt() else 0) + duringSecond).toInt())
        optionSchedule.setScheduleInfo(scheduleInfo)
        optionScheduleList.add(optionSchedule)
        innerDac.optionScheduleList = optionScheduleList
        //将亮灯时间设置到设备
        startPolicyBean.policyId = policyId
        startPolicyBean.isOpenFlag = welnotoTimeDataBase.isOpenFlag
        startPolicyBean.startTime = duringSecond.toInt()
        startPolicyBean.endTime = ((if (!TextUtils.isEmpty(
                welnotoTimeDataBase.duration)) welnotoTimeDataBase.duration!!.toInt() else 0) + duringSecond).toInt()
        startPolicyBean.weekFlag = welnotoTimeDataBase.weekCode
        // hasOtherPolicy decides whether SaveWhiteLightCallback adds endPolicyBean to the cache
        // next to startPolicyBean.
        val callback = SaveWhiteLightCallback(
            welnotoTimeDataBase, this, policyId, hasOtherPolicy,
            startPolicyBean, endPolicyBean, callBack)
        setInnerDacTimer(innerDac, callback)
    }

    /**
     * Sends two inner DAC schedule entries in one request. The first runs from the start to the
     * end of the day, and the second runs from second 0 of the next day to computeEndTime's
     * result.
     */
    private fun setOldDeviceWelnoTo(
        welnotoTimeDataBase: WelnotoTimeDataBase, startPolicyBean: TimePolicyBean, policyId: Int,
        endPolicyBean: TimePolicyBean, ePolicyId: Int, callBack: ResultCallback
    ) {
        //旧机型
        val innerDac: InnerDACOption = InnerDACOption()
        innerDac.dacType = AIIoTTypeEnum.INNER_LAMP.intValue()
        // optType follows the open flag: 1 when open, 0 when closed.
        innerDac.optType =
            if (welnotoTimeDataBase.isOpenFlag) 1 else 0
        val optionScheduleList = ArrayList<OptionSchedule>()
        //安排起始点
        val optionSchedule = OptionSchedule()
        var scheduleInfo = ScheduleInfo()
        scheduleInfo.setEnable(welnotoTimeDataBase.isOpenFlag)
        scheduleInfo.setWeekFlag(welnotoTimeDataBase.weekCode)
        val split: Array<String> = welnotoTimeDataBase.hourAndMinute!!.split(":").toTypedArray()
        //开始时间
        var duringHour: Long = 0;
        var duringMinutes: Long = 0;
        // A parse failure or a missing minute part is logged. Whatever values were parsed before
        // the failure are kept, and the rest stay 0.
        try {
            //小时
            duringHour = if (!TextUtils.isEmpty(split[0])) split[0].toInt().toLong() else 0;
            //分钟
            duringMinutes = if (!TextUtils.isEmpty(split[1])) split[1].toInt().toLong() else 0;
        } catch (e: Exception) {
            ZJLog.d("setOldDeviceWelnoTo", "e = $e")
        }
        //开始时间
        val duringSecond: Long = duringHour + duringMinutes;
        scheduleInfo.setStartSecond(duringSecond.toInt())
        //结束时间
        val oneDayEndTime = 24 * 3600
        scheduleInfo.setEndSecond(oneDayEndTime)
        optionSchedule.setScheduleInfo(scheduleInfo)
        //安排结束点
        val endOptionSchedule = OptionSchedule()
        scheduleInfo = ScheduleInfo()
        scheduleInfo.setEnable(welnotoTimeDataBase.isOpenFlag)
        scheduleInfo.setWeekFlag(welnotoTimeDataBase.weekCode)
        //从新的一天开始算，0h=0s
        val lastDayStartTime = 0
        scheduleInfo.setStartSecond(lastDayStartTime)
        // computeEndTime needs hourAndMinute and duration to be non-null, and !! throws otherwise.
        scheduleInfo.setEndSecond(
            computeEndTime(
                welnotoTimeDataBase.hourAndMinute!!,
                welnotoTimeDataBase.duration!!))
        endOptionSchedule.setScheduleInfo(scheduleInfo)
        optionScheduleList.add(optionSchedule)
        optionScheduleList.add(endOptionSchedule)
        innerDac.setOptionScheduleList(optionScheduleList)
        //将亮灯时间设置到设备
        startPolicyBean.policyId = policyId
        startPolicyBean.isOpenFlag = welnotoTimeDataBase.isOpenFlag
        startPolicyBean.startTime = duringSecond.toInt()
        startPolicyBean.endTime = oneDayEndTime
        startPolicyBean.weekFlag = welnotoTimeDataBase.weekCode
        endPolicyBean.policyId = ePolicyId
        endPolicyBean.isOpenFlag = welnotoTimeDataBase.isOpenFlag
        endPolicyBean.startTime = lastDayStartTime
        endPolicyBean.endTime = computeEndTime(
            welnotoTimeDataBase.hourAndMinute!!,
            welnotoTimeDataBase.duration!!)
        endPolicyBean.weekFlag = welnotoTimeDataBase.weekCode
        val callback = SaveOldWhiteLightCallback(
            welnotoTimeDataBase, this, callBack)
        setInnerDacTimer(innerDac, callback)
    }

    /**
     * Rotates a week bitmask one day forward, so each day bit moves to the next bit and 0x40 wraps
     * around to 0x1. Because the infix operators and, shl and shr bind tighter than >, each test
     * reads as ((weekFlag and bit) shl 1) > 0. Example: 0x41 becomes 0x02 | 0x01 = 0x03.
     */
    fun convertWeekFlag(weekFlag: Int): Int {
        // 0x7F means all seven days, which a rotation would leave unchanged, so it is returned as
        // it is.
        return if (weekFlag == 0x7F) {
            weekFlag
        } else {
            var originWeekFlag = 0
            //存储跨天后一天的时间安排
            if (weekFlag and 0x01 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x2
            }
            if (weekFlag and 0x02 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x4
            }
            if (weekFlag and 0x04 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x8
            }
            if (weekFlag and 0x08 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x10
            }
            if (weekFlag and 0x10 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x20
            }

            // (weekFlag and 0x40) shr 6 tests the seventh day, bit 0x40. When it is set, bit 0x1
            // is added to the result and the bits set earlier are kept.
            if (weekFlag and 0x40 shr 6 > 0) {
                originWeekFlag = originWeekFlag or 0x1
            }
            if (weekFlag and 0x20 shl 1 > 0) {
                originWeekFlag = originWeekFlag or 0x40
            }
            originWeekFlag
        }
    }

    /**
     * Used when the caller supplies no output list. It makes a single inner lamp output with ioTId
     * 0 and a fixed control parameter.
     */
    private fun createDefaultOutputList(): ArrayList<OutputBean> {
        val outputBean = OutputBean()
        outputBean.setIoTType(AIIoTTypeEnum.INNER_LAMP.intValue())
        outputBean.ioTId = 0
        outputBean.param = "{\"CtrlType\":\"1\"}"
        val outputList = ArrayList<OutputBean>()
        outputList.add(outputBean)
        return outputList
    }

    fun setWhiteLightTimerPeriod(
        dataBean: WelnotoTimeDataBase?, callBack: ResultCallback
    ) {
        // A null dataBean does nothing, and the callback is never called.
        if (dataBean != null) {
            //联动属性信息
            var outputList = dataBean.outputList
            if (outputList == null || outputList.isEmpty()) {
                outputList = createDefaultOutputList()
            }
            // An empty duration is set to "1" on the caller's object itself, so every later step
            // sees a one-hour window.
            if (TextUtils.isEmpty(dataBean.duration)) {
                dataBean.duration = "1"
            }
            // A non-numeric duration makes toInt throw here, before any request is sent.
            val checkMoreThanDay =
                isMoreThanDay(dataBean.hourAndMinute!!,
                    if (!TextUtils.isEmpty(dataBean.duration)) dataBean.duration!!.toInt() else 0)
            var startPolicyBeanId: Int
            var endPolicyBeanId: Int
            var startPolicyBean = TimePolicyBean()
            var endPolicyBean = TimePolicyBean()
            // A window that runs past midnight is split into a start policy and an end policy.
            // CTRL_1 pairs with CTRL_2 and any other id pairs with CTRL_3/CTRL_4. Which ids are
            // used decides which pair deleteWelnotoPolicy can clean up.
            if (checkMoreThanDay) {
                endPolicyBeanId =
                    if (dataBean.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                        startPolicyBeanId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    } else {
                        startPolicyBeanId =
                            DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
                    }
                setNewDeviceWelnoTo(startPolicyBeanId, dataBean, outputList, endPolicyBeanId, callBack)
            } else {
                // Only CTRL_1 is kept as given. Any other incoming policyId is stored as CTRL_3.
                val policyId =
                    if (dataBean.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
                    } else {
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()
                    }
                val endPolicyId =
                    if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    } else {
                        DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
                    }
                val viewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).getTimePolicyInfo()
                // For a single-day window, any leftover companion half (CTRL_2 for CTRL_1, CTRL_4
                // for CTRL_3) from an earlier overnight setting is deleted on the device without
                // waiting for a result, and it is also removed from the list just read.
                if (viewerPolicy.size > 1) {
                    val iterator: MutableIterator<*> = viewerPolicy.iterator()
                    while (iterator.hasNext()) {
                        val timerPolicyBeanTmp = iterator.next() as TimePolicyBean
                        if (timerPolicyBeanTmp.policyId == endPolicyId) {
                            izjViewerPolicy.deleteTimerPolicy(endPolicyId, null)
                            iterator.remove()
                        }
                    }
                }
                startPolicyBean = createTimePolicy(
                    policyId, AIIoTTypeEnum.INNER_LAMP.toString() + "_" + policyId)
                startPolicyBean.weekFlag = dataBean.weekCode
                startPolicyBean.outputList = outputList
                startPolicyBean.isOpenFlag = dataBean.isOpenFlag
                val split = dataBean.hourAndMinute!!.split(":").toTypedArray()
                //开始时间
                //小时
                //分钟
                var duringHour: Long = 0
                var duringMinutes: Long = 0
                // The hours and minutes are scaled to seconds here. If the hours fail to parse,
                // both stay 0. If only the minutes fail, the hours are kept.
                try {
                    duringHour = (split[0].toInt() * 3600).toLong()
                    duringMinutes = (split[1].toInt() * 60).toLong()
                } catch (e: java.lang.Exception) {
                    ZJLog.d("setWhiteLightTimerPeriod", " e = $e")
                }

                //开始时间--秒
                val duringSecond: Long = duringHour + duringMinutes
                startPolicyBean.startTime = duringSecond.toInt()
                if (TextUtils.isEmpty(dataBean.duration)) {
                    startPolicyBean.endTime = duringSecond.toInt()
                } else {
                    //结束时间
                    startPolicyBean.endTime = (duringSecond + 3600 * dataBean.duration!!.toInt()).toInt()
                }
                //不循环
                startPolicyBean.loopType = 0
                startPolicyBean.day = ""
                startPolicyBean.policyId = policyId
                setTimerPolicy2(startPolicyBean, callBack)
            }
        }
    }

    /**
     * New policies start enabled. Callers overwrite isOpenFlag with the user's setting afterwards.
     */
    private fun createTimePolicy(policyId: Int, policyName: String?): TimePolicyBean {
        val timerPolicyBean = TimePolicyBean()
        timerPolicyBean.isOpenFlag = true
        timerPolicyBean.policyId = policyId
        timerPolicyBean.policyName = policyName
        return timerPolicyBean
    }

    /**
     * Compares whole hours only: the start hour plus the duration must exceed 23. Example: "20:30"
     * with 4 gives 24, which is true, and with 3 gives 23, which is false, even though 20:30 plus
     * 3 hours ends at 23:30. An empty value, a value without ":", or a non-numeric hour returns
     * false.
     */
    fun isMoreThanDay(hourAndMinute: String?, duringTime: Int): Boolean {
        if (!TextUtils.isEmpty(hourAndMinute) && hourAndMinute!!.contains(":")) {
            //开始小时
            val startHour = hourAndMinute.split(":").toTypedArray()[0]
            try {
                return startHour.toLong() + duringTime > 23
            } catch (e: java.lang.Exception) {
                ZJLog.d("isMoreThanDay", "e = $e")
            }
        }
        return false
    }

    /**
     * Cancels every task recorded so far. The list keeps its entries, so a later call cancels the
     * same tasks again.
     */
    fun cancelAllTasks() {
        for (task in tasks) {
            task.cancelRequest()
        }
    }

    /**
     * Passes straight through to setWhiteLightTimerPeriod, but takes a non-null dataBean.
     */
    fun setWhiteLightTimer(dataBean: WelnotoTimeDataBase, callBack: ResultCallback) {
        setWhiteLightTimerPeriod(dataBean, callBack)
    }

    fun setTimerPolicy2(bean: TimePolicyBean?, callBack: ResultCallback?) {
        // Each request's task is recorded, and the result reaches callBack through
        // TimerResultCallback.
        val task = izjViewerPolicy.setTimerPolicy(bean, TimerResultCallback(callBack))
        tasks.add(task)
    }

    private fun setInnerDacTimer(innerDac: InnerDACOption, callBack: ResultCallback) {
        // Schedules are sent through the SDK's old interface for this deviceID. The task is
        // recorded so that cancelAllTasks can reach it.
        val oldInstance: IZJViewerOld = ZJViewerSdk.getInstance().oldInstance
        val task = oldInstance.setInnerDacTimer(
            deviceID, innerDac, OldTimerResultCallback(callBack))
        tasks.add(task)
    }
}
