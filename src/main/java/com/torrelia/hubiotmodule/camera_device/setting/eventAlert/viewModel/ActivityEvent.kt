/*
 * Sealed event type whose one case carries an Activity instance.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity

sealed class ActivityEvent {
    class ShowActivity(val activity: Activity) : ActivityEvent()
}
