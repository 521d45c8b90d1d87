/*
 * Result callback returning an int region id after a fence change.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IModifyfenceResult extends IBaseCallback {
    void onSuccess(int regionId);
}
