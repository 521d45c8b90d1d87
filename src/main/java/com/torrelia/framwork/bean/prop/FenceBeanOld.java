/*
 * Holds a region list, wrapped in the inner Regions class, plus two flags kept as raw text with no
 * conversion.
 */
package com.torrelia.framwork.bean.prop;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with the inner Regions class Serializable too, so it serializes with FenceID set.
 */
public class FenceBeanOld implements Serializable {

    private Regions FenceID;
    private String OnlyFlag;
    private String Status;

    public Regions getFenceID() {
        return FenceID;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public String getStatus() {
        return Status;
    }

    public void setFenceID(Regions fenceID) {
        FenceID = fenceID;
    }

    public void setOnlyFlag(String onlyFlag) {
        OnlyFlag = onlyFlag;
    }

    public void setStatus(String status) {
        Status = status;
    }


    /**
     * Regions is a non-static inner class, so creating one needs an enclosing FenceBeanOld
     * instance. Serializing it also writes that enclosing instance.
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
