/*
 * Lists an NVR's channels by name and number, handing the tapped channel's bean to the registered
 * callback. The adapter keeps its own copy of the list passed to replaceItems.
 */
package nvr.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import callback.OnClickCallback

class ChannelNameAdapter : RecyclerView.Adapter<ChannelNameAdapter.ChannelNameHolder>() {
    private var items: MutableList<NvrSubDevInfoBean> = mutableListOf()
    private var clickListener: OnClickCallback<NvrSubDevInfoBean>? = null

    /**
     * Copies the list but does not notify the adapter, so the caller must trigger a redraw for the
     * change to appear; an empty list clears the rows once redrawn.
     */
    fun replaceItems(subDeviceList: List<NvrSubDevInfoBean>) {
        with(items) {
            clear()
            addAll(subDeviceList)
        }
    }

    override fun onBindViewHolder(holder: ChannelNameHolder, position: Int) {
        val nvrSubDevInfo = items[position]
        // With an empty or null name the row shows the generic device label plus the channel id,
        // so channel 2 reads as that label followed by 2.
        val name =
            if (TextUtils.isEmpty(nvrSubDevInfo.getSubDevName()))
                "${BaseApplication.getInstance().getString(R.string.title_device_name_smart)}${nvrSubDevInfo.getChannelID()}"
            else nvrSubDevInfo.getSubDevName()
        holder.subDeviceNameText.text = name
        holder.channelNameText.text =
            "${BaseApplication.getInstance().getString(R.string.summary_cell_channel)}${nvrSubDevInfo.getChannelID()}"
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener { clickListener?.onClick(nvrSubDevInfo) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelNameHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_channel_config_item_layout, parent, false)
        return ChannelNameHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    class ChannelNameHolder(itemView: View) : ViewHolder(itemView) {
        val subDeviceNameText: AppCompatTextView = itemView.findViewById(R.id.sub_device_name)
        val channelNameText: AppCompatTextView = itemView.findViewById(R.id.channel_name)
    }

    fun setClickListener(lisener: OnClickCallback<NvrSubDevInfoBean>) {
        this.clickListener = lisener
    }
}
