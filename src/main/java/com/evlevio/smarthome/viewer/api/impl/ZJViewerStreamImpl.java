/*
 * Java front end for native media streams: it opens, pauses, seeks and closes streams, encodes and
 * pushes audio and video, and turns raw stream frames into decoded audio and video through native
 * decoder handles. getStreamDesc must be called for a stream and camera before decoded frames can
 * be read: it creates the decoders, stores them in decoderMap and records in audioCamMap which
 * camera's decoder plays the sound. The decoded-frame methods look those handles up, and video
 * decoding also feeds back the previous frame width kept in videoWidthMap. closeStream destroys
 * the handles and clears the maps, and getInstance returns the single shared instance.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

/**
 * 获取流相关的api
 */
public class ZJViewerStreamImpl implements IZJViewerStream {

  /**
   * Log tag used by getStreamDesc.
   */
  private static final String TAG = "ZJViewerStreamImpl";
  /**
   * key: streamID + camID, see method getStreamDesc
   */
  private Map<Integer, DecoderInfo> decoderMap = new ConcurrentHashMap<>();

  /**
   * key: streamID, value: video width of the last decoded frame
   */
  private Map<Integer, Integer> videoWidthMap = new ConcurrentHashMap<>();

  /**
   * key: streamID, value: camID it was first described with, whose decoder plays its sound
   */
  private Map<Integer, Integer> audioCamMap = new ConcurrentHashMap<>();

  /**
   * Set through setVideoEncType; when it is JPEG, getStreamDesc creates no video decoder. Null
   * until set.
   */
  private VideoEncTypeEnum videoEncType;
  /**
   * Holder whose static field is created when the class is first loaded, which getInstance
   * triggers on its first call, so only one instance exists.
   */
  public static class SingleFactory {

    private static final ZJViewerStreamImpl instance = new ZJViewerStreamImpl();

    private SingleFactory() {}
  }

  /**
   * Private so instances come only from SingleFactory.
   */
  private ZJViewerStreamImpl(){}

  public static synchronized ZJViewerStreamImpl getInstance() {
    return SingleFactory.instance;
  }

  @Override
  public int encodeG711a(byte[] input, byte[] output) {
    // Defaults: not mono and a gain of 100; the G711u overload uses the same.
    return encodeG711a(input, output, false, 100);
  }

  @Override
  public int encodeG711a(byte[] input, byte[] output, boolean isMono, int gain) {
    // The flag reaches the native encoder as 1 for mono and 0 otherwise.
    return NativeMedia.getInstance().encodeG711a(input, output, isMono ? 1 : 0, gain);
  }

  @Override
  public int encodeG711u(byte[] input, byte[] output) {
    return encodeG711u(input, output, false, 100);
  }

  @Override
  public int encodeG711u(byte[] input, byte[] output, boolean isMono, int gain) {
    return NativeMedia.getInstance().encodeG711u(input, output, isMono ? 1 : 0, gain);
  }

  @Override
  public int resampleMp4File(String fileAll, int sampleIn, int sampleOut) {
    return NativeMedia.getInstance().resampleMp4File(fileAll, sampleIn, sampleOut);
  }

  @Override
  public boolean formatMp4MJpegToH264(String mjpegFile, String h264File) {
    // Native result 0 means success; any other value becomes false.
    return NativeMedia.getInstance().formatMp4MJpegToH264(mjpegFile, h264File) == 0;
  }

  @Override
  public int getAudioDecodedFrame(int streamID, short[] outAudio) {
    // The sound is decoded by the decoder of the camera the stream was first described with.
    Integer camID = audioCamMap.get(streamID);
    // A stream never described, or already closed on camera 0, has no camera entry and yields -1
    // without native code. Example: stream 5 first described with camera 1 looks up the decoder
    // stored under key 6.
    DecoderInfo decoderInfo = camID == null ? null : decoderMap.get(streamID + camID);
    if (decoderInfo == null) {
      return -1;
    }
    long decoder = decoderInfo.getAudioDecoder();
    return NativeMedia.getInstance().getAudioDecodedFrameEx(streamID, decoder, outAudio);
  }

  @Override
  public int getAudioFrame(int streamID, byte[] data, int[] frameInfo) {
    return NativeMedia.getInstance().getAudioFrame(streamID, data, frameInfo);
  }

  @Override
  public void getLocalFileFirstFrame(String path, byte[] outJpg, int jpgMaxLen) {
    // A null outJpg fails with NullPointerException before native code is reached; path and
    // jpgMaxLen are passed through unchecked.
    if (outJpg == null) {
      throw new NullPointerException("getLocalFileFirstFrame frame can not be null");
    }
    NativeMedia.getInstance().getLocalFileFirstFrame(path, outJpg, jpgMaxLen);
  }

  @Override
  public LocalFileParam getLocalFileParam(String path) {
    return NativeMedia.getInstance().getLocalFileParam(path);
  }

  @Override
  public StreamDescBean getStreamDesc(int streamID) {
    return getStreamDesc(streamID, 0);
  }

  @Override
  public StreamDescBean getStreamDesc(int streamID, int camID) {
    StreamDescBean desc = new StreamDescBean();
    // Native code fills desc in place; here camID goes first and streamID second.
    NativeMedia.getInstance().getStreamDesc(camID, streamID, desc);

    ZJLog.d(TAG, "getStreamDesc streamId = " + streamID + " camId = " + camID);
    // A new decoder pair is created on each call and stored under the streamID + camID key below.
    DecoderInfo info = new DecoderInfo();
    // With JPEG encoding the video handle stays 0.
    if (videoEncType != VideoEncTypeEnum.JPEG) {
      info.setVideoDecoder(NativeMedia.getInstance().
          initVideoDecoder(desc.getVideoParam().getEncodeType().intValue()));
    }
    // Sample width for the audio decoder: depth below 16 maps to 8, anything else to 16; e.g.
    // depth 8 gives 8 and depth 24 gives 16.
    int sample = desc.getAudioParam().getDepth() < 16 ? 8 : 16;
    info.setAudioDecoder(NativeMedia.getInstance().
        initAudioDecoder(desc.getAudioParam().getEncType().intValue(), desc.getAudioParam().getSampleRate(),
            desc.getAudioParam().getChannel(), sample));
    decoderMap.put(streamID + camID, info);
    // Only the first camera described for a stream is recorded, so later calls with other cameras
    // do not change which decoder getAudioDecodedFrame uses.
    audioCamMap.putIfAbsent(streamID, camID);

    // 640x360 is filled in only when both dimensions are 0; the decoders above were already
    // created from the unmodified description.
    if (desc.getVideoParam().getVideoHeight() == 0 && desc.getVideoParam().getVideoWidth() == 0) {
      desc.getVideoParam().setVideoHeight(360);
      desc.getVideoParam().setVideoWidth(640);
    }
    return desc;
  }

  @Override
  public StreamDescBean getStreamDesc(int streamID, int camID, int extra) {
    // the third argument is not used
    return getStreamDesc(streamID, camID);
  }

  @Override
  public int getVideoDecodedFrame(int streamID, byte[] yBuffer, byte[] uBuffer, byte[] vBuffer,
      int[] frameSpecs, int[] pts) {
    // The single-camera form reads channel 0.
    return getVideoDecodedFrame(0, streamID, yBuffer, uBuffer, vBuffer, frameSpecs, pts);
  }

  @Override
  public int getVideoDecodedFrame(int channelId, int streamID, byte[] yBuffer, byte[] uBuffer,
      byte[] vBuffer, int[] frameSpecs, int[] pts) {
    // The class lock serializes every decoded-video read across both variants, so the width read,
    // native decode and width update for a stream happen together.
    synchronized (ZJViewerStreamImpl.class) {
      DecoderInfo decoderInfo = decoderMap.get(streamID + channelId);
      if (decoderInfo == null) {
        return -1;
      }
      long decoder = decoderInfo.getVideoDecoder();
      // The previous frame's width, or 0 before any frame, goes to native decoding; afterwards
      // frameSpecs[0] is stored for the next call, so frameSpecs needs at least one element.
      Integer videoWidth = videoWidthMap.get(streamID);
      int value = NativeMedia.getInstance()
          .getVideoDecodedFrame(channelId, streamID, decoder, yBuffer, uBuffer, vBuffer,
              videoWidth == null ? 0 : videoWidth, frameSpecs, pts);
      videoWidthMap.put(streamID, frameSpecs[0]);

      return value;
    }
  }

  @Override
  public int getVideoDecodedFrameEx(int streamId, byte[] yBuffer, byte[] uBuffer, byte[] vBuffer,
      int[] frameSpecs, double playScale, int[] pts) {
    return getVideoDecodedFrameEx(0, streamId, yBuffer, uBuffer, vBuffer, frameSpecs, playScale,
        pts);
  }

  @Override
  public int getVideoDecodedFrameEx(int channelId, int streamId, byte[] yBuffer, byte[] uBuffer,
      byte[] vBuffer, int[] frameSpecs, double playScale, int[] pts) {
    synchronized (ZJViewerStreamImpl.class) {
      // The key adds channel id to stream id, matching the key getStreamDesc built from camID.
      DecoderInfo decoderInfo = decoderMap.get(streamId + channelId);
      if (decoderInfo == null) {
        return -1;
      }

      long decoder = decoderInfo.getVideoDecoder();
      Integer width = videoWidthMap.get(streamId);
      // Same native call and width feedback as getVideoDecodedFrame.
      int value = NativeMedia.getInstance()
          .getVideoDecodedFrame(channelId, streamId, decoder, yBuffer, uBuffer, vBuffer,
              width == null ? 0 : width,frameSpecs, pts);
      videoWidthMap.put(streamId, frameSpecs[0]);

      return value;
    }
  }

  @Override
  public int getVideoFrame(int streamID, byte[] vBuffer, int[] frameInfo) {
    // Camera 0 is used when no camera is given.
    return NativeMedia.getInstance().getVideoFrame(0, streamID, vBuffer, frameInfo);
  }

  @Override
  public int getVideoFrame(int camId, int streamID, byte[] vBuffer, int[] frameInfo) {
    return NativeMedia.getInstance().getVideoFrame(camId, streamID, vBuffer, frameInfo);
  }

  @Override
  public int openCloudOrCardStream(String did, int camId, String fileName) {
    return NativeMedia.getInstance()
        .openRecordStreamEx(did, camId, fileName);
  }

  @Override
  public int openCloudOrCardStream(String did, String fileName) {
    return NativeMedia.getInstance().openRecordStreamEx(did, 0, fileName);
  }

  @Override
  public int openCloudStream(String did, String fileName) {
    return NativeMedia.getInstance().openCloudStream(did, 0, fileName);
  }

  @Override
  public int openCloudStream(String did, int camId, String fileName) {
    return NativeMedia.getInstance().openCloudStream(did, camId, fileName);
  }

  @Override
  public int openLiveStream(String did, int camId, int videoQuality) {
    // Passes 0 as the third native argument, ahead of videoQuality.
    return NativeMedia.getInstance().openLiveStream(did, camId, 0, videoQuality);
  }

  @Override
  public int openLiveStreamEx(String did, int camId, int videoQuality) {
    // Here 0 is passed as videoQuality and the caller's videoQuality becomes localVideoQuality.
    return openLiveStreamEx(did, camId, 0, videoQuality);
  }

  @Override
  public int openLiveStreamEx(String did, int camId, int videoQuality, int localVideoQuality) {
    // Audio recording defaults to off, sent to native code as 0.
    return openLiveStreamEx(did, camId, videoQuality, localVideoQuality, false);
  }

  @Override
  public int openLiveStreamEx(String did, int camId, int videoQuality, int localVideoQuality,
      boolean autoRecordAudio) {
    return NativeMedia.getInstance()
        .openLiveStreamEx(did, camId, videoQuality, localVideoQuality, autoRecordAudio ? 1 : 0);
  }

  @Override
  public int openLocalFileStream(String rootPath) {
    return NativeMedia.getInstance().openLocalFileStream(rootPath);
  }

  @Override
  public int openRecordStream(String did, String fileName) {
    return NativeMedia.getInstance().openRecordStream(did, 0, fileName);
  }

  @Override
  public int openRecordStream(String did, int camId, String fileName) {
    return NativeMedia.getInstance().openRecordStream(did, camId, fileName);
  }

  @Override
  public void pauseStream(int streamID) {
    // Pausing or resuming without a flag applies to both video and audio.
    pauseStream(streamID, AVFlagEnum.VIDEO_AUDIO);
  }

  @Override
  public void pauseStream(int streamID, AVFlagEnum pauseFlag) {
    // The enum reaches native code as its numeric type.
    NativeMedia.getInstance().pauseStream(streamID, pauseFlag.getType());
  }

  @Override
  public void resumeStream(int streamID) {
    resumeStream(streamID, AVFlagEnum.VIDEO_AUDIO);
  }

  @Override
  public void resumeStream(int streamID, AVFlagEnum resumeFlag) {
    NativeMedia.getInstance().resumeStream(streamID, resumeFlag.getType());
  }

  @Override
  public boolean seekLocalFileStream(int streamID, int time) {
    // Native result 0 means the seek succeeded; any other value becomes false.
    return NativeMedia.getInstance().seekLocalFileStream(streamID, time) == 0;
  }

  @Override
  public void seekStream(int streamID, String timeStamp) {
    NativeMedia.getInstance().seekStream(streamID, timeStamp);
  }

  @Override
  public void setPushAudioParam(AudioParamBean audioStreamParam) {
    // A null parameter set is ignored and nothing reaches native code.
    if (audioStreamParam == null) {
      return;
    }
    NativeMedia.getInstance().setPushAudioParam(audioStreamParam.getSampleRate(),
        audioStreamParam.getChannel(), audioStreamParam.getDepth(),
        audioStreamParam.getEncType().intValue());
  }

  @Override
  public int setPushVideoParam(int width, int height, VideoEncTypeEnum videoEncType) {
    return NativeMedia.getInstance().setPushVideoParam(width, height, videoEncType.intValue());
  }

  @Override
  public int setStreamCnt(int maxWatchNum) {
    return NativeMedia.getInstance().setStreamCnt(maxWatchNum);
  }

  @Override
  public int setStreamPlayScale(int streamID, int camID, double scale) {
    return NativeMedia.getInstance().setStreamPlayScale(streamID, camID, scale);
  }

  @Override
  public int startPushAudioStream(String did) {
    return NativeMedia.getInstance().startPushAudioStream(did);
  }

  @Override
  public int startPushStream(String did, int width, int height) {
    return NativeMedia.getInstance().startPushStream(did, width, height);
  }

  @Override
  public void startRecordMP4(int streamID, String fileName) {
    NativeMedia.getInstance().startRecordMP4(streamID, fileName);
  }

  @Override
  public void stopPushAudioStream(int streamId) {
    NativeMedia.getInstance().stopPushAudioStream(streamId);
  }

  @Override
  public void stopRecordMP4(int streamID) {
    NativeMedia.getInstance().stopRecordMP4(streamID);
  }

  @Override
  public int writePushAudioFrame(short[] pdata, int length, int frameType) {
    // Null or non-positive length returns -1 before native code; this form treats the audio as
    // stereo.
    if (pdata == null || length <= 0) {
      return -1;
    }

    return writePushAudioFrame(pdata, length, true, frameType);
  }

  @Override
  public int writePushAudioFrame(short[] pdata, int length, boolean isStereo, int frameType) {
    if (pdata == null || length <= 0) {
      return -1;
    }
    // Stereo reaches native code as 1, mono as 0.
    return NativeMedia.getInstance().writePushAudioFrame(pdata, length, isStereo ? 1 : 0, frameType);
  }

  @Override
  public int writePushVideoFrame(byte[] pdata, int length, int frameType) {
    return NativeMedia.getInstance().writePushVideoFrame(pdata, length, frameType);
  }

  /**
   * 解码器
   */
  public class DecoderInfo {

    /**
     * Native decoder handles; 0 until set, and the video handle stays 0 for JPEG streams.
     */
    private long videoDecoder;
    private long audioDecoder;

    public long getAudioDecoder() {
      return audioDecoder;
    }

    public long getVideoDecoder() {
      return videoDecoder;
    }

    public void setAudioDecoder(long audioDecoder) {
      this.audioDecoder = audioDecoder;
    }

    public void setVideoDecoder(long videoDecoder) {
      this.videoDecoder = videoDecoder;
    }

    @Override
    public String toString() {
      return "DecoderInfo{" +
          "videoDecoder=" + videoDecoder +
          ", audioDecoder=" + audioDecoder +
          '}';
    }
  }

  @Override
  public void closeStream(int streamID) {
    closeStream(streamID, 0);
  }

  @Override
  public void closeStream(int streamID, int camId) {
    // Only camera 0 closes the native stream itself and drops the audio camera mapping; other
    // cameras only release their own decoders.
    if (camId == 0) {
      NativeMedia.getInstance().closeStream(streamID);
      audioCamMap.remove(streamID);
    }

    // The width is dropped for any camera, so the stream's next decoded frame starts again from
    // width 0.
    videoWidthMap.remove(streamID);
    DecoderInfo decoderInfo = decoderMap.get(streamID + camId);
    if (decoderInfo == null) {
      return;
    }
    // Both handles are destroyed before the entry is removed, and a lookup after removal returns
    // -1.
    NativeMedia.getInstance().destroyVideoDecoder(decoderInfo.getVideoDecoder());
    NativeMedia.getInstance().destroyAudioDecoder(decoderInfo.getAudioDecoder());
    decoderMap.remove(streamID + camId);
  }

  @Override
  public void setVideoEncType(VideoEncTypeEnum videoEncType) {
    // Read only by later getStreamDesc calls; descriptions already made keep their decoders.
    this.videoEncType = videoEncType;
  }
}
