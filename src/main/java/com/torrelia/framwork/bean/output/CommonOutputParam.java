/*
 * One-field holder with no default. CtrlType is set only through the constructor or the setter,
 * and a null passed in stays null.
 */
package com.torrelia.framwork.bean.output;

/**
 * The param of a plain on/off output command: CtrlType "1" turns it on, "0" off.
 */
public class CommonOutputParam {

    private String CtrlType;

    public CommonOutputParam(String ctrlType) {
        CtrlType = ctrlType;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }
}
