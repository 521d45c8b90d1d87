/*
 * Message-screen state holding the current device, null until one is set, and its date entries,
 * empty by default.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device
import com.torrelia.framwork.bean.DateListItemBean

data class IntelligentMsgState(
    val currDevice: Device? = null,
    val dateItemList: List<DateListItemBean> = ArrayList(),
)
