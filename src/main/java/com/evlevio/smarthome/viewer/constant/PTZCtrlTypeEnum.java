/*
 * Pan-tilt directions as codes 1 to 4: up, down, left, right.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PTZCtrlTypeEnum {
    UP(1),
    DOWN(2),
    LEFT(3),
    RIGHT(4);

    private int value;

    PTZCtrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
