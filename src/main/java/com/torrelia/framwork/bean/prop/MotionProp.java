package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.bean.prop.FenceProp;

/**
 * The motion policy's prop as the framework reads it: its Motion, Human, Face, EBike and Fence
 * sections under their JSON keys, with the framework's own section beans.
 */
public class MotionProp {

    private MotionBean Motion;

    private HumanBean Human;

    private FaceBean Face;

    private EBikeBean EBike;

    private FenceProp Fence;

    public MotionProp() {
    }

    /**
     * Takes the motion, human, face and e-bike sections of the older form; its fence section has
     * another type and stays null here.
     */
    public MotionProp(MotionPropOld oldProp) {
        if (oldProp != null) {
            Motion = oldProp.getMotion();
            Human = oldProp.getHuman();
            Face = oldProp.getFace();
            EBike = oldProp.getEBike();
        }
    }

    public MotionBean getMotion() {
        return Motion;
    }

    public void setMotion(MotionBean motion) {
        Motion = motion;
    }

    public HumanBean getHuman() {
        return Human;
    }

    public void setHuman(HumanBean human) {
        Human = human;
    }

    public FaceBean getFace() {
        return Face;
    }

    public void setFace(FaceBean face) {
        Face = face;
    }

    public EBikeBean getEBike() {
        return EBike;
    }

    public void setEBike(EBikeBean EBike) {
        this.EBike = EBike;
    }

    public FenceProp getFence() {
        return Fence;
    }

    public void setFence(FenceProp fence) {
        Fence = fence;
    }
}
