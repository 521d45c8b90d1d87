/*
 * Device configuration item codes, 1 and 2, with valueOfInt mapping an int back to a constant by
 * scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum DeviceCfgItemEnum {
    CAMERA(1),
    CHARGE(2);

    private int value;

    DeviceCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceCfgItemEnum valueOfInt(int value) {
        for (DeviceCfgItemEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes default to CAMERA, so 0 and 3 both yield CAMERA, the same as a real 1.
        return CAMERA;
    }
}
