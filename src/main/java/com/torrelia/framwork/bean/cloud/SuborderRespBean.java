/*
 * Read-only holder of a parsed answer. It has no setters and no constructor arguments, so each
 * field keeps its default (0 or null) unless the parser fills it.
 */
package com.torrelia.framwork.bean.cloud;

import com.torrelia.care.pay.model.SuborderRespData;

/**
 * The server's answer to a sub-order request: its code (1000 on success), a description, and the
 * order that was made.
 */
public class SuborderRespBean {

    private int code;
    private String desc;
    private SuborderRespData data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public SuborderRespData getData() {
        return data;
    }
}
