/*
 * Holds device-given display values behind getters only, so each field is filled by parsing and
 * stays 0, false or null when the device leaves it out. resampleHeight and resamplewidth are the
 * picture size that goes with jpgReSampleFlag. The two light values only matter together, with
 * lightMaxTime the cap that lightLevelMode 1 allows.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Display settings the device gives the app: picture resampling, split screen and the stream to play first.
 */
public class AppSettingBean {
    private int jpgReSampleFlag;
    private int resampleHeight;
    private int resamplewidth;
    private ScreenSplitBean screenSplit;
    private int priorStreamID;
    /** 1 when the light's on time can run past the listed durations, up to lightMaxTime */
    private int lightLevelMode;
    /** the longest on time of the light, in seconds */
    private int lightMaxTime;
    private boolean videoReSampleFlag;

    public AppSettingBean() {
    }

    public int getJpgReSampleFlag() {
        return jpgReSampleFlag;
    }

    public int getResampleHeight() {
        return resampleHeight;
    }

    public int getResamplewidth() {
        return resamplewidth;
    }

    public ScreenSplitBean getScreenSplit() {
        return screenSplit;
    }

    /**
     * The stream the device wants the app to play first.
     */
    public int getPriorStreamID() {
        return priorStreamID;
    }

    public int getLightLevelMode() {
        return lightLevelMode;
    }

    public int getLightMaxTime() {
        return lightMaxTime;
    }

    /**
     * Whether recorded video has to be resampled to the size of the stream it came from.
     */
    public boolean getVideoReSampleFlag() {
        return videoReSampleFlag;
    }
}
