/*
 * Holds one camera cruise task on the app side and carries it between screens as a Parcelable. The
 * fields are plain state set through the setters. The Parcel constructor and writeToParcel are a
 * matched pair that write and read the fields in one fixed order, with booleans as single bytes
 * and the three bean lists as typed lists through each bean's CREATOR. CREATOR is what the
 * platform uses to rebuild the object from a Parcel.
 */
package com.torrelia.care.viewer.preset.model;

import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A cruise task of a pan/tilt camera as the cruise screens show it: the device's cruise (points,
 * actions at each point, speed, dwell, whether it returns home) with its on/off state and the
 * time policies that start it.
 */
public class IntelligentCruiseModel implements Parcelable {
    private String deviceID;
    private int cruiseId;
    private String name;
    private boolean open;
    /**
     * Starts true and has no setter, so only the Parcel constructor can change it, by copying the
     * sender's value.
     */
    private boolean enable = true;
    private int autohome;
    private int cruiseType;
    private int dWell;
    private int speed;
    private List<CruisePointBean> cruisePointList;
    private List<OutputBean> cruiseActionList;
    private List<TimePolicyBean> timePolicyList;

    public IntelligentCruiseModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding, removing or reordering a field in one method without the other shifts every later
     * read.
     */
    protected IntelligentCruiseModel(Parcel in) {
        deviceID = in.readString();
        cruiseId = in.readInt();
        name = in.readString();
        // Each boolean travels as one byte: any non-zero byte reads as true, which matches the 1
        // or 0 that is written.
        open = in.readByte() != 0;
        enable = in.readByte() != 0;
        autohome = in.readInt();
        cruiseType = in.readInt();
        dWell = in.readInt();
        speed = in.readInt();
        // A list written as null by writeTypedList comes back as null here, not as an empty list,
        // so callers must still handle null lists.
        cruisePointList = in.createTypedArrayList(CruisePointBean.CREATOR);
        cruiseActionList = in.createTypedArrayList(OutputBean.CREATOR);
        timePolicyList = in.createTypedArrayList(TimePolicyBean.CREATOR);
    }

    public static final Creator<IntelligentCruiseModel> CREATOR = new Creator<IntelligentCruiseModel>() {
        @Override
        public IntelligentCruiseModel createFromParcel(Parcel in) {
            return new IntelligentCruiseModel(in);
        }

        @Override
        public IntelligentCruiseModel[] newArray(int size) {
            return new IntelligentCruiseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceID);
        dest.writeInt(cruiseId);
        dest.writeString(name);
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(autohome);
        dest.writeInt(cruiseType);
        dest.writeInt(dWell);
        dest.writeInt(speed);
        dest.writeTypedList(cruisePointList);
        dest.writeTypedList(cruiseActionList);
        dest.writeTypedList(timePolicyList);
    }

    public String getDeviceId() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getCruiseId() {
        return cruiseId;
    }

    public void setCruiseId(int cruiseId) {
        this.cruiseId = cruiseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getAutohome() {
        return autohome;
    }

    public void setAutohome(int autohome) {
        this.autohome = autohome;
    }

    public int getCruiseType() {
        return cruiseType;
    }

    public void setCruiseType(int cruiseType) {
        this.cruiseType = cruiseType;
    }

    public int getDWell() {
        return dWell;
    }

    public void setDWell(int dWell) {
        this.dWell = dWell;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this model.
     */
    public List<CruisePointBean> getCruisePointList() {
        return cruisePointList;
    }

    /**
     * Keeps the caller's list object as it is, unlike setTimePolicyList, so later changes to that
     * list show up here.
     */
    public void setCruisePointList(List<CruisePointBean> cruisePointList) {
        this.cruisePointList = cruisePointList;
    }

    public List<OutputBean> getCruiseActionList() {
        return cruiseActionList;
    }

    public void setCruiseActionList(List<OutputBean> cruiseActionList) {
        this.cruiseActionList = cruiseActionList;
    }

    public List<TimePolicyBean> getTimePolicyList() {
        return timePolicyList;
    }

    /** The task keeps its own list: the screens clear it when they close or delete the task. */
    public void setTimePolicyList(List<TimePolicyBean> timePolicyList) {
        // Copies into a new ArrayList, so later adds or removals on the caller's list do not reach
        // the model. The beans themselves are shared, and null stays null.
        this.timePolicyList = timePolicyList == null ? null : new ArrayList<>(timePolicyList);
    }
}
