package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Describes one stop in a cruise with three ints: a preset position id, a dwell time and a speed.
 * Equality and hash depend on presetId alone, so points are matched by preset. The three ints go
 * through a Parcel in a fixed order shared by writeToParcel and the Parcel constructor.
 */
public class CruisePointBean implements Parcelable, Cloneable{

    private int presetId;   //预置位ID

    private int dwellTime;  //停留时间

    private int speed;  //速度


    public CruisePointBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A field-by-field copy is complete here because every field is a primitive int.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {

        if(this == obj){
            return true;
        }

        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        CruisePointBean that = (CruisePointBean)obj;
        // Only presetId is compared: two points with presetId 3 but dwell times 5 and 10 are
        // equal, and a HashSet keeps just one of them.
        return this.presetId == that.presetId;
    }

    @Override
    public int hashCode() {
        // Hashes presetId alone, matching equals, so equal points always get equal hashes.
        return Objects.hash(this.presetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CruisePointBean{" +
                "presetId=" + presetId +
                ", dwellTime=" + dwellTime +
                ", speed=" + speed +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order presetId, dwellTime, speed must match the Parcel constructor's reads.
        dest.writeInt(presetId);
        dest.writeInt(dwellTime);
        dest.writeInt(speed);
    }

    public CruisePointBean(Parcel in) {
        presetId = in.readInt();
        dwellTime = in.readInt();
        speed = in.readInt();
    }

    public static final Creator<CruisePointBean> CREATOR = new Creator<CruisePointBean>() {
        @Override
        public CruisePointBean createFromParcel(Parcel in) {
            return new CruisePointBean(in);
        }

        @Override
        public CruisePointBean[] newArray(int size) {
            return new CruisePointBean[size];
        }
    };

    public int getDwellTime() {
        return dwellTime;
    }

    public int getPresetId() {
        return presetId;
    }

    public int getSpeed() {
        return speed;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
