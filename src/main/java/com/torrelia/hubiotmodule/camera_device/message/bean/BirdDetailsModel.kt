/*
 * Plain model of one identification row, filled in by its caller field by field.
 */
package com.torrelia.hubiotmodule.camera_device.message.bean

/**
 * One row of a bird event's identification list: the names the AI gave (in the user's language),
 * its confidence in percent, the bird's id for its detail page, and the trailing "add" row that
 * carries whether the event was already corrected.
 */
class BirdDetailsModel {
    var confidence: String? = null
    var birdId: String = ""
    val names: MutableList<String> = ArrayList()
    var isIdentified = false
    var isCorrected = false
    var isAddItem = false

    /**
     * Null and empty names are skipped, so the joined row text has no blank parts.
     */
    fun addName(name: String?) {
        if (!name.isNullOrEmpty()) {
            names.add(name)
        }
    }
}
