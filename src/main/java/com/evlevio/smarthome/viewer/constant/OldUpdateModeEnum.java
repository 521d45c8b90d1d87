/*
 * Update modes 0 to 2, where 2 is FORCE_UPDATE.
 */
package com.evlevio.smarthome.viewer.constant;

public enum OldUpdateModeEnum {
    NO_UPDATE(0),
    NEED_UPDATE(1),
    FORCE_UPDATE(2);

    private int value;

    OldUpdateModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown codes mean NO_UPDATE, so a bad value reads as no update rather than a forced one.
     */
    public static OldUpdateModeEnum valueOfInt(int value) {
        for (OldUpdateModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NO_UPDATE;
    }
}
