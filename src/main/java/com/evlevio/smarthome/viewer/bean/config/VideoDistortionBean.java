/*
 * Holds five double values, fx, fy, fa, fb and scale, with non-zero defaults applied when built by
 * the no-arg constructor, and supports cloning, exact field-wise equality and Parcel transfer. An
 * instance rebuilt from a Parcel takes all five values from the stream, so the defaults matter
 * only for freshly created beans.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDistortionBean implements Parcelable, Cloneable {

    /**
     * These initial values apply only to the no-arg constructor; the Parcel constructor overwrites
     * all five.
     */
    private double fx = 0.17;
    private double fy = 0.06;
    private double fa = 1;
    private double fb = 1;
    private double scale = 1.13;

    public VideoDistortionBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // All fields are primitives, so the shallow copy is fully independent of the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoDistortionBean that = (VideoDistortionBean) o;
        // Double.compare makes equality exact: 0.17 and a computed 0.16999999 differ, and NaN
        // fields compare equal to each other.
        return Double.compare(that.fx, fx) == 0 &&
                Double.compare(that.fy, fy) == 0 &&
                Double.compare(that.fa, fa) == 0 &&
                Double.compare(that.fb, fb) == 0 &&
                Double.compare(that.scale, scale) == 0;
    }

    @Override
    public String toString() {
        return "VideoDistortionBean{" +
                "fx=" + fx +
                ", fy=" + fy +
                ", fa=" + fa +
                ", fb=" + fb +
                ", scale=" + scale +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as five consecutive doubles in the order fx, fy, fa, fb, scale, and the
        // Parcel constructor reads them back in that same order.
        dest.writeDouble(this.fx);
        dest.writeDouble(this.fy);
        dest.writeDouble(this.fa);
        dest.writeDouble(this.fb);
        dest.writeDouble(this.scale);
    }

    public VideoDistortionBean(Parcel in) {
        this.fx = in.readDouble();
        this.fy = in.readDouble();
        this.fa = in.readDouble();
        this.fb = in.readDouble();
        this.scale = in.readDouble();
    }

    public static final Creator<VideoDistortionBean> CREATOR = new Creator<VideoDistortionBean>() {
        @Override
        public VideoDistortionBean createFromParcel(Parcel source) {
            return new VideoDistortionBean(source);
        }

        @Override
        public VideoDistortionBean[] newArray(int size) {
            return new VideoDistortionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getFa() {
        return fa;
    }

    public double getFb() {
        return fb;
    }

    public double getFx() {
        return fx;
    }

    public double getFy() {
        return fy;
    }

    public double getScale() {
        return scale;
    }


    public void setFa(double fa) {
        this.fa = fa;
    }

    public void setFb(double fb) {
        this.fb = fb;
    }

    public void setFx(double fx) {
        this.fx = fx;
    }

    public void setFy(double fy) {
        this.fy = fy;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }
}
