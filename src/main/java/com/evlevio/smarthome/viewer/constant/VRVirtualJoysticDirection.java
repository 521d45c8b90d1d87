/*
 * Virtual joystick actions 0 to 5: the four directions, then ScalePlus and ScaleSub at 4 and 5.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VRVirtualJoysticDirection {
    Up(0),
    Down(1),
    Left(2),
    Right(3),
    ScalePlus(4),
    ScaleSub(5);

    private int value;

    VRVirtualJoysticDirection(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
