/*
 * Loads a device's preset positions from the SDK's preset manager into PresetModel items and
 * publishes them through a companion-object LiveData shared by every instance. It also sets
 * binding flags for cruise support, the preset area and the empty view. loadPresets stores the
 * device id that updateEmptyState and isCruiseActive read, so it must run first. isCruiseActive
 * reports whether an open cruise has a time policy at or above the intelligent-cruise id whose
 * window, under its loop type, matches the current time today.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.CheckChangeCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.WeekFlagUtils

open class BasePresetPositionViewModel : ViewModel() {
    @JvmField
    public var presetHolder: CheckChangeCallback<PresetModel>? = null
    var deviceId: String? = null
    var presetCount = 0
    var supportIntelligentCruise = false
    var cruiseEnabled = ObservableBoolean()
    var emptyVisible = ObservableBoolean()
    var presetVisible = ObservableField<Boolean>()//预置位区域是否显示
    /**
     * Created when the view model is constructed, using the application instance.
     */
    var presetManager: PresetManager? =
        ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())

    /**
     * The empty view is hidden only for a non-shared device with at least one preset and cruise
     * not enabled, so two presets on a device supporting intelligent cruise still show it.
     */
    private fun updateEmptyState(presetModels: List<PresetModel>?) {
        if (!DeviceManager.getInstance().isShareDevice(deviceId)) { //非分享设备
            if (presetModels == null || presetModels.size < 1) {
                //没有预置位
                emptyVisible.set(true)
            } else {
                if (!cruiseEnabled.get() && presetModels.isNotEmpty()) {
                    emptyVisible.set(false)
                } else emptyVisible.set(true)
            }
        } else emptyVisible.set(true)

    }

    fun loadPresets(devId: String?) {
        deviceId = devId
        //判断是否支持智能巡航
        supportIntelligentCruise =
            ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
                .isSupportIntelligentCruise(devId)
        val isShareDevice = DeviceManager.getInstance().isShareDevice(devId)
        if (supportIntelligentCruise) {
            cruiseEnabled.set(true)
        } else {
            cruiseEnabled.set(false)
        }
        presetVisible.set(true)
        // devId must be non-null here, and deviceId and the flags above are already updated before
        // this line.
        val presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(devId!!).presetInfo
        val presetList = presetManager?.getPresetList(devId)
        val presetModels: MutableList<PresetModel> = ArrayList()
        if (presetList?.isNotEmpty() == true) {
            for (bean in presetList) {
                val model = PresetModel()
                // A null entry still adds a PresetModel with its default fields.
                bean?.let {
                    model.presetID = bean.presetId
                    model.deviceID = devId
                    model.fileID = it.picId
                    model.focalLength = bean.presetPoint.z.toString()
                    model.name = bean.name
                    // Only the preset whose id equals the device's watch preset id is marked
                    // watched, and every model gets the same watch time.
                    model.isWatched = presetInfo.watchPresetId == bean.presetId
                    model.watchedPollTime = presetInfo.watchTime
                }
                presetModels.add(model)
            }
        }
        // The LiveData is written on every load, so an empty result clears the previous list.
        presetModelsLiveData.value = presetModels
        // presetCount comes from the shared LiveData, which holds this load's list.
        presetCount = presetModelsLiveData.value?.size ?: 0
        // Shared devices show the empty view regardless of the list.
        if (!isShareDevice) updateEmptyState(presetModels) else {
            emptyVisible.set(true)
        }
    }

    /**
     * 判断智能巡航中是否有激活项
     */
    fun isCruiseActive(): Boolean {
        val presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo
        val cruiseBeans = presetInfo.cruiseList
        if (cruiseBeans != null) {
            for (cruiseBean in cruiseBeans) {
                // Cruise entries whose openFlag is not 1 are skipped and later entries are checked.
                if (cruiseBean.openFlag == 1) {
                    val timePolicyBeans: List<TimePolicyBean> =
                        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()!!
                    for (entity in timePolicyBeans) {
                        if (entity.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                        ) {
                            val nowTime =
                                DateUtil2.formatHourMinute(System.currentTimeMillis())
                            // newTime is the current time formatted by DateUtil2 and converted by
                            // DateUtils3, compared with the policy's start and end times.
                            val newTime: Long = DateUtils3.timeToSeconds(nowTime!!)
                            if (!WeekFlagUtils.isToday(entity.getWeekFlag())) {
                                continue
                            }
                            if (entity.isOpenFlag) {
                                // startTime is the policy start moved back by 60.
                                val startTime = entity.startTime - 60
                                if (entity.isOpenFlag && entity.loopType == 2) {
                                    // For loopType 2 the shifted start must lie 0 to 10 ahead of
                                    // now: start 3600 gives 3540, so newTime 3530 to 3540 returns
                                    // true and 3525 does not.
                                    if (newTime <= startTime && startTime <= newTime + 10) {
                                        return true
                                    }
                                }
                                if (entity.loopType == 0) {
                                    // For loopType 0 the window runs from start-59 up to but not
                                    // including end: start 3600 and end 7200 accept 3541 to 7199.
                                    if (newTime < entity.getEndTime() && (entity.getStartTime() - 59 <= newTime)
                                    ) {
                                        return true
                                    }
                                }
                                if (entity.getLoopType() == 0) {
                                    // When end is before the shifted start the window wraps: start
                                    // 79200 and end 3600 give 79140, so newTime 1800 returns true
                                    // and 40000 does not.
                                    if (entity.getEndTime() < startTime
                                    ) {
                                        // 跨天的时段：当前时间不在结束与开始之间即为激活
                                        if (!(newTime < startTime && newTime >= entity.getEndTime())) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // No cruise list means no active cruise, and falling through all entries also returns
            // false.
            return false
        }
        return false
    }

    companion object {
        /**
         * Held in the companion object, so every instance of this class and its subclasses writes
         * and reads the same list.
         */
        var presetModelsLiveData: MutableLiveData<MutableList<PresetModel>?> = MutableLiveData()
        @JvmField
        var firstLoad = true
    }
}
