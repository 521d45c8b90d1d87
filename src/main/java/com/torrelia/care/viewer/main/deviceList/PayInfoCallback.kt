/*
 * Passes pay info to the fragment when a pay info list arrives.
 */
package com.torrelia.care.viewer.main.deviceList

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * 支付信息回调类
 * 1. 实现 IResultValueCallback 接口，接收支付信息列表。
 * 2. 在 onResult 方法中，取出营销信息中的支付信息并交给 fragment 的 onPayInfo 方法处理。
 */
class PayInfoCallback(
    private val fragment: DeviceListFragmentV2,
    private val bean: MarketingInfoBean
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        // The value passed on comes from the marketing bean given at construction, not from the
        // list that onResult receives.
        val payInfoBean = bean.payInfoBean
        fragment.onPayInfo(payInfoBean)
    }
}
