/*
 * Read-only answer carrying an int code and a desc string; code reads 0 when never set.
 */
package com.torrelia.care.network.bean;

/**
 * The answer to an ownership change: code 1000 on success, else an error code and description.
 */
public class HumanOwnerChangeResp {
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
