/*
 * Voice talk support: 0 none, 1 simplex (one way at a time), 2 duplex.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VoicePlayAbilityEnum {
    NOT_SUPPORT(0),
    SIMPLEX(1),
    DUPLEX(2);

    private int value;

    VoicePlayAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unmatched codes read as NOT_SUPPORT rather than SIMPLEX.
     */
    public static VoicePlayAbilityEnum valueOfInt(int value) {
        for (VoicePlayAbilityEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_SUPPORT;
    }
}
