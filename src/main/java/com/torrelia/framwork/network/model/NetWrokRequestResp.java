/*
 * The getters add nothing over the public fields, and there are no setters. BODY may be null, so
 * getBODY().getLinkStatus() needs a null check on BODY first.
 */
package com.torrelia.framwork.network.model;

/**
 * Answer of the account-link calls: CODE ("0" on success), DESC and a BODY holding the link
 * status ("1" when linked). The fields are public because callers read them directly as well as
 * through the getters.
 */
public class NetWrokRequestResp {

    public String CODE;
    public String DESC;
    public BodyBean BODY;

    public String getCODE() {
        return CODE;
    }

    public String getDESC() {
        return DESC;
    }

    public BodyBean getBODY() {
        return BODY;
    }

    /**
     * Static nested, so it can be built without an outer response. linkStatus has only a getter
     * and comes from parsing.
     */
    public static class BodyBean {
        private String linkStatus;

        public String getLinkStatus() {
            return linkStatus;
        }
    }
}
