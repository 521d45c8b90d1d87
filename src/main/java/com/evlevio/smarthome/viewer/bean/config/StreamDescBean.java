package com.evlevio.smarthome.viewer.bean.config;

/**
 * 流描述情况
 */
public class StreamDescBean implements Cloneable {

    /**
     * 视频参数
     */
    private VideoParamBean videoParam;
    /**
     * 音频参数
     */
    private AudioParamBean audioParam;

    /**
     * 圈视频信息
     */
    private VideoCircleBean videoCircle;

    /**
     * 畸变信息
     */
    private VideoDistortionBean videoDistortion;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone is deep: every parameter bean that is set is copied, so edits to the clone do not
        // reach the original. The fields are read directly rather than through the lazy getters.
        StreamDescBean copy = (StreamDescBean) super.clone();
        copy.setAudioParam(audioParam == null ? null : (AudioParamBean) audioParam.clone());
        copy.setVideoParam(videoParam == null ? null : (VideoParamBean) videoParam.clone());
        copy.setVideoCircle(videoCircle == null ? null : (VideoCircleBean) videoCircle.clone());
        copy.setVideoDistortion(videoDistortion == null ? null : (VideoDistortionBean) videoDistortion.clone());
        return copy;
    }

    /**
     * 获取AudioParam
     */
    public AudioParamBean getAudioParam() {
        // The getters never return null. They create and keep an empty default bean on first use.
        if (audioParam == null) {
            audioParam = new AudioParamBean();
        }
        return audioParam;
    }

    /**
     * 获取VideoCircle
     */
    public VideoCircleBean getVideoCircle() {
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

    @Override
    public String toString() {
        // toString reads the raw fields, so a parameter that was never requested prints as null.
        return "StreamDescBean{" +
                "videoParam=" + videoParam +
                ", audioParam=" + audioParam +
                ", videoCircle=" + videoCircle +
                ", videoDistortion=" + videoDistortion +
                '}';
    }

    /**
     * 设置属性 audioParam.
     *
     * @param audioParam
     */
    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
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
