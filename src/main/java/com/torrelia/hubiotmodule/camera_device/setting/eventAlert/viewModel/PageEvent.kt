/*
 * Sealed page events: singleton cases for loading and lifecycle states, and one case carrying a
 * loaded ringtone list.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import app.ringtone.RingtoneSound

sealed class PageEvent {
    data object ShowLoading : PageEvent()
    data object DismissLoading : PageEvent()
    data object OnResume : PageEvent()
    data object OnPause : PageEvent()
    class SoundListLoaded(val soundInfoList: MutableList<RingtoneSound>) : PageEvent()
}
