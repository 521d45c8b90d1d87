/*
 * Binds each multi-screen group to a card holding a two-by-two grid of device previews. For every
 * row, convert sets the card's margins and name, refreshes each of the four slots' offline flag
 * from DeviceManager, then draws each slot with loadPreview using the flag it just refreshed. The
 * more button opens a bottom menu whose edit and delete choices are forwarded to the
 * ItemActionListener from the activity, so the adapter itself changes no data.
 */
package com.torrelia.care.viewer.main.multiScreen

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import app.binding.ItemGroupDeviceListBinding
import app.display.DisplayUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.grouping.data.bean.VideoStateBean
import com.torrelia.grouping.data.entity.DeviceVideoStatus
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Starts with no data; the owning screen supplies the list later. listener may be null, in which
 * case the menu buttons only close it.
 */
class MultiScreenAdapter(val activity: Activity, val listener: ItemActionListener?) :
    BaseQuickAdapter<VideoStateBean, BaseViewHolder>(
        R.layout.item_group_device_list, null
    ) {

    override fun convert(holder: BaseViewHolder, item: VideoStateBean) {
        val binding = ItemGroupDeviceListBinding.bind(holder.itemView)
        val bindingAdapterPosition = holder.bindingAdapterPosition
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The last row gets 20dp below, the first row 15dp above and every other row 5dp
            // above, so a lone row gets both 15dp top and 20dp bottom.
            bottomMargin = if (bindingAdapterPosition == data.size - 1)
                DisplayUtils.dpToPx(BaseApplication.getInstance(), 20f) else 0
            topMargin = if (bindingAdapterPosition == 0)
                DisplayUtils.dpToPx(BaseApplication.getInstance(), 15f) else
                DisplayUtils.dpToPx(BaseApplication.getInstance(), 5f)
        }.let {
            binding.root.layoutParams = it
        }
        binding.deviceNameTv.text = item.groupName
        binding.moreBtn.setOnClickListener {
            // The position is read when the button is clicked, not when bound, so it follows the
            // row if items shift.
            showMoreDialog(activity, holder.bindingAdapterPosition, item)
        }
        //刷新设备状态
        refreshDeviceStatus(item.video1)
        refreshDeviceStatus(item.video2)
        refreshDeviceStatus(item.video3)
        refreshDeviceStatus(item.video4)
        // Previews are drawn only after all four refreshes, since loadPreview reads the
        // isDeviceStatus flag they update; each slot rounds the corner matching its grid quadrant.
        loadPreview(
            binding.deviceRealIv1,
            binding.deviceOfflineTv1,
            item.video1.get(),
            RoundedCornersTransformation.CornerType.TOP_LEFT
        )
        loadPreview(
            binding.deviceRealIv2,
            binding.deviceOfflineTv2,
            item.video2.get(),
            RoundedCornersTransformation.CornerType.TOP_RIGHT
        )
        loadPreview(
            binding.deviceRealIv3,
            binding.deviceOfflineTv3,
            item.video3.get(),
            RoundedCornersTransformation.CornerType.BOTTOM_LEFT
        )
        loadPreview(
            binding.deviceRealIv4,
            binding.deviceOfflineTv4,
            item.video4.get(),
            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
        )
    }

    /**
     * Picks one of three looks for a slot: with no video it shows the no-devices text with its
     * icon above and a background image; when isDeviceStatus is true it shows the offline text and
     * mask; otherwise it hides the text and lets LiveImageManager draw the device's rounded
     * thumbnail. Glide images use a 12dp radius on the given corner only.
     */
    fun loadPreview(
        realIv: ImageView,
        offlineTv: TextView,
        video: DeviceVideoStatus?,
        cornerType: RoundedCornersTransformation.CornerType
    ) {
        if (video != null) {
            val deviceStatus = video.isDeviceStatus
            // The image view is tagged with the device id only when a device is present.
            realIv.tag = video.deviceId
            if (deviceStatus) {
                offlineTv.visibility = View.VISIBLE
                offlineTv.setText(com.torrelia.care.viewer.R.string.device_offline)
                // Clearing the compound drawables removes the icon that the empty-slot case may
                // have left on a recycled view.
                offlineTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                Glide
                    .with(realIv)
                    .load(com.torrelia.care.viewer.R.mipmap.default_live_offline_mask)
                    .transform(
                        RoundedCornersTransformation(
                            DisplayUtils.dpToPx(
                                BaseApplication.getInstance(),
                                12.0f
                            ), 0, cornerType
                        )
                    )
                    .into(realIv)
            } else {
                offlineTv.visibility = View.GONE
                realIv.let {
                    LiveImageManager.getInstance()
                        .showRoundedThumbnail(video.deviceId, it, cornerType)
                }
            }
        } else {
            offlineTv.visibility = View.VISIBLE
            offlineTv.setText(com.torrelia.care.viewer.R.string.now_no_devices)
            offlineTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.mipmap.multi_screen_nodevice,
                0,
                0
            )
            Glide
                .with(realIv)
                .load(com.torrelia.care.viewer.R.drawable.multi_screen_nodevice_bg)
                .transform(
                    RoundedCornersTransformation(
                        DisplayUtils.dpToPx(
                            BaseApplication.getInstance(), 12.0f
                        ), 0, cornerType
                    )
                )
                .into(realIv)
        }
    }

    /**
     * Sets isDeviceStatus from DeviceManager: CANUSE or ONLINE clears it, OFFLINE sets it, and any
     * other state keeps the previous value. Slots with no value or an empty device id are skipped.
     */
    fun refreshDeviceStatus(video: ObservableField<DeviceVideoStatus>) {
        video.get()?.let {
            val deviceId = it.deviceId
            if (!TextUtils.isEmpty(deviceId)) {
                val deviceState =
                    DeviceManager.getInstance().getDeviceState(deviceId)
                if (deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue()) {
                    it.isDeviceStatus = false
                } else if (deviceState == DeviceStatusEnum.OFFLINE.intValue()) {
                    it.isDeviceStatus = true
                }
                video.set(it)
            }
        }
    }

    /**
     * The menu view is inflated with the application context. Each of the three buttons closes the
     * dialog, and edit and delete first pass the row's position and item to the listener.
     */
    fun showMoreDialog(activity: Activity, position: Int, groupBean: VideoStateBean) {
        val popView = View.inflate(
            BaseApplication.getInstance(),
            com.torrelia.care.viewer.R.layout.group_more_layout,
            null
        )
        val showBottomDialog = DialogManager.getInstance().showBottomDialog(activity, popView)
        val resetNameBtn = popView.findViewById<View>(com.torrelia.care.viewer.R.id.reset_name)
        val deleteDevBtn = popView.findViewById<View>(com.torrelia.care.viewer.R.id.delete_group)
        val cancelBtn = popView.findViewById<View>(com.torrelia.care.viewer.R.id.cancel_btn)
        resetNameBtn.setOnClickListener {
            listener?.onEditGroup(position, groupBean)
            showBottomDialog.dismissDialogs()
        }
        deleteDevBtn.setOnClickListener {
            listener?.onDeleteGroup(position, groupBean)
            showBottomDialog.dismissDialogs()
        }
        cancelBtn.setOnClickListener {
            showBottomDialog.dismissDialogs()
        }
    }

    /**
     * Callbacks for the menu's edit and delete choices, implemented by the hosting screen.
     */
    interface ItemActionListener {
        fun onEditGroup(position: Int, videoStateBean: VideoStateBean)
        fun onDeleteGroup(position: Int, videoStateBean: VideoStateBean)
    }
}
