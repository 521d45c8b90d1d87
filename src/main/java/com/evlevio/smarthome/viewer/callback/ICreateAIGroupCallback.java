/*
 * Result callback returning the id of the newly created AI group, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ICreateAIGroupCallback extends IBaseCallback {
    void onSuccess(String groupId);
}
