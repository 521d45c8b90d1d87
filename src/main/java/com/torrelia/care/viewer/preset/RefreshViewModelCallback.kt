/*
 * Ends a request by closing the activity's dialog and setting the cruise list to its own value
 * again, which makes LiveData notify its observers whether the request succeeded or failed.
 */
package com.torrelia.care.viewer.preset

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel

class RefreshViewModelCallback(private val activity: PresetEditActivity) : IResultCallback {
    override fun onError(errorCode: Int) {
        CruisingTaskViewModel.cruiseLiveData.value = CruisingTaskViewModel.cruiseLiveData.value
        activity.dismissDialog()
    }

    override fun onSuccess() {
        CruisingTaskViewModel.cruiseLiveData.value = CruisingTaskViewModel.cruiseLiveData.value
        activity.dismissDialog()
    }

}
