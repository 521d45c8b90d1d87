package com.torrelia.care.viewer.utils

import android.content.res.Resources
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.care.modelBean.MenuSelectTypeBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.manager.DeviceManager

/**
 * Helpers for the message list's event-type filter: which event ids a device offers, the menu rows
 * for them, and the name, icon and description shown for one event.
 */
object MessageFragmentExt {

    /**
     * Rewrites typeList in place so it holds only the ids this device reports, with 44444444
     * first. On an empty deviceId it returns early and typeList is left untouched.
     */
    fun filterEventTypes(deviceId: String, typeList: ArrayList<Int>) {
        val array = ArrayList<Int>()
        if (deviceId.isEmpty()) {
            return
        }
        val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
        // 44444444 表示全部类型
        array.add(44444444)
        val eventInfoList = arrayListOf<EventInfBean>()
        // An id with an underscore takes its events from DeviceDetectEntity; an AI_BOX of that
        // kind also adds aIBoxSupportEvent on top of getAPSupportEvent. Any other id reads
        // algorithmEventsEx from the SDK device.
        if (deviceId.contains("_")) {
            // 是APS的
            if (deviceType == DeviceTypeEnum.AI_BOX) {
                eventInfoList.addAll(
                    DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId)
                )
                eventInfoList.addAll(DeviceDetectEntity.getInstance(deviceId).getAIBoxSupportEvent())
            } else {
                eventInfoList.addAll(
                    DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId)
                )
            }
        } else {
            eventInfoList.addAll(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEventsEx.eventIdList)
        }
        // The order of the result follows the device's event list, not typeList. An id reported
        // twice by the device is added twice, except 100015 and 100002.
        for (item in eventInfoList) {
            if (typeList.contains(item.eventId)) {
                // 100015 and 100002 share one menu label, so whichever one comes first in
                // eventInfoList is kept and the later one is dropped.
                if (item.eventId != 100015 && item.eventId != 100002) {
                    array.add(item.eventId)
                    continue
                }
                // 100015 与 100002 只保留其一
                if (item.eventId == 100015 && array.contains(100002).not() || item.eventId == 100002 && array.contains(
                        100015
                    )
                        .not()
                ) {
                    array.add(item.eventId)
                }
            }
        }
        // 移动侦测和人体侦测需要特殊处理
        if (array.contains(100000).not() && DeviceManager.getInstance().hasMotionProp(deviceId)) {
            array.add(100000)
        } else if (array.contains(100001).not() && DeviceManager.getInstance().isHumanProp(deviceId)) {
            array.add(100001)
        }
        // For this device kind, 100000 and 100001 are always removed, even when they were just
        // added above. This check must stay after that step.
        if (DeviceAbilityTools.isXmlBirdDevice(deviceId)) {
            if (array.contains(100000)) {
                array.remove(100000)
            }
            if ((array.contains(100001))) {
                array.remove(100001)
            }
        }
        // typeList is cleared only now, so the loop above could still read the caller's original
        // selection.
        typeList.clear()
        typeList.addAll(array)
    }

    /**
     * Builds one menu row per id in typeList, in the same order. Ids not matched below still get a
     * row, with eventTypeCode set and no name.
     */
    fun buildMenuItems(typeList: ArrayList<Int>): ArrayList<MenuSelectTypeBean> {
        val resources = BaseApplication.getInstance().resources
        // This is a probe object reused for the 100002/100015 lookups below. menuList.contains
        // relies on MenuSelectTypeBean equality, and the filtering only works if that equality
        // compares eventTypeCode.
        val pre = MenuSelectTypeBean()
        val menuList = arrayListOf<MenuSelectTypeBean>()

        for (item in typeList) {
            val menuItem = MenuSelectTypeBean()
            menuItem.eventTypeCode = item
            when (item) {
                101, 102 -> {
                    menuItem.name = resources.getString(R.string.setting_gate_sensor_label)
                }
                201 -> {
                    menuItem.name = resources.getString(R.string.setting_smoke_sensor_label)
                }
                301 -> {
                    menuItem.name = resources.getString(R.string.setting_gas_sensor_label)
                }
                701 -> {
                    menuItem.name = resources.getString(R.string.setting_body_sensor_label)
                }
                3400 ->
                    menuItem.name = resources.getString(R.string.doorbell_label)

                100000 -> menuItem.name = resources.getString(R.string.scene_change)
                100001 -> menuItem.name = resources.getString(R.string.person_detected)

                100002, 100015 ->
                    menuItem.name = resources.getString(R.string.alarm_face_detect_label)

                100010 ->
                    menuItem.name = resources.getString(R.string.area_intrusion_warning)

                100011 ->
                    menuItem.name = resources.getString(R.string.zone_exit_prompt)

                100020 ->
                    menuItem.name = resources.getString(R.string.non_motor_vehicle_detection)

                100021 ->
                    menuItem.name = resources.getString(R.string.stay_reminder)

                100023, 100024 ->
                    menuItem.name = resources.getString(R.string.aibox_type_stranger_alarm)

                100025 ->
                    menuItem.name = resources.getString(R.string.aibox_type_compare_face)

                100100 ->
                    menuItem.name = resources.getString(R.string.rings_alarm)

                100400 -> {
                    menuItem.name = resources.getString(R.string.voice_detection)
                }
                101201 -> {
                    menuItem.name = resources.getString(R.string.low_battery_reminder)
                }
                101500 -> {
                    menuItem.name = resources.getString(R.string.setting_anti_theft_alarm)
                }

                102600 -> menuItem.name =
                    resources.getString(R.string.aibox_type_fire_alarm)

                102900 -> {
                    menuItem.name = resources.getString(R.string.pet_identification)
                }
                // 103401 and 103700 both show as one voice-call row. The one seen second is
                // skipped with continue, so no row is added for it.
                103401, 103700 -> {
                    // 两种通话类型只显示一项
                    val tempCallItem = MenuSelectTypeBean()
                    if (item == 103401) {
                        tempCallItem.eventTypeCode = 103700
                        if (menuList.contains(tempCallItem))
                            continue
                    } else {
                        tempCallItem.eventTypeCode = 103401
                        if (menuList.contains(tempCallItem))
                            continue
                    }
                    menuItem.name = resources.getString(R.string.voice_calls)
                }

                103701 -> {
                    menuItem.name = resources.getString(R.string.video_call_pop_title)
                }

                103900 ->
                    menuItem.name = resources.getString(R.string.aibox_type_play_phone)

                106800,
                106801 ->
                    menuItem.name = resources.getString(R.string.aibox_type_helmet)

                106900,
                106901 ->
                    menuItem.name = resources.getString(R.string.aibox_type_safe_vest)

                107000 ->
                    menuItem.name = resources.getString(R.string.aibox_type_leave_job)

                107001 ->
                    menuItem.name = resources.getString(R.string.aibox_type_on_guard)

                107100 ->
                    menuItem.name = resources.getString(R.string.aibox_type_electromobile)

                107200 ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoking)

                107300 ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoking_phone)

                107400 ->
                    menuItem.name = resources.getString(R.string.aibox_type_quick_travel)

                107500 ->
                    menuItem.name = resources.getString(R.string.aibox_type_person_gathering)

                107600 ->
                    menuItem.name = resources.getString(R.string.aibox_type_brawl)

                107700 ->
                    menuItem.name = resources.getString(R.string.aibox_type_person_cross_line)

                107800, 107900 ->
                    menuItem.name = resources.getString(R.string.aibox_type_area_invasion)

                108000 ->
                    menuItem.name = resources.getString(R.string.aibox_type_area_level)

                108100 ->
                    menuItem.name = resources.getString(R.string.aibox_type_trash_full)

                108200 ->
                    menuItem.name = resources.getString(R.string.aibox_type_smoke_fire_alarm)

                108300 ->
                    menuItem.name = resources.getString(R.string.vehicle_detection)

                108400 ->
                    menuItem.name = resources.getString(R.string.aibox_type_check_mask)

                109900 -> {
                    menuItem.name = resources.getString(R.string.anti_bullying_detect)
                }
                200001 -> {
                    menuItem.name = resources.getString(R.string.bird_detection)
                }
                200002 -> {
                    menuItem.name = resources.getString(R.string.bird_recognition)
                }
                200003 -> {
                    menuItem.name = resources.getString(R.string.squirrel_detection)
                }
                // The all-types row starts selected. Any other row keeps the bean's default select
                // value.
                44444444 -> {
                    menuItem.name = resources.getString(R.string.message_all_device_types_label)
                    menuItem.isSelect = true
                }
            }
            // 100002 与 100015 只添加其一
            if (menuItem.eventTypeCode == 100002) {
                pre.eventTypeCode = 100015
                if (menuList.contains(pre).not()) {
                    menuList.add(menuItem)
                }
                continue
            }
            if (menuItem.eventTypeCode == 100015) {
                pre.eventTypeCode = 100002
                if (menuList.contains(pre).not()) {
                    menuList.add(menuItem)
                }
                continue
            }
            menuList.add(menuItem)
        }
        return menuList
    }

    /**
     * This is the type list to use when no single device is chosen. The AI_BOX ids are appended at
     * most once, because the loop breaks at the first AI_BOX among the cached devices.
     */
    fun getDefaultEventTypes(): ArrayList<Int> {
        val array = arrayListOf<Int>(
            44444444, // 全部类型
            100000,
            100010,
            100011,
            100001,
            100002,
            100015,
            3400,
            100100,
            101,
            701,
            201,
            100020,
            103401,
            103700,
            301,
            101201,
            101500,
            200002,
            200003,
            100021,
            103701,
            102900,
            108300,
            100400,
            109600,
            109700,
        )
        // With no cached devices, only the base list is returned.
        val devices = MainViewModel.devices
        for (item in devices) {
            if (item.deviceType == DeviceTypeEnum.AI_BOX.intValue()) {
                array.addAll(
                    arrayListOf(
                        109900,
                        108400,
                        106800,
                        106801,
                        106900,
                        106901,
                        107000,
                        107001,
                        103900,
                        107100,
                        107200,
                        107300,
                        107400,
                        107500,
                        107600,
                        107700,
                        107800,
                        107900,
                        108000,
                        108100,
                        102600,
                        108200,
                        100023,
                        100024,
                        100025,
                        102400,
                    )
                )
                break
            }
        }
        return array
    }

    /**
     * Fills eventDesc, eventName and eventIcon on the given event and returns that same instance.
     * When resources is null, the application's resources are used.
     */
    fun buildEventDesc(event: EventBean, resources: Resources? = null): EventBean {
        val res = resources ?: BaseApplication.getInstance().resources
        // These are the defaults for any id that a branch does not override. A branch that sets
        // only the name keeps the default description and the motion icon.
        event.eventDesc = res.getString(R.string.eid_defult)
        event.eventName = res.getString(R.string.scene_change)
        event.eventIcon = R.mipmap.message_motion_detection
        when (event.eventId) {
            101, 102 -> {
                event.eventName = res.getString(R.string.setting_gate_sensor_label)
                event.eventIcon = R.mipmap.message_ate_sensor
            }
            201 -> {
                event.eventName = res.getString(R.string.setting_smoke_sensor_label)
                event.eventIcon = R.mipmap.message_smoke
            }
            301 -> {
                event.eventName = res.getString(R.string.setting_gas_sensor_label)
                event.eventIcon = R.mipmap.message_gas
            }
            701 -> {
                event.eventName = res.getString(R.string.setting_body_sensor_label)
                event.eventIcon = R.mipmap.message_human_infrared
            }

            // 100100 shares the doorbell name and icon with 3400 here, while the menu labels
            // 100100 separately as rings_alarm.
            3400, 100100 -> {
                event.eventName = res.getString(R.string.doorbell_label)
                event.eventIcon = R.mipmap.message_doorbell
            }

            3401 -> {
                event.eventName = res.getString(R.string.doorbell_label)
                event.eventIcon = R.mipmap.message_doorbell
            }

            100000 -> {
                event.eventName = res.getString(R.string.scene_change)
                event.eventIcon = R.mipmap.message_motion_detection
            }

            100001 -> {
                event.eventName = res.getString(R.string.person_detected)
                event.eventIcon = R.mipmap.message_human_detection
            }

            100002,
                100015 ->{
                event.eventName = (res.getString(R.string.alarm_face_detect_label))
                event.eventIcon = (R.mipmap.event_service_ic_facedet)
            }

            100010 -> {
                event.eventName = res.getString(R.string.area_intrusion_warning)
                event.eventIcon = R.mipmap.event_service_ic_zonein
            }
            100011 -> {
                event.eventName = (res.getString(R.string.zone_exit_prompt))
                event.eventIcon = R.mipmap.event_service_ic_zoneout
            }

            // This branch has no icon of its own, so it keeps the motion-detection icon set above.
            // The same holds for 110900.
            100017 -> {
                event.eventDesc = res.getString(R.string.eid_home_service_detect)
                event.eventName = res.getString(R.string.intrusion_detected)
            }

            100020 -> {
                event.eventName = res.getString(R.string.non_motor_vehicle_detection)
                event.eventIcon = R.mipmap.message_non_motor_vehicle
            }

            100021 -> {
                event.eventName = (res.getString(R.string.stay_reminder))
                event.eventIcon = R.mipmap.event_service_ic_stay
            }

            //AIBox陌生人报警。
            100023,
            100024->{
                event.eventName = ((res.getString(R.string.aibox_type_stranger_alarm)))
                event.eventIcon= (R.mipmap.aibox_type_stranger_alarm)
            }
            100025->{
                event.eventName = (res.getString(R.string.aibox_type_compare_face))
                event.eventIcon= (R.mipmap.aibox_type_compare_face)
            }

            100400 -> {
                event.eventName = res.getString(R.string.voice_detection)
                event.eventIcon = R.mipmap.event_ic_voice
            }

            101201 -> {
                event.eventName = res.getString(R.string.low_battery_reminder)
                event.eventIcon = R.mipmap.message_doorbell_low_power
            }
            101500 -> {
                event.eventName = res.getString(R.string.setting_anti_theft_alarm)
                event.eventIcon = R.mipmap.message_doorbell_damage
            }

            101600 -> {
                event.eventName = (res.getString(R.string.stay_alarm))
                event.eventIcon = (R.mipmap.event_service_ic_stay)
            }

            102500 -> {
                event.eventDesc = res.getString(R.string.eid_abnormal_service_smoke)
                event.eventName = res.getString(R.string.kitchen_smoke_detected)
                event.eventIcon = R.mipmap.kitchen_detected
            }

            102600 -> {
                event.eventDesc = res.getString(R.string.eid_abnormal_service_fire)
                event.eventIcon = R.mipmap.aibox_type_fire_alarm
                event.eventName = res.getString(R.string.aibox_type_fire_alarm)
            }

            102900 -> {
                event.eventName = (res.getString(R.string.pet_identification))
                event.eventIcon = (R.mipmap.event_service_ic_pet)
            }

            102901 -> {
                event.eventDesc = res.getString(R.string.eid_pet_service_stay)
                event.eventName = res.getString(R.string.pet_lingering_detected)
                event.eventIcon = R.mipmap.pet_detected
            }

            102902 -> {
                event.eventDesc = res.getString(R.string.eid_pet_service_stay)
                event.eventName = res.getString(R.string.pet_causing_damage)
                event.eventIcon = R.mipmap.pet_detected
            }

            // The description is the call result in parentheses. For 103401 there is no rejected
            // state; only answered or missed is shown.
            103401 -> {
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

            // A rejected call is checked first, so it is shown as rejected even if isAnswered is
            // also true. The same order applies to 103701.
            103700 -> {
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

            103701 -> {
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
            103900->{
                event.eventName = res.getString(R.string.aibox_type_play_phone)
                event.eventIcon= (R.mipmap.aibox_type_play_phone)
            }
            //AIBOX安全帽
                106800,
                106801->{
                event.eventName = (res.getString(R.string.aibox_type_helmet))
                event.eventIcon = (R.mipmap.aibox_type_helmet)
            }
            //AIBOX防护背心
                106900,
                106901->{
                event.eventName = (res.getString(R.string.aibox_type_safe_vest))
                event.eventIcon = (R.mipmap.aibox_type_safe_vest)
            }
            //AIBOX看岗人数不足
             107000->{
                event.eventName = ((res.getString(R.string.aibox_type_leave_job)))
                event.eventIcon = (R.mipmap.aibox_type_leave_job)
            }
            //AIBOX离岗
            107001->{
                event.eventName = (res.getString(R.string.aibox_type_on_guard))
                event.eventIcon = (R.mipmap.aibox_type_on_guard)
            }
            //AIBOX电动车入厨
            107100->{
                event.eventName = ((res.getString(R.string.aibox_type_electromobile)))
                event.eventIcon = (R.mipmap.aibox_type_electromobile)
            }
            //吸烟
            107200->{
                event.eventName = (res.getString(R.string.aibox_type_smoking))
                event.eventIcon= (R.mipmap.aibox_type_smoking)
            }
            //AIBOX打电话抽烟
            107300->{
                event.eventName = res.getString(R.string.aibox_type_smoking_phone)
                event.eventIcon = (R.mipmap.aibox_type_smoking_phone)
            }
            //AIBOX快速移动
            107400->{
                event.eventName = ((res.getString(R.string.aibox_type_quick_travel)))
                event.eventIcon= (R.mipmap.aibox_type_quick_travel)
            }
            //AIBOX人群聚集
            107500->{
                event.eventName = ((res.getString(R.string.aibox_type_person_gathering)))
                event.eventIcon = (R.mipmap.aibox_type_person_gathering)
            }
            //AIBOX人员打斗
            107600->{
                event.eventName = ((res.getString(R.string.aibox_type_brawl)))
                event.eventIcon= (R.mipmap.aibox_type_brawl)
            }
            //AIBOX人员越界
            107700->{
                event.eventName = ((res.getString(R.string.aibox_type_person_cross_line)))
                event.eventIcon= (R.mipmap.aibox_type_person_cross_line)
            }
            107800,
            107900->{
                event.eventName = ((res.getString(R.string.aibox_type_area_invasion)))
                event.eventIcon= (R.mipmap.aibox_type_area_invasion)
            }
            108000->{
                event.eventName = ((res.getString(R.string.aibox_type_area_level)))
                event.eventIcon= (R.mipmap.aibox_type_area_level)
            }
            //垃圾桶满溢
            108100->{
                event.eventName = ((res.getString(R.string.aibox_type_trash_full)))
                event.eventIcon= (R.mipmap.aibox_type_trash_full)
            }
            //烟火识别
            108200->{
                event.eventName = (res.getString(R.string.aibox_type_smoke_fire_alarm))
                event.eventIcon= (R.mipmap.aibox_type_smoke_fire_alarm)
            }
            108300 -> {
                event.eventName = res.getString(R.string.vehicle_detection)
                event.eventIcon = R.mipmap.event_service_ic_car
            }
            //未戴口罩
            108400->{
                event.eventName = (res.getString(R.string.aibox_type_check_mask))
                event.eventIcon= (R.mipmap.aibox_type_check_mask)
            }

            108901 -> {
                event.eventDesc = res.getString(R.string.eid_car_service_park)
                event.eventName = (res.getString(R.string.parking_space_occupied))
                event.eventIcon = R.mipmap.ai_car_ic
            }

            109600 -> {
                event.eventName = res.getString(R.string.children_identification)
                event.eventIcon = R.mipmap.child_detection_ic
            }

            109700 -> {
                event.eventName = res.getString(R.string.old_man_identification)
                event.eventIcon = R.mipmap.old_man_detection_ic
            }

            109701 -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_out)
                event.eventName = res.getString(R.string.senior_coming_going)
                event.eventIcon = R.mipmap.senior_detected
            }

            109702 -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_in)
                event.eventName = res.getString(R.string.senior_coming_going)
                event.eventIcon = R.mipmap.senior_detected
            }

            109703 -> {
                event.eventDesc = res.getString(R.string.eid_erly_service_fallen)
                event.eventName = res.getString(R.string.senior_fall_detected)
                event.eventIcon = R.mipmap.senior_detected
            }

            110900 -> {
                event.eventDesc = res.getString(R.string.eid_home_service_package)
                event.eventName = res.getString(R.string.package_identified)
            }

            200002 -> {
                event.eventName = res.getString(R.string.bird_recognition)
                event.eventIcon = R.mipmap.event_service_ic_bird
            }
            200003 -> {
                event.eventName = res.getString(R.string.squirrel_detection)
                event.eventIcon = R.mipmap.event_service_ic_squirrel
            }
            300002->{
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
