/*
 * Stand-alone alert interface, outside the IBaseCallback family, taking one FunctionFailureEnum
 * value.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;

public interface IFailureLisener {
    void failureAlert(FunctionFailureEnum failure);
}
