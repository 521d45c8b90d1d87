/*
 * Result callback that ignores the PayInfoBean list it receives and calls buyCloudPackage with the
 * payInfoBean of the MarketingInfoBean given at construction.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

class PayResultCallback(
    val activity: MessageDetailActivityV3,
    private val bean: MarketingInfoBean,
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        activity.buyCloudPackage(bean.payInfoBean)
    }
}
