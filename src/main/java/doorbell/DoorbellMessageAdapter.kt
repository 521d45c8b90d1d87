/*
 * Shows doorbell events in a RecyclerView as a vertical timeline, where each row gets a type icon,
 * a title, a colored point, a time-of-day text and a cloud snapshot. setData replaces the whole
 * list and redraws it. onBindViewHolder fills a row through bindEventItem and hides the connector
 * line above the first row and below the last. Snapshots are loaded through CloudImageCache on
 * bind and again on reattach, and Glide clears them on detach. Row clicks go to the optional
 * ItemClickListener with the bound position and event.
 */
package doorbell

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.CloudImageCache
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.R

import callback.ItemClickListener

class DoorbellMessageAdapter(private var context: Context) :
    RecyclerView.Adapter<DoorbellMessageAdapter.EventViewHolder>() {
    /**
     * Optional; while it is unset, tapping a row does nothing.
     */
    private var listener: ItemClickListener<EventBean>? = null

    fun setListener(callback: ItemClickListener<EventBean>) {
        this.listener = callback
    }

    /**
     * Owned by the adapter; setData copies the caller's elements into it, so later edits to the
     * caller's list show only after another setData call.
     */
    private var events = mutableListOf<EventBean>()

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        bindEventItem(event, holder)
        // The snapshot is keyed by device id and creation time, and it loads on every bind.
        CloudImageCache.getInstance().showCloudEventImage(context,event.deviceId,event.createTime,holder.eventImage)
        if (!TextUtils.isEmpty(event.createTime)) {
            // Keeps everything after the first 11 characters, so a value shaped like yyyy-MM-dd
            // HH:mm:ss shows only HH:mm:ss.
            val text =  event.createTime.substring(11)
            holder.createTimeText.text = text
        }
        // The lambda captures the position from this bind, so a click reports the position the row
        // had when it was last bound.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position,event)
        }

        // Both visibilities are set in every bind because holders are recycled, and a row that was
        // once first or last must not keep its hidden line.
        if (position == 0){
            holder.verticalLine0.visibility = View.INVISIBLE
        }else{
            holder.verticalLine0.visibility = View.VISIBLE
        }
        // With a single event, position 0 is also the last index, so both connector lines are
        // hidden and only the point shows.
        if (position == events.size - 1){
            holder.verticalLine1.visibility = View.INVISIBLE
        }else{
            holder.verticalLine1.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.doorbell_message_item_layout, parent, false
        )
        return EventViewHolder(view)
    }

    /**
     * Both branches give events.size, so an empty list yields zero rows.
     */
    override fun getItemCount(): Int {
        return if (events.isNotEmpty()) {
            events.size
        } else {
            0
        }
    }

    override fun onViewDetachedFromWindow(
        holder: EventViewHolder
    ) {
        // Cancels any pending load for this view and clears its image, so a detached row does not
        // hold on to a snapshot.
        Glide.with(context).clear(holder.eventImage)
    }

    override fun onViewAttachedToWindow(holder: EventViewHolder) {
        // Loads the image again for a row reattached without a new bind.
        val position = holder.adapterPosition
        // adapterPosition can be NO_POSITION while a layout update is pending, and the list may
        // have shrunk since the bind, so both are checked before indexing.
        if (position != RecyclerView.NO_POSITION && position < events.size) {
            val event = events[position]
            CloudImageCache.getInstance().showCloudEventImage(context,event.deviceId,event.createTime,holder.eventImage)
        }
    }

    /**
     * Looks up each child view once per holder so that later binds only set values.
     */
    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var startGrayPoint: View = itemView.findViewById(R.id.start_gray_point)
        var createTimeText: TextView = itemView.findViewById(R.id.event_create_time_tv)
        var typeImage: ImageView = itemView.findViewById(R.id.event_type_img_iv)
        var nameText: TextView = itemView.findViewById(R.id.event_name_tv)
        var answeringStateText: TextView = itemView.findViewById(R.id.answering_state_tv)
        var eventImage: ImageView = itemView.findViewById(R.id.event_img_iv)
        var verticalLine0: View = itemView.findViewById(R.id.vertical_line0)
        var verticalLine1: View = itemView.findViewById(R.id.vertical_line1)
    }

    /**
     * Picks the icon, title, point background and answer-state text from event.eventType through a
     * chain of equality checks, and only the first matching branch runs.
     */
    fun bindEventItem(
        event: EventBean,
        holder: EventViewHolder
    ) {
        DeviceManager.getInstance().getDeviceDisplayName(event.deviceId)
        // DOORBELL_CALL
        if (event.eventType == EventTypeID.INNER_DOORBELL) {
            // Only a ring event shows the answer state: answered and missed events each get their
            // own string and color resource.
            holder.typeImage.setImageResource(R.mipmap.message_doorbell_alert)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.rings_alarm)
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_gray_point)
            holder.answeringStateText.setText(if (event.isAnswered()) R.string.alarm_type_result_answer else R.string.alarm_type_result_missed)
            holder.answeringStateText.visibility = View.VISIBLE
            if (event.isAnswered()) {
                holder.answeringStateText.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.color_37B211
                    )
                )
            } else {
                holder.answeringStateText.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.color_EA0000
                    )
                )
            }


            // DOORBELL_LOW_POWER
        } else if (event.eventType == EventTypeID.LOW_POWER_ALARM) {
            holder.typeImage.setImageResource(R.mipmap.message_doorbell_low_power)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.low_battery_reminder)
            // Low power, forced removal and staying use the red point, while ring, motion and
            // human detection use the gray one.
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_red_point)

            // Non-ring branches hide the state with GONE rather than INVISIBLE, so a recycled row
            // neither shows old ring text nor keeps its space.
            holder.answeringStateText.visibility = View.GONE
            //DOORBELL_STEALING
        } else if (event.eventType == EventTypeID.FORCE_REMOVE) {
            holder.typeImage.setImageResource(R.mipmap.message_doorbell_damage)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.setting_anti_theft_alarm)
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_red_point)


            holder.answeringStateText.visibility = View.GONE
            //DOORBELL_HANG_AROUND
        } else if (event.eventType == EventTypeID.STAY) {
            holder.typeImage.setImageResource(R.mipmap.message_doorbell_stay)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.staying_alarm)
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_red_point)


            holder.answeringStateText.visibility = View.GONE
            //MOTION_DETECTION
        } else if (event.eventType == EventTypeID.MOTION) {
            holder.typeImage.setImageResource(R.mipmap.message_motion_detection)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.alarm_motion_detect_label)
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_gray_point)


            holder.answeringStateText.visibility = View.GONE
            //BODY_DETECTION
        } else if (event.eventType == EventTypeID.HUMAN_DETECT) {
            holder.typeImage.setImageResource(R.mipmap.message_human_detection)
            holder.nameText.text = BaseApplication.getInstance().getString(R.string.push_body_detected_alert_title)
            holder.startGrayPoint.setBackgroundResource(R.drawable.message_start_gray_point)


            holder.answeringStateText.visibility = View.GONE
        }
    }

    /**
     * Clears and refills the list, then redraws every row, because no per-item change
     * notifications are sent.
     */
    fun setData(list: MutableList<EventBean>) {
        events.clear()
        events.addAll(list)
        notifyDataSetChanged()
    }
}
