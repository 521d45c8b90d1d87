/*
 * Shared base of the result callbacks: those extending it report failure as a single int code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IBaseCallback {
    void onError(int errorCode);
}
