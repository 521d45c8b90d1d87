/*
 * Keeps one lazily created instance holding at most one MediaPlayer. Every play stops and releases
 * the previous player first, so sounds never overlap. Only getInstance is synchronized.
 */
package com.torrelia.care.viewer.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

/**
 * Plays the alarm sound of the alarm screens, one sound at a time, looping until stop.
 */
public class AlarmSoundPlayer {
    private static AlarmSoundPlayer instance;

    private MediaPlayer player;

    public static synchronized AlarmSoundPlayer getInstance() {
        if (instance == null) {
            instance = new AlarmSoundPlayer();
        }
        return instance;
    }

    /** Stops what is playing, so the next play starts fresh. */
    public void prepare() {
        stop();
    }

    /** Plays the default alarm sound. */
    public void play() {
        play(R.raw.baselib_alarm1);
    }

    public void play(int rawResId) {
        stop();
        // The alarm usage routes the sound through the alarm stream, and session ID 0 asks for a
        // new audio session.
        player = MediaPlayer.create(BaseApplication.getInstance(), rawResId, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(), 0);
        // create returns null when the resource cannot be prepared; nothing plays then and player
        // stays null.
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            // Nulling after release makes repeated stop calls do nothing.
            player = null;
        }
    }
}
