/*
 * Lists the NVR sub-devices found for adding, showing each one's serial number, IP address and a
 * check box for its selection. replaceItems copies a new list into the adapter's own list and
 * redraws. Tapping a row flips the selection flag stored on the bean itself, tells the registered
 * callback, and redraws every row so the check boxes follow the beans.
 */
package nvr.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import callback.OnClickCallback

class AddSubDeviceListAdapter : RecyclerView.Adapter<AddSubDeviceListAdapter.SubDeviceSelectHolder>() {

    private var items: MutableList<NvrSubDevInfoBean> = mutableListOf()

    private var clickListener: OnClickCallback<NvrSubDevInfoBean>? = null

    fun replaceItems(list: ArrayList<NvrSubDevInfoBean>?) {
        // A null list leaves the current items on screen.
        if (list == null) {
            return
        }

        with(items) {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubDeviceSelectHolder, position: Int) {
        val subDeviceInfo: NvrSubDevInfoBean = items[position]
        holder.serialNumberText.text = "${BaseApplication.getInstance().getString(R.string.form_item_label_serial_number)} ${subDeviceInfo.subDevID}"
        holder.ipAddressText.text = "${BaseApplication.getInstance().getString(R.string.form_item_label_ip)}：${subDeviceInfo.subDevIP}"
        // The check box only mirrors isSelect(); the row click, not the box, changes the flag.
        holder.checkBox.isChecked = subDeviceInfo.isSelect()
        holder.itemView.setOnClickListener {
            // Example: a bean with select false becomes true, the callback receives that same
            // bean, and the full refresh then ticks its box.
            subDeviceInfo.setSelect(!subDeviceInfo.isSelect())
            clickListener?.onClick(subDeviceInfo)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDeviceSelectHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.add_subdevice_item_layout, parent, false)
        return SubDeviceSelectHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    class SubDeviceSelectHolder(itemView: View) : ViewHolder(itemView) {
        val serialNumberText: AppCompatTextView = itemView.findViewById(R.id.serial_number_tv)
        val ipAddressText: AppCompatTextView = itemView.findViewById(R.id.ip_address_tv)
        val checkBox: CheckBox = itemView.findViewById(R.id.select_chekcbox)
    }

    fun setOnItemClickListener(clickListener: OnClickCallback<NvrSubDevInfoBean>) {
        this.clickListener = clickListener
    }
}
