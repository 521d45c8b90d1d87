/*
 * Describes one device stream: its ID, two capability codes, and three nested beans for video
 * parameters, circle video and distortion. The getters create nested beans lazily, so they never
 * return null. clone, writeToParcel and toString read the fields directly and keep nulls. Equality
 * and hashing use only the stream ID and the video parameters, and both go through getVideoParam,
 * which can create an empty VideoParamBean as a side effect.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.ResolutionEnum;

import java.util.Objects;

/**
 * 流（视频）配置
 */
public class StreamBean implements Cloneable, Parcelable {

    /**
     * 流ID
     */
    private int streamId;

    /**
     * 设备流的分辨率能力
     */
    private int resolutionAbility;

    /**
     * 流类型能力
     */
    private int capAbility;

    /**
     * 视频参数
     */
    private VideoParamBean videoParam;

    /**
     * 圈视频信息
     */
    private VideoCircleBean videoCircle;

    /**
     * 畸变信息
     */
    private VideoDistortionBean videoDistortion;

    public StreamBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the ints and the nested references. The next lines replace each
        // non-null nested reference with the result of its own clone(), and a null stays null
        // instead of being created by a getter.
        StreamBean streamBean = (StreamBean) super.clone();
        streamBean.setVideoParam(videoParam == null ? null : (VideoParamBean) videoParam.clone());
        streamBean.setVideoCircle(videoCircle == null ? null : (VideoCircleBean) videoCircle.clone());
        streamBean.setVideoDistortion(videoDistortion == null ? null : (VideoDistortionBean) videoDistortion.clone());
        return streamBean;
    }

    /**
     * 是否相等只判断id和视频参数
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamBean)) {
            return false;
        }
        StreamBean streamBean = (StreamBean) o;
        // Two streams with the same ID and equal video parameters are equal even when their
        // capabilities, circle or distortion differ. getVideoParam fills a null field with a new
        // VideoParamBean, so a stream without video parameters is compared against a default one,
        // and the comparison can write to both objects.
        return getStreamId() == streamBean.getStreamId() &&
                Objects.equals(getVideoParam(), streamBean.getVideoParam());
    }

    /**
     * 获取设备分辨率能力
     */
    public ResolutionEnum getResolutionAbility() {
        // The raw int is kept as set, and the ResolutionEnum lookup runs on every call.
        return ResolutionEnum.valueOfInt(resolutionAbility);
    }

    /**
     * 获取VideoCircle
     */
    public VideoCircleBean getVideoCircle() {
        // The first call on a null field stores a new default bean. Later calls return that same
        // instance, so edits made through it stay on this stream.
        if (videoCircle == null) {
            videoCircle = new VideoCircleBean();
        }
        return videoCircle;
    }

    /**
     * 获取VideoDistortion
     */
    public VideoDistortionBean getVideoDistortion() {
        if (videoDistortion == null) {
            videoDistortion = new VideoDistortionBean();
        }
        return videoDistortion;
    }

    /**
     * 获取VideoParam
     */
    public VideoParamBean getVideoParam() {
        if (videoParam == null) {
            videoParam = new VideoParamBean();
        }
        return videoParam;
    }

    /**
     * 哈希的过程中只使用流ID和视频参数
     */
    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal streams get equal hash codes.
        // The ID and the video parameters should not change while the stream is a key in a
        // hash-based collection, or it can no longer be found.
        return Objects.hash(getStreamId(), getVideoParam());
    }

    @Override
    public String toString() {
        // Prints only the ID, the two capability ints and the video parameters. The field is read
        // directly, so a video parameter bean that was never set prints as null.
        return "StreamBean{" +
                "streamId=" + streamId +
                ", resolutionAbility=" + resolutionAbility +
                ", capAbility=" + capAbility +
                ", videoParam=" + videoParam +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.streamId);
        dest.writeInt(this.resolutionAbility);
        dest.writeInt(this.capAbility);
        // writeParcelable records the class name before the data, and writes a null bean as null.
        dest.writeParcelable(this.videoParam, flags);
        dest.writeParcelable(this.videoCircle, flags);
        dest.writeParcelable(this.videoDistortion, flags);
    }

    public StreamBean(Parcel in) {
        this.streamId = in.readInt();
        this.resolutionAbility = in.readInt();
        this.capAbility = in.readInt();
        // Each nested bean is read with its own class loader, in the order it was written. A null
        // written by writeToParcel is read back as null.
        this.videoParam = in.readParcelable(VideoParamBean.class.getClassLoader());
        this.videoCircle = in.readParcelable(VideoCircleBean.class.getClassLoader());
        this.videoDistortion = in.readParcelable(VideoDistortionBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamBean> CREATOR = new Creator<StreamBean>() {
        @Override
        public StreamBean createFromParcel(Parcel source) {
            return new StreamBean(source);
        }

        @Override
        public StreamBean[] newArray(int size) {
            return new StreamBean[size];
        }
    };

    /**
     * 获取属性 capAbility.
     *
     * @return capAbility
     */
    public int getCapAbility() {
        return capAbility;
    }

    /**
     * 获取属性 streamId.
     *
     * @return streamId
     */
    public int getStreamId() {
        return streamId;
    }

    /**
     * 设置属性 capAbility.
     *
     * @param capAbility
     */
    public void setCapAbility(int capAbility) {
        this.capAbility = capAbility;
    }

    /**
     * 设置属性 resolutionAbility.
     *
     * @param resolutionAbility
     */
    public void setResolutionAbility(int resolutionAbility) {
        this.resolutionAbility = resolutionAbility;
    }

    /**
     * 设置属性 streamId.
     *
     * @param streamId
     */
    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * 设置属性 videoCircle.
     *
     * @param videoCircle
     */
    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    /**
     * 设置属性 videoDistortion.
     *
     * @param videoDistortion
     */
    public void setVideoDistortion(VideoDistortionBean videoDistortion) {
        this.videoDistortion = videoDistortion;
    }

    /**
     * 设置属性 videoParam.
     *
     * @param videoParam
     */
    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }
}
