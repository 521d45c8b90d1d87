/*
 * Value object describing one cloud event image, whose equals and hashCode act as Glide's cache
 * key. Only deviceId, imageName and imageTime take part, so picFileId, the callback and
 * loadSuccess may differ between models that compare equal.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

public class HMCloudImageModel {
    private ILoadCallback loadCallback;
    /**
     * Fields start as empty strings, so equals and hashCode can call methods on them even when a
     * setter was never used.
     */
    private String deviceId = "";
    private String imageName = "";
    private String imageTime = "";
    private String picFileId = "";
    private boolean loadSuccess;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        HMCloudImageModel hmRecordImageModel = (HMCloudImageModel) o;
        // imageName is null-checked here, so a model with a null name equals only itself, through
        // the identity check above.
        boolean equals = deviceId.equals(hmRecordImageModel.deviceId)
                && (null != imageName && imageName.equals(hmRecordImageModel.imageName))
                && imageTime.equals(hmRecordImageModel.imageTime);
        return equals;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with 17 and 31. For example, deviceId "a" (hash 97), imageName
        // "b" (98) and imageTime "c" (99) give 17*31+97=624, then 624*31+98=19442, then
        // 19442*31+99=602801.
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + (null != imageName ? imageName.hashCode() : 0);
        result = 31 * result + imageTime.hashCode();
        return result;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTime() {
        return imageTime;
    }

    public ILoadCallback getLoadCallback() {
        return loadCallback;
    }

    public String getPicFileId() {
        return picFileId;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public void setPicFileId(String picFileId) {
        this.picFileId = picFileId;
    }

}
