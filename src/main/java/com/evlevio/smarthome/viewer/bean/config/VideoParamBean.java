/*
 * Holds video encoding settings as raw ints and a boolean, and exposes resolution and encode type
 * as ResolutionEnum and VideoEncTypeEnum values decoded from those ints on each get. Identity is
 * narrower than the state: equals and hashCode look only at resolution, width, height, encode type
 * and quality, so beans that differ only in bit rate, frame rate, frame interval, rate type or
 * smart encode are equal. All ten fields are carried through a Parcel in one fixed order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.ResolutionEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.Objects;

public class VideoParamBean implements Parcelable, Cloneable {

    /**
     * Raw code kept as an int and turned into a ResolutionEnum only by getResolution;
     * setResolution stores whatever int it is given.
     */
    private int resolution;
    private int videoWidth;
    private int videoHeight;
    private int encodeType;
    private boolean smartEncode;

    private int quality;
    private int bitRate;
    private int frameRate;
    private int frameInterval;

    private int rateType;

    public VideoParamBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a base instance with the same five
        // compared values.
        if (!(o instanceof VideoParamBean)) return false;
        VideoParamBean that = (VideoParamBean) o;
        // Comparing through getEncodeType means a bean holding 3 and one holding 2 compare equal,
        // and the comparison itself rewrites 3 to 2 in both beans.
        return getResolution() == that.getResolution() && getVideoWidth() == that.getVideoWidth() &&
                getVideoHeight() == that.getVideoHeight() && getEncodeType() == that.getEncodeType() &&
                getQuality() == that.getQuality();
    }

    public VideoEncTypeEnum getEncodeType() {
        // encode type 3 is stored and reported as 2
        if (encodeType == 3)
            encodeType = 2;
        return VideoEncTypeEnum.valueOfInt(encodeType);
    }

    public ResolutionEnum getResolution() {
        return ResolutionEnum.valueOfInt(resolution);
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal beans give equal hashes; like
        // equals, it goes through getEncodeType and can rewrite a stored 3 to 2.
        return Objects.hash(getResolution(), getVideoWidth(), getVideoHeight(),
                getEncodeType(), getQuality());
    }

    @Override
    public String toString() {
        // Prints the raw encodeType field, so a stored 3 shows as 3 until getEncodeType has been
        // called.
        return "VideoParamBean{" +
                "resolution=" + resolution +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", encodeType=" + encodeType +
                ", smartEncode=" + smartEncode +
                ", quality=" + quality +
                ", bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                ", frameInterval=" + frameInterval +
                ", rateType=" + rateType +
                '}';
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // encodeType is written raw, so a 3 that getEncodeType has not yet rewritten crosses the
        // Parcel as 3.
        dest.writeInt(this.resolution);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.encodeType);
        // smartEncode travels as a single byte, 1 or 0, and the Parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.smartEncode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.quality);
        dest.writeInt(this.bitRate);
        dest.writeInt(this.frameRate);
        dest.writeInt(this.frameInterval);
        dest.writeInt(this.rateType);
    }

    public VideoParamBean(Parcel in) {
        this.resolution = in.readInt();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.encodeType = in.readInt();
        this.smartEncode = in.readByte() != 0;
        this.quality = in.readInt();
        this.bitRate = in.readInt();
        this.frameRate = in.readInt();
        this.frameInterval = in.readInt();
        this.rateType = in.readInt();
    }

    public static final Creator<VideoParamBean> CREATOR = new Creator<VideoParamBean>() {
        @Override
        public VideoParamBean createFromParcel(Parcel source) {
            return new VideoParamBean(source);
        }

        @Override
        public VideoParamBean[] newArray(int size) {
            return new VideoParamBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getQuality() {
        return quality;
    }

    public int getRateType() {
        return rateType;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isSmartEncode() {
        return smartEncode;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setResolution(int videoType) {
        this.resolution = videoType;
    }

    public void setSmartEncode(boolean smartEncode) {
        this.smartEncode = smartEncode;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
