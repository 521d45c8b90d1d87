package com.evlevio.smarthome.viewer.constant;

public enum FenceModelEnum {
    INVASION_SIMPLE(1);

    private int value;

    FenceModelEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static FenceModelEnum valueOfInt(int value) {
        for (FenceModelEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return INVASION_SIMPLE;
    }
}
