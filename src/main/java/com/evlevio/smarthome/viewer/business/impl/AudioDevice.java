/*
 * Runs two worker threads behind one shared instance. The play thread keeps pulling decoded PCM
 * for every registered stream id and writes it to an AudioTrack. The record thread reads 8 kHz
 * mono microphone blocks, pushes them to the SDK's push-audio stream and reports their loudness.
 * Playback starts on the first addStreamId or setAudioParam and restarts when the sample rate or
 * channel count changes. Talking needs the device id from activateVoice or setTalkVolumeCallback
 * before resumeAudioRecord opens the push stream; pauseAudioRecord closes it. Each thread stops
 * through its volatile running flag plus an interrupt.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The phone's audio for the streams on screen: plays the decoded sound of the streams added here,
 * and for talking to a device records the microphone and pushes it on a talk-back stream
 * (revStreamId), reporting the loudness to the talk volume callback.
 */
public class AudioDevice {
    private static final String TAG = "AudioDevice";
    private static final int DEFAULT_SAMPLE_RATE = 8000;

    private static class SingleFactory {
        private static final AudioDevice instance = new AudioDevice();
    }

    /**
     * The holder class is initialised on the first call, so the instance is created lazily, and
     * every caller shares its threads and flags.
     */
    public static synchronized AudioDevice getInstance() {
        return SingleFactory.instance;
    }

    private AudioDevice() {
    }

    /**
     * Copy-on-write, so the play thread can iterate while other threads add or remove ids; an id
     * added twice is kept once.
     */
    private final Set<Integer> streamIds = new CopyOnWriteArraySet<>();
    /**
     * Read only when a play thread starts; a change reaches the AudioTrack through setAudioParam's
     * restart.
     */
    private volatile int sampleRate = DEFAULT_SAMPLE_RATE;
    private volatile int channelCount = 1;
    /**
     * When false, the play thread still pulls frames from every stream but drops them instead of
     * writing them.
     */
    private volatile boolean playing = true;
    private Thread playThread;
    private volatile boolean playRunning;

    private Context context;
    private String deviceId;
    /**
     * Id of the push stream opened by resumeAudioRecord; 0 when none is open.
     */
    private volatile int revStreamId;
    private Thread recordThread;
    private volatile boolean recordRunning;
    private volatile boolean micMuted;
    private ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private JNISoundTouch soundTouch;

    private IZJViewerStream stream() {
        return ZJViewerSdk.getInstance().getStreamInstance();
    }

    // 播放

    public void setAudioParam(AudioParamBean audioParamBean) {
        if (audioParamBean == null) {
            return;
        }
        int oldSampleRate = sampleRate;
        int oldChannelCount = channelCount;
        if (audioParamBean.getSampleRate() > 0) {
            sampleRate = audioParamBean.getSampleRate();
        }
        if (audioParamBean.getChannel() > 0) {
            channelCount = audioParamBean.getChannel();
        }
        // A format change needs a new AudioTrack, so the running thread is stopped and startPlay
        // below creates a fresh one. For example, going from 8000 Hz mono to 16000 Hz stereo
        // restarts playback, while equal values or non-positive fields leave the thread running.
        if (playRunning && (sampleRate != oldSampleRate || channelCount != oldChannelCount)) {
            releaseAudio();
        }
        startPlay();
    }

    public void addStreamId(int streamId) {
        streamIds.add(streamId);
        // Starts the play thread if none is running, so the first stream added begins playback.
        startPlay();
    }

    public void removeStreamId(int streamId) {
        // The play thread skips this id from its next pass on; the thread itself keeps running
        // even with no ids left.
        streamIds.remove(streamId);
    }

    public void pauseAudioPlay() {
        playing = false;
    }

    public void resumeAudioPlay() {
        playing = true;
    }

    private synchronized void startPlay() {
        if (playRunning) {
            return;
        }
        // Set under the lock before the thread runs, so a second call returns early and at most
        // one play thread is started.
        playRunning = true;
        playThread = new Thread(this::playLoop, "AudioDevice-play");
        playThread.start();
    }

    private void playLoop() {
        // The track format is fixed for this thread's lifetime from the values read here.
        int channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = null;
        try {
            // The buffer is at least 4096 bytes even when the device's minimum is smaller.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096), AudioTrack.MODE_STREAM);
            track.play();
            short[] pcm = new short[4096];
            while (playRunning && !Thread.currentThread().isInterrupted()) {
                boolean wrote = false;
                // Each stream's frame is written to the same track one after another, not mixed,
                // and a write is capped at the 4096-sample array.
                for (int id : streamIds) {
                    int len = stream().getAudioDecodedFrame(id, pcm);
                    if (len > 0 && playing) {
                        track.write(pcm, 0, Math.min(len, pcm.length));
                        wrote = true;
                    }
                }
                // Sleeping 20 ms when no stream gave sound keeps the loop from spinning, and an
                // interrupt from releaseAudio wakes it.
                if (!wrote) {
                    Thread.sleep(20);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the exception cleared.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            ZJLog.e(TAG, "play error: " + e);
        } finally {
            if (track != null) {
                try {
                    // stop throws IllegalStateException on a track that never initialised; it is
                    // ignored so that release still runs.
                    track.stop();
                } catch (IllegalStateException ignored) {
                }
                track.release();
            }
            synchronized (this) {
                // releaseAudio may already have started a replacement thread. Only the current
                // thread clears playRunning, so an old thread ending late does not mark the new
                // one as stopped.
                if (playThread == Thread.currentThread()) {
                    playRunning = false;
                }
            }
        }
    }

    /**
     * Stops playing; the streams stay added.
     */
    public synchronized void releaseAudio() {
        // Clearing the flag and interrupting ends both the loop check and a pending 20 ms sleep.
        // playThread is dropped at once so startPlay can start another thread before the old one
        // finishes.
        playRunning = false;
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
    }

    /**
     * Stops playing and talking and forgets the streams.
     */
    public void destroyAudio() {
        // Talking is stopped too, which closes the push stream. The ids are cleared last, so a
        // later addStreamId starts from an empty set.
        releaseAudio();
        pauseAudioRecord();
        streamIds.clear();
    }

    // 对讲

    public void activateVoice(Context context, String deviceId, int streamId) {
        // The application context is kept instead of the one given; null stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.deviceId = deviceId;
        // Also registers the stream for playback, starting the play thread if needed.
        addStreamId(streamId);
    }

    public int getRevStreamId() {
        return revStreamId;
    }

    public void setTalkVolumeCallback(String deviceId, ZJMediaRenderView.TalkVolumeCallback callback) {
        // The device id set here is the one resumeAudioRecord opens the push stream to.
        this.deviceId = deviceId;
        this.talkVolumeCallback = callback;
    }

    public void setTalkVolumeCallbackToFiled(ZJMediaRenderView.TalkVolumeCallback callback) {
        this.talkVolumeCallback = callback;
    }

    /**
     * Sends the talk-back sound in the given encoding, at the recording rate, 16 bit, mono.
     */
    public void forceSetPushAudioParam(AudioEncTypeEnum encType) {
        // Only the encoding comes from the caller; the rest mirrors the AudioRecord settings in
        // recordLoop.
        AudioParamBean param = new AudioParamBean();
        param.setEncType(encType.intValue());
        param.setSampleRate(DEFAULT_SAMPLE_RATE);
        param.setChannel(1);
        param.setDepth(16);
        stream().setPushAudioParam(param);
    }

    public void startChangeSound(JNISoundTouch soundTouch) {
        this.soundTouch = soundTouch;
    }

    public void stopChangeSound() {
        this.soundTouch = null;
    }

    /**
     * Opens the talk-back stream to the device, whose state goes to the callback, and starts
     * sending the microphone.
     */
    public synchronized void resumeAudioRecord(IMediaStreamStateCallback callback) {
        // A second call while recording returns early, so no second push stream is opened and the
        // callback is not registered twice.
        if (recordRunning) {
            return;
        }
        revStreamId = stream().startPushAudioStream(deviceId);
        // The callback is registered under the push stream id only when that id is positive; the
        // record thread is started either way.
        if (revStreamId > 0 && callback != null) {
            NativeInternal.getInstance().addCallback(revStreamId,
                    new BaseTask(revStreamId, BaseTask.TASK_TYPE_STREAM, callback));
        }
        // Unmutes, so a mute left by pauseAudioRecordRevStream does not carry into a new session.
        micMuted = false;
        recordRunning = true;
        recordThread = new Thread(this::recordLoop, "AudioDevice-record");
        recordThread.start();
    }

    public synchronized void pauseAudioRecord() {
        recordRunning = false;
        if (recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
        // The callback is removed before the push stream is stopped, and revStreamId goes back to
        // 0. A repeated call finds no thread and no id, and does nothing more.
        if (revStreamId > 0) {
            NativeInternal.getInstance().removeCallback(revStreamId);
            stream().stopPushAudioStream(revStreamId);
            revStreamId = 0;
        }
    }

    /**
     * Keeps the talk-back stream open with the microphone muted.
     */
    public void pauseAudioRecordRevStream() {
        micMuted = true;
    }

    public void resumeAudioRecordRevStream(int count) {
        // Lets the next blocks carry microphone samples again instead of zeros.
        micMuted = false;
    }

    private void recordLoop() {
        int minSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        long start = System.currentTimeMillis();
        try {
            // Uses the VOICE_COMMUNICATION source at 8000 Hz, mono and 16 bit. The buffer is at
            // least 640 bytes, the size of one 320-sample block.
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, DEFAULT_SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 640));
            record.startRecording();
            // 320 samples at 8000 Hz make a 40 ms block.
            short[] pcm = new short[320];
            while (recordRunning && !Thread.currentThread().isInterrupted()) {
                int len = record.read(pcm, 0, pcm.length);
                // A read of zero or an error code waits 20 ms and tries again rather than pushing
                // an empty block.
                if (len <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                // Muted blocks are zeroed but still sent, so the push stream keeps receiving
                // silence with advancing timestamps.
                if (micMuted) {
                    java.util.Arrays.fill(pcm, 0, len, (short) 0);
                }
                // The timestamp is milliseconds since this thread started; a block read 1.5 s in
                // is stamped 1500.
                stream().writePushAudioFrame(pcm, len, (int) (System.currentTimeMillis() - start));
                // Copied to a local so that a callback cleared by another thread between the check
                // and the call cannot be null here.
                ZJMediaRenderView.TalkVolumeCallback callback = talkVolumeCallback;
                if (callback != null) {
                    callback.onProgressChange(volume(pcm, len));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            // No microphone, or no permission to record.
            ZJLog.e(TAG, "record error: " + e);
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                record.release();
            }
        }
    }

    /**
     * Loudness 0-100 of a block of samples.
     */
    private static int volume(short[] pcm, int len) {
        long sum = 0;
        for (int i = 0; i < len; i++) {
            // Squares are summed in a long because 320 samples near 32768 squared would overflow
            // an int.
            sum += (long) pcm[i] * pcm[i];
        }
        // Max guards an empty block, which then yields 0.
        double rms = Math.sqrt(sum / (double) Math.max(len, 1));
        // The RMS is taken as a share of full scale, boosted four times and capped. An RMS of 4096
        // gives 4096*100/32768*4 = 50, and 8192 or more gives 100.
        return (int) Math.min(100, rms * 100 / 32768 * 4);
    }
}
