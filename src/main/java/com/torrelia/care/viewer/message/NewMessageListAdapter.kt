/*
 * Shows a list of event messages in a RecyclerView, one row per EventBean, with a type icon, a
 * title, a source name, the time of day and, for most event types, a thumbnail picture. setData
 * replaces the list. onBindViewHolder sends each row through bindEvent, which picks a layout by
 * event id, then tries bindAiEvent, then falls back to a motion-detection layout, and calls
 * loadEventImage for rows that show a picture. The bound event is stored as the tag of both the
 * row and its thumbnail, so click handling and rebinding on window attach can recover it without a
 * position. enableApMode switches to a device-local mode that changes which device id is used and
 * where images come from, so it takes effect only on rows bound after it is called.
 */
package com.torrelia.care.viewer.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.framwork.manager.CloudEventManager
import com.torrelia.framwork.manager.DeviceManager
import com.makeramen.roundedimageview.RoundedImageView
import callback.OnClickCallback
import app.util3.MediaShareUtils

/**
 * Builds rows from a single layout that bindEvent reshapes per event type, rather than from
 * separate view types.
 */
class NewMessageListAdapter(context: Context, fragment: Fragment) : RecyclerView.Adapter<NewMessageListAdapter.ViewHolder>() {

    /**
     * Optional receiver for row taps; while it is null, taps are ignored.
     */
    private var clickListener: OnClickCallback<EventBean>? = null
    /**
     * Set only by enableApMode and never cleared in this class, so once it is true every later
     * bind uses the AP device id and the local image lookup.
     */
    private var apMode: Boolean = false
    /**
     * Device id given to enableApMode; in AP mode it replaces each event's own id for hub names,
     * display names and the cloud image request argument.
     */
    private var deviceId: String = ""
    /**
     * Adapter-owned copy of the rows; setData refills it, and positions index into it directly.
     */
    private var events: ArrayList<EventBean> = arrayListOf()
    /**
     * Used for string resources, dp-to-pixel conversion and Glide calls in the binding code.
     */
    private var context: Context = context
    private var fragment: Fragment = fragment

    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    fun setClickListener(lisener: OnClickCallback<EventBean>) {
        this.clickListener = lisener
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until setData runs again; an empty list clears the view. The whole list is
     * redrawn because no per-item change is reported.
     */
    fun setData(list: List<EventBean>) {
        events.clear()
        events.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * viewType is ignored because every row uses the same item layout; differences between event
     * types are made by showing, hiding and filling views in bindEvent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.new_message_list_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The event goes into two tags: the thumbnail tag lets onViewAttachedToWindow rebind after the
     * image was cleared, and the row tag is what handleItemClick reads.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        StringBuilder().append("kdsjfkldfd position =").append(position)
        val event: EventBean = events[position]
        holder.thumbnail.tag = event
        bindEvent(event, holder)
        updateTopMargin(holder, position)
        holder.itemView.tag = event
        // A fresh listener is set on every bind; it reads the event from the tag at click time, so
        // it reports the event currently bound to this holder, not the one bound when the holder
        // was created.
        holder.itemView.setOnClickListener(View.OnClickListener {
            handleItemClick(it)
        })
    }

    /**
     * Delivers the clicked row's EventBean taken from the view tag; the cast requires that
     * onBindViewHolder set that tag first.
     */
    private fun handleItemClick(it: View) {
        val event: EventBean = (it.tag as EventBean)
        if (clickListener != null) {
            clickListener!!.onClick(event)
        }
    }

    /**
     * Only the first row gets a 16 dp top margin on the vertical line, so the line starts a little
     * below the top of the list. Both branches write the margin because a recycled holder may
     * still carry the other value; without the else branch a former first row would keep its gap
     * further down.
     */
    private fun updateTopMargin(holder: ViewHolder, position: Int) {
        val layoutParams: RelativeLayout.LayoutParams =
            holder.verticalLine.layoutParams as RelativeLayout.LayoutParams
        if (position == 0) {
            layoutParams.topMargin = MediaShareUtils.dpToPxWithContext(context, 16.0f)
            holder.verticalLine.layoutParams = layoutParams
        } else {
            layoutParams.topMargin = MediaShareUtils.dpToPxWithContext(context, 0.0f)
            holder.verticalLine.layoutParams = layoutParams
        }
    }

    /**
     * Runs bindEvent again from the thumbnail's tag, which restarts the image request that
     * onViewDetachedFromWindow cancelled. It relies on onBindViewHolder having set that tag before
     * the view is first attached.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val event = holder.thumbnail.tag
        bindEvent(holder = holder, event = event as EventBean)
    }

    /**
     * Cancels any pending or finished Glide load for the thumbnail when the row leaves the window,
     * so a late image cannot land on a holder that has been reused for another event.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        Glide.with(context).clear(holder.thumbnail)
    }

    /**
     * Fills one row from an event. It first resets shared views, then runs the first matching
     * branch of the chain, then applies the underscore rule and schedules line centering. Branch
     * order decides the layout: eventId checks come first, the PTZ check on ioTType runs only when
     * no eventId check matched, and bindAiEvent is tried last, with the motion-detection layout
     * used when it reports no match.
     */
    fun bindEvent(event: EventBean, holder: ViewHolder) {
        val eventId: Int = event.eventId
        // Only the part after the first space is shown; see extractTimePart for what happens
        // without a space.
        val time: String = extractTimePart(event.createTime)
        var deviceName: String? = event.deviceName
        // A null or empty name falls back to the default device name string, so branches that show
        // deviceName always have some text.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.resources.getString(R.string.default_new_device_name)
        }
        var deviceId = event.deviceId
        // In AP mode the id set through enableApMode replaces the event's own id for hub names,
        // display names and the deviceId argument of loadEventImage below.
        if (apMode) {
            deviceId = this.deviceId
        }
        // Reset on every bind because holders are reused: a row last bound as an anti-bullying
        // event would otherwise keep its thumbnail hidden and its two description lines shown.
        holder.thumbnail.visibility = View.VISIBLE
        holder.infoDesc.visibility = View.GONE
        holder.infoArea.visibility = View.GONE
        // Camera-style events in this run of branches differ only in icon and title; each shows
        // the device name and time and leaves thumbnail and details visibility to loadEventImage.
        if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_zonein)
            holder.typeText.text =
                context.resources.getString(R.string.area_intrusion_warning)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_zoneout)
            holder.typeText.text =
                context.resources.getString(R.string.zone_exit_prompt)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        }else if (eventId == EventTypeID.HUMAN_DETECT) {
            holder.typeIcon.setImageResource(R.mipmap.message_human_detection)
            holder.typeText.text =
                context.resources.getString(R.string.push_body_detected_alert_title)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        }else if (event.eventId == EventTypeID.BIRD_RECOGNITION) { // 小动物识别事件
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_bird)
            holder.typeText.text =
                context.resources.getString(R.string.bird_recognition)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.SQUIRREL_DETECTION) { // 松鼠检测事件
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_squirrel)
            holder.typeText.text =
                context.resources.getString(R.string.squirrel_detection)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.PET_IDENTIFICATION) { // 宠物识别事件
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_pet)
            holder.typeText.text =
                context.resources.getString(R.string.pet_identification)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.TYPE_CEHCK_CAR) { // 车辆检测事件
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_car)
            holder.typeText.text =
                context.resources.getString(R.string.vehicle_detection)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (event.eventId == EventTypeID.VOICE_ALARM_DETECT) { // 声音检测
            holder.typeIcon.setImageResource(R.mipmap.event_ic_voice)
            holder.typeText.text =
                context.resources.getString(R.string.voice_detection)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        }   else if (eventId == EventTypeID.ANTI_BULLYING) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_bully)
            holder.typeText.text = context.resources.getString(R.string.anti_bullying_detect)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.infoDesc.visibility = View.VISIBLE
            holder.infoArea.visibility = View.VISIBLE
            val audio = event.audioAlarmEvent
            // An empty area or type is written as empty text rather than skipped, so a reused
            // holder never keeps the previous row's values.
            if (audio.areaName.isNotEmpty()) {
                holder.infoArea.text = audio.areaName
            } else {
                holder.infoArea.text = ""
            }
            if (audio.type.isNotEmpty()) {
                holder.infoDesc.text = audio.type
            } else {
                holder.infoDesc.text = ""
            }

        } else if (eventId == EventTypeID.HUMAN_IR_ALARM_433) {
            holder.typeIcon.setImageResource(R.mipmap.message_human_infrared)
            holder.typeText.text =
                context.resources.getString(R.string.setting_body_sensor_label)
            holder.infoText.text =
                DeviceManager.getInstance().getHubIoTName(deviceId, event.ioTId, event.ioTType)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
            holder.typeIcon.setImageResource(R.mipmap.message_non_motor_vehicle)
            holder.typeText.text =
                context.resources.getString(R.string.non_motor_vehicle_detection)
            // The display name comes from DeviceManager, so the empty-name fallback computed above
            // does not apply to this row.
            holder.infoText.text = DeviceManager.getInstance().getDeviceDisplayName(deviceId)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            loadEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.GESTURE_CAPTURE) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_gesture)
            holder.typeText.text =
                context.resources.getString(R.string.gesture_capture)
            holder.infoText.text = DeviceManager.getInstance().getDeviceDisplayName(deviceId)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            loadEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.STAY_REMINDER) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_stay)
            holder.typeText.text =
                context.resources.getString(R.string.stay_reminder)
            holder.infoText.text = DeviceManager.getInstance().getDeviceDisplayName(deviceId)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            loadEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.DOOR_MAGNETIC_OPEN_433 || eventId == EventTypeID.DOOR_MAGNETIC_CLOSE_433) {
            holder.typeIcon.setImageResource(R.mipmap.message_ate_sensor)
            holder.typeText.text =
                context.resources.getString(R.string.setting_gate_sensor_label)
            holder.infoText.text =
                DeviceManager.getInstance().getHubIoTName(deviceId, event.ioTId, event.ioTType)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.FACE || eventId == EventTypeID.FACE_DETECTION) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_facedet)
            holder.typeText.text =
                context.resources.getString(R.string.alarm_face_detect_label)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            loadEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.SMOKE_ALARM_433) {
            holder.typeIcon.setImageResource(R.mipmap.message_smoke)
            holder.typeText.text =
                context.resources.getString(R.string.setting_smoke_sensor_label)
            holder.infoText.text =
                DeviceManager.getInstance().getHubIoTName(deviceId, event.ioTId, event.ioTType)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
        } else if (eventId == EventTypeID.GAS_ALARM_433) {
            holder.typeIcon.setImageResource(R.mipmap.message_gas)
            holder.typeText.text =
                context.resources.getString(R.string.setting_gas_sensor_label)
            holder.infoText.text =
                DeviceManager.getInstance().getHubIoTName(deviceId, event.ioTId, event.ioTType)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.thumbnail.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
        } else if (eventId == EventTypeID.INNER_DOORBELL) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_alert)
            holder.typeText.setText(R.string.rings_alarm)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.VISIBLE
            // Produces the answered string in parentheses when isAnswered is true and the missed
            // string in parentheses otherwise.
            val result: String = (
                    '(' + if (event.isAnswered) context.getString(R.string.alarm_type_result_answer) else context.getString(
                        R.string.alarm_type_result_missed
                    )) + ')'
            holder.answerStatus.text = result
        } else if (eventId == EventTypeID.FORCE_REMOVE) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_damage)
            holder.typeText.setText(R.string.setting_anti_theft_alarm)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
        } else if (eventId == EventTypeID.STAY) {
            holder.typeIcon.setImageResource(R.mipmap.event_service_ic_stay)
            holder.typeText.setText(R.string.stay_alarm)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
        } else if (eventId == EventTypeID.DOORBELL || eventId == EventTypeID.INNER_DOORBELL) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell)
            holder.typeText.setText(R.string.doorbell_label)
            holder.infoText.text =
                DeviceManager.getInstance().getHubIoTName(deviceId, event.ioTId, event.ioTType)
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
        } else if (eventId == EventTypeID.DOORBELL_IOT) {
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell)
            holder.typeText.setText(R.string.doorbell_label)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.detailsText.visibility = View.GONE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
            loadEventImage(event, holder, deviceId)
        } else if (eventId == EventTypeID.LOW_POWER_ALARM) {
            holder.lowBatteryTip.visibility = View.VISIBLE
            holder.lowBatteryTip.text =
                String.format(BaseApplication.getInstance().getString(R.string.low_battery_reminder_tips), deviceName)
            holder.typeText.setText(R.string.low_battery_reminder)
            holder.typeIcon.setImageResource(R.mipmap.message_doorbell_low_power)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            holder.thumbnail.visibility = View.GONE
            holder.detailsText.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (eventId == EventTypeID.TOUCHCALL) {
            holder.typeIcon.setImageResource(R.mipmap.message_voice_calls)
            holder.typeText.setText(R.string.voice_calls)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.VISIBLE
            val result: String = (
                    '(' + if (event.isRefuseAnswer) context.getString(R.string.text_rejected) else if (event.isAnswered) context.getString(
                        R.string.alarm_type_result_answer
                    ) else context.getString(R.string.alarm_type_result_missed)) + ')'
            holder.answerStatus.text = result
        } else if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
            holder.typeIcon.setImageResource(R.mipmap.message_voice_calls)
            holder.typeText.setText(R.string.voice_calls)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.VISIBLE
            val result: String = (
                    '(' + if (event.isAnswered) context.getString(
                        R.string.alarm_type_result_answer
                    ) else context.getString(R.string.alarm_type_result_missed)) + ')'
            holder.answerStatus.text = result
        } else if(eventId == EventTypeID.VIDEO_CALL_ANSWER){
            holder.typeIcon.setImageResource(R.mipmap.video_call_notice_icon)
            holder.typeText.setText(R.string.video_call_pop_title)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.thumbnail.visibility = View.VISIBLE
            holder.detailsText.visibility = View.VISIBLE
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.VISIBLE
            val result: String = (
                    '(' + if (event.isRefuseAnswer) context.getString(R.string.text_rejected) else if (event.isAnswered) context.getString(
                        R.string.alarm_type_result_answer
                    ) else context.getString(R.string.alarm_type_result_missed)) + ')'
            holder.answerStatus.text = result
        } else if (event.ioTType == AIIoTTypeEnum.PTZ.intValue()) {
            holder.typeIcon.setImageResource(R.mipmap.message_photograph)
            holder.typeText.text =
                context.resources.getString(R.string.photo_event_name)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        } else if (bindAiEvent(
                eventId,
                deviceId,
                deviceName,
                time,
                event,
                holder
            )
        ) { // default
            holder.typeIcon.setImageResource(R.mipmap.message_motion_detection)
            holder.typeText.text =
                context.resources.getString(R.string.alarm_motion_detect_label)
            holder.infoText.text = deviceName
            holder.timeText.text = time
            loadEventImage(event, holder, deviceId)
            holder.lowBatteryTip.visibility = View.GONE
            holder.answerStatus.visibility = View.GONE
        }
        // Tests the event's own deviceId even in AP mode, and runs after every branch, so it
        // overrides whatever thumbnail visibility the branch or loadEventImage set; detailsText
        // keeps the branch's value.
        if (event.deviceId.contains("_")) { // 设备ID含下划线时不显示缩略图
            holder.thumbnail.visibility = View.GONE
        }
        // Deferred with post so leftLayout and verticalLine have been measured; run at once on a
        // freshly inflated holder their widths could still read as zero and the line would be
        // placed wrongly.
        holder.leftLayout.post { centerLineOnDot(holder) }
    }

    private fun centerLineOnDot(holder: ViewHolder) {
        val params: ConstraintLayout.LayoutParams =
            holder.line.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin =
            (holder.leftLayout.x
                .toInt()) + (holder.leftLayout.width / 2) - (holder.verticalLine.width / 2)
        holder.line.layoutParams = params
    }

    /**
     * Handles the AI-box event ids, each with its own icon and title, the device name, the time
     * and a loaded picture. It returns false once a case has filled the row and true when eventId
     * matches none of them, which the caller uses as the cue for its motion-detection default.
     */
    private fun bindAiEvent(
        eventId: Int,
        deviceId: String,
        deviceName: String?,
        time: String,
        event: EventBean,
        holder: ViewHolder
    ): Boolean {
        var defaultEvent = false
        when (eventId) {
            // Ids listed together share one icon and title, so the row does not tell the paired
            // outcomes apart.
            EventTypeID.TYPE_COMPARE_FACE_SUCC,
            EventTypeID.TYPE_COMPARE_FACE_FAIL,
            -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_stranger_alarm)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_stranger_alarm)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_STRANGER_ALARM -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_compare_face)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_compare_face)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }



            EventTypeID.TYPE_FIRE_ALARM -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_fire_alarm)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_fire_alarm)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_PLAY_PHONE -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_play_phone)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_play_phone)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_HELMET,
            EventTypeID.TYPE_NO_HELMET,
            -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_helmet)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_helmet)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_SAFE_VEST,
            EventTypeID.TYPE_NO_SAFE_VEST,
            -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_safe_vest)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_safe_vest)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_LEAVE_JOB -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_leave_job)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_leave_job)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_ON_GUARD -> {
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_on_guard)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_on_guard)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_ELECTROMOBILE -> { // 电动车检测
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_electromobile)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_electromobile)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_SOMKING -> { // 吸烟检测
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_smoking)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_smoking)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_SOMKING_PHONE -> { // 打电话检测
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_smoking_phone)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_smoking_phone)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_QUICK_TRAVEL -> { // 疾跑
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_quick_travel)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_quick_travel)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_PERSONNEL_GATHERING -> { // 人员聚集
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_person_gathering)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_person_gathering)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_BRAWL -> { // 斗殴
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_brawl)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_brawl)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_PERSON_CROSS_LINE -> { // 人员越界
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_person_cross_line)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_person_cross_line)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_AREA_INVASION,
            EventTypeID.TYPE_ENTER_AREA,
            -> { // 区域入侵
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_area_invasion)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_area_invasion)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_OUT_AREA -> { // 区域脱岗
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_area_level)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_area_level)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_TRASH_FULL -> { // 垃圾箱满溢
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_trash_full)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_trash_full)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_SMOKE_FIRE_ALARM -> { // 烟雾警报
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_smoke_fire_alarm)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_smoke_fire_alarm)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_CEHCK_CAR -> { // 车辆滞留
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_check_car)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_check_car)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            EventTypeID.TYPE_CHECK_MASK -> { // 口罩识别
                holder.typeIcon.setImageResource(R.mipmap.aibox_type_check_mask)
                holder.typeText.text =
                    context.resources.getString(R.string.aibox_type_check_mask)
                holder.infoText.text = deviceName
                holder.timeText.text = time
                loadEventImage(event, holder, deviceId)
                holder.lowBatteryTip.visibility = View.GONE
                holder.answerStatus.visibility = View.GONE
            }

            else -> {
                // Unknown ids leave the row untouched here; the caller fills it.
                defaultEvent = true
            }
        }
        return defaultEvent
    }

    /**
     * Picks one of two image sources. In AP mode a thumbnail is shown only when the event has a
     * local id, and the image is requested by a name built from the event's device id and create
     * time. Otherwise the thumbnail and details are always shown and the cloud request uses the
     * passed device id, the picture file id and the create time. R.mipmap.preset_default is the
     * placeholder passed in both paths.
     */
    private fun loadEventImage(event: EventBean, holder: ViewHolder, deviceId: String) {
        // Logs the mode and the ids that decide which path is taken and what is requested.
        ZJLog.d(
            "requestMessageListImg",
            "apMode = " + apMode + "  deviceID = " + deviceId + ", LocalEid = " + event.localEid + ", event.getCloudEid() = " + event.cloudEid + ",event.picFileID=" + event.picFileID
        )
        if (apMode) {
            // A null or empty local id means there is no local picture, so thumbnail and details
            // are both hidden.
            if (TextUtils.isEmpty(event.localEid)) {
                holder.detailsText.visibility = View.GONE
                holder.thumbnail.visibility = View.GONE
            } else {
                holder.detailsText.visibility = View.VISIBLE
                holder.thumbnail.visibility = View.VISIBLE

                // Uses the event's own deviceId, not the deviceId parameter that AP mode
                // substituted.
                val imageName = CloudEventManager.getInstance(context).getImageName(
                    event.deviceId, event.createTime
                )
                GlideImageManager.getInstance().requestRecordEventImage(
                    context, event.deviceId, imageName, holder.thumbnail, R.mipmap.preset_default
                )
            }
        } else {
            val createTime: String = event.createTime
            val imageName: String =
                EventNoticeManager.getInstance2(context).getImageName(event.deviceId, createTime)
            holder.detailsText.visibility = View.VISIBLE
            holder.thumbnail.visibility = View.VISIBLE
            // Passes the application instance as the context, while the AP path passes the
            // adapter's context.
            GlideImageManager.getInstance()
                .requestCloudEventImage(
                    BaseApplication.getInstance(),
                    deviceId,
                    event.picFileID,
                    createTime,
                    holder.thumbnail,
                    R.mipmap.preset_default
                )
            ZJLog.d(
                "requestMessageListImg",
                "imageName = " + imageName + "  imageTime = " + createTime + "  deviceID = " + deviceId + ", LocalEid = " + event.localEid + ", event.getCloudEid() = " + event.cloudEid + ",event.picFileID=" + event.picFileID
            )
        }
    }

    /**
     * Returns the second space-separated token of the timestamp, so "d 12:30:45" gives "12:30:45"
     * and any tokens after the second are dropped. Input without a space has no second token; the
     * index error is caught and the whole input is returned, so "" stays "" and "noon" stays
     * "noon".
     */
    private fun extractTimePart(timeString: String): String {
        try {
            // 使用正则表达式按空格分割字符串
            return timeString.split(" ".toRegex())
                .toTypedArray()[1]
        } catch (e: Exception) {
            e.printStackTrace()
            return timeString // 发生异常时返回原始字符串
        }
    }

    /**
     * Turns on AP mode and stores the device id for every later bind; rows already on screen are
     * not redrawn by this call, so they change only when they are bound again.
     */
    fun enableApMode(deviceId: String) {
        this.apMode = true
        this.deviceId = deviceId
    }

    /**
     * Looks up each child view once per inflated row so that rebinding reuses them instead of
     * searching again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var typeIcon: ImageView = itemView.findViewById(R.id.message_type_iv)
        var thumbnail: RoundedImageView = itemView.findViewById(R.id.message_thumbnail_iv)
        /**
         * Its layout params are cast to RelativeLayout.LayoutParams in updateTopMargin, so its
         * parent in the item layout must be a RelativeLayout; its width is also read by
         * centerLineOnDot.
         */
        var verticalLine: TextView = itemView.findViewById(R.id.vertical_line_tv)

        var typeText: TextView = itemView.findViewById(R.id.message_type_tv)
        var infoText: TextView = itemView.findViewById(R.id.message_info_tv)
        var detailsText: TextView = itemView.findViewById(R.id.message_details_tv)
        var lowBatteryTip: TextView = itemView.findViewById(R.id.low_battery_tip)
        var answerStatus: TextView = itemView.findViewById(R.id.answer_status_tv)
        var timeText: TextView = itemView.findViewById(R.id.message_time_tv)
        /**
         * Moved by centerLineOnDot, which casts its params to ConstraintLayout.LayoutParams, so
         * its parent must be a ConstraintLayout.
         */
        var line: View = itemView.findViewById(R.id.line)
        /**
         * Its x position and width define the center that line is aligned to.
         */
        var leftLayout: View = itemView.findViewById(R.id.left_rl)

        /**
         * Hidden at the start of every bind and shown only for anti-bullying rows, together with
         * infoArea.
         */
        val infoDesc: TextView = itemView.findViewById(R.id.message_info_desc_tv)
        val infoArea: TextView = itemView.findViewById(R.id.message_info_area_tv)
    }

}
