/*
 * Builds the rows of a message event list from MsgEventItemBean items. convert binds only items
 * whose itemType is not 0. It turns each item's EventBean into display data through
 * MessageFragmentExt.buildEventDesc, then sets the hour tag, time, icon, name, tip and picture.
 * Whether a picture is loaded, left empty or hidden depends on the PTZ type or the event id. Cloud
 * images are requested through GlideImageManager and cleared with Glide before each rebind, so
 * reused rows do not show stale pictures. At the end of each bind, a device id containing an
 * underscore hides the picture.
 */
package msg.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.bus.adapter.BaseActionViewHolder
import com.torrelia.care.viewer.msg.MsgEventItemBean
import com.torrelia.care.viewer.utils.MessageFragmentExt
import com.sqcom.shangqing.R

class MsgDetailEventAdapter : BaseQuickAdapter<MsgEventItemBean, BaseActionViewHolder>(R.layout.item_msg_event) {


    /**
     * Collapses the whole row by making it GONE. The item parameter is not read.
     */
    private fun hideView(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        holder.itemView.visibility = View.GONE
    }

    /**
     * Binds one event row. buildEventDesc is called with null as its second argument and supplies
     * the eventId, createTime, deviceId, ioTType, description, icon and name used below. The
     * background, picture visibility and time top margin are each reset here before any branch
     * changes them. Holders are reused, so without this reset a value left by an earlier event
     * would carry over.
     */
    private fun bindEventItem(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        val bindEventDisplay =
            MessageFragmentExt.buildEventDesc(item.eventBean, null)
        if (item.isSelected) {
            holder.itemView.setBackgroundColor(
                com.hm.base.BaseApplication.getInstance().resources.getColor(
                    com.hm.base.R.color.color_F2F2F2))
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
        val hourTagTv = holder.getView<TextView>(R.id.hourTagTv)
        val eventPicIv = holder.getView<ImageView>(R.id.eventPicIv)
        val eventTimeTv = holder.getView<TextView>(com.hm.base.R.id.eventTimeTv)
        val otherTip = holder.getView<TextView>(R.id.otherTip)
        val eventTypeName = holder.getView<TextView>(R.id.eventTypeName)
        val eventTypeIcon = holder.getView<ImageView>(R.id.eventTypeIcon)
        val eventSelectedIc = holder.getView<ImageView>(R.id.selectedIc)
        (hourTagTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            (eventTypeIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                eventTypeIcon.layoutParams = this
            }
            hourTagTv.layoutParams = this
            if (item.hourTag.isNullOrEmpty()) {
                hourTagTv.visibility = View.GONE
            } else {
                hourTagTv.visibility = View.VISIBLE
                hourTagTv.text = item.hourTag
            }

        }
        val eventId = bindEventDisplay.eventId
        // Only the second space-separated part of createTime is shown. extractTime falls back to
        // the whole string when there is no space.
        val time = extractTime(bindEventDisplay.createTime)
        val deviceId = bindEventDisplay.deviceId
        eventPicIv.visibility = View.VISIBLE
        // Cancels any request still loading into this reused view before the branches below decide
        // whether to load a new image. This stops an earlier event's picture from landing on this
        // row.
        Glide.with(context).clear(eventPicIv)
        eventTimeTv.text = time
        (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Restores the default dp_11 top margin on every bind. Some branches below shrink it
            // to dp_5, and the params are applied at the end of the method.
            this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_11).toInt()
        }
        // PTZ-type events skip the event-id lookup. They use the fixed photograph icon, the photo
        // event name and the eid_defult tip, and they request the cloud image.
        if(bindEventDisplay.ioTType == AIIoTTypeEnum.PTZ.intValue()){
            eventTypeIcon.setImageResource(com.hm.base.R.mipmap.message_photograph)
            eventTypeName.text = context.resources.getString( com.hm.base.R.string.photo_event_name)
            otherTip.text = context.resources.getString( com.hm.base.R.string.eid_defult)
            loadEventImage(bindEventDisplay, eventPicIv, deviceId)
        }else{
            otherTip.text = bindEventDisplay.eventDesc
            eventTypeIcon.setImageResource(bindEventDisplay.eventIcon)
            eventTypeName.text = bindEventDisplay.eventName
            // Branches are checked in order and the first match wins. Ids not listed keep the
            // picture view visible without loading an image, so it shows empty content.
            when {
                // The motion, fence, detection and recognition ids, down to VOICE_ALARM_DETECT,
                // load the cloud image into the picture view, which was already made visible
                // above.
                eventId == EventTypeID.MOTION_EVENT_FENCE_IN -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                eventId == EventTypeID.MOTION -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                eventId == EventTypeID.MOTION_EVENT_FENCE_OUT -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                eventId == EventTypeID.HUMAN_DETECT -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.BIRD_RECOGNITION -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.SQUIRREL_DETECTION -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.PET_IDENTIFICATION -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.TYPE_CEHCK_CAR -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.TYPE_CHILD_CHECK -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.TYPE_OLD_MAN_CHECK -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                bindEventDisplay.eventId == EventTypeID.VOICE_ALARM_DETECT -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                // These sensor, gesture, stay-reminder and face ids have no picture. The view is
                // set to GONE, which also removes its space from the layout.
                eventId == EventTypeID.HUMAN_IR_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.ELECTRIC_VEHICLE -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.GESTURE_CAPTURE -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.STAY_REMINDER -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.DOOR_MAGNETIC_OPEN_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.SMOKE_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.GAS_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.FACE -> {
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.FACE_DETECTION -> {
                    eventPicIv.visibility = View.GONE
                }
                // The call-style ids (this one, TOUCHCALL, SIGNLANGUAGE_OK and VIDEO_CALL_ANSWER)
                // load the image, keep the view visible and tighten the time's top margin to dp_5.
                eventId == EventTypeID.INNER_DOORBELL -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_5).toInt()
                    }
                }
                // FORCE_REMOVE and STAY keep the picture view visible but load nothing. Because of
                // the earlier clear, the view shows no image.
                eventId == EventTypeID.FORCE_REMOVE -> {
                    eventPicIv.visibility = View.VISIBLE
                }
                eventId == EventTypeID.STAY -> {
                    eventPicIv.visibility = View.VISIBLE
                }
                // DOORBELL matches this branch but changes nothing, so its row keeps the visible,
                // empty picture view.
                eventId == EventTypeID.DOORBELL -> {
                }
                eventId == EventTypeID.INNER_DOORBELL -> {
                }
                // DOORBELL_IOT loads the image but keeps the default dp_11 time margin, unlike the
                // call-style ids.
                eventId == EventTypeID.DOORBELL_IOT -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                }
                // Low-power alarms hide the picture and use the smaller dp_5 time margin.
                eventId == EventTypeID.LOW_POWER_ALARM -> {
                    (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_5).toInt()
                    }
                    eventPicIv.visibility = View.GONE
                }
                eventId == EventTypeID.TOUCHCALL -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_5).toInt()
                    }
                }
                eventId == EventTypeID.SIGNLANGUAGE_OK -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_5).toInt()
                    }
                }
                eventId == EventTypeID.VIDEO_CALL_ANSWER -> {
                    loadEventImage(bindEventDisplay, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.topMargin = com.hm.base.BaseApplication.getInstance().resources.getDimension( com.hm.base.R.dimen.dp_5).toInt()
                    }
                }
            }
        }

        // Runs after every branch, PTZ included. Any device id containing an underscore ends with
        // the picture hidden, even if an image load was already started.
        if(deviceId.contains("_")){
            eventPicIv.visibility = View.GONE
        }
        // Assigning the layout params back makes the view request a new layout, so the topMargin
        // changes made in place above take effect.
        eventTimeTv.layoutParams = (eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams)
    }

    /**
     * Maps AI-box event ids to a fixed icon and name string, then loads the cloud image from bean
     * into eventPicIv. Some ids share one branch, such as both helmet ids, both safe-vest ids, and
     * area invasion with enter-area. Returns false when the id was handled. Returns true for any
     * id it does not list, and in that case touches no view.
     */
    private fun bindAiboxEvent(eventId: Int, deviceId: String, bean: EventBean, eventTypeIcon: ImageView, eventTypeName: TextView, eventPicIv: ImageView): Boolean {
        when (eventId) {
            // 陌生人报警 aibox_type_stranger_alarm
                EventTypeID.TYPE_COMPARE_FACE_SUCC,EventTypeID.TYPE_COMPARE_FACE_FAIL -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_stranger_alarm)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_stranger_alarm)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                // 人脸比对   aibox_type_compare_face
                EventTypeID.TYPE_STRANGER_ALARM -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_compare_face)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_compare_face)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                // 火焰检测  aibox_type_fire_alarm
                EventTypeID.TYPE_FIRE_ALARM -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_fire_alarm)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_fire_alarm)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                // 玩手机   aibox_type_play_phone
                EventTypeID.TYPE_PLAY_PHONE -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_play_phone)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_play_phone)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                // Paired ids, such as wearing and not wearing a helmet, share one icon and label.
                // The icon and name views therefore look the same for both ids.
                EventTypeID.TYPE_HELMET,EventTypeID.TYPE_NO_HELMET -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_helmet)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_helmet)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                EventTypeID.TYPE_SAFE_VEST,EventTypeID.TYPE_NO_SAFE_VEST -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_safe_vest)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_safe_vest)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                EventTypeID.TYPE_LEAVE_JOB //离岗看护   aibox_type_leave_job
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_leave_job)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_leave_job)
                    loadEventImage(bean, eventPicIv, deviceId)
                }
                EventTypeID.TYPE_ON_GUARD //在岗看护   aibox_type_on_guard
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_on_guard)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_on_guard)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_ELECTROMOBILE //电动车检测  aibox_type_electromobile
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_electromobile)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_electromobile)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_SOMKING //抽烟检测  aibox_type_smoking
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_smoking)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_smoking)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                // The combined smoking-and-phone id has its own icon and label, separate from the
                // single smoking and play-phone branches.
                EventTypeID.TYPE_SOMKING_PHONE
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_smoking_phone)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_smoking_phone)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_QUICK_TRAVEL //快速移动   aibox_type_quick_travel
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_quick_travel)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_quick_travel)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_PERSONNEL_GATHERING //人员聚集   aibox_type_person_gathering
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_person_gathering)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_person_gathering)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_BRAWL //打架斗殴   aibox_type_brawl
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_brawl)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_brawl)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_PERSON_CROSS_LINE //拌线检测   aibox_type_person_cross_line
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_person_cross_line)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_person_cross_line)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_AREA_INVASION,EventTypeID.TYPE_ENTER_AREA //区域入侵   aibox_type_area_invasion
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_area_invasion)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_area_invasion)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_OUT_AREA //区域超人报警   aibox_type_area_level
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_area_level)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_area_level)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_TRASH_FULL //垃圾满溢报警   aibox_type_trash_full
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_trash_full)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_trash_full)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_SMOKE_FIRE_ALARM //烟雾火焰检测   aibox_type_smoke_fire_alarm
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_smoke_fire_alarm)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_smoke_fire_alarm)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                // TYPE_CEHCK_CAR is also listed in the when of bindEventItem. There it only loads
                // the image and takes its icon and name from buildEventDesc.
                EventTypeID.TYPE_CEHCK_CAR //出入车辆统计   aibox_type_check_car
                -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_check_car)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_check_car)
                    loadEventImage(bean, eventPicIv, deviceId)
                }

                EventTypeID.TYPE_CHECK_MASK -> {
                    eventTypeIcon.setImageResource(com.hm.base.R.mipmap.aibox_type_check_mask)
                    eventTypeName.text = context.resources.getString( com.hm.base.R.string.aibox_type_check_mask)
                    loadEventImage(bean, eventPicIv, deviceId)
                }



                else -> {return true}
            }
            // Reached only after a listed branch, marking the id as handled.
            return false
        }

    /**
     * Returns the text after the first space, up to the next space. For example, 'x 12:30:45'
     * gives '12:30:45', and two spaces in a row give an empty string. With no space, the split
     * yields one element and indexing [1] throws. The handler then prints the stack trace and
     * returns the whole input unchanged.
     */
    private fun extractTime(input: String): String {
        return try {
            input.split(Regex(" ")).toTypedArray()[1]
        } catch (e: Exception) {
            e.printStackTrace()
            input
        }
    }

    /**
     * Requests the event's cloud image into picImage, keyed by the device id, the bean's picFileID
     * and its createTime. It passes the adapter's context first and the preset_default mipmap as
     * the last argument.
     */
    private fun loadEventImage(bindEventDisplay: EventBean, picImage: ImageView?, deviceId: String) {
        val createTime = bindEventDisplay.createTime
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, bindEventDisplay.picFileID, createTime,picImage,com.torrelia.login.R.mipmap.preset_default)
    }

    /**
     * Items with itemType 0 are not bound here. Their rows keep whatever the layout or an earlier
     * bind left in their views.
     */
    override fun convert(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        if (item.itemType != 0) {
            bindEventItem(holder, item)
        }
    }

    /**
     * Clears the pending Glide request for the default view type 0 so a late image cannot land on a reused
     * row.
     */
    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
        if(holder.itemViewType == 0) {
            val picImage = holder.getView<ImageView>(R.id.eventPicIv)
            Glide.with(context).clear(picImage)
        }
    }
}
