/*
 * Broadcasts a Payload with code 1043 on the default EventBus, and only its subscribers act on it.
 */
package com.torrelia.care.viewer.message

import app.track.Payload
import org.greenrobot.eventbus.EventBus

internal fun clearNewEventCount() {
    EventBus.getDefault().post(Payload<Any>(1043))
}
