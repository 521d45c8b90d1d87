/*
 * Maps audio encoding codes, which are treated as bit flags, to encoding types.
 */
package com.evlevio.smarthome.viewer.constant;

public enum AudioEncTypeEnum {
    UNKNOWN(-1),
    PCM16(1),
    G711A(2),
    G711U(4),
    AAC(8),
    MP3(16);
    private int value = 0;

    private AudioEncTypeEnum(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * Reads the code as a bit mask checked in priority order: 6 (2|4) gives G711A, 0 gives G711U,
     * 24 (8|16) gives AAC, and MP3 needs exactly 16.
     */
    public static AudioEncTypeEnum valueOfInt(int value) {
        if ((value & 2) == 2) {
            return G711A;
        } else if ((value & 4) == 4 || value == 0) {
            return G711U;
        } else if ((value & 1) == 1) {
            return PCM16;
        } else if ((value & 8) == 8) {
            return AAC;
        } else if (16 == value) {
            return MP3;
        } else {
            return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
