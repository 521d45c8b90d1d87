/*
 * Assigns each video resolution a distinct power-of-two code from 1 to 4096 and converts codes
 * back to constants, with UNKNOWN (-1) for anything else.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ResolutionEnum {
    /**
     * Codes rise with declaration order, so ordinal and intValue sort the constants the same way,
     * even though _1440P and _240P come after _8K.
     */
    UNKNOWN(-1),//未知
    _360P(1),
    _480P(2),
    _720P(4),
    _960P(8),
    _1080P(16),
    _1200P(32),
    _300W(64),
    _400W(128),
    _500W(256),
    _4K(512),
    _8K(1024),
    _1440P(2048),
    _240P(4096);

    private int value;

    ResolutionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ResolutionEnum valueOfInt(int value) {
        // Only exact single codes match, so a combined value such as 6 returns UNKNOWN.
        switch (value) {
            case 1:
                return _360P;
            case 2:
                return _480P;
            case 4:
                return _720P;
            case 8:
                return _960P;
            case 16:
                return _1080P;
            case 32:
                return _1200P;
            case 64:
                return _300W;
            case 128:
                return _400W;
            case 256:
                return _500W;
            case 512:
                return _4K;
            case 1024:
                return _8K;
            case 2048:
                return _1440P;
            case 4096:
                return _240P;
            default:
                return UNKNOWN;
        }
    }
}
