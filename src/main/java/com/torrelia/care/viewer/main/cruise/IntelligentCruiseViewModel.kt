/*
 * Holds the state of the intelligent cruise screens as LiveData: the cruise model, three task
 * slots, start and end times, the time-set list and its current choice, plus two plain index
 * fields. loadPresets reads presets from the SDK preset manager into the plain presets list, and
 * findPresetById then searches that list. presetListLive is not filled here.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.care.viewer.main.cruise.bean.CruiseTaskBean
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

/**
 * IntelligentCruiseViewModel
 * 智能巡航ViewModel
 */
open class IntelligentCruiseViewModel : BaseViewModel() {
    // 智能巡航实体
    val cruiseModel = MutableLiveData<IntelligentCruiseModel>()

    // 智能巡航任务
    val selectedTask = MutableLiveData<CruiseTaskBean>()
    // 智能巡航任务
    val pendingTask = MutableLiveData<CruiseTaskBean>()
    // 智能巡航任务
    val savedTask = MutableLiveData<CruiseTaskBean>()

    // 开始时间
    val startTimeSet = MutableLiveData<CruiseTimeSetBean?>()

    // 结束时间
    val endTimeSet = MutableLiveData<CruiseTimeSetBean?>()

    // 时间设置
    val timeSetList = MutableLiveData<MutableList<CruiseTimeSetBean>>()

    // 当前选中时间设置
    val selectedTimeSet = MutableLiveData<CruiseTimeSetBean>()

    // 预置位 - 索引
    var presetIndex = -1

    // 任务列表 - 索引
    var taskIndex = -1

    // 预置位列表
    val presetListLive = MutableLiveData<MutableList<PresetModel>>()

    // 预置位列表
    val presets = mutableListOf<PresetModel>()

    /**
     * Gives cruiseModel a fresh IntelligentCruiseModel at construction, so observers get a
     * non-null value from the start.
     */
    init {
        cruiseModel.value = IntelligentCruiseModel()
    }


    // 根据ID查找预置位
    fun findPresetById(presetId: Int):PresetModel? {
        // Linear scan that returns the first preset whose presetID matches. It returns null when
        // none matches or the list is empty, so loadPresets must have run before any match is
        // possible.
        presets.let {
            for (pre in it) {
                if (pre.presetID == presetId) {
                    return pre
                }
            }
        }
        return null
    }

    // 加载预置位
    fun loadPresets(deviceId:String, ctx: Context) {
        // 从 PresetManager 获取预置列表
        val presetList =
            ZJViewerSdk.getInstance().getPresetInstance(ctx).getPresetList(deviceId)

        // 检查预置位列表是否为空
        if (presetList != null && presetList.isNotEmpty()) {
            // Entries are appended without clearing presets first, so loading twice lists each
            // preset twice; null entries are skipped.
            presetList.forEach {
                it?.let {
                    val pId = it.presetId // 预置位ID
                    val photoId = it.picId //照片id
                    // The point number is the z component of presetPoint, kept as text.
                    val no = it.presetPoint.z.toString() // 点位号
                    val name = it.name // 点位名称

                    // 创建 PresetModel 并添加到 presets 列表
                    presets.add(
                        PresetModel(
                            photoId,
                            deviceId,
                            name,
                            false,
                            pId,
                            no,
                            false,
                            0
                        )
                    )

                }
            }
        }
    }

}
