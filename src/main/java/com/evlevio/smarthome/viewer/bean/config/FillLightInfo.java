/*
 * Carries the prop and buss JSON strings of a fill light; the no-argument constructor leaves both
 * null, and only the two-argument one sets them.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Fill light of a device: the prop and buss JSON of its inner IoT.
 */
public class FillLightInfo {
    private String prop;
    private String buss;

    public FillLightInfo() {
    }

    public FillLightInfo(String prop, String buss) {
        this.prop = prop;
        this.buss = buss;
    }
}
