/*
 * Pairs an int IoT type and a long IoT id with a param string that getParamObj hands to
 * JsonSerializer to build a typed object, and moves all three fields through a Parcel. Identity
 * rests on the type alone: equals and hashCode use only IoTType, so beans with the same type but
 * different ids or params are equal and share a hash.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.JsonSerializer;

public class OutputBean implements Parcelable, Cloneable {

    private int IoTType;
    private long IoTId;
    private String param;

    public OutputBean(int ioTType, long ioTId, String param) {
        IoTType = ioTType;
        IoTId = ioTId;
        this.param = param;
    }

    public OutputBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutputBean that = (OutputBean) o;
        return IoTType == that.IoTType;
    }

    public <T> T getParamObj(Class<T> clazz) {
        // Converts param into an instance of clazz through JsonSerializer.deSerialize on every
        // call; nothing is cached here.
        return JsonSerializer.deSerialize(param, clazz);
    }

    @Override
    public String toString() {
        return "OutputBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", param='" + param + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, id and param in that order, and the Parcel constructor must read them back
        // as int, long and string in the same order; writeString also accepts a null param.
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeString(this.param);
    }

    public OutputBean(Parcel in) {
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.param = in.readString();
    }

    public static final Creator<OutputBean> CREATOR = new Creator<OutputBean>() {
        @Override
        public OutputBean createFromParcel(Parcel source) {
            return new OutputBean(source);
        }

        @Override
        public OutputBean[] newArray(int size) {
            return new OutputBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public String getParam() {
        return param;
    }

    @Override
    public int hashCode() {
        // The type value is its own hash; for example, type 5 hashes to 5 whatever its id or
        // param.
        return IoTType;
    }

    public void setIoTId(long iotId) {
        this.IoTId = iotId;
    }

    public void setIoTType(int iotType) {
        this.IoTType = iotType;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
