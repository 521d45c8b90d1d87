/*
 * Built through setters: set SEQID, create a Body, set its uid, then pass the Body to setBODY.
 */
package com.torrelia.framwork.network.model;

/**
 * Request body of the points query: a sequence id and a BODY naming the user.
 */
public class UserPointsQueryReq {

    private String SEQID;
    private Body BODY;

    public String getSEQID() {
        return SEQID;
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public Body getBODY() {
        return BODY;
    }

    public void setBODY(Body BODY) {
        this.BODY = BODY;
    }

    /**
     * An inner class, not a static one, so a Body can only be made from a UserPointsQueryReq
     * instance, as in req.new Body().
     */
    public class Body {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
