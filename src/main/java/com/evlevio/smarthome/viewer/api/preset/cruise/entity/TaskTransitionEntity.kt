/*
 * Parses a JSON task string into a cruise task model, picking the Gson target class from the AI
 * IoT type; the garrison and capture types give their own model classes, and any other type
 * returns null without parsing.
 */
package com.evlevio.smarthome.viewer.api.preset.cruise.entity

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel
import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

@Keep
object TaskTransitionEntity {

    fun getCruiseTask(aiIotId: AIIoTTypeEnum, param: String): BaseCruiseTaskModel? {
        val gson = Gson()
        // Enum constants are singletons, so the identity checks (===) match just as equality
        // would; an empty param string also makes Gson return null.
        return when {
            aiIotId === AIIoTTypeEnum.PTZ_CRUISE_GARRISON -> gson.fromJson(
                param,
                CruiseGarrisonTaskModel::class.java
            )

            aiIotId === AIIoTTypeEnum.PTZ_CRUISE_CAPTURE -> gson.fromJson(
                param,
                CruiseScreenshotsTaskModel::class.java
            )

            else -> null
        }
    }
}
