/*
 * Result callback delivering one NetworkBean for the current network, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;

public interface ICurNetWorkCallback extends IBaseCallback {
    void onSuccess(NetworkBean networkBean);
}
