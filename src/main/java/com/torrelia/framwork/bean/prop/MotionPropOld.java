/*
 * Read-only counterpart of MotionProp with getters only, so its values come from parsing. Its
 * Fence is a FenceBeanOld, which MotionProp's copy constructor does not carry over.
 */
package com.torrelia.framwork.bean.prop;

import java.io.Serializable;

/**
 * The older form of the motion policy's prop, whose fence keeps its regions inside a Regions
 * object.
 */
public class MotionPropOld implements Serializable {
    private MotionBean Motion;
    private HumanBean Human;
    private FaceBean Face;
    private EBikeBean EBike;
    private FenceBeanOld Fence;

    public MotionBean getMotion() {
        return Motion;
    }

    public HumanBean getHuman() {
        return Human;
    }

    public FaceBean getFace() {
        return Face;
    }

    public EBikeBean getEBike() {
        return EBike;
    }

    public FenceBeanOld getFence() {
        return Fence;
    }
}
