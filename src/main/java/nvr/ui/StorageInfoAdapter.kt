/*
 * Lists NVR storage nodes in a RecyclerView, one row per node showing its path. Row taps pass the
 * node and its position to an optional listener. The list is copied once at construction, and no
 * shown code changes it afterwards.
 */
package nvr.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean
import com.torrelia.hubiotmodule.R
import listener.FunctionItemCallback

class StorageInfoAdapter(list: List<NvrStorageNodeBean>?) :
    RecyclerView.Adapter<StorageInfoAdapter.StorageViewHolder>() {

    private val storages: MutableList<NvrStorageNodeBean> = mutableListOf()

    var onItemClickListener: FunctionItemCallback<NvrStorageNodeBean>? = null

    /**
     * A null or empty argument leaves the list empty, so the adapter shows zero rows.
     */
    init {
        list?.let {
            if (it.isNotEmpty()) {
                storages.clear()
                storages.addAll(it)
            }
        }
    }

    override fun onBindViewHolder(holder: StorageViewHolder, position: Int) {
        val item = storages[position]
        holder.pathView.text = item.path
        // The handler captures this bind's item and position; because the list is fixed, both stay
        // in step with the row.
        holder.itemView.setOnClickListener{ view ->
            onItemClickListener?.onItemClick(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.storage_info_list_item_layout, parent, false)
        return StorageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return storages.size
    }

    class StorageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pathView: AppCompatTextView = itemView.findViewById(R.id.storage_info)
    }
}
