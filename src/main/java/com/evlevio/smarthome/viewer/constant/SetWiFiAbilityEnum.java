/*
 * Ways a device can be given Wi-Fi: 0 none, 1 AP, 2 QR code.
 */
package com.evlevio.smarthome.viewer.constant;

public enum SetWiFiAbilityEnum {
    NOT_SUPPORT(0),
    AP(1),
    QRCODE(2);

    private int value;

    SetWiFiAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
