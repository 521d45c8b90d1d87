/*
 * Captures MutableList<FencePointBean> as a Gson TypeToken, so that JSON arrays can be parsed into
 * that list type.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.google.gson.reflect.TypeToken

class FencePointListTypeToken : TypeToken<MutableList<FencePointBean>>()
