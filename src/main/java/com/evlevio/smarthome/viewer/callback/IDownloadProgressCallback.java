/*
 * Callback reporting download progress as current and total counts; failure goes through the
 * inherited onError.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IDownloadProgressCallback extends IBaseCallback {
    void onDownloadProgress(int current, int total);
}
