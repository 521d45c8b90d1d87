/*
 * Requests passed to MultAreaSettingViewModel.dispatchAction, one subclass per operation; each
 * names a device, with a camera ID defaulting to "0".
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import com.evlevio.smarthome.viewer.bean.buss.AiFenceBean

sealed class MultAreaAction {
    data class GetAreaList(
        val deviceId: String,
        val width: Int,
        val height: Int,
        var camId: String = "0"
    ) : MultAreaAction()

    data class SaveArea(
        val deviceId: String,
        var points: MutableList<AiFenceBean>,
        var camId: String = "0"
    ) : MultAreaAction()
}
