/*
 * RecyclerView adapter that lists connectable devices, with one data-binding row per entry. It
 * keeps its own copy of the given list, which setData replaces in full. Every row it creates
 * shares the single MineZaActionHandler built from the activity. Binding fills in the SSID, a
 * default name and a thumbnail looked up by device id. The entry flagged as the current Wi-Fi
 * device is checked and its action area is hidden.
 */
package app.mineza

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.util3.WifiConnectionInfo
import binding.ApDeviceListItemBinding
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.apModle.MineZaConnectBean

class ApDeviceListAdapter(context: Activity, list: List<MineZaConnectBean>?) :
    RecyclerView.Adapter<ApDeviceListAdapter.DeviceViewHolder2>() {

    /**
     * Private copy of the caller's list; a null or empty list leaves it empty.
     */
    private var items:  MutableList<MineZaConnectBean> = ArrayList()
    var context: Activity? = null
    var itemHandler: MineZaActionHandler? = null

    init {
        this.context = context
        if (!list.isNullOrEmpty()){
            items.addAll(list)
        }
        itemHandler = MineZaActionHandler(context)
    }


    override fun onBindViewHolder(holder: DeviceViewHolder2, position: Int) {
        val bean = items[position]

        // Runs on every bind, once for each row shown.
        WifiConnectionInfo().refresh(context)
        holder.binding.bean = bean
        holder.binding.radioSelect.isChecked = bean.currentWifiDevice
        holder.binding.tvTag.text = bean.deviceSSID
        holder.binding.layoutAction.visibility = if (bean.currentWifiDevice) View.GONE else View.VISIBLE
        // The tag is set to the device id before showThumbnail receives the same view.
        holder.binding.ivSelect.tag = bean.deviceId
        holder.binding.tvName.text =
            context?.getString(R.string.default_new_device_name)
        LiveImageManager.getInstance().showThumbnail(bean.deviceId, holder.binding.ivSelect)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder2 {
        val view = DataBindingUtil.inflate<ApDeviceListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ap_device_list_item_layout, parent, false
        )
        // All rows share the one handler created in init.
        view.itemHandler = itemHandler
        return DeviceViewHolder2(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null or empty list clears the adapter, and every row is then redrawn.
     */
    fun setData(list: List<MineZaConnectBean>?) {
        items.clear()
        if (!list.isNullOrEmpty()){
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    class DeviceViewHolder2(dataBinding: ApDeviceListItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var binding: ApDeviceListItemBinding

        init {
            binding = dataBinding
        }
    }
}
