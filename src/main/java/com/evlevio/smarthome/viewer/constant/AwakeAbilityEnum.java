/*
 * Int codes for a device's wake ability, with valueOfInt mapping an int back to a constant by
 * linear search over values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum AwakeAbilityEnum {
    NOT_SUPPORT(0),
    LOCAL_AWAKE(1),
    REMOTE_AWAKE(2),
    SUPPROT_AWAKE(3);

    private int value;

    AwakeAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AwakeAbilityEnum valueOfInt(int value) {
        for (AwakeAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any code not listed, say 7, falls back to NOT_SUPPORT rather than returning null or
        // throwing.
        return NOT_SUPPORT;
    }
}
