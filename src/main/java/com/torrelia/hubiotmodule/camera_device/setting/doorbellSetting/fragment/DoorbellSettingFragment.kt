/*
 * Builds a doorbell settings screen from the viewer SDK's record for the device in the "deviceId"
 * argument, covering its infrared mode and WDR flag. Inflation comes first, then initData copies
 * device values into both the device fields and the pending "select" fields, then initView wires
 * the switch. Rows either open the infrared-mode screen for a result, which updates the help text,
 * or replace the content with sound or volume fragments. onRefresh writes the pending WDR flag in
 * a coroutine and, on success, closes the activity.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.utils.KdToast
import app.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import binding.DoorbellSettingBinding2
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class DoorbellSettingFragment : BaseFragment(),View.OnClickListener {
    private var loadDialog: DialogManager? = null
    private var wdrOpenFlag = false
    private var selectWdrOpenFlag = false
    private lateinit var dataBinding: DoorbellSettingBinding2
    private var deviceID: String? = ""
    private var irMode: IRModeEnum = IRModeEnum.AUTO
    private var selectMode: IRModeEnum = IRModeEnum.AUTO
    /**
     * Only result code 1010 with a non-null intent is acted on; any other result leaves selectMode
     * and the help text unchanged.
     */
    private val launcher =
        registerForActivityResult(StartActivityForResult()) { result ->
            result?.apply {
                if (data != null && resultCode == 1010
                ) {
                    // A missing "infrared_mode" extra falls back to AUTO's int value, so the
                    // auto-switch text is shown.
                    selectMode =
                        IRModeEnum.vauleOfInt(data!!.getIntExtra("infrared_mode", IRModeEnum.AUTO.intValue()))
                    // IR and AUTO_NOLAMP share the "keep open" text; a mode outside these four
                    // leaves the text as it was.
                    if (selectMode == IRModeEnum.AUTO) dataBinding.helpText.setText(
                        getString(R.string.battery_mode_auto_switch_title)
                    )
                    else if (selectMode == IRModeEnum.IR || selectMode == IRModeEnum.AUTO_NOLAMP) dataBinding.helpText.setText(
                        getString(R.string.keep_open)
                    )
                    else if (selectMode == IRModeEnum.FULLCOLOR) dataBinding.helpText.setText(getString(R.string.keep_close))
                }
            }
        }

    override fun createContentView(patent: ViewGroup?): View {
        // attachToParent is false, so the root is not added to patent here but returned to the
        // caller.
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.doorbell_setting_fragment, patent,
            false
        )
        dataBinding.fragment = this
        // initData must follow inflation because it writes to dataBinding, and precede initView
        // because initView needs deviceID.
        initData()

        initView(dataBinding.root)
        return dataBinding.root
    }

    override fun getTitleStatus(): TitleStatus {
        return TitleStatus().apply {
            setBackVisible(true)
            setNextStepVisible(true)
            setTitle(getString(R.string.device_settings))
            setRightText(getString(R.string.save_btn))
            setRightTextColor(ContextCompat.getColor(requireContext() ,R.color.color_666666))
        }
    }

    private fun initData() {
        deviceID = arguments?.getString("deviceId")
        // irMode holds the device's value and selectMode the user's pending choice; they start
        // equal.
        irMode =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                .camInfo.curIRWorkMode
        selectMode = irMode
        wdrOpenFlag =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                .camInfo.isWdrOpenFlag
        // Setting the switch here happens before initView attaches its listener, so
        // selectWdrOpenFlag is set directly to match the device value.
        dataBinding.enableSwitch.isChecked=wdrOpenFlag
        selectWdrOpenFlag = wdrOpenFlag
        setSelectView()
    }

    private fun setSelectView() {
        // Modes outside these four keep whatever help text the layout already holds.
        when (selectMode) {
            IRModeEnum.AUTO -> {
                dataBinding.helpText.text = getString(R.string.battery_mode_auto_switch_title)
            }

            IRModeEnum.IR -> {
                //保持开启
                dataBinding.helpText.text = getString(R.string.keep_open)
            }

            IRModeEnum.AUTO_NOLAMP -> {
                //保持开启
                dataBinding.helpText.text = getString(R.string.keep_open)
            }

            IRModeEnum.FULLCOLOR -> {
                dataBinding.helpText.text = getString(R.string.keep_close)
            }

            else -> {}
        }
    }


    // Sends the WDR switch to the device only when it was changed
    private suspend fun setWdrOpenFlag(): Int = suspendCancellableCoroutine { continuation ->
        if (wdrOpenFlag != selectWdrOpenFlag) {
            // The callback resumes the coroutine or throws an exception carrying the SDK's error
            // code.
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                .setDeviceCameraWDR(selectWdrOpenFlag, ResultCallback(continuation))
        } else {
            continuation.resume(2)
        }
    }
    override fun onRefresh() {
        this.activity?.let {
            loadDialog?.showLoading(it)
        }
        // GlobalScope is not tied to the fragment's lifecycle, so the main-thread block reaches
        // the activity only through the nullable activity property.
        GlobalScope.launch {
            var isRequestSuccess = true
            try {
                // Any exception, including an SDK error code or cancellation, marks the save as
                // failed.
                setWdrOpenFlag()
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                isRequestSuccess = false
            }
            // Dialog and toast work switches back to the main thread.
            withContext(Dispatchers.Main) {
                loadDialog?.dismissDialogs()
                if (isRequestSuccess) {
                    showSuccessToast(R.string.warnning_save_successfully)
                    activity?.finish()
                } else {
                    KdToast.showFaildToast(R.string.save_faild)
                }
            }
        }
    }

    private fun initView(view:View) {
        // Only the WDR content is hidden; the switch listener below is still attached.
        if (!DeviceAbilityTools.isSupportWDR(deviceID)) {
            dataBinding.contentLayout.visibility = View.GONE
        }
        // The switch updates only the pending flag; the device is written only when onRefresh
        // runs.
        dataBinding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            selectWdrOpenFlag=isChecked
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.infrared_light_mode_layout -> {
                val intent = Intent(context, ActivityInfraredModeSetting::class.java)
                intent.putExtra("deviceId", deviceID)
                // The chosen mode comes back through launcher's callback.
                launcher.launch(intent)
            }

            R.id.doorbell_sound_layout -> {
                // The child fragment gets this fragment's arguments bundle, including "deviceId".
                replaceFragment(R.id.content_layout, BellVolumeFragment().apply {
                    arguments = this@DoorbellSettingFragment.arguments
                })
            }
            R.id.doorbell_volume_layout -> {
                replaceFragment(R.id.content_layout, VolumeSetFragment().apply {
                    arguments = this@DoorbellSettingFragment.arguments
                })
            }

        }
    }
}
