/*
 * Callback that starts a request, returning an int, and is told whether a retry succeeded or
 * failed.
 */
package com.evlevio.smarthome.viewer.internal.callback;

public interface IRetryCallback {
    int onStartRequest();

    void onRetrySuccess();

    void onRetryFail();
}
