/*
 * Maps a numeric sensitivity to one of three levels by threshold.
 */
package com.evlevio.smarthome.viewer.constant;

public enum Sensitivity {

    HIGH(75), // 高灵敏度
    MIDDLE(50), //中灵敏度
    LOW(25); //低灵敏度

    private int value;

    Sensitivity(int value) {
        this.value = value;
    }

    public static Sensitivity valueOfInt(int value) {
        // Checks run from the highest threshold down: 80 gives HIGH, 60 gives MIDDLE, 10 gives
        // LOW.
        if (value >= HIGH.intValue()) {
            return HIGH;
        } else if (value >= MIDDLE.intValue()) {
            return MIDDLE;
        } else {
            return LOW;
        }
    }

    public int intValue() {
        return value;
    }
}
