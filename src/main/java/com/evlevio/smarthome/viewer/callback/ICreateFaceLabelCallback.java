/*
 * Result callback returning the id of the new face label, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ICreateFaceLabelCallback extends IBaseCallback {
    void onSuccess(String labelId);
}
