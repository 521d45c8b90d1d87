/*
 * A native renderer sits behind these JNI methods, and this class also owns the TouchHelper that
 * turns gestures into its rotate and zoom calls. Construction builds the helper first and then
 * runs the native init. Callers reach gesture handling through getTouchHelper and feed joystick
 * directions through handleSimulatorVirtualJoysticControl.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

/**
 * The SDK's native fisheye (VR) renderer: it takes each YUV frame with the lens's circle and
 * distortion, unwarps it in the projection chosen (VRMode) and draws it on the GL surface of the
 * current thread. The view angle follows the user's drag and pinch through the TouchHelper.
 */
public class ZJVRLibrary {
    private final TouchHelper touchHelper;

    public ZJVRLibrary(Context context) {
        // The helper is given this library, so its drag and pinch callbacks land on the
        // package-private rotate and zoom here.
        touchHelper = new TouchHelper(context, this);
        init();
    }

    public TouchHelper getTouchHelper() {
        return touchHelper;
    }

    public void handleSimulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        // A null direction is ignored; otherwise the enum's int code is passed to the private
        // native joystick call.
        if (direction != null) {
            joystick(direction.intValue());
        }
    }

    private native int init();

    public native int destory();

    public native int VRRenderManager(int vrMode);

    public native int setProjectionMode(int vrMode);

    public native int setSize(int width, int height);

    /**
     * planes is 3 for separate Y, U and V; the circle (centerX, centerY, radius) is where the lens
     * image lies, 0 when it fills the frame.
     */
    public native int updateTexture(int width, int height, int planes, float fishEyeAngle, byte[] y, byte[] u,
            byte[] v, float fx, float fy, float fa, float fb, float scale, int centerX, int centerY, int radius);

    public native int update();

    public native int display();

    public native int enableAutoCruise(boolean enable);

    /**
     * Turns the view by the given angles in degrees.
     */
    native int rotate(float yawDegrees, float pitchDegrees);

    /**
     * Zooms the view by the given factor.
     */
    native int zoom(float factor);

    /**
     * Reached only through handleSimulatorVirtualJoysticControl, which converts the enum into its
     * int value first.
     */
    private native int joystick(int direction);
}
