/*
 * One bean serves two roles: wheel entries use param0 and showParam, and picked times use hour,
 * minute and morning. The two sets of fields are independent, and fields left unset stay null, 0
 * or false.
 */
package com.torrelia.framwork.bean;

/**
 * One entry of the time picker's wheels (param0 is its value, showParam the text shown), and the
 * picked time handed to the picker's callback: hour, minute and whether it is before noon.
 */
public class TimeSelectBean {

    private String param0;
    private String showParam;
    private int hour;
    private int minute;
    private boolean morning;

    public String getParam0() {
        return param0;
    }

    public void setParam0(String param0) {
        this.param0 = param0;
    }

    public String getShowParam() {
        return showParam;
    }

    public void setShowParam(String showParam) {
        this.showParam = showParam;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    /** Takes the picked minute (the picker hands it on under this name). */
    public void setMorning(int minute) {
        this.minute = minute;
    }

    public boolean isMorning() {
        return morning;
    }

    /**
     * Overload resolution picks by argument type: a boolean sets morning, while an int goes to the
     * minute setter above.
     */
    public void setMorning(boolean morning) {
        this.morning = morning;
    }
}
