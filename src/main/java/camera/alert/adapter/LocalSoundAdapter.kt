/*
 * Lists local ringtone sounds in the same row layout as CalreVelAdapter, showing only the title, a
 * select mark and the add divider. getItemViewType returns contentType for every position. Tapping
 * a row makes it the selected sound, redraws all rows, then tells the click callback; the settings
 * callback is wired, but its button is hidden on every row.
 */
package camera.alert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import listener.FunctionItemCallback
import callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import app.ringtone.RingtoneSound

class LocalSoundAdapter : RecyclerView.Adapter<LocalSoundAdapter.LocalSoundHolder>() {
	private var clickCallback: FunctionItemCallback<RingtoneSound>? = null
	private val contentType = 1
	private val addType = 2
	/**
	 * Public and mutable: direct edits are not drawn, and captured positions may go stale, until a
	 * notify call.
	 */
	val items = mutableListOf<RingtoneSound>()
	private var settingCallback: OnClickCallback<RingtoneSound>? = null

	// Only the clicked sound stays selected
	private fun dispatchItemClick(
		bean: RingtoneSound,
		position: Int,
		view: View,
	) {
		for (item in items) {
			// Sounds are matched by the string form of their uri, so every entry whose uri string
			// equals the tapped one is selected.
			val isTarget = item.uri.toString() == bean.uri.toString()
			item.isSelected = isTarget
		}
		// Rows are redrawn before the callback runs, and the callback receives the position
		// captured at bind time.
		notifyDataSetChanged()
		clickCallback?.onItemClick(bean, position)
	}

	private fun dispatchSettingClick(
		bean: RingtoneSound,
		view: View,
	) {
		settingCallback?.onClick(bean)
	}

	override fun onBindViewHolder(
		holder: LocalSoundHolder,
		position: Int,
	) {
		val viewType = getItemViewType(position)
		val bean = items[position]
		// These fixed states are set on every bind, so rows never show the settings button, file
		// size or add layout.
		holder.settingView.visibility = View.GONE
		holder.fileSizeView.visibility = View.GONE
		holder.addLayout.visibility = View.GONE
		holder.infoLayout.visibility = View.VISIBLE
		holder.selectIcon.visibility = if (bean.isSelected) View.VISIBLE else View.INVISIBLE
		// The add divider shows only while there are three items or fewer, the same rule
		// CalreVelAdapter uses.
		holder.addLine.visibility = if (items.size > 3) View.GONE else View.VISIBLE
		holder.titleView.visibility = View.GONE
		// The title is shown as stored, without the extension trimming CalreVelAdapter does.
		val name = bean.title
		holder.soundNameView.text = name
		holder.itemView.setOnClickListener { v ->
			dispatchItemClick(
				bean,
				position,
				v,
			)
		}
		holder.settingView.setOnClickListener { v ->
			dispatchSettingClick(
				bean,
				v,
			)
		}
	}

	override fun getItemCount(): Int = items.size

	override fun getItemViewType(position: Int): Int {
		val bean = items[position]
		// addType is never returned, so every row is bound as a content row.
		val viewType = contentType
		return viewType
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): LocalSoundHolder {
		val view =
			LayoutInflater.from(parent.context)
				.inflate(R.layout.broadcast_content_item_layout, parent, false)
		return LocalSoundHolder(view)
	}

	fun setClickCallback(callback: FunctionItemCallback<RingtoneSound>) {
		clickCallback = callback
	}

	fun setSettingCallback(callback: OnClickCallback<RingtoneSound>) {
		settingCallback = callback
	}

	fun setItems(list: List<RingtoneSound>?) {
		// A null list leaves the adapter empty and still redraws.
		items.clear()
		if (list != null) {
			items.addAll(list)
		}
		notifyDataSetChanged()
	}

	class LocalSoundHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		val soundNameView: AppCompatTextView = itemView.findViewById(R.id.sound_name_tv)
		val fileSizeView: AppCompatTextView = itemView.findViewById(R.id.file_size_tv)
		val settingView: View = itemView.findViewById(R.id.sound_setting_tv)
		val titleView: AppCompatTextView = itemView.findViewById(R.id.sound_title_tv)
		val infoLayout: View = itemView.findViewById(R.id.sound_info_layout)
		val line1: View = itemView.findViewById(R.id.line1)
		val selectIcon: View = itemView.findViewById(R.id.select_icon)
		val addLayout: View = itemView.findViewById(R.id.add_layout)
		val addLine: View = itemView.findViewById(R.id.add_line)
	}
}
