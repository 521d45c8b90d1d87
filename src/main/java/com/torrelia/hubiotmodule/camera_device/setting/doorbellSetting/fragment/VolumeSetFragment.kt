/*
 * Lets the user pick a doorbell volume on a seek bar and send it to a device. onCreate stores the
 * device id, then createContentView inflates the layout and initViewData seeds the bar from the
 * doorbell service's stored parameters. Seek bar moves update selectCurVolume, which onRefresh
 * sends under a loading dialog. The shared iResultCallback then dismisses the dialog and either
 * closes the screen or shows a failure toast.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import app.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R

class VolumeSetFragment : BaseFragment() {

    private var seekBar: SeekBar? = null

    private var currentVolumeProgress = 0
    /**
     * Holds the value that setDeviceVolume sends; currentVolumeProgress keeps the value read at
     * load.
     */
    private var selectCurVolume = 0

    private var loadDialog: DialogManager? = null

    companion object {
        private const val TAG_DEVICE_ID = "deviceId"
    }

    private var doorbellManager: DoorbellManager? = null

    private var deviceId: String? = null

    override fun createContentView(patent: ViewGroup?): View {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.volume_set_fragment, null, false)
        seekBar = view.findViewById(R.id.bell_volume_seekbar)
        initViewData()
        return view
    }

    private fun initViewData() {
        doorbellManager = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
        // If no parameters come back for deviceId, both fields stay 0 and the bar starts at 0.
        doorbellManager?.getDoorbellParam(deviceId)?.let {
            currentVolumeProgress = it.volume
            selectCurVolume = currentVolumeProgress
        }
        seekBar?.progress = selectCurVolume
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic changes are recorded too.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                selectCurVolume = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        });
    }


    override fun getTitleStatus() = TitleStatus().apply {
        title = getString(R.string.doorbell_volume)
        isBackVisible = true
        isNextStepVisible = true
        rightText = getString(R.string.save_btn)
        rightTextColor = ContextCompat.getColor(context!!, R.color.color_666666)
    }

    private fun setDeviceVolume() {
        doorbellManager?.setVolume(deviceId, selectCurVolume, iResultCallback)
    }

    override fun onRefresh() {
        loadDialog = DialogManager.getInstance()
        // With no attached activity, neither the dialog nor the request happens.
        activity?.let {
            loadDialog?.showLoading(it)
            setDeviceVolume()
        }
    }

    var iResultCallback: IResultCallback = object : IResultCallback {
        override fun onError(errCode: Int) {
            // The fragment stays open on error, so the user can save again.
            showFailToast(R.string.setting_fail)
            loadDialog?.dismissDialogs()
        }

        override fun onSuccess() {
            loadDialog?.dismissDialogs()
            // The screen closes only after the device confirms the new volume.
            popFragmentOrFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before createContentView, so deviceId is set by the time initViewData reads the
        // doorbell parameters; without the "deviceId" argument it stays null.
        deviceId = arguments?.getString(TAG_DEVICE_ID)
    }

}
