/*
 * Result callback giving a file path string for a face image, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IFaceImageCallback extends IBaseCallback {
    void onSuccess(String filePath);
}
