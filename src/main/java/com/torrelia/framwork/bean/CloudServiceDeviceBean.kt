package com.torrelia.framwork.bean

/**
 * A device as the cloud-service web page gets it: id, name, password, sharing owner, online state
 * ("1"/"0"), kind ("1" Wi-Fi, "2" 4G, "3" doorbell, "4" face AI), service flags, device type and
 * SDK version, whether it can be woken, and its cloud packages.
 */
data class CloudServiceDeviceBean(
    var did: String,
    var nickname: String,
    var pwd: String,
    var owner: String,
    var state: String,
    var devicetype: String,
    var dt: Int,
    var type: String,
    var version: String,
    var iscamwu: Int,
    var infos: List<Info>
) {
    /**
     * One cloud package of the device: its package id, expiry day, purchase order id, whether it
     * is in use ("1") and its first day.
     */
    data class Info(
        var packageID: String,
        var overtime: String?,
        var poid: String,
        var status: String,
        var effectiveTime: String?
    )
}
