/*
 * Describes one IoT item attached to a device: a numeric type, an id, an on/off flag, a JSON
 * property string, a buss string and a list of algorithm nodes. Only type, id, flag and prop are
 * parceled, so an instance rebuilt from a Parcel has buss and algorithmNodeList set to null. The
 * clone is shallow, so it shares algorithmNodeList with the original.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.List;
import java.util.Map;

public class InnerIoTBean implements Parcelable, Cloneable {
    private int IoTType;
    private long IoTId;
    private boolean openFlag;
    private String prop;
    private String buss;
    private List<AlgorithmNodeBean> algorithmNodeList;

    public InnerIoTBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Maps the raw int to AIIoTTypeEnum on each call. InnerIoTInfo and IoTHubInfo use this enum
     * form when they match entries by type.
     */
    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(IoTType);
    }

    /**
     * Parses the prop JSON string again on every call and keeps no copy. Changing the returned map
     * therefore never changes prop; only setProp does.
     */
    public Map getPropMap() {
        return JsonSerializer.deSerialize(prop, Map.class);
    }

    @Override
    public String toString() {
        return "InnerIoTBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", openFlag=" + openFlag +
                ", prop='" + prop + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in the same order the Parcel constructor reads them: int, long, byte,
        // String. Reordering either side shifts every later read.
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        // A boolean is written as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.prop);
    }

    /**
     * buss and algorithmNodeList are not in the parcel, so they stay null here.
     */
    public InnerIoTBean(Parcel in) {
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.openFlag = in.readByte() != 0;
        this.prop = in.readString();
    }

    /**
     * InnerIoTInfo passes this CREATOR to createTypedArrayList to rebuild each list entry from its
     * parcel.
     */
    public static final Creator<InnerIoTBean> CREATOR = new Creator<InnerIoTBean>() {
        @Override
        public InnerIoTBean createFromParcel(Parcel source) {
            return new InnerIoTBean(source);
        }

        @Override
        public InnerIoTBean[] newArray(int size) {
            return new InnerIoTBean[size];
        }
    };

    public List<AlgorithmNodeBean> getAlgorithmNodeList() {
        return algorithmNodeList;
    }

    public String getBuss() {
        return buss;
    }

    public long getIoTId() {
        return IoTId;
    }

    /**
     * Returns the stored raw int. It differs from getIoTType only in letter case, which returns
     * the enum instead.
     */
    public int getIotType() {
        return IoTType;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setAlgorithmNodeList(List<AlgorithmNodeBean> algorithmNodeList) {
        this.algorithmNodeList = algorithmNodeList;
    }

    public void setBuss(String buss) {
        this.buss = buss;
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }


}
