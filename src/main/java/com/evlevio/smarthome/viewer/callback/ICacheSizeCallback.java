/*
 * Result callback giving the disk cache size as an int, or an error code.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ICacheSizeCallback extends IBaseCallback {
    void onGetDiskCacheSize(int cacheSize);
}
