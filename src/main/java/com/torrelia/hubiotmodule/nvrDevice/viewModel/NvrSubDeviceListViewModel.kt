/*
 * Builds display models for an NVR's sub-devices and changes which sub-device sits on which NVR
 * channel through the viewer SDK. Each SDK call is wrapped in suspendCancellableCoroutine with a
 * small callback class. On success that class resumes the coroutine; on failure it throws an
 * Exception whose message is the SDK error code as text. The public bindChannel and
 * exchangeChannel launch on the main dispatcher, run the suspending steps in order, and report to
 * the caller's IResultCallback, passing the error code parsed back into an Int. Binding mutates
 * channelID on the NvrSubDevInfoBean arguments in place.
 */
package com.torrelia.hubiotmodule.nvrDevice.viewModel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.device3.NvrListTools
import app.devicemodel.SubDeviceModel
import app.common.StorageUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrChannelInfoBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.R
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class NvrSubDeviceListViewModel : ViewModel() {

    /**
     * Marks an entry offline when either the whole NVR or that sub-device reports OFFLINE. An
     * unnamed sub-device is labelled with the add_gateway_device string followed by its channel
     * ID, so channel 3 shows that string plus "3". A null deviceId is stored as "".
     */
    fun getSubDeviceItems(deviceId:String?): List<SubDeviceModel> {
        val subDeviceList = NvrListTools.getNvrSubDevices(deviceId)
        val isDeviceOffline =
            DeviceManager.getInstance().getDeviceState(deviceId) == DeviceStatusEnum.OFFLINE.intValue()

        val list = arrayListOf<SubDeviceModel>()
        for (bean in subDeviceList) {
            list.add(
                SubDeviceModel(
                    isDeviceOffline || bean.subDevState_2 == SubDeviceStatusEnum.OFFLINE,
                    if (TextUtils.isEmpty(bean.subDevName)) BaseApplication.getInstance().getString(
                        R.string.add_gateway_device
                    ) + bean.channelID else bean.subDevName,
                    if (deviceId == null) "" else deviceId,
                    bean.subDevID,
                    bean.offlineTime,
                    bean.channelID,
                    bean.getFirmwareVersion()
                )
            )
        }
        return list
    }

    /**
     * Resumes with the model's subDevID on success; an SDK error surfaces as an Exception carrying
     * the code.
     */
    private suspend fun unbindNvrChannels(deviceId: String?, model: NvrSubDevInfoBean): String {
        return suspendCancellableCoroutine { cont ->
            val callback = UnbindChannelCallback(cont, deviceId, model)
            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
                .unbindNVRChannels(model.getChannelID(), callback)
        }
    }

    /**
     * Pairs the model's current channelID with its originSubDevId, so callers must set channelID
     * to the target channel before calling.
     */
    private suspend fun bindNvrChannels(deviceId: String?, model: NvrSubDevInfoBean): String {
        return suspendCancellableCoroutine { cont ->
            val channels: MutableList<NvrChannelPairBean> = mutableListOf()
            val bean = NvrChannelPairBean(model.getChannelID(),model.originSubDevId)
            channels.add(bean)
            val callback = BindChannelCallback(cont, model)
            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
                .bindNVRChannels(channels, callback)
        }
    }

    /**
     * Only ever yields true or throws; exchangeChannel ignores the Boolean and relies on the
     * absence of an exception.
     */
    private suspend fun exchangeNvrChannels(deviceId: String?, channelId1: Int, channelId2: Int): Boolean {
        return suspendCancellableCoroutine { cont ->
            val nvrDeviceInstance = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
            val callback = ExchangeChannelCallback(cont)
            nvrDeviceInstance.exchangeChannel(deviceId, channelId1, channelId2, callback)
        }
    }

    fun exchangeChannel(
        deviceId: String?,
        selectedItem:Int,
        newModel: NvrSubDevInfoBean,
        iResultCallback: IResultCallback
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val newChannelID = newModel.getChannelID()
                exchangeNvrChannels(deviceId, selectedItem, newChannelID)
            } catch (e: Exception) {
                e.printStackTrace()
                // Turns the exception message back into the SDK code: "-3" gives -3, while an
                // empty or non-numeric message such as "timeout" gives 0.
                val errorCode = if (TextUtils.isEmpty(e.message)) 0 else e.message!!.toIntOrNull() ?: 0
                iResultCallback.onError(errorCode)
                return@launch
            }
            iResultCallback.onSuccess()
        }
    }

    /**
     * Moves newModel onto selectedItem. If oldModel is given, it is taken to occupy that channel
     * and is moved to newModel's previous channel, so the two swap. A failing step skips all later
     * steps, leaving earlier unbinds in place.
     */
    fun bindChannel(
        deviceId: String?,
        selectedItem: Int?,
        newModel: NvrSubDevInfoBean,
        oldModel: NvrSubDevInfoBean?,
        iResultCallback: IResultCallback
    ){
        CoroutineScope(Dispatchers.Main).launch {
            try {

                // Captured before newModel.channelID is zeroed below, because oldModel is rebound
                // to this value afterwards.
                val newModelChannelId = newModel.getChannelID()

                // 先解绑
                oldModel?.let {
                    unbindNvrChannels(deviceId, oldModel)
                    // Both models are set to channel 0 after unbinding, so neither is left
                    // pointing at its former channel.
                    oldModel.channelID = 0
                }
                unbindNvrChannels(deviceId, newModel)
                newModel.channelID = 0

                // 绑定已绑定的通道
                oldModel?.let {
                    // oldModel is bound before newModel, so newModel's old channel is taken before
                    // selectedItem is filled.
                    oldModel.channelID = newModelChannelId
                    bindNvrChannels(deviceId, oldModel)
                }

                // 绑定要绑定的通道
                newModel.channelID = selectedItem?:0
                bindNvrChannels(deviceId, newModel)
            } catch (e: Exception) {
                // Same code recovery as in exchangeChannel: a non-numeric message becomes 0.
                val errorCode = if (TextUtils.isEmpty(e.message)) 0 else e.message!!.toIntOrNull() ?: 0
                iResultCallback.onError(errorCode)
                return@launch
            }
            iResultCallback.onSuccess()
        }
    }

    /**
     * Returns, as strings, the IDs of every channel whose isBind() is 0. An empty or null deviceId
     * returns an empty list without calling the SDK.
     */
    fun getUnboundChannelIds(deviceId: String?): MutableList<String> {
        val unboundId: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(deviceId)) {
            return unboundId
        }
        val nvrDeviceConfig = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        val config = nvrDeviceConfig.nvrChannelConfig
        val channels: List<NvrChannelInfoBean> = config.channelInfos
        for (bean in channels) {
            if (bean.isBind() == 0) {
                unboundId.add(bean.channelID.toString())
            }
        }
        return unboundId
    }

    /**
     * Adapts the SDK's unbind result to the continuation; deviceId is kept only to locate the
     * cached image.
     */
    class UnbindChannelCallback(
        private val cont: CancellableContinuation<String>,
        private val deviceId: String?,
        private val bean: NvrSubDevInfoBean
    ) : IResultCallback{
        override fun onError(errorCode: Int) {
            ZJLog.d(
                "NvrSubDeviceListViewModel",
                "unbind nvr channels errorCode:$errorCode"
            )
            cont.resumeWithException(java.lang.Exception(errorCode.toString()))
        }

        override fun onSuccess() {
            val picPath = StorageUtil.getDirPath(
                "Care/app_files/image"
            )
            // The cached picture is named after the NVR's deviceId, not the sub-device, and is
            // removed before the coroutine resumes.
            val file = File(picPath, "$deviceId.jpg")
            if (file.exists()) {
                file.delete()
            }
            if (cont.isActive) {
                cont.resume(bean.subDevID)
            } else {
                cont.resumeWithException(java.lang.Exception("unbind nvr channels error"))
            }
        }
    }

    /**
     * Resumes with the bound bean's subDevID; the pair list the SDK returns is not read.
     */
    class BindChannelCallback(
        private val cont: CancellableContinuation<String>,
        private val bean: NvrSubDevInfoBean
    ) : INVRBindSubDevCallback
    {
        override fun onSuccess(list: List<NvrChannelPairBean>) {
            if (cont.isActive) {
                cont.resume(bean.subDevID)
            } else {
                cont.resumeWithException(java.lang.Exception("bind nvr channels error"))
            }
        }

        override fun onError(errorCode: Int) {
            ZJLog.d(
                "NvrSubDeviceListViewModel",
                "bind nvr channels errorCode:$errorCode"
            )
            cont.resumeWithException(java.lang.Exception(errorCode.toString()))
        }
    }

    /**
     * Follows the same convention as the other callbacks: the error code becomes the exception
     * message for exchangeChannel to parse.
     */
    class ExchangeChannelCallback(
        private val cont: CancellableContinuation<Boolean>
    ) : IResultCallback{
        override fun onError(errorCode: Int) {
            cont.resumeWithException(java.lang.Exception(errorCode.toString()))
        }

        override fun onSuccess() {
            if (cont.isActive) {
                cont.resume(true)
            } else {
                cont.resumeWithException(java.lang.Exception("bind nvr channels error"))
            }
        }
    }
}
