package com.evlevio.smarthome.viewer.bean.buss

/**
 * The AI alarm events kept in an inner IoT's buss JSON, each with its switch.
 */
data class AIAlarmEventList(
    var eventList: MutableList<AIAlarmEventItem>? = null
)
