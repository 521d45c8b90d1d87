/*
 * Whether the ringtone can be set, as 0 or 1.
 */
package com.evlevio.smarthome.viewer.constant;

public enum RingtoneSetAbilityEnum {
    NOT_SUPPORT(0),
    SUPPORT(1);

    private int value;

    RingtoneSetAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Only 1 gives SUPPORT; every other code, negative or above 1, gives NOT_SUPPORT.
     */
    public static RingtoneSetAbilityEnum valueOfInt(int value) {
        for (RingtoneSetAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_SUPPORT;
    }
}
