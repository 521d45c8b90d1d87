/*
 * Ordered int codes for the steps of adding a BLE device, from NO_ADD 0 to DISCONNECT 10. intValue
 * exposes the code, and there is no lookup back from an int.
 */
package com.evlevio.smarthome.viewer.constant;

public enum BleDeviceStatus {
    NO_ADD(0),
    READY_ADD(1),
    CREATE_BIND_CODE(2),
    READY_CONNECT_BLE(3),
    CONNECTED_BLE(4),
    WRITE_DATA_SUCCESS(5),
    SUCCESS(6),
    ADD_BY_SELF(7),
    ADD_BY_OTHER(8),
    ADD_FAIL(9),
    DISCONNECT(10);

    private int value;

    BleDeviceStatus(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
