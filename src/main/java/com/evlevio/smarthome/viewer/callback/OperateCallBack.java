/*
 * Generic callback whose success result is an untyped Object that the receiver has to cast.
 */
package com.evlevio.smarthome.viewer.callback;

public interface OperateCallBack {
    void success(Object result);
    void fail(int errorCode);
}
