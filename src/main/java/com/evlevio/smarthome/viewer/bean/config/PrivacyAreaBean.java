package com.evlevio.smarthome.viewer.bean.config;

/**
 * A privacy mask area of a camera, as the device reports it.
 */
public class PrivacyAreaBean {

    public PrivacyAreaBean() {
    }
}
