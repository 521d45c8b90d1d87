/*
 * Result callback returning the new face sample's id string on success, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IAddFaceSampleCallback extends IBaseCallback {
    void onSuccess(String faceId);
}
