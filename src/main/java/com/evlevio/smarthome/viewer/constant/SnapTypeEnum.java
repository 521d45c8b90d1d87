/*
 * Snapshot kinds as codes: 0 AUTO, 1 EVENT, 2 FACE.
 */
package com.evlevio.smarthome.viewer.constant;

public enum SnapTypeEnum {
    AUTO(0),
    EVENT(1),
    FACE(2);

    private int value;

    SnapTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
