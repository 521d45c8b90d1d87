/*
 * Server environments: production is 0 and test is 1, so an int left at 0 picks production.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ServerEnvEnum {
    PRODUCTION(0),
    TEST(1);

    private int value;

    ServerEnvEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
