/*
 * A single static conversion from text to bytes. UTF-8 is fixed, so the result does not depend on
 * the phone's default charset, and null input yields an empty array rather than a
 * NullPointerException.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import java.nio.charset.StandardCharsets;

/**
 * Conversions for the messages written to a device over Bluetooth.
 */
public class TypeConversion {

    /**
     * The message text as UTF-8 bytes, the way BleManager.sendMessage(byte[]) reads it back; null
     * gives an empty array.
     */
    public static byte[] stringToByteArray(String msg) {
        if (msg == null) {
            return new byte[0];
        }
        return msg.getBytes(StandardCharsets.UTF_8);
    }
}
