/*
 * Callback with one hook that starts a request and returns an int.
 */
package com.evlevio.smarthome.viewer.internal.callback;

public interface IRequestCallback {
    int onStartRequest();
}
