package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import app.ringtone.a_2

sealed class PageEvent {
    data object ShowLoading : PageEvent()
    data object DismissLoading : PageEvent()
    data object OnResume : PageEvent()
    data object OnPause : PageEvent()
    class SoundListLoaded(val soundInfoList: MutableList<a_2>) : PageEvent()
}
