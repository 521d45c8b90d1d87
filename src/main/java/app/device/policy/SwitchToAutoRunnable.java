/*
 * Runs as the delayed step of the reset chain. It requests IR mode AUTO without waiting for the
 * result, then queries the device clock for TimeZoneCallback.
 */
package app.device.policy;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;

public class SwitchToAutoRunnable implements Runnable {
    public final ClearPolicyCallback owner;

    public SwitchToAutoRunnable(ClearPolicyCallback o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.manager.switchToIrMode(IRModeEnum.AUTO, null);
        owner.manager.device.getZoneAndTime(new TimeZoneCallback(this));
    }
}
