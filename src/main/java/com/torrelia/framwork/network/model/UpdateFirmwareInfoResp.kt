/*
 * An answer without data gives version "" and updateinfo null, not an empty list.
 */
package com.torrelia.framwork.network.model

/**
 * Answer of the firmware update query: the newest firmware version for the device and its
 * release notes.
 */
data class UpdateFirmwareInfoResp(
    val code: String? = null,
    val desc: String? = null,
    val data: Data = Data()
) {
    data class Data(
        val version: String = "",
        val updateinfo: List<Updateinfo>? = null
    )
}
