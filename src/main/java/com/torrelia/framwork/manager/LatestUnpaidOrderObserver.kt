/*
 * Receives the unpaid-order query that AdvertisingManager.queryLatestUnpaidOrder subscribes on an
 * IO thread, with no observeOn, so the callbacks here run on that thread. A response with a body
 * is copied field by field into a new PayInfoBean. Errors are logged and toasted, and onSuccess is
 * not called for them.
 */
package com.torrelia.framwork.manager

import app.common.ToastUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.network.model.QueryLatestUpaidOrder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 把最新未支付订单转换为 PayInfoBean 回调，没有订单时回调 null
 */
class LatestUnpaidOrderObserver(private val onSuccess: (payInfoBean: PayInfoBean?) -> Unit) : Observer<QueryLatestUpaidOrder> {

    override fun onSubscribe(@io.reactivex.annotations.NonNull d: Disposable) {}

    override fun onNext(response: QueryLatestUpaidOrder) {
        ZJLog.i("queryLatestUnpaidOrder onNext", response.toString());
        if (response.BODY != null) {
            val payInfoBean = PayInfoBean()
            payInfoBean.currency_symbol = response.BODY.currency_symbol
            payInfoBean.deviceBuyCount = response.BODY.deviceNum
            payInfoBean.google_key = response.BODY.google_key
            payInfoBean.ios_key = response.BODY.ios_key
            payInfoBean.name = response.BODY.name
            payInfoBean.number = response.BODY.number
            payInfoBean.order_type_id = response.BODY.orderTypeID
            payInfoBean.pay = response.BODY.pay
            // poid, price and show_price are passed through toString because the PayInfoBean
            // fields they are assigned to are strings.
            payInfoBean.poid = response.BODY.poid.toString()
            payInfoBean.price = response.BODY.price.toString()
            payInfoBean.showServiceCycle = response.BODY.showServiceCycle
            payInfoBean.subscription = response.BODY.subscription
            payInfoBean.unit = response.BODY.unit
            payInfoBean.serviceCycleName = response.BODY.serviceCycleName
            payInfoBean.show_price = response.BODY.show_price.toString()
            onSuccess(payInfoBean)
        } else {
            onSuccess(null)
        }
    }

    /**
     * onSuccess is not called on error, so a caller waiting for it gets neither a bean nor null.
     */
    override fun onError(@io.reactivex.annotations.NonNull e: Throwable) {
        ZJLog.i("queryLatestUnpaidOrder ", e.toString());
        ToastUtil.show("error");
    }

    override fun onComplete() {}
}
