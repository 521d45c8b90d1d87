/*
 * Holds three flags, all true on a new instance; only getters exist, and being Serializable lets
 * the object travel in an intent extra.
 */
package com.torrelia.care.zxing.bean;

import java.io.Serializable;

/**
 * Options of the QR scan screen, passed in the "zxingConfig" extra: whether a found code beeps
 * and vibrates, and whether 1D barcodes are decoded besides QR codes (all on by default).
 */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }
}
