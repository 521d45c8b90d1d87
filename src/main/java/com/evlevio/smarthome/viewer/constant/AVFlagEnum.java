package com.evlevio.smarthome.viewer.constant;

public enum AVFlagEnum {
    VIDEO(1),
    AUDIO(2),
    VIDEO_AUDIO(3);

    private int value;

    AVFlagEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AVFlagEnum valueOfInt(int value) {
        for (AVFlagEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return VIDEO_AUDIO;
    }
}
