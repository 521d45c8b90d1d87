/*
 * Builds the intelligent-cruise models for one device from the SDK's preset and time-policy data
 * and publishes them through a LiveData held in the companion object. loadCruiseList fills that
 * LiveData, and refreshCruiseList simply calls it. isPresetInCruise, toCruiseBean, isCruisingNow
 * and hasActivePolicy (when given a model) read the shared value, so they reflect whichever device
 * was loaded last. hasTimePolicy, isCruiseReady and hasActivePolicy with a null model ask the SDK
 * directly instead. Clicks on three item views go to a callback, which must be set first.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.WeekFlagUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModel
import callback.PresetClickCallback

class CruisingTaskViewModel : ViewModel() {

    companion object {
        /**
         * Being in the companion, this single list is shared by every instance of this ViewModel
         * and by any other reader, and assigning value must happen on the main thread.
         */
        val cruiseLiveData = MutableLiveData<MutableList<IntelligentCruiseModel>>()
    }

    var taskSwitch: ObservableField<Boolean> = ObservableField()
    /**
     * Stays null until setClickCallback is called, and the safe calls in onItemViewClick then drop
     * the clicks.
     */
    private var clickCallback: PresetClickCallback<IntelligentCruiseModel>? = null

    fun setClickCallback(callback: PresetClickCallback<IntelligentCruiseModel>) {
        clickCallback = callback
    }

    fun refreshCruiseList(deviceID: String) {
        loadCruiseList(deviceID)
    }

    fun loadCruiseList(deviceID: String) {
        val cruiseList: List<CruiseBean>? = ZJViewerSdk.getInstance()
            .newDeviceInstance(deviceID).presetInfo.cruiseList
        val isShare = DeviceManager.getInstance().isShareDevice(deviceID)
        val cruiseModel = ArrayList<IntelligentCruiseModel>()
        // A default cruise is built only when the device reports none and is not shared; a shared
        // device with no cruises falls to the else branch, where a null list yields no cruises.
        if (cruiseList.isNullOrEmpty() && !isShare) {
            //创建默认的巡航模型数据
            val intelligentCruiseModel = IntelligentCruiseModel()
            intelligentCruiseModel.setCruiseId(1)
            intelligentCruiseModel.setOpen(false)
            intelligentCruiseModel.setAutohome(1)
            intelligentCruiseModel.setDeviceID(deviceID)
            intelligentCruiseModel.setCruiseType(1)
            intelligentCruiseModel.setDWell(0)
            // The cruise points come, in order, from the presets currently in
            // BasePresetPositionViewModel's shared LiveData. If that value is null, the default
            // cruise has no points.
            val presetModelsLiveData = BasePresetPositionViewModel.presetModelsLiveData.value
            val cruisePoint = ArrayList<CruisePointBean>()
            presetModelsLiveData?.forEach {
                val point = CruisePointBean()
                point.presetId = it.presetID
                cruisePoint.add(point)
            }
            intelligentCruiseModel.setCruisePointList(cruisePoint)
            val outputList = ArrayList<OutputBean>()
            val outputBean = OutputBean()
            outputBean.setIoTType(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue())
            // The action's JSON parameter carries a DWell of 10, while the model's own DWell is
            // set to 0 above.
            outputBean.param = "{\"DWell\":10}"
            outputList.add(outputBean)
            intelligentCruiseModel.setCruiseActionList(outputList)
            val list = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo
            // 跳过第一个智能巡航定时策略之前的策略
            var isFirst = false
            val list1 = list.filter { item ->
                if (!isFirst) {
                    if (item.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                        isFirst = true
                        true
                    } else {
                        false
                    }
                } else {
                    true
                }
            }.toList()
            intelligentCruiseModel.setTimePolicyList(list1)
            cruiseModel.add(intelligentCruiseModel)
        } else {
            // Unlike the default path, each cruise here keeps only the policies whose id is at
            // least TIME_INTELLIGENT_CRUISE, and the policy list is fetched again for every
            // cruise. An openFlag of 1 means open; any other value means closed.
            cruiseList?.forEach {
                val intelligentCruiseModel = IntelligentCruiseModel()
                intelligentCruiseModel.setCruiseId(it.cruiseId)
                intelligentCruiseModel.setAutohome(it.autohome)
                intelligentCruiseModel.setCruiseType(it.cruiseType)
                intelligentCruiseModel.setOpen(it.openFlag == 1)
                intelligentCruiseModel.setDeviceID(deviceID)
                intelligentCruiseModel.setName(it.name)
                intelligentCruiseModel.setDWell(it.delayTime)
                intelligentCruiseModel.setSpeed(it.speed)
                intelligentCruiseModel.setCruisePointList(it.cruisePointList)
                intelligentCruiseModel.setCruiseActionList(it.cruiseActionList)
                val list = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo
                val list1 = list.filter { item ->
                    item.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                }.toList()
                intelligentCruiseModel.setTimePolicyList(list1)
                cruiseModel.add(intelligentCruiseModel)
            }
        }
        // Replaces the shared list. A shared device with no cruises publishes an empty list here.
        cruiseLiveData.value = cruiseModel
    }

    fun onItemViewClick(view: View, model: IntelligentCruiseModel) {
        // All three ids reach the same callback method, which has to tell them apart by view.id.
        // Clicks with any other id are ignored.
        when (view.id) {
            R.id.cruising_item_view -> {
                clickCallback?.onViewClick(view, model)
            }

            R.id.cruising_task_switch -> {
                clickCallback?.onViewClick(view, model)
            }

            R.id.more_select -> {
                clickCallback?.onViewClick(view, model)
            }
        }
    }

    /**
     * 判断该预置点是否在已存在的智能巡航中
     */
    fun isPresetInCruise(model: PresetModel): Boolean {
        val list: List<IntelligentCruiseModel>? = cruiseLiveData.value
        if (list.isNullOrEmpty()) {
            return false
        }
        // Reads the shared value a second time and returns true at the first cruise point whose
        // presetId matches, searching every cruise.
        val horizonCurisesList = cruiseLiveData.value
        horizonCurisesList?.forEach {
            val pointBeanLit = it.getCruisePointList()
            pointBeanLit?.forEach {
                if (it.presetId == model.presetID) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 转CruiseBean
     */
    fun toCruiseBean(model: IntelligentCruiseModel): CruiseBean? {
        val cruiseModelList = cruiseLiveData.value
        // Looks the cruise up by id in the shared list. Only openFlag is taken from the passed
        // model; every other field comes from the stored entry. Returns null if the list is unset
        // or no stored cruise has that id.
        val cruiseModel = cruiseModelList?.firstOrNull { item -> model.getCruiseId() == item.getCruiseId() }
        if (cruiseModel != null) {
            val cruise = CruiseBean()
            cruise.openFlag = if (model.isOpen()) 1 else 0
            cruise.cruiseId = cruiseModel.getCruiseId()
            cruise.autohome = cruiseModel.getAutohome()
            cruise.cruiseType = cruiseModel.getCruiseType()
            cruise.name = cruiseModel.getName()
            cruise.speed = cruiseModel.getSpeed()
            cruise.delayTime = cruiseModel.getDWell()
            cruise.cruisePointList = cruiseModel.getCruisePointList()
            cruise.cruiseActionList = cruiseModel.getCruiseActionList()
            return cruise
        }
        return null
    }

    /**
     * 是否开启了某个定时策略
     */
    fun hasActivePolicy(deviceId: String?, model: IntelligentCruiseModel?): Boolean {
        var isOpen = false
        // With no model, the result is true when any policy id reaches TIME_INTELLIGENT_CRUISE,
        // and that policy's open flag is not checked.
        if (null == model) {
            //定时策略总开关
            val timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            timePolicyInfo.forEach { policyBean ->
                if (policyBean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                    isOpen = true
                }
            }
        } else {
            // An open model returns true at once, before the shared list is consulted.
            if (model.isOpen()) return true
            cruiseLiveData.value?.forEach { goalModel ->
                if (goalModel.getCruiseId() == model.getCruiseId()) {
                    goalModel.getTimePolicyList().forEach {
                        if (model.isOpen() && it.isOpenFlag) {
                            isOpen = true
                            return@forEach
                        }
                    }
                }
            }
        }
        return isOpen
    }

    /**
     * 是否正在巡航
     */
    fun isCruisingNow(): Boolean {
        // The first closed cruise in the list makes the whole result false, even if a later cruise
        // is open. A null list also gives false.
        cruiseLiveData.value?.apply {
            this.forEach {
                if (!it.isOpen()) return false
                val timePolicyList = it.getTimePolicyList()
                timePolicyList.forEach { time ->
                    val format = DateUtil2.formatHourMinute(System.currentTimeMillis())
                    val timeToSeconds = DateUtils3.timeToSeconds(format)
                    val weekFlag = time.weekFlag
                    if (WeekFlagUtils.isTodayIncluded(weekFlag) && time.isOpenFlag) {
                        // The start is moved back by 60. Example: a start of 36000 becomes 35940,
                        // so a loopType 2 policy matches when the current value lies between 35930
                        // and 35940 inclusive.
                        val startTime = time.startTime - 60
                        if (time.isOpenFlag && time.loopType == 2) {
                            // 开始时间提前1分钟，当前时间在其前10秒以内
                            if (timeToSeconds <= startTime && startTime <= timeToSeconds + 10) {
                                return true
                            }
                        }
                        if (time.loopType == 0) {
                            // 当前时间介于开始时间提前59秒与结束时间之间
                            if (timeToSeconds in (time.startTime - 59) until time.endTime) {
                                return true
                            }
                        }
                        if (time.loopType == 0) {
                            // 结束时间早于开始时间时，当前时间在开始时间之后或结束时间之前
                            if (time.endTime < startTime) {
                                if (timeToSeconds >= startTime) {
                                    return true
                                } else if (timeToSeconds < time.endTime) {
                                    return true
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * 是否存在智能巡航定时策略
     */
    fun hasTimePolicy(deviceId: String?): Boolean {
        // A null or empty id returns false before the SDK is queried; the other methods that query
        // the SDK have no such guard.
        if (TextUtils.isEmpty(deviceId)) return false
        val timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        timePolicyInfo.forEach { policyBean ->
            if (policyBean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                return true
            }
        }
        return false
    }

    /**
     * 判断智能巡航是否准备好
     */
    fun isCruiseReady(deviceId: String?): Boolean {
        val timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        //获取预置点巡航列表
        val cruiseList: List<CruiseBean>? = ZJViewerSdk.getInstance()
            .newDeviceInstance(deviceId).presetInfo.cruiseList
        //每个巡航都需要有预置点
        cruiseList?.forEach {
            if (it.cruisePointList.isEmpty()) {
                return false
            }
        }
        timePolicyInfo.forEach { policyBean ->
            if (policyBean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                return true
            }
        }
        return false
    }
}
