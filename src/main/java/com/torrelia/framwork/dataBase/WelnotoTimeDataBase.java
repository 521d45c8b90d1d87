/*
 * Fields are public, so callers can set them directly or through the setters. The Parcel
 * constructor and writeToParcel move all eight fields in one fixed order. CREATOR rebuilds a slot
 * through the protected Parcel constructor, and newArray only makes an empty array of the asked
 * size for the framework to fill.
 */
package com.torrelia.framwork.dataBase;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.util.ArrayList;

/**
 * One white-light timer slot of a device as the light settings list it: its start ("HH:mm"), its
 * length in hours, the week days as a flag and as text, whether it is on, its outputs and the
 * timer policy id. Handed between screens as a Parcelable and kept as JSON for old devices.
 */
public class WelnotoTimeDataBase implements Parcelable {
    public String deviceID;
    public String weekText;
    public String duration;
    public String hourAndMinute;
    public int weekCode;
    public boolean openFlag;
    public ArrayList<OutputBean> outputList;
    public int policyId;

    public WelnotoTimeDataBase() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: deviceID, weekText, duration,
     * hourAndMinute, weekCode, openFlag, outputList, policyId. Reading one field out of place
     * shifts every later read and corrupts the slot.
     */
    protected WelnotoTimeDataBase(Parcel in) {
        deviceID = in.readString();
        weekText = in.readString();
        duration = in.readString();
        hourAndMinute = in.readString();
        weekCode = in.readInt();
        // openFlag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        openFlag = in.readByte() != 0;
        // Rebuilds each OutputBean through its CREATOR. A null list written by writeTypedList
        // reads back as null rather than as an empty list.
        outputList = in.createTypedArrayList(OutputBean.CREATOR);
        policyId = in.readInt();
    }

    public static final Creator<WelnotoTimeDataBase> CREATOR = new Creator<WelnotoTimeDataBase>() {
        @Override
        public WelnotoTimeDataBase createFromParcel(Parcel in) {
            return new WelnotoTimeDataBase(in);
        }

        @Override
        public WelnotoTimeDataBase[] newArray(int size) {
            return new WelnotoTimeDataBase[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceID);
        dest.writeString(weekText);
        dest.writeString(duration);
        dest.writeString(hourAndMinute);
        dest.writeInt(weekCode);
        // Written as a byte, because Parcel offers no boolean write on older platforms. It must be
        // read back with readByte.
        dest.writeByte((byte) (openFlag ? 1 : 0));
        // The list is written with its length first, so an empty list and a null list stay
        // distinct after the round trip.
        dest.writeTypedList(outputList);
        dest.writeInt(policyId);
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHourAndMinute() {
        return hourAndMinute;
    }

    public void setHourAndMinute(String hourAndMinute) {
        this.hourAndMinute = hourAndMinute;
    }

    public int getWeekCode() {
        return weekCode;
    }

    public void setWeekCode(int weekCode) {
        this.weekCode = weekCode;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public ArrayList<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(ArrayList<OutputBean> outputList) {
        this.outputList = outputList;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }
}
