package com.evlevio.smarthome.viewer.bean.buss

/**
 * One AI alarm event: its event id and its switch ("1" on, "0" off), both kept as strings.
 */
data class AIAlarmEventItem(
    var eventID: String = "0",
    var openFlag: String = "0"
)
