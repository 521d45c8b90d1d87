/*
 * Mutable public fields hold one preset's row. The string fields start empty rather than null, so
 * toString prints '' for values that were never set.
 */
package com.evlevio.smarthome.viewer.internal.dataModel;

/**
 * One row of the Preset table (DBTabInstance.presetTab): a preset point and the sync state of its
 * picture with the cloud and the device. The flags are stored as integers.
 */
public class PresetModel {
    public String fileID = "";
    public String deviceID = "";
    public String name = "";
    public int presetID;
    public String focalLength = "";
    public int isSyncCloud;
    public int isSyncDeviceFileIDFlag;
    public int isDeleteCloudImagFlag;
    /**
     * Kept as an int rather than a boolean to match the integer column; getWatched and setWatched
     * read and write it raw.
     */
    public int isWatched;
    public int watchPointPollTime;

    public int getWatched() {
        return isWatched;
    }

    public void setWatched(int watched) {
        this.isWatched = watched;
    }

    /** Whether this preset is the device's watch point (isWatched is 1). */
    public boolean isWatchedPoint() {
        // Any value other than exactly 1, such as 2 or -1, counts as not watched.
        return isWatched == 1;
    }

    /**
     * Lists every field and quotes the strings, so an empty one shows as ''.
     */
    @Override
    public String toString() {
        return "PresetModel{" +
                "fileID='" + fileID + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", name='" + name + '\'' +
                ", presetID=" + presetID +
                ", focalLength='" + focalLength + '\'' +
                ", isSyncCloud=" + isSyncCloud +
                ", isSyncDeviceFileIDFlag=" + isSyncDeviceFileIDFlag +
                ", isDeleteCloudImagFlag=" + isDeleteCloudImagFlag +
                ", isWatched=" + isWatched +
                ", watchPointPollTime=" + watchPointPollTime +
                '}';
    }
}
