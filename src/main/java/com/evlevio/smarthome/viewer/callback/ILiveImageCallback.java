/*
 * Result callback giving a live image as raw bytes, or an int error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ILiveImageCallback extends IBaseCallback {
    void onSuccess(byte[] data);
}
