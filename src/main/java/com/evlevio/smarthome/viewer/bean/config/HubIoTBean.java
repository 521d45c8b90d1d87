/*
 * Represents one peripheral attached to a hub: a type code, id, name, two flags, power level, join
 * time and a JSON property string. All eight fields are parcelled in one fixed order shared by the
 * constructor and writeToParcel, with the booleans written as single bytes. The raw type int and
 * the prop string are stored as given and only converted when read, through
 * AIIoTTypeEnum.valueOfInt and JsonSerializer.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.Map;

/**
 * @comment hub外设
 */
public class HubIoTBean implements Parcelable, Cloneable {
    private int IoTType;
    private long IoTId;
    private String IoTName;
    private boolean enableFlag;
    private boolean openFlag;
    private int powerLevel;
    private long joinTime;
    /**
     * New beans start with an empty string rather than null. A bean rebuilt from a Parcel holds
     * whatever string was written, which is null if setProp(null) was called before parceling.
     */
    private String prop = "";

    public HubIoTBean() {
    }

    public HubIoTBean(Parcel in) {
        IoTType = in.readInt();
        IoTId = in.readLong();
        IoTName = in.readString();
        // Any nonzero byte reads as true, matching the 1 and 0 that writeToParcel uses for true
        // and false.
        enableFlag = in.readByte() != 0;
        openFlag = in.readByte() != 0;
        powerLevel = in.readInt();
        joinTime = in.readLong();
        prop = in.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy suffices because every field is a primitive or a String.
        return super.clone();
    }

    /**
     * Converts on every call. setIoTType takes the raw int, so the setter and this getter work
     * with different types.
     */
    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(IoTType);
    }
    public Map getPropMap () {
        // Parses prop afresh on each call into a raw Map, so changes to the returned map are never
        // written back to prop.
        return JsonSerializer.deSerialize(prop, Map.class);
    }

    @Override
    public String toString() {
        return "HubIoTBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", IoTName='" + IoTName + '\'' +
                ", enableFlag=" + enableFlag +
                ", openFlag=" + openFlag +
                ", powerLevel=" + powerLevel +
                ", joinTime='" + joinTime + '\'' +
                ", prop='" + prop + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IoTType);
        dest.writeLong(IoTId);
        dest.writeString(IoTName);
        dest.writeByte((byte) (enableFlag ? 1 : 0));
        dest.writeByte((byte) (openFlag ? 1 : 0));
        dest.writeInt(powerLevel);
        dest.writeLong(joinTime);
        dest.writeString(prop);
    }

    public boolean getEnableFlag() {
        return enableFlag;
    }

    public long getIoTId() {
        return IoTId;
    }

    public String getIoTName() {
        return IoTName;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getProp() {
        return prop;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public void setIoTName(String ioTName) {
        IoTName = ioTName;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public static final Creator<HubIoTBean> CREATOR = new Creator<HubIoTBean>() {
        @Override
        public HubIoTBean createFromParcel(Parcel source) {
            return new HubIoTBean(source);
        }

        @Override
        public HubIoTBean[] newArray(int size) {
            return new HubIoTBean[size];
        }
    };
}
