/*
 * Network types as codes 0 to 5, with NONET kept apart from UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant;

public enum NetWorkTypeEnum {
    UNKNOWN(0),
    NONET(1),
    WIFI(2),
    SIM(3),
    WIRED(4),
    AP(5);

    private int value;

    NetWorkTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unmatched codes give UNKNOWN, not NONET, so an unreadable value is not reported as having no
     * network.
     */
    public static NetWorkTypeEnum valueOfInt(int value) {
        for (NetWorkTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
