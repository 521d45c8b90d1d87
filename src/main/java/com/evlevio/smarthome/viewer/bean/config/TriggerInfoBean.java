/*
 * Parcelable pair of an event id and an int switch flag, with setters for both. The Parcel form is
 * just two ints, eventId and then openFlag, written by writeToParcel and read in that order by the
 * constructor that CREATOR calls.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event that can trigger a policy, with its switch (openFlag 1 on, 0 off).
 */
public class TriggerInfoBean implements Parcelable {
    private int eventId;
    private int openFlag;

    public TriggerInfoBean() {
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventId);
        // openFlag stays an int in the Parcel, so values other than 0 and 1 pass through unchanged
        // instead of collapsing to a boolean.
        dest.writeInt(this.openFlag);
    }

    protected TriggerInfoBean(Parcel in) {
        this.eventId = in.readInt();
        this.openFlag = in.readInt();
    }

    public static final Creator<TriggerInfoBean> CREATOR = new Creator<TriggerInfoBean>() {
        @Override
        public TriggerInfoBean createFromParcel(Parcel source) {
            return new TriggerInfoBean(source);
        }

        @Override
        public TriggerInfoBean[] newArray(int size) {
            return new TriggerInfoBean[size];
        }
    };
}
