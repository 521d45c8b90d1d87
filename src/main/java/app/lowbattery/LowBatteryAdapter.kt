/*
 * A RecyclerView adapter that shows a list of PublicLayoutBean rows, each either a title or a
 * selectable item. Every row inflates the same layout. Binding switches between the title view and
 * the content group, shows the selection mark from isSelect, and shows the divider line1 except on
 * titles and the final row. The adapter keeps the list it was given and never changes it.
 */
package app.lowbattery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.R

class LowBatteryAdapter(data: List<PublicLayoutBean>) :
    RecyclerView.Adapter<LowBatteryAdapter.LowBatteryViewHolder>() {
    private var items: List<PublicLayoutBean>? = null

    init {
        items = data
    }

    public override fun onBindViewHolder(holder: LowBatteryViewHolder, position: Int) {
        var settingBean: PublicLayoutBean? = null
        if (items != null) {
            // get throws if position is outside the list, so the list must not shrink without the
            // adapter being notified.
            settingBean = items!!.get(position)
        }
        if (settingBean != null) {
            // Title rows leave itemText and selectImg untouched, so a recycled holder keeps its
            // old values there.
            if (settingBean.isTitle()) {
                holder.titleView.setVisibility(View.VISIBLE)
                holder.contentGroup.setVisibility(View.GONE)
                holder.line1.setVisibility(View.GONE)
            } else {
                holder.contentGroup.setVisibility(View.VISIBLE)
                holder.titleView.setVisibility(View.GONE)
                holder.itemText.setText(settingBean.getItemName())
                holder.selectImg.setVisibility(if (settingBean.isSelect()) View.VISIBLE else View.GONE)
                // The last row has no divider. With 5 items, only position 4 hides line1.
                if (items != null && position == items!!.size - 1) {
                    holder.line1.setVisibility(View.GONE)
                } else {
                    holder.line1.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * viewType is ignored, since one layout serves both row kinds. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LowBatteryViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.low_battery_setting_item_layout, parent, false)
        return LowBatteryViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null or empty list both report 0 rows.
        if (items != null && !items!!.isEmpty()) {
            return items!!.size
        }
        return 0
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * tree again.
     */
    class LowBatteryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var titleView: View
        var contentLayout: View
        var itemText: TextView
        var selectImg: View
        var contentGroup: View
        var line1: View

        init {
            titleView = itemView.findViewById<View>(R.id.title_view)
            contentLayout = itemView.findViewById<View>(R.id.content_layout)
            itemText = itemView.findViewById<TextView>(R.id.item_text)
            selectImg = itemView.findViewById<View>(R.id.select_img)
            contentGroup = itemView.findViewById<View>(R.id.content_group)
            line1 = itemView.findViewById<View>(R.id.line1)
        }
    }
}
