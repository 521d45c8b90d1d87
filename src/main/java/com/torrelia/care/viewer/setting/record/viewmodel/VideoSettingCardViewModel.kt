/*
 * Handles the SD card and recording resolution actions for one camera, picked out by its did. Each
 * action shows loading, then asks DeviceManager to wake the device and hands it a task. The task's
 * onReady makes one ZJViewerSdk call, and the SDK callback hides loading and reports back through
 * sendEvent or showToast. Tasks and callbacks keep a direct reference to the view model, so
 * results land on it once the device is awake. A successful format chains into a new getSDInfo
 * call whose onError event is turned off.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

import app.util3.DecimalFormatUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.bean.prop.RecordProp
import com.torrelia.framwork.manager.DeviceManager
import callback.ActionCallback
import com.hm.base.utils.JsonSerializer

class VideoSettingCardViewModel :
    BaseFlowViewModel<VideoSettingCardState, ChangeRecordEvent, VideoSettingCardAction>(
        VideoSettingCardState()
    ) {
    /**
     * Sends each action variant to its public method; the when covers the whole sealed class, so a
     * new action will not compile until it is handled here.
     */
    override fun dispatchAction(action: VideoSettingCardAction) {
        when (action) {
            is VideoSettingCardAction.GetSdInfo -> getSDInfo(action.did)
            is VideoSettingCardAction.FormatSdCard -> formatSDCard(action.did)
            is VideoSettingCardAction.ChangeRecordResolution -> changeRecordResolution(
                action.did,
                action.streamId
            )
        }
    }

    /**
     * Loading stays on until RecordPropCallback answers. The task reads the current record
     * settings so that only the stream id changes.
     */
    fun changeRecordResolution(did: String, streamId: Int) {
        showLoading()
        DeviceManager.getInstance().wakeDeviceThenRun(
            did,
            ChangeRecordResolutionTask(
                did,
                streamId,
                this
            )
        )
    }

    fun formatSDCard(did: String) {
        showLoading()
        DeviceManager.getInstance().wakeDeviceThenRun(did, FormatCardTask(did, this))
    }

    /**
     * isShowTips reaches the task as notifyFailure; when it is false, an SDK error hides loading
     * but sends no failure event.
     */
    fun getSDInfo(did: String, isShowTips: Boolean = true) {
        showLoading()
        DeviceManager.getInstance()
            .wakeDeviceThenRun(did, GetSdInfoTask(did, this, isShowTips))
    }

    private class ChangeRecordResolutionTask(
        private val deviceId: String,
        private val streamId: Int,
        private val model: VideoSettingCardViewModel
    ) : ActionCallback() {
        /**
         * Finishes a resolution change. On success it writes the prop that was already serialized
         * back into the cached IoT list, so the local copy matches what was sent to the device.
         */
        private class RecordPropCallback(
            private val model: VideoSettingCardViewModel,
            private val ioTList: List<InnerIoTBean>?,
            private val propJson: String
        ) : IResultCallback {

            override fun onError(errorCode: Int) {
                model.hideLoading()
                model.showToast(model.resources.getString(R.string.warnning_request_failed))
            }

            override fun onSuccess() {
                model.hideLoading()
                // Only the first record item gets the new prop
                ioTList?.firstOrNull { it.ioTType == AIIoTTypeEnum.RECORD }?.prop = propJson
                model.sendEvent(ChangeRecordEvent.ChangeRecordResolutionSuccess)
            }
        }

        override fun onReady() {
            val device = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            val ioTList = device.innerIoTInfo.ioTList
            // Starts from the stored JSON of the first RECORD item. With no such item or no list,
            // it falls back to full, looping recording on stream 0, and the stream id is replaced
            // just after.
            val iotItem = ioTList?.firstOrNull { it -> it.ioTType == AIIoTTypeEnum.RECORD }
            val recordProp = iotItem?.let {
                JsonSerializer.fromJson(it.prop, RecordProp::class.java)
            } ?: RecordProp().apply {
                recordFull = true
                recordLoop = true
                streamID = 0
            }
            recordProp.streamID = streamId
            val propJson = JsonSerializer.toJson(recordProp)
            // Recording stays switched on when there is no RECORD item; otherwise the item's own
            // openFlag is sent back unchanged.
            val result = iotItem == null || iotItem.openFlag
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .setRecordProp(
                    result,
                    recordProp.recordLoop,
                    recordProp.recordFull,
                    recordProp.streamID,
                    RecordPropCallback(model, ioTList, propJson)
                )
        }
    }

    private class FormatCardTask(
        private val deviceId: String,
        private val model: VideoSettingCardViewModel
    ) : ActionCallback() {
        private class FormatCardCallback(
            private val model: VideoSettingCardViewModel,
            private val deviceId: String
        ) :
            IResultCallback {

            override fun onError(errorCode: Int) {
                model.hideLoading()
                model.showToast(model.resources.getString(R.string.warnning_sd_card_format_failed))
            }

            override fun onSuccess() {
                // Loading is not hidden here. The chained getSDInfo call shows it again, and that
                // call's callback hides it after refreshing the capacity shown once formatting is
                // done.
                model.getSDInfo(deviceId, false)
                model.showToast(model.resources.getString(R.string.format_success))
            }

        }

        override fun onReady() {
            ZJViewerSdk.getInstance().newDeviceInstance(this@FormatCardTask.deviceId).formatTFCard(
                FormatCardCallback(
                    this@FormatCardTask.model,
                    this@FormatCardTask.deviceId
                )
            )
        }

        /**
         * This task handles a failed wake-up itself: it hides loading and shows the wake-up
         * failure toast.
         */
        override fun onError(errorCode: Int) {
            model.hideLoading()
            model.showToast(model.resources.getString(R.string.awake_device_failed_tips))
        }
    }

    private class GetSdInfoTask(
        private val deviceId: String,
        private val model: VideoSettingCardViewModel,
        private val notifyFailure: Boolean
    ) : ActionCallback() {

        private class GetSdInfoCallback(
            private val model: VideoSettingCardViewModel,
            private val notifyFailure: Boolean
        ) : IGetTFCardInfoCallback {
            override fun onError(errorCode: Int) {
                model.hideLoading()
                "getSDInfo onError:$errorCode"
                // SDK errors become a failure event only when notifyFailure is set, and the SDK
                // error code is passed through as it is.
                if (notifyFailure) {
                    model.sendEvent(ChangeRecordEvent.ChangeRecordResolutionFailure(errorCode))
                }
            }

            override fun onSuccess(status: Int, totalSize: Int, remainSize: Int) {
                model.hideLoading()
                // A total size of zero or less is reported with -1 even when notifyFailure is
                // false, and this check also keeps the division below from using a zero divisor.
                if (totalSize <= 0) {
                    "getSDInfo onSuccess totalSize:$totalSize"
                    model.sendEvent(ChangeRecordEvent.ChangeRecordResolutionFailure(-1))
                    return
                }
                // Gives the free space as a whole percent. For example, remainSize 30 of totalSize
                // 120 gives 0.25, which is formatted as 25%, and any comma in that text becomes a
                // period.
                val percent =
                    DecimalFormatUtil.getInstance().getPatternFormat("#%")
                        .format((remainSize.toFloat() / totalSize).toDouble())
                val decimal = percent.replace(",", ".")
                // Drop the trailing percent sign before parsing
                val progress = decimal.substring(0, decimal.length - 1).toInt()
                // The tip string gets the text with its percent sign, such as 25%, while progress
                // carries the bare number 25.
                val capacityTips = BaseApplication.getInstance().resources.getString(
                    R.string.memory_card_capacity_tips,
                    decimal
                )
                model.sendEvent(
                    ChangeRecordEvent.ChangeRecordSdRemainEvent(progress, capacityTips)
                )
            }
        }

        /**
         * Hands notifyFailure on to the callback, so the callback decides whether errors are
         * reported.
         */
        override fun onReady() {
            val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            device.getTFCardInfo(
                GetSdInfoCallback(
                    model,
                    notifyFailure
                )
            )
        }
    }
}
