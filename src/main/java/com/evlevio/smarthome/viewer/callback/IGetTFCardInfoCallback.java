/*
 * Result callback with a storage ability value plus total and remaining size as ints.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetTFCardInfoCallback extends IBaseCallback {
    void onSuccess(int storageAbility, int totalSize, int leftSize);
}
