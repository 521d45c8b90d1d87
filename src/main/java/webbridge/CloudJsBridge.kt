/*
 * Passes web page requests to app-side handlers. One shared CloudJsBridge, created lazily,
 * forwards function ids and JSON text to a CloudJsCallBack or an AiCloudCallback. Both handlers
 * are lateinit, so the matching setter must run before any forwarding method; otherwise Kotlin
 * throws UninitializedPropertyAccessException.
 */
package webbridge

import app.webbridge.AiCloudCallback
import app.webbridge.CloudJsCallBack

open class CloudJsBridge {

    private lateinit var cloudJsCallBack: CloudJsCallBack

    companion object {

        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CloudJsBridge() }

        fun getInstance(): CloudJsBridge = instanceLazy.value
    }

    /**
     * 自定义方法
     */
    fun getDeviceList(
        functionId: String,
        jsonInfo: String
    ) {
        cloudJsCallBack.get4GDeviceListInfo(functionId, jsonInfo)
    }

    fun buyCloudService(
        functionId: String,
        jsonInfo: String
    ) {
        cloudJsCallBack.buyCloudServiceByMoney(functionId, jsonInfo)
    }

    fun setCloudJsCallBack(cloudJsCallBack: CloudJsCallBack) {
        this.cloudJsCallBack = cloudJsCallBack
    }

    private lateinit var aiCloudCallback: AiCloudCallback
    /**
     * Both arguments are dropped because this callback takes none.
     */
    fun gotoCloudBuy(functionId: String, jsonInfo: String) {
        aiCloudCallback.gotoCloudBuy()
    }

    fun setAiCloudCallback(aiCloudCallback: AiCloudCallback) {
        this.aiCloudCallback = aiCloudCallback
    }

    fun openFlowDetails(functionId: String, jsonInfo: String) {
        cloudJsCallBack.toFlowDetails(functionId, jsonInfo)
    }


}
