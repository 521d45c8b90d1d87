/*
 * Keeps CameraBussInfo entries in a mutable list, appended through addDrInfo.
 */
package com.evlevio.smarthome.viewer.bean.config

data class CameraDrList(
    var CamList: MutableList<CameraBussInfo> = arrayListOf()
) {

    fun addDrInfo(info: CameraBussInfo) {
        CamList.add(info)
    }

}
