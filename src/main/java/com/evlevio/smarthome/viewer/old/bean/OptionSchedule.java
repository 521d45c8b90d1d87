/*
 * Pairs a start day with one ScheduleInfo period; InnerDACOption holds a list of these.
 */
package com.evlevio.smarthome.viewer.old.bean;

/**
 * A timer period of an older device's built-in light or siren, with the day it starts on.
 */
public class OptionSchedule {
    /**
     * Kept as the string the caller supplies; nothing here checks its format.
     */
    private String day;
    private ScheduleInfo scheduleInfo;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}
