/*
 * Describes one camera lens: an id, a raw type int exposed as CamLensTypeEnum, a name, and
 * current, maximum and minimum focal lengths. Only id, type, name and the current focal length are
 * parceled, so a lens rebuilt from a Parcel has max and min focal lengths of 0.0. toString also
 * leaves out the max and min values. The clone is shallow, which is enough because every field is
 * a primitive or a String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;

public class LensBean implements Parcelable, Cloneable {
    private int lensId;
    private int lensType;
    private String lensName;
    private double focalLength;
    private double maxfocalLength;
    private double minfocalLength;

    public LensBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Converts the stored int with CamLensTypeEnum.valueOfInt on each call; setLensType takes the
     * raw int.
     */
    public CamLensTypeEnum getLensType() {
        return CamLensTypeEnum.valueOfInt(lensType);
    }

    @Override
    public String toString() {
        return "LensBean{" +
                "lensId=" + lensId +
                ", lensType=" + lensType +
                ", lensName='" + lensName + '\'' +
                ", focalLength=" + focalLength +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, int, String, double must match the constructor's reads. Swapping any two
        // would read the later values from the wrong bytes.
        dest.writeInt(this.lensId);
        dest.writeInt(this.lensType);
        dest.writeString(this.lensName);
        dest.writeDouble(this.focalLength);
    }

    /**
     * maxfocalLength and minfocalLength are not in the parcel and keep their default of 0.0.
     */
    public LensBean(Parcel in) {
        this.lensId = in.readInt();
        this.lensType = in.readInt();
        this.lensName = in.readString();
        this.focalLength = in.readDouble();
    }

    /**
     * Required by Parcelable so that Parcel reads can create LensBean instances and arrays of
     * them.
     */
    public static final Creator<LensBean> CREATOR = new Creator<LensBean>() {
        @Override
        public LensBean createFromParcel(Parcel source) {
            return new LensBean(source);
        }

        @Override
        public LensBean[] newArray(int size) {
            return new LensBean[size];
        }
    };

    public double getFocalLength() {
        return focalLength;
    }

    public int getLensId() {
        return lensId;
    }

    public String getLensName() {
        return lensName;
    }

    public double getMaxfocalLength() {
        return maxfocalLength;
    }

    public double getMinfocalLength() {
        return minfocalLength;
    }

    public void setFocalLength(double focalLength) {
        this.focalLength = focalLength;
    }

    public void setLensId(int lensId) {
        this.lensId = lensId;
    }

    public void setLensName(String lensName) {
        this.lensName = lensName;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    public void setMaxfocalLength(double maxfocalLength) {
        this.maxfocalLength = maxfocalLength;
    }

    public void setMinfocalLength(double minfocalLength) {
        this.minfocalLength = minfocalLength;
    }
}
