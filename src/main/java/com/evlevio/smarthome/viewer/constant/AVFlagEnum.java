/*
 * Fixed int codes for stream parts, read with getType.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Which parts of a stream a pause or resume applies to.
 */
public enum AVFlagEnum {
    VIDEO(1),
    AUDIO(2),
    /**
     * VIDEO_AUDIO is 3, which equals VIDEO 1 combined bitwise with AUDIO 2.
     */
    VIDEO_AUDIO(3);

    private int type;

    AVFlagEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
