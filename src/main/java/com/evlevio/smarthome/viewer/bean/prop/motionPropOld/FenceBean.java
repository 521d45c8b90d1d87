/*
 * Serializable fence settings holding the fence ids directly as a list of integers, with the
 * only-flag and status kept as raw strings; FenceBeanOld stores the same ids wrapped in a Regions
 * object.
 */
package com.evlevio.smarthome.viewer.bean.prop.motionPropOld;

import java.io.Serializable;
import java.util.List;

public class FenceBean implements Serializable {
  private List<Integer> FenceID;
  private String OnlyFlag;
  private String Status;

  public List<Integer> getFenceID() {
    return FenceID;
  }

  public String getOnlyFlag() {
    return OnlyFlag;
  }

  public String getStatus() {
    return Status;
  }

  public void setFenceID(List<Integer> fenceID) {
    FenceID = fenceID;
  }

  public void setOnlyFlag(String onlyFlag) {
    OnlyFlag = onlyFlag;
  }

  public void setStatus(String status) {
    Status = status;
  }
}
