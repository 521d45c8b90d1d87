package com.torrelia.framwork.network.model

/** The goods of a goods-info answer. */
data class AddDeviceConfigPackageResp(
    val commodityItem: List<PayInfoBean> = ArrayList()
)
