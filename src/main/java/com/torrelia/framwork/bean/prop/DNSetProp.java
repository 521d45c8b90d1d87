/*
 * Plain holder of one string. IrcutType stays null until it is set or parsed, and the getter hands
 * that null on.
 */
package com.torrelia.framwork.bean.prop;

/**
 * The day/night (DNSET) IoT's prop: IrcutType tells which infrared modes the device supports.
 */
public class DNSetProp {

    private String IrcutType;

    public String getIrcutType() {
        return IrcutType;
    }

    public void setIrcutType(String ircutType) {
        IrcutType = ircutType;
    }
}
