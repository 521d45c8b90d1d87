/*
 * Reasons a function can fail, as codes 1 and 2; there is no lookup from an int back to a
 * constant.
 */
package com.evlevio.smarthome.viewer.constant;

public enum FunctionFailureEnum {
    IN_CRUISE(1),
    THREE_D_NOT_SUPPORTED_ZOOM(2);

    private int value;

    FunctionFailureEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
