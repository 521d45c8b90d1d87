/*
 * Server connection states 0 to 3: unknown, connecting, succeeded, failed.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ServerStatusEnum {
    UNKNOWN(0),
    CONNECT(1),
    SUCCESS(2),
    FAILED(3);

    private int value;

    ServerStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unmatched codes give UNKNOWN rather than FAILED.
     */
    public static ServerStatusEnum valueOfInt(int value) {
        for (ServerStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
