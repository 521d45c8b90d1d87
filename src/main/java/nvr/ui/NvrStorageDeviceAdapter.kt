/*
 * Shows a single-choice list of storage devices, each row holding a name and a checkbox.
 * setDevices copies the given entries into storageDevices and redraws the list. Each bind sets the
 * checkbox from the bean's isSelect flag. A tap on a row rewrites isSelect on every bean, so
 * exactly the matching rows end up checked after the redraw.
 */
package nvr.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

class NvrStorageDeviceAdapter : RecyclerView.Adapter<NvrStorageDeviceAdapter.StorageDeviceViewHolder>() {
    val storageDevices: MutableList<StorageDeviceBean> = ArrayList()
    class StorageDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: AppCompatTextView
        var selectBox: CheckBox

        init {
            nameView = itemView.findViewById(R.id.storage_name)
            selectBox = itemView.findViewById(R.id.select_box)
        }
    }
    /**
     * Only the list's entries are copied into storageDevices; the beans themselves stay shared
     * with the caller, so the isSelect changes made on tap are visible to it.
     */
    fun setDevices(devices: MutableList<StorageDeviceBean>) {
        storageDevices.clear()
        storageDevices.addAll(devices)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageDeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nvr_storage_device_item_layout, parent, false)
        return StorageDeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: StorageDeviceViewHolder, position: Int) {
        val bean = storageDevices[position]
        holder.nameView.text = bean.storageDeviceName
        holder.selectBox.isChecked = bean.isSelect
        holder.itemView.setOnClickListener {
            // Selection is matched by storageDeviceName, so two entries with the same name become
            // checked together and every other entry is cleared.
            storageDevices.forEach { device -> device.isSelect = bean.storageDeviceName == device.storageDeviceName }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return storageDevices.size
    }
}
