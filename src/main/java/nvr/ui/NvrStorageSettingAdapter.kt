/*
 * Lists storage modes as rows with a title, a subtitle and a checkbox, and lets the user pick one
 * mode. setStorageDevices replaces the contents of storageDevices and redraws. onBindViewHolder
 * shows each bean's storageDeviceName, subTitle and isSelect. A row tap sets isSelect to true on
 * every bean whose mode equals the tapped one and to false on the rest, and the checkboxes then
 * follow those flags.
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

class NvrStorageSettingAdapter : RecyclerView.Adapter<NvrStorageSettingAdapter.StorageSettingViewHolder>() {
    val storageDevices: MutableList<StorageDeviceBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageSettingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nvr_storage_setting_item_layout, parent, false)
        return StorageSettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: StorageSettingViewHolder, position: Int) {
        val bean = storageDevices[position]
        holder.modeView.text = bean.storageDeviceName
        holder.modeTipsView.text = bean.subTitle
        holder.selectBox.isChecked = bean.isSelect
        holder.itemView.setOnClickListener {
                // Matching is by mode, not by name, so entries that share a mode are checked
                // together; the redraw request is issued once per entry, after that entry's flag
                // is set.
                storageDevices.forEach { device ->
                    device.isSelect = (bean.mode == device.mode)
                    notifyDataSetChanged()
                }
        }
    }

    override fun getItemCount(): Int {
        return storageDevices.size
    }

    class StorageSettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var modeView: AppCompatTextView
        var modeTipsView: AppCompatTextView
        var selectBox: CheckBox
        init {
            modeView = view.findViewById(R.id.storage_mode)
            modeTipsView = view.findViewById(R.id.storage_mode_tips)
            selectBox = view.findViewById(R.id.select_box)
        }
    }

    /**
     * The entries are copied into the adapter's own list, but the beans are shared, so isSelect
     * changes made on tap also show in the caller's objects.
     */
    fun setStorageDevices(storageDevices: MutableList<StorageDeviceBean>) {
        this.storageDevices.clear()
        this.storageDevices.addAll(storageDevices)
        notifyDataSetChanged()
    }
}
