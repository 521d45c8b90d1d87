package com.evlevio.smarthome.viewer.constant;

public enum ServerEnvEnum {
    PRODUCTION(0),
    TEST(1);

    private int value;

    ServerEnvEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ServerEnvEnum valueOfInt(int value) {
        for (ServerEnvEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return PRODUCTION;
    }
}
