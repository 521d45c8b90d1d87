/*
 * Charge status codes from 0 to 3, with valueOfInt mapping an int back to a constant by scanning
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum ChargeStatusEnum {
    UNUSED(0),
    IN_EFFECT(1),
    EXPIRED(2),
    PAUSE(3);

    private int value;

    ChargeStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ChargeStatusEnum valueOfInt(int value) {
        for (ChargeStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unlisted codes fall back to UNUSED, so 9 reads the same as a real 0.
        return UNUSED;
    }
}
