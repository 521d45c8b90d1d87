package com.torrelia.framwork.callback;

/**
 * Told the outcome of a request: the item it made or changed, or an error code.
 */
public interface RequestCallBack<T> {
    void onSuccess(T model);

    void onError(int code);
}
