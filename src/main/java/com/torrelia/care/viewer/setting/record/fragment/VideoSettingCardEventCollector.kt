/*
 * Updates the storage-card section of VideoSettingCardFragment from record-setting events sent by
 * the view model. A remaining-capacity event redraws the bar and label and wires the format
 * button. A failure event stops loading and opens a dialog chosen by error code. A success event
 * confirms with a toast, closes open dialogs and notifies the fragment.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.view.View
import app.devicedialog.CommonDialogs
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.record.viewmodel.ChangeRecordEvent
import kotlinx.coroutines.flow.FlowCollector

class VideoSettingCardEventCollector(private val fragment: VideoSettingCardFragment) : FlowCollector<ChangeRecordEvent> {

    override suspend fun emit(value: ChangeRecordEvent) {
        when (value) {
            is ChangeRecordEvent.ChangeRecordSdRemainEvent -> {
                fragment.setLoading(true)
                val binding = fragment.mBinding
                // Hides any error text left from an earlier failure event before the fresh
                // capacity is shown.
                binding.cardErrorTv.visibility = View.GONE
                // Low remaining capacity is drawn in the warning colour
                if (value.resolutionCode <= 20) {
                    binding.cardRemainBar.progressDrawable = fragment.resources.getDrawable(R.drawable.video_setting_card_less_seek_bar_bg)
                    binding.cardRemainCapacityTv.setTextColor(fragment.resources.getColor(R.color.color_F60C0C))
                } else {
                    binding.cardRemainBar.progressDrawable = fragment.resources.getDrawable(R.drawable.video_setting_card_seek_bar_bg)
                    binding.cardRemainCapacityTv.setTextColor(fragment.resources.getColor(R.color.theme_color))
                }
                // The same value sets both the colour threshold and the bar progress, so they
                // share one scale: 20 gives warning colours with progress 20, and 21 gives theme
                // colours with progress 21.
                binding.cardRemainBar.setProgress(value.resolutionCode)
                binding.cardRemainCapacityTv.text = value.sdRemainStr
                // A new listener is attached on every capacity event and replaces the previous
                // one.
                binding.cardFormatBtn.setOnClickListener(VideoSettingCardFormatClickListener(fragment))
            }
            is ChangeRecordEvent.ChangeRecordResolutionFailure -> {
                // Loading is cleared on every failure before the error code picks a dialog.
                fragment.setLoading(false)
                when (value.errorCode) {
                    1 -> {
                        // Error code 1 opens a confirm dialog whose result goes to
                        // VideoSettingCardUnsupportedCallback, and the error text is then shown.
                        CommonDialogs.getInstance().showConfirmDialogAsync(
                            fragment.requireAppActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.tfcard_identification_not_supported_tips),
                            VideoSettingCardUnsupportedCallback(fragment)
                        )
                        fragment.mBinding.cardErrorTv.visibility = View.VISIBLE
                    }
                    3 -> {
                        // Code 3 opens a message dialog with no callback and also shows the error
                        // text.
                        CommonDialogs.getInstance().showMessageDialog(
                            fragment.requireAppActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.tfcard_formating_tips)
                        )
                        fragment.mBinding.cardErrorTv.visibility = View.VISIBLE
                    }
                    else -> {
                        // Any other code opens a confirm dialog handled by
                        // VideoSettingCardNotFoundCallback and leaves the error text visibility as
                        // it was.
                        CommonDialogs.getInstance().showConfirmDialogAsync(
                            fragment.requireAppActivity(),
                            R.string.alert_title,
                            fragment.getString(R.string.warnning_sd_card_not_found),
                            VideoSettingCardNotFoundCallback(fragment)
                        )
                    }
                }
            }
            is ChangeRecordEvent.ChangeRecordResolutionSuccess -> {
                fragment.showToast(R.string.setting_successfully)
                // If dialogManager is null, no dialogs are dismissed, but onSettingSaved still
                // runs.
                fragment.dialogManager?.dismissDialogs()
                fragment.onSettingSaved()
            }
        }
    }
}
