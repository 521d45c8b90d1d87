/*
 * Lists sound entries in one layout whose parts are shown or hidden per row. getItemViewType marks
 * a row as a plain title row when it has no uuid, no fileSize and is not the "add" entry; any
 * other row is a sound or the add entry. onBindViewHolder sets the visibility of each part for
 * every case, because recycled holders keep whatever a previous row left visible. Row taps and the
 * settings button go to two separate callbacks, each set by its own setter and skipped while null.
 */
package camera.alert.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import listener.FunctionItemCallback
import callback.OnClickCallback
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import com.torrelia.calrevel.bean.CalreVelBean

class CalreVelAdapter : RecyclerView.Adapter<CalreVelAdapter.CalreVelHolder>() {
	private var clickCallback: FunctionItemCallback<CalreVelBean>? = null
	/**
	 * Returned by getItemViewType; addType covers every non-title row, not only the add entry, and
	 * onCreateViewHolder inflates the same layout for both types.
	 */
	private val contentType = 1
	private val addType = 2
	private val items = mutableListOf<CalreVelBean>()
	private var settingCallback: OnClickCallback<CalreVelBean>? = null

	private fun dispatchItemClick(
		bean: CalreVelBean,
		position: Int,
		view: View,
	) {
		clickCallback?.onItemClick(bean, position)
	}

	private fun dispatchSettingClick(
		bean: CalreVelBean,
		view: View,
	) {
		settingCallback?.onClick(bean)
	}

	override fun onBindViewHolder(
		holder: CalreVelHolder,
		position: Int,
	) {
		val itemType = getItemViewType(position)
		val bean = items[position]
		// Title rows show only fileName in titleView; every other part is hidden.
		if (itemType == contentType) {
			holder.titleView.text = bean.fileName
			holder.infoLayout.visibility = View.GONE
			holder.settingView.visibility = View.GONE
			holder.fileSizeView.visibility = View.GONE
			holder.titleView.visibility = View.VISIBLE
			holder.line1.visibility = View.GONE
			holder.addLayout.visibility = View.GONE
		} else {
			// The line1 divider is hidden on the last row once there are more than three items:
			// with 5 items, row 4 hides it and rows 0 to 3 show it.
			if (position == items.size - 1 && items.size > 3) {
				holder.line1.visibility = View.GONE
			} else {
				holder.line1.visibility = View.VISIBLE
			}
			// The entry named "add" shows only the add layout; the steps after this branch still
			// run for it.
			if (bean.fileName == "add") {
				holder.addLayout.visibility = View.VISIBLE
				holder.infoLayout.visibility = View.GONE
				holder.settingView.visibility = View.GONE
				holder.fileSizeView.visibility = View.GONE
				holder.line1.visibility = View.GONE
				holder.titleView.visibility = View.GONE
			} else {
				// Default sounds show the info area without the settings button or size; other
				// sounds show both.
				if (bean.isDefault) {
					holder.settingView.visibility = View.GONE
					holder.fileSizeView.visibility = View.GONE
					holder.addLayout.visibility = View.GONE
					holder.infoLayout.visibility = View.VISIBLE
				} else {
					holder.settingView.visibility = View.VISIBLE
					holder.fileSizeView.visibility = View.VISIBLE
					holder.addLayout.visibility = View.GONE
					holder.infoLayout.visibility = View.VISIBLE
				}
			}
			holder.selectIcon.visibility = if (bean.isSelect) View.VISIBLE else View.INVISIBLE
			// Hidden on every row as soon as there are four or more items, shown while there are
			// three or fewer.
			holder.addLine.visibility = if (items.size > 3) View.GONE else View.VISIBLE
			holder.titleView.visibility = View.GONE
			// showFileName wins when it is not null, otherwise fileName is used.
			var soundName = if (bean.showFileName != null) bean.showFileName else bean.fileName
			// Audio file names are shown without their extension
			if (!TextUtils.isEmpty(soundName) && soundName != null &&
				(soundName.endsWith(".wav") ||
					soundName.endsWith(".mp3") ||
					soundName.endsWith(".pcm"))
			) {
				// lastIndexOf takes the final dot, so "alarm.mp3" becomes "alarm" and "a.b.wav"
				// becomes "a.b"; other extensions are kept.
				val index = soundName.lastIndexOf('.')
				soundName = soundName.substring(0, index)
			}
			holder.soundNameView.text = soundName
			// The file_size string resource is followed directly by fileSize as stored, with no
			// separator added, and is read through the application instance rather than the row's
			// context.
			val sizeDesc =
				BaseApplication.getInstance()
					.getString(R.string.file_size) + bean.fileSize
			holder.fileSizeView.text = sizeDesc
			// position is captured at bind time; items only changes through setItems, which
			// rebinds every row, so the captured value matches the list.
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
	}

	override fun getItemCount(): Int = items.size

	override fun getItemViewType(position: Int): Int {
		// TextUtils.isEmpty treats null and "" alike, so a row needs a non-empty uuid or fileSize,
		// or the "add" name, to count as addType.
		val bean = items[position]
		return if (!TextUtils.isEmpty(bean.uuid) ||
			!TextUtils.isEmpty(bean.fileSize) ||
			bean.fileName == "add"
		) {
			addType
		} else {
			contentType
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): CalreVelHolder {
		val view =
			LayoutInflater.from(parent.context)
				.inflate(R.layout.broadcast_content_item_layout, parent, false)
		return CalreVelHolder(view)
	}

	fun setClickCallback(callback: FunctionItemCallback<CalreVelBean>) {
		clickCallback = callback
	}

	fun setSettingCallback(callback: OnClickCallback<CalreVelBean>) {
		settingCallback = callback
	}

	fun setItems(list: List<CalreVelBean>?) {
		// A null list leaves the adapter empty and still redraws.
		items.clear()
		if (list != null) {
			items.addAll(list)
		}
		notifyDataSetChanged()
	}

	class CalreVelHolder(itemView: View) :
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
