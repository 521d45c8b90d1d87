/*
 * Results emitted to collectors of MultAreaSettingViewModel: save outcomes carry the device ID, a
 * loaded list carries areas.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import com.torrelia.framwork.view.HmArea

sealed class MultAreaEvent {
    class SaveSucceeded(val deviceId: String?) : MultAreaEvent()
    class SaveFailed(val deviceId: String?) : MultAreaEvent()
    class AreaListLoaded(val areas: MutableList<HmArea>?) : MultAreaEvent()
}
