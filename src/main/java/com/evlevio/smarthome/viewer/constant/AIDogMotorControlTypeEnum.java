/*
 * Fixed int codes for the lifting motor commands, with 0 meaning STOP. intValue gives the code,
 * and there is no reverse lookup.
 */
package com.evlevio.smarthome.viewer.constant;

public enum AIDogMotorControlTypeEnum {
    STOP(0),
    FORWARD_LIFTING(1),
    BACK_LIFTING(2);

    private int value;

    AIDogMotorControlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
