/*
 * Older face settings bean that keeps Sensitive and Interval as raw strings and maps Status and
 * Trace between booleans and "1"/"0".
 */
package com.evlevio.smarthome.viewer.bean.prop.motionPropOld;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceBean {
  /**
   * Starts at Sensitivity.HIGH, whereas MotionProp.FaceBean starts at LOW.
   */
  private String Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
  private String Status = "0";
  private String Trace = "";
  private String Interval = "30";
  /**
   * DiscernFlag starts at "1", so getDiscernFlag returns 1 by default; ActiveTime starts empty, so
   * getActiveTime returns 0.
   */
  private String DiscernFlag = "1";
  private String ActiveTime = "";

  public int getActiveTime() {
    try {
      return Integer.parseInt(ActiveTime);
    }catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public void setActiveTime(int activeTime) {
    ActiveTime = String.valueOf(activeTime);
  }

  public int getDiscernFlag() {
    try {
      return Integer.parseInt(DiscernFlag);
    }catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public void setDiscernFlag(int discernFlag) {
    DiscernFlag = String.valueOf(discernFlag);
  }

  public String getInterval() {
    return Interval;
  }

  public void setInterval(String interval) {
    Interval = interval;
  }

  public String getSensitive() {
    return Sensitive;
  }

  public void setSensitive(String sensitive) {
    Sensitive = sensitive;
  }



  /**
   * Calling equals on the literal keeps this false rather than throwing when Status is null.
   */
  public boolean getStatus() {
    return "1".equals(Status);
  }

  public void setStatus(boolean status) {
    Status =  status ? "1" : "0";
  }

  public boolean getTrace() {
    return "1".equals(Trace);
  }

  /**
   * Writes "0" for false, so after any call Trace is no longer the empty initial value, though
   * both read as false.
   */
  public void setTrace(boolean trace) {
    Trace =  trace ? "1" : "0";
  }
}
