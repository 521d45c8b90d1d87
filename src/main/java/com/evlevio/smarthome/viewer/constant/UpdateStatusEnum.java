/*
 * Upgrade progress states 0 to 4, from downloading through success, with a failure state after
 * each stage.
 */
package com.evlevio.smarthome.viewer.constant;

public enum UpdateStatusEnum {
    DOWNLOADING(0),
    DOWNLOAD_FAILED(1),
    UPGRADING(2),
    UPGRADE_FAILED(3),
    UPGRADE_SUCCESS(4);

    private int value;

    UpdateStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * An unknown code reads as DOWNLOADING, the first stage.
     */
    public static UpdateStatusEnum valueOfInt(int value) {
        for (UpdateStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return DOWNLOADING;
    }
}
