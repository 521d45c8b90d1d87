/*
 * Maps one device's enhanced-alert settings to a LitePal row; extending LitePalSupport gives each
 * instance the library's save and delete calls, which write these fields. Nothing here links the
 * fields: the main switch does not clear the others, and all setters store what they are given.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import org.litepal.crud.LitePalSupport;

/**
 * A device's enhanced-alert settings, stored with LitePal per deviceId: the main switch, banner or
 * full-screen reminder, sound and vibration.
 */
public class StrongReminderModel extends LitePalSupport {
    /**
     * No uniqueness is declared here, so a single row per device depends on how callers save and
     * query it.
     */
    private String deviceId;
    private boolean strongReminderSwitch;
    /**
     * Banner and full-screen are two separate flags; this class lets both be true, or both false,
     * at once.
     */
    private boolean bannersRemindRadio;
    private boolean fullScreenRemindRadio;
    private boolean voiceSwitch;
    private boolean vibrationSwitch;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean getStrongReminderSwitch() {
        return strongReminderSwitch;
    }

    public void setStrongReminderSwitch(boolean strongReminderSwitch) {
        this.strongReminderSwitch = strongReminderSwitch;
    }

    public boolean getBannersRemindRadio() {
        return bannersRemindRadio;
    }

    public void setBannersRemindRadio(boolean bannersRemindRadio) {
        this.bannersRemindRadio = bannersRemindRadio;
    }

    public boolean getFullScreenRemindRadio() {
        return fullScreenRemindRadio;
    }

    public void setFullScreenRemindRadio(boolean fullScreenRemindRadio) {
        this.fullScreenRemindRadio = fullScreenRemindRadio;
    }

    public boolean getVoiceSwitch() {
        return voiceSwitch;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public boolean getVibrationSwitch() {
        return vibrationSwitch;
    }

    public void setVibrationSwitch(boolean vibrationSwitch) {
        this.vibrationSwitch = vibrationSwitch;
    }
}
