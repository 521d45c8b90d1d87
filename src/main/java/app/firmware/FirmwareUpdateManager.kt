/*
 * Fetches firmware update information for a device and passes the result to a ModelCallback. The
 * app id comes from the device info, or from the version URL when that is empty. The app id and
 * the current language go as query parameters to getUpdateInfo. The request runs on the io
 * scheduler and the callback runs on the Android main thread. obtainInstance creates one shared
 * instance lazily.
 */
package app.firmware

import android.text.TextUtils
import api.NetworkApi
import app.network.RetrofitProvider
import callback.ModelCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirmwareUpdateManager private constructor() {

    var firmwareInfo: UpdateFirmwareInfoResp? = null

    fun requestFirmwareUpdateInfo(deviceID: String, callback: ModelCallback<UpdateFirmwareInfoResp>) {
        val params = HashMap<String, String>()
        // Reads the app id from a device instance created for this deviceID.
        var proId = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.appId
        if (TextUtils.isEmpty(proId)) {
            // Fall back to the part of the version URL after the slash
            val url = DeviceManager.getInstance().versionUrl
            if (!TextUtils.isEmpty(url)) {
                // indexOf gives -1 when there is no slash, so idx becomes 0 and the whole URL is
                // used. Otherwise only the text after the first slash is kept: "a/b/c" gives
                // "b/c".
                val idx = url.indexOf("/") + 1
                proId = url.substring(idx)
            }
        }
        val version =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.deviceVersion
        params["appid"] = proId
        // The language object is sent in its toString form.
        params["lang"] = ZJUtil.getCurLanguage().toString()
        val versionUrl = DeviceManager.getInstance().versionUrl
        val language = ZJUtil.getCurLanguage()
        // H5 and Z3 come from the reactive library and take schedulers from Schedulers and AndroidSchedulers, so
        // callbacks follow that threading.
        val observable =
            RetrofitProvider.create().buildForType("AdVertice")
                .create(NetworkApi::class.java)
                .getUpdateInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The anonymous Observer maps the stream onto the callback: the response from onNext goes
        // to onSuccess.
        observable.subscribe(object : Observer<UpdateFirmwareInfoResp> {
            override fun onSubscribe(disposable: Disposable) {}
            override fun onNext(updateModel: UpdateFirmwareInfoResp) {
                ZJLog.d("UpdateFirmwareInfoResp", "updateModel = $updateModel")
                callback.onSuccess(updateModel)
            }

            // Any failure, network or parsing, reaches the caller as code 1. The Throwable itself
            // is only logged.
            override fun onError(error: Throwable) {
                ZJLog.d("UpdateFirmwareInfoResp", "error = $error")
                callback.onError(1)
            }

            override fun onComplete() {}
        })
    }

    companion object {
        private var instance: FirmwareUpdateManager? = null

        @JvmStatic
        fun obtainInstance(): FirmwareUpdateManager {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the outer check from each building an instance.
            if (instance == null) {
                synchronized(FirmwareUpdateManager::class.java) {
                    if (instance == null) {
                        instance = FirmwareUpdateManager()
                    }
                }
            }
            return instance!!
        }
    }
}
