/*
 * Has no fields; the public no-argument constructor is its only member.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Description of a recorded segment.
 */
public class RecordDescBean {

    public RecordDescBean() {
    }
}
