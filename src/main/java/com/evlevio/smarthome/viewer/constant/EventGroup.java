/*
 * Supplies fixed lists of event type IDs from EventTypeID, one per grouping: the general set of
 * event types, the high-priority ones, and the ones that need a strong reminder to the user. Each
 * of the three methods builds and returns a new ArrayList on every call, so a caller may sort or
 * edit its copy without affecting other callers. The groups overlap: HUMAN_IR_ALARM_433,
 * DOOR_MAGNETIC_OPEN_433, SMOKE_ALARM_433 and GAS_ALARM_433 appear in all three lists.
 */
package com.evlevio.smarthome.viewer.constant;

import java.util.ArrayList;

public class EventGroup {

    /**
     * Returns the general list of event types in insertion order. DOOR_MAGNETIC_CLOSE_433 is not
     * in it, and neither are the entries found only in the high-priority list, such as
     * INNER_DOORBELL or STAY, so a membership test against this list alone will miss them.
     */
    public static ArrayList<Integer> getEventTypeList() {
        ArrayList<Integer> supportEventList = new ArrayList<>();
        supportEventList.add(EventTypeID.BIRD_RECOGNITION);
        supportEventList.add(EventTypeID.SQUIRREL_DETECTION);
        supportEventList.add(EventTypeID.MOTION);
        supportEventList.add(EventTypeID.STAY_REMINDER);
        supportEventList.add(EventTypeID.MOTION_EVENT_FENCE_IN);
        supportEventList.add(EventTypeID.MOTION_EVENT_FENCE_OUT);
        supportEventList.add(EventTypeID.HUMAN_DETECT);
        supportEventList.add(EventTypeID.HUMAN_IR_ALARM_433);
        supportEventList.add(EventTypeID.DOOR_MAGNETIC_OPEN_433);
        supportEventList.add(EventTypeID.SMOKE_ALARM_433);
        supportEventList.add(EventTypeID.GAS_ALARM_433);
        supportEventList.add(EventTypeID.FACE);
        supportEventList.add(EventTypeID.DOORBELL);
        supportEventList.add(EventTypeID.DOORBELL_IOT);
        supportEventList.add(EventTypeID.ELECTRIC_VEHICLE);
        supportEventList.add(EventTypeID.VIDEO_CALL_ANSWER);
        supportEventList.add(EventTypeID.TOUCHCALL);
        supportEventList.add(EventTypeID.DEVICE_OFFLINE_ALARM);
        supportEventList.add(EventTypeID.DEVICE_ONLINE_ALARM);
        supportEventList.add(EventTypeID.DEVICE_SLEEP_ALARM);
        supportEventList.add(EventTypeID.TYPE_CEHCK_CAR);
        supportEventList.add(EventTypeID.VOICE_ALARM_DETECT);
        supportEventList.add(EventTypeID.PET_IDENTIFICATION);
        supportEventList.add(EventTypeID.TYPE_CHILD_CHECK);
        supportEventList.add(EventTypeID.TYPE_OLD_MAN_CHECK);
        supportEventList.add(EventTypeID.PARCEL_DETECTION);
        supportEventList.add(EventTypeID.TYPE_LEAVE_JOB);
        supportEventList.add(EventTypeID.TYPE_ON_GUARD);
        return supportEventList;
    }

    //优先级高的事件
    public static ArrayList<Integer> getHighPriorityEventList() {
        // TOUCHCALL is the only entry here, besides the four sensor alarms, that the general list
        // from getEventTypeList also contains.
        ArrayList<Integer> supportEventList = new ArrayList<>();
        supportEventList.add(EventTypeID.INNER_DOORBELL);
        supportEventList.add(EventTypeID.FORCE_REMOVE);
        supportEventList.add(EventTypeID.STAY);
        supportEventList.add(EventTypeID.LOW_POWER_ALARM);
        supportEventList.add(EventTypeID.SIGNLANGUAGE_OK);
        supportEventList.add(EventTypeID.TOUCHCALL);
        supportEventList.add(EventTypeID.WATER_ALARM_433);
        supportEventList.add(EventTypeID.ERG_ALARM_433);
        supportEventList.add(EventTypeID.GAS_ALARM_433);
        supportEventList.add(EventTypeID.SMOKE_ALARM_433);
        supportEventList.add(EventTypeID.DOOR_MAGNETIC_OPEN_433);
        supportEventList.add(EventTypeID.HUMAN_IR_ALARM_433);
        return supportEventList;
    }

    //需要用户提醒的事件列表
    public static ArrayList<Integer> getStrongReminderEventList() {
        // Every entry here is in the general list except DOOR_MAGNETIC_CLOSE_433, which only this
        // group returns. MOTION_EVENT_FENCE_OUT, DOORBELL_IOT and TOUCHCALL are left out of this
        // group.
        ArrayList<Integer> strongReminderEventList = new ArrayList<>();
        strongReminderEventList.add(EventTypeID.MOTION);
        strongReminderEventList.add(EventTypeID.MOTION_EVENT_FENCE_IN);
        strongReminderEventList.add(EventTypeID.HUMAN_DETECT);
        strongReminderEventList.add(EventTypeID.HUMAN_IR_ALARM_433);
        strongReminderEventList.add(EventTypeID.DOOR_MAGNETIC_OPEN_433);
        strongReminderEventList.add(EventTypeID.DOOR_MAGNETIC_CLOSE_433);
        strongReminderEventList.add(EventTypeID.SMOKE_ALARM_433);
        strongReminderEventList.add(EventTypeID.GAS_ALARM_433);
        strongReminderEventList.add(EventTypeID.FACE);
        strongReminderEventList.add(EventTypeID.DOORBELL);
        strongReminderEventList.add(EventTypeID.ELECTRIC_VEHICLE);
        strongReminderEventList.add(EventTypeID.TYPE_CEHCK_CAR);
        strongReminderEventList.add(EventTypeID.VOICE_ALARM_DETECT);
        strongReminderEventList.add(EventTypeID.PET_IDENTIFICATION);
        return strongReminderEventList;
    }
}
