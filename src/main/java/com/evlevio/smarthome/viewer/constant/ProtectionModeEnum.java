/*
 * Protection modes as codes 0 to 3, with HOME at 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ProtectionModeEnum {
    HOME(0),
    AWAY(1),
    CLOSE(2),
    REMOVAL(3);

    private int value;

    ProtectionModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * An unmatched code falls back to CLOSE, not HOME, even though HOME holds code 0.
     */
    public static ProtectionModeEnum valueOfInt(int value) {
        for (ProtectionModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return CLOSE;
    }
}
