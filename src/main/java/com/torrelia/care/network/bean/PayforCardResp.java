/*
 * Holds a private code and desc; this class exposes neither through getters or setters.
 */
package com.torrelia.care.network.bean;

/**
 * The answer to a cloud-card payment; it is handed to the web page as JSON.
 */
public class PayforCardResp {
    private int code;
    private String desc;
}
