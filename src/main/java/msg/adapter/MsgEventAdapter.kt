/*
 * Binds a two-type message list in which type 0 rows are date headers and type 1 rows are single
 * events; convert picks the binder from each item's itemType. A date header shows "today",
 * "yesterday" or a locale-dependent month-day label, followed by the event count. An event row
 * sets its margins by selectMode and names the device from the SDK. It then picks an icon, a name,
 * a tip and picture visibility from the event's ioTType and eventId, and requests the picture
 * through GlideImageManager. When an event row is recycled, its pending image load is cleared. The
 * today and yesterday labels are computed once, when the adapter is constructed.
 */
package msg.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.hm.base.R
import com.hm.bus.adapter.BaseActionViewHolder
import com.torrelia.care.viewer.msg.MsgEventItemBean
import com.torrelia.care.viewer.utils.MessageFragmentExt
import app.util3.DateUtil2
import java.util.Date

class MsgEventAdapter @JvmOverloads constructor(val selectMode: Boolean = false) :
    BaseMultiItemQuickAdapter<MsgEventItemBean, BaseActionViewHolder>(null) {

    /**
     * Holds a "yyyy-MM-dd" string that bindDateItem compares to bean.date by plain string
     * equality, so a header only reads as "today" when bean.date uses exactly this text form. It
     * is evaluated once at construction, so an adapter that outlives the day keeps the old value.
     */
    private val today = DateUtil2.formatDate("yyyy-MM-dd", Date())
    /**
     * Like today, this is fixed at construction and matched against bean.date by string equality
     * only.
     */
    private val yesterday = DateUtil2.getYesterday()

    /**
     * The keys 0 and 1 registered here are the same numbers that convert and onViewRecycled test,
     * so all three places must change together.
     */
    init {
        addItemType(0, com.sqcom.shangqing.R.layout.item_msg_date)
        addItemType(1, com.sqcom.shangqing.R.layout.item_msg_event)
    }

    /**
     * Only itemType 0 gets the header layout; any other value is bound as an event row.
     */
    override fun convert(holder: BaseActionViewHolder, item: MsgEventItemBean) {
        if (item.itemType == 0) {
            bindDateItem(holder, item)
        } else {
            bindEventItem(holder, item)
        }
    }

    private fun bindDateItem(holder: BaseActionViewHolder, bean: MsgEventItemBean) {
        // Starts from the raw date, or "" when it is null. This text is what shows when the date
        // is neither today nor yesterday and does not split into exactly three parts.
        var displayData: String? = bean.date ?: ""
        if (today == bean.date) {
            displayData = BaseApplication.getInstance().getString(R.string.day_title)
        } else if (yesterday == bean.date) {
            displayData = BaseApplication.getInstance().getString(R.string.yesterday)
        } else if (!bean.date.isNullOrEmpty()) {
            // For a value shaped like "aaaa-bb-cc", dataArr is [aaaa, bb, cc]. Month and day are
            // used as stored, so leading zeros stay, and the year part is dropped.
            val dataArr = bean.date.split("-")
            if (dataArr.size == 3) {
                displayData =
                    if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue()) {
                        dataArr[1] + BaseApplication.getInstance().getString(R.string.calender_m) +
                                dataArr[2] + BaseApplication.getInstance()
                            .getString(R.string.calender_sun)
                    } else {
                        dataArr[1] + "/" + dataArr[2]
                    }
            }
        }
        holder.getView<TextView>(com.sqcom.shangqing.R.id.msgDateTv).text = displayData
        val countTv = holder.getView<TextView>(com.sqcom.shangqing.R.id.eventCountTv)
        // The count is appended directly before the some_items string, with no separator. For
        // example, eventCount 3 gives "3" followed by that string.
        countTv.text = StringBuilder().append(bean.eventCount)
            .append(BaseApplication.getInstance().getString(R.string.some_items)).toString()
    }

    private fun bindEventItem(holder: BaseActionViewHolder, bean: MsgEventItemBean) {
        // Every field read below comes from the bean returned here, not from bean.eventBean
        // directly.
        val cloudEventBean: EventBean =
            MessageFragmentExt.buildEventDesc(bean.eventBean, null)
        // The root view's params are cast to MarginLayoutParams, which throws if the parent
        // supplies another type. The top margin is dp_16 when isShowTopMargin is set and 0
        // otherwise, and reassigning the params makes the new margin take effect.
        val p = holder.itemView.layoutParams
        p.run {
            this as ViewGroup.MarginLayoutParams
            topMargin = if (bean.isShowTopMargin)
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt() else 0
            holder.itemView.layoutParams = this
        }
        val hourTagTv = holder.getView<TextView>(com.sqcom.shangqing.R.id.hourTagTv)
        val eventPicIv = holder.getView<ImageView>(com.sqcom.shangqing.R.id.eventPicIv)
        val eventTimeTv = holder.getView<TextView>(R.id.eventTimeTv)
        val otherTipTv = holder.getView<TextView>(com.sqcom.shangqing.R.id.otherTip)
        val eventTypeIconIv = holder.getView<ImageView>(com.sqcom.shangqing.R.id.eventTypeIcon)
        val eventTypeNameTv = holder.getView<TextView>(com.sqcom.shangqing.R.id.eventTypeName)
        val selectedIc = holder.getView<ImageView>(com.sqcom.shangqing.R.id.selectedIc)
        // params first holds hourTagTv's margins and is later reassigned to eventTimeTv's. It must
        // therefore be written back to hourTagTv before that reassignment, or the hour-tag margin
        // would be lost.
        var params: ViewGroup.MarginLayoutParams =
            hourTagTv.layoutParams as ViewGroup.MarginLayoutParams
        var paramsIcon: ViewGroup.MarginLayoutParams =
            eventTypeIconIv.layoutParams as ViewGroup.MarginLayoutParams
        // Both left margins are set on every bind, because a recycled row would otherwise keep the
        // previous mode's spacing. The selection mark is shown only in selectMode.
        if (selectMode) {
            selectedIc.visibility = View.VISIBLE
            params.leftMargin =
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()
            paramsIcon.leftMargin =
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_83).toInt()
        } else {
            selectedIc.visibility = View.GONE
            params.leftMargin =
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_15).toInt()
            paramsIcon.leftMargin =
                BaseApplication.getInstance().resources.getDimension(R.dimen.dp_63).toInt()
        }
        eventTypeIconIv.layoutParams = paramsIcon
        hourTagTv.layoutParams = params

        // The checked or unchecked image is set whether or not the mark is visible.
        selectedIc.setImageResource(
            if (bean.isSelected) com.sqcom.shangqing.R.mipmap.select_ic
            else com.sqcom.shangqing.R.mipmap.unselect_ic
        )
        //小时段
        if (!bean.hourTag.isNullOrEmpty()) {
            // Hiding the tag when it is empty stops a recycled row from showing the previous
            // item's hour tag.
            hourTagTv.visibility = View.VISIBLE
            hourTagTv.text = bean.hourTag
        } else {
            hourTagTv.visibility = View.GONE
        }
        val eventId = cloudEventBean.eventId
        // Reduces createTime to its time-of-day part, or keeps the whole string when it has no
        // space.
        val eventTime = parseTimePart(cloudEventBean.createTime)
        val deviceId = cloudEventBean.deviceId
        var deviceName = cloudEventBean.deviceName
        // When a device id is present, the SDK's device info replaces the event's own deviceName.
        // Missing info or a null name becomes "", which the default-name check below then fills.
        // With an empty id, the event's deviceName is kept.
        if (!TextUtils.isEmpty(deviceId)) {
            var device =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            var deviceInfo: DeviceBean? = device.deviceInfo
            if (deviceInfo != null) {
                deviceName = deviceInfo.deviceName
                if (deviceName == null) {
                    deviceName = ""
                }
            } else {
                deviceName = ""
            }
        }
        // deviceName is only read by the low-power branch, where it fills the battery tip.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.resources.getString(R.string.default_new_device_name)
        }
        // This resets picture visibility for recycled rows, and branches below hide it again. Any
        // eventId that no branch handles keeps the picture visible without requesting a new image.
        eventPicIv.visibility = View.VISIBLE
        eventTimeTv.text = eventTime
        params =
            eventTimeTv.layoutParams as ViewGroup.MarginLayoutParams
        // dp_11 is the default top margin for the time text. The call-type and low-power branches
        // lower it to dp_5, and the value takes effect only when params is applied at the end of
        // this method.
        params.topMargin =
            BaseApplication.getInstance().resources.getDimension(R.dimen.dp_11).toInt()
        // An unhandled event (handledFlag 0) gets color_333333; any other flag value gets
        // color_999999.
        eventTypeNameTv.setTextColor(if (cloudEventBean.handledFlag == 0) BaseApplication.getInstance().getColor(R.color.color_333333) else BaseApplication.getInstance().getColor(R.color.color_999999))

        //如果是点播事件（云台转动事件），显示固定的消息类型和图标
        if (cloudEventBean.ioTType == AIIoTTypeEnum.PTZ.intValue()) {
            eventTypeIconIv.setImageResource(R.mipmap.message_photograph)
            eventTypeNameTv.text =
                context.resources.getString(R.string.photo_event_name)
            otherTipTv.text = cloudEventBean.eventDesc
            //通过aiotType是否为点播事件，显示对应事件的图片
            loadEventImage(cloudEventBean, eventPicIv, deviceId)
        } else {
            // These defaults come from the built EventBean. Several branches below replace
            // otherTipTv's text with their own tip.
            otherTipTv.text = cloudEventBean.eventDesc
            eventTypeIconIv.setImageResource(cloudEventBean.eventIcon)
            eventTypeNameTv.text = cloudEventBean.eventName
            when (eventId) {
                // For these detection events the picture stays visible and the event image is
                // loaded into it.
                EventTypeID.MOTION_EVENT_FENCE_IN, EventTypeID.MOTION, EventTypeID.MOTION_EVENT_FENCE_OUT, EventTypeID.HUMAN_DETECT, EventTypeID.BIRD_RECOGNITION, EventTypeID.SQUIRREL_DETECTION, EventTypeID.PET_IDENTIFICATION, EventTypeID.TYPE_CEHCK_CAR, EventTypeID.TYPE_CHILD_CHECK, EventTypeID.TYPE_OLD_MAN_CHECK, EventTypeID.VOICE_ALARM_DETECT -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                // This sensor alarm hides the picture and requests no image.
                EventTypeID.HUMAN_IR_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                EventTypeID.ELECTRIC_VEHICLE -> {
                    eventPicIv.visibility = View.GONE
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                EventTypeID.GESTURE_CAPTURE -> {
                    eventPicIv.visibility = View.GONE
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                EventTypeID.STAY_REMINDER -> {
                    eventPicIv.visibility = View.GONE
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                EventTypeID.DOOR_MAGNETIC_OPEN_433, EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                EventTypeID.SMOKE_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                EventTypeID.GAS_ALARM_433 -> {
                    eventPicIv.visibility = View.GONE
                }
                EventTypeID.FACE, EventTypeID.FACE_DETECTION -> {
                    eventPicIv.visibility = View.GONE
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                // This branch overwrites the event description with "(answered)" or "(missed)"
                // text. For example, isAnswered true gives "(" + alarm_type_result_answer + ")".
                // It also tightens the time margin to dp_5.
                EventTypeID.INNER_DOORBELL -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    params.topMargin =
                        BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    otherTipTv.visibility = View.VISIBLE
                    otherTipTv.text = StringBuilder().append('(')
                        .append(if (cloudEventBean.isAnswered) context.getString(R.string.alarm_type_result_answer) else context.getString(R.string.alarm_type_result_missed))
                        .append(')').toString()
                }
                EventTypeID.FORCE_REMOVE -> {
                    eventPicIv.visibility = View.VISIBLE
                }
                EventTypeID.STAY -> {
                    eventPicIv.visibility = View.VISIBLE
                }
                EventTypeID.DOORBELL -> {

                }
                EventTypeID.DOORBELL_IOT -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                }
                // The tip is built from low_battery_reminder_tips formatted with the resolved
                // device name. The picture is hidden, and no image is requested.
                EventTypeID.LOW_POWER_ALARM -> {
                    params.topMargin =
                        BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    otherTipTv.visibility = View.VISIBLE
                    otherTipTv.text = String.format(
                        BaseApplication.getInstance().getString(R.string.low_battery_reminder_tips),
                        deviceName
                    )
                    eventPicIv.visibility = View.GONE
                }
                // isRefuseAnswer is checked before isAnswered. A call with both flags true
                // therefore reads "(text_rejected)", and one with neither reads
                // "(alarm_type_result_missed)".
                EventTypeID.TOUCHCALL -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    params.topMargin =
                        BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    otherTipTv.visibility = View.VISIBLE
                    otherTipTv.text =
                        StringBuilder()
                            .append('(')
                            .append(if (cloudEventBean.isRefuseAnswer) context.getString(R.string.text_rejected)
                            else if (cloudEventBean.isAnswered) context.getString(R.string.alarm_type_result_answer)
                            else context.getString(R.string.alarm_type_result_missed))
                            .append(')')
                            .toString()
                }
                // Unlike the call branches, this one ignores isRefuseAnswer and uses only answered
                // or missed text.
                EventTypeID.SIGNLANGUAGE_OK -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    params.topMargin =
                        BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    otherTipTv.visibility = View.VISIBLE
                    otherTipTv.text =
                        StringBuilder().append('(')
                            .append(if (cloudEventBean.isAnswered) context.getString(R.string.alarm_type_result_answer) else context.getString(R.string.alarm_type_result_missed))
                            .append(')').toString()
                }
                // This uses the same rejected, answered, missed precedence as TOUCHCALL.
                EventTypeID.VIDEO_CALL_ANSWER -> {
                    loadEventImage(cloudEventBean, eventPicIv, deviceId)
                    eventPicIv.visibility = View.VISIBLE
                    params.topMargin =
                        BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
                    otherTipTv.visibility = View.VISIBLE
                    otherTipTv.text = StringBuilder().append('(')
                        .append(if (cloudEventBean.isRefuseAnswer) context.getString(R.string.text_rejected) else if (cloudEventBean.isAnswered) context.getString(
                            R.string.alarm_type_result_answer
                        ) else context.getString(R.string.alarm_type_result_missed))
                        .append(')').toString()
                }
            }
        }
        // 设备id包含"_"时不显示事件图片
        if (cloudEventBean.deviceId.contains("_")) {
            eventPicIv.visibility = View.GONE
        }
        // params now refers to eventTimeTv's margins, so this commits whichever top margin the
        // branches chose (dp_11 or dp_5).
        eventTimeTv.layoutParams = params
    }

    /**
     * 盒子设备的事件类型
     * @return true 没有识别事件类型
     */
    private fun bindAiBoxEventType(
        eventId: Int,
        deviceId: String,
        cloudEventBean: EventBean,
        eventTypeIconIv: ImageView,
        eventTypeNameTv: TextView,
        eventPicIv: ImageView
    ): Boolean {
        when (eventId) {
            EventTypeID.TYPE_COMPARE_FACE_SUCC, EventTypeID.TYPE_COMPARE_FACE_FAIL -> {
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_stranger_alarm)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_stranger_alarm)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_STRANGER_ALARM -> {
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_compare_face)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_compare_face)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_FIRE_ALARM -> {
                //火焰检测
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_fire_alarm)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_fire_alarm)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_PLAY_PHONE -> { // 103900【玩手机】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_play_phone)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_play_phone)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_HELMET, EventTypeID.TYPE_NO_HELMET -> { // 106800【未佩戴安全帽】 106801【佩戴安全帽】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_helmet)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_helmet)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_SAFE_VEST, EventTypeID.TYPE_NO_SAFE_VEST -> { // 106900【未穿戴安全背心】 106901【穿戴安全背心】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_safe_vest)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_safe_vest)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_LEAVE_JOB -> { // 107000【离岗】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_leave_job)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_leave_job)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_ON_GUARD -> { // 107001【在岗】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_on_guard)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_on_guard)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }

            EventTypeID.TYPE_ELECTROMOBILE -> { // 107100【电瓶车】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_electromobile)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_electromobile)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }

            EventTypeID.TYPE_SOMKING -> { // 107200【吸烟】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_smoking)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_smoking)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_SOMKING_PHONE -> { // 107300【吸烟打电话】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_smoking_phone)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_smoking_phone)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_QUICK_TRAVEL -> { // 107400【快速移动】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_quick_travel)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_quick_travel)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_PERSONNEL_GATHERING -> { // 107500【人员聚集】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_person_gathering)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_person_gathering)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_BRAWL -> { // 107600【人员斗殴】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_brawl)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_brawl)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_PERSON_CROSS_LINE -> { // 107700【绊线行人越线】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_person_cross_line)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_person_cross_line)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_AREA_INVASION, EventTypeID.TYPE_ENTER_AREA -> { // 107800、107900【区域闯入】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_area_invasion)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_area_invasion)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_OUT_AREA -> { // 108000【水位监测】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_area_level)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_area_level)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_TRASH_FULL -> { // 108100【垃圾溢出】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_trash_full)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_trash_full)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_SMOKE_FIRE_ALARM -> { // 108200【烟火检测】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_smoke_fire_alarm)
                eventTypeNameTv.text =
                    context.resources.getString(R.string.aibox_type_smoke_fire_alarm)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_CEHCK_CAR -> { // 108300【车牌识别布控】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_check_car)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_check_car)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            EventTypeID.TYPE_CHECK_MASK -> { // 108400【口罩检测】
                eventTypeIconIv.setImageResource(R.mipmap.aibox_type_check_mask)
                eventTypeNameTv.text = context.resources.getString(R.string.aibox_type_check_mask)
                loadEventImage(cloudEventBean, eventPicIv, deviceId)
            }
            else -> return true
        }
        return false
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> HH:mm:ss
     */
    private fun parseTimePart(raw: String): String {
        // The string is split on single spaces and the second piece is returned, so "yyyy-MM-dd
        // HH:mm:ss" becomes "HH:mm:ss". With no space, index 1 throws, and the exception is caught
        // so the raw string is returned unchanged. If there are extra spaces, only the second
        // piece is kept.
        return try {
            val strArr = raw.split(" ").toTypedArray()
            strArr[1]
        } catch (e: Exception) {
            e.printStackTrace()
            raw
        }
    }

    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
        // Only type 1 rows contain eventPicIv. Clearing the Glide request for that view stops a
        // slow load from an earlier item landing in the reused row.
        if (holder.itemViewType == 1) {
            Glide.with(context).clear(holder.getView<View>(com.sqcom.shangqing.R.id.eventPicIv))
        }
    }


    /**
     * mId is the device id chosen by the caller. It is passed along with the event's picFileID and
     * createTime, the target view and the preset_default image to GlideImageManager. createTime
     * may be null and is forwarded unchanged.
     */
    private fun loadEventImage(bean: EventBean, iv: ImageView, mId: String) {
        val createTime: String? = bean.createTime
        GlideImageManager.getInstance()
            .requestCloudEventImage(
                context,
                mId,
                bean.picFileID,
                createTime,
                iv,
                com.torrelia.login.R.mipmap.preset_default
            )
    }

}
