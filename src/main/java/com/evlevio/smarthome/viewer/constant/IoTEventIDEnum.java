/*
 * IoT event ids; OPEN, code 1, is the only one defined.
 */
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
}
