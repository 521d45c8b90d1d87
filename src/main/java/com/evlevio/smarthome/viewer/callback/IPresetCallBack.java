/*
 * A callback whose onSuccess is generic per call, so each caller picks T. It also has an
 * error-code path.
 */
package com.evlevio.smarthome.viewer.callback;


public interface IPresetCallBack {
    <T> void onSuccess(T t);

    void onError(int errorCode);
}
