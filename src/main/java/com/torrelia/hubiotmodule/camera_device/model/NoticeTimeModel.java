/*
 * Parcelable value of an alert push window that one screen can hand to another. Both constructors
 * and the Parcel reader set the same four fields. writeToParcel writes them in the order the
 * reader expects.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The time window in which a device's alerts are pushed: start and end as seconds of the day, the
 * weekdays as bits (Monday 1 ... Sunday 64) and whether the end falls on the next day. The default
 * is the whole day on every day.
 */
public class NoticeTimeModel implements Parcelable {
    private int startTime;
    /**
     * 86400 is 24 × 3600, the end of the day in seconds. With startTime 0, the default covers the
     * whole day.
     */
    private int endTime = 86400;
    /**
     * 127 sets all seven weekday bits (1+2+4+8+16+32+64). Monday and Friday alone would be 1 + 16
     * = 17.
     */
    private int weekFlag = 127;
    /**
     * For a window from 22:00 to 06:00, start is 79200, end is 21600 and this flag is true.
     */
    private boolean spanFlag;

    public NoticeTimeModel() {
    }

    public NoticeTimeModel(int startTime, int endTime, int weekFlag, boolean spanFlag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.weekFlag = weekFlag;
        this.spanFlag = spanFlag;
    }

    protected NoticeTimeModel(Parcel in) {
        // Reads the four fields in the order writeToParcel writes them. Any byte other than 0
        // reads back as true.
        startTime = in.readInt();
        endTime = in.readInt();
        weekFlag = in.readInt();
        spanFlag = in.readByte() != 0;
    }

    public static final Creator<NoticeTimeModel> CREATOR = new Creator<NoticeTimeModel>() {
        @Override
        public NoticeTimeModel createFromParcel(Parcel in) {
            return new NoticeTimeModel(in);
        }

        @Override
        public NoticeTimeModel[] newArray(int size) {
            return new NoticeTimeModel[size];
        }
    };

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public boolean getSpanFlag() {
        return spanFlag;
    }

    public void setSpanFlag(boolean spanFlag) {
        this.spanFlag = spanFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(weekFlag);
        dest.writeByte((byte) (spanFlag ? 1 : 0));
    }
}
