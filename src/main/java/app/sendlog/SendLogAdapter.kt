/*
 * Shows send-log models in a RecyclerView, inflating one data-bound item layout per holder and
 * binding each model with the hosting activity. Selection lives on the models: the adapter reads
 * it to pick a check-box background and to report whether any item is selected, or whether a
 * selected item's download status matches the localized success text. The list and activity are
 * fixed at construction.
 */
package app.sendlog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.SendLogItemBinding
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity

class SendLogAdapter(activity: SendLogActivity?, models: List<SendLogListModel>?) :
    RecyclerView.Adapter<SendLogViewHolder>() {
    private var models: List<SendLogListModel>?
    var binding: SendLogItemBinding? = null
    private var context: Context?
    private var inflater: LayoutInflater?
    var activity: SendLogActivity? = null

    init {
        this.models = models
        this.context = activity
        this.activity = activity
        // Inflates through the application context, not the activity passed in.
        this.inflater = LayoutInflater.from(BaseApplication.getInstance())
    }

    private fun getImageResource(selectStatus: Boolean): Int {
        return if (selectStatus) {
            R.drawable.oem_confirm_download
        } else {
            R.drawable.sendlog_shape_nomal
        }
    }

    fun getDataByDeviceId(deviceId: String): SendLogListModel? {
        // Requires a non-null list; returns the first model whose deviceId equals the argument, or
        // null.
        for (sendLogListModel in models!!) {
            if (sendLogListModel.deviceId != null) {
                if (sendLogListModel.deviceId == deviceId) {
                    return sendLogListModel
                }
            }
        }
        return null
    }

    fun hasSelectModel(): Boolean {
        for (sendLogListModel in models!!) {
            if (sendLogListModel.isSelectStatus) {
                return true
            }
        }
        return false
    }

    fun isSelectdSendSuccess(): Boolean {
        for (sendLogListModel in models!!) {
            if (sendLogListModel.isSelectStatus) {
                // Compares against the localized success string, so context must be non-null and
                // statuses must be stored in the same language.
                if (context!!.getString(R.string.success) == sendLogListModel.downloadStatus) {
                    return true
                }
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return if (models == null) 0 else models!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from each model, so bind and create both depend on it.
        return models!![position].getViewType()
    }

    override fun onBindViewHolder(holder: SendLogViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val sendLogListModel = models!![position]
        val binding = holder.binding
        // Type 0 hides size and title; other types restore them, since a recycled holder may have
        // had them hidden.
        if (itemViewType == 0) {
            binding.sizeView.visibility = View.GONE
            binding.titleView.visibility = View.GONE
        } else {
            if (binding.sizeView.visibility == View.GONE) {
                binding.sizeView.visibility = View.VISIBLE
                binding.titleView.visibility = View.VISIBLE
            }
        }
        binding.model=sendLogListModel
        binding.activity=activity
        // Selected models get the confirm drawable, others the normal shape.
        binding.selectCheckBox.setBackgroundResource(getImageResource(sendLogListModel.isSelectStatus))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendLogViewHolder {
        // The binding field keeps only the most recently inflated item, overwritten for each new
        // holder.
        binding = DataBindingUtil.inflate(
            inflater!!,
            R.layout.send_log_item_layout,
            parent,
            false
        )
        return SendLogViewHolder(binding!!)
    }
}
