/*
 * Base of the platform answers. A missing code key leaves code at 0, which is not success.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * The code every platform answer carries; 1000 means success.
 */
public class CodeResp {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
