/*
 * Result callback giving the new group's id together with its group token.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ICreateGroupCallback extends IBaseCallback {
    void onSuccess(String groupId, String groupToken);
}
