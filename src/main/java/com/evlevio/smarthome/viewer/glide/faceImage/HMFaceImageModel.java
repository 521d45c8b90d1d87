/*
 * Value object that names one face image by device id and face file id. Equality and hash use both
 * fields, so two instances with the same ids act as one Glide cache key.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

/**
 * 人脸图片模型
 */

public class HMFaceImageModel {
    /**
     * Both fields default to empty strings, so equals and hashCode meet null only if a setter
     * stores null.
     */
    private String deviceId = "";
    private String faceFileId = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HMFaceImageModel model = (HMFaceImageModel) o;
        return deviceId.equals(model.deviceId) && faceFileId.equals(model.faceFileId);
    }

    @Override
    public int hashCode() {
        // Standard 17/31 mix of both ids, which keeps hashCode consistent with equals.
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + faceFileId.hashCode();
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFaceFileId() {
        return faceFileId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFaceFileId(String faceFileId) {
        this.faceFileId = faceFileId;
    }
}
