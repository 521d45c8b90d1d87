/*
 * Motion event ids 1 to 5; the fence-in and fence-out events follow the HUMAN, FACE and EBIKE
 * ones.
 */
package com.evlevio.smarthome.viewer.constant;

public enum MotionEventIDEnum {
    HUMAN(1),
    FACE(2),
    EBIKE(3),
    MOTION_EVENT_FENCE_IN(4),
    MOTION_EVENT_FENCE_OUT(5);

    private int value;

    MotionEventIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
