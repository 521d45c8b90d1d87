/*
 * Final step of the reset chain. It schedules an INNER_LAMP policy with model 1, starting at the
 * device time, or at the phone's current time when the query fails or returns empty. It passes
 * owner.minutes * 60 as the duration and reports the result to the original callback.
 */
package app.device.policy;

import android.text.TextUtils;

import app.util3.DateUtil2;

import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

public class TimeZoneCallback implements IGetTimeZoneCallback {
    public final SwitchToAutoRunnable runnable;

    public TimeZoneCallback(SwitchToAutoRunnable cb) {
        runnable = cb;
    }

    @Override
    public void onError(int errorCode) {
        runnable.owner.manager.scheduleTimerPolicy(AIIoTTypeEnum.INNER_LAMP, 1, DateUtil2.getCurrentDateTime(), runnable.owner.minutes * 60, runnable.owner.callback);
    }

    @Override
    public void onSuccess(boolean synced, String time, int zone, String dstStart, String dstEnd) {
        String currentTime = time;
        if (TextUtils.isEmpty(time)) {
            currentTime = DateUtil2.getCurrentDateTime();
        }

        runnable.owner.manager.scheduleTimerPolicy(AIIoTTypeEnum.INNER_LAMP, 1, currentTime, runnable.owner.minutes * 60, runnable.owner.callback);
    }
}
