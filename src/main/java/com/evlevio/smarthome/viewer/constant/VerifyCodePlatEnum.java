/*
 * Verification code channels as codes 0 to 3, with AUTO at 0.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VerifyCodePlatEnum {
    AUTO(0),
    ZJSDK(1),
    MOBSDK(2),
    EMAILSDK(3);

    private int value;

    VerifyCodePlatEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
