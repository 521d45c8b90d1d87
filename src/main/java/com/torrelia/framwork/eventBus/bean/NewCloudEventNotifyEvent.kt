package com.torrelia.framwork.eventBus.bean

/**
 * Posted on the EventBus when the cloud reports new events of a device: the device, the day they
 * belong to ("yyyy-MM-dd") and their type (0 for ordinary alarm events).
 */
data class NewCloudEventNotifyEvent(val deviceId: String?, val day: String?, val type: Int)
