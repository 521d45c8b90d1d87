/*
 * Maps the three prompt-sound kinds to integer codes 1 to 3 and converts codes back to constants.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.Keep

@Keep
enum class SoundType(private val value: Int) {

    /* 自定义提示音 */
    CUSTOMIZE_PROMPT_TONE(1),

    /* 设备自带提示音 */
    LOCAL_TONE(2),

    /* 文字转语音 */
    WORD_TO_LANGUAGE(3)

    ;

    fun intValue() = value

    companion object {
        /**
         * Any unmatched code, such as 0 or 4, falls back to CUSTOMIZE_PROMPT_TONE instead of
         * throwing.
         */
        fun valueOfInt(value: Int): SoundType {
            return when (value) {
                1 -> CUSTOMIZE_PROMPT_TONE
                2 -> LOCAL_TONE
                3 -> WORD_TO_LANGUAGE
                else -> CUSTOMIZE_PROMPT_TONE
            }
        }
    }
}
