/*
 * Gets a web page URL for a given type from the native user layer and logs it before returning it.
 * When the SDK is not yet initialised, it first loads the native library and initialises the user
 * object itself.
 */
package com.evlevio.smarthome.viewer.api.webUrl

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum

@Keep
object WEBUrlEntity {
    fun getWebUrl(webUrlType: WEBUrlTypeEnum): String {
        // Loading the library and calling init here lets the native URL lookup below run even
        // before the SDK is initialised.
        if (!ZJViewerSdkImpl.isInitSdk) {
            System.loadLibrary("business")
            NativeUser.getInstance().init()
        }
        val webUrl = NativeUser.getInstance().GetWebPageUrlByType(webUrlType.intValue())
        ZJLog.d("WEBUrlEntity", "getWebPageUrlByType = $webUrl")
        return webUrl
    }
}
