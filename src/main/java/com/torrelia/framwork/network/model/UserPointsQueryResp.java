/*
 * Read-only, with all values coming from parsing. BODY may be null, and points defaults to 0 when
 * the body lacks it, so 0 does not prove the user has no points.
 */
package com.torrelia.framwork.network.model;

/**
 * Answer of the points query: CODE, DESC and a BODY holding the user's points.
 */
public class UserPointsQueryResp {

    private String CODE;
    private String DESC;
    private Body BODY;

    public String getCODE() {
        return CODE;
    }

    public String getDESC() {
        return DESC;
    }

    public Body getBODY() {
        return BODY;
    }

    public static class Body {
        private int points;

        public int getPoints() {
            return points;
        }
    }
}
