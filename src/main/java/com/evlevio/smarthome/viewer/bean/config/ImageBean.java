/*
 * Read-only holder of a stored picture's name and time strings; the class has no setters, so both
 * are null right after construction.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A picture stored on the device, by name and time.
 */
public class ImageBean {
    private String imageName;
    private String imageTime;

    public ImageBean() {
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTime() {
        return imageTime;
    }
}
