/*
 * Callback through which a device event, given as an int code, is delivered with its Device.
 */
package app.device;

import com.evlevio.smarthome.viewer.bean.Device;

import org.jetbrains.annotations.NotNull;

/**
 * <p> 设备某个事件的监听
 */
public interface DeviceEventListener {
    void onDeviceEvent(int event, @NotNull Device device);
}
