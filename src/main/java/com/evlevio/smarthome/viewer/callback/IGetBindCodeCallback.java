/*
 * Result callback giving a bind code string together with an int verifyTime value.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetBindCodeCallback extends IBaseCallback {
    void onSuccess(String bindCode, int verifyTime);
}
