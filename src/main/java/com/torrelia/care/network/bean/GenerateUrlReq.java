/*
 * Write-only request body with company_id, type, mode and a nested bring holding gid and gtoken;
 * only setters exist.
 */
package com.torrelia.care.network.bean;

/**
 * Asks the links service for a share link that brings the given group (id and token) along.
 */
public class GenerateUrlReq {
    private String company_id;
    private String type;
    private String mode;
    private BringBean bring;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBring(BringBean bring) {
        this.bring = bring;
    }

    /**
     * BringBean is an inner, non-static class, so it can only be created from an existing
     * GenerateUrlReq, as in req.new BringBean().
     */
    public class BringBean {
        private String gid;
        private String gtoken;

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGtoken(String gtoken) {
            this.gtoken = gtoken;
        }
    }
}
