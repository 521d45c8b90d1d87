/*
 * Immutable request body: the uid and token are fixed in the constructor and have no getters.
 */
package com.torrelia.care.network.bean;

/**
 * Signs in another screen (that showed a QR code) with the signed-in user's id and token.
 */
public class QRLoginReq {
    private final String uid;
    private final String token;

    public QRLoginReq(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }
}
