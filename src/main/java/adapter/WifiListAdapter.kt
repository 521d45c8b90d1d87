/*
 * Shows WifiNetwork rows and reports taps through an OnItemClickLisener. The adapter keeps its own
 * copy of the networks, and setData swaps that copy's contents and redraws every row. Each bind
 * sets the name, lock, check and signal icon from the network. It then decides once whether the
 * row is usable, which sets both its dimming and whether its taps get through.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.WifiSelectItemBinding
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener
import com.torrelia.hubiotmodule.R
import model.WifiNetwork

/**
 * The rows of the phone Wi-Fi picker: name, signal bars, a lock for secured networks and a check on
 * the network in use. A network the camera cannot join (not enabled) is dimmed and takes no tap.
 */
class WifiListAdapter(list: List<WifiNetwork>) : RecyclerView.Adapter<WifiListAdapter.WifiViewHolder>() {
    /**
     * A copy of the caller's list, so later changes to that list show only after setData.
     */
    private val networks: MutableList<WifiNetwork> = ArrayList(list)
    private var itemClickListener: OnItemClickLisener<WifiNetwork>? = null

    class WifiViewHolder(val binding: WifiSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickLisener<WifiNetwork>) {
        itemClickListener = listener
    }

    fun setData(list: List<WifiNetwork>) {
        networks.clear()
        networks.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder =
        WifiViewHolder(WifiSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = networks.size

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        val network = networks[position]
        val binding = holder.binding
        binding.wifiName.text = network.ssid
        binding.wifiLock.visibility = if (network.isSecure) View.VISIBLE else View.INVISIBLE
        binding.selectWifiStatus.isChecked = network.isConnected
        // The check only shows state; because it is not clickable, a tap reaches the row's own
        // listener.
        binding.selectWifiStatus.isClickable = false
        // signalLevel is the negated dBm level: the smaller, the stronger.
        binding.wifiLength.setImageResource(
            when {
                // Example: a level of 70 fails the first test and passes the second, giving two
                // bars; 80 gives one bar.
                network.signalLevel <= 60 -> R.mipmap.wifi_length3
                network.signalLevel <= 75 -> R.mipmap.wifi_length2
                else -> R.mipmap.wifi_length1
            }
        )
        // A row is usable when it is enabled or when it is not 5 GHz, so only a disabled 5 GHz
        // network is dimmed to 40% and blocked.
        val usable = network.isEnabled || !network.is5GHz
        binding.root.alpha = if (usable) 1f else 0.4f
        binding.root.setOnClickListener {
            if (usable) {
                // The position is read at tap time, so it follows rows that moved after binding.
                itemClickListener?.onItemClick(network, holder.bindingAdapterPosition)
            }
        }
    }
}
