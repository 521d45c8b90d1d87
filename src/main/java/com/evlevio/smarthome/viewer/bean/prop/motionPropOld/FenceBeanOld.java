/*
 * Serializable fence settings in the older shape, where the fence ids sit inside a nested Regions
 * object instead of directly in a list.
 */
package com.evlevio.smarthome.viewer.bean.prop.motionPropOld;

import java.io.Serializable;
import java.util.List;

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
    * Non-static inner class, so each Regions needs an enclosing FenceBeanOld to be created
    * (outer.new Regions()), and serializing a Regions also serializes that enclosing instance.
    */
   public class Regions implements Serializable {
     private List<Integer> Regions;

    public List<Integer> getRegions() {
      return Regions;
    }

    public void setRegions(final List<Integer> regions) {
      Regions = regions;
    }
  }
}
