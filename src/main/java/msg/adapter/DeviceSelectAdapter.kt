/*
 * Shows one row per device in a single-choice device picker. Each row shows the device name, read
 * from the viewer SDK, and the device id. The row whose adapter position equals the fixed
 * selectedPosition gets the theme-coloured name and a visible tick. The constructor flag picks the
 * tick's size and image once for all rows. On every rebind, convert sets the tick size, then the
 * selection colour and visibility, so a reused row never keeps an earlier row's state.
 */
package msg.adapter

import android.text.TextUtils
import android.view.View
import app.binding.ChooseDeviceItemMsgBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.sqcom.shangqing.R

/**
 * selectedPosition is a val, so this adapter instance never moves its selection. A value that
 * matches no adapter position, such as -1, leaves every row unselected.
 */
class DeviceSelectAdapter(devices: MutableList<Device>, private val selectedPosition: Int, private val useSmallTick: Boolean) : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.choose_device_item_msg, devices) {
    override fun convert(holder: BaseViewHolder, device: Device) {
        val viewBinding = ChooseDeviceItemMsgBinding.bind(holder.itemView)
        // The same params object is edited in place and then set back on the view below, so the
        // new tick size is applied.
        val layoutParams = viewBinding.deviceSelectedImage.layoutParams
        if(useSmallTick){
            layoutParams.width=(com.hm.base.BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_16).toInt())
            layoutParams.height=(com.hm.base.BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_16).toInt())
            viewBinding.deviceSelectedImage.setImageResource(com.sqcom.shangqing.R.mipmap.message_confirm_tick)
        }else{
            layoutParams.width=(com.hm.base.BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_24).toInt())
            layoutParams.height=(com.hm.base.BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_24).toInt())
            viewBinding.deviceSelectedImage.setImageResource(R.mipmap.confirm_tick)
        }
        viewBinding.deviceSelectedImage.layoutParams=layoutParams
        val isSelected = selectedPosition == holder.bindingAdapterPosition
        // The name comes from an SDK device instance built from the id, not from the Device item.
        // TextUtils.isEmpty is true for both null and an empty name, so either one shows the
        // default new-device string.
        val deviceInfo: DeviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        viewBinding.deviceNameText.text = if(TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(com.hm.base.R.string.default_new_device_name) else deviceInfo.deviceName
        viewBinding.deviceNameText.setTextColor(if(isSelected) com.hm.base.BaseApplication.getInstance().resources.getColor(com.hm.adbase.R.color.theme_color) else com.hm.base.BaseApplication.getInstance().resources.getColor(com.hm.base.R.color.color_333333))
        viewBinding.deviceIdText.text = device.deviceId
        viewBinding.deviceSelectedImage.visibility = if(isSelected) View.VISIBLE else View.GONE
    }

}
