package com.torrelia.care.viewer.setting

/**
 * One auto screen-off option read from auto_turn_off_screen_interval.json: its label, its
 * length in seconds (0 is never) and whether it is the one chosen.
 */
data class AutoScreenData(var desc: String, var seconds: Int, var isSelected: Boolean = false)
