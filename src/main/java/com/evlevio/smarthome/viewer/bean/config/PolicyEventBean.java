/*
 * Parcelable model of one alarm policy event: its id, an on switch, a start and end time, a week
 * flag and a span flag, plus lists of outputs, fences, scene ids and triggers. The setters keep
 * the caller's lists by reference, and the getters return those same lists. getEventOutputBean
 * searches the output list by IoT type. writeToParcel and the protected constructor must agree on
 * field order, and the nested beans are rebuilt through their own CREATOR objects.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of an alarm policy: its schedule, its switch and the outputs it drives.
 */
public class PolicyEventBean implements Parcelable {
    private int eventId;
    private boolean openFlag;
    private int startTime;
    private int endTime;
    private int weekFlag;
    private boolean spanFlag;
    private List<OutputBean> outputList;
    private List<FenceInfoBean> fenceList;
    private List<Integer> sceneList;
    private List<TriggerInfoBean> triggerList;

    public PolicyEventBean() {
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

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

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    public List<FenceInfoBean> getFenceList() {
        return fenceList;
    }

    public void setFenceList(List<FenceInfoBean> fenceList) {
        this.fenceList = fenceList;
    }

    public List<Integer> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<Integer> sceneList) {
        this.sceneList = sceneList;
    }

    public List<TriggerInfoBean> getTriggerList() {
        return triggerList;
    }

    public void setTriggerList(List<TriggerInfoBean> triggerList) {
        this.triggerList = triggerList;
    }

    /**
     * The output of the given IoT type in outputList, or null when there is none.
     */
    public OutputBean getEventOutputBean(AIIoTTypeEnum ioTType) {
        // A null outputList yields null rather than an exception, and an empty list falls through
        // to the same null.
        if (outputList != null) {
            for (OutputBean output : outputList) {
                // The first output whose type code equals ioTType.intValue() wins, so later
                // entries of the same type are never returned; a null ioTType throws
                // NullPointerException here once the list has an element.
                if (output.getIoTType() == ioTType.intValue()) {
                    return output;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventId);
        // Booleans go out as single bytes, 1 for true and 0 for false, and are read back with any
        // nonzero byte meaning true.
        dest.writeByte((byte) (this.openFlag ? 1 : 0));
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.weekFlag);
        dest.writeByte((byte) (this.spanFlag ? 1 : 0));
        dest.writeTypedList(this.outputList);
        dest.writeTypedList(this.fenceList);
        // sceneList holds boxed Integers, not Parcelable objects, so it goes through writeList
        // rather than writeTypedList.
        dest.writeList(this.sceneList);
        dest.writeTypedList(this.triggerList);
    }

    protected PolicyEventBean(Parcel in) {
        this.eventId = in.readInt();
        this.openFlag = in.readByte() != 0;
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.weekFlag = in.readInt();
        this.spanFlag = in.readByte() != 0;
        this.outputList = in.createTypedArrayList(OutputBean.CREATOR);
        this.fenceList = in.createTypedArrayList(FenceInfoBean.CREATOR);
        // The list is created first and readList fills it, so sceneList is never null after
        // unparceling, unlike the typed lists, which come back null when null was written.
        this.sceneList = new ArrayList<>();
        in.readList(this.sceneList, Integer.class.getClassLoader());
        this.triggerList = in.createTypedArrayList(TriggerInfoBean.CREATOR);
    }

    public static final Creator<PolicyEventBean> CREATOR = new Creator<PolicyEventBean>() {
        @Override
        public PolicyEventBean createFromParcel(Parcel source) {
            return new PolicyEventBean(source);
        }

        @Override
        public PolicyEventBean[] newArray(int size) {
            return new PolicyEventBean[size];
        }
    };
}
