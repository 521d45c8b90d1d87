package com.torrelia.framwork.bean.prop;

import java.util.List;

/**
 * The Fence section of the motion policy's prop: Status ("1" on), OnlyFlag and the ids of the
 * fence regions.
 */
public class FenceProp {
    private String Status;
    private String OnlyFlag;
    private List<Integer> FenceID;

    public String getStatus() {
        return Status;
    }

    public String getOnlyFlag() {
        return OnlyFlag;
    }

    public List<Integer> getFenceID() {
        return FenceID;
    }
}
