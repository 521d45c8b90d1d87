/*
 * Maps each control command to a fixed int, from STOP 0 to RIGHT 4, read with intValue. No lookup
 * from an int back to a command is provided.
 */
package com.evlevio.smarthome.viewer.constant;

public enum AIDogControlTypeEnum {
    STOP(0),
    FORWARD(1),
    BACK(2),
    LEFT(3),
    RIGHT(4);

    private int value;

    AIDogControlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
