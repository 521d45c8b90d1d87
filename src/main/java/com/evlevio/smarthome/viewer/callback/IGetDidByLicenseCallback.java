/*
 * License lookup result: either a device id, or one of two binding states.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetDidByLicenseCallback extends IBaseCallback {
    void onSuccess(String deviceId);
    void isBinding();
    void isBindOtherOwner(String owner);
}
