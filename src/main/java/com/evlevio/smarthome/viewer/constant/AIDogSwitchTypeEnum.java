/*
 * Two-state switch code, 0 for CLOSE and 1 for INITIATE, read through intValue.
 */
package com.evlevio.smarthome.viewer.constant;

public enum AIDogSwitchTypeEnum {
    CLOSE(0),
    INITIATE(1);

    private int value;

    AIDogSwitchTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
