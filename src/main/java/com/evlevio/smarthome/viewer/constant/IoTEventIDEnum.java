package com.evlevio.smarthome.viewer.constant;

public enum IoTEventIDEnum {
    OPEN(1);

    private int value;

    IoTEventIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static IoTEventIDEnum valueOfInt(int value) {
        for (IoTEventIDEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return OPEN;
    }
}
