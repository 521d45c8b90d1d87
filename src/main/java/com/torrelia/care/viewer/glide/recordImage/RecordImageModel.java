/*
 * Glide model for a recording snapshot. The three ids are fixed at construction, and equals and
 * hashCode compare all of them, so two models built from the same ids hit the same cache entry.
 */
package com.torrelia.care.viewer.glide.recordImage;

import java.util.Objects;

/**
 * Glide model for the snapshot of a recording: the device and the event ids (cloud and local);
 * the local id names the image file on the device. Equal models share Glide's cache entry.
 */
public class RecordImageModel {
    private final String deviceId;
    private final String cloudEid;
    private final String localEid;

    public RecordImageModel(String deviceId, String cloudEid, String localEid) {
        this.deviceId = deviceId;
        this.cloudEid = cloudEid;
        this.localEid = localEid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public String getLocalEid() {
        return localEid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, which then compare by these three ids alone.
        if (!(o instanceof RecordImageModel)) return false;
        RecordImageModel that = (RecordImageModel) o;
        // Objects.equals lets null ids match, so two models that both lack a cloud id are equal
        // when the rest matches.
        return Objects.equals(deviceId, that.deviceId) && Objects.equals(cloudEid, that.cloudEid)
                && Objects.equals(localEid, that.localEid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, keeping equal models in the same cache bucket.
        return Objects.hash(deviceId, cloudEid, localEid);
    }
}
