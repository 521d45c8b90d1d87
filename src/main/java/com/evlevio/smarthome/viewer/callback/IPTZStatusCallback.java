/*
 * Result callback returning a single int PTZ status, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IPTZStatusCallback extends IBaseCallback {
    void onSuccess(int status);
}
