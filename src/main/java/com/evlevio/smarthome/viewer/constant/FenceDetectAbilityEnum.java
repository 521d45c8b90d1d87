/*
 * Fence detection support as codes: 0 for none, 1 for FENCE_IN, 2 for FENCE_OUT.
 */
package com.evlevio.smarthome.viewer.constant;

public enum FenceDetectAbilityEnum {
    NOT_SUPPORT(0),
    FENCE_IN(1),
    FENCE_OUT(2);

    private int value;

    FenceDetectAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
