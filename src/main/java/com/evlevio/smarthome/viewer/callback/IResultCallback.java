/*
 * Result callback for calls with no return value: success carries nothing, and failure carries an
 * int code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IResultCallback extends IBaseCallback {
    void onSuccess();
}
