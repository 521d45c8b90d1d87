/*
 * A callback reporting success with a single integer named abortionResult.
 */
package com.evlevio.smarthome.viewer.callback;


public interface IGetHumanCountCallback extends IBaseCallback {
    void onSuccess(int abortionResult);
}
