/*
 * Read-only, with getters only, so every value comes from parsing. code is a string, so success is
 * a text comparison with "1000", not a numeric one.
 */
package com.torrelia.framwork.network.bean;

import java.util.List;

/**
 * The group server's answer with a device's share links: code ("1000" on success), desc, and one
 * entry per link, each with its relation ("self" is the device's own) and its https address.
 */
public class HumanOwnerResp {

    private String code;
    private String desc;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so a parser can build an entry without an outer HumanOwnerResp instance.
     */
    public static class DataBean {
        private String rel;
        private String https;

        public String getRel() {
            return rel;
        }

        public String getHttps() {
            return https;
        }
    }
}
