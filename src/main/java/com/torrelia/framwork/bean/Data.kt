package com.torrelia.framwork.bean

/**
 * One 4G device as the SIM-card web page gets it: its name, its picture as Base64, 1 when online
 * and 0 otherwise, its SIM card number and its id.
 */
data class Data(
    val deviceName: String?,
    val deviceIcon: String?,
    val onlineStatus: Int,
    val simCardNumber: String?,
    val deviceId: String?
)
