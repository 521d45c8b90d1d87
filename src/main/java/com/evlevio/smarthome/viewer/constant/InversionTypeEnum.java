/*
 * Image inversion settings as int codes; MIRROR_ENABLE, VERTICAL_DOWN and VERTICAL_UP use the
 * separate bits 1, 2 and 4.
 */
package com.evlevio.smarthome.viewer.constant;

public enum InversionTypeEnum {
    NOT_SUPPORT(0),
    MIRROR_DISABLE(0),
    MIRROR_ENABLE(1),
    VERTICAL_DOWN(2),
    VERTICAL_UP(4);

    private int value;

    InversionTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
