/*
 * Plain holder for one preset's data, filled either all at once through the eight-argument
 * constructor or field by field through the empty constructor and setters. Nothing is checked or
 * derived: every setter stores its value as given and every getter returns it unchanged.
 */
package com.torrelia.hubiotmodule.camera_device.setting.entity;

/**
 * A preset position of a pan/tilt camera as the preset screens show it: its picture's file id, the
 * device, its name and number, its focal length, whether it is the watch point (and how long the
 * camera stays away before returning to it) and whether a cruise is moving to it now.
 */
public class PresetModel {
    private String fileID;
    private String deviceID;
    private String name;
    /**
     * Only a flag; nothing in this class stops several presets from being marked as the watch
     * point at once.
     */
    private boolean watched;
    /**
     * Stays 0 when the model is built with the empty constructor and never set, which is separate
     * from the picture's fileID.
     */
    private int presetID;
    /**
     * Kept as text rather than a number, so it is shown or passed on exactly as stored.
     */
    private String focalLength;
    private boolean beingPerformed;
    /**
     * A bare int with no unit fixed by this class. It only has meaning alongside watched, and
     * nothing here resets it when watched is false.
     */
    private int watchedPollTime;

    public PresetModel() {
    }

    /**
     * Argument order matters: watched comes before presetID and beingPerformed before
     * watchedPollTime, and swapping two booleans or two ints still compiles.
     */
    public PresetModel(String fileID, String deviceID, String name, boolean watched, int presetID,
                       String focalLength, boolean beingPerformed, int watchedPollTime) {
        this.fileID = fileID;
        this.deviceID = deviceID;
        this.name = name;
        this.watched = watched;
        this.presetID = presetID;
        this.focalLength = focalLength;
        this.beingPerformed = beingPerformed;
        this.watchedPollTime = watchedPollTime;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public int getPresetID() {
        return presetID;
    }

    public void setPresetID(int presetID) {
        this.presetID = presetID;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public boolean isBeingPerformed() {
        return beingPerformed;
    }

    public void setBeingPerformed(boolean beingPerformed) {
        this.beingPerformed = beingPerformed;
    }

    public int getWatchedPollTime() {
        return watchedPollTime;
    }

    public void setWatchedPollTime(int watchedPollTime) {
        this.watchedPollTime = watchedPollTime;
    }
}
