/*
 * Declares no fields; its public no-argument constructor is its only member.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Multimedia configuration of a device, as the native core fills it.
 */
public class MulMediaBean {

    public MulMediaBean() {
    }
}
