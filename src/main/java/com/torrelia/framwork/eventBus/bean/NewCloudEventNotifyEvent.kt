package com.torrelia.framwork.eventBus.bean

/**
 * Event sent on the EventBus when a device has new cloud events: day ("yyyy-MM-dd") is the day
 * they belong to, type 0 for alarm events.
 */
data class NewCloudEventNotifyEvent(val deviceId: String, val day: String, val type: Int)
