/*
 * Video encodings: 0 unknown, 1 H.264, 2 H.265, 3 JPEG.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VideoEncTypeEnum {
    UNKNOWN(0),
    H264(1),
    H265(2),
    JPEG(3);

    private int value;

    VideoEncTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any other code gives UNKNOWN, the same constant as code 0.
     */
    public static VideoEncTypeEnum valueOfInt(int value) {
        for (VideoEncTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
