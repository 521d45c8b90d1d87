/*
 * Collects CameraScanRateBean entries in a mutable list that add appends to in call order.
 */
package com.evlevio.smarthome.viewer.bean.config

data class CameraScanRateBList(
    var CamList: MutableList<CameraScanRateBean> = arrayListOf()
) {

    fun add(rateBean: CameraScanRateBean) {
        CamList.add(rateBean)
    }
}
