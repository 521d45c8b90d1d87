/*
 * Plain RecyclerView adapter for NVR channels with a data-bound row: the name, a radio that is
 * checked when the channel is online, and either a live thumbnail or an offline block with a time
 * and a help button. setSubDevices replaces the contents of subDevices and redraws. Each bind
 * reattaches click listeners that pass a string key for the tapped area, plus the row's model, to
 * the ClickCallback set by setCallback. The companion object exposes those keys so the callback
 * can compare against them.
 */
package nvr.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.devicemodel.SubDeviceModel
import app.util3.DateUtil2
import binding.SubDeviceItemLayoutBinding
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.hubiotmodule.R

class SubDeviceAdapter(
    var deviceId: String?
) : RecyclerView.Adapter<SubDeviceAdapter.SubDeviceViewHolder>() {

    val subDevices: MutableList<SubDeviceModel> = mutableListOf()
    /**
     * This is null until setCallback is called, and the safe calls drop any clicks made before
     * then.
     */
    private var callback: ClickCallback? = null

    companion object {
        private const val CLICK_BACK_SEE = "back_see_click"
        private const val CLICK_MESSAGE = "message_click"
        private const val CLICK_SETTING = "setting_click"
        private const val CLICK_VIDEO = "video_click"
        private const val CLICK_SEE_HELP = "see_help"

        /**
         * Read-only accessors for the private key constants, meant for comparing with the key that
         * onChildClick receives.
         */
        val backSeeClick: String get() = CLICK_BACK_SEE
        val messageClick: String get() = CLICK_MESSAGE
        val settingClick: String get() = CLICK_SETTING
        val videoClick: String get() = CLICK_VIDEO
        val seeHelpClick: String get() = CLICK_SEE_HELP
    }

    override fun getItemCount(): Int = subDevices.size

    /**
     * This runs on every bind, so each listener captures the model now at this position. The
     * mapping is: infoLayout gives back_see_click, deviceLayout message_click, actionLayout
     * setting_click, iconView video_click and the help button see_help.
     */
    private fun bindClickListeners(holder: SubDeviceViewHolder, model: SubDeviceModel) {
        holder.binding.infoLayout.setOnClickListener {
            callback?.onChildClick(CLICK_BACK_SEE, model)
        }

        holder.binding.deviceLayout.setOnClickListener {
            callback?.onChildClick(CLICK_MESSAGE, model)
        }

        holder.binding.actionLayout.setOnClickListener {
            callback?.onChildClick(CLICK_SETTING, model)
        }

        holder.binding.iconView.setOnClickListener {
            callback?.onChildClick(CLICK_VIDEO, model)
        }

        holder.seeHelpButton.setOnClickListener {
            callback?.onChildClick(CLICK_SEE_HELP, model)
        }
    }

    override fun onBindViewHolder(holder: SubDeviceViewHolder, position: Int) {
        val model: SubDeviceModel = subDevices[position]
        bindClickListeners(holder, model)
        // For example, deviceId "abc" and channelID 3 give "abc_3"; if deviceId is null, the
        // template yields "null_3".
        val subDeviceId = "${deviceId}_${model.channelID}"

        holder.binding.iconView.tag = subDeviceId
        holder.binding.selectRadio.isChecked = !model.isOffline
        holder.binding.nameText.text = if (TextUtils.isEmpty(model.subDeviceName)) {
            BaseApplication.getInstance().getString(R.string.title_device_name_smart) + model.channelID
        } else {
            model.subDeviceName
        }

        // The status block is visible only when the channel is offline. Offline rows show the
        // formatted time, and online rows load the thumbnail keyed by subDeviceId.
        holder.binding.statusBinding.root.visibility = if (model.isOffline) View.VISIBLE else View.GONE
        if (model.isOffline) {
            val subDeviceNoOffsetTime = DateUtil2.gmtToLocalDisplayNoOffset(model.lastOfflineTime)
            holder.offlineTimeView.text = String.format(
                BaseApplication.getInstance().getString(R.string.device_offline_time),
                subDeviceNoOffsetTime
            )
            holder.offlineTimeView.visibility = View.VISIBLE
        } else {
            holder.offlineTimeView.visibility = View.GONE
            LiveImageManager.getInstance().showThumbnail(subDeviceId, holder.binding.iconView)
        }
    }

    /**
     * Payloads are never inspected, so every partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: SubDeviceViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDeviceViewHolder {
        val binding = DataBindingUtil.inflate<SubDeviceItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sub_device_item_layout,
            parent, false
        )
        return SubDeviceViewHolder(binding!!)
    }

    fun setCallback(callback: ClickCallback) {
        this.callback = callback
    }

    fun setSubDevices(subDevices:MutableList<SubDeviceModel>) {
        this.subDevices.clear()
        this.subDevices.addAll(subDevices)
        notifyDataSetChanged()
    }

    /**
     * This returns the adapter's own list, not a copy, so changes made through it skip
     * notifyDataSetChanged.
     */
    fun getSubDeviceItems(): MutableList<SubDeviceModel> = subDevices

    class SubDeviceViewHolder(
        dataBinding: SubDeviceItemLayoutBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * offlineTimeView and seeHelpButton are shortcuts into the nested statusBinding layout.
         */
        var binding: SubDeviceItemLayoutBinding = dataBinding
        var offlineTimeView: TextView = dataBinding.statusBinding.deviceOfflineTime
        var seeHelpButton: Button = dataBinding.statusBinding.seeHelpBtn
    }

    interface ClickCallback {
        fun onChildClick(key: String, model: SubDeviceModel)
    }
}
