/*
 * Plain holder with no checks: sceneModeParam stays null and curMode stays 0 until their setters
 * run.
 */
package com.evlevio.smarthome.viewer.internal.bean;

/**
 * The protection (scene) mode settings of a device as the native core keeps them: the JSON that
 * setSceneModeParam was given, and the mode switched on with setCurProtectionMode.
 */
public class ProtectionParamInternal {
    /**
     * Held as the raw JSON string, neither parsed nor validated here.
     */
    private String sceneModeParam;
    private int curMode;

    public String getSceneModeParam() {
        return sceneModeParam;
    }

    public void setSceneModeParam(String sceneModeParam) {
        this.sceneModeParam = sceneModeParam;
    }

    public int getCurMode() {
        return curMode;
    }

    public void setCurMode(int curMode) {
        this.curMode = curMode;
    }
}
