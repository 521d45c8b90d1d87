/*
 * Returns the state's current device, which is null when none is set.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device

internal object DeviceControlGetter {

    fun get(state: IntelligentMsgState): Device? {
        return state.currDevice
    }
}
