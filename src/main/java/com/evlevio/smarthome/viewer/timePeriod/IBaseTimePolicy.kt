/*
 * Defines what every output timer must answer and change. Subclasses supply the state and the save
 * calls, and share contantWeekDay to test today against a week bit mask.
 */
package com.evlevio.smarthome.viewer.timePeriod

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import java.util.Calendar

/**
 * A timer of a device's switchable output (such as the white light): whether it is on, all day or
 * for periods, whether now is inside it, and changing it.
 */
abstract class IBaseTimePolicy {
    abstract fun isTimePolicyOpen(): Boolean

    abstract fun isIncludeCurrentTime(): Boolean

    abstract fun isDayLong(): Boolean

    abstract fun isTimePeriod(): Boolean

    abstract fun deleteTimerPolicy(callback: IResultCallback)

    abstract fun setTimePolicySwitch(isOpen: Boolean, callback: IResultCallback)

    abstract fun saveTimerPolicy(timeBean: TimePolicyBean?, callback: IResultCallback)

    abstract fun saveDayLong(callback: IResultCallback)

    /**
     * Whether today is one of the days in weekFlag: bit 0 is Monday through bit 6 is Sunday, and
     * 0b1111111 is every day.
     */
    protected fun contantWeekDay(weekFlag: Int): Boolean {
        if (weekFlag == 0b1111111) {
            return true
        }
        // Calendar counts Sunday as 1 and Saturday as 7; Monday lands on bit 0 and Sunday on bit 6.
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // For example Wednesday is 4, giving bit 2; with weekFlag 0b0000101 (Monday and Wednesday)
        // the mask 0b100 matches and the result is true. Sunday, 1, is sent to bit 6.
        val bit = if (dayOfWeek == Calendar.SUNDAY) 6 else dayOfWeek - 2
        return (weekFlag and (1 shl bit)) != 0
    }
}
