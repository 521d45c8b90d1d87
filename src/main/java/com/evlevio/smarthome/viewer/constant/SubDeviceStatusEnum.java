/*
 * Sub-device presence as 0 offline or 1 online.
 */
package com.evlevio.smarthome.viewer.constant;

public enum SubDeviceStatusEnum {
    OFFLINE(0),
    ONLINE(1);

    private int value;

    SubDeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any other value is read as OFFLINE, so only an exact 1 shows a sub-device online.
     */
    public static SubDeviceStatusEnum valueOfInt(int value) {
        for (SubDeviceStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return OFFLINE;
    }
}
