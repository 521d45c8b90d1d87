/*
 * Shows detection types with a check icon on those whose openFlag is 1 and toggles openFlag when a
 * row is tapped. The beans passed in are copied by reference, so toggles change the caller's
 * objects, and getData returns the live list. toggleItem asks isSingleSelected first, so once one
 * type is on, the count never drops back to zero.
 */
package camera.alert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.torrelia.hubiotmodule.R
import events.EventTypeNames

class DetectionTypeAdapter(models: List<TriggerInfoBean>) :
	RecyclerView.Adapter<DetectionTypeAdapter.DetectionTypeHolder>() {
	val items = mutableListOf<TriggerInfoBean>()

	init {
		items.clear()
		items.addAll(models)
	}

	// The last selected type cannot be switched off
	private fun toggleItem(
		bean: TriggerInfoBean,
		view: View,
	) {
		// Example: with only one type on, tapping it is ignored; tapping a type that is off passes
		// because its openFlag is 0.
		if (!isSingleSelected() || bean.openFlag == 0) {
			bean.openFlag = if (bean.openFlag == 1) 0 else 1
			notifyDataSetChanged()
		}
	}

	fun isSingleSelected(): Boolean {
		var count = 0
		for (item in items) {
			if (item.openFlag == 1) {
				count++
			}
		}
		// Only flags equal to 1 are counted; the result is false for zero or for several.
		return count == 1
	}

	fun getData(): MutableList<TriggerInfoBean> = items

	override fun onBindViewHolder(
		holder: DetectionTypeHolder,
		position: Int,
	) {
		val model = items[position]
		// The label is a string resource that EventTypeNames picks from eventId.
		holder.nameView.setText(EventTypeNames.eventName(model.eventId))
		holder.iconView.visibility = if (model.openFlag == 1) View.VISIBLE else View.GONE
		holder.itemView.setOnClickListener { v -> toggleItem(model, v) }
	}

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): DetectionTypeHolder {
		val view =
			LayoutInflater.from(parent.context)
				.inflate(R.layout.detection_type_item_layout, parent, false)
		return DetectionTypeHolder(view)
	}

	class DetectionTypeHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		val iconView: AppCompatImageView =
			itemView.findViewById(R.id.event_type_select) as AppCompatImageView
		val nameView: AppCompatTextView = itemView.findViewById(R.id.event_type_name)
	}
}
