/*
 * Parcelable, cloneable description of one arming policy tied to an IoT item: on/off flag, IoT
 * type and id, policy id and name, a JSON extension string and the linked event list. Identity is
 * the policy id alone, so equals and hashCode ignore every other field. The Parcel constructor
 * reads exactly the layout that writeToParcel writes. copy pulls another policy's fields into this
 * one, isContainEventId searches the event list, and getPropObj parses prop into a class the
 * caller picks.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.List;
import java.util.Objects;

/**
 * 布防策略.
 */
public class AlarmPolicyBean implements Parcelable, Cloneable {
    /**
     * The fields are protected, so subclasses and classes in this package reach them directly.
     */
    protected boolean openFlag;      //是否开启
    protected int IoTType;           //iot类型
    protected long IoTId;            //iot id
    protected int policyId;                   //策略id
    protected String policyName = "";         //策略名
    /**
     * JSON text, turned back into an object through getPropObj.
     */
    protected String prop = "";      //拓展属性
    protected List<PolicyEventBean> policyEventList;  //联动动作

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: flag byte, type int, id long, policy id int, name, prop, then the typed event
        // list; the Parcel constructor reads them back in this order.
        dest.writeByte((byte) (openFlag ? 1 : 0));
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeInt(this.policyId);
        dest.writeString(this.policyName);
        dest.writeString(this.prop);
        dest.writeTypedList(this.policyEventList);
    }

    public AlarmPolicyBean() {
    }

    public AlarmPolicyBean(Parcel in) {
        this.openFlag = in.readByte() != 0;
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.policyId = in.readInt();
        // readString returns null if null was written, so name and prop can lose their
        // empty-string defaults here.
        this.policyName = in.readString();
        this.prop = in.readString();
        this.policyEventList = in.createTypedArrayList(PolicyEventBean.CREATOR);
    }

    /**
     * Copies the fields one by one; the event list is copied by reference, so both policies then
     * share the same list and see each other's changes to it.
     */
    public void copy(AlarmPolicyBean alarmPolicyBean){
        this.openFlag = alarmPolicyBean.openFlag;
        this.IoTType = alarmPolicyBean.IoTType;
        this.IoTId = alarmPolicyBean.IoTId;
        this.policyId = alarmPolicyBean.policyId;
        this.policyName = alarmPolicyBean.policyName;
        this.prop = alarmPolicyBean.prop;
        this.policyEventList = alarmPolicyBean.policyEventList;
    }

    /**
     * Scans in order and stops at the first event with a matching id; a null list or no match
     * gives false.
     */
    public boolean isContainEventId(int eventId){
        if (null != policyEventList){
            for (PolicyEventBean item : policyEventList){
                if (item.getEventId() == eventId){
                    return true;
                }
            }
        }
        return false;
    }

    public static final Creator<AlarmPolicyBean> CREATOR = new Creator<AlarmPolicyBean>() {
        @Override
        public AlarmPolicyBean createFromParcel(Parcel in) {
            return new AlarmPolicyBean(in);
        }

        @Override
        public AlarmPolicyBean[] newArray(int size) {
            return new AlarmPolicyBean[size];
        }
    };

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getProp() {
        return prop;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }


    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public <T> T getPropObj(Class<T> clazz) {
        return JsonSerializer.deSerialize(prop, clazz);
    }

    @Override
    public String toString() {
        return "AlarmPolicyBean{" +
                "openFlag=" + openFlag +
                ", IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", policyId=" + policyId +
                ", policyName='" + policyName + '\'' +
                ", prop='" + prop + '\'' +
                ", policyEventList=" + policyEventList +
                '}';
    }

    @Override
    public int hashCode() {

        // Hashes only policyId to match equals; two policies with id 5 but different names hash
        // alike and compare equal.
        return Objects.hash(this.policyId);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        //必须要是同类型的
        if(!(obj instanceof AlarmPolicyBean)) {
            return false;
        }
        // The instanceof check also admits subclasses, so a subclass instance with the same
        // policyId compares equal; null fails that check and gives false.
        AlarmPolicyBean policyBean = (AlarmPolicyBean) obj;
        return this.policyId == policyBean.policyId;
    }
}
