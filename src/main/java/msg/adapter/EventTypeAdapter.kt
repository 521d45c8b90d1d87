/*
 * Renders event-type filter chips from EventTypeMenuBean items. Each item's isSelect flag chooses
 * the chip background and text colour. The constructor's expanded flag applies to every chip: it
 * sets a larger text size and a top margin. The diff callback installed at construction lets the
 * base adapter update only the chips whose selection changed when a new list is submitted.
 */
package msg.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.R
import com.torrelia.care.viewer.msg.EventTypeMenuBean

class EventTypeAdapter(
    private val expanded: Boolean = false,
) : BaseQuickAdapter<EventTypeMenuBean, BaseViewHolder>(com.sqcom.shangqing.R.layout.intelligent_msg_event_type_item) {

    init {
        setDiffCallback(EventTypeDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: EventTypeMenuBean) {
        // Only the row at the last adapter position gets a right margin. All other rows are reset
        // to 0 because views are reused across positions.
        val params = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin =
                if (holder.bindingAdapterPosition == itemCount - 1) com.hm.base.BaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt() else 0
            topMargin =
                if (expanded) com.hm.base.BaseApplication.getInstance().resources.getDimension(R.dimen.dp_12).toInt() else 0
        }
        holder.itemView.layoutParams = params
        holder.getView<View>(R.id.eventTypeRoot)
            .setBackgroundResource(if (item.isSelect) R.drawable.msg_event_type_selected_bg else R.drawable.msg_event_type_unselected_bg)
        val eventTypeTv = holder.getView<TextView>(R.id.eventTypeTv).apply {
            text = item.name
            setTextColor(
                resources.getColor(if (item.isSelect) {
                    com.hm.adbase.R.color.theme_color
                } else com.hm.base.R.color.color_666666)
            )
            // Expanded chips use 13sp text and plain chips use 12sp, matching the top margin that
            // expanded mode adds above.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (expanded) 13.0f else 12.0f
            )
        }
    }

    /**
     * Items are matched by eventTypeCode and count as changed only when isSelect differs. So a new
     * name under the same code is not treated as a content change.
     */
    internal class EventTypeDiffCallback : DiffUtil.ItemCallback<EventTypeMenuBean>() {
        override fun areContentsTheSame(oldItem: EventTypeMenuBean, newItem: EventTypeMenuBean): Boolean {
            return oldItem.isSelect == newItem.isSelect
        }

        override fun areItemsTheSame(oldItem: EventTypeMenuBean, newItem: EventTypeMenuBean): Boolean {
            return oldItem.eventTypeCode == newItem.eventTypeCode
        }

    }
}
