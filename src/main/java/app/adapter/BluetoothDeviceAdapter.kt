/*
 * Shows Bluetooth scan results in a RecyclerView. Callers pass a whole list to replaceDevices,
 * which copies it into the adapter's own list and redraws every row. Each row is then bound by
 * position from that list. Camera devices show their icon and name, while other types hide both
 * and show only the more icon.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.sqcom.shangqing.R

class BluetoothDeviceAdapter : RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder2>() {
    /**
     * Changing this list directly shows nothing until a notify call; replaceDevices does both
     * steps.
     */
    val devices: MutableList<BluetoothDeviceModel> = mutableListOf()

    class DeviceViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceMore: AppCompatImageView = itemView.findViewById(R.id.device_more_iv)
        val deviceIcon: AppCompatImageView = itemView.findViewById(R.id.device_icon_iv)
        val deviceName: TextView = itemView.findViewById(R.id.device_name_tv)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceDevices(newDevices: List<BluetoothDeviceModel>) {
        devices.clear()
        devices.addAll(newDevices)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder2 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bluetooth_search_result_list_item, parent, false)
        return DeviceViewHolder2(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder2, position: Int) {
        val model = devices[position]
        // Each branch sets all three views, because holders are reused across positions and an
        // unset view would keep the previous row's state.
        if (model.deviceType == DeviceTypeEnum.CAMERA.intValue()) {
            holder.deviceIcon.isVisible = true
            holder.deviceName.isVisible = true
            holder.deviceName.text = model.bluetoothName
            holder.deviceMore.isGone = true
        } else {
            // Invisible rather than gone, so the icon still takes up its space and the row keeps
            // its layout.
            holder.deviceIcon.isInvisible = true
            holder.deviceName.isGone = true
            holder.deviceMore.isVisible = true
        }
    }

    override fun getItemCount(): Int = devices.size

}
