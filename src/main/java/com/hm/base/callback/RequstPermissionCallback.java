/*
 * Only the granted case has a method; a refusal calls nothing here.
 */
package com.hm.base.callback;

/**
 * Told when a runtime permission that was asked for has been granted.
 */
public interface RequstPermissionCallback {
    void onPermissionGranted();
}
