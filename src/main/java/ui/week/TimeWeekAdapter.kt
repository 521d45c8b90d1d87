/*
 * Shows one row per WeekModel with its name and a checkbox. Tapping a row's container flips the
 * checkbox and copies the new state into that model, so the list itself carries the selection for
 * whoever reads it later.
 */
package ui.week

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.time_select.model.WeekModel

class TimeWeekAdapter(datas: List<WeekModel>) : RecyclerView.Adapter<TimeWeekAdapter.WeekViewHolder>() {
    /**
     * A null list counts as 0 items; assigning a new list here does not notify the adapter.
     */
    var items: List<WeekModel>? = null

    init {
        this.items = datas
    }

    class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.lin_con)
        var nameText: AppCompatTextView = itemView.findViewById(R.id.tv_week_name)
        var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_week, parent, false)
        return WeekViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        val item = items?.get(position)
        item?.let { data ->
            holder.checkBox.isChecked = data.isChecked
            holder.nameText.text = data.name
        }

        // The listener is reset on every bind, so a recycled holder toggles the item bound to it
        // most recently.
        holder.container.setOnClickListener { toggleItem(holder, item, it) }
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    /**
     * The checkbox is flipped first, and the model copies its new value; a null item only changes
     * the view.
     */
    private fun toggleItem(holder: WeekViewHolder, item: WeekModel?, view: View) {
        holder.checkBox.isChecked = !holder.checkBox.isChecked
        item?.isChecked = holder.checkBox.isChecked
    }


}
