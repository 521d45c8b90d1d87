/*
 * Declares one boolean check, canHeartExt, for implementers to answer.
 */
package com.evlevio.smarthome.viewer.util;

public interface OnDeviceHeartListener {

    boolean canHeartExt();
}
