/*
 * Read-only wrapper around one int account type code, which is 0 until the field is filled.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * An account type that can register, as the native core lists it.
 */
public class RegisterAccountTypeId {
    private int type;

    public RegisterAccountTypeId() {
    }

    public int getType() {
        return type;
    }
}
