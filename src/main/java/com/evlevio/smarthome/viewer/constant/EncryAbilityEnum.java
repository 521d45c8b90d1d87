/*
 * Encryption ability codes, 0 and 1, with valueOfInt mapping an int back to a constant by scanning
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum EncryAbilityEnum {
    NOT_SUPPORT(0),
    SUPPORT(1);

    private int value;

    EncryAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static EncryAbilityEnum valueOfInt(int value) {
        for (EncryAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any code other than 1, including 2 or a negative number, reads as NOT_SUPPORT.
        return NOT_SUPPORT;
    }
}
