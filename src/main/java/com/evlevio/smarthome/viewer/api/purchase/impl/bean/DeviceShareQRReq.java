/*
 * Request body for HttpService.createDeviceShareQR. Gson writes fields under their own names,
 * company_id included, and by default leaves out those still null. Unset fields are therefore
 * absent from the JSON rather than sent as null.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Asks the platform for a QR code that brings another user into a group (type "bring").
 */
public class DeviceShareQRReq {
    private String company_id;
    private String type;
    private String mode;
    private BringBean bring;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public BringBean getBring() {
        return bring;
    }

    /**
     * BringBean is an inner class, not a static one, so it is made from an existing request, as
     * req.new BringBean(), and then passed here.
     */
    public void setBring(BringBean bring) {
        this.bring = bring;
    }

    /**
     * The group shared and its token.
     */
    public class BringBean {
        private String gid;
        private String gtoken;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGtoken() {
            return gtoken;
        }

        public void setGtoken(String gtoken) {
            this.gtoken = gtoken;
        }
    }
}
