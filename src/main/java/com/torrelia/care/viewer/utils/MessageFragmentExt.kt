/*
 * Turns event type IDs into the message screen's filter menu, and turns single events into display
 * text and icons. getDefaultEventTypes builds a fixed candidate list and adds an AI-box group when
 * any known device is an AI box. filterEventTypes narrows a caller's list in place to what one
 * device reports. buildMenuItems maps a list of IDs to labelled MenuSelectTypeBean items in the
 * same order, and keeps only one of each face pair and call pair. buildEventDesc works alone on
 * one EventBean, and all text comes from the resources of the BaseApplication singleton.
 */
package com.torrelia.care.viewer.utils

import android.content.res.Resources
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.care.modelBean.MenuSelectTypeBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.manager.DeviceManager

/**
 * Holds no state; every function reads global singletons (ZJViewerSdk, DeviceManager,
 * BaseApplication, MainViewModel.devices), so results depend on their state at call time.
 */
object MessageFragmentExt {

    /**
     * Uses typeList both as the allowed set on input and as the result on output; it is cleared
     * and refilled, so callers see the change through the same reference. The result always starts
     * with EventTypeID.ALL and then follows the device's event order, not typeList's order.
     * Example: typeList [ALL, MOTION, FACE, FACE_DETECTION] with device events [FACE_DETECTION,
     * FACE, MOTION] yields [ALL, FACE_DETECTION, MOTION].
     */
    fun filterEventTypes(deviceId: String, typeList: ArrayList<Int>) {
        val array = ArrayList<Int>()
        // An empty ID returns before anything is touched, so typeList keeps its input contents
        // rather than being cut down to ALL.
        if (deviceId.isEmpty()) {
            return
        }
        // deviceType is read up front but only consulted in the underscore branch below.
        val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
        // 44444444 表示全部类型
        array.add(EventTypeID.ALL)
        // Collects the event types the device reports; its order decides the order of the filtered
        // result.
        val eventInfoList = arrayListOf<EventInfBean>()
        // IDs containing an underscore take the DeviceDetectEntity lookups; all other IDs read the
        // SDK device's algorithmEventsEx list.
        if (deviceId.contains("_")) {
            // 是APS的
            if (deviceType == DeviceTypeEnum.AI_BOX) {
                eventInfoList.addAll(
                    DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId)
                )
                // AI_BOX devices get both lists appended one after the other; IDs present in both
                // lists are not merged, so such an ID reaches the result twice if typeList allows
                // it.
                eventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAIBoxSupportEvent())
            } else {
                eventInfoList.addAll(
                    DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId)
                )
            }
        } else {
            eventInfoList.addAll(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEventsEx.eventIdList)
        }
        // An event is kept only when typeList also contains it, so typeList acts as a whitelist
        // over the device's reported events.
        for (item in eventInfoList) {
            if (typeList.contains(item.eventId)) {
                // Every ID other than the two face types is appended directly; continue skips the
                // face rule below.
                if (item.eventId != EventTypeID.FACE_DETECTION && item.eventId != EventTypeID.FACE) {
                    array.add(item.eventId)
                    continue
                }
                // 100015 与 100002 只保留其一
                if (item.eventId == EventTypeID.FACE_DETECTION && array.contains(EventTypeID.FACE).not() || item.eventId == EventTypeID.FACE && array.contains(
                        EventTypeID.FACE_DETECTION
                    )
                        .not()
                ) {
                    array.add(item.eventId)
                }
            }
        }
        // 移动侦测和人体侦测需要特殊处理
        if (array.contains(EventTypeID.MOTION).not() && DeviceManager.getInstance().hasMotionProp(deviceId)) {
            array.add(EventTypeID.MOTION)
        } else if (array.contains(EventTypeID.HUMAN_DETECT).not() && DeviceManager.getInstance().isHumanProp(deviceId)) {
            array.add(EventTypeID.HUMAN_DETECT)
        }
        // For devices matched by isXmlBirdDevice, MOTION and HUMAN_DETECT are taken out
        // afterwards, whether they came from the device list or from the fallback above.
        if (DeviceAbilityTools.isXmlBirdDevice(deviceId)) {
            if (array.contains(EventTypeID.MOTION)) {
                // Kotlin's MutableList.remove(element) removes by value, and only the first
                // occurrence, so a duplicated ID would leave one copy behind.
                array.remove(EventTypeID.MOTION)
            }
            if ((array.contains(EventTypeID.HUMAN_DETECT))) {
                array.remove(EventTypeID.HUMAN_DETECT)
            }
        }
        // Written back only at the end, so typeList is read unchanged throughout the loop above.
        typeList.clear()
        typeList.addAll(array)
    }

    /**
     * Produces one MenuSelectTypeBean per input ID in input order, with eventTypeCode set and name
     * taken from string resources; only the ALL item starts selected. IDs not matched in the when
     * are still added, carrying their code but no name assigned here. The two face IDs collapse to
     * one entry and so do the two call IDs, the first one met being kept.
     */
    fun buildMenuItems(typeList: ArrayList<Int>): ArrayList<MenuSelectTypeBean> {
        val resources = BaseApplication.getInstance().resources
        // Reusable probe whose eventTypeCode is overwritten for each face check; it is never added
        // to the list.
        val pre = MenuSelectTypeBean()
        val menuList = arrayListOf<MenuSelectTypeBean>()

        for (item in typeList) {
            val menuItem = MenuSelectTypeBean()
            menuItem.eventTypeCode = item
            // Several ID pairs share one label (door open/close, helmet/no helmet, vest/no vest,
            // area invasion/enter area), so when both IDs of such a pair are in typeList the menu
            // shows two entries with the same text.
            when (item) {
                EventTypeID.DOOR_MAGNETIC_OPEN_433, EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> {
                    menuItem.name = resources.getString(R.string.setting_gate_sensor_label)
                }
                EventTypeID.SMOKE_ALARM_433 -> {
                    menuItem.name = resources.getString(R.string.setting_smoke_sensor_label)
                }
                EventTypeID.GAS_ALARM_433 -> {
                    menuItem.name = resources.getString(R.string.setting_gas_sensor_label)
                }
                EventTypeID.HUMAN_IR_ALARM_433 -> {
                    menuItem.name = resources.getString(R.string.setting_body_sensor_label)
                }
                EventTypeID.DOORBELL ->
                    menuItem.name = resources.getString(R.string.doorbell_label)

                EventTypeID.MOTION -> menuItem.name = resources.getString(R.string.scene_change)
                EventTypeID.HUMAN_DETECT -> menuItem.name = resources.getString(R.string.person_detected)

                EventTypeID.FACE, EventTypeID.FACE_DETECTION ->
                    menuItem.name = resources.getString(R.string.alarm_face_detect_label)

                EventTypeID.MOTION_EVENT_FENCE_IN ->
                    menuItem.name = resources.getString(R.string.area_intrusion_warning)

                EventTypeID.MOTION_EVENT_FENCE_OUT ->
                    menuItem.name = resources.getString(R.string.zone_exit_prompt)

                EventTypeID.ELECTRIC_VEHICLE ->
                    menuItem.name = resources.getString(R.string.non_motor_vehicle_detection)

                EventTypeID.STAY_REMINDER ->
                    menuItem.name = resources.getString(R.string.stay_reminder)

                EventTypeID.TYPE_COMPARE_FACE_SUCC, EventTypeID.TYPE_COMPARE_FACE_FAIL ->
                    menuItem.name = resources.getString(R.string.aibox_type_stranger_alarm)

                EventTypeID.TYPE_STRANGER_ALARM ->
                    menuItem.name = resources.getString(R.string.aibox_type_compare_face)

                EventTypeID.INNER_DOORBELL ->
                    menuItem.name = resources.getString(R.string.rings_alarm)

                EventTypeID.VOICE_ALARM_DETECT -> {
                    menuItem.name = resources.getString(R.string.voice_detection)
                }
                EventTypeID.LOW_POWER_ALARM -> {
                    menuItem.name = resources.getString(R.string.low_battery_reminder)
                }
                EventTypeID.FORCE_REMOVE -> {
                    menuItem.name = resources.getString(R.string.setting_anti_theft_alarm)
                }

                EventTypeID.TYPE_FIRE_ALARM -> menuItem.name =
                    resources.getString(R.string.aibox_type_fire_alarm)

                EventTypeID.PET_IDENTIFICATION -> {
                    menuItem.name = resources.getString(R.string.pet_identification)
                }
                // continue here leaves the when and skips the rest of this iteration, so the later
                // call type is not added at all. The probe carries only eventTypeCode, so the
                // match depends on how MenuSelectTypeBean defines equality. Example:
                // [SIGNLANGUAGE_OK, TOUCHCALL] gives one voice-call item coded SIGNLANGUAGE_OK.
                EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL -> {
                    // 两种通话类型只显示一项
                    val tempCallItem = MenuSelectTypeBean()
                    if (item == EventTypeID.SIGNLANGUAGE_OK) {
                        tempCallItem.eventTypeCode = EventTypeID.TOUCHCALL
                        if (menuList.contains(tempCallItem))
                            continue
                    } else {
                        tempCallItem.eventTypeCode = EventTypeID.SIGNLANGUAGE_OK
                        if (menuList.contains(tempCallItem))
                            continue
                    }
                    menuItem.name = resources.getString(R.string.voice_calls)
                }

                EventTypeID.VIDEO_CALL_ANSWER -> {
                    menuItem.name = resources.getString(R.string.video_call_pop_title)
                }

                EventTypeID.TYPE_PLAY_PHONE ->
                    menuItem.name = resources.getString(R.string.aibox_type_play_phone)

                EventTypeID.TYPE_HELMET,
                EventTypeID.TYPE_NO_HELMET ->
                    menuItem.name = resources.getString(R.string.aibox_type_helmet)

                EventTypeID.TYPE_SAFE_VEST,
                EventTypeID.TYPE_NO_SAFE_VEST ->
                    menuItem.name = resources.getString(R.string.aibox_type_safe_vest)

                EventTypeID.TYPE_LEAVE_JOB ->
                    menuItem.name = resources.getString(R.string.aibox_type_leave_job)

                EventTypeID.TYPE_ON_GUARD ->
                    menuItem.name = resources.getString(R.string.aibox_type_on_guard)

                EventTypeID.TYPE_ELECTROMOBILE ->
                    menuItem.name = resources.getString(R.string.aibox_type_electromobile)

                EventTypeID.TYPE_SOMKING ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoking)

                EventTypeID.TYPE_SOMKING_PHONE ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoking_phone)

                EventTypeID.TYPE_QUICK_TRAVEL ->
                    menuItem.name = resources.getString(R.string.aibox_type_quick_travel)

                EventTypeID.TYPE_PERSONNEL_GATHERING ->
                    menuItem.name = resources.getString(R.string.aibox_type_person_gathering)

                EventTypeID.TYPE_BRAWL ->
                    menuItem.name = resources.getString(R.string.aibox_type_brawl)

                EventTypeID.TYPE_PERSON_CROSS_LINE ->
                    menuItem.name = resources.getString(R.string.aibox_type_person_cross_line)

                EventTypeID.TYPE_AREA_INVASION, EventTypeID.TYPE_ENTER_AREA ->
                    menuItem.name = resources.getString(R.string.aibox_type_area_invasion)

                EventTypeID.TYPE_OUT_AREA ->
                    menuItem.name = resources.getString(R.string.aibox_type_area_level)

                EventTypeID.TYPE_TRASH_FULL ->
                    menuItem.name = resources.getString(R.string.aibox_type_trash_full)

                EventTypeID.TYPE_SMOKE_FIRE_ALARM ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoke_fire_alarm)

                EventTypeID.TYPE_CEHCK_CAR ->
                    menuItem.name = resources.getString(R.string.vehicle_detection)

                EventTypeID.TYPE_CHECK_MASK ->
                    menuItem.name = resources.getString(R.string.aibox_type_check_mask)

                EventTypeID.ANTI_BULLYING -> {
                    menuItem.name = resources.getString(R.string.anti_bullying_detect)
                }
                EventTypeID.BIRD_DETECTION -> {
                    menuItem.name = resources.getString(R.string.bird_detection)
                }
                EventTypeID.BIRD_RECOGNITION -> {
                    menuItem.name = resources.getString(R.string.bird_recognition)
                }
                EventTypeID.SQUIRREL_DETECTION -> {
                    menuItem.name = resources.getString(R.string.squirrel_detection)
                }
                // ALL is the only item marked selected, so the menu opens with the all-types
                // filter active whenever ALL is in typeList.
                EventTypeID.ALL -> {
                    menuItem.name = resources.getString(R.string.message_all_device_types_label)
                    menuItem.isSelect = true
                }
            }
            // 100002 与 100015 只添加其一
            if (menuItem.eventTypeCode == EventTypeID.FACE) {
                pre.eventTypeCode = EventTypeID.FACE_DETECTION
                if (menuList.contains(pre).not()) {
                    menuList.add(menuItem)
                }
                continue
            }
            if (menuItem.eventTypeCode == EventTypeID.FACE_DETECTION) {
                pre.eventTypeCode = EventTypeID.FACE
                if (menuList.contains(pre).not()) {
                    menuList.add(menuItem)
                }
                continue
            }
            // Every other item, named or not, is appended, including repeats if typeList repeats
            // an ID.
            menuList.add(menuItem)
        }
        return menuList
    }

    /**
     * Returns a fresh list on each call, starting with ALL; its order is the order buildMenuItems
     * will show. The AI-box group is appended at most once, because the loop stops at the first
     * matching device; with no such device, or an empty MainViewModel.devices, only the base list
     * is returned.
     */
    fun getDefaultEventTypes(): ArrayList<Int> {
        val array = arrayListOf<Int>(
            EventTypeID.ALL, // 全部类型
            EventTypeID.MOTION,
            EventTypeID.MOTION_EVENT_FENCE_IN,
            EventTypeID.MOTION_EVENT_FENCE_OUT,
            EventTypeID.HUMAN_DETECT,
            EventTypeID.FACE,
            EventTypeID.FACE_DETECTION,
            EventTypeID.DOORBELL,
            EventTypeID.INNER_DOORBELL,
            EventTypeID.DOOR_MAGNETIC_OPEN_433,
            EventTypeID.HUMAN_IR_ALARM_433,
            EventTypeID.SMOKE_ALARM_433,
            EventTypeID.ELECTRIC_VEHICLE,
            EventTypeID.SIGNLANGUAGE_OK,
            EventTypeID.TOUCHCALL,
            EventTypeID.GAS_ALARM_433,
            EventTypeID.LOW_POWER_ALARM,
            EventTypeID.FORCE_REMOVE,
            EventTypeID.BIRD_RECOGNITION,
            EventTypeID.SQUIRREL_DETECTION,
            EventTypeID.STAY_REMINDER,
            EventTypeID.VIDEO_CALL_ANSWER,
            EventTypeID.PET_IDENTIFICATION,
            EventTypeID.TYPE_CEHCK_CAR,
            EventTypeID.VOICE_ALARM_DETECT,
            EventTypeID.TYPE_CHILD_CHECK,
            EventTypeID.TYPE_OLD_MAN_CHECK,
        )
        // Reads the shared device list at call time, so the result grows once that list holds an
        // AI box.
        val devices = MainViewModel.devices
        for (item in devices) {
            // Here the device type is an int compared with AI_BOX.intValue(), whereas
            // filterEventTypes compares the SDK's deviceType with the enum constant.
            if (item.deviceType == DeviceTypeEnum.AI_BOX.intValue()) {
                array.addAll(
                    arrayListOf(
                        EventTypeID.ANTI_BULLYING,
                        EventTypeID.TYPE_CHECK_MASK,
                        EventTypeID.TYPE_HELMET,
                        EventTypeID.TYPE_NO_HELMET,
                        EventTypeID.TYPE_SAFE_VEST,
                        EventTypeID.TYPE_NO_SAFE_VEST,
                        EventTypeID.TYPE_LEAVE_JOB,
                        EventTypeID.TYPE_ON_GUARD,
                        EventTypeID.TYPE_PLAY_PHONE,
                        EventTypeID.TYPE_ELECTROMOBILE,
                        EventTypeID.TYPE_SOMKING,
                        EventTypeID.TYPE_SOMKING_PHONE,
                        EventTypeID.TYPE_QUICK_TRAVEL,
                        EventTypeID.TYPE_PERSONNEL_GATHERING,
                        EventTypeID.TYPE_BRAWL,
                        EventTypeID.TYPE_PERSON_CROSS_LINE,
                        EventTypeID.TYPE_AREA_INVASION,
                        EventTypeID.TYPE_ENTER_AREA,
                        EventTypeID.TYPE_OUT_AREA,
                        EventTypeID.TYPE_TRASH_FULL,
                        EventTypeID.TYPE_FIRE_ALARM,
                        EventTypeID.TYPE_SMOKE_FIRE_ALARM,
                        EventTypeID.TYPE_COMPARE_FACE_SUCC,
                        EventTypeID.TYPE_COMPARE_FACE_FAIL,
                        EventTypeID.TYPE_STRANGER_ALARM,
                        EventTypeID.FALL_DETECTION,
                    )
                )
                break
            }
        }
        return array
    }

    /**
     * Mutates and returns the same EventBean, so callers may use either the argument or the
     * result. Each branch overrides only the fields it sets. IDs with no branch keep the motion
     * name and icon, and branches that leave the icon alone, such as
     * MOVING_OBJECT_CROSSED_THE_LINE and PARCEL_DETECTION, keep the motion icon. The call types
     * build their description from the event's answered and rejected flags.
     */
    fun buildEventDesc(event: EventBean, resources: Resources? = null): EventBean {
        // A Resources passed by the caller takes precedence; with null, the application's
        // resources are used.
        val res = resources ?: BaseApplication.getInstance().resources
        // These three defaults must stay before the when: branches rely on them for any field they
        // do not set.
        event.eventDesc = res.getString(R.string.eid_defult)
        event.eventName = res.getString(R.string.scene_change)
        event.eventIcon = R.mipmap.message_motion_detection
        when (event.eventId) {
            EventTypeID.DOOR_MAGNETIC_OPEN_433, EventTypeID.DOOR_MAGNETIC_CLOSE_433 -> {
                event.eventName = res.getString(R.string.setting_gate_sensor_label)
                event.eventIcon = R.mipmap.message_ate_sensor
            }
            EventTypeID.SMOKE_ALARM_433 -> {
                event.eventName = res.getString(R.string.setting_smoke_sensor_label)
                event.eventIcon = R.mipmap.message_smoke
            }
            EventTypeID.GAS_ALARM_433 -> {
                event.eventName = res.getString(R.string.setting_gas_sensor_label)
                event.eventIcon = R.mipmap.message_gas
            }
            EventTypeID.HUMAN_IR_ALARM_433 -> {
                event.eventName = res.getString(R.string.setting_body_sensor_label)
                event.eventIcon = R.mipmap.message_human_infrared
            }

            // DOORBELL_IOT gets the same name and icon through its own branch just below.
            EventTypeID.DOORBELL, EventTypeID.INNER_DOORBELL -> {
                event.eventName = res.getString(R.string.doorbell_label)
                event.eventIcon = R.mipmap.message_doorbell
            }

            EventTypeID.DOORBELL_IOT -> {
                event.eventName = res.getString(R.string.doorbell_label)
                event.eventIcon = R.mipmap.message_doorbell
            }

            EventTypeID.MOTION -> {
                event.eventName = res.getString(R.string.scene_change)
                event.eventIcon = R.mipmap.message_motion_detection
            }

            EventTypeID.HUMAN_DETECT -> {
                event.eventName = res.getString(R.string.person_detected)
                event.eventIcon = R.mipmap.message_human_detection
            }

            EventTypeID.FACE,
                EventTypeID.FACE_DETECTION ->{
                event.eventName = (res.getString(R.string.alarm_face_detect_label))
                event.eventIcon = (R.mipmap.event_service_ic_facedet)
            }

            EventTypeID.MOTION_EVENT_FENCE_IN -> {
                event.eventName = res.getString(R.string.area_intrusion_warning)
                event.eventIcon = R.mipmap.event_service_ic_zonein
            }
            EventTypeID.MOTION_EVENT_FENCE_OUT -> {
                event.eventName = (res.getString(R.string.zone_exit_prompt))
                event.eventIcon = R.mipmap.event_service_ic_zoneout
            }

            // Only description and name change here; the icon stays the motion default set above.
            EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE -> {
                event.eventDesc = res.getString(R.string.eid_home_service_detect)
                event.eventName = res.getString(R.string.intrusion_detected)
            }

            EventTypeID.ELECTRIC_VEHICLE -> {
                event.eventName = res.getString(R.string.non_motor_vehicle_detection)
                event.eventIcon = R.mipmap.message_non_motor_vehicle
            }

            EventTypeID.STAY_REMINDER -> {
                event.eventName = (res.getString(R.string.stay_reminder))
                event.eventIcon = R.mipmap.event_service_ic_stay
            }

            //AIBox陌生人报警。
            EventTypeID.TYPE_COMPARE_FACE_SUCC,
            EventTypeID.TYPE_COMPARE_FACE_FAIL->{
                event.eventName = ((res.getString(R.string.aibox_type_stranger_alarm)))
                event.eventIcon= (R.mipmap.aibox_type_stranger_alarm)
            }
            EventTypeID.TYPE_STRANGER_ALARM->{
                event.eventName = (res.getString(R.string.aibox_type_compare_face))
                event.eventIcon= (R.mipmap.aibox_type_compare_face)
            }

            EventTypeID.VOICE_ALARM_DETECT -> {
                event.eventName = res.getString(R.string.voice_detection)
                event.eventIcon = R.mipmap.event_ic_voice
            }

            EventTypeID.LOW_POWER_ALARM -> {
                event.eventName = res.getString(R.string.low_battery_reminder)
                event.eventIcon = R.mipmap.message_doorbell_low_power
            }
            EventTypeID.FORCE_REMOVE -> {
                event.eventName = res.getString(R.string.setting_anti_theft_alarm)
                event.eventIcon = R.mipmap.message_doorbell_damage
            }

            EventTypeID.STAY -> {
                event.eventName = (res.getString(R.string.stay_alarm))
                event.eventIcon = (R.mipmap.event_service_ic_stay)
            }

            // Changes all three fields, unlike most branches, which keep the default description.
            EventTypeID.FLAME_DETECTION -> {
                event.eventDesc = res.getString(R.string.eid_abnormal_service_smoke)
                event.eventName = res.getString(R.string.kitchen_smoke_detected)
                event.eventIcon = R.mipmap.kitchen_detected
            }

            EventTypeID.TYPE_FIRE_ALARM -> {
                event.eventDesc = res.getString(R.string.eid_abnormal_service_fire)
                event.eventIcon = R.mipmap.aibox_type_fire_alarm
                event.eventName = res.getString(R.string.aibox_type_fire_alarm)
            }

            EventTypeID.PET_IDENTIFICATION -> {
                event.eventName = (res.getString(R.string.pet_identification))
                event.eventIcon = (R.mipmap.event_service_ic_pet)
            }

            EventTypeID.PET_STAY -> {
                event.eventDesc = res.getString(R.string.eid_pet_service_stay)
                event.eventName = res.getString(R.string.pet_lingering_detected)
                event.eventIcon = R.mipmap.pet_detected
            }

            // Shares PET_STAY's description string and icon and differs only in name.
            EventTypeID.PET_FIGHT -> {
                event.eventDesc = res.getString(R.string.eid_pet_service_stay)
                event.eventName = res.getString(R.string.pet_causing_damage)
                event.eventIcon = R.mipmap.pet_detected
            }

            // StringBuilder().run returns the value of toString(), so the description is the
            // answered or missed text wrapped in parentheses, such as "(" + answered text + ")".
            // This branch never reads isRefuseAnswer, unlike TOUCHCALL below.
            EventTypeID.SIGNLANGUAGE_OK -> {
                event.eventDesc = StringBuilder().run {
                    append("(")
                    if (event.isAnswered){
                        append(res.getString(R.string.alarm_type_result_answer))
                    }else {
                        append(res.getString(R.string.alarm_type_result_missed))
                    }

                    append(")")
                    toString()
                }
                event.eventName = res.getString(R.string.voice_calls)
                event.eventIcon = R.mipmap.message_voice_calls
            }

            // A rejected call takes priority: when isRefuseAnswer is true the answered flag is
            // ignored; otherwise answered versus missed decides, and each text is wrapped in
            // parentheses.
            EventTypeID.TOUCHCALL -> {
                event.eventDesc = StringBuilder().run {
                    append("(")
                    if (event.isRefuseAnswer){
                        append(res.getString(R.string.text_rejected))
                    }else {
                        if (event.isAnswered){
                            append(res.getString(R.string.alarm_type_result_answer))
                        }else {
                            append(res.getString(R.string.alarm_type_result_missed))
                        }
                    }

                    append(")")
                    toString()
                }
                event.eventName = res.getString(R.string.voice_calls)
                event.eventIcon = R.mipmap.message_voice_calls
            }

            // Same three-way description as TOUCHCALL, with the video-call title and icon.
            EventTypeID.VIDEO_CALL_ANSWER -> {
                event.eventDesc = StringBuilder().run {
                    append("(")
                    if (event.isRefuseAnswer){
                        append(res.getString(R.string.text_rejected))
                    }else {
                        if (event.isAnswered){
                            append(res.getString(R.string.alarm_type_result_answer))
                        }else {
                            append(res.getString(R.string.alarm_type_result_missed))
                        }
                    }

                    append(")")
                    toString()
                }
                event.eventName = res.getString(R.string.video_call_pop_title)
                event.eventIcon = R.mipmap.video_call_notice_icon
            }

            //播放手机
            EventTypeID.TYPE_PLAY_PHONE->{
                event.eventName = res.getString(R.string.aibox_type_play_phone)
                event.eventIcon= (R.mipmap.aibox_type_play_phone)
            }
            //AIBOX安全帽
                EventTypeID.TYPE_HELMET,
                EventTypeID.TYPE_NO_HELMET->{
                event.eventName = (res.getString(R.string.aibox_type_helmet))
                event.eventIcon = (R.mipmap.aibox_type_helmet)
            }
            //AIBOX防护背心
                EventTypeID.TYPE_SAFE_VEST,
                EventTypeID.TYPE_NO_SAFE_VEST->{
                event.eventName = (res.getString(R.string.aibox_type_safe_vest))
                event.eventIcon = (R.mipmap.aibox_type_safe_vest)
            }
            //AIBOX看岗人数不足
             EventTypeID.TYPE_LEAVE_JOB->{
                event.eventName = ((res.getString(R.string.aibox_type_leave_job)))
                event.eventIcon = (R.mipmap.aibox_type_leave_job)
            }
            //AIBOX离岗
            EventTypeID.TYPE_ON_GUARD->{
                event.eventName = (res.getString(R.string.aibox_type_on_guard))
                event.eventIcon = (R.mipmap.aibox_type_on_guard)
            }
            //AIBOX电动车入厨
            EventTypeID.TYPE_ELECTROMOBILE->{
                event.eventName = ((res.getString(R.string.aibox_type_electromobile)))
                event.eventIcon = (R.mipmap.aibox_type_electromobile)
            }
            //吸烟
            EventTypeID.TYPE_SOMKING->{
                event.eventName = (res.getString(R.string.aibox_type_smoking))
                event.eventIcon= (R.mipmap.aibox_type_smoking)
            }
            //AIBOX打电话抽烟
            EventTypeID.TYPE_SOMKING_PHONE->{
                event.eventName = res.getString(R.string.aibox_type_smoking_phone)
                event.eventIcon = (R.mipmap.aibox_type_smoking_phone)
            }
            //AIBOX快速移动
            EventTypeID.TYPE_QUICK_TRAVEL->{
                event.eventName = ((res.getString(R.string.aibox_type_quick_travel)))
                event.eventIcon= (R.mipmap.aibox_type_quick_travel)
            }
            //AIBOX人群聚集
            EventTypeID.TYPE_PERSONNEL_GATHERING->{
                event.eventName = ((res.getString(R.string.aibox_type_person_gathering)))
                event.eventIcon = (R.mipmap.aibox_type_person_gathering)
            }
            //AIBOX人员打斗
            EventTypeID.TYPE_BRAWL->{
                event.eventName = ((res.getString(R.string.aibox_type_brawl)))
                event.eventIcon= (R.mipmap.aibox_type_brawl)
            }
            //AIBOX人员越界
            EventTypeID.TYPE_PERSON_CROSS_LINE->{
                event.eventName = ((res.getString(R.string.aibox_type_person_cross_line)))
                event.eventIcon= (R.mipmap.aibox_type_person_cross_line)
            }
            EventTypeID.TYPE_AREA_INVASION,
            EventTypeID.TYPE_ENTER_AREA->{
                event.eventName = ((res.getString(R.string.aibox_type_area_invasion)))
                event.eventIcon= (R.mipmap.aibox_type_area_invasion)
            }
            EventTypeID.TYPE_OUT_AREA->{
                event.eventName = ((res.getString(R.string.aibox_type_area_level)))
                event.eventIcon= (R.mipmap.aibox_type_area_level)
            }
            //垃圾桶满溢
            EventTypeID.TYPE_TRASH_FULL->{
                event.eventName = ((res.getString(R.string.aibox_type_trash_full)))
                event.eventIcon= (R.mipmap.aibox_type_trash_full)
            }
            //烟火识别
            EventTypeID.TYPE_SMOKE_FIRE_ALARM->{
                event.eventName = (res.getString(R.string.aibox_type_smoke_fire_alarm))
                event.eventIcon= (R.mipmap.aibox_type_smoke_fire_alarm)
            }
            EventTypeID.TYPE_CEHCK_CAR -> {
                event.eventName = res.getString(R.string.vehicle_detection)
                event.eventIcon = R.mipmap.event_service_ic_car
            }
            //未戴口罩
            EventTypeID.TYPE_CHECK_MASK->{
                event.eventName = (res.getString(R.string.aibox_type_check_mask))
                event.eventIcon= (R.mipmap.aibox_type_check_mask)
            }

            EventTypeID.TYPE_CAR_PARK -> {
                event.eventDesc = res.getString(R.string.eid_car_service_park)
                event.eventName = (res.getString(R.string.parking_space_occupied))
                event.eventIcon = R.mipmap.ai_car_ic
            }

            EventTypeID.TYPE_CHILD_CHECK -> {
                event.eventName = res.getString(R.string.children_identification)
                event.eventIcon = R.mipmap.child_detection_ic
            }

            EventTypeID.TYPE_OLD_MAN_CHECK -> {
                event.eventName = res.getString(R.string.old_man_identification)
                event.eventIcon = R.mipmap.old_man_detection_ic
            }

            // The OUT, IN and FALL branches share one icon and differ by description; OUT and IN
            // also share a name.
            EventTypeID.OLD_MAN_OUT -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_out)
                event.eventName = res.getString(R.string.senior_coming_going)
                event.eventIcon = R.mipmap.senior_detected
            }

            EventTypeID.OLD_MAN_IN -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_in)
                event.eventName = res.getString(R.string.senior_coming_going)
                event.eventIcon = R.mipmap.senior_detected
            }

            EventTypeID.OLD_MAN_FALL -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_fallen)
                event.eventName = res.getString(R.string.senior_fall_detected)
                event.eventIcon = R.mipmap.senior_detected
            }

            // Sets description and name only; the icon remains the motion default.
            EventTypeID.PARCEL_DETECTION -> {
                event.eventDesc = res.getString(R.string.eid_home_service_package)
                event.eventName = res.getString(R.string.package_identified)
            }

            EventTypeID.BIRD_RECOGNITION -> {
                event.eventName = res.getString(R.string.bird_recognition)
                event.eventIcon = R.mipmap.event_service_ic_bird
            }
            EventTypeID.SQUIRREL_DETECTION -> {
                event.eventName = res.getString(R.string.squirrel_detection)
                event.eventIcon = R.mipmap.event_service_ic_squirrel
            }
            EventTypeID.GESTURE_CAPTURE->{
                event.eventName = (res.getString(R.string.gesture_capture))
                event.eventIcon = (R.mipmap.event_service_ic_gesture)
            }
            else -> {
                event.eventDesc = res.getString(R.string.eid_defult)
            }
        }
        return event
    }
}
