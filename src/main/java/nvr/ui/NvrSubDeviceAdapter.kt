/*
 * Binds each NVR channel (SubDeviceModel) to a card from item_nvr_sub_device; BaseQuickAdapter
 * calls convert once per item. A channel is addressed as deviceId + "_" + channelID, and that id
 * keys the cloud checks, the cloud package status, the unread-event count in preferences and the
 * live thumbnail. convert sets the margins, the name, the playback entry and the message dot. It
 * then switches the card between an offline look and a live-thumbnail look. Taps on the registered
 * child views go to the child-click listener of BaseQuickAdapter.
 */
package nvr.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.devicemodel.SubDeviceModel
import app.display.DisplayUtils
import app.util3.DateUtil2
import app.util3.PrefsHelper
import binding.NvrSubDeviceBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.hubiotmodule.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NvrSubDeviceAdapter(private val deviceId:String) : BaseQuickAdapter<SubDeviceModel, BaseViewHolder>(R.layout.item_nvr_sub_device) {
    init {
        // Clicks on these ids are handed to the BaseQuickAdapter child-click listener set by the
        // owner; nothing here handles them.
        addChildClickViewIds(R.id.playBackIv, R.id.playBackTv, R.id.settingIv, R.id.settingTv, R.id.offlineBtn, R.id.msgIv,R.id.msgTv)
    }
    override fun convert(holder: BaseViewHolder, item: SubDeviceModel) {
        val binding: NvrSubDeviceBinding = NvrSubDeviceBinding.bind(holder.itemView)
        val hasHeader = hasHeaderLayout()
        // With a header, bindingAdapterPosition counts the header row, so 1 is subtracted; for
        // example, the third data item reports 3 and becomes 2, its index in data.
        val position = if (hasHeader) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition
        // 获取布局的参数
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // 设置左右边距
        layoutParams.leftMargin = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt() // 设置左边距
        layoutParams.rightMargin = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt() // 设置右边距
        // 如果是最后一个项目，设置底部边距
        if (position == data.size - 1) {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 20f)
        } else {
            layoutParams.bottomMargin = 0
        }
        binding.root.layoutParams = layoutParams
        val subDeviceId = deviceId + "_" + item.channelID
        // Playback is shown if the channel supports cloud or isNVRSubSupportCard is true for the
        // NVR's deviceId; `or` on Booleans evaluates both calls.
        val showBack = DeviceAbilityTools.isSupportCloud(subDeviceId) or DeviceAbilityTools.isNVRSubSupportCard(deviceId)
        binding.liveIv.tag = subDeviceId
        binding.deviceNameTv.text = if (TextUtils.isEmpty(item.subDeviceName)) BaseApplication.getInstance().getString(R.string.title_device_name_smart) + item.channelID else item.subDeviceName
        binding.settingIv.setImageResource(R.mipmap.device_ic_set)
        binding.settingTv.setText(R.string.notification_setting_title)
        if (showBack) {
            binding.playBackIv.visibility = View.VISIBLE
            binding.playBackTv.visibility = View.VISIBLE
            val cloudStatus = CloudChargePackageManager.getInstance().getCloudPackageStatus(subDeviceId)
            // A status of 1 or 2 selects the open-cloud icon; any other value selects the
            // no-open-cloud icon.
            if (cloudStatus == 1 || cloudStatus == 2) {
                binding.playBackIv.setImageResource(R.mipmap.device_open_cloud)
            } else {
                binding.playBackIv.setImageResource(R.mipmap.device_no_open_cloud)
            }
        } else {
            binding.playBackIv.visibility = View.GONE
            binding.playBackTv.visibility = View.GONE
        }
        // The unread-event count is read from the key subDeviceId followed by "Event", with a
        // default of 0; any positive count shows the red dot.
        val event = PrefsHelper.getInstance(BaseApplication.getInstance()).getIntOrDefault("$subDeviceId" + "Event", 0)
        binding.msgRedPoint.visibility = if (event > 0) View.VISIBLE else View.GONE
        // 设置界面 ，事件消息，网络状态  录像回看
        if (item.isOffline) {
            // The offline branch hides the play button and the live mask, shows the offline mask
            // with 12dp rounded corners, and hides the time line when the converted time string is
            // empty.
            val lastOfflineTimeString = DateUtil2.gmtToLocalDisplayNoOffset(item.lastOfflineTime)
            binding.liveMaskView.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            Glide.with(binding.liveIv)
                .load(R.mipmap.default_live_offline_mask)
                .transform(RoundedCornersTransformation(DisplayUtils.dpToPx(BaseApplication.getInstance(), 12f), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(binding.liveIv)
            binding.offlineTv.visibility = View.VISIBLE
            binding.offlineBtn.visibility = View.VISIBLE
            binding.offlineTv.text = BaseApplication.getInstance().getString(R.string.device_offline)
            binding.offlineBtn.text = BaseApplication.getInstance().getString(R.string.device_offline_help)
            if (lastOfflineTimeString.isEmpty()) {
                binding.offlineTimeTv.visibility = View.GONE
            } else {
                binding.offlineTimeTv.visibility = View.VISIBLE
                binding.offlineTimeTv.text = String.format(BaseApplication.getInstance().getString(R.string.device_offline_time), lastOfflineTimeString)
            }
        } else {
            // The online branch hides every offline view again, since a recycled card may still
            // show the offline state of an earlier item.
            binding.playBtn.visibility = View.VISIBLE
            binding.liveMaskView.visibility = View.VISIBLE
            LiveImageManager.getInstance().showRoundedThumbnail(subDeviceId, binding.liveIv, RoundedCornersTransformation.CornerType.ALL)
            binding.offlineTv.visibility = View.GONE
            binding.offlineTimeTv.visibility = View.GONE
            binding.offlineBtn.visibility = View.GONE
        }
    }
}
