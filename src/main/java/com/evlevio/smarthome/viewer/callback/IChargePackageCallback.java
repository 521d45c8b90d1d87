/*
 * Result callback with the list of charge packages and an int auto-pay status, or the inherited
 * error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;

import java.util.List;

public interface IChargePackageCallback extends IBaseCallback {
    void onSuccess(List<ChargePackageBean> chargePackageList, int autoPayStatus);
}
