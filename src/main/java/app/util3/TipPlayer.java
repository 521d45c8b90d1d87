/*
 * Plays sounds from res/raw through one MediaPlayer held by the shared instance that getInstance
 * creates on first use. Each playLoop first releases the current player, so only one sound is ever
 * alive. A one-shot sound releases itself when it finishes. A looping sound plays until release()
 * or the next playLoop.
 */
package app.util3;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

import com.hm.base.BaseApplication;

/**
 * Plays one short sound from res/raw at a time (a ring, a prompt); a new sound stops the one before.
 */
public class TipPlayer {
    private static TipPlayer instance;
    private MediaPlayer player;

    public static synchronized TipPlayer getInstance() {
        if (instance == null) {
            instance = new TipPlayer();
        }
        return instance;
    }

    public void play(@RawRes int rawId) {
        playLoop(false, rawId);
    }

    public synchronized void playLoop(boolean loop, @RawRes int rawId) {
        // Releasing first stops and frees the previous sound; without it the old player would leak
        // and the two sounds would overlap.
        release();
        Context context = BaseApplication.getInstance();
        MediaPlayer mp = MediaPlayer.create(context, rawId);
        // create returns null when the resource cannot be played; the old sound is already gone,
        // so nothing plays.
        if (mp == null) {
            return;
        }
        mp.setLooping(loop);
        if (!loop) {
            // A looping player never completes, so only one-shot sounds get a completion hook.
            mp.setOnCompletionListener(done -> release());
        }
        player = mp;
        mp.start();
    }

    public synchronized void release() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }
}
