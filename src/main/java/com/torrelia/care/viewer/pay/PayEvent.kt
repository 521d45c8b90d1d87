/*
 * Closed set of payment events: singleton objects signal lifecycle, loading and failures, while
 * two classes carry data.
 */
package com.torrelia.care.viewer.pay

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.torrelia.framwork.network.model.PayInfoBean

sealed class PayEvent {
    data object GoodInfoFail : PayEvent()
    data object OnResume : PayEvent()
    data object OnPause : PayEvent()
    data object ShowLoading : PayEvent()
    data object DismissLoading : PayEvent()
    class PayInfoListLoaded(val payInfoList: MutableList<PayInfoBean>) : PayEvent()
    /**
     * The package may be null, so receivers must handle no selection.
     */
    class ChargePackageSelected(val chargePackage: ChargePackageBean?) : PayEvent()
    data object PayGoodInfoFail : PayEvent()
}
