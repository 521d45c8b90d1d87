/*
 * Keeps a device's white-lamp schedule as one or two ZJViewerSdk timer policies, paired as CTRL_1
 * with CTRL_2 or CTRL_3 with CTRL_4 according to the policyId given to the constructor. The
 * constructor loads that pair into timePolicy1 and timePolicy2, and the query methods read those
 * cached beans, while isIncludeCurrentTime re-reads the SDK list on each call. Saving a period
 * that crosses midnight splits it: timePolicy1 runs to the end of the day and timePolicy2 covers
 * the early hours, with its week flags shifted one day. Writes and deletes are chained through
 * nested callbacks that share isTwoRequest and both fields, so one save or delete should finish
 * before the next starts.
 */
package com.evlevio.smarthome.viewer.timePeriod

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.util.BaseDateUtil
import com.evlevio.smarthome.viewer.util.DateUtils

class WelnoToTime(deviceId: String?, policyId: DefaultPolicyIDEnum) : IBaseTimePolicy() {
    /**
     * Set when saveTimerPolicy has a second, after-midnight policy to write; it is cleared just
     * before that write so the reused callback then takes its final branch.
     */
    private var isTwoRequest: Boolean = false
    /**
     * Main period under the first ID of the pair; saveTimerPolicy also edits this same bean in
     * place and sends it again.
     */
    private var timePolicy1: TimePolicyBean? = null
    /**
     * After-midnight remainder under the second ID of the pair; null when the period ends on the
     * same day.
     */
    private var timePolicy2: TimePolicyBean? = null
    private var deviceId: String? = null
    private var policyId: DefaultPolicyIDEnum? = null

    init {
        // With an empty deviceId both fields stay null, so isIncludeCurrentTime returns false and
        // saveTimerPolicy picks the CTRL_3/CTRL_4 pair because policyId is not CTRL_1.
        if (!TextUtils.isEmpty(deviceId)) {
            this.deviceId = deviceId
            this.policyId = policyId
            initTimePolicy(deviceId)
        }

    }

    private fun getOutPutList(): java.util.ArrayList<OutputBean> {
        // Built fresh on each call: a single INNER_LAMP output with ioTId 0 and the fixed CtrlType
        // parameter, attached to every policy this class saves.
        val o = OutputBean()
        o.ioTType = AIIoTTypeEnum.INNER_LAMP.intValue()
        o.ioTId = 0
        o.param = "{\"CtrlType\":\"1\"}"
        val list = java.util.ArrayList<OutputBean>()
        list.add(o)
        return list
    }

    override fun isTimePolicyOpen(): Boolean {
        // Only the first policy's flag is read; setTimePolicySwitch sets both flags to the same
        // value.
        return this.timePolicy1?.isOpenFlag ?: false
    }


    private fun initTimePolicy(deviceId: String?) {
        val policyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        for (policy in policyList) {
            // Only CTRL_1 and CTRL_3 select a pair, so any other policyId leaves both fields null;
            // a later list entry with the same ID overwrites an earlier one.
            if (this.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) {
                if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    this.timePolicy1 = policy
                } else if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                    this.timePolicy2 = policy
                }
            } else if (this.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3) {
                if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()) {
                    this.timePolicy1 = policy
                } else if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()) {
                    this.timePolicy2 = policy
                }
            }
        }
    }

    override fun isIncludeCurrentTime(): Boolean {
        if (this.deviceId.isNullOrEmpty()) {
            return false
        }
        val policyList = ZJViewerSdk.getInstance().newPolicyInstance(this.deviceId).timePolicyInfo
        var startPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
        var lastPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2
        // Any policyId other than CTRL_1, null included, checks the CTRL_3 to CTRL_4 range; the
        // defaults set just above are overwritten in both branches.
        if (startPolicyId == this.policyId) {
            startPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1
            lastPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2
        } else {
            startPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3
            lastPolicyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4
        }

        for (policy in policyList) {
            // The range is numeric and inclusive, so any ID whose value lies between the two pair
            // values also matches.
            if (policy.policyId >= startPolicyId.intValue() && policy.policyId <= lastPolicyId.intValue()) {
                val times = BaseDateUtil.parseHourMin(System.currentTimeMillis())
                val currentTime = DateUtils.timeToMin(times)
                if (contantWeekDay(policy.weekFlag) && policy.isOpenFlag) {
                    val startTime = policy.startTime
                    // The start is shifted back by 60 before comparing. The loopType 0 test uses
                    // 59 instead, so there the shifted start itself is excluded.
                    val europeStartTime = startTime - 60
                    // For loopType 2 this returns true when the shifted start lies between now and
                    // now plus 10. For example, startTime 500 gives 440, which matches for
                    // currentTime 430 through 440.
                    if (policy.isOpenFlag && policy.loopType == 2) {
                        // Active during the 10 minutes up to (startTime - 60)
                        if (currentTime <= europeStartTime.toLong() && europeStartTime.toLong() <= currentTime + 10) {
                            return true
                        }
                    }
                    if (policy.loopType == 0) {
                        // In the same-day case it is true while startTime-59 <= currentTime <
                        // endTime, for example 441 up to 599 for start 500 and end 600.
                        if (policy.endTime > currentTime && (startTime - 59) <= currentTime) {
                            return true
                        }
                    }

                    // Period running over midnight
                    if (policy.loopType == 0 && policy.endTime < europeStartTime) {
                        // With start 1380 and end 120 the shifted start is 1320. A currentTime of
                        // 600 falls in the gap 120..1319, so the next policy is tried, while 1350
                        // or 60 returns true.
                        if (currentTime < europeStartTime && policy.endTime <= currentTime) {
                            continue
                        }
                        return true
                    }

                }
            }
        }
        return false
    }


    override fun isDayLong(): Boolean {
        // A full day is one policy from 0 to at least 86399 with no second policy, which is the
        // shape saveDayLong writes.
        return this.timePolicy1 != null && this.timePolicy2 == null && this.timePolicy1?.startTime == 0 && (this.timePolicy1?.endTime ?: 0) >= 86399

    }

    override fun isTimePeriod(): Boolean {
        return if (this.timePolicy1 != null) {
            // This is true when a split period exists or the first policy is narrower than the
            // whole day, and false when nothing is loaded.
            this.timePolicy1!!.startTime > 0 || this.timePolicy1!!.endTime < 86399 || this.timePolicy2 != null
        } else this.timePolicy2 != null
    }


    override fun deleteTimerPolicy(callback: IResultCallback) {
        // A null policyId falls back to CTRL_1 here. The inner callback passes itself to the
        // second delete, so its onSuccess can run twice.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy((this.policyId ?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1).intValue(), object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                if (timePolicy2 != null) {
                    // CTRL_2 is only a fallback for when timePolicy2 is null at this point.
                    val secondId = timePolicy2?.policyId?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                            .deleteTimerPolicy(secondId, this)
                }else{
                    // timePolicy2 was cleared before its delete was sent, so the chain stops here.
                    timePolicy1 = null
                    timePolicy2 = null
                    callback.onSuccess()
                }
            }

        })
    }


    override fun setTimePolicySwitch(isOpen: Boolean, callback: IResultCallback) {
        // With no first policy, nothing is sent and success is reported, even if timePolicy2 is
        // set.
        if (timePolicy1 == null) {
            callback.onSuccess()
            return
        }
        // The cached bean is changed before the write is sent, so it keeps the new flag even if
        // onError follows.
        this.timePolicy1?.isOpenFlag = isOpen
        ZJViewerSdk.getInstance()
                .newPolicyInstance(deviceId).setTimerPolicy(this.timePolicy1, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        if (timePolicy2 != null) {
                            timePolicy2?.isOpenFlag = isOpen
                            // The caller's callback goes straight to the second write, so that
                            // write's result is what the caller sees.
                            ZJViewerSdk.getInstance()
                                    .newPolicyInstance(deviceId).setTimerPolicy(timePolicy2,callback)
                        }else{
                            callback.onSuccess()
                        }
                    }

                })
    }

    override fun saveTimerPolicy(timeBean: TimePolicyBean?, callback: IResultCallback) {

        if (timeBean == null) {
            callback.onError(-1)
            return
        }
        // This reuses the loaded first policy object, so its fields change in place before any
        // request is sent.
        var timePolicy: TimePolicyBean? = this.timePolicy1
        if (timePolicy == null) {
            timePolicy = TimePolicyBean()
        }
        timePolicy?.startTime = timeBean.startTime
        // A start after the end, or an end past 86400, marks a period that crosses midnight; the
        // first policy then stops at 86400, so 79200..7200 becomes 79200..86400.
        if (timeBean.startTime > timeBean.endTime || (timeBean.endTime > 86400)) {
            timePolicy?.endTime = (86400)
        } else {
            timePolicy?.endTime = (timeBean.endTime)
        }
        timePolicy?.isOpenFlag = timeBean.isOpenFlag
        timePolicy?.weekFlag = (timeBean.weekFlag)
        timePolicy?.loopType = (0)
        timePolicy?.setOutputList(getOutPutList())
        timePolicy?.day = ("")
        // The ID comes from this instance's policyId, not from timeBean, so the CTRL_1 that
        // saveDayLong sets becomes CTRL_3 on a CTRL_3 instance.
        timePolicy?.policyId = (if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue())
        var timePolicy2: TimePolicyBean? = null
        if (timeBean.startTime > timeBean.endTime || (timeBean.endTime > 86400)) {
            timePolicy2 = this.timePolicy2
            if (timePolicy2 == null) {
                timePolicy2 = TimePolicyBean()
            }
            // The early-hours part falls on the next day, so the week flags move one day forward.
            timePolicy2?.weekFlag = (getWeekDay(timeBean.weekFlag))
            timePolicy2?.setOutputList(getOutPutList())
            timePolicy2?.startTime = (1)
            // Takes the after-midnight end, so 7200 stays 7200 and 90000 becomes 90000 % 86400 =
            // 3600.
            timePolicy2?.endTime = (if (timeBean.endTime > 86400) timeBean.endTime % 86400 else timeBean.endTime)
            timePolicy2?.loopType = (0)
            timePolicy2?.isOpenFlag = timeBean.isOpenFlag
            timePolicy2?.policyId = (if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue())
            isTwoRequest = true
        }


        // The pair's second ID is deleted first, then timePolicy2's ID if one is loaded, and both
        // fields are cleared before the new beans are written.
        deleteTimerPolicy(if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                // This clears the field, not the local timePolicy2 that still holds the bean to
                // write.
                this@WelnoToTime.timePolicy2 = null
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                        .setTimerPolicy(timePolicy, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                callback.onError(errorCode)
                            }

                            override fun onSuccess() {
                                ZJLog.d("MuitiLightViewModle"," setTimePolicy onSuccess isTwoRequest:$isTwoRequest")
                                if (isTwoRequest) {
                                    // timePolicy1 is updated here, before the second write, and
                                    // again once the last write succeeds.
                                    timePolicy1 = timePolicy
                                    // The flag is cleared and this callback is passed on, so the
                                    // second success lands in the else branch and reports to the
                                    // caller once.
                                    isTwoRequest = false
                                    ZJViewerSdk.getInstance()
                                            .newPolicyInstance(deviceId).setTimerPolicy(timePolicy2,this)
                                } else {
                                    timePolicy1 = timePolicy
                                    // Stores the local bean, which is null when no split was
                                    // needed.
                                    this@WelnoToTime.timePolicy2 = timePolicy2
                                    callback.onSuccess()
                                }

                            }

                        })
            }

        })
    }

    override fun saveDayLong(callback: IResultCallback) {
        val bean = TimePolicyBean()
        // A period of 0 to 86399 on all days (127) stays a single policy in saveTimerPolicy,
        // because the start is before the end and the end is not past 86400.
        bean.startTime = (0)
        bean.endTime = (86399)
        bean.isOpenFlag = true
        bean.weekFlag = (127)
        bean.loopType = (0)
        bean.setOutputList(getOutPutList())
        bean.day = ("")
        bean.policyId = (DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
        saveTimerPolicy(bean, callback)
    }

    
    private fun deleteTimerPolicy(type: DefaultPolicyIDEnum, callback: IResultCallback) {
        // Unlike the public delete, the first ID comes from the argument; on success a loaded
        // timePolicy2 is deleted next through this same callback, and both fields end up null.
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(type.intValue(), object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                if (timePolicy2 != null) {
                    val secondId = timePolicy2?.policyId?: DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    timePolicy2 = null
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                                    .deleteTimerPolicy(secondId, this)
                }else{
                    timePolicy1 = null
                    timePolicy2 = null
                    callback.onSuccess()
                }
            }

        })
    }

    // Moves every day flag on to the following day, the last one wrapping to the first
    private fun getWeekDay(weekDay: Int): Int {
        // With 127 every day is set, so the rotation would return the same value.
        if (weekDay == 127) return weekDay

        var result = 0
        // For example, 0x41 (bits 0 and 6) gives 0x02 | 0x01 = 0x03.
        result = if ((weekDay and 1) > 0) {
            result or 0x02
        } else {
            result
        }
        result = if ((weekDay and 2) > 0) {
            result or 0x04
        } else {
            result
        }
        result = if ((weekDay and 4) > 0) {
            result or 0x08
        } else {
            result
        }
        result = if ((weekDay and 8) > 0) {
            result or 0x10
        } else {
            result
        }
        result = if ((weekDay and 0x10) > 0) {
            result or 0x20
        } else {
            result
        }
        // Bit 6 wraps to bit 0. It is tested before bit 5, but the order does not matter because
        // each test reads weekDay, not result.
        result = if ((weekDay and 0x40) > 0) {
            result or 0x01
        } else result
        result = if ((weekDay and 0x20) > 0) {
            result or 0x40
        } else result
        return result
    }
}
