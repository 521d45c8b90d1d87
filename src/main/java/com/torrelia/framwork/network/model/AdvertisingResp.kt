/*
 * data defaults to an empty Data, but that Data's list stays null until the answer fills it.
 */
package com.torrelia.framwork.network.model

/**
 * Answer of the ad-list call: code 1000 and desc "Success" when it worked, and the ads of the
 * requested slots.
 */
data class AdvertisingResp(
    val code: Int = 0,
    val desc: String = "",
    val data: Data = Data()
) {
    data class Data(val list: List<ListBean>? = null)
}
