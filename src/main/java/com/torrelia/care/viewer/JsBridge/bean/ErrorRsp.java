/*
 * Immutable error answer: both fields are fixed in the constructor and have no getters, so only
 * reflective serialization ever reads them.
 */
package com.torrelia.care.viewer.JsBridge.bean;

/**
 * The failure answer to a web page's call: error code and message.
 */
public class ErrorRsp {
    private final int code;
    private final String msg;

    public ErrorRsp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
