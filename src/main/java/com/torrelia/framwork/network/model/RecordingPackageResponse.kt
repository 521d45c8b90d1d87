/*
 * data is never null by default, but dayPkg and eventPkg are, so either package may be missing.
 */
package com.torrelia.framwork.network.model

/**
 * Answer of the recording-package call: code ("1000" on success) and the all-day and event
 * recording packages offered for the device.
 */
data class RecordingPackageResponse(
    val code: String = "",
    val desc: String = "",
    val data: Data = Data()
) {
    data class Data(
        val dayPkg: PayInfoBean? = null,
        val eventPkg: PayInfoBean? = null
    )
}
