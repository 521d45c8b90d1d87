package com.evlevio.smarthome.viewer.callback;

public interface ICacheClearCallback extends IBaseCallback {
    void onSuccess();
}
