package com.torrelia.framwork.bean.prop;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the inner Regions class is not static and not Serializable, so serializing
 * with FenceID set fails.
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
     * Being an inner class, each instance holds a reference to its enclosing FenceBeanOld.
     */
    public class Regions {
        private List<Integer> Regions;

        public List<Integer> getRegions() {
            return Regions;
        }

        public void setRegions(List<Integer> regions) {
            Regions = regions;
        }
    }

}
