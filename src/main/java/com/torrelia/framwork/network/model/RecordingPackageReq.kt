package com.torrelia.framwork.network.model

/**
 * Request body of the recording-package call: the device's SDK version in hex, its id and the
 * package list asked for ("Recording_EN" / "Recording_CN").
 */
data class RecordingPackageReq(
    val sdkVersion: String,
    val iotId: String,
    val language: String
)
