/*
 * Energy modes with fixed int codes 0 to 3, read through intValue; UNKNOWN is 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum EnergyModeEnum {
    UNKNOWN(0),
    LOW_ENERGY_MODE(1),
    SUPER_LOW_ENERGY_MODE(2),
    LONG_TELEGRAM_MODE(3);

    private int value;

    EnergyModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
