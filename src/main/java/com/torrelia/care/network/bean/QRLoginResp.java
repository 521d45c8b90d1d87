/*
 * Holds one error string, read through getError; it is null until set.
 */
package com.torrelia.care.network.bean;

/**
 * The answer to a QR sign-in: no error text means it worked.
 */
public class QRLoginResp {
    private String error;

    public String getError() {
        return error;
    }
}
