/*
 * Lens type codes from 0 to 3, with valueOfInt mapping an int back to a constant by scanning
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

public enum CamLensTypeEnum {
    NORMAL(0),
    LENS_360(1),
    LENS_720(2),
    NO_CROP360(3);

    private int value;

    CamLensTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static CamLensTypeEnum valueOfInt(int value) {
        for (CamLensTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Unknown codes, for example 5, map to NORMAL, so the result cannot be told apart from a
        // real 0.
        return NORMAL;
    }
}
