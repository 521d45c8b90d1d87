/*
 * Adds a string Trace flag, starting at "0", on top of MotionNBean, read either as a boolean that
 * is true only for "1" or as raw text.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class MotionTraceBean extends MotionNBean {
  private String Trace = "0";
  public boolean getTrace() {
    return Trace.equals("1");
  }

  public String getMotionTrace() {
    return Trace;
  }

  public void setTrace(String trace) {
    Trace = trace;
  }
}
