/*
 * Binds a playback grid that mixes hour headers (item type 1) with event cells (type 0), each type
 * having its own layout registered in init. Event cells show the event time and the cloud
 * thumbnail. downloadFlag switches every event cell between showing the event-type icon and
 * showing a download icon whose enabled state follows the item's selection.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel

class PBVideoListGridAdapter : BaseMultiItemQuickAdapter<HourEventModel, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_pb_event_layout)
        addItemType(1, R.layout.item_pb_event_hour_layout)
    }

    /**
     * Read only in convert, so changing it affects cells only when they are next bound.
     */
    var downloadFlag: Boolean = false

    override fun convert(holder: BaseViewHolder, item: HourEventModel) {
        if (item.itemType == 1) {
            // Hours below 10 get a leading zero: 7 gives "07:00", and 14 gives "14:00".
            holder.setText(
                R.id.hourTv,
                if (item.hour < 10) StringBuilder()
                    .append('0')
                    .append(item.hour)
                    .append(":00")
                    .toString() else StringBuilder()
                    .append(item.hour)
                    .append(":00")
                    .toString()
            )
        } else {
            val model = item.eventBean
            // Shows the text after the first space of createTime. A value without a space throws.
            holder.getView<TextView>(R.id.eventTimeTv).text =
                model.createTime.split(" ")[1]
            val eventIv =
                holder.getView<ImageView>(R.id.eventIv)
            GlideImageManager.getInstance().requestCloudEventImageWithCorner(
                context,
                model.deviceId,
                model.picFileID,
                model.createTime,
                eventIv,
                R.mipmap.playback_pic_d
            )
            val eventTypeIv = holder.getView<ImageView>(R.id.eventTypeIv)

            if (downloadFlag) {
                eventTypeIv.visibility = View.GONE
            } else {
                eventTypeIv.setImageResource(
                    when (model.eventId) {
                        EventTypeID.HUMAN_DETECT -> R.mipmap.event_ic_human

                        EventTypeID.FACE -> R.mipmap.event_ic_facedet

                        EventTypeID.BIRD_RECOGNITION -> R.mipmap.event_ic_bird

                        EventTypeID.SQUIRREL_DETECTION -> R.mipmap.event_ic_squirrel

                        else -> R.mipmap.event_ic_motion
                    }
                )
                // Set explicitly because a recycled cell may have been hidden while downloadFlag
                // was true.
                eventTypeIv.visibility = View.VISIBLE
            }
            val eventDownloadIv = holder.getView<ImageView>(R.id.eventDownloadIv)
            eventDownloadIv.visibility = if (downloadFlag) View.VISIBLE else View.GONE
            // In download mode, an unselected cell shows a disabled download icon. Outside
            // download mode the icon is hidden, but its enabled state is still set.
            eventDownloadIv.isEnabled = item.isSelected
        }
    }

}
