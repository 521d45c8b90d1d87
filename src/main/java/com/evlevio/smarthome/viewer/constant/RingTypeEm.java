/*
 * Ring types: 1 for prompt tone, 2 for ring tone.
 */
package com.evlevio.smarthome.viewer.constant;

public enum RingTypeEm {
    PROMPT_TONE(1),
    RING_TONE(2);

    private int value;

    RingTypeEm(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Any other code, such as 0, is treated as PROMPT_TONE.
     */
    public static RingTypeEm valueOfInt(int value) {
        for (RingTypeEm item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return PROMPT_TONE;
    }
}
