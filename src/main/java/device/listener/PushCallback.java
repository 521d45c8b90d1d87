/*
 * Outcome callback: onComplete takes nothing, while onError carries an ErrorEnum value.
 */
package device.listener;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;

/**
 * Told when a request pushed to a device (a file, a command) has completed, or why it failed.
 */
public interface PushCallback {
    void onComplete();

    void onError(ErrorEnum errorEnum);
}
