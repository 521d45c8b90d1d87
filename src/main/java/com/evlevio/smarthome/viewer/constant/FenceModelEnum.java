/*
 * Fence models; INVASION_SIMPLE, code 1, is the only one defined.
 */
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
}
