/*
 * Parcelable, cloneable set of four audio parameters: encoding type, sample rate, channel and
 * depth, all stored as ints. The encoding type goes in as an int and comes out of getEncType as an
 * AudioEncTypeEnum through valueOfInt. The other getters return the raw values. writeToParcel and
 * the Parcel constructor share the order encType, sampleRate, channel, depth.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;

/**
 * 音频参数.
 */
@Keep
public class AudioParamBean implements Parcelable, Cloneable {
    private int encType ;			//编码类型 详情参照{@link AudioEncTypeEnum}
    private int sampleRate ;		//采样率
    private int channel ;
    private int depth ;

    public AudioEncTypeEnum getEncType() {
        // Converted on every call; the field keeps the raw int, which toString and writeToParcel
        // use.
        return AudioEncTypeEnum.valueOfInt(encType);
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public String toString() {
        return "AudioParamBean{" +
                "encType=" + encType +
                ", sampleRate=" + sampleRate +
                ", channel=" + channel +
                ", depth=" + depth +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is an int, so this shallow copy is fully independent of the original.
        return super.clone();
    }

    public AudioParamBean(){

    }

    public AudioParamBean(Parcel in) {
        // Must read in the order writeToParcel writes, or values land in the wrong fields.
        this.encType = in.readInt();
        this.sampleRate = in.readInt();
        this.channel = in.readInt();
        this.depth = in.readInt();
    }

    public static final Creator<AudioParamBean> CREATOR = new Creator<AudioParamBean>() {
        @Override
        public AudioParamBean createFromParcel(Parcel in) {
            return new AudioParamBean(in);
        }

        @Override
        public AudioParamBean[] newArray(int size) {
            return new AudioParamBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.encType);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.channel);
        dest.writeInt(this.depth);
    }

    /**
     * encType takes the raw int code, the same form the setter and the parcel use.
     */
    public AudioParamBean(int encType, int sampleRate, int channel, int depth) {
        this.encType = encType;
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.depth = depth;
    }
}
