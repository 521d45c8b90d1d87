package com.evlevio.smarthome.viewer.timePeriod

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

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
}
