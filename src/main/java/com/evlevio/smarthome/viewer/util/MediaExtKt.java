package com.evlevio.smarthome.viewer.util;

public final class MediaExtKt {

    /**
     * int is signed to unsigned
     *
     * @this 'Int'
     * @return signed 'Int' value converted to unsigned in 'Long'
     */
    public static final long toUnsignedInt(int value) {
        // Masking to 32 bits keeps the bit pattern, e.g. -1 becomes 4294967295.
        long unsigned = ((long) value) & 0xffffffffL;
        return unsigned;
    }
}
