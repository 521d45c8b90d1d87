package com.torrelia.framwork.network.model

/**
 * Request body of the goods-info call: app id, app name or version, the goods group code, company
 * id, device configuration, device id, language and region codes, order type, user id and the
 * packages already chosen.
 */
data class AddDeviceConfigPackageReq(
    val appId: String,
    val appName: String,
    val groupCode: String,
    val companyId: String,
    val devCfg: DevCfg,
    val deviceId: String,
    val languageCode: String,
    val orderType: String,
    val regionCode: String,
    val userId: String,
    val PayInfo: List<PayInfoBean?>
)
