package com.evlevio.smarthome.viewer.old.bean;

/**
 * A timer period of an older device's built-in light or siren, with the day it starts on.
 */
public class OptionSchedule {
    private int day;
    private ScheduleInfo scheduleInfo;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}
