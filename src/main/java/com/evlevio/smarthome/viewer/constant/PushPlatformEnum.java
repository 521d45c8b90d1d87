package com.evlevio.smarthome.viewer.constant;

public enum PushPlatformEnum {
    GETUI(1),
    XIAOMI(2),
    HUAWEI(3),
    OPPO(4),
    VIVO(5),
    FCM(6);

    private int value;

    PushPlatformEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PushPlatformEnum valueOfInt(int value) {
        for (PushPlatformEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return GETUI;
    }
}
