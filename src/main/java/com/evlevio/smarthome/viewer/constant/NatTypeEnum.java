/*
 * NAT types as codes 0 to 4, from UNKNOWN through SYMMETRIC.
 */
package com.evlevio.smarthome.viewer.constant;

public enum NatTypeEnum {
    UNKNOWN(0),
    FULL_CONE(1),
    RESTRICTED_CONE(2),
    PORT_RESTRICTED_CONE(3),
    SYMMETRIC(4);

    private int value;

    NatTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any code outside 0 to 4 maps to UNKNOWN, the same constant as code 0, so 7 and 0 both end as
     * UNKNOWN.
     */
    public static NatTypeEnum valueOfInt(int value) {
        for (NatTypeEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
