/*
 * Result callback giving the local file path of an image, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IImageLocalCallback extends IBaseCallback {
    void onSuccess(String filePath);
}
