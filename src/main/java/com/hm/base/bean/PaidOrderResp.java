/*
 * Response holder for the paid-order report: result code, description, integer data and a request
 * id, with toString listing all four.
 */
package com.hm.base.bean;

public class PaidOrderResp {
    private int code;
    /**
     * Field initialisers give "" and -1 as defaults when a value is never set.
     */
    private String desc = "";
    private int data = -1;

    private String req_id = "";

    @Override
    public String toString() {
        return "PaidOrderResp{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                ", req_id='" + req_id + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the req_id field.
     */
    public String getOrderNo() {
        return req_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
