/*
 * Shows the SD card tab and sends its requests through VideoSettingCardViewModel as actions.
 * onViewCreated reads the device id and starts collecting the view model's events. It shows the
 * recording stream from the device's RECORD IoT entry, hides the capacity rows, and asks for the
 * card info. collectCardEvents is handed this fragment, and the public methods setLoading,
 * showToast, onSettingSaved and requireAppActivity are what outside code can call on it. streamId
 * holds the stream shown as current, and chosenStreamId holds the pick in the open dialog.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.VideoResolutionDialogBinding
import app.binding.VideoSettingCardFragmentBinding
import callback.DialogCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCardAction
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCardViewModel
import com.torrelia.framwork.baseflow.BaseFlowFragment
import com.torrelia.framwork.bean.prop.RecordProp
import com.torrelia.framwork.utiles.DialogManager

/**
 * The SD card tab of the recording settings: the card's free space, formatting it, and the stream
 * (0 HD, 1 SD) the device records to it. The "deviceId" argument names the device.
 */
class VideoSettingCardFragment : BaseFlowFragment<VideoSettingCardViewModel>() {
    lateinit var mBinding: VideoSettingCardFragmentBinding
    /**
     * Set to the manager each time the resolution dialog opens; it is public and is not read
     * within this class.
     */
    var dialogManager: DialogManager? = null
    private var deviceId = ""
    /**
     * The stream shown as the device's, where 0 is HD and anything else is SD. It changes only
     * when onSettingSaved runs.
     */
    private var streamId = 0
    /**
     * The pick inside the open dialog, reset to streamId on every opening.
     */
    private var chosenStreamId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VideoSettingCardFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves the id empty, and that empty id is still used in every
        // request.
        deviceId = arguments?.getString("deviceId") ?: ""
        lifecycle.addObserver(mViewModel)
        // The collection is tied to this fragment's lifecycle scope and stops with it.
        lifecycleScope.launchWhenCreated {
            mViewModel.collectCardEvents(this@VideoSettingCardFragment)
        }
        streamId = readStreamId()
        showStream(streamId)
        mBinding.videoResolutionRoot.setOnClickListener { showResolutionDialog() }
        // The capacity rows and the format button stay hidden until setLoading(true) is called.
        setLoading(false)
        mViewModel.dispatchAction(VideoSettingCardAction.GetSdInfo(deviceId))
    }

    fun requireAppActivity(): AppCompatActivity = mActivity

    fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    /**
     * True once the card has been read: the capacity rows and the format button are shown only
     * then.
     */
    fun setLoading(loaded: Boolean) {
        val visibility = if (loaded) View.VISIBLE else View.GONE
        mBinding.cardRemainBar.visibility = visibility
        mBinding.cardRemainCapacityTv.visibility = visibility
        mBinding.cardRemainTipTv.visibility = visibility
        mBinding.cardFormatBtn.visibility = visibility
    }

    /**
     * Asks before formatting; nothing reaches the device unless the user confirms.
     */
    fun confirmFormat() {
        val manager = DialogManager.getInstance()
        manager.showUtilDialog(mActivity, object : DialogCallback {
            override fun onConfirm() {
                manager.dismissDialogs()
                mViewModel.dispatchAction(VideoSettingCardAction.FormatSdCard(deviceId))
            }

            override fun onCancel() {
                manager.dismissDialogs()
            }
        })
        manager.setTitle(getString(R.string.alert_title))
        manager.setContentText(getString(R.string.format_tfcard_prompt))
        manager.setRightButtonText(getString(R.string.ok_btn))
    }

    /**
     * The stream chosen in the dialog is the device's from now on.
     */
    fun onSettingSaved() {
        // Commits the dialog's pick; without this call the label keeps the old stream.
        streamId = chosenStreamId
        showStream(streamId)
    }

    private fun readStreamId(): Int {
        val record = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList
            ?.firstOrNull { it.ioTType == AIIoTTypeEnum.RECORD } ?: return 0
        // A prop that parses to null also gives 0, so the label falls back to HD.
        return JsonSerializer.fromJson(record.prop, RecordProp::class.java)?.streamID ?: 0
    }

    private fun showStream(stream: Int) {
        mBinding.videoResolutionValue.setText(
            if (stream == 0) R.string.streamer_qulity_label_hd else R.string.streamer_qulity_label_vga
        )
    }

    private fun showResolutionDialog() {
        val dialogBinding = VideoResolutionDialogBinding.inflate(layoutInflater)
        dialogBinding.hdResolutionView.setTypeUI(true)
        dialogBinding.vgaResolutionView.setTypeUI(false)
        // Starts from the current stream, so a pick from a dialog closed earlier does not carry
        // over.
        chosenStreamId = streamId
        val select = { stream: Int ->
            chosenStreamId = stream
            dialogBinding.hdResolutionView.viewSelected(stream == 0)
            dialogBinding.vgaResolutionView.viewSelected(stream == 1)
        }
        select(streamId)
        dialogBinding.hdResolutionView.setOnClickListener { select(0) }
        dialogBinding.vgaResolutionView.setOnClickListener { select(1) }
        val manager = DialogManager.getInstance()
        dialogManager = manager
        // Closing discards the pick, and streamId is unchanged.
        dialogBinding.dialogCloseIv.setOnClickListener { manager.dismissDialogs() }
        dialogBinding.confirmBtn.setOnClickListener {
            // Confirming the current stream only closes the dialog and sends no request.
            if (chosenStreamId == streamId) {
                manager.dismissDialogs()
            } else {
                // The dialog is not closed here; the stream label changes only once onSettingSaved
                // is called.
                mViewModel.dispatchAction(
                    VideoSettingCardAction.ChangeRecordResolution(deviceId, chosenStreamId)
                )
            }
        }
        manager.showBottomDialog(mActivity, dialogBinding.root)
    }
}
