/*
 * Maps a Sensitivity to one of three localized tip strings by comparing its integer value with the
 * HIGH and MIDDLE thresholds.
 */
package alarm

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.base.BaseApplication
import com.torrelia.framwork.R

/**
 * 灵敏度描述转换
 */
object SensitivityFormatter {
    /**
     * 根据 [Sensitivity] 返回对应的用户可读文本
     */
    fun describe(sensitivity: Sensitivity): String {
        // Checks run from the highest threshold down, so a value at or above HIGH never reaches
        // the MIDDLE branch, and anything below MIDDLE gets the low text.
        return when {
            sensitivity.intValue() >= Sensitivity.HIGH.intValue() -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_high_tips)
            sensitivity.intValue() >= Sensitivity.MIDDLE.intValue() -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_middle_tips)
            else -> BaseApplication.getInstance().getString(R.string.alarm_sensitivity_level_low_tips)
        }
    }
}
