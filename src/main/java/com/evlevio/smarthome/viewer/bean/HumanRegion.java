/*
 * Holds a detected person's box as four ints, which the no-argument constructor leaves at 0 until
 * each setter runs. The class does no checks, so negative or zero sizes pass through as given.
 */
package com.evlevio.smarthome.viewer.bean;

/**
 * Where a human was found in the picture: position and size.
 */
public class HumanRegion {
    /**
     * No unit is set here; the values are kept exactly as given.
     */
    private int humanRegionX;
    private int humanRegionY;
    private int humanRegionW;
    private int humanRegionH;

    public HumanRegion() {
    }

    public int getHumanRegionX() {
        return humanRegionX;
    }

    public void setHumanRegionX(int humanRegionX) {
        this.humanRegionX = humanRegionX;
    }

    public int getHumanRegionY() {
        return humanRegionY;
    }

    public void setHumanRegionY(int humanRegionY) {
        this.humanRegionY = humanRegionY;
    }

    public int getHumanRegionW() {
        return humanRegionW;
    }

    public void setHumanRegionW(int humanRegionW) {
        this.humanRegionW = humanRegionW;
    }

    public int getHumanRegionH() {
        return humanRegionH;
    }

    public void setHumanRegionH(int humanRegionH) {
        this.humanRegionH = humanRegionH;
    }
}
