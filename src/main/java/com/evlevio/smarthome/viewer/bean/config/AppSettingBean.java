package com.evlevio.smarthome.viewer.bean.config;

/**
 * Display settings the device gives the app: picture resampling and split screen.
 */
public class AppSettingBean {
    private int jpgReSampleFlag;
    private int resampleHeight;
    private int resamplewidth;
    private ScreenSplitBean screenSplit;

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
}
