/*
 * LitePal maps the private fields to columns and saves or reads rows through LitePalSupport. The
 * accessors only move values, so any deviceID, null included, and any playModel number is stored
 * as given.
 */
package com.torrelia.hubiotmodule.videoPlayMode.model;

import org.litepal.crud.LitePalSupport;

/**
 * The live-video layout a device was last shown in (single, double or immersive screen), stored
 * with LitePal per deviceID; isDoubleScren tells whether that layout splits the picture.
 */
public class DeviceVideoPlayModel extends LitePalSupport {
    private String deviceID;
    private int playModel;
    /**
     * Stored apart from playModel; nothing here keeps the two in step.
     */
    private boolean isDoubleScren;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getPlayModel() {
        return playModel;
    }

    public void setPlayModel(int playModel) {
        this.playModel = playModel;
    }

    public boolean isDoubleScren() {
        return isDoubleScren;
    }

    public void setDoubleScren(boolean doubleScren) {
        isDoubleScren = doubleScren;
    }
}
