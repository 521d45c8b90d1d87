/*
 * Result callback returning the uploaded file's id string, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IUploadFileCallback extends IBaseCallback {
    void onSuccess(String fileId);
}
