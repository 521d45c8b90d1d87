/*
 * Declares the native media layer. It opens live, record, cloud and local-file streams, pulls and
 * decodes raw video and audio frames, and browses and downloads local and cloud recordings, images
 * and events. It also pushes video and audio to a device and handles files: MP4 recording,
 * merging, format conversion, G.711 encoding and x264 encoding. Streams are opened by device and
 * channel, and later calls refer to a stream only by an int. Decoders and the x264 encoder follow
 * an alloc, use, free order around a long handle, and frame calls take arrays the caller
 * allocates.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;

import java.util.List;

public final class NativeMedia {
    /**
     * Creates the single instance on the first getInstance call; JVM class initialisation makes
     * that happen once.
     */
    public static class SingleFactory {
        private static final NativeMedia instance = new NativeMedia();

        private SingleFactory() {
        }
    }

    public static synchronized NativeMedia getInstance() {
        return SingleFactory.instance;
    }

    private NativeMedia() {
    }

    public native int init();

    public native int destroy();

    public native int openLiveStream(String deviceId, int stream, int channel, int ms);

    public native int openLocalFileStream(String filePath);

    public native int openRecordStream(String deviceId, int stream, String time);

    /**
     * 开启云存概要视频(和云存录像不同的是时长较短)
     *
     * @param deviceId    设备id
     * @param channel     通道id
     * @param eventFileId 事件id
     */
    public native int openCloudStream(String deviceId, int channel, String eventFileId);

    public native int setStreamCnt(int stream);

    /**
     * closeStream, pauseStream and resumeStream address a stream by int only; pause and resume
     * also take an av int.
     */
    public native int closeStream(int stream);

    public native int pauseStream(int stream, int av);

    public native int resumeStream(int stream, int av);

    /**
     * 获取视频帧
     */
    public native int getVideoFrame(int stream, int tryReadCnt, byte[] frame,
            int[] videoLen);

    /**
     * Both JPEG buffers come from the caller, with the dWidth/dHeight and sWidth/sHeight pairs
     * given separately.
     */
    public native int scaleJpeg(byte[] inputBuffer, int dWidth, int dHeight,
            byte[] outputBuffer, int sWidth, int sHeight);

    /**
     * 获取直播当前图片
     */
    public native int getLiveStreamImage(String deviceId, int channel, int width, int height);

    /**
     * 获取音频帧
     */
    public native int getAudioFrame(int stream, byte[] frame, int[] videoLen);

    /**
     * The returned long matches the pData parameter that getVideoDecodedFrame,
     * getVideoDecodedFrameEx and destroyVideoDecoder take, so a decoder is created here, used
     * there and released last.
     */
    public native long initVideoDecoder(int codecId);

    /**
     * Output goes into the caller's yuv, u and v arrays; the two int[] arguments carry source and
     * frame width and height pairs.
     */
    public native int getVideoDecodedFrame(int codecId, int stream, long pData,
            byte[] yuv, byte[] u, byte[] v, int isResizeFrame, int[] srcWidth_height,
            int[] frameWidth_height);

    /**
     * Ex variant adds alignWidth and a double filterRatio and reports the destination size in
     * dstFrameWidthHeight.
     */
    public native int getVideoDecodedFrameEx(int codecId, int stream,
            long pData, byte[] yuv, byte[] u, byte[] v, int alignWidth, int[] srcFrameWidthHeight,
            double filterRatio, int[] dstFrameWidthHeight);

    public native int destroyVideoDecoder(long pData);

    /**
     * Audio decoder setup takes bit depth, channel count and maxOutSamples and returns the long
     * handle used as pData by the decode and destroy calls below.
     */
    public native long initAudioDecoder(int codecId, int bit, int channel,
            int maxOutSamples);

    public native int getAudioDecodedFrame(int format, long pData, byte[] pcm);

    /**
     * Differs from getAudioDecodedFrame only in taking the PCM buffer as short[] instead of
     * byte[].
     */
    public native int getAudioDecodedFrameEx(int format, long pData, short[] pcm);

    public native int destroyAudioDecoder(long pData);

    public native int getStreamDesc(int codecType, int cnt, StreamDescBean newBean);

    /**
     * 获取智能时间线图标列表
     */
    public native int getLocalRecordTimeLineIcons(String deviceId, int channel, String date, String[] icons);

    public native int getStreamRegionInfByTimeStamp(int codecType, int tryReadCnt, HumanRegion newBean);

    public native int setStreamPlayScale(int stream, int channel, double scale);

    public native int setStreamReginModelOpenFlag(int streamType, int isHumanRegion);

    public native int getStreamCachePercent(int streamType);

    /**
     * 获取设备日历
     */
    public native int getLocalImageCalendar(String deviceID, int videoQuality, String time, String ds);

    /**
     * Local listing calls take folder, page and file indices, while the cloud calls below take a
     * channel and a time string instead.
     */
    public native int getLocalImageList(String deviceID, int folderIdx, int page, String localTime, int pageNum);

    public native int getLocalRecordCalendar(String deviceID, int videoQuality, String time, String ds);

    public native int getLocalRecordList(String deviceID, int folderIdx, String localTime, int fileIdx);

    public native int getCloudRecordCalendar(String deviceId, int channel, String time);

    public native int getCloudRecordList(String deviceID, int channel, String localTime);

    public native int getCloudImageCalendar(String deviceID, String time);

    public native int getCloudImageList(String deviceID, String localTime);

    public native int downloadLocalImage(String deviceID, int folderId, String filename);

    /**
     * Downloads of a record cover a startTime to endTime span and take an explicit saveFilePath.
     */
    public native int downloadLocalRecord(String deviceID, int channelID, String startTime, String endTime, String saveFilePath);

    public native int downloadCloudImage(String deviceID, String filename, String savePath);

    public native int downloadCloudRecord(String deviceID, int channelID, String startTime, String endTime, String saveFilePath);

    /**
     * Cancellation is by int downloadId, with separate calls for cloud images, local images and
     * records.
     */
    public native int cancelDownloadCloudImage(int downloadId);

    public native int cancelDownloadLocalImage(int downloadId);

    public native int cancelDownloadRecord(int downloadId);

    public native int getLocalFileFirstFrame(String inputFilePath, byte[] seekPos, int seekFlag);

    /**
     * MP4 recording is started and stopped per stream int.
     */
    public native int startRecordMP4(int stream, String saveVideoPath);

    public native int stopRecordMP4(int stream);

    public native int openLiveStreamEx(String deviceID, int channelID, int industryType, int height, int width);
    public native int openRecordStreamEx(String deviceID, int channelID, String week);

    public native int getCloudEventList(String deviceID, String date);

    public native int getCloudEventCalender(String deviceID, String time);

    public native int getLocalEventList(String deviceID, String date);

    public native int getLocalEventCalender(String deviceId, String date, String targetPath);

    /**
     * Cloud event edits and deletions pass the affected events as a List of EventBean.
     */
    public native int setCloudEventCustomMsg(String deviceID, String eventFileID, List<EventBean> eventBeans);

    public native int setCloudEventsHandledFlag(String deviceID, int channelIndex, String isRead, List<EventBean> eventBeans);

    public native int deleteCloudEvent(String deviceID, int channelIndex, String isRead, List<EventBean> eventBeans);

    // 快进拖动视频
    public native int seekStream(int id, String timeStr);

    public native int seekLocalFileStream(int streamId, int position);

    public native int startPushStream(String deviceID, int channelID, int withAudio);

    public native int setPushVideoParam(int width, int height, int frameRate);

    /**
     * Each pushed video frame carries its length and an isIFrame flag; size and frame rate are set
     * separately through setPushVideoParam.
     */
    public native int writePushVideoFrame(byte[] frameData, int frameLen, int isIFrame);

    public native int setPushAudioParam(int channelId, int inPutPushAudioRate, int inPutAudioBit, int inPutPushAudioSize);

    public native int startPushAudioStream(String deviceID);

    public native int stopPushAudioStream(long nativeInfoCtx);

    /**
     * PCM is passed as short[] here and as byte[] in writePushAudioFrameEx, with audioBit,
     * pcmDataLen and an echo-work flag alongside.
     */
    public native int writePushAudioFrame(short[] pcmData, int audioBit, int pcmDataLen, int isAcousticEchoWorkFlag);

    public native int writePushAudioFrameEx(byte[] pcmData, int audioBit, int pcmDataLen, int isAcousticEchoWorkFlag);

    public native int pushSoundFile(String deviceId, String filePath);

    public native int resampleMp4File(String inMp4Path, int outMp4Path, int aacChannel);

    public native LocalFileParam getLocalFileParam(String currentVideoPath);

    public native int formatMp4MJpegToH264(String inputPath, String outputPath);

    /**
     * G.711 µ-law codes each 16-bit PCM sample as one byte, so 16-bit input halves in size: 320
     * bytes of PCM, 160 samples, give 160 bytes out; srcLength and dstLength carry both sizes.
     */
    public native int encodeG711u(byte[] srcPcmData, byte[] dstPcmData, int srcLength, int dstLength);

    /**
     * A-law counterpart of encodeG711u with the same buffer and length arguments.
     */
    public native int encodeG711a(byte[] srcPcmData, byte[] dstPcmData, int srcLength, int dstLength);

    public native int downTLpsFile(String deviceID, int fileType, String tlpsFilePath, int channel);

    public native int downloadAlramWavByFileId(String devId, String fileId);

    public native int downloadImageByFileId(String devId, String fileId);

    public native int downloadRecordEx(String deviceId, int channelId,
            String fileString, String alarmId, String globalId);

    // 合并视频文件
    public native int mergeMediaFile(List<MediaFileBean> fileList, MediaFileBean outputFile);

    public native int collectLogFile(String logFilePath, String saveCompressLogPath);

    /**
     * Allocates an x264 encoder for the given size, level and quality and returns a long context
     * that X264EncodeFrame takes and X264EncoderFree releases.
     */
    public native long X264EncoderAlloc(int width, int height, int h264Level, int unsigned,
            int quality, int fmt8);

    public native int X264EncodeFrame(long x264EncoderCTX, int h264Level, byte[] spsBase64,
            byte[] ppsBase64, int[] videoData);

    public native int X264EncoderFree(long x264EncoderCTX);

    /**
     * Public, static and mutable, so every caller shares one value; it starts at 70.
     */
    public static int AudioVol = 70;
    /**
     * These flags start false and are shared app-wide; nothing in this class assigns them.
     */
    public static boolean VIDEO_AUDIO_RECORD_FLAG = false; // 音画一起录像
    public static boolean VIDEO_264_RECORD_FLAG = false; // 264录像
    public static boolean VIDEO_265_RECORD_FLAG = false; // 265录像
    public static boolean hasThreeStream = false;

    public static void setOTTDevice(boolean isOTTDevice) {
    }
}
