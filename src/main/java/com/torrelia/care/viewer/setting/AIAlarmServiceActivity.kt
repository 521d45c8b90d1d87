/*
 * Shows the AI alarm events stored on one device as a list of switches and saves each toggle back
 * to the device. onCreate reads the device id and IoT type from the intent, loads that IoT entry
 * through ZJViewerSdk, and parses its buss JSON into bussEventList. The event list from
 * bussEventList is handed to AIAlarmServiceAdapter. A switch change comes back through
 * onItemCheckedChanged, which edits openFlag on the matching item and sends the whole list again.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AiAlarmServiceBinding
import app.common.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventItem
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventList
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity

class AIAlarmServiceActivity : BasicActivity() {
    private lateinit var mBinding: AiAlarmServiceBinding
    private var mAdapter: BaseQuickAdapter<AIAlarmEventItem, BaseViewHolder>? = null
    private var deviceId: String = ""
    private var serviceId: Int = 0
    private var aiIotType: Int = 0
    private var innerIoTBean: InnerIoTBean? = null
    /**
     * Parsed form of the IoT entry's buss JSON; it may be null, and onItemCheckedChanged then
     * ignores every toggle.
     */
    private var bussEventList: AIAlarmEventList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AiAlarmServiceBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        deviceId = intent.getStringExtra("deviceId") ?: ""
        serviceId = intent.getIntExtra("serviceId", 0)
        aiIotType = intent.getIntExtra("ai_iot_type", 0)
        val ioTManager = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
        innerIoTBean = ioTManager.getInnerIoTBean(AIIoTTypeEnum.valueOfInt(aiIotType))
        bussEventList = Gson().fromJson(
            innerIoTBean?.buss ?: "",
            AIAlarmEventList::class.java
        )
        // With no parsed events the screen shows an empty list, so no switch can trigger a save.
        val dataList =
            bussEventList?.eventList ?: ArrayList()
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        mBinding.aiAlarmRv.layoutManager = LinearLayoutManager(this)
        mAdapter = AIAlarmServiceAdapter(dataList, this)
        mBinding.aiAlarmRv.adapter = mAdapter

    }


    override fun onDestroy() {
        super.onDestroy()
    }



    /**
     * The flag is changed before sending because the request serializes the entire list, so the
     * payload must already hold the new state; "1" means on and "0" means off.
     */
    fun onItemCheckedChanged(position: Int, checked: Boolean) {
        if (innerIoTBean == null) {
            return
        }
        if (bussEventList == null) {
            return
        }
        bussEventList?.eventList?.get(position)?.apply {
            if (checked) {
                openFlag = "1"
            } else {
                openFlag = "0"
            }
        }
        // The progress dialog is dismissed in both callbacks below.
        progressDialogs()
        // Uses the type and id of the entry loaded in onCreate and writes back every event, not
        // just the one at position.
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTBuss(innerIoTBean!!.ioTType,
            innerIoTBean!!.ioTId,
            Gson().toJson(bussEventList),
            object : IResultCallback {
                override fun onSuccess() {
                    // Rebinds the rows so each switch reflects its stored flag.
                    mAdapter?.notifyDataSetChanged()
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    // Saving failed: restore the previous switch state
                    bussEventList?.eventList?.get(position)?.apply {
                        if (checked) {
                            openFlag = "0"
                        } else {
                            openFlag = "1"
                        }
                    }
                    ToastUtil.showRes(R.string.save_faild)
                    // Rebinding moves the switch back to the restored flag; the adapter clears its
                    // listener before setting isChecked, so this does not start another save.
                    mAdapter?.notifyDataSetChanged()
                    dismissDialog()
                }
            })
    }
}
