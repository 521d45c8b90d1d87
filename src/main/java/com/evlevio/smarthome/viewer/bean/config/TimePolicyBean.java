/*
 * Describes a time policy: an on/off switch, an ID, a name, a week flag, daily start and end
 * times, a day string, a loop type and a list of OutputBean entries. Identity is the policy ID
 * alone, so two policies with the same ID but different schedules count as equal. clone copies the
 * output list and each of its entries. The Parcel constructor reads fields in the order
 * writeToParcel writes them, ending with the list rebuilt through OutputBean.CREATOR. The fields
 * are protected, so subclasses and classes in the same package can read and set them directly.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 时间策略
 */
public class TimePolicyBean implements Cloneable, Parcelable {

    /**
     * 是否开启策略
     */
    protected boolean openFlag;

    /**
     * 策略ID
     */
    protected int policyId;

    /**
     * 策略名称
     */
    protected String policyName = "";

    /**
     * 周循环标志位
     */
    protected int weekFlag;

    /**
     * 每天开始时间
     */
    protected int startTime;

    /**
     * 每天结束时间
     */
    protected int endTime;

    /**
     * 起止日期
     */

    protected String day = "";

    /**
     * 循环类型
     */
    protected int loopType;

    /**
     * 订阅事件列表
     */
    protected List<OutputBean> outputList;

    public TimePolicyBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // At this point super.clone has copied primitives and references, so the copy still shares
        // outputList with the original. Returning early is fine only when there is no list to
        // share.
        TimePolicyBean timePolicyBean = (TimePolicyBean) super.clone();
        // A null outputList stays null in the copy.
        if (outputList == null) {
            return timePolicyBean;
        }
        // Builds a new ArrayList holding the result of clone() for each entry, so adding or
        // removing outputs in the copy leaves the original's list alone. The copy's list is always
        // an ArrayList, whatever list type was set.
        List<OutputBean> outputListTemp = new ArrayList<>();
        for (OutputBean outputBean : outputList) {
            outputListTemp.add((OutputBean) outputBean.clone());
        }
        timePolicyBean.setOutputList(outputListTemp);
        return timePolicyBean;
    }

    /**
     * 是否相等，只需要策略ID这一需要相等即可
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimePolicyBean)) {
            return false;
        }
        TimePolicyBean that = (TimePolicyBean) o;
        // Only the ID is compared. For example, policy 3 switched on and policy 3 switched off
        // with a different name compare equal, so list lookups such as contains or remove match by
        // ID alone.
        return policyId == that.policyId;
    }

    @Override
    public int hashCode() {
        // Hashes only policyId so that equal policies always get equal hash codes.
        return Objects.hash(policyId);
    }

    @Override
    public String toString() {
        return "TimePolicyBean{" +
                "openFlag=" + openFlag +
                ", policyId=" + policyId +
                ", policyName='" + policyName + '\'' +
                ", weekFlag=" + weekFlag +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", day='" + day + '\'' +
                ", loopType=" + loopType +
                ", outputList=" + outputList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 for true and 0 for false. The constructor
        // reads any nonzero byte as true.
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.policyId);
        dest.writeString(this.policyName);
        dest.writeInt(this.weekFlag);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.day);
        dest.writeInt(this.loopType);
        // writeTypedList writes a null list as a count of -1, which createTypedArrayList reads
        // back as null. The list is last here because the constructor reads it last.
        dest.writeTypedList(this.outputList);
    }

    public TimePolicyBean(Parcel in) {
        // Reads in the write order: byte, int, string, three ints, string, int, then the list.
        this.openFlag = in.readByte() != 0;
        this.policyId = in.readInt();
        // policyName and day are read as written, so a null that was parcelled replaces their
        // empty-string defaults with null.
        this.policyName = in.readString();
        this.weekFlag = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.day = in.readString();
        this.loopType = in.readInt();
        this.outputList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimePolicyBean> CREATOR = new Creator<TimePolicyBean>() {
        @Override
        public TimePolicyBean createFromParcel(Parcel source) {
            return new TimePolicyBean(source);
        }

        @Override
        public TimePolicyBean[] newArray(int size) {
            return new TimePolicyBean[size];
        }
    };

    /**
     * 获取属性 day.
     *
     * @return day
     */
    public String getDay() {
        return day;
    }

    /**
     * 获取属性 endTime.
     *
     * @return endTime
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * 获取属性 loopType.
     *
     * @return loopType
     */
    public int getLoopType() {
        return loopType;
    }

    /**
     * 获取属性 outputList.
     *
     * @return outputList
     */
    public List<OutputBean> getOutputList() {
        // Returns the stored list itself, not a copy, so changes made through it change this
        // policy. The result is null if no list was set or parcelled.
        return outputList;
    }

    /**
     * 获取属性 policyId.
     *
     * @return policyId
     */
    public int getPolicyId() {
        return policyId;
    }

    /**
     * 获取属性 policyName.
     *
     * @return policyName
     */
    public String getPolicyName() {
        return policyName;
    }

    /**
     * 获取属性 startTime.
     *
     * @return startTime
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * 获取属性 weekFlag.
     *
     * @return weekFlag
     */
    public int getWeekFlag() {
        return weekFlag;
    }

    /**
     * 获取属性 openFlag.
     *
     * @return openFlag
     */
    public boolean isOpenFlag() {
        return openFlag;
    }

    /**
     * 设置属性 day.
     *
     * @param day
     */
    public void setDay(String day) {
        this.day = day;
    }

    /**
     * 设置属性 endTime.
     *
     * @param endTime
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置属性 loopType.
     *
     * @param loopType
     */
    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    /**
     * 设置属性 openFlag.
     *
     * @param openFlag
     */
    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    /**
     * 设置属性 outputList.
     *
     * @param outputList
     */
    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    /**
     * 设置属性 policyId.
     *
     * @param policyId
     */
    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    /**
     * 设置属性 policyName.
     *
     * @param policyName
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * 设置属性 startTime.
     *
     * @param startTime
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置属性 weekFlag.
     *
     * @param weekFlag
     */
    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }
}
