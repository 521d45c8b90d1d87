/*
 * Decoder choice codes, read via intValue: 0 for SOFT_DECODE, 1 for HARD_DEFAULT and 2 for
 * HARD_GOOGLE.
 */
package com.evlevio.smarthome.viewer.constant;

public enum DecodeTypeEnum {
    SOFT_DECODE(0),
    HARD_DEFAULT(1),
    HARD_GOOGLE(2);

    private int value;

    DecodeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
