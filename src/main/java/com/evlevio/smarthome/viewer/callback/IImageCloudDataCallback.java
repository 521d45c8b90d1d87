/*
 * A callback that delivers one string of data on success.
 */
package com.evlevio.smarthome.viewer.callback;

public  interface IImageCloudDataCallback extends IBaseCallback{
    void onSuccess(String data);
}
