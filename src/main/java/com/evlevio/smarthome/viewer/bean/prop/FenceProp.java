/*
 * Carries a fence section's Status, OnlyFlag and FenceID list. Only Status and FenceID have
 * getters, and no setters are declared. No field has a default, so an unfilled object returns null
 * from both getters.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import java.util.List;

/**
 * The Fence section of a motion alarm prop, with its region ids held as a plain list under
 * FenceID (FenceBeanOld nests them in a Regions object). Kept so the section is written back as
 * it was read.
 */
public class FenceProp {
    private String Status;
    private String OnlyFlag;
    private List<Integer> FenceID;

    public FenceProp() {
    }

    public String getStatus() {
        return Status;
    }

    public List<Integer> getFenceID() {
        return FenceID;
    }
}
