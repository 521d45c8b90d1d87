/*
 * Per-device display state for one video tile, layered on the fields inherited from Device. It
 * holds the online flag, clarity label and badge, number and refresh-button visibility,
 * screenshot, loading and playback flags, video time and an image URL. Plain getters and setters
 * carry each value. isNumVisisble starts true; every other boolean starts false and the strings
 * start null until set.
 */
package com.torrelia.grouping.data.entity;

import com.evlevio.smarthome.viewer.bean.Device;

import java.io.Serializable;

public class DeviceVideoStatus extends  Device implements Serializable {
    /**
     * Only field with a non-default initial value, so the tile's number shows until
     * setNumVisisble(false) is called.
     */
    private boolean isNumVisisble=true;//序号是否显示
    private boolean deviceStatus;//设备在线离线
    private String clarity;//清晰度
    /**
     * Read through both getClarityVisibel and isClarityVisibel, and written through
     * setClarityVisible, whose name is spelled differently from the field.
     */
    private boolean clarityVisibel;//清晰度高清标是否显示
    private boolean videoShow;
    private boolean screenshotsSuccess;//显示截图
    private boolean refreshVisible;//刷新按钮是否显示
    private String videoTime;//视频时间
    /**
     * Read through both getSoundProgress and isSoundProgress, which return the same value; no
     * comment in the code says what the flag marks.
     */
    private boolean soundProgress;
    private boolean videoSwitch;//视频播放开关
    private boolean videoSuccess;
    private boolean loading;//视频加载

    /**
     * Written by setImageUrl and read by getImageUrl; stays null until a URL is set.
     */
    private String imageUrl;
    public String getClarity() {
        return clarity;
    }

    /**
     * Returns the same field as isClarityVisibel, so the two getters always agree.
     */
    public boolean getClarityVisibel() {
        return clarityVisibel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getSoundProgress() {
        return soundProgress;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public boolean isClarityVisibel() {
        return clarityVisibel;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNumVisisble() {
        return isNumVisisble;
    }

    public boolean isRefreshVisible() {
        return refreshVisible;
    }

    public boolean isScreenshotsSuccess() {
        return screenshotsSuccess;
    }

    public boolean isSoundProgress() {
        return soundProgress;
    }

    public boolean isVideoShow() {
        return videoShow;
    }

    public boolean isVideoSuccess() {
        return videoSuccess;
    }

    public boolean isVideoSwitch() {
        return videoSwitch;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public void setClarityVisible(boolean b) {
        this.clarityVisibel=b;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
    public void setImageUrl(String url){
        this.imageUrl=url;

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Writes the isNumVisisble field without a this prefix, which works because the parameter name
     * numVisisble differs from the field name.
     */
    public void setNumVisisble(boolean numVisisble) {
        isNumVisisble = numVisisble;
    }

    public void setRefreshVisible(boolean refreshVisible) {
        this.refreshVisible = refreshVisible;
    }

    public void setScreenshotsSuccess(boolean screenshotsSuccess) {
        this.screenshotsSuccess = screenshotsSuccess;
    }

    public void setSoundProgress(boolean soundProgress) {
        this.soundProgress = soundProgress;
    }

    public void setVideoShow(boolean videoShow) {
        this.videoShow = videoShow;
    }

    public void setVideoSuccess(boolean videoSuccess) {
        this.videoSuccess = videoSuccess;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
