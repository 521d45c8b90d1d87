/*
 * Result callback returning a QR URL string, or an int error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IOwnerChangeQRCallback extends IBaseCallback {
    void onSuccess(String qrUrl);
}
