/*
 * OSD corners as codes 1 to 4, top row first and left before right.
 */
package com.evlevio.smarthome.viewer.constant;

public enum OSDPositionEnum {
    LEFT_TOP(1),
    RIGHT_TOP(2),
    LEFT_BOTTOM(3),
    RIGHT_BOTTOM(4);

    private int value;

    OSDPositionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
