/*
 * Infrared modes as codes 1 to 4, with vauleOfInt for the reverse mapping.
 */
package com.evlevio.smarthome.viewer.constant;

public enum IRModeEnum {
    AUTO(1),
    AUTO_NOLAMP(2),
    IR(3),
    FULLCOLOR(4);

    private int value;

    IRModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Scans the constants in order; an unknown code such as 0 or 5 yields AUTO.
     */
    public static IRModeEnum vauleOfInt(int value) {
        for (IRModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return AUTO;
    }
}
