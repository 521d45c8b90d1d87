/*
 * Callback that ignores the fetched package list and only asks the fragment to reload pay info.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.network.model.PayInfoBean

class VideoSettingCloudPayInfoCallback(private val fragment: VideoSettingCloudFragment) : IResultValueCallback<List<PayInfoBean>> {

    override fun onResult(result: List<PayInfoBean>) {
        fragment.loadPayInfo()
    }
}
