// Stand-in for the SoundTouch voice changer (com.amoment.audio), a native library that Maven Central does not
// serve. It keeps the sample rate, channel count and changes it is given, and changes 16-bit PCM put into it
// by resampling: pitch by 2^(semitones/12) and rate by (1 + rate change) together, so both raise or lower the
// voice and shorten or lengthen it; tempo change and the sequence/seek/overlap settings are kept but not
// applied, since there is no time-stretching here.
package com.amoment.audio;

import java.util.HashMap;
import java.util.Map;

public class JNISoundTouch {
    private int sampleRate = 8000;
    private int channels = 1;
    private float pitchSemiTones;
    private float rateChange;
    private float tempoChange;
    private final Map<Integer, Integer> settings = new HashMap<>();
    private short[] pending = new short[0];
    private int pendingCount;
    private double position;

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = Math.max(1, channels);
    }

    public void setPitchSemiTones(float semiTones) {
        pitchSemiTones = semiTones;
    }

    public void setRateChange(float rateChange) {
        this.rateChange = rateChange;
    }

    public void setTempoChange(float tempoChange) {
        this.tempoChange = tempoChange;
    }

    public boolean setSetting(int settingId, int value) {
        settings.put(settingId, value);
        return true;
    }

    private double step() {
        return Math.pow(2, pitchSemiTones / 12.0) * Math.max(0.1, 1 + rateChange);
    }

    /** Adds numSamples frames of interleaved PCM to be changed. */
    public synchronized void putSamples(short[] samples, int numSamples) {
        int values = numSamples * channels;
        if (pendingCount + values > pending.length) {
            short[] grown = new short[Math.max(pending.length * 2, pendingCount + values)];
            System.arraycopy(pending, 0, grown, 0, pendingCount);
            pending = grown;
        }
        System.arraycopy(samples, 0, pending, pendingCount, values);
        pendingCount += values;
    }

    /** Takes up to maxSamples changed frames into out; returns how many it gave. */
    public synchronized int receiveSamples(short[] out, int maxSamples) {
        int frames = pendingCount / channels;
        double step = step();
        int given = 0;
        while (given < maxSamples && position + 1 < frames) {
            int i = (int) position;
            double frac = position - i;
            for (int c = 0; c < channels; c++) {
                double a = pending[i * channels + c];
                double b = pending[(i + 1) * channels + c];
                out[given * channels + c] = (short) Math.round(a + (b - a) * frac);
            }
            given++;
            position += step;
        }
        int consumed = Math.min((int) position, frames);
        System.arraycopy(pending, consumed * channels, pending, 0, pendingCount - consumed * channels);
        pendingCount -= consumed * channels;
        position -= consumed;
        return given;
    }
}
