/*
 * Stores the package response on the activity once a result arrives, then dismisses the loading
 * dialog. The list passed to onResult is not read; only the response captured at construction is
 * used.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp
import com.torrelia.framwork.network.model.PayInfoBean

class CloudPackageResultCallback(
    private val resp: AddDeviceConfigPackageResp,
    private val activity: AddedDeviceConfigActivity
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        // The first commodity becomes firstCloudPackage only when the list is non-empty; otherwise
        // the activity keeps its earlier value.
        if (resp.commodityItem.isNotEmpty()) {
            activity.firstCloudPackage = resp.commodityItem[0]
        }
        activity.cloudPackageList = resp
        activity.dismissDialog()
    }
}
