/*
 * A selectable card shows one video quality option. setTypeUI chooses the HD or VGA label, and
 * viewSelected swaps the title colour, background and check icon between the selected and
 * unselected looks. Neither method stores state, so the caller tracks which card is chosen and
 * must call viewSelected on each card to keep the choice shown consistently.
 */
package com.torrelia.care.viewer.setting.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrelia.care.viewer.R
import app.binding.VideoResolutionItemBinding

class VideoResolutionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with no parent and attached as a child in init.
     */
    private val mBinding: VideoResolutionItemBinding = VideoResolutionItemBinding
        .inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root)
    }

    fun setTypeUI(isHD: Boolean) {
        if (isHD) {
            mBinding.videoResolutionTitle.setText(R.string.streamer_qulity_label_hd)

        } else {
            mBinding.videoResolutionTitle.setText(R.string.streamer_qulity_label_vga)
        }
    }

    fun viewSelected(selected: Boolean) {
        if (selected) {
            mBinding.videoResolutionTitle.setTextColor(resources.getColor(R.color.theme_color))
            mBinding.root.setBackgroundResource(R.drawable.video_resolution_btn_bg)
            mBinding.videoResolutionBtn.setImageResource(R.mipmap.choice_selected_ic)

        } else {
            mBinding.videoResolutionTitle.setTextColor(resources.getColor(R.color.color_2E394B))
            mBinding.root.setBackgroundResource(R.drawable.video_resolution_btn_bg_unselect)
            mBinding.videoResolutionBtn.setImageResource(R.mipmap.choice_unselected_ic)

        }
    }
}
