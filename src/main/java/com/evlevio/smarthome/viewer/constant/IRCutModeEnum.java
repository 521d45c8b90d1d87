/*
 * IR-cut modes AUTO, BLACKWHITE and COLOR as codes 1 to 3.
 */
package com.evlevio.smarthome.viewer.constant;

public enum IRCutModeEnum {
    AUTO(1),
    BLACKWHITE(2),
    COLOR(3);

    private int value;

    IRCutModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Codes outside 1 to 3, including 0, fall back to AUTO instead of failing.
     */
    public static IRCutModeEnum valueOfInt(int value) {
        for (IRCutModeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return AUTO;
    }
}
