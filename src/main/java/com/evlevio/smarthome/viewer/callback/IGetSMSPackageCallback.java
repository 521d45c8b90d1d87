/*
 * Result callback with an SMS package's total count and its remaining count.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetSMSPackageCallback extends IBaseCallback {
    void onSuccess(int totalCount, int restCount);
}
