/*
 * Each query is a request that returns a cancelable ITask. The cloud and 4G queries take a device
 * id, while getSMSPackage takes none.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;

/**
 * Paid packages of the user's devices: cloud storage, 4G data and SMS notices.
 */
public interface IZJViewerCharge {

    ITask getDeviceChargePackage(String deviceId, IChargePackageCallback callback);

    ITask get4GPackage(String deviceId, I4GChargePackageCallback callback);

    ITask getSMSPackage(IGetSMSPackageCallback callback);
}
