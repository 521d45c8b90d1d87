/*
 * Shows the devices offered for playback, one row per device, and marks the row at
 * selectedPosition with a check icon. Each row takes its name from a device instance the SDK
 * builds from the deviceId. When the name is empty, the row falls back to a default string. If
 * showCloudIcon is set, a cloud icon reflects the device's cloud package status. selectedPosition
 * is fixed at construction, so showing a different selection needs a new adapter.
 */
package app.device

import android.text.TextUtils
import android.view.View

import app.binding.ChooseDevicePlaybackBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.sqcom.shangqing.R

/**
 * Lists the devices to choose for playback and marks the selected one.
 */
class PlaybackDeviceAdapter(devices: MutableList<Device>, private val selectedPosition: Int, private val showCloudIcon : Boolean = true) :
    BaseQuickAdapter<Device, BaseViewHolder>(R.layout.choose_device_item_play_back, devices) {

    override fun convert(holder: BaseViewHolder, device: Device) {
        val binding = ChooseDevicePlaybackBinding.bind(holder.itemView)
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo

        binding.deviceNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(com.hm.base.R.string.default_new_device_name) else deviceInfo.deviceName
        if (showCloudIcon) {
            binding.cloudIv.visibility = View.VISIBLE
            val cloudPackageStatus = CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)
            // Statuses 1 and 2 both get the open-cloud icon; every other value gets the no-cloud
            // icon.
            if (cloudPackageStatus == 1 || cloudPackageStatus == 2) {
                binding.cloudIv.setImageResource(R.mipmap.playback_open_cloud)
            } else {
                binding.cloudIv.setImageResource(R.mipmap.playback_no_cloud)
            }
        } else {
            binding.cloudIv.visibility = View.GONE
        }


        binding.deviceSelectedIv.visibility = if (selectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.GONE
    }

}
