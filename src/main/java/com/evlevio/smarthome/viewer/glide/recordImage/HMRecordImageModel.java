/*
 * Identifies one device image by device id and image name, with value equality over those two
 * fields so Glide can use it as a cache key. It also carries an optional load callback that is not
 * part of equality.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

/**
 * 设备图片模型
 */

public class HMRecordImageModel {
    /**
     * These fields have no defaults. equals and hashCode call methods on them directly, so both
     * must be set before the model is compared or hashed.
     */
    private String deviceId;
    private String imageName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HMRecordImageModel model = (HMRecordImageModel) o;

        return deviceId.equals(model.deviceId) && imageName.equals(model.imageName);

    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + imageName.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Used in the fetcher's log lines; fields that were never set print as null.
        return "deviceId:" + deviceId + ",imageName:" + imageName;
    }

    /**
     * Ignored by equals, hashCode and toString, so models that differ only in their callback share
     * one cache key.
     */
    private ILoadCallback loadCallback;

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public ILoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
