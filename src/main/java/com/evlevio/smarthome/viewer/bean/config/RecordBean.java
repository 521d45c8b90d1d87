/*
 * Mutable record segment whose times are kept as plain strings and whose duration is an int;
 * nothing here parses the times or checks that the duration matches the span between them, so
 * whoever sets them must keep the three consistent.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One recorded video segment; times are "yyyy-MM-dd HH:mm:ss", duration in seconds.
 */
public class RecordBean {
    private String startTime;
    private String endTime;
    private int duration;

    public RecordBean() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
