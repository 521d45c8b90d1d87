/*
 * Read-only answer with a code, a description and data holding a list of links, each with rel,
 * href and https strings; the nested classes are static, so they need no outer instance.
 */
package com.torrelia.care.network.bean;

import java.util.List;

/**
 * The links service's answer: code 1000 on success and the generated links, each with its rel
 * ("self" is the share link), address and https address.
 */
public class GenerateUrlResp {
    private int code;
    private String desc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BringBean> bring;

        /**
         * Returns the held list itself, which is null until set.
         */
        public List<BringBean> getBring() {
            return bring;
        }

        public static class BringBean {
            private String rel;
            private String href;
            private String https;

            public String getRel() {
                return rel;
            }

            public String getHref() {
                return href;
            }

            public String getHttps() {
                return https;
            }
        }
    }
}
