/*
 * Operating system types: ANDROID 1, IOS 2, LINUX 3.
 */
package com.evlevio.smarthome.viewer.constant;

public enum OSTypeEnum {
    ANDROID(1),
    IOS(2),
    LINUX(3);

    private int value;

    OSTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Anything unmatched, including 0, is taken as LINUX.
     */
    public static OSTypeEnum valueOfInt(int value) {
        for (OSTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return LINUX;
    }
}
