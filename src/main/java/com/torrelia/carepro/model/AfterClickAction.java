/*
 * Holds an ad's tap action as a numeric type plus a nested Body, and which Body fields matter
 * depends on that type. Both classes are Serializable, so the whole action can travel in an Intent
 * or a Bundle. There are no setters, so values come only from the parser that fills the fields.
 */
package com.torrelia.carepro.model;

import java.io.Serializable;

/**
 * What a tap on an ad or marketing pop-up does, parsed from the ad's JSON: the action type (1 buy
 * a package, 2 open a link) and its details.
 */
public class AfterClickAction implements Serializable {
    /**
     * Stays 0 when the JSON has no type, which is neither of the two actions.
     */
    private int type;
    private Body body;

    public int getType() {
        return type;
    }

    public Body getBody() {
        return body;
    }

    /**
     * The link to open (int_ext 1: inside the app), or the goods group and package to buy, and
     * whether an unpaid order of the user is reused (is_user_no_pay 1).
     */
    public static class Body implements Serializable {
        /**
         * These names mirror the JSON keys and carry no mapping annotation.
         */
        private String link;
        private int int_ext;
        private int is_user_no_pay;
        private String group_code;
        private String pkg_id;

        public String getLink() {
            return link;
        }

        public int getInt_ext() {
            return int_ext;
        }

        public int getIs_user_no_pay() {
            return is_user_no_pay;
        }

        public String getGroup_code() {
            return group_code;
        }

        public String getPkg_id() {
            return pkg_id;
        }
    }
}
