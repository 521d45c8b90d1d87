/*
 * Wraps the system AudioManager taken from the given Context and passes calls straight through to
 * it: mute, speakerphone, audio mode and Bluetooth SCO routing.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import app.device3.PermissionChecker;

import com.hm.base.BaseApplication;

/**
 * 音频管理类
 * <p>
 * audio management class
 */
public class AudioManagerHelper {

    public AudioManager audioManager;

    public AudioManagerHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isMicrophoneMuted() {
        return audioManager.isMicrophoneMute();
    }

    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    public void setBluetoothScoEnabled(boolean on) {
        if (on) {
            // Turning SCO on does nothing without the Bluetooth connect permission, and that
            // permission is checked against the application instance, not the constructor's
            // context. Turning SCO off needs no check.
            if (PermissionChecker.INSTANCE.hasBluetoothConnectPermission(BaseApplication.getInstance())) {
                audioManager.startBluetoothSco();
                // SCO is started first and then marked on, so audio is routed to the headset link.
                audioManager.setBluetoothScoOn(true);
            }

        } else {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }

    public void setMicrophoneMuted(boolean on) {
        audioManager.setMicrophoneMute(on);
    }

    public void setAudioMode(int mode) {
        if (null != audioManager) {
            audioManager.setMode(mode);
        }
    }

    public void setSpeakerphoneEnabled(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }
}
