package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 三维预置点
 */
public class PresetPointBean implements  Parcelable, Cloneable {

    /**
     * The fields use upper-case names while the setters take lower-case parameters, so the
     * assignments need no "this." prefix.
     */
    private int X;   //水平坐标点
    private int Y;   //垂直坐标点
    private double Z;   //放大倍数

    public PresetPointBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // X, Y and Z are written to the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // X, Y and Z go into the Parcel, so the zoom survives a round trip.
        dest.writeInt(this.X);
        dest.writeInt(this.Y);
        dest.writeDouble(this.Z);
    }

    /**
     * Reads X, Y and Z in the order writeToParcel writes them.
     */
    public PresetPointBean(Parcel in) {
        this.X = in.readInt();
        this.Y = in.readInt();
        this.Z = in.readDouble();
    }

    public static final Creator<PresetPointBean> CREATOR = new Creator<PresetPointBean>() {
        @Override
        public PresetPointBean createFromParcel(Parcel source) {
            return new PresetPointBean(source);
        }

        @Override
        public PresetPointBean[] newArray(int size) {
            return new PresetPointBean[size];
        }
    };


    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public double getZ() {
        return Z;
    }

    public void setX(int x) {
        X = x;
    }

    public void setY(int y) {
        Y = y;
    }

    public void setZ(double z) {
        Z = z;
    }
}
