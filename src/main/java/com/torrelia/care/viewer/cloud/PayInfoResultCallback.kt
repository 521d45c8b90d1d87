/*
 * When pay info loads, starts the activity's cloud package purchase with the pay info held by the
 * marketing bean given at construction.
 */
package com.torrelia.care.viewer.cloud

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

internal class PayInfoResultCallback(private val activity: OtherWebPageActivity, private val bean: MarketingInfoBean) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        val payInfoBean: PayInfoBean = bean.payInfoBean
        activity.buyCloudPackage(payInfoBean)
    }
}
