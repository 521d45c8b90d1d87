/*
 * Pan, tilt and zoom support as the bits 1, 2 and 4.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PTZAbilityEnum {
    NOT_SUPPORT(0),
    P(1),
    T(2),
    Z(4);

    private int value;

    PTZAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Matches whole values only, so a combined value like 3 (P and T) finds no constant and
     * returns NOT_SUPPORT.
     */
    public static PTZAbilityEnum valueOfInt(int value) {
        for (PTZAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_SUPPORT;
    }
}
