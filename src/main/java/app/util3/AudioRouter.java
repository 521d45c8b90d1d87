/*
 * Static helpers that switch the device's audio mode and output route between earpiece, Bluetooth
 * SCO and speaker, check which headsets are attached, and manage audio focus. Most methods look up
 * AudioManager from the given context on each call. resetAudio instead caches it in a static
 * field, and the Bluetooth and speaker switches use that field directly; those switches call
 * resetAudio first. routeAudio picks a route based on what is attached, and releaseAudio undoes
 * the communication setup.
 */
package app.util3;

import android.content.Context;
import android.media.AudioManager;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class AudioRouter {
    public static AudioManager audioManager;
    /**
     * Holds the mode read by saveMode; the initial value stays in place until saveMode runs.
     */
    public static int savedMode = -10;

    public static void setNormalMode(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public static void saveMode(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        savedMode = audioManager.getMode();
    }

    public static void resetAudio(Context context) {
        try {
            // The manager is fetched once and reused, so later calls with other contexts keep the
            // first one. Any exception raised in this block is logged and swallowed.
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }catch (Exception e) {
            ZJLog.d("Audioutils","UndeclaredThrowableException e:"+e.getMessage());
        }
    }

    public static void switchToEarpiece(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public static boolean hasBluetoothA2dp(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isBluetoothA2dpOn();
    }

    public static boolean hasWiredHeadset(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn();
    }

    public static void switchToBluetooth(Context context) {
        // Resets to communication mode with SCO and speaker off, then turns SCO back on.
        resetAudio(context);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    public static void switchToBluetoothNoSpeaker(Context context) {
        resetAudio(context);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    public static void switchToSpeaker(Context context) {
        resetAudio(context);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Wired headset takes priority over Bluetooth A2DP, which takes priority over the speaker.
     * With both a wired headset and A2DP attached, the wired branch runs and the speakerphone is
     * turned off.
     */
    public static void routeAudio(Context context) {
        if (hasWiredHeadset(context)) {
            switchToEarpiece(context);
        } else if (hasBluetoothA2dp(context)) {
            switchToBluetoothNoSpeaker(context);
        } else {
            switchToSpeaker(context);
        }
    }

    public static void releaseAudio(Context context, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // SCO is turned off only if it is currently on, so a second call does not toggle it again.
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.unloadSoundEffects();
        if (audioFocusChangeListener != null) {
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        }
    }

    public static void requestAudioFocus2(Context context, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Requests transient focus on the music stream; the result of the request is discarded.
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
