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

    // Z is not written to the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only X and Y go into the Parcel, so after a round trip Z is 0.0, whatever zoom it held
        // before.
        dest.writeInt(this.X);
        dest.writeInt(this.Y);
    }

    /**
     * Reads X and Y in the order writeToParcel writes them; Z keeps its default of 0.0.
     */
    public PresetPointBean(Parcel in) {
        this.X = in.readInt();
        this.Y = in.readInt();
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
