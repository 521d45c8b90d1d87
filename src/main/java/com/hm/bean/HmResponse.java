/*
 * Wraps one request result with a code, a payload and a message, all fixed at construction. The
 * two-argument constructor sets an empty message, and isSuccess compares the code with
 * ErrorEnum.SUCCESS's int value.
 */
package com.hm.bean;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;

/**
 * The result of a request: an error code (ErrorEnum), its data and a message.
 */
public class HmResponse<T> {

    private final int code;
    private final T data;
    private final String msg;

    public HmResponse(int code, T data) {
        this(code, data, "");
    }

    public HmResponse(int code, T data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == ErrorEnum.SUCCESS.intValue();
    }
}
