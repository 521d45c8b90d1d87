/*
 * VOD requests as codes 1 to 3: create, close, teardown.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VODTypeEnum {
    CREATE(1),
    CLOSE(2),
    TEARDOWN(3);

    private int value;

    VODTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * An unmatched code becomes CLOSE, the middle value, not TEARDOWN.
     */
    public static VODTypeEnum valueOfInt(int value) {
        for (VODTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return CLOSE;
    }
}
