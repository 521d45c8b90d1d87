/*
 * Reacts to an alarm-payment dialog without any coroutine. Closing clears the cloud selection. An
 * error asks the activity whether to keep paying for the package given at construction.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.AlarmPayCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean

class BuyCloudPayCallback(
    private val activity: AddedDeviceConfigActivity,
    private val bean: PayInfoBean
) : AlarmPayCallback {
    override fun onOrderCreated(data: SuborderRespData?) {
    }

    override fun onClose(bean: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
    }

    override fun onError(errorCode: Int) {
        // An empty pay type is passed when buyCloudDialogManager is null.
        activity.whetherContinuePay(bean, activity.buyCloudDialogManager?.payType ?: "")
    }

}
