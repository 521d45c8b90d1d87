/*
 * Records 8 kHz mono 16-bit microphone audio into a raw PCM file on a pool thread, and converts
 * such files either to WAV or to a device-encoded file with its own header. startRecording builds
 * the AudioRecord if it is missing, raises the shared volatile recording flag and submits a
 * RecordTask. That task loops in recordToFile, appending buffers to the file until the flag drops
 * or the duration limit is reached. releaseRecorder and the buffer read in recordToFile take the
 * same object lock, so the recorder is never released in the middle of a read. pcmToG711 reads the
 * device's encoding mask through the viewer SDK, narrows it with selectCodec, writes
 * writeG711Header and then the encoded blocks. init should run before pcmToG711, because that
 * method depends on deviceId.
 */
package app.util3;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.torrelia.framwork.bean.DeviceConfig;

import callback.PromptToneListener;
import callback.RecordCallback;

import device.cache.DeviceConfigCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class G711Recorder {
    public AudioRecord recorder;

    /**
     * Lazily created process-wide instance returned by getInstance.
     */
    public static G711Recorder instance;

    public int bufferSize;

    /**
     * Capture settings used by initRecorder; convertPcmToWav and writeWavHeader also assume 8000
     * Hz, mono and 16 bits when they build the WAV header.
     */
    public int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRate = 8000;

    public static int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;

    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    public static final int BITS_PER_SAMPLE = 16;

    /**
     * Written by the caller's thread and polled by the pool thread in recordToFile; volatile makes
     * a false value written by releaseRecorder visible to that loop.
     */
    public static volatile boolean recording;

    public RecordTask recordTask;

    public ThreadPoolExecutor executor;

    public File cacheDir;

    public File outputDir;

    /**
     * A value of 0 turns off the length check in recordToFile; otherwise it is compared with the
     * file-size estimate computed there.
     */
    public float durationLimit;

    public String deviceId;

    public PromptToneListener progressListener;

    public Context context;


    public static G711Recorder getInstance() {
        if (instance == null) {
            synchronized (G711Recorder.class) {
                if (instance == null) {
                    instance = new G711Recorder();
                }
            }
        }
        return instance;
    }

    public G711Recorder() {
        // The work queue is an unbounded LinkedBlockingQueue, so the pool never grows past its 2
        // core threads, and AbortPolicy only rejects tasks after shutdown.
        executor = new ThreadPoolExecutor(2, 6, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
    }

    public G711Recorder init(Context context, float durationLimit, String deviceId) {
        this.context = context;
        this.durationLimit = durationLimit;
        this.deviceId = deviceId;
        initRecorder();
        return this;
    }

    public void startRecording(String path, String fileName, RecordCallback callback) {
        // Rebuilds the recorder after releaseRecorder has nulled it, for example on a second
        // recording after a stop.
        if (bufferSize <= 0 || recorder == null || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            initRecorder();
        }
        try {
            recorder.startRecording();
            recording = true;
            // The task is built only once and then reused, so the path, name and callback from the
            // first call stay in effect until cancelTasks clears recordTask.
            if (recordTask == null) {
                recordTask = new RecordTask(path, fileName, callback);
            }
            executor.execute(recordTask);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("RecordingG711Util", " e = " + e.getMessage());
        }

    }

    public void stopRecording(float durationLimit) {
        this.durationLimit = durationLimit;
        if (recordTask != null) {
            // Removes the task only if it is still queued; a task already running leaves its loop
            // because releaseRecorder clears the flag and nulls the recorder.
            executor.remove(recordTask);
        }
        releaseRecorder();
    }

    public final synchronized void releaseRecorder() {
        if (recorder != null) {
            System.out.println("stopRecord");
            recording = false;
            // stop and release are called only on an initialized recorder; the reference is still
            // nulled either way, so initRecorder will build a fresh one.
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
                recorder.release();
            }
            recorder = null;
        }
    }

    public void convertPcmToWav(String pcmPath, String wavPath) {
        FileInputStream inputStream;
        FileOutputStream outputStream;
        long audioLen;
        long dataLen;
        long sampleRated = sampleRate;
        byte channels = 1;
        // Example: 8000 * 16 * 1 / 8 = 16000 bytes per second.
        long byteRate = sampleRate * BITS_PER_SAMPLE * channels / 8;

        // The copy buffer takes its size from bufferSize, so initRecorder must have set it before
        // this method runs.
        byte[] data = new byte[bufferSize];
        try {
            inputStream = new FileInputStream(pcmPath);
            outputStream = new FileOutputStream(wavPath);
            audioLen = inputStream.getChannel().size();
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data. A 16000-byte PCM file gives 16036.
            dataLen = audioLen + 36;

            writeWavHeader(outputStream, audioLen, dataLen, sampleRated, channels, byteRate);
            int i = -1;
            while ((i = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, i);
            }
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The directories are cached in fields on the first call, so later calls delete from those
     * same folders whatever paths they pass; only plain files are removed, and subdirectories
     * remain.
     */
    public void clearCache(String cachePath, String filePath) {
        if (cacheDir == null) {
            cacheDir = new File(cachePath);
        }
        if (outputDir == null) {
            outputDir = new File(filePath);
        }

        if (cacheDir.exists()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }

        if (outputDir.exists()) {
            File[] files = outputDir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }

        }
    }

    /**
     * On success the absolute path of the new file goes to onFileReady; any exception reports
     * onFileFailed instead. The supplied stream is closed in finally even when the caller passed
     * it in.
     */
    public void pcmToG711(String pcmFilePath, String targetFilePath, String cloudStoragePath, RecordCallback callback, InputStream is) {
        FileOutputStream encFileOutputStream = null;
        InputStream inputStream = null;
        File encFile = null;

        try {
            // 1. 创建目标目录（如果不存在）
            File targetDir = new File(targetFilePath);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            // 2. 创建目标文件
            encFile = new File(targetDir, cloudStoragePath);
            // The header is written before the input is opened, so a failure after this point can
            // leave a partial file behind.
            encFileOutputStream = new FileOutputStream(encFile);

            // 3. 获取设备参数编码类型
            int audioDecodeType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getAudioParam().getEncType().intValue();
            // The device's encoding value is treated as a bit mask and narrowed to a single codec.
            int decodeType = selectCodec(audioDecodeType);

            // 4. 写入G711头部信息
            writeG711Header(encFileOutputStream, decodeType);
            // 5. 获取输入流
            inputStream = is;
            // With no stream supplied, the PCM file is opened, and ".pcm" is appended to the path
            // when it does not already end that way.
            if (is == null) {
                if (!pcmFilePath.endsWith(".pcm")) {
                    pcmFilePath = pcmFilePath + ".pcm";
                }

                inputStream = new FileInputStream(pcmFilePath);

            }
            // 6. 编码并写入数据
            byte[] audioPcm = new byte[1024];
            byte[] out = new byte[1024];
            while (inputStream.read(audioPcm) != -1) {
                // Targets named "b1" or "c1" receive the raw PCM bytes and skip encoding, whatever
                // codec the device reports.
                if (!TextUtils.isEmpty(cloudStoragePath) && (cloudStoragePath.equals("b1") || cloudStoragePath.equals("c1"))) {
                    encFileOutputStream.write(audioPcm);
                } else {
                    if (decodeType == AudioEncTypeEnum.PCM16.intValue()) {
                        encFileOutputStream.write(audioPcm);
                    } else {
                        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
                        int encodeLen = 0;
                        // A codec value that matches neither G711 constant is encoded as G711U,
                        // the same fallback that selectCodec uses.
                        if (decodeType == AudioEncTypeEnum.G711A.intValue()) {
                            encodeLen = stream.encodeG711a(audioPcm, out);
                        } else if (decodeType == AudioEncTypeEnum.G711U.intValue()) {
                            encodeLen = stream.encodeG711u(audioPcm, out);
                        } else {
                            encodeLen = stream.encodeG711u(audioPcm, out);
                        }
                        // Only the number of bytes the encoder reports is written from out.
                        encFileOutputStream.write(out, 0, encodeLen);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.i("RecordingG711Util", "pcmToG711 转换失败:" + e.toString());
            callback.onFileFailed();
            return;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (encFileOutputStream != null) {
                    encFileOutputStream.close();
                }
            } catch (Exception e) {
                ZJLog.i("RecordingG711Util", "G711编码流关闭失败:" + e.toString());
            }
        }
        // Runs only after a successful conversion; a failed one reports onFileFailed.
        callback.onFileReady(encFile.getAbsolutePath());
    }

    /**
     * Builds the standard 44-byte little-endian PCM WAV header. Multi-byte fields store the lowest
     * byte first; for example, 8000 (0x1F40) becomes 0x40, 0x1F, 0, 0.
     */
    public final void writeWavHeader(FileOutputStream outputStream, long audioLen, long dataLen, long sampleRate, int channels, long byteRate) throws IOException {
        byte[] header = new byte[44]; // WAV文件头部总长度为44字节

        // 1. ChunkID "RIFF"
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // RIFF chunk size: the caller passes the data length plus 36.
        header[4] = (byte) (dataLen & 0xff);
        header[5] = (byte) ((dataLen >> 8) & 0xff);
        header[6] = (byte) ((dataLen >> 16) & 0xff);
        header[7] = (byte) ((dataLen >> 24) & 0xff);

        // 6. Format "WAVE"
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // 7. Subchunk1ID "fmt "
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';

        // 8. Subchunk1Size (常量16)
        header[16] = 16;
        // Subchunk1Size is 16, the size of the PCM fmt block.
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;

        // 9. AudioFormat (常量1 for PCM)
        header[20] = 1;
        header[21] = 0;

        // 10. NumChannels
        header[22] = (byte) channels;
        header[23] = 0;

        // 11. SampleRate
        header[24] = (byte) (sampleRate & 0xff);
        // Uses the sampleRate parameter, which hides the static field of the same name.
        header[25] = (byte) ((sampleRate >> 8) & 0xff);
        header[26] = (byte) ((sampleRate >> 16) & 0xff);
        header[27] = (byte) ((sampleRate >> 24) & 0xff);

        // 12. ByteRate
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);

        // 13. BlockAlign
        header[32] = 2;
        // BlockAlign is fixed at 2 bytes per frame, which matches mono 16-bit only; the channels
        // argument does not change it.
        header[33] = 0;

        // 14. BitsPerSample
        header[34] = (byte) BITS_PER_SAMPLE;
        header[35] = 0;

        // 15. Subchunk2ID "data"
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        // 16. Subchunk2Size
        header[40] = (byte) (audioLen & 0xff);
        // Subchunk2Size is the raw PCM byte count.
        header[41] = (byte) ((audioLen >> 8) & 0xff);
        header[42] = (byte) ((audioLen >> 16) & 0xff);
        header[43] = (byte) ((audioLen >> 24) & 0xff);

        // 写入头部信息
        outputStream.write(header, 0, 44);
    }


    /**
     * Runs on a pool thread. The file is opened in "rw" mode and the pointer is moved to its end,
     * so a second recording into an existing file appends rather than overwrites. progressListener
     * must be set before this runs, since every pass calls it.
     */
    public final void recordToFile(String filePath, String fileName, RecordCallback callback) {
        byte[] audiodata = new byte[bufferSize];
        RandomAccessFile randomAccessFile = null;
        File file = null;
        try {
            File targetDir = new File(filePath);
            // 如果目标目录不存在，创建目录
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            file = new File(targetDir, fileName);
            randomAccessFile = new RandomAccessFile(file, "rw");
            // On any setup error the recorder is released, which also clears the recording flag
            // for the caller.
            randomAccessFile.seek(file.length());
        } catch (Exception e) {
            Log.e("calreVel", "随机流初始化失败" + e.toString());
            releaseRecorder();
            return;
        }
        while (recording) {
            if (durationLimit != 0) {
                // 按已写入的数据量估算录音时长
                float currentDuration = (file.length() + 20) / 2 / 1000;
                // The estimate uses integer division on the long before it becomes a float. For
                // example, 16000 bytes gives (16020) / 2 / 1000 = 8.
                if (currentDuration >= durationLimit) {
                    stopRecording(durationLimit);
                    // onRecordFinished is reported only for limits below 100; a larger limit stops
                    // the recording without calling it.
                    if (durationLimit < 100) {
                        callback.onRecordFinished();
                    }
                    break;
                }
            }

            // Blocks until audio is available; the read holds the lock that releaseRecorder
            // takes, and a null recorder ends the loop.
            int read;
            synchronized (this) {
                if (recorder == null) {
                    break;
                }
                // Reads at most bufferSize bytes.
                read = recorder.read(audiodata, 0, bufferSize);
            }
            // 读取未出错时写入文件
            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                try {
                    randomAccessFile.write(audiodata, 0, bufferSize);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Progress uses the same size formula as the limit check, so the two numbers agree.
            progressListener.onRecordProgress((file.length() + 20) / 2 / 1000);
        }

        try {
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes five values in a fixed order: 1001, the chosen codec, 8000 for the sample rate, 1 for
     * the channel count, and 2. A write error is logged rather than thrown.
     */
    public final void writeG711Header(FileOutputStream encFileOutputStream, int decodeType) throws IOException {
        List<byte[]> params1 = new ArrayList<>();
        params1.add(StringUtils.toBytes(1001));
        params1.add(StringUtils.toBytes(decodeType)); //编码方式
        params1.add(StringUtils.toBytes(8000));  //采样率
        params1.add(StringUtils.toBytes(1));  //通道
        params1.add(StringUtils.toBytes(2));
        try {
            for (byte[] n : params1) {
                encFileOutputStream.write(n);
            }
        } catch (Exception e) {
            Log.e("RecordingG711Util", "add File header Error");
        }
    }

    /**
     * 获取音频的解码类型
     */
    public int selectCodec(int audioDecodeType) {
        int decodeType;
        // The checks run in priority order: a mask with both the G711A and G711U bits set yields
        // G711A. PCM16 is chosen only when neither G711 bit is present, and a mask with none of
        // the three yields G711U.
        if ((audioDecodeType & AudioEncTypeEnum.G711A.intValue()) == AudioEncTypeEnum.G711A.intValue()) {
            decodeType = AudioEncTypeEnum.G711A.intValue();
        } else if ((audioDecodeType & AudioEncTypeEnum.G711U.intValue()) == AudioEncTypeEnum.G711U.intValue()) {
            decodeType = AudioEncTypeEnum.G711U.intValue();
        } else {
            if ((audioDecodeType & AudioEncTypeEnum.PCM16.intValue()) == AudioEncTypeEnum.PCM16.intValue()) {
                decodeType = AudioEncTypeEnum.PCM16.intValue();
            } else {
                decodeType = AudioEncTypeEnum.G711U.intValue();
            }
        }
        return decodeType;
    }

    /**
     * 获取设备配置信息
     */
    public DeviceConfig getDeviceConfig(String deviceId) {
        // Delegates to the shared DeviceConfigCache lookup.
        return DeviceConfigCache.getInstance().getDeviceConfig(deviceId);
    }

    public void initRecorder() {
        if (recorder == null) {
            // Uses the smallest buffer the platform accepts for these settings; recordToFile
            // reuses this size for every read.
            bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
            int id = recorder.getAudioSessionId();
            // A noise suppressor is attached to the recorder's audio session when the device
            // offers one.
            if (NoiseSuppressor.isAvailable()) {
                NoiseSuppressor suppressor = NoiseSuppressor.create(id);
                if (suppressor != null) {
                    suppressor.setEnabled(true);
                }
            }
        }
    }

    /**
     * Drops queued tasks and forgets recordTask, so the next startRecording builds a task with its
     * own path, name and callback.
     */
    public void cancelTasks() {
        if (executor != null) {
            executor.getQueue().clear();
            recordTask = null;
        }
    }

    public void setProgressListener(PromptToneListener progressListener) {
        this.progressListener = progressListener;
    }


    /**
     * Inner class, so run records through the enclosing recorder's state.
     */
    public class RecordTask implements Runnable {
        public String fileName;
        public String dirPath;
        public final RecordCallback callback;

        public RecordTask(String path, String fileName, RecordCallback callback) {
            this.fileName = fileName;
            this.dirPath = path;
            this.callback = callback;
        }

        @Override
        public void run() {
            G711Recorder.this.recordToFile(dirPath, fileName, callback);
        }
    }
}
