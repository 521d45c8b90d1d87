/*
 * Carries the pop-up display rule as parsed. pop_value stays a String, so callers must turn it
 * into a count when pop_type needs one.
 */
package com.torrelia.carepro.model;

import java.io.Serializable;

/**
 * When a marketing pop-up shows, parsed from the ad's JSON: the rule kind (3: on the pop_value-th
 * time) and its value.
 */
public class RuleConf implements Serializable {
    private int pop_type;
    private String pop_value;

    public int getPop_type() {
        return pop_type;
    }

    public String getPop_value() {
        return pop_value;
    }
}
