package com.torrelia.hubiotmodule.camera_device.model

import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum
import kotlinx.parcelize.Parcelize

/** The user's WeChat official-account push state as the server reports it, handed to the rebind screen. */
@Parcelize
data class WeChatInfoBean(
    var content: String? = null,
    var status: WeChatPushStatusEnum? = null,
    var weChatOpenID: String? = null,
) : Parcelable
