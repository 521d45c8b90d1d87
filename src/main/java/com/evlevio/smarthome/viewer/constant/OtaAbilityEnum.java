/*
 * OTA support as 0 or 1.
 */
package com.evlevio.smarthome.viewer.constant;

public enum OtaAbilityEnum {
    NOT_SUPPORT(0),
    SUPPORT(1);

    private int value;

    OtaAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any value other than 1, even 2 or -1, reads as NOT_SUPPORT.
     */
    public static OtaAbilityEnum valueOfInt(int value) {
        for (OtaAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_SUPPORT;
    }
}
