/*
 * Holds one fence vertex as a pair of doubles and parcels them x first, then y. FenceInfoBean
 * rebuilds its point list through CREATOR, which relies on that order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FencePointBean implements Parcelable, Cloneable {
    private double pointX;
    private double pointY;

    /**
     * The x argument goes to pointX and y to pointY; the order of the two assignments has no
     * effect.
     */
    public FencePointBean(double x, double y) {
        this.pointY = y;
        this.pointX = x;
    }

    public FencePointBean() {
    }

    /**
     * Must read x before y to match writeToParcel, or every vertex would come back with its
     * coordinates swapped.
     */
    public FencePointBean(Parcel in) {
        pointX = in.readDouble();
        pointY = in.readDouble();
    }

    public double getPointX() {
        return pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(pointX);
        dest.writeDouble(pointY);
    }

    public static final Creator<FencePointBean> CREATOR = new Creator<FencePointBean>() {
        @Override
        public FencePointBean createFromParcel(Parcel source) {
            return new FencePointBean(source);
        }

        @Override
        public FencePointBean[] newArray(int size) {
            return new FencePointBean[size];
        }
    };
}
