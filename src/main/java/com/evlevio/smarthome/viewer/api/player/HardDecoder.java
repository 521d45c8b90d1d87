/*
 * Wraps an Android MediaCodec video decoder for H.264 or H.265 and copies each decoded frame's YUV
 * planes into byte arrays supplied by the caller. The constructor picks a codec, either by exact
 * name or by MIME type depending on device checks. It then chooses a color format from the codec's
 * capabilities and records whether that format is semi-planar. init must then configure and start
 * the codec before decodeFrame or decodeFramesToImage runs; both use the blocking dequeue calls.
 * Both decode methods update the shared color format and semi-planar flag when the output format
 * changes, and they notify the registered callback.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class HardDecoder extends MediaCodec.Callback {

    public static boolean IS_OTT_DEVICE = false;
    /**
     * Input dequeue waits up to 5,000,000 microseconds, which is five seconds, for a free input
     * buffer. After that, both decode methods give up and return -2.
     */
    private static final long INPUT_DEFAULT_TIMEOUT_US = 5000000;
    /**
     * Output dequeue waits only 1000 microseconds, one millisecond. A frame that is not ready yet
     * yields INFO_TRY_AGAIN_LATER instead of blocking the caller.
     */
    private static final long OUTPUT_DEFAULT_TIMEOUT_US = 1000;
    private static final String H264_MIME = "video/avc";
    private static final String H265_MIME = "video/hevc";
    /**
     * These exact codec names go to isSupportDecoder and createByCodecName, while getSupportCodec
     * matches them only as substrings.
     */
    private static final String H264_DECODE_NAME = "OMX.google.h264.decoder";
    private static final String H265_DECODE_NAME = "OMX.google.hevc.decoder";
    private final String TAG = "HardDecoder";
    private MediaCodec videoDecoder;
    /**
     * The same BufferInfo is reused by every dequeueOutputBuffer call, so its flags and size
     * describe only the most recent output buffer.
     */
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * Only decodeFramesToImage uses this count, and it is also that method's return value. Any
     * failure resets it to -1, so the next copied frame after an error returns 0, not 1.
     */
    private int outputFrameCount;

    /**
     * The codec is configured with this color format in init. It is replaced whenever the output
     * format reports a different KEY_COLOR_FORMAT.
     */
    private int selectColorFormat;
    /**
     * Decides how output is copied. True means two planes, Y plus interleaved UV, go into byteY
     * and byteUV. False means three planes go into byteY, byteU and byteV.
     */
    private boolean isSemiPlanarYUV;
    private MediaFormatChangeCallback mediaFormatChangeCallback;
    private boolean h265;
    private String mimeType;
    /**
     * Read only in log messages, where it tells decoder instances apart.
     */
    private boolean isBottom = false;

    /**
     * Same as the two-argument constructor with isBottom set to false.
     */
    public HardDecoder(boolean h265) {
        this.h265 = h265;
        mimeType = h265 ? H265_MIME : H264_MIME;
        createMediaCodec(mimeType, false);
    }

    public HardDecoder(boolean h265, boolean isBottom) {
        this.h265 = h265;
        mimeType = h265 ? H265_MIME : H264_MIME;
        createMediaCodec(mimeType, isBottom);
    }

    /**
     * Tries codecs in this order: by MIME type when isHarmonyOS is true; the model-specific names
     * when the model matches and that codec is listed; the constant decoder name when listed;
     * otherwise by MIME type. Any exception is printed and logged, and videoDecoder stays null.
     * Later decode calls then end in their catch blocks with -1.
     */
    private void createMediaCodec(String mime, boolean isBottom) {
        this.isBottom = isBottom;
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            // Both names start as the H.264 variants and switch to the HEVC variants only when
            // mime equals H265_MIME exactly.
            String decodeName = H264_DECODE_NAME;
            String tfyDecodeName = "OMX.MTK.VIDEO.DECODER.AVC";
            if (H265_MIME.equals(mime)) {
                decodeName = H265_DECODE_NAME;
                tfyDecodeName = "OMX.MTK.VIDEO.DECODER.HEVC";
            }
            if (isHarmonyOS()) {
                videoDecoder = MediaCodec.createDecoderByType(mime);
            } else if (isSpecialTFYOS() && isSupportDecoder(tfyDecodeName)) {
                ZJLog.i(TAG, "MediaCodec.createByCodecName(decodeName) TFY-AN00 tfyDecodeName = " + tfyDecodeName + " isBottom = " + isBottom);
                videoDecoder = MediaCodec.createByCodecName(tfyDecodeName);
            } else if (isSupportDecoder(decodeName)) {
                ZJLog.i(TAG, "MediaCodec.createByCodecName(decodeName) decodeName = " + decodeName + " isBottom = " + isBottom);
                videoDecoder = MediaCodec.createByCodecName(decodeName);
            } else {
                ZJLog.i(TAG, "MediaCodec.createDecoderByType(mimeType) mimeType = " + mime + " isBottom = " + isBottom);
                videoDecoder = MediaCodec.createDecoderByType(mime);
            }

            // When getCodecInfo returns null, selectColorFormat keeps 0 and isSemiPlanarYUV keeps
            // false, so init would put color format 0 into the MediaFormat.
            MediaCodecInfo codecInfo = videoDecoder.getCodecInfo();
            if (codecInfo != null) {
                selectColorFormat = selectColorFormat(codecInfo, mime);
                isSemiPlanarYUV = isSemiPlanarYUV(selectColorFormat);
                ZJLog.i(TAG, "create MediaCodec isBottom = " + isBottom + " codecInfo = " + codecInfo.getName() + " isEncoder = " + codecInfo.isEncoder() + " isSemiPlanarYUV = " + isSemiPlanarYUV + " SupportTypes = " + Arrays.toString(codecInfo.getSupportedTypes()));
            } else {
                ZJLog.i(TAG, "create MediaCodec codecInfo = null isBottom = " + isBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "init hard decoder failed:" + e);
        }
    }

    /**
     * Loads a vendor build class by reflection and reads its OS brand string. The result is
     * trusted only when the class's loader exists and has no parent. Because the Class object is
     * passed as the receiver, the call works as a static call. Any failure, such as the class
     * being absent, is swallowed and gives false.
     */
    public static boolean isHarmonyOS() {
        boolean ishm = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader classLoader = buildExClass.getClassLoader();
            if (getOsBrand != null && classLoader != null && classLoader.getParent() == null) {
                ishm = "harmony".equals(getOsBrand.invoke(buildExClass));
            }
        } catch (Exception e) {
        }
        return ishm;
    }

    /**
     * True only when Build.MODEL equals the one model string exactly. TextUtils.equals also copes
     * with a null model.
     */
    public boolean isSpecialTFYOS() {
        String Model = Build.MODEL;
        if (TextUtils.equals(Model, "TFY-AN00")) {
            return true;
        }
        return false;
    }

    /**
     * Compares name, ignoring case, against the name of every listed codec, encoders included, and
     * stops at the first exact match. A null name throws from toLowerCase.
     */
    public static boolean isSupportDecoder(String name) {
        boolean subscribe = false;
        name = name.toLowerCase();
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String oldName = codecInfo.getName();
            String newName = oldName.toLowerCase();
            if (newName.equals(name)) {
                subscribe = true;
                break;
            }
        }
        return subscribe;
    }

    /**
     * Returns the first listed codec that is an encoder, since decoders are skipped, whose
     * supported types match mimeType ignoring case. Returns null when there is none.
     */
    private MediaCodecInfo selectCodecInfo(String mimeType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Two models skip the capability query and always get COLOR_FormatYUV420SemiPlanar; any model
     * string that merely contains either name matches. Otherwise the smallest recognized value
     * among the codec's color formats wins.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        //特殊机型FLA-AL10、PDNM00固定使用格式21
        String Model = Build.MODEL;
        if (Model.contains("FLA-AL10") || Model.contains("PDNM00")) {
            ZJLog.e(TAG, "use format 21 MODEL:" + Model);
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        int ret = 0;
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int[] colorFormats = capabilities.colorFormats;
        // Sorting ascending makes the lowest constant win. For example, formats [0x7F420888, 21,
        // 19] sort to [19, 21, 0x7F420888]. 19, YUV420Planar, is picked, and isSemiPlanarYUV then
        // gives false.
        Arrays.sort(colorFormats);
        for (int colorFormat : colorFormats) {
            if (isRecognizedFormat(colorFormat)) {
                ret = colorFormat;
                break;
            }
        }
        // 0 works as "not found" because no recognized constant equals 0. The flexible format is
        // the fallback, and isSemiPlanarYUV treats it as three planes.
        if (ret == 0) {
            ZJLog.e(TAG, "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
            ret = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
        }
        return ret;
    }

    /**
     * Logs each supported color format value on its own line.
     */
    private void showSupportedColorFormat(int[] caps) {
        for (int item : caps) {
            ZJLog.i(TAG, "showSupportedColorFormat: " + item + "\t");
        }
    }

    /**
     * Only the four standard YUV420 layouts, the flexible format and one vendor constant pass.
     * Other semi-planar vendor formats that isSemiPlanarYUV accepts are rejected here.
     */
    private boolean isRecognizedFormat(int colorFormat) {
        switch (colorFormat) {
            // these are the formats we know how to handle
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps a color format to the plane layout used when copying. Planar formats, the flexible
     * format and any unlisted value fall to default and are copied as three separate planes.
     */
    private boolean isSemiPlanarYUV(int format) {
        switch (format) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case ImageFormat.COLOR_TI_FormatYUV420PackedSemiPlanar:
            case ImageFormat.COLOR_INTEL_FormatYUV420PackedSemiPlanar_Tiled:
            case ImageFormat.COLOR_INTEL_FormatYUV420PackedSemiPlanar:
            case ImageFormat.COLOR_SEC_FormatNV12TPhysicalAddress:
            case ImageFormat.COLOR_SEC_FormatNV12LPhysicalAddress:
            case ImageFormat.COLOR_SEC_FormatNV12LVirtualAddress:
            case ImageFormat.COLOR_SEC_FormatNV12Tiled:
            case 0x7fa30c00:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32mMultiView:
            case ImageFormat.COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka:
            case ImageFormat.COLOR_QCOM_FormatYVU420PackedSemiPlanar32m4ka:
            case ImageFormat.COLOR_QCOM_FormatYUV420PackedSemiPlanar16m2ka:
                return true;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
            default:
                return false;
        }
    }

    /**
     * Error event when a codec is fatal
     */
    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {

    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {

    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {

    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {

    }

    /**
     * Queues one frame, or an end-of-stream marker when length is negative, then drains ready
     * output until a dequeue times out or an end-of-stream buffer is released. Each image
     * overwrites the same arrays and getWH, so only the last frame drained is kept. Returns 1 if
     * any image was copied, -2 if no input buffer freed in five seconds, and -1 otherwise,
     * including exceptions. The presentation time sent is System.nanoTime in microseconds.
     */
    public int decodeFrame(byte[] h264Frame, int length, long timestamp, byte[] byteY, byte[] byteU, byte[] byteV, byte[] byteUV, int[] getWH) {
        int ret = -1;
        try {
            int inputBufferId = videoDecoder.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US);

            if (inputBufferId < 0) {
                return -2;
            }

            ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferId);
            if (inputBuffer == null) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                return ret;
            }
            // clear resets the position to 0 so put writes from the start. put throws when length
            // exceeds the buffer's space, and the catch turns that into -1.
            inputBuffer.clear();
            if(length< 0) {
                // End of stream is sent as an empty buffer carrying BUFFER_FLAG_END_OF_STREAM.
                videoDecoder.queueInputBuffer(inputBufferId, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                inputBuffer.put(h264Frame, 0, length);
                videoDecoder.queueInputBuffer(inputBufferId, 0, length, System.nanoTime() / 1000, 0);
            }
            // Set once any image has been copied in this call; it decides between 1 and -1.
            boolean foundFirstFrame = false;
            while (true) {
                int index = videoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US);
                // One millisecond without output ends the drain. Frames still inside the codec are
                // collected by a later call.
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    break;
                } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    continue;
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Only a real change of color format updates the stored state and notifies the
                    // callback. The callback is called without a null check, so
                    // setMediaFormatChangeCallback must have run first, or the exception ends the
                    // call with -1.
                    MediaFormat newFormat = videoDecoder.getOutputFormat();
                    int colorFormat = newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                    if (selectColorFormat != colorFormat) {
                        selectColorFormat = colorFormat;
                        isSemiPlanarYUV = isSemiPlanarYUV(selectColorFormat);
                        mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
                    }
                    continue;
                } else if (index < 0) {
                    //ignore
                } else {
                    // Codec-config buffers hold setup data, not pixels. Zeroing the size skips the
                    // copy, but the buffer is still released below.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        //ignore configs
                        bufferInfo.size = 0;
                    }

                    if (bufferInfo.size > 0) {
                        Image image = videoDecoder.getOutputImage(index);
                        if (image != null) {
                            Image.Plane[] planes = image.getPlanes();

                            if (isSemiPlanarYUV) {
                                ByteBuffer bufferY = planes[0].getBuffer();
                                ByteBuffer bufferUV = planes[1].getBuffer();
                                int remainY = bufferY.remaining();
                                int remainUV = bufferUV.remaining();
                                // Copies min(remaining, array length) bytes per plane. For
                                // example, if remainY is 1000 and byteY holds 1200, bytes 1000 to
                                // 1199 keep their old contents. If remainY is larger, the extra
                                // bytes are dropped.
                                if (remainY < byteY.length) {
                                    bufferY.get(byteY, 0, remainY);
                                } else {
                                    bufferY.get(byteY);
                                }
                                if (remainUV < byteUV.length) {
                                    bufferUV.get(byteUV, 0, remainUV);
                                } else {
                                    bufferUV.get(byteUV);
                                }

                            } else {
                                ByteBuffer bufferY = planes[0].getBuffer();
                                ByteBuffer bufferU = planes[1].getBuffer();
                                ByteBuffer bufferV = planes[2].getBuffer();
                                int remainY = bufferY.remaining();
                                int remainU = bufferU.remaining();
                                int remainV = bufferV.remaining();
                                if (remainY < byteY.length) {
                                    bufferY.get(byteY, 0, remainY);
                                } else {
                                    bufferY.get(byteY);
                                }
                                if (remainU < byteU.length) {
                                    bufferU.get(byteU, 0, remainU);
                                } else {
                                    bufferU.get(byteU);
                                }
                                if (remainV < byteV.length) {
                                    bufferV.get(byteV, 0, remainV);
                                } else {
                                    bufferV.get(byteV);
                                }
                            }
                            // Width and height come from the right and bottom edges of the crop
                            // rectangle. They equal the visible size only when the crop starts at
                            // 0,0.
                            getWH[0] = image.getCropRect().right;
                            getWH[1] = image.getCropRect().bottom;
                            // The image is closed before its output buffer is released below.
                            image.close();
                            foundFirstFrame = true;
                        }
                    }
                    // Not rendered, because init configures the codec with no output surface.
                    videoDecoder.releaseOutputBuffer(index, false);
                    // Nothing follows an end-of-stream buffer, so the drain loop stops.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }

                }
            }
            if (foundFirstFrame) {
                ret = 1;//success
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
    }

    /**
     * Queues one frame with the caller's timestamp and makes a single output dequeue, so output
     * may lag input and at most one frame is copied per call. Returns -2 when no input buffer
     * frees in five seconds and -1 for a null input buffer. Otherwise it returns outputFrameCount,
     * for example 0, 1, 2, then -1 on a try-again-later, then 0 for the next copied frame.
     */
    public int decodeFramesToImage(
            byte[] h264Frame,
            int length,
            long timestamp,
            byte[] byteY,
            byte[] byteU,
            byte[] byteV,
            byte[] byteUV,
            int[] getWH) {
        try {
            int inputBufferId = videoDecoder.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US);

            if (inputBufferId < 0) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;
            }

            ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferId);
            if (inputBuffer == null) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                return -1;
            }
            inputBuffer.clear();
            if(length< 0) {
                // End of stream is queued with presentation time 0 and no data.
                videoDecoder.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                inputBuffer.put(h264Frame, 0, length);
                videoDecoder.queueInputBuffer(inputBufferId, 0, length, timestamp, 0);
            }

            int outputBufferId = videoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US);
            if (outputBufferId >= 0) {
                if (bufferInfo.size > 0) {
                    // The count is raised before getOutputImage, so a null image still ends with
                    // the count set to -1 below.
                    outputFrameCount++;
                    Image image = videoDecoder.getOutputImage(outputBufferId);

                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();

                        if (isSemiPlanarYUV) {
                            ByteBuffer bufferY = planes[0].getBuffer();
                            ByteBuffer bufferUV = planes[1].getBuffer();
                            int remainY = bufferY.remaining();
                            int remainUV = bufferUV.remaining();
                            if (remainY < byteY.length) {
                                bufferY.get(byteY, 0, remainY);
                            } else {
                                bufferY.get(byteY);
                            }
                            if (remainUV < byteUV.length) {
                                bufferUV.get(byteUV, 0, remainUV);
                            } else {
                                bufferUV.get(byteUV);
                            }

                        } else {
                            ByteBuffer bufferY = planes[0].getBuffer();
                            ByteBuffer bufferU = planes[1].getBuffer();
                            ByteBuffer bufferV = planes[2].getBuffer();
                            int remainY = bufferY.remaining();
                            int remainU = bufferU.remaining();
                            int remainV = bufferV.remaining();
                            if (remainY < byteY.length) {
                                bufferY.get(byteY, 0, remainY);
                            } else {
                                bufferY.get(byteY);
                            }
                            if (remainU < byteU.length) {
                                bufferU.get(byteU, 0, remainU);
                            } else {
                                bufferU.get(byteU);
                            }
                            if (remainV < byteV.length) {
                                bufferV.get(byteV, 0, remainV);
                            } else {
                                bufferV.get(byteV);
                            }
                        }
                        getWH[0] = image.getCropRect().right;
                        getWH[1] = image.getCropRect().bottom;
                        image.close();
                    } else {
                        ZJLog.e(TAG, "decodeFramesToImage: image is null");
                        outputFrameCount = -1;

                    }

                    // doRender is true in this branch, because size is already known to be
                    // positive.
                    boolean doRender = (bufferInfo.size != 0);
                    videoDecoder.releaseOutputBuffer(outputBufferId, doRender);
                } else {
                    // Reached for zero-size buffers, such as an empty end-of-stream output. The
                    // buffer is still released so the codec can reuse it.
                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ");
                    videoDecoder.releaseOutputBuffer(outputBufferId, false);
                }

            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // No frame is copied on this call, and the count is returned unchanged. Unlike
                // decodeFrame, this path also logs the new format.
                MediaFormat newFormat = videoDecoder.getOutputFormat();
                int colorFormat = newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                if (selectColorFormat != colorFormat) {
                    selectColorFormat = colorFormat;
                    isSemiPlanarYUV = isSemiPlanarYUV(selectColorFormat);
                    mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
                    ZJLog.i(TAG, "encoder output format changed: " + newFormat + ",isSemiPlanarYUV:" + isSemiPlanarYUV);
                }
            } else {
                // Any other negative index lands here and counts as a failure, including
                // INFO_TRY_AGAIN_LATER and INFO_OUTPUT_BUFFERS_CHANGED.
                outputFrameCount = -1;
                ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:" + outputBufferId + " isBottom = " + isBottom);
            }
            return outputFrameCount;
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage() );
            outputFrameCount = -1;
            return outputFrameCount;
        }
    }

    /**
     * Receives the new semi-planar flag, so the caller knows whether to read byteUV or byteU and
     * byteV.
     */
    public interface MediaFormatChangeCallback {
        void onMediaFormatChanged(boolean isSemiPlanarYUV);
    }


    /**
     * Reports the current flag at once, so the listener starts in step with the decoder. A null
     * argument throws on that call.
     */
    public void setMediaFormatChangeCallback(MediaFormatChangeCallback mediaFormatChangeCallback) {
        this.mediaFormatChangeCallback = mediaFormatChangeCallback;
        mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
    }

    /**
     * Calls stop, then release, then nulls the field, so repeat calls do nothing. If stop throws,
     * release is skipped and the field keeps the codec.
     */
    public void release() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "release mediacodec isBottom = " + isBottom);
                videoDecoder.stop();
                videoDecoder.release();
                videoDecoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards queued input and pending output. flush throws unless the codec is running, and that
     * exception is only printed.
     */
    public void flush() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "flush mediacodec");
                videoDecoder.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "stop mediacodec");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the codec. init already calls start, so errors such as starting twice or starting an
     * unconfigured codec are printed and swallowed.
     */
    public void start() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "start mediacodec");
                videoDecoder.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the decoders whose supported types contain mimeType as a substring and logs each
     * one. Returns the first name that contains the constant decoder name for the current codec
     * type, or an empty string.
     */
    public String getSupportCodec() {
        String codecName = "";
        List<MediaCodecInfo> codecList = new ArrayList<>();
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo codecInfo : mediaCodecList.getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                for (String types : codecInfo.getSupportedTypes()) {
                   if(types.contains(mimeType)){
                       codecList.add(codecInfo);
                       break;
                   }
                }
            }
        }

        for (MediaCodecInfo codecInfo : codecList) {
            ZJLog.i("OTTSupportCodec", "CodecInfoInstance codecInfo " + codecInfo.getName() + " encoder = " + codecInfo.isEncoder() + " SupportTypes = " + Arrays.toString( codecInfo.getSupportedTypes()));
            boolean matchH265 = h265 && codecInfo.getName().contains(H265_DECODE_NAME);
            boolean matchH264 = !h265 && codecInfo.getName().contains(H264_DECODE_NAME);
            if (matchH264 || matchH265) {
                codecName = codecInfo.getName();
                break;
            }
        }

        return codecName;
    }

    /**
     * Runs after construction and before any decode call. It configures with the chosen color
     * format and no surface, crypto or flags, then starts the codec. Nothing is caught here, so a
     * null videoDecoder or a configure failure throws to the caller.
     */
    public void init(int width, int height) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, selectColorFormat);

        ZJLog.i(TAG, "format:" + mediaFormat);
        videoDecoder.configure(mediaFormat, null, null, 0 /* Decode */);
        videoDecoder.start();
    }

    /**
     * Vendor color format constants that MediaCodecInfo does not define, used as case labels in
     * isRecognizedFormat and isSemiPlanarYUV. The private constructor prevents instances.
     */
    public class ImageFormat {

        private static final int COLOR_SEC_FormatNV12TPhysicalAddress = 0x7f000001;
        private static final int COLOR_SEC_FormatNV12LPhysicalAddress = 0x7f000002;
        private static final int COLOR_SEC_FormatNV12LVirtualAddress = 0x7f000003;
        private static final int COLOR_SEC_FormatNV21LPhysicalAddress = 0x7f000010;
        private static final int COLOR_SEC_FormatNV21Linear = 0x7f000011;
        private static final int COLOR_INTEL_FormatYUV420PackedSemiPlanar = 0x7fa00e00;
        private static final int COLOR_SEC_FormatNV12Tiled = 0x7FC00002;
        private static final int COLOR_TI_FormatYUV420PackedSemiPlanar = 0x7f000100;
        private static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m = 0x7fa30c04;//qcom
        private static final int COLOR_INTEL_FormatYUV420PackedSemiPlanar_Tiled = 0x7fa00f00;
        private static final int COLOR_QCOM_FormatYUV420PackedSemiPlanar16m2ka = 0x7fa30c02;
        private static final int COLOR_QCOM_FormatYVU420PackedSemiPlanar32m4ka = 0x7fa30c01;
        private static final int COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7fa30c03;
        private static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32mMultiView = 0x7fa30c05;

        private ImageFormat() {
        }
    }
}
