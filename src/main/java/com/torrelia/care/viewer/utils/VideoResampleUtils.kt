/*
 * Decides whether recorded MP4 files from a device stream must be upscaled, and upscales them off
 * the main thread. The resample check reads the device's app settings and camera stream list from
 * the SDK. It resamples only when the resample flag is on and the stream's width and height are
 * both below the configured target. checkFileAsync wraps that work in an Observable that reports
 * whether the file exists afterwards. getRecordStreamId picks the stream id from the device's
 * cloud or local recording IoT entry, giving -1 when none is found.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.prop.RecordProp
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.File

/**
 * 视频 重分辨率工具类
 */
object VideoResampleUtils {
    // 异步重采样并检查文件是否存在
    fun checkFileAsync(deviceId: String, fileName: String, streamId: Int):
            Observable<Boolean> {
        // The work runs on the computation scheduler and the result is delivered on the Android
        // main thread. Nothing runs until a subscriber subscribes.
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            resampleAndCheck(deviceId,streamId,fileName, emitter)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * fileSavePath is both the file passed to resampleMp4File and the file whose existence is
     * emitted. When no resampling applies, the existing file is only checked.
     */
    private fun resampleAndCheck(deviceId: String, streamId: Int,fileSavePath: String,emitter: ObservableEmitter<Boolean>) {
        try {
            val appSettingBean =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).peerAppSetting
            if (appSettingBean.videoReSampleFlag) {   // 需要重采样
                val cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
                // A stream id with no matching entry leaves streamBean null, and the resample step
                // is skipped.
                if (null != cameraBean.streamerList && cameraBean.streamerList.isNotEmpty()) {
                    var streamBean: StreamBean? = null
                    for (s: StreamBean in cameraBean.streamerList) {
                        if (s.streamId == streamId) {
                            streamBean = s
                            break
                        }
                    }

                    streamBean?.let {
                        val videoParamBean = streamBean.videoParam
                        // Both dimensions must be strictly smaller than the target. With a target
                        // of 1280x720, a 640x360 stream is resampled, but a 1280x360 stream is
                        // not.
                        if ((videoParamBean.videoWidth < appSettingBean.resamplewidth && videoParamBean.videoHeight
                                    < appSettingBean.resampleHeight)
                        ) {
                            ZJViewerSdk.getInstance()
                                .streamInstance.resampleMp4File(
                                    fileSavePath,
                                    appSettingBean.resamplewidth,
                                    appSettingBean.resampleHeight
                                )
                        }

                    }

                }
            }
            // The emitted value reflects the file on disk after any resampling attempt.
            emitter.onNext(File(fileSavePath).exists())
        } catch (e: Exception) {
            e.printStackTrace()
            // Any SDK or file exception is passed to the subscriber instead of a Boolean.
            emitter.onError(e)
        } finally {
            emitter.onComplete()
        }
    }

    //根据云录标志位返回streamId
   fun getRecordStreamId(deviceId: String,isCloud : Boolean): Int {

        // The first entry of the requested type with a non-empty prop decides the result. Matching
        // entries with an empty prop are skipped and the loop continues.
        try {
            var streamId = -1
            // A null ioTList throws at the non-null assertion. The catch below then turns that
            // into -1.
            val innerIoTList =
                ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList!!
            if (innerIoTList.isNotEmpty()) {
                for (innerIoT in innerIoTList) {
                    if(isCloud){ //云录
                        if (innerIoT.ioTType === AIIoTTypeEnum.CLOUD_RECORD) {
                            if (!innerIoT.prop.isNullOrEmpty()) {
                                val mRecordProp = JsonSerializer.deSerialize(innerIoT.prop,RecordProp::class.java)
                                // If deserializing yields null or streamID is null, -1 is returned
                                // even though a matching entry was found.
                                streamId = mRecordProp?.streamID?.toInt() ?: streamId
                                return streamId
                            }
                        }
                    }else{//本地录（SD录像）
                        if (innerIoT.ioTType === AIIoTTypeEnum.RECORD) {
                            if (!innerIoT.prop.isNullOrEmpty()) {
                                val mRecordProp = JsonSerializer.deSerialize(innerIoT.prop,RecordProp::class.java)
                                streamId = mRecordProp?.streamID?.toInt() ?: streamId
                                return streamId

                            }
                        }


                    }

                }

            }
            return streamId
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading or parsing is reported as -1, the same value as not found.
            return -1
        }
    }

    // 是否需要重分辨率
  fun needsResample(deviceId: String, streamId: Int): Boolean {
        // Applies the same flag, stream lookup and strict size test as resampleAndCheck, but
        // touches no file. It runs synchronously on the calling thread.
        val appSettingBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).peerAppSetting
        if (appSettingBean.videoReSampleFlag) {   // 需要重采样
            // 需要重分辨率
            val cameraBean: CameraBean =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
            if (null != cameraBean.streamerList && cameraBean.streamerList.isNotEmpty()) {
                var streamBean : StreamBean? = null
                for (s in cameraBean.streamerList) {
                    if (s.streamId == streamId) {
                        streamBean = s
                        break
                    }
                }
                streamBean?.apply {
                    val videoParamBean = streamBean.videoParam
                    if (videoParamBean.videoWidth < appSettingBean.resamplewidth && videoParamBean.videoHeight < appSettingBean.resampleHeight
                    ) {
                        return true
                    }
                }
            }
        }
        // Returns false when the flag is off, the stream list is empty, the stream id is absent or
        // either dimension reaches the target.
        return false
    }

}
