/*
 * Cloud state with optional day and event packages plus a mutable no-cloud-picture URL, all null
 * by default.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

import com.torrelia.framwork.network.model.PayInfoBean

data class VideoSettingCloudState(
    val dayPkg: PayInfoBean? = null,
    val eventPkg: PayInfoBean? = null,
    var noCloudPicUrl: String? = null
)
