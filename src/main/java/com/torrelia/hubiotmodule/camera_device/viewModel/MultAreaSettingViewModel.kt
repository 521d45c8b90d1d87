/*
 * Reads a camera's privacy mask areas from the viewer SDK, scaled to view pixels, and writes
 * edited areas back. Reads run synchronously through getAreaList. Writes arrive as SaveArea
 * actions through dispatchAction, run on an IO coroutine, and report back through the SDK
 * callback. Outcomes go into a shared flow with no replay, so handleEvent must already be
 * collecting when a save finishes or the event is lost.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.buss.AiFenceBean
import com.evlevio.smarthome.viewer.bean.config.CameraDrList
import com.evlevio.smarthome.viewer.bean.config.PrivacyMaskAreaInfo
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.framwork.view.HmArea
import com.torrelia.framwork.view.HmPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Privacy mask area settings
 *
 */
class MultAreaSettingViewModel : ViewModel() {
    /**
     * Default MutableSharedFlow: no replay and no buffer, so emit waits for active collectors and
     * drops the event when there are none.
     */
    private val events = MutableSharedFlow<MultAreaEvent>()

    private val eventsFlow = events.asSharedFlow()

    /**
     * Holds the jobs launched by sendEvent and handleEvent; they end with viewModelScope when the
     * view model is cleared.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Only SaveArea is routed; any other action, including GetAreaList, does nothing here.
     */
    fun dispatchAction(action: MultAreaAction) {
        when (action) {
            is MultAreaAction.SaveArea -> saveAreaList(
                action.deviceId,
                action.points,
                action.camId
            )

            else -> {}
        }
    }

    /**
     * Returns an empty list, not null, when deviceId is null or empty or no areas are stored.
     */
    fun getAreaList(deviceId: String?, width: Int, height: Int, cmaId: String): List<HmArea>? {
        return getPrivacyAreas(deviceId, width, height, cmaId)
    }

    private fun getPrivacyAreas(
        deviceId: String?,
        w: Int,
        h: Int,
        cmaId: String
    ): MutableList<HmArea> {
        val dataList: MutableList<HmArea> = mutableListOf()
        if (!TextUtils.isEmpty(deviceId)) {
            var buss = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
            // camInfo may be null, and the privacy list is then treated as empty.
            val privacyList = buss?.privacyList ?: ArrayList()

            SdkLogger.instance.debugWithTag("hjy", "buss:" + privacyList.size)

            SdkLogger.instance.debugWithTag("hjy", "buss:" + privacyList)
            if (privacyList.size > 0) { //第一级
                for (item in privacyList) {
                    val pArea = HmArea()
                    SdkLogger.instance.debugWithTag(
                        "hjy",
                        "regionId:" + item.regionId + "，pointList:" + (item.pointList?.size ?: 0)
                    )
                    pArea.regionId = item.regionId
                    item.pointList?.let {
                        for ((i, pointItem) in it.withIndex()) {
                            SdkLogger.instance.debugWithTag(
                                "hjy",
                                "i:$i,//x:${pointItem.pointX},//y:${pointItem.pointY}"
                            )
                            // Scales stored coordinates by the view size, e.g. pointX 0.25 with w
                            // 800 gives x 200.
                            val x = pointItem.pointX * w
                            val y = pointItem.pointY * h
                            SdkLogger.instance.debugWithTag("hjy", "x:$x,//y:$y")
                            val point = HmPoint(x.toFloat(), y.toFloat())
                            // Keeps the point's position in the stored list.
                            point.index = i
                            pArea.pointList += point
                        }
                    }
                    // An area whose pointList is null is still added, with no points appended.
                    dataList.add(pArea)
                }
            }
        }
        return dataList
    }

    /**
     * 字符串为空时返回0.0，否则解析为双精度浮点数
     */
    private fun parseDoubleOrZero(param: String): Double {
        return if (!TextUtils.isEmpty(param)) param.toDouble() else 0.0
    }

    /**
     * 保存设备的隐私遮挡区域列表
     *
     * @param cid           设备ID
     * @param nodes         区域列表
     * @param mIsCameraType 摄像头ID
     */
    private fun saveAreaList(cid: String, nodes: List<AiFenceBean>, mIsCameraType: String) {
        // Runs in a new scope on Dispatchers.IO rather than viewModelScope, so the save outlives
        // the view model and its job is not kept in jobs.
        CoroutineScope(Dispatchers.IO).launch {
            if (!TextUtils.isEmpty(cid)) {
                var listInfo = CameraDrList()
                var infoNew = PrivacyMaskAreaInfo()
                nodes?.let {
                    // With an empty list, privacyList keeps its default, yet one
                    // PrivacyMaskAreaInfo is still added and the request is sent.
                    if (it.size > 0) {
                        infoNew.privacyList = it
                    }
                }
                listInfo.addDrInfo(infoNew)
                SdkLogger.instance.debugWithTag(
                    "setDeviceCameraPrivateMask",
                    "cameraDrList.size:" + listInfo.CamList.size
                )
                ZJViewerSdk.getInstance().newDeviceInstance(cid).setPrivacyMaskArea(
                    AIIoTTypeEnum.CAMERA,
                    listInfo,
                    object : IResultCallback {
                        override fun onSuccess() {
                            sendEvent(MultAreaEvent.SaveSucceeded(cid))
                        }

                        // The error code is not passed on; SaveFailed carries only cid.
                        override fun onError(errorCode: Int) {
                            sendEvent(MultAreaEvent.SaveFailed(cid))
                        }
                    })
            }
        }
    }

    private fun sendEvent(event: MultAreaEvent) {
        // Each event gets its own coroutine in viewModelScope, so the SDK callback does not wait
        // while emit waits on a slow collector.
        jobs.add(viewModelScope.launch {
            events.emit(event)
        })
    }

    /**
     * Each call adds another collector, so calling it twice delivers every event to both actions;
     * action runs on viewModelScope's main dispatcher until the view model is cleared.
     */
    fun handleEvent(action: (MultAreaEvent) -> Unit) {
        jobs.add(viewModelScope.launch {
            eventsFlow.collect(action)
        })
    }
}
