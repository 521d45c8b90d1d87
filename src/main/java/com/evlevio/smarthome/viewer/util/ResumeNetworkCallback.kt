/*
 * Network-info callback used by resumed heartbeats; both handlers are empty, so every result is
 * discarded.
 */
package com.evlevio.smarthome.viewer.util

import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback

class ResumeNetworkCallback : ICurNetWorkCallback {
    override fun onSuccess(netWorkInfo: NetworkBean?) {
    }

    override fun onError(errorCode: Int) {
    }
}
