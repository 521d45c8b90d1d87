/*
 * Stand-in for the platform's audio decoder behind MediaPlayer.create(context, rawId), which Robolectric lacks
 * (there a player of a sound it was not told about is never made: create answers null). A sound of the app's
 * raw resources (WAV) plays for the length its header gives, as the decoder would find it.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike the platform decoder, reads a raw sound's length from its WAV header alone; other formats
 * get no length.
 */
@Implements(MediaPlayer.class)
public class ShadowSoundPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resId) {
        know(context, resId);
        return ShadowMediaPlayer.create(context, resId);
    }

    @Implementation
    protected static MediaPlayer create(Context context, int resId, AudioAttributes attributes, int sessionId) {
        know(context, resId);
        return ShadowMediaPlayer.create(context, resId, attributes, sessionId);
    }

    /** Tells Robolectric's player how long the raw sound lasts, read from its WAV header. */
    private static void know(Context context, int resId) {
        DataSource source = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resId);
        if (getMediaInfo(source) != null) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(resId)) {
            addMediaInfo(source, new MediaInfo(wavMillis(new DataInputStream(in)), 0));
        } catch (IOException | RuntimeException e) {
            // not a sound the decoder reads: create answers null, as on a phone
        }
    }

    private static int wavMillis(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        if (!"RIFF".equals(new String(id, "US-ASCII"))) {
            throw new IOException("not a WAV sound");
        }
        in.skipBytes(8);
        long byteRate = 0;
        while (true) {
            in.readFully(id);
            int size = Integer.reverseBytes(in.readInt());
            String chunk = new String(id, "US-ASCII");
            if (chunk.equals("fmt ")) {
                in.skipBytes(8);
                byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                in.skipBytes(size - 12);
            } else if (chunk.equals("data")) {
                // 88200 data bytes at a byte rate of 44100 give 2000 ms; a data chunk ahead of fmt
                // gives 0.
                return byteRate == 0 ? 0 : (int) ((size & 0xffffffffL) * 1000 / byteRate);
            } else {
                in.skipBytes(size);
            }
        }
    }
}
