/*
 * Group rights as codes from OWNER at 1 to CUSTOM at 4, read through intValue.
 */
package com.evlevio.smarthome.viewer.constant;

public enum GroupRightEnum {
    OWNER(1),
    ADMIN(2),
    MEMBER(3),
    CUSTOM(4);

    private int value;

    GroupRightEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
