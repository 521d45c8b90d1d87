/*
 * When the SDK reports a result, hands the fragment the payInfoBean of the marketing bean supplied
 * at construction; the list passed to onResult is not read.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

class PayInfoCallback(
    private val fragment: MessageFragmentV2,
    private val marketingInfo: MarketingInfoBean,
) : IResultValueCallback<List<PayInfoBean>> {

    override fun onResult(t: List<PayInfoBean>) {
        fragment.handlePayInfo(marketingInfo.payInfoBean)
    }
}
