package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import callback.WhiteLightTimePeriodManager
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean

class BuyCloudPayCallback(
    private val activity: AddedDeviceConfigActivity,
    private val bean: PayInfoBean
) : WhiteLightTimePeriodManager {
    /**
     * Success needs no action here.
     */
    override fun onPaySuccess(data: SuborderRespData?) {
    }

    override fun onPayCancel(bean: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
    }

    override fun onError(errorCode: Int) {
        // Asks whether to retry with the same package; falls back to an empty pay type when no
        // dialog manager exists.
        activity.whetherContinuePay(bean, activity.buyCloudDialogManager?.getPayType() ?: "")
    }

}
