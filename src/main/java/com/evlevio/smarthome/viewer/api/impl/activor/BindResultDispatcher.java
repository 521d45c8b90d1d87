/*
 * Waits for the native bind result that matches a bind code and forwards it to an activator
 * listener, with a timeout. start registers with NativeInternal and arms the timeout on the main
 * looper. Whichever comes first, a matching result or the timeout, calls stop, which cancels the
 * timeout and unregisters. The listener therefore hears one outcome per start.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

/**
 * Turns the native bind result of a device being added into the activator listener's calls, as
 * ZJAPActivatorImpl does, with the overall timeout on the main looper. Used by the QR and the
 * direct-link activators.
 */
class BindResultDispatcher implements IBindDeviceListener {
    /**
     * Main-looper handler, so the timeout's onError always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask;
    private final String bindCode;
    private IActivatorListener listener;
    /**
     * Stops a second success on the same dispatcher from reaching onActiveSuccess again.
     */
    private boolean callSuccessFlag;

    BindResultDispatcher(String bindCode, IActivatorListener activatorListener) {
        this.bindCode = bindCode;
        this.listener = activatorListener;
        this.timeoutTask = () -> {
            stop();
            if (listener != null) {
                listener.onError(ErrorEnum.TIME_OUT.intValue());
            }
        };
    }

    void start(long timeOut) {
        NativeInternal.getInstance().addBindDeviceListener(this);
        // Clearing any pending timeout first makes a repeated start restart the countdown instead
        // of arming a second one.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeOut);
    }

    void stop() {
        handler.removeCallbacks(timeoutTask);
        NativeInternal.getInstance().removeBindDeviceListener(this);
    }

    @Override
    public void onBindDeviceResult(String transId, String deviceName, String deviceId, int errorCode) {
        // An empty transId is accepted as ours.
        if (!TextUtils.isEmpty(transId) && !transId.equals(bindCode)) {
            return;
        }
        // Unregistering before calling out means one matched result ends the wait; later results
        // are not received until start runs again.
        stop();
        if (listener == null) {
            return;
        }
        if (errorCode == ErrorEnum.SUCCESS.intValue()) {
            if (callSuccessFlag) {
                return;
            }
            callSuccessFlag = true;
            listener.onActiveSuccess(deviceId);
        } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
            listener.onAddedBySelf(deviceId, deviceName);
        } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
            listener.onAddedByOther(deviceId, deviceName);
        } else {
            listener.onError(errorCode);
        }
    }
}
