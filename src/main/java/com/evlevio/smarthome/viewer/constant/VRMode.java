/*
 * VR display modes: 0 for none, then two side-hemisphere modes at 1 and 2.
 */
package com.evlevio.smarthome.viewer.constant;

public enum VRMode {
    None(0),
    SideHemisphereCamber(1),
    SideHemisphereEx(2);

    private int value;

    VRMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
