/*
 * Turns area data read from the camera SDK into screen-pixel points for an area-setting view,
 * exposed through observable fields for data binding. Each loader returns early on an empty device
 * id and reads either fence info, the AI detection IoT bean's JSON or camera info. It scales
 * percent coordinates by screen width and height and appends the result to points. regionId starts
 * at -1 and only loadFencePoints sets it, which is what hasRegion checks.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.buss.AiDetectorBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.view.HmPoint
import app.model.defaults.SdkLogger
import app.display.DisplayUtils

class AreaSettingViewModel : ViewModel() {
    /**
     * 当前选中的点位集合
     */
    val points = ObservableArrayList<HmPoint>()

    /**
     * 当前的regionId
     */
    val regionId = ObservableInt(-1)

    /**
     * 根据区域id来加载设备上的网格点数据
     */
    fun loadFencePoints(context: Context, devId: String?, mRegionId: Int) {
        if (TextUtils.isEmpty(devId)) return
        //获取设备上的网格点数据
        val fenceBean =
            ZJViewerSdk.getInstance().newPolicyInstance(devId).getFenceInfo(devId)
        // Missing fence info, an empty fence list or a null first fence returns before regionId is
        // set, so hasRegion stays false on a first load.
        if (null == fenceBean || fenceBean.fenceList.size <= 0 || null == fenceBean.fenceList[0]) {
            return
        }
        val tmpPoints = arrayListOf<HmPoint>()
        // regionId takes the requested id even when no fence carries it, in which case no points
        // are added.
        regionId.set(mRegionId)
        fenceBean.fenceList?.forEach {
            if (it.regionId == mRegionId) {
                // Every fence with a matching regionId contributes its points, and percents become
                // pixels: pointX 0.5 on a 1080-wide screen gives 540f.
                it.pointList.forEach { point ->
                    tmpPoints.add(
                        HmPoint(
                            (point.pointX * DisplayUtils.getScreenWidth(context)).toFloat(),
                            (point.pointY * DisplayUtils.getScreenHeight(context)).toFloat()
                        )
                    )
                }
            }
        }
        // Appends to whatever points already holds rather than replacing it.
        points.addAll(tmpPoints)
    }


    /**
     * 加载智能侦侧的检测区域
     */
    fun loadAiDetectArea(context: Context, devId: String?, iotType: AIIoTTypeEnum) {
        if (TextUtils.isEmpty(devId)) return
        //根据iotType加载检测区域
        val ioTBean = ZJViewerSdk.getInstance().newIoTInstance(devId).getInnerIoTBean(iotType)
        // A missing IoT bean or buss is replaced by "{}" so the parser still gets a JSON object.
        val buss: String = ioTBean?.buss ?: "{}"
        SdkLogger.instance.debugWithTag("AreaSetting", "buss:$buss")
        val prop: String? = ioTBean?.prop
        //解析出AiDetectorBean对象
        val detectBean: AiDetectorBean? =
            JsonSerializer.fromJson<AiDetectorBean>(buss, AiDetectorBean::class.java)
        SdkLogger.instance.debugWithTag("AreaSetting", "result buss:${JsonSerializer.toJson(detectBean)}")
        //获取检测区域的百分比对象
        val tmpPoints = arrayListOf<HmPoint>()
        // Only the first detect area is used, and its x and y strings are scaled by screen size:
        // "0.25" on a 1920-high screen gives 480f for y.
        if (detectBean?.detectAreaList.isNullOrEmpty() == false) {
            detectBean?.detectAreaList?.get(0)?.regionPoints?.forEach {
                tmpPoints.add(
                    HmPoint(
                        (parseCoordinate(it.x) * DisplayUtils.getScreenWidth(context)).toFloat(),
                        (parseCoordinate(it.y) * DisplayUtils.getScreenHeight(context)).toFloat()
                    )
                )
            }
        }
        points.addAll(tmpPoints)
    }

    /**
     * 加载隐私区域
     */
    fun loadPrivacyArea(context: Context, devId: String?, cmaId: String) {
        if (TextUtils.isEmpty(devId)) return
        val camInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(devId).camInfo
        val privacyStringList = camInfoBean?.privacyList
        SdkLogger.instance.debugWithTag("AreaSetting", "buss:$privacyStringList")
        val tmpPoints = arrayListOf<HmPoint>()
        points.addAll(tmpPoints)
    }

    /**
     * -1 is the initial value, so this is true only after loadFencePoints has found fence data.
     */
    fun hasRegion(): Boolean {
        return regionId.get() != -1
    }

    fun parseCoordinate(percent: String?): Double {
        return if (!TextUtils.isEmpty(percent)) percent!!.toDouble() else 0.0
    }
}
