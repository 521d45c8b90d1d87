/*
 * Result callback returning a share URL string for a device, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IDeviceShareQRCallback extends IBaseCallback {
    void onSuccess(String shareUrl);
}
