package com.torrelia.framwork.network.model

/** Answer of the goods-info call: code ("1000" on success), desc and the goods. */
data class AddDeviceConfigPackageResp1(
    val code: String = "",
    val desc: String = "",
    val data: AddDeviceConfigPackageResp = AddDeviceConfigPackageResp()
)
