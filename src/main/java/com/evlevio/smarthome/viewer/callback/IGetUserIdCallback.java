/*
 * Result callback returning a user id string, or an int error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetUserIdCallback extends IBaseCallback {
    void onSuccess(String userId);
}
