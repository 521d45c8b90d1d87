/*
 * Shows NVR sub-devices as a checkable list, each row giving selection state, a name, the channel
 * and an offline marker. Tapping a row flips that device's isSelect flag in place, hands the whole
 * list to the listener and redraws every row. setDevices replaces the contents wholesale.
 */
package nvr.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import listener.FunctionItemCallback

class SubDeviceSelectAdapter : RecyclerView.Adapter<SubDeviceSelectAdapter.SubDeviceViewHolder>() {

    /**
     * Holds the same bean objects passed to setDevices, so selection toggles also show up in the
     * caller's beans.
     */
    val devices: MutableList<NvrSubDevInfoBean> = mutableListOf()

    var onItemClickListener: FunctionItemCallback<List<NvrSubDevInfoBean>>? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SubDeviceViewHolder, position: Int) {
        val item = devices[position]
        holder.checkBox.isChecked = item.isSelect
        // An empty or null subDevName falls back to the device-name label followed by the channel
        // ID, so channel 3 becomes that label plus 3.
        holder.deviceNameView.text = if (TextUtils.isEmpty(item.subDevName)) {
            BaseApplication.getInstance()
                .getString(R.string.title_device_name_smart) + item.channelID
        } else {
            item.subDevName
        }
        holder.channelView.text = BaseApplication.getInstance()
            .getString(R.string.summary_cell_channel) + item.channelID
        // Only a state equal to the OFFLINE enum's intValue shows the marker; any other value
        // hides it.
        holder.offlineView.visibility = if (item.subDevState == SubDeviceStatusEnum.OFFLINE.intValue()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Toggles the selection and reports the whole list to the listener
        holder.itemView.setOnClickListener {
            item.isSelect = !item.isSelect
            onItemClickListener?.onItemClick(devices, position)
            // The full refresh rebinds every row so the checkbox matches the flipped flag.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.select_sub_device_item_layout, parent, false)
        return SubDeviceViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDevices(subDeviceInfos: List<NvrSubDevInfoBean>) {
        // Clearing first makes this a replacement rather than an append.
        devices.clear()
        devices.addAll(subDeviceInfos)
        notifyDataSetChanged()
    }

    class SubDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        var deviceNameView: AppCompatTextView = itemView.findViewById(R.id.sub_device_name)
        var channelView: AppCompatTextView = itemView.findViewById(R.id.sub_device_channel)
        var offlineView: AppCompatTextView = itemView.findViewById(R.id.device_offline_tv)
    }
}
