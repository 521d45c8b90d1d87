/*
 * Fetches the recording packages offered for a device as a cold Flow, and getInstance hands out
 * one lazily created shared repository. Each collection reads the device's SDK version, picks a
 * language tag and posts the request synchronously through Retrofit, with the work moved to the IO
 * dispatcher. A non-successful reply, a missing body, a timeout or any upstream exception all lead
 * to an empty RecordingPackageResponse instead of an error reaching the collector.
 */
package com.torrelia.care.network.repository

import app.network.RetrofitProvider
import app.url.UrlHelper
import api.NetworkApi
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.BaseApplication
import com.torrelia.framwork.network.model.RecordingPackageReq
import com.torrelia.framwork.network.model.RecordingPackageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChargePackageRepository {
    companion object {
        /**
         * The default lazy mode is synchronized, so callers on different threads get the same
         * instance.
         */
        private val instanceLazy = lazy { createInstance() }

        private fun createInstance() = ChargePackageRepository()

        fun getInstance(): ChargePackageRepository {
            return instanceLazy.value
        }
    }

    /**
     * 列出录制套餐
     */
    fun getRecordingPackage(deviceId: String): Flow<RecordingPackageResponse> =
        flow {
            withTimeout(15000L) {
                val sdkVersion =
                    Integer.toHexString(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion)
                val iotId = deviceId
                // Google Play builds ask for the English package names and other builds ask for
                // the Chinese ones.
                val language = if (BaseApplication.isGooglePlayVersion()) "Recording_EN" else "Recording_CN"
                val request = RecordingPackageReq(sdkVersion, iotId, language);
                val responseBody = RetrofitProvider.create()
                    .buildForUrl(UrlHelper.goDomain()).create(NetworkApi::class.java)
                    .getRecordingPackages(request).execute()

                val responseValue = if (responseBody.isSuccessful)
                    responseBody.body()
                else
                    null
                // An empty default stands in for a null body so collectors always receive a
                // non-null value.
                emit(responseValue ?: RecordingPackageResponse())
            }
        }.catch {
            emit(RecordingPackageResponse())
        }.flowOn(Dispatchers.IO)
}
