/*
 * Device status codes from 0 to 4, with valueOfInt mapping an int back to a constant by scanning
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum DeviceStatusEnum {
    OFFLINE(0),
    ONLINE(1),
    CANUSE(2),
    SLEEP(3),
    SIM_LIMIT(4);

    private int value;

    DeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceStatusEnum valueOfInt(int value) {
        for (DeviceStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Any unlisted code, such as 9 or -1, is treated as OFFLINE.
        return OFFLINE;
    }
}
