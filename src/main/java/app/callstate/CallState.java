/*
 * All state lives in volatile statics that any thread reads and writes. isInCall, isCalling and
 * isAudioActive all return the same flag, and reset is the one method that ties that flag to the
 * device id.
 */
package app.callstate;

import android.text.TextUtils;

/**
 * Process-wide state of the video call: which device's live screen is open and whether a call
 * (two-way audio and video) with it is running. Push handling reads it to decide whether an
 * incoming call can ring.
 */
public class CallState {
    private static volatile String currentDeviceId = "";
    private static volatile boolean inCall;

    private CallState() {
    }

    public static String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public static void setCurrentDeviceId(String deviceId) {
        // Null is stored as "", so getCurrentDeviceId never returns null.
        currentDeviceId = deviceId == null ? "" : deviceId;
    }

    public static boolean isInCall() {
        return inCall;
    }

    public static void setInCall(boolean calling) {
        inCall = calling;
    }

    public static boolean isCalling() {
        return inCall;
    }

    /** Two-way audio runs for as long as the call does. */
    public static boolean isAudioActive() {
        return inCall;
    }

    /**
     * The live screen of deviceId is shown again: it becomes the current device, and a call left
     * marked for another device is over.
     */
    public static void reset(String deviceId) {
        // Example: with "A" current and a call running, reset("B") ends the call and makes "B"
        // current, while reset("A") leaves the call running. reset(null) compares "" with null,
        // ends the call and stores "".
        if (!TextUtils.equals(currentDeviceId, deviceId)) {
            inCall = false;
        }
        setCurrentDeviceId(deviceId);
    }
}
