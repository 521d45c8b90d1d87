/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * An algorithm node of an inner IoT entry, as the native core fills it.
 */
public class AlgorithmNodeBean {

    public AlgorithmNodeBean() {
    }
}
