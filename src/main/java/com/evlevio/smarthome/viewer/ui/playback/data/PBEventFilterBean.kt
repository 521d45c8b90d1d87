package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * An event type the playback list can be filtered by: its id, icon and name, whether it is
 * picked, and whether it is locked (not in the cloud package).
 */
data class PBEventFilterBean(
    val eventId: Int,
    val icRes: Int,
    val eventName: String,
    var isSelected: Boolean,
    var isLock: Boolean
)
