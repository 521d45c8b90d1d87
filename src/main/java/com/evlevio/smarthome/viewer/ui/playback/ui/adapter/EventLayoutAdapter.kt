/*
 * Binds one row of the event timeline. It sets the row's height and the image's top margin from
 * the DrawRightEventLayout. It then shows either a single event (time label, cloud thumbnail,
 * single-event click) or a group (event count, album placeholder, group click). Clicks go to the
 * OnEventItemClickListener passed to the constructor, with the adapter position read at tap time.
 * Under the image, a horizontal nested list shows one small icon per entry of eventIdList, and a
 * new inner adapter is built on every bind.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.ui.playback.data.DrawRightEventLayout

class EventLayoutAdapter(private val eventClickListener: OnEventItemClickListener) :
    BaseQuickAdapter<DrawRightEventLayout, BaseViewHolder>(R.layout.item_event_package) {
    override fun convert(holder: BaseViewHolder, item: DrawRightEventLayout) {
        val eventList = item.eventList
        val eventIdList = item.eventIdList
        val size = eventList.size
        // The row height comes from item.height, so rows in one list can differ in height.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = item.height
        holder.itemView.layoutParams = layoutParams
        // This value is used as the image's height: dp_58 for a group, dp_50 for one event.
        val ivWidth = context.resources.getDimension(if (size > 1) R.dimen.dp_58 else R.dimen.dp_50)
            .toInt()
        val contentIv = holder.getView<ImageView>(R.id.eventIv)
        val contentLayoutParams = contentIv.layoutParams as ViewGroup.MarginLayoutParams
        contentLayoutParams.height = ivWidth
        contentLayoutParams.topMargin = item.viewTopMargin
        contentIv.layoutParams = contentLayoutParams
        val topCountTv = holder.getView<TextView>(R.id.eventTimeOrCountTv)
        val topCountTvLayoutParams = topCountTv.layoutParams as ViewGroup.MarginLayoutParams
        val playIcon = holder.getView<ImageView>(R.id.eventPlayIc)
        val eventTypeRv = holder.getView<RecyclerView>(R.id.eventTypeRV)
        eventTypeRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // All four views are made visible on each bind, before the branch below fills them.
        contentIv.visibility = View.VISIBLE
        playIcon.visibility = View.VISIBLE
        topCountTv.visibility = View.VISIBLE
        eventTypeRv.visibility = View.VISIBLE
        // eventList must hold at least one event, or this line throws. Only the single-event
        // branch uses e.
        val e = eventList[0]
        if (size > 1) {
            // For three events the label starts with "3", followed by the fixed text. This label
            // also sits lower (dp_12) than the single-event time (dp_4).
            topCountTv.text = "$size" + "个事件录像"
            topCountTvLayoutParams.topMargin =
                context.resources.getDimension(R.dimen.dp_12).toInt()
            topCountTv.layoutParams = topCountTvLayoutParams
            // Cancels any Glide load still running for this recycled view, so an earlier
            // single-event thumbnail cannot land on top of the placeholder.
            Glide.with(context).clear(contentIv)
            contentIv.setImageResource(R.mipmap.playback_pic_album_d)
            contentIv.setOnClickListener {
                // Passes the whole hourEventList, the count and the position read at tap time, so
                // the callback sees the row's current position rather than the one it had when
                // bound.
                eventClickListener.onEventListClick(
                    item.hourEventList,
                    size,
                    holder.bindingAdapterPosition
                )
            }
        } else {
            // Shows the text after the first space of createTime. A value with no space throws
            // IndexOutOfBoundsException.
            topCountTv.text = e.createTime.split(" ")[1]
            topCountTvLayoutParams.topMargin = context.resources.getDimension(R.dimen.dp_4).toInt()
            topCountTv.layoutParams = topCountTvLayoutParams
            GlideImageManager.getInstance().requestCloudEventImageWithCorner(
                context,
                e.deviceId,
                e.picFileID,
                e.createTime,
                contentIv,
                R.mipmap.playback_pic_d
            )
            contentIv.setOnClickListener {
                eventClickListener.onSingleEventClick(e, holder.bindingAdapterPosition)
            }
        }
        val dp_12_iv = R.layout.dp_12_iv
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(dp_12_iv, eventIdList) {
            override fun convert(eventHolder: BaseViewHolder, eventId: Int) {
                val imageView = eventHolder.getView<ImageView>(R.id.eventTypeIc)
                val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                // Every icon after the first gets a negative left margin of dp_4, so neighbouring
                // icons overlap slightly.
                if (eventHolder.adapterPosition == 0) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin =
                        -context.resources.getDimension(R.dimen.dp_4).toInt()
                }
                imageView.layoutParams = layoutParams
                imageView.setImageResource(
                    when (eventId) {
                        EventTypeID.HUMAN_DETECT -> R.mipmap.event_ic_human
                        EventTypeID.FACE -> R.mipmap.event_ic_facedet

                        EventTypeID.BIRD_RECOGNITION -> R.mipmap.event_ic_bird

                        EventTypeID.SQUIRREL_DETECTION -> R.mipmap.event_ic_squirrel

                        else -> R.mipmap.event_ic_motion
                    }
                )
            }
        }
        eventTypeRv.adapter = adapter
    }

}
