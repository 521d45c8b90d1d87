package com.torrelia.care.modelBean

/**
 * What the service web pages need to know the signed-in user: it is sent as Base64 JSON.
 */
data class ServiceJumpBean(
    val uid: String,
    val token: String,
    val appKey: String,
    val appId: String,
    val appVersion: String,
    val language: String,
    val type: Int
)
