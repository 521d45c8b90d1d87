/*
 * A generic callback that passes a single result value of type T to onResult.
 */
package com.evlevio.smarthome.viewer.callback;


public interface IResultValueCallback<T> {
    void onResult(T t);
}
