/*
 * Write-only request body with a gid and a utoken, each null until its setter is called.
 */
package com.torrelia.care.network.bean;

/**
 * Asks to move a group's ownership to the signed-in user (group id and the user's token).
 */
public class HumanOwnerChangeReq {
    private String gid;
    private String utoken;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
