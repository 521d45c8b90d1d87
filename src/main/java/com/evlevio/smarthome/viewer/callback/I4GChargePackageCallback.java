/*
 * Result callback for a 4G charge package query: one bean on success, or the inherited onError
 * with an int code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;

public interface I4GChargePackageCallback extends IBaseCallback {
    void onGet4GChargePackage(I4GChargePackageBean packageBean);
}
