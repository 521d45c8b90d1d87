/*
 * Update states 0 to 2; unlike OldUpdateModeEnum, code 2 here is UPDATING.
 */
package com.evlevio.smarthome.viewer.constant;

public enum UpdateModeEnum {
    NO_UPDATE(0),
    NEED_UPDATE(1),
    UPDATING(2);

    private int value;

    UpdateModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unmatched codes give NO_UPDATE.
     */
    public static UpdateModeEnum valueOfInt(int value) {
        for (UpdateModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NO_UPDATE;
    }
}
