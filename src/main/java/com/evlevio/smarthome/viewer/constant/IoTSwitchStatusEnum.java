/*
 * Switch states: 0 means not enabled at all, 1 closed and 2 open.
 */
package com.evlevio.smarthome.viewer.constant;

public enum IoTSwitchStatusEnum {
    NOTENABLE(0),
    CLOSE(1),
    OPEN(2);

    private int value;

    IoTSwitchStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
