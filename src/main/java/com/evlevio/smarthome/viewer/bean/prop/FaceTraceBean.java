/*
 * Extends FaceNBean with a Trace flag string that defaults to "0"; getTrace reads it as true only
 * for "1".
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class FaceTraceBean extends FaceNBean{
    private String Trace="0";

    public FaceTraceBean(){
        super();
        Trace="0";
    }

    public boolean getTrace() {
        return Trace.equals("1");
    }

    public void setTrace(String trace) {
        Trace = trace;
    }
}
