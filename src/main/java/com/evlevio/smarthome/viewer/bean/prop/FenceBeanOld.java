/*
 * Serializable holder of a Status string, an OnlyFlag string and a FenceID object that wraps a
 * list of integer regions. Every accessor passes values through unchanged, with no parsing or
 * defaults, so unset fields stay null.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import java.io.Serializable;
import java.util.List;

public class FenceBeanOld implements Serializable {

    private String Status;
    private String OnlyFlag;
    private Regions FenceID;


    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public void setOnlyFlag(String onlyFlag) {
        OnlyFlag = onlyFlag;
    }

    public Regions getFenceID() {
        return FenceID;
    }

    public void setFenceID(Regions fenceID) {
        FenceID = fenceID;
    }

    /**
     * An inner (non-static) class, so each Regions keeps a reference to its enclosing
     * FenceBeanOld. Java serialisation of a Regions therefore also writes that enclosing object.
     */
    public class Regions implements Serializable {

        private List<Integer> Regions;

        public List<Integer> getRegions() {
            return Regions;
        }

        public void setRegions(List<Integer> regions) {
            Regions = regions;
        }
    }

}
