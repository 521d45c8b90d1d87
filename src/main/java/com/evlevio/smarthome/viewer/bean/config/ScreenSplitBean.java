/*
 * Split-screen setting stored as raw ints and exposed as booleans and a fraction.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Split screen setting of a device: whether it is on, the camera it splits and how much of the screen one half takes, in percent.
 */
public class ScreenSplitBean {
    private int open;
    private int splitCamID;
    private int percent;
    private int fourEyes;

    public ScreenSplitBean() {
    }

    /**
     * fourEyes is not a parameter, so it stays 0 and isFourEyes returns false for objects built
     * here.
     */
    public ScreenSplitBean(int open, int splitCamID, int percent) {
        this.open = open;
        this.splitCamID = splitCamID;
        this.percent = percent;
    }

    public int getSplitCamID() {
        return splitCamID;
    }

    public boolean isOpen() {
        return open == 1;
    }

    /**
     * Share of the screen one half takes, 0 to 1.
     */
    public float getHalfPercent() {
        // Float division keeps the fraction: percent 50 gives 0.5 and 35 gives 0.35, where integer
        // division would give 0.
        return percent / 100f;
    }

    /**
     * Whether the device splits its picture into four views.
     */
    public boolean isFourEyes(String deviceId) {
        return fourEyes == 1;
    }
}
