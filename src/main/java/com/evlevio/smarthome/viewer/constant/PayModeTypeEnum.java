/*
 * Payment channels as codes 0 to 4; EnumUtils.payModeOfInt maps a code back, falling back to
 * UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant;

public enum PayModeTypeEnum {
    UNKNOWN(0),
    ALIPAY(1),
    PAYPAL(2),
    GOOGLE(3),
    IOSPAY(4);

    private int value;

    PayModeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
