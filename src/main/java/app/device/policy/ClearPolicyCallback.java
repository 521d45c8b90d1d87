/*
 * Receives the result of deleting the first white-lamp policy in resetAndClear. On success it
 * deletes the second white-lamp policy without waiting for that result, then after 100 ms on the
 * main handler runs SwitchToAutoRunnable, which reads manager, minutes and callback from this
 * object. An error reports onFail.
 */
package app.device.policy;

import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import callback.ResultCallback;

public class ClearPolicyCallback implements IResultCallback {
    public final ResultCallback callback;
    public final int minutes;
    public final LedTimerManager manager;

    public ClearPolicyCallback(LedTimerManager mm, int min, ResultCallback cb) {
        callback = cb;
        minutes = min;
        manager = mm;
    }

    @Override
    public void onError(int errorCode) {
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onSuccess() {
        int lid2 = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue();
        manager.deleteTimerPolicy(lid2, null);
        manager.handler.postDelayed(new SwitchToAutoRunnable(this), 100);
    }
}
