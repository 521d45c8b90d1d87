/*
 * Holds one recording or timer period for older devices, passed in lists to setTimeRecordInfo and
 * inside OptionSchedule.
 */
package com.evlevio.smarthome.viewer.old.bean;

/**
 * One time period of an older device: seconds of the day from start to end, on the days set in
 * weekFlag (bit 0 Monday ... bit 6 Sunday, 0x7F every day). Native code reads the fields by name.
 */
public class ScheduleInfo {
    private boolean enable;
    /**
     * Monday to Friday is 0b0011111 (0x1F); IBaseTimePolicy.contantWeekDay reads the same bit
     * order.
     */
    private int weekFlag;
    /**
     * Counted from midnight, so 08:30 is 8 × 3600 + 30 × 60 = 30600.
     */
    private int startSecond;
    private int endSecond;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }
}
