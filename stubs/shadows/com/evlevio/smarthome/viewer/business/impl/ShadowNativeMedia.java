/*
 * Stand-in for the native media core behind NativeMedia (streams, decoders, records, events),
 * which is not rebuilt. Streams open at once (the SDK is told they are created) and are kept, with
 * their device, until closed; the talk (push-audio) stream to a device likewise. They are described as
 * 640x360 H.264 video with 8 kHz PCM sound, and give blank (black) frames and no sound; a recording's
 * frames are stamped with the time of day they show, from the time it was opened at (none while paused); a local
 * recording of one is written as an MP4 of those frames (jcodec's H.264 encoder) when it stops, and reported with
 * its file. A device
 * added through the app has recorded since it joined (one record a day, on the card and in the
 * cloud); its alarm messages are those raised through raiseCloudEvent (listed by day, read, deleted; its card
 * keeps the same ones), and at each it took a picture, the frame it saw then (a JPEG on its card and in the cloud,
 * named by the alarm's picture id); it has taken no other pictures. A recording downloaded by time (cloud or card) is
 * written as the clip of what the camera recorded in that stretch, its progress reported; an alarm's picture
 * downloads to a file; other downloads fail.
 * Results go back through NativeInternal's callbacks.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.HumanRegion;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeMedia.class)
public class ShadowNativeMedia {

    private static final int WIDTH = 640;

    /** A stream opens at once; the SDK hears it created, as from the native core. */
    private static int openStream() {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver(20, "onMediaStreamState", id, VODTypeEnum.CREATE.intValue(), NativeCoreState.success());
        return id;
    }

    private static int openLive(String deviceId) {
        int id = openStream();
        NativeCoreState.liveStreams.put(id, deviceId);
        return id;
    }

    /** The devices whose live picture is open, one entry a stream. */
    public static List<String> liveStreamDevices() {
        return new ArrayList<>(NativeCoreState.liveStreams.values());
    }

    /** Whether the app's voice goes to that device now. */
    public static boolean talking(String deviceId) {
        return NativeCoreState.talkStreams.containsKey(deviceId);
    }
    private static final int HEIGHT = 360;

    /** A recording stream opens at time ("yyyy-MM-dd HH:mm:ss") and plays on from there. */
    private static int openRecording(String time) {
        int id = openStream();
        long msOfDay = 0;
        if (time != null && time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*")) {
            msOfDay = (Integer.parseInt(time.substring(11, 13)) * 3600L + Integer.parseInt(time.substring(14, 16)) * 60L
                    + Integer.parseInt(time.substring(17, 19))) * 1000L;
        }
        NativeCoreState.recordStreams.put(id, new long[] {msOfDay, android.os.SystemClock.uptimeMillis(), 0});
        return id;
    }

    /**
     * A black I420 frame of the stream as far as the caller's buffers hold it: Y 16, U and V 128. The
     * size goes in the first pair; the second gets a timestamp in ms (a recording's: the millisecond of
     * the day it shows), 15 frames a second and no frames waiting. A paused recording gives none.
     */
    private static int blankFrame(int stream, byte[] y, byte[] u, byte[] v, int[] size, int[] info) {
        long[] recording = NativeCoreState.recordStreams.get(stream);
        if (recording != null && recording[2] != 0) {
            return ErrorEnum.ERR.intValue();
        }
        if (y != null) {
            Arrays.fill(y, 0, Math.min(y.length, WIDTH * HEIGHT), (byte) 16);
        }
        if (u != null) {
            Arrays.fill(u, 0, Math.min(u.length, WIDTH * HEIGHT / 4), (byte) 128);
        }
        if (v != null) {
            Arrays.fill(v, 0, Math.min(v.length, WIDTH * HEIGHT / 4), (byte) 128);
        }
        if (size != null && size.length >= 2) {
            size[0] = WIDTH;
            size[1] = HEIGHT;
        }
        if (info != null) {
            if (info.length > 0) {
                info[0] = recording != null ? (int) (recording[0] + android.os.SystemClock.uptimeMillis() - recording[1])
                        : (int) (android.os.SystemClock.uptimeMillis() & 0x7fffffff);
            }
            if (info.length > 1) {
                info[1] = 15;
            }
            if (info.length > 2) {
                info[2] = 0;
            }
        }
        return ErrorEnum.SUCCESS.intValue();
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int openLiveStream(String deviceId, int stream, int channel, int ms) {
        return openLive(deviceId);
    }

    @Implementation
    protected int openLocalFileStream(String filePath) {
        return openStream();
    }

    @Implementation
    protected int openRecordStream(String deviceId, int stream, String time) {
        return openRecording(time);
    }

    @Implementation
    protected int openCloudStream(String deviceId, int channel, String eventFileId) {
        return openRecording(eventFileId);
    }

    @Implementation
    protected int setStreamCnt(int stream) {
        return 0;
    }

    @Implementation
    protected int closeStream(int stream) {
        NativeCoreState.liveStreams.remove(stream);
        NativeCoreState.recordStreams.remove(stream);
        NativeCoreState.talkStreams.values().remove(stream);
        NativeCoreState.deliver("onMediaStreamState", stream, VODTypeEnum.CLOSE.intValue(), NativeCoreState.success());
        return 0;
    }

    @Implementation
    protected int pauseStream(int stream, int av) {
        long[] recording = NativeCoreState.recordStreams.get(stream);
        if (recording != null && recording[2] == 0) {
            recording[2] = android.os.SystemClock.uptimeMillis();
        }
        return 0;
    }

    @Implementation
    protected int resumeStream(int stream, int av) {
        long[] recording = NativeCoreState.recordStreams.get(stream);
        if (recording != null && recording[2] != 0) {
            recording[1] += android.os.SystemClock.uptimeMillis() - recording[2];
            recording[2] = 0;
        }
        return 0;
    }

    @Implementation
    protected int getVideoFrame(int stream, int tryReadCnt, byte[] frame, int[] videoLen) {
        return -1;
    }

    @Implementation
    protected int scaleJpeg(byte[] inputBuffer, int dWidth, int dHeight, byte[] outputBuffer, int sWidth, int sHeight) {
        return 0;
    }

    @Implementation
    protected int getLiveStreamImage(String deviceId, int channel, int width, int height) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetLiveImage", id, new byte[0], ErrorEnum.ERR.intValue());
        return id;
    }

    @Implementation
    protected int getAudioFrame(int stream, byte[] frame, int[] videoLen) {
        return -1;
    }

    @Implementation
    protected long initVideoDecoder(int codecId) {
        return 1L;
    }

    @Implementation
    protected int getVideoDecodedFrame(int codecId, int stream, long pData, byte[] yuv, byte[] u, byte[] v, int isResizeFrame, int[] srcWidth_height, int[] frameWidth_height) {
        return blankFrame(stream, yuv, u, v, srcWidth_height, frameWidth_height);
    }

    @Implementation
    protected int getVideoDecodedFrameEx(int codecId, int stream, long pData, byte[] yuv, byte[] u, byte[] v, int alignWidth, int[] srcFrameWidthHeight, double filterRatio, int[] dstFrameWidthHeight) {
        return blankFrame(stream, yuv, u, v, srcFrameWidthHeight, dstFrameWidthHeight);
    }

    @Implementation
    protected int destroyVideoDecoder(long pData) {
        return 0;
    }

    @Implementation
    protected long initAudioDecoder(int codecId, int bit, int channel, int maxOutSamples) {
        return 1L;
    }

    @Implementation
    protected int getAudioDecodedFrame(int format, long pData, byte[] pcm) {
        return -1;
    }

    @Implementation
    protected int getAudioDecodedFrameEx(int format, long pData, short[] pcm) {
        return -1;
    }

    @Implementation
    protected int destroyAudioDecoder(long pData) {
        return 0;
    }

    @Implementation
    protected int getStreamDesc(int codecType, int cnt, StreamDescBean newBean) {
        if (newBean != null) {
            newBean.getVideoParam().setEncodeType(VideoEncTypeEnum.H264.intValue());
            newBean.getVideoParam().setVideoWidth(WIDTH);
            newBean.getVideoParam().setVideoHeight(HEIGHT);
            newBean.getVideoParam().setFrameRate(15);
            newBean.getAudioParam().setEncType(AudioEncTypeEnum.PCM16.intValue());
            newBean.getAudioParam().setSampleRate(8000);
            newBean.getAudioParam().setChannel(1);
            newBean.getAudioParam().setDepth(16);
        }
        return 0;
    }

    @Implementation
    protected int getLocalRecordTimeLineIcons(String deviceId, int channel, String date, String[] icons) {
        return 0;
    }

    @Implementation
    protected int getStreamRegionInfByTimeStamp(int codecType, int tryReadCnt, HumanRegion newBean) {
        return 0;
    }

    @Implementation
    protected int setStreamPlayScale(int stream, int channel, double scale) {
        return 0;
    }

    @Implementation
    protected int setStreamReginModelOpenFlag(int streamType, int isHumanRegion) {
        return 0;
    }

    @Implementation
    protected int getStreamCachePercent(int streamType) {
        return 0;
    }

    @Implementation
    protected int getLocalImageCalendar(String deviceID, int videoQuality, String time, String ds) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onImageCalendar", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    /**
     * The card's pictures of a kind (page) from localTime on its day, oldest first, a page at most: the
     * camera takes one at each alarm (named by the alarm's picture id), and no others.
     */
    @Implementation
    protected int getLocalImageList(String deviceID, int folderIdx, int page, String localTime, int pageNum) {
        int id = NativeCoreState.newRequestId();
        List<ImageBean> images = new ArrayList<>();
        if (page == SnapTypeEnum.EVENT.intValue() && localTime != null && localTime.length() >= 10) {
            List<EventBean> events = NativeCoreState.events(deviceID, localTime.substring(0, 10));
            events.sort((a, b) -> a.getCreateTime().compareTo(b.getCreateTime()));
            for (EventBean e : events) {
                if (e.getCreateTime().compareTo(localTime) >= 0 && images.size() < pageNum) {
                    ImageBean image = new ImageBean();
                    NativeCoreState.setField(image, "imageName", e.getPicFileID());
                    NativeCoreState.setField(image, "imageTime", e.getCreateTime());
                    images.add(image);
                }
            }
        }
        NativeCoreState.deliver("onImageList", id, images, NativeCoreState.success());
        return id;
    }

    /** The picture a camera took at its alarm (named by the alarm's picture id): the frame it saw then, as a JPEG. */
    private static byte[] alarmPicture(String deviceId, String name) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        for (EventBean e : d == null ? new ArrayList<EventBean>() : d.events) {
            if (e.getPicFileID().equals(name)) {
                // the streams' blank frame (NV21: Y 16, V and U 128), encoded as a snapshot of it is
                byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
                Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 16);
                Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
                java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
                new YuvImage(nv21, ImageFormat.NV21, WIDTH, HEIGHT, null).compressToJpeg(new Rect(0, 0, WIDTH, HEIGHT), 90, jpeg);
                return jpeg.toByteArray();
            }
        }
        return null;
    }

    @Implementation
    protected int getLocalRecordCalendar(String deviceID, int videoQuality, String time, String ds) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onRecordCalendar", id, NativeCoreState.recordDays(deviceID), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getLocalRecordList(String deviceID, int folderIdx, String localTime, int fileIdx) {
        int id = NativeCoreState.newRequestId();
        // Pages after the first (a later start time) have nothing more.
        java.util.List<RecordBean> records = NativeCoreState.records(deviceID, localTime);
        if (!records.isEmpty() && localTime.length() > 10 && localTime.compareTo(records.get(0).getStartTime()) > 0) {
            records.clear();
        }
        NativeCoreState.deliver("onRecordList", id, records, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getCloudRecordCalendar(String deviceId, int channel, String time) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onRecordCalendar", id, NativeCoreState.recordDays(deviceId), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getCloudRecordList(String deviceID, int channel, String localTime) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onRecordList", id, NativeCoreState.records(deviceID, localTime), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getCloudImageCalendar(String deviceID, String time) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onImageCalendar", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getCloudImageList(String deviceID, String localTime) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onImageList", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int downloadLocalImage(String deviceID, int folderId, String filename) {
        return NativeCoreState.download(filename, alarmPicture(deviceID, filename));
    }

    @Implementation
    protected int downloadLocalRecord(String deviceID, int channelID, String startTime, String endTime, String saveFilePath) {
        return downloadRecord(deviceID, startTime, endTime, saveFilePath);
    }

    /**
     * The part of the stretch that the camera recorded (its day's record, or an alarm's clip) is written to the
     * file as an MP4 of that length (the video is blank, as the live stream's is), and the bytes done go back in
     * four steps; a stretch with nothing recorded in it has nothing to give (0 of 0).
     */
    private static int downloadRecord(String deviceId, String startTime, String endTime, String saveFilePath) {
        int id = NativeCoreState.newRequestId();
        long length = recorded(deviceId, startTime, endTime);
        java.io.File clip = new java.io.File(saveFilePath);
        if (length <= 0 || !writeClip(clip, length)) {
            NativeCoreState.deliver("onDownloadProgress", id, 0, 0);
            return id;
        }
        int total = (int) clip.length();
        for (int step = 1; step <= 4; step++) {
            NativeCoreState.deliver(100L * step, "onDownloadProgress", id, total * step / 4, total);
        }
        return id;
    }

    /** Milliseconds of the stretch ("yyyy-MM-dd HH:mm:ss", either way round) the camera recorded. */
    private static long recorded(String deviceId, String startTime, String endTime) {
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        List<String[]> spans = new ArrayList<>();
        for (RecordBean r : NativeCoreState.records(deviceId, startTime)) {
            spans.add(new String[] {r.getStartTime(), r.getEndTime()});
        }
        for (EventBean e : NativeCoreState.events(deviceId, startTime.substring(0, Math.min(10, startTime.length())))) {
            if (e.getEndTime() != null) {
                spans.add(new String[] {e.getCreateTime(), e.getEndTime()});
            }
        }
        try {
            long a = time.parse(startTime).getTime();
            long b = time.parse(endTime).getTime();
            long from = Long.MAX_VALUE;
            long to = Long.MIN_VALUE;
            for (String[] span : spans) {
                long s = Math.max(Math.min(a, b), time.parse(span[0]).getTime());
                long t = Math.min(Math.max(a, b), time.parse(span[1]).getTime());
                if (t > s) {
                    from = Math.min(from, s);
                    to = Math.max(to, t);
                }
            }
            return to > from ? to - from : 0;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** An MP4 (ftyp, and moov with its mvhd) lasting the given milliseconds. */
    private static boolean writeClip(java.io.File file, long lengthMs) {
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(24 + 116);
        mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp42".getBytes());
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes());
        // version and flags, creation and modification times, time scale (ms), duration
        mp4.putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) lengthMs);
        // rate 1.0, volume 1.0, reserved
        mp4.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int m : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            mp4.putInt(m);
        }
        // pre-defined, next track id
        mp4.put(new byte[24]).putInt(1);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(mp4.array());
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Implementation
    protected int downloadCloudImage(String deviceID, String filename, String savePath) {
        return NativeCoreState.download(filename, alarmPicture(deviceID, filename));
    }

    @Implementation
    protected int downloadCloudRecord(String deviceID, int channelID, String startTime, String endTime, String saveFilePath) {
        return downloadRecord(deviceID, startTime, endTime, saveFilePath);
    }

    @Implementation
    protected int cancelDownloadCloudImage(int downloadId) {
        return 0;
    }

    @Implementation
    protected int cancelDownloadLocalImage(int downloadId) {
        return 0;
    }

    @Implementation
    protected int cancelDownloadRecord(int downloadId) {
        return 0;
    }

    @Implementation
    protected int getLocalFileFirstFrame(String inputFilePath, byte[] seekPos, int seekFlag) {
        return 0;
    }

    @Implementation
    protected int startRecordMP4(int stream, String saveVideoPath) {
        NativeCoreState.recordings.put(stream, new Object[] {saveVideoPath, android.os.SystemClock.uptimeMillis()});
        return 0;
    }

    /** The recording is written as an MP4 (H.264) of the stream's frames over its time, then reported with its file. */
    @Implementation
    protected int stopRecordMP4(int stream) {
        Object[] recording = NativeCoreState.recordings.remove(stream);
        if (recording == null) {
            return ErrorEnum.ERR.intValue();
        }
        String path = (String) recording[0];
        long frames = Math.max(1, (android.os.SystemClock.uptimeMillis() - (Long) recording[1]) * 15 / 1000);
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(new java.io.File(path), 15);
            // the stream's blank frame: black (jcodec keeps each sample less 128)
            Picture frame = Picture.create(WIDTH, HEIGHT, ColorSpace.RGB);
            Arrays.fill(frame.getPlaneData(0), (byte) -128);
            for (long i = 0; i < frames; i++) {
                encoder.encodeNativeFrame(frame);
            }
            encoder.finish();
            NativeCoreState.deliver("onRecordMp4Result", NativeCoreState.success(), path);
        } catch (java.io.IOException e) {
            NativeCoreState.deliver("onRecordMp4Result", ErrorEnum.ERR.intValue(), "");
        }
        return 0;
    }

    @Implementation
    protected int openLiveStreamEx(String deviceID, int channelID, int industryType, int height, int width) {
        return openLive(deviceID);
    }

    @Implementation
    protected int openRecordStreamEx(String deviceID, int channelID, String week) {
        return openStream();
    }

    /** A camera's alarm reaching the cloud: an event of the given id at createTime ("yyyy-MM-dd HH:mm:ss"). */
    public static EventBean raiseCloudEvent(String deviceId, int eventId, String createTime) {
        EventBean event = new EventBean();
        event.setCloudEid("e" + NativeCoreState.nextId.getAndIncrement());
        event.setDeviceId(deviceId);
        event.setEventId(eventId);
        event.setCreateTime(createTime);
        event.setPicFileID("p" + event.getCloudEid());
        // no face was recognised in it
        event.setFaceInfoList(new ArrayList<>());
        NativeCoreState.device(deviceId).events.add(event);
        NativeCoreState.device(deviceId).detects.add(eventId);
        return event;
    }

    @Implementation
    protected int getCloudEventList(String deviceID, String date) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetEventList", id, NativeCoreState.events(deviceID, date), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getCloudEventCalender(String deviceID, String time) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetEventCalendar", id, NativeCoreState.eventDays(deviceID), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getLocalEventList(String deviceID, String date) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetEventList", id, NativeCoreState.events(deviceID, date), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int getLocalEventCalender(String deviceId, String date, String targetPath) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetEventCalendar", id, NativeCoreState.eventDays(deviceId), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setCloudEventCustomMsg(String deviceID, String eventFileID, List<EventBean> eventBeans) {
        return NativeCoreState.common();
    }

    /** The events of a device that a call names: all of them for type 1, else those of the list (by cloud id). */
    private static List<EventBean> named(String deviceID, int type, List<EventBean> eventBeans) {
        List<EventBean> list = new ArrayList<>();
        NativeCoreState.Device d = NativeCoreState.device(deviceID);
        if (d == null) {
            return list;
        }
        for (EventBean e : d.events) {
            if (type == 1) {
                list.add(e);
                continue;
            }
            for (EventBean b : eventBeans) {
                if (e.getCloudEid().equals(b.getCloudEid())) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    /** Marks events read at once; 0 is success, as the native core answers. */
    @Implementation
    protected int setCloudEventsHandledFlag(String deviceID, int channelIndex, String isRead, List<EventBean> eventBeans) {
        for (EventBean e : named(deviceID, channelIndex, eventBeans)) {
            e.setHandledFlag(1);
        }
        return NativeCoreState.success();
    }

    @Implementation
    protected int deleteCloudEvent(String deviceID, int channelIndex, String isRead, List<EventBean> eventBeans) {
        NativeCoreState.Device d = NativeCoreState.device(deviceID);
        if (d != null) {
            d.events.removeAll(named(deviceID, channelIndex, eventBeans));
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int seekStream(int id, String timeStr) {
        return 0;
    }

    @Implementation
    protected int seekLocalFileStream(int streamId, int position) {
        return 0;
    }

    @Implementation
    protected int startPushStream(String deviceID, int channelID, int withAudio) {
        return 0;
    }

    @Implementation
    protected int setPushVideoParam(int width, int height, int frameRate) {
        return 0;
    }

    @Implementation
    protected int writePushVideoFrame(byte[] frameData, int frameLen, int isIFrame) {
        return 0;
    }

    @Implementation
    protected int setPushAudioParam(int channelId, int inPutPushAudioRate, int inPutAudioBit, int inPutPushAudioSize) {
        return 0;
    }

    @Implementation
    protected int startPushAudioStream(String deviceID) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.talkStreams.put(deviceID, id);
        return id;
    }

    @Implementation
    protected int stopPushAudioStream(long nativeInfoCtx) {
        NativeCoreState.talkStreams.values().remove((int) nativeInfoCtx);
        return 0;
    }

    @Implementation
    protected int writePushAudioFrame(short[] pcmData, int audioBit, int pcmDataLen, int isAcousticEchoWorkFlag) {
        return 0;
    }

    @Implementation
    protected int writePushAudioFrameEx(byte[] pcmData, int audioBit, int pcmDataLen, int isAcousticEchoWorkFlag) {
        return 0;
    }

    @Implementation
    protected int pushSoundFile(String deviceId, String filePath) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int resampleMp4File(String inMp4Path, int outMp4Path, int aacChannel) {
        return 0;
    }

    @Implementation
    protected LocalFileParam getLocalFileParam(String currentVideoPath) {
        return null;
    }

    @Implementation
    protected int formatMp4MJpegToH264(String inputPath, String outputPath) {
        return 0;
    }

    @Implementation
    protected int encodeG711u(byte[] srcPcmData, byte[] dstPcmData, int srcLength, int dstLength) {
        return 0;
    }

    @Implementation
    protected int encodeG711a(byte[] srcPcmData, byte[] dstPcmData, int srcLength, int dstLength) {
        return 0;
    }

    @Implementation
    protected int downTLpsFile(String deviceID, int fileType, String tlpsFilePath, int channel) {
        return 0;
    }

    @Implementation
    protected int downloadAlramWavByFileId(String devId, String fileId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onDownloadImage", id, "", ErrorEnum.ERR.intValue());
        return id;
    }

    @Implementation
    protected int downloadImageByFileId(String devId, String fileId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onDownloadImage", id, "", ErrorEnum.ERR.intValue());
        return id;
    }

    @Implementation
    protected int downloadRecordEx(String deviceId, int channelId, String fileString, String alarmId, String globalId) {
        return 0;
    }

    @Implementation
    protected int mergeMediaFile(List<MediaFileBean> fileList, MediaFileBean outputFile) {
        return 0;
    }

    @Implementation
    protected int collectLogFile(String logFilePath, String saveCompressLogPath) {
        return 0;
    }

    @Implementation
    protected long X264EncoderAlloc(int width, int height, int h264Level, int unsigned, int quality, int fmt8) {
        return 0L;
    }

    @Implementation
    protected int X264EncodeFrame(long x264EncoderCTX, int h264Level, byte[] spsBase64, byte[] ppsBase64, int[] videoData) {
        return 0;
    }

    @Implementation
    protected int X264EncoderFree(long x264EncoderCTX) {
        return 0;
    }
}
