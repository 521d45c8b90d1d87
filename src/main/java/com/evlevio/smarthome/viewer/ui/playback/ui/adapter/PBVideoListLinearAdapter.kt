/*
 * Binds a playback list that mixes hour header rows with event rows, choosing each row's layout
 * from the item's itemType. Hour rows show a zero-padded hour label. Event rows load a thumbnail,
 * show the time part of createTime, map the event id to a label and build a nested horizontal
 * strip of face icons. downloadFlag is read on every bind, so the list must be rebound after
 * changing it for visible rows to follow.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel

class PBVideoListLinearAdapter :
    BaseMultiItemQuickAdapter<HourEventModel, BaseViewHolder>() {

    companion object {
        private const val TYPE_HOUR = 1
        private const val TYPE_EVENT = 0
    }

    /**
     * Shared by all event rows: it controls whether the download icon is shown, while each item's
     * isSelected controls whether that icon is enabled.
     */
    var downloadFlag = false

    /**
     * HourEventModel items must report one of these two types so the base adapter can pick a
     * layout.
     */
    init {
        addItemType(TYPE_EVENT, R.layout.item_pb_linear_event_layout)
        addItemType(TYPE_HOUR, R.layout.item_pb_event_hour_layout)
    }

    override fun convert(holder: BaseViewHolder, item: HourEventModel) {
        if (item.itemType == TYPE_HOUR) {
            // Hour 7 shows "07:00" and hour 14 shows "14:00".
            holder.setText(R.id.hourTv,if (item.hour < 10) "0${item.hour}:00" else "${item.hour}:00")
        } else {
            val eventBean = item.eventBean
            val imageView = holder.getView<ImageView>(R.id.eventIv)
            GlideImageManager.getInstance().requestCloudEventImageWithCorner(context,
                eventBean.deviceId,
                eventBean.picFileID,
                eventBean.createTime,
                imageView,
                R.mipmap.playback_pic_d)
            // Takes the text after the first space, the time portion when createTime is held as
            // "date time".
            holder.getView<TextView>(R.id.eventTimeTv).text = eventBean.createTime.split(" ")[1]
            holder.getView<TextView>(R.id.eventTypeTv).text =
                when (eventBean.eventId) {
                    EventTypeID.HUMAN_DETECT -> ApplicationProxy.application.getString(R.string.push_body_detected_alert_title)
                    EventTypeID.FACE -> ApplicationProxy.application.getString(R.string.alarm_face_detect_label)
                    EventTypeID.BIRD_RECOGNITION -> ApplicationProxy.application.getString(R.string.bird_recognition)
                    EventTypeID.SQUIRREL_DETECTION -> ApplicationProxy.application.getString(R.string.squirrel_detection)
                    else -> ApplicationProxy.application.getString(R.string.alarm_motion_detect_label)
                }
            val eventFaceRvView = holder.getView<RecyclerView>(R.id.eventFaceRv)
            val faceInfoList = eventBean.faceInfoList
            if (faceInfoList.isNotEmpty()) {
                val faceInfos = ArrayList<EventBean.FaceInfo>()
                // Lists longer than four are cut to their first three entries, so 5 faces show 3,
                // while exactly 4 faces show all 4.
                if (faceInfoList.size > 4) {
                    faceInfos.addAll(faceInfoList.subList(0, 3))
                } else {
                    faceInfos.addAll(faceInfoList)
                }
                eventFaceRvView.visibility = View.VISIBLE
                // A new layout manager and adapter are created on each bind, so a recycled row
                // never keeps the previous event's faces.
                eventFaceRvView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                eventFaceRvView.adapter = object : BaseQuickAdapter<EventBean.FaceInfo, BaseViewHolder>(
                    R.layout.dp_24_iv, faceInfos) {
                    override fun convert(holder: BaseViewHolder, item: EventBean.FaceInfo) {
                        val faceIv = holder.getView<ImageView>(R.id.imageView)
                        // Face icons after the first overlap the previous one
                        faceIv.layoutParams = faceIv.layoutParams.apply {
                            (this as ViewGroup.MarginLayoutParams).leftMargin = if (holder.adapterPosition == 0) 0 else
                                -(context.resources.getDimension(R.dimen.dp_3).toInt())
                        }
                        // Uses the enclosing event's deviceId, captured from the outer bind,
                        // together with each face's own file id.
                        GlideImageManager.getInstance()
                            .requestCloudFaceImageCircle(context, eventBean.deviceId, item.faceFileID, faceIv, R.mipmap.user_icon)
                    }
                }
            } else {
                // The row is only hidden here, so an adapter from an earlier bind stays attached
                // to the view.
                eventFaceRvView.visibility = View.GONE
            }
            val downloadIv = holder.getView<ImageView>(R.id.eventDownloadIv)
            downloadIv.visibility = if (downloadFlag) View.VISIBLE else View.GONE
            downloadIv.isEnabled = item.isSelected
        }
    }
}
