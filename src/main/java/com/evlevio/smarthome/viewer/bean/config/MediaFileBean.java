/*
 * Holds one media file path, stored and returned unchanged through its getter and setter.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A media file by its path.
 */
public class MediaFileBean {
    private String filePath;

    public MediaFileBean() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
