package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.PublicLayoutBean
import callback.OnClickCallback

/**
 * 用于展示底部弹出的列表的adapter
 *
 */
class BottomListAdapter(list: List<PublicLayoutBean>) :
    RecyclerView.Adapter<BottomListAdapter.DialogItemViewHolder>() {
    private var itemClickListener: OnClickCallback<PublicLayoutBean>? = null
    private var items: List<PublicLayoutBean>? = null
    /**
     * Position of the last selected content row. It starts at the first selected content row of the
     * list, or NO_POSITION if there is none, and is updated whenever a selected row is bound or a
     * content row is tapped.
     */
    private var selectedPosition = list.indexOfFirst { !it.isTitle && !it.isCancel && it.isSelect };

    init {
        items = list
    }

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        // A null list binds nothing, and getItemCount then reports 0.
        val publicLayoutBean = items?.get(position) ?: return
        // Only non-title rows get a click listener.
        if (!publicLayoutBean.isTitle) {
            holder.itemView.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onClick(publicLayoutBean)
                }
                // Cancel rows notify the listener but never move the selection. For other rows,
                // isSelect is moved from the old to the new row, and both positions are refreshed
                // with the checked payload. Only then is the new position recorded.
                if (!publicLayoutBean.isCancel && position != selectedPosition) {
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        items?.get(selectedPosition)?.isSelect = false
                        notifyItemChanged(selectedPosition, DateListAdapter.getCheckedPayload())
                    }
                    publicLayoutBean.isSelect = true
                    notifyItemChanged(position, DateListAdapter.getCheckedPayload())
                    selectedPosition = position
                }
            }
        }

        if (publicLayoutBean.isTitle) {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = publicLayoutBean.itemName
            holder.contentGroup.visibility = View.GONE
            holder.line1.visibility = View.VISIBLE
            holder.selectImage.visibility = View.GONE
        } else {
            if (publicLayoutBean.isCancel) {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = publicLayoutBean.itemName
                holder.contentGroup.visibility = View.GONE
                holder.line1.visibility = View.GONE
                holder.selectImage.visibility = View.GONE
            } else { // 显示正常的内容
                holder.line1.visibility = View.GONE
                holder.titleView.visibility = View.GONE
                holder.contentGroup.visibility = View.VISIBLE
                holder.itemText.text = publicLayoutBean.itemName
                // Binding a selected row records its position, so the last selected row bound
                // becomes selectedPosition.
                if (publicLayoutBean.isSelect) {
                    selectedPosition = position
                    holder.selectImage.visibility = View.VISIBLE
                } else {
                    holder.selectImage.visibility = View.GONE
                }
            }
        }

    }

    override fun onBindViewHolder(
        holder: DialogItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind. Any non-empty payload, whatever its value,
        // only refreshes the check mark from isSelect.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val publicLayoutBean = items?.get(position) ?: return
            if (publicLayoutBean.isSelect) {
                selectedPosition = position;
                holder.selectImage.visibility = View.VISIBLE
            } else {
                holder.selectImage.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.bottom_dailog_item_layout, parent, false)
        return DialogItemViewHolder(view)
    }

    fun setOnItemClickListener(clickCallBack: OnClickCallback<PublicLayoutBean>) {
        itemClickListener = clickCallBack
    }

    class DialogItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var titleView: TextView = itemView.findViewById(R.id.bottom_dialog_item_title)
        var contentLayout: View
        var itemText: TextView
        var selectImage: ImageView
        var contentGroup: Group
        var line1: View

        init {
            contentLayout = itemView.findViewById(R.id.content_layout)
            itemText = itemView.findViewById(R.id.item_text_tv)
            selectImage = itemView.findViewById(R.id.select_img)
            contentGroup = itemView.findViewById(R.id.content_layout_group)
            line1 = itemView.findViewById(R.id.line1)
        }
    }
}
