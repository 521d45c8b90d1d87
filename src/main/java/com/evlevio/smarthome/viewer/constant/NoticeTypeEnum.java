/*
 * Notice kinds as codes 1 to 5.
 */
package com.evlevio.smarthome.viewer.constant;

public enum NoticeTypeEnum {
    APP_UPDATE(1),
    AD_PUBLISH(2),
    ALBUM_UPDATE(3),
    DEDUCTION(4),
    CUSTOM_UPDATE(5);

    private int value;

    NoticeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * There is no UNKNOWN constant, so an unmatched code such as 0 or 6 is reported as APP_UPDATE.
     */
    public static NoticeTypeEnum valueOfInt(int value) {
        for (NoticeTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return APP_UPDATE;
    }
}
