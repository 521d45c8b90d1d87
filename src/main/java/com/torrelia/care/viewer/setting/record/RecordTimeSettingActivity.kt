/*
 * Lets the user edit and save two timed-recording schedules for one device. onCreate reads the
 * device ID and calls initData, which loads the device's record-time policies and keeps those with
 * the two TIME_RECORD IDs. Each of the two chooser views then gets its matching policy, or a new
 * default if there is none. The save button, rightClick, sends both views' schedule infos in one
 * call through the old API for old devices. Otherwise it saves both policies in turn on a
 * background coroutine, asking for confirmation first when both are closed. On success it sets the
 * result TIMING_RECORDING with a flag telling whether any schedule is open, then finishes.
 */
package com.torrelia.care.viewer.setting.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import app.binding.ActivityRecordTimeBinding

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.setting.TimeRecordSettingActivity
import com.torrelia.framwork.utiles.DialogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RecordTimeSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityRecordTimeBinding
    private lateinit var mDeviceId: String
    private lateinit var mGroupId: String

    private var timePolicyList = mutableListOf<TimePolicyBean>()

    private fun initData() {
        // If the SDK returns null, this becomes an empty list, so both views get the defaults
        // built below.
        timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getRecordTimePolicy(RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY) ?: mutableListOf()
        // 只保留TIME_RECORD_1和TIME_RECORD_2两个策略
        val iterator = timePolicyList.listIterator()
        while (iterator.hasNext()) {
            val policy = iterator.next()
            if (!(policy.policyId == DefaultPolicyIDEnum.TIME_RECORD_1.intValue() || policy.policyId == DefaultPolicyIDEnum.TIME_RECORD_2.intValue())) {
                iterator.remove()
            }
        }

        // Each flag records whether the device already had that policy. If an ID appears twice,
        // the view keeps the later entry.
        var existRecursionTiming = false
        var existRecursionTiming2 = false
        if (timePolicyList.size > 0) {
            for (policy in timePolicyList) {
                if (policy.policyId == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                    existRecursionTiming = true
                    mBinding.chooseTimeView1.timePolicyBean = policy
                } else if (policy.policyId == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                    existRecursionTiming2 = true
                    mBinding.chooseTimeView2.timePolicyBean = policy
                }
            }
        }
        // Missing policies get a new bean from the policy factory. Both defaults share startTime
        // 0, endTime 86399 and weekFlag 127, and only the open flag differs. For example, a device
        // with no stored policies shows the first schedule on and the second off.
        if (!existRecursionTiming) {
            mBinding.chooseTimeView1.timePolicyBean =
                ZJViewerSdk.getInstance().policyFactoryInstance.createTimeRecordPolicy(
                    mDeviceId,
                    RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY,
                    ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())
                ).timePolicyBean.apply {
                    isOpenFlag = true
                    startTime = 0
                    endTime = 86399
                    weekFlag = 127
                }
        }
        if (!existRecursionTiming2) {
            mBinding.chooseTimeView2.timePolicyBean =
                ZJViewerSdk.getInstance().policyFactoryInstance.createTimeRecordPolicy(
                    mDeviceId,
                    RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY,
                    ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())
                ).timePolicyBean.apply {
                    isOpenFlag = false
                    startTime = 0
                    endTime = 86399
                    weekFlag = 127
                }
        }
    }

    /**
     * Sends the first view's policy and waits for its answer before sending the second, so a
     * failure on the first means the second is never sent. An SDK error arrives as an exception
     * and lands in the catch block.
     */
    private fun saveTimePolicy(openFlag1: Boolean, openFlag2: Boolean) {
        progressDialogs()
        // The SDK waits run on the IO dispatcher, and each UI step is relaunched on Main as a
        // child of this coroutine.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val result1 = setTimerPolicy(mBinding.chooseTimeView1.timePolicyBean)
                val result2 = setTimerPolicy(mBinding.chooseTimeView2.timePolicyBean)
                launch(Dispatchers.Main) {
                    if (result1 && result2) {
                        val intent = Intent().apply {
                            // True when at least one schedule is open. For example, open1 false
                            // and open2 true give true.
                            putExtra("intent_timing_recording", openFlag1 || openFlag2)
                        }
                        setResult(TimeRecordSettingActivity.TIMING_RECORDING, intent)
                        dismissDialog()
                        showToast(R.string.warnning_save_successfully)
                        finish()
                    } else {
                        dismissDialog()
                        showToast(R.string.warnning_request_failed)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    dismissDialog()
                    showToast(R.string.warnning_request_failed)
                }
            }
        }
    }

    /**
     * Makes the callback-based SDK call awaitable: the coroutine stays suspended until
     * SetTimerCallback resumes it with true or with an exception that carries the error code.
     */
    private suspend fun setTimerPolicy(timePolicyBean: TimePolicyBean):Boolean {
        return suspendCancellableCoroutine { continuation ->
            run {
                ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setRecordTimerPolicy(timePolicyBean, SetTimerCallback(continuation))
            }
        }
    }

    /**
     * Asks before saving with both schedules closed. Confirm runs the given action and then
     * dismisses the dialog, while cancel only dismisses it, so nothing is saved.
     */
    private fun showNoOpenRecordTimeDialog(confirm: () -> Unit) {
        DialogManager.getInstance().apply {
            showUtilDialog(this@RecordTimeSettingActivity, RecordTimeDialogListener(this, confirm))
            setTitle(R.string.alert_title)
            val dialogContent = BaseApplication.getInstance().resources.getString(R.string.close_record_time_tip_desc)
            setContentText(dialogContent)
            val dialogLeftButtonString = getString(R.string.cancel_btn)
            setLeftButtonText(dialogLeftButtonString)
            val dialogRightButtonString = getString(R.string.ok_btn)
            setRightButtonText(dialogRightButtonString)
            setLeftButtonTextColor(R.color.color_999999)
            setRightButtonTextColor(R.color.theme_color)
        }
    }

    /**
     * The binding and IDs must be set before initData, which reads mDeviceId and writes into both
     * chooser views. Reading either lateinit earlier throws. Missing extras become empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRecordTimeBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.video_time_setting_title)
        setRightText(R.string.save_btn)
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mGroupId = intent.getStringExtra("groupId") ?: ""
        initData()
    }

    /**
     * The open flags are read once here and passed on, so the result extra reflects the switches
     * at the moment of the click.
     */
    override fun rightClick(view: View?) {
        super.rightClick(view)
        val open1 = mBinding.chooseTimeView1.openFlag
        val open2 = mBinding.chooseTimeView2.openFlag
        val oldZJApi = ZJViewerSdk.getInstance().oldInstance
        // Old devices get a single call with both schedule infos and skip the both-closed
        // confirmation that other devices get.
        if (oldZJApi.isOldDevice(mDeviceId)) {
            progressDialogs()
            val scheduleInfoList = ArrayList<ScheduleInfo>()
            scheduleInfoList.add(mBinding.chooseTimeView1.scheduleInfo)
            scheduleInfoList.add(mBinding.chooseTimeView2.scheduleInfo)
            oldZJApi.setTimeRecordInfo(mDeviceId, scheduleInfoList, object : IResultCallback {
                // On failure the activity stays open with the user's edits, so the save can be
                // retried.
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showToast(R.string.warnning_request_failed)
                }

                override fun onSuccess() {
                    val intent = Intent().apply {
                        putExtra("intent_timing_recording", open1 || open2)
                    }
                    setResult(TimeRecordSettingActivity.TIMING_RECORDING, intent)
                    dismissDialog()
                    showToast(R.string.warnning_save_successfully)
                    finish()
                }
            })
        } else {
            if (open1 || open2) {
                saveTimePolicy(open1, open2)
            } else {
                // This branch runs only when both flags are false, so a confirmed save returns an
                // extra of false.
                showNoOpenRecordTimeDialog { saveTimePolicy(open1, open2) }
            }
        }
    }
}
