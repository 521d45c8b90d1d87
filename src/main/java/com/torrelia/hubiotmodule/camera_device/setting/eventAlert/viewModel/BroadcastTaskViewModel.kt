/*
 * Turns the device's stored time policies into editable broadcast tasks, and turns edited tasks
 * back into policies. loadPolicies fills taskList from the SDK and keeps the raw policies in
 * policyList. findOrCreatePolicy and buildPolicy later search that list for a stored bean to
 * reuse, so loadPolicies should run first. findFreePolicyId and hasConflict read only taskList.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.bean.output.TimedBroadcastOutputParam
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel

class BroadcastTaskViewModel : ViewModel() {
    var taskList: ObservableArrayList<BroadcastTaskModel> =
        ObservableArrayList<BroadcastTaskModel>()
    /**
     * Raw policies from the last loadPolicies call; it stays null until then.
     */
    private var policyList: MutableList<TimePolicyBean?>? = null

    fun loadPolicies(deviceId: String?) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        } else {
            val policies: MutableList<BroadcastTaskModel> = ArrayList()
            policyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            val policyBeings =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
            for (item in policyBeings) {
                // Only ids from the broadcast base through base+10, both ends included, become
                // tasks.
                if (item.policyId >= DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue() && item.policyId <= DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue() + 10) {
                    val policyBean = BroadcastTaskModel(
                        item.startTime, item.endTime, item.weekFlag,
                        openFlag =  item.isOpenFlag,
                        policyId = item.policyId
                    )

                    // Only a buzzer-type output with a non-empty param sets interval and sound. If
                    // several match, the last one wins.
                    for (out in item.outputList) {
                        if (out.ioTType == AIIoTTypeEnum.BUZZER.intValue() && !TextUtils.isEmpty(
                                out.param
                            )
                        ) {
                            val tmp = JsonSerializer.fromJson(out.param, TimedBroadcastOutputParam::class.java)
                            // A missing delayTime falls back to 3, while a non-numeric one makes
                            // toInt throw NumberFormatException here.
                            if (!TextUtils.isEmpty(tmp.delayTime)) {
                                policyBean.interval =
                                    tmp.delayTime!!.toInt()
                            } else {
                                policyBean.interval = 3
                            }
                            policyBean.isDefault = TextUtils.isEmpty(tmp.soundName)
                            policyBean.soundName = tmp.soundName
                        }
                    }
                    policies.add(policyBean)
                }
            }
            taskList.addAll(policies)
        }
    }

    /**
     * Tries base through base+5 in order and returns the first id whose probe model taskList does
     * not contain, judged by BroadcastTaskModel's equals. With base and base+1 taken it returns
     * base+2; with all six taken, i stays 0 and base is returned.
     */
    fun findFreePolicyId(): Int {
        var i = 0
        val preSet = arrayListOf<Int>().apply {
            for (i in 0..5) {
                add(DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue() + i)
            }
        }
        for (e in preSet) {
            val item: BroadcastTaskModel = BroadcastTaskModel(policyId = e)
            if (!taskList.contains(item)) {
                i = e
                break
            }
        }
        if (i == 0) {
            i = DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue()
        }
        return i
    }

    fun buildOutputs(task: BroadcastTaskModel): List<OutputBean> {

        val output = OutputBean().apply {
            ioTType = 1009
            ioTId = 0L
            param = JsonSerializer.toJson(
                TimedBroadcastOutputParam(
                    "1",
                    task.interval.toString(),
                    "1",
                    task.soundName
                )
            )
        }
        return arrayListOf(output)
    }

    fun findOrCreatePolicy(option: String?, task: BroadcastTaskModel): TimePolicyBean {
        var bean = TimePolicyBean().apply {
            policyId = task.policyId
        }
        // A stored bean found by TimePolicyBean's equals is reused, so it is edited in place
        // inside policyList. A null policyList makes the safe call yield null, and a new bean
        // replaces the probe.
        if (policyList == null || policyList!!.indexOf(bean) != -1) {
            bean = policyList?.get(policyList!!.indexOf(bean)) ?: TimePolicyBean()
        }
        // An add gets a free id; other options keep the id found above. Both paths rebuild outputs
        // from the task.
        if ("add" == option) {
            bean.policyId = findFreePolicyId()
            bean.outputList = buildOutputs(task)
        } else {
            bean.outputList = buildOutputs(task)
        }

        bean.startTime = task.startTime
        bean.endTime = task.endTime
        bean.weekFlag = task.weekFlag
        bean.isOpenFlag = task.openFlag
        return bean
    }

    /**
     * Takes the non-add path, then overrides the open flag so a toggle can differ from
     * task.openFlag.
     */
    fun buildPolicy(openFlag: Boolean, policy: BroadcastTaskModel): TimePolicyBean {
        return findOrCreatePolicy(null, policy).apply {
            isOpenFlag = openFlag
        }
    }

    //检测时间是否冲突
    fun hasConflict(bean: BroadcastTaskModel): Boolean {

        // Only enabled tasks unequal to bean count. The four tests mean the time ranges overlap
        // with ends included: bean 8–10 and item 10–12 match at 10. The overlap is a conflict only
        // if the week masks share a bit, e.g. 0b0011 and 0b0010 give 2.
        for (item in taskList) {
            if (item.openFlag && item != bean) {
                if (bean.startTime <= item.startTime && item.startTime <= bean.endTime
                    || bean.startTime <= item.endTime && item.endTime <= bean.endTime
                    || item.startTime <= bean.startTime && bean.startTime <= item.endTime
                    || item.startTime <= bean.endTime && bean.endTime <= item.endTime
                ) {
                    if (item.weekFlag and bean.weekFlag > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

}
