/*
 * Holds six values, an int radius, a double angle and four int coordinates c1x, c1y, c2x and c2y,
 * which can be cloned, compared field by field and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the six fields in one fixed order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCircleBean implements Parcelable, Cloneable {

    private int radius;
    private double angle;
    private int c1x;
    private int c1y;
    private int c2x;
    private int c2y;

    public VideoCircleBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone gives a field-by-field copy, and every field is a primitive, so the copy
        // shares no state with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCircleBean that = (VideoCircleBean) o;
        // angle is compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0.
        return radius == that.radius &&
                Double.compare(that.angle, angle) == 0 &&
                c1x == that.c1x &&
                c1y == that.c1y &&
                c2x == that.c2x &&
                c2y == that.c2y;
    }

    @Override
    public String toString() {
        return "VideoCircleBean{" +
                "radius=" + radius +
                ", angle=" + angle +
                ", c1x=" + c1x +
                ", c1y=" + c1y +
                ", c2x=" + c2x +
                ", c2y=" + c2y +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (radius, angle, c1x, c1y, c2x, c2y) must match the read order in the
        // Parcel constructor, so a new field has to go in at the same position in both.
        dest.writeInt(this.radius);
        dest.writeDouble(this.angle);
        dest.writeInt(this.c1x);
        dest.writeInt(this.c1y);
        dest.writeInt(this.c2x);
        dest.writeInt(this.c2y);
    }

    public VideoCircleBean(Parcel in) {
        this.radius = in.readInt();
        this.angle = in.readDouble();
        this.c1x = in.readInt();
        this.c1y = in.readInt();
        this.c2x = in.readInt();
        this.c2y = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and each call delegates
     * to the Parcel constructor.
     */
    public static final Creator<VideoCircleBean> CREATOR = new Creator<VideoCircleBean>() {
        @Override
        public VideoCircleBean createFromParcel(Parcel source) {
            return new VideoCircleBean(source);
        }

        @Override
        public VideoCircleBean[] newArray(int size) {
            return new VideoCircleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAngle() {
        return angle;
    }

    public int getC1X() {
        return c1x;
    }

    public int getC1y() {
        return c1y;
    }

    public int getC2x() {
        return c2x;
    }

    public int getC2y() {
        return c2y;
    }

    public int getRadius() {
        return radius;
    }


    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setC1X(int c1x) {
        this.c1x = c1x;
    }

    public void setC1y(int c1y) {
        this.c1y = c1y;
    }

    public void setC2x(int c2x) {
        this.c2x = c2x;
    }

    public void setC2y(int c2y) {
        this.c2y = c2y;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
