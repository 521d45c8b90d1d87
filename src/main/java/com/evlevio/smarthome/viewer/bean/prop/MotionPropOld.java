/*
 * Serializable container in an older layout, holding the same MotionBean, HumanBean and EBikeBean
 * types as MotionProp but the face settings as motionPropOld.FaceBean and the fence as
 * FenceBeanOld, whose fence ids sit inside a nested Regions object. MotionProp's constructor
 * copies only the three shared beans out of it.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.bean.prop.motionPropOld.FaceBean;
import com.evlevio.smarthome.viewer.bean.prop.motionPropOld.FenceBeanOld;

import java.io.Serializable;

public class MotionPropOld implements Serializable {
  private MotionProp.MotionBean Motion;
  private MotionProp.HumanBean Human;
  private FaceBean Face;
  private MotionProp.EBikeBean EBike;
  private FenceBeanOld Fence;
  public FenceBeanOld getFence() {
    return Fence;
  }

  public void setFence(final FenceBeanOld fence) {
    Fence = fence;
  }

  public MotionProp.EBikeBean getEBike() {
    return EBike;
  }

  public MotionProp.HumanBean getHuman() {
    return Human;
  }

  public MotionProp.MotionBean getMotion() {
    return Motion;
  }

  public void setEBike(MotionProp.EBikeBean EBike) {
    this.EBike = EBike;
  }

  public void setHuman(MotionProp.HumanBean Human) {
    this.Human = Human;
  }

  public void setMotion(MotionProp.MotionBean Motion) {
    this.Motion = Motion;
  }
  public FaceBean getFace() {
    return Face;
  }

  public void setFace(final FaceBean face) {
    Face = face;
  }

}
