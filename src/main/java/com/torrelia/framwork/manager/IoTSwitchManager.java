/*
 * Lazily created singleton for per-device switch queries; in the code shown every query returns
 * false or a fixed status, and the update, clear and remove methods do nothing, so the result is
 * the same for any device ID.
 */
package com.torrelia.framwork.manager;

import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;

public class IoTSwitchManager {

    public final String TAG = IoTSwitchManager.class.getSimpleName();

    public static IoTSwitchManager instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized IoTSwitchManager getInstance() {
        if (instance == null) {
            instance = new IoTSwitchManager();
        }
        return instance;
    }


    public void onSwitchChanged(final String deviceId, final long switchType, final int switchState) {

    }

    public boolean isFeatureSupported(final String deviceId) {
        return false;
    }


    public boolean isOnline(final String deviceId) {
        return false;
    }


    /**
     * 默认的开关状态：未启用
     */
    public final int getNotEnabledStatus(final int switchType, final int switchState) {
        // Both arguments are ignored; the result is always the NOTENABLE value.
        return IoTSwitchStatusEnum.NOTENABLE.intValue();
    }

    /**
     * 开关的关闭状态
     */
    public final int getClosedStatus(final int switchType) {
        // switchType is ignored; the result is always the CLOSE value.
        return IoTSwitchStatusEnum.CLOSE.intValue();
    }

    /**
     * 指定设备是否允许通过网络控制该开关
     */
    public boolean isSwitchAllowed(String deviceId, long switchType, int switchStatus) {
        return false;
    }

    public void clearSwitch(String deviceId) {
    }

    public void removeSwitch(String deviceId) {
    }

    public void updateSwitch(String deviceId, int switchType, long switchState) {
    }
}
