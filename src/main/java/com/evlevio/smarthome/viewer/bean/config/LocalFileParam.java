/*
 * Read-only description of a local media file whose fields have no setters in this class; the
 * encoding is kept as a raw int and becomes an enum only when read.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Parameters of a local media file: duration in seconds, video encoding and size.
 */
public class LocalFileParam {
    private int duration;
    private int encType;
    private int width;
    private int height;

    public LocalFileParam() {
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Converts the stored code through VideoEncTypeEnum.valueOfInt on every call rather than
     * keeping the enum in a field.
     */
    public VideoEncTypeEnum getEncType() {
        return VideoEncTypeEnum.valueOfInt(encType);
    }
}
