/*
 * Shows broadcast tasks as rows with a time range, a weekday text, a default-or-custom label and
 * an on/off switch. setTasks replaces the whole list and redraws it, and onBindViewHolder fills
 * each row from the model at its position. Flipping a switch writes the new state into that
 * model's openFlag before the model is handed to the callback set by setChangeCallback, so the
 * models in tasks always hold the state the user last chose.
 */
package camera.alert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import callback.CheckChangeCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel
import app.util3.DateUtils3

class BroadcastTaskAdapter : RecyclerView.Adapter<BroadcastTaskAdapter.BroadcastTaskHolder>() {
	/**
	 * Public and mutable: edits made to it directly are not drawn until a notify call, such as the
	 * one setTasks makes.
	 */
	val tasks = mutableListOf<BroadcastTaskModel>()
	/**
	 * Null until setChangeCallback is called; switches still update openFlag then, but no one is
	 * told.
	 */
	private var changeCallback: CheckChangeCallback<BroadcastTaskModel>? = null

	private fun dispatchCheckChange(
		model: BroadcastTaskModel,
		view: CompoundButton,
		isChecked: Boolean,
	) {
		// The model is changed in place first, so the callback reads the new state from the model
		// itself.
		model.openFlag = isChecked
		changeCallback?.onCheckChanged(model)
	}

	override fun onBindViewHolder(
		holder: BroadcastTaskHolder,
		position: Int,
	) {
		val entity = tasks[position]
		// Both ends are seconds values formatted by DateUtils3 and joined with a hyphen, start
		// first.
		val time =
			DateUtils3.formatSecondsToTime(entity.startTime) + "-" +
				DateUtils3.formatSecondsToTime(
					entity.endTime,
				)
		holder.timeView.text = time
		val weekText = DateUtils3.weekFlagToString(entity.weekFlag)
		holder.weeksView.text = weekText
		val stringResId = if (entity.isDefault) R.string.default_text else R.string.custom_recording_name
		holder.promptStatusView.setText(stringResId)
		// The previous row's listener is detached before the checked state is set, so
		// recycling does not report a change for the wrong task.
		holder.switchView.setOnCheckedChangeListener(null)
		holder.switchView.isChecked = entity.openFlag
		// The lambda captures this bind's entity, and it is replaced on every bind, so a toggle
		// always updates the task the row currently shows.
		holder.switchView.setOnCheckedChangeListener { v, isChecked ->
			dispatchCheckChange(
				entity,
				v,
				isChecked,
			)
		}
	}

	override fun getItemCount(): Int = tasks.size

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): BroadcastTaskHolder {
		val view =
			LayoutInflater.from(parent.context)
				.inflate(R.layout.broadcast_task_item_layout, parent, false)
		val holder = BroadcastTaskHolder(view)
		return holder
	}

	/**
	 * A null list clears the tasks and notifies the view, so the rows on screen are removed.
	 */
	fun setTasks(list: List<BroadcastTaskModel>?) {
		if (list == null) {
			tasks.clear()
			notifyDataSetChanged()
			return
		}
		// addAll copies references: the adapter keeps its own list, but the models are shared with
		// the caller, so openFlag edits on toggle are visible to whoever passed them in.
		tasks.clear()
		tasks.addAll(list)
		notifyDataSetChanged()
	}

	fun setChangeCallback(callback: CheckChangeCallback<BroadcastTaskModel>) {
		changeCallback = callback
	}

	class BroadcastTaskHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		val timeView: AppCompatTextView = itemView.findViewById(R.id.timer)
		val weeksView: AppCompatTextView = itemView.findViewById(R.id.weeks_tv)
		val promptStatusView: AppCompatTextView = itemView.findViewById(R.id.prompt_tone_status)
		val switchView: SwitchCompat = itemView.findViewById(R.id.broadcast_task_switch)
	}
}
