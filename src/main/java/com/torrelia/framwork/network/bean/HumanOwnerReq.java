/*
 * Plain holder of three strings with no defaults and no checks. Each is set through its own
 * setter, and a field left unset stays null when the body is built.
 */
package com.torrelia.framwork.network.bean;

/**
 * Request body asking the group server for a device's share links: group id, device id and the
 * user's token, under their JSON keys.
 */
public class HumanOwnerReq {

    private String gid;
    private String did;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
