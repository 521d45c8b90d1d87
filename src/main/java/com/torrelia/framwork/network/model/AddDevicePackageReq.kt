package com.torrelia.framwork.network.model

/**
 * Request body of the promoted-goods call made when a device is added: as the goods-info request,
 * with the package id the device had before.
 */
data class AddDevicePackageReq(
    val appId: String,
    val appName: String,
    val groupCode: String,
    val oldPackageId: String,
    val companyId: String,
    val devCfg: DevCfg,
    val deviceId: String,
    val languageCode: String,
    val orderType: String,
    val regionCode: String,
    val userId: String,
    val PayInfo: List<PayInfoBean?>
)
