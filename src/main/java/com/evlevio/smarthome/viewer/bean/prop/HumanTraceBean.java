/*
 * Extends HumanNBean with a Trace flag string that defaults to "0". getTrace reads it as a
 * boolean; getHumanTrace returns the raw text.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class HumanTraceBean extends HumanNBean {
    private String Trace = "0";

    public HumanTraceBean() {
        super();
        Trace = "0";
    }

    public boolean getTrace() {
        return Trace.equals("1");
    }

    /**
     * Returns the raw text, for example "1", whereas getTrace returns a boolean.
     */
    public String getHumanTrace() {
        return Trace;
    }

    public void setTrace(String trace) {
        Trace = trace;
    }
}
