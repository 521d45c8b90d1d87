/*
 * Carries one status string, read through its getter; this class offers no way to set it.
 */
package com.torrelia.care.modelBean;

/**
 * The error the SMS service gives back when sending a verify code fails; status tells why.
 */
public class SmsErrorBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
