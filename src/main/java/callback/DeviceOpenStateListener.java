/*
 * A single-method callback that receives the camera's new on/off state as one boolean flag.
 */
package callback;

/**
 * Told when the camera is switched on or off from the live video's function panel.
 */
public interface DeviceOpenStateListener {
    void onDeviceOpenStateChanged(boolean onOffFlag);
}
