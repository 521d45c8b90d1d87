package com.torrelia.framwork.eventBus.bean

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * Event sent on the RxBus: eventType names what happened ("doorbell_event",
 * "refrensh_doobell_image"), event carries the alarm message when there is one.
 */
data class BusNotifyEvent(val eventType: String, val event: EventBean?)
