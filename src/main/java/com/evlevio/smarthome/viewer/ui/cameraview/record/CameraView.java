/*
 * Shows the phone camera's preview in a TextureView and turns every preview frame into encoded
 * video for the device. initData sets the device, camera, size and codec. startPreView opens the
 * camera once the texture surface exists, starting the encoder before the preview. Each NV21 frame
 * is converted to NV12 for the H.264 MediaCodec or to I420 for the H.265 helper, and H.264 output
 * goes to the SDK's push stream. stopPreView, onDestroy or losing the surface close camera and
 * encoder together.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.record;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.ui.cameraview.encoder.X265EncoderHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The phone camera's picture during a video call: shows the preview, encodes each frame (H.264
 * with the phone's encoder, or H.265 with X265EncoderHelper) and writes it to the push stream of
 * the device.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private static final String TAG = "CameraView";
    /**
     * Used both as the encoder's frame rate and to space the presentation times of the frames
     * sent.
     */
    private static final int FRAME_RATE = 15;

    private final TextureView textureView;
    private String deviceId;
    private int cameraId;
    private boolean mirror;
    /**
     * The requested frame size; openCamera replaces it with the nearest preview size the camera
     * supports, and the encoder and the frame-length check use the result.
     */
    private int width = 320;
    private int height = 240;
    private VideoEncTypeEnum encType = VideoEncTypeEnum.H264;
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    private Camera camera;
    private boolean previewing;
    /**
     * Remembers that a preview was asked for, so a start made before the surface exists, or a
     * surface that comes back, still opens the camera in onSurfaceTextureAvailable.
     */
    private boolean wantPreview;
    private MediaCodec h264Encoder;
    private X265EncoderHelper h265Encoder;
    private long frameIndex;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param mirror shows the picture mirrored, as a front camera is usually seen
     * @param width  size of the frames sent, as the device asked for them
     */
    public void initData(String deviceId, int cameraId, boolean mirror, int width, int height, VideoEncTypeEnum encType) {
        this.deviceId = deviceId;
        this.cameraId = cameraId;
        this.mirror = mirror;
        // A zero or negative size keeps the previous one, 320 × 240 by default.
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
        if (encType != null) {
            this.encType = encType;
        }
        // Only the on-screen view is flipped; the camera bytes, and so the frames sent, are not
        // mirrored.
        textureView.setScaleX(mirror ? -1f : 1f);
    }

    public boolean isPreViewing() {
        return previewing;
    }

    public void setOrientationStatus(int orientationStatus) {
        this.orientationStatus = orientationStatus;
        if (camera != null) {
            camera.setDisplayOrientation(displayOrientation());
        }
    }

    private int displayOrientation() {
        return orientationStatus == Configuration.ORIENTATION_LANDSCAPE ? 0 : 90;
    }

    public void startPreView() {
        wantPreview = true;
        // If the surface is not ready yet, onSurfaceTextureAvailable opens the camera later
        // because wantPreview is set.
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }

    public void stopPreView() {
        wantPreview = false;
        closeCamera();
    }

    public void onDestroy() {
        stopPreView();
    }

    private void openCamera(SurfaceTexture texture) {
        // A second start while previewing does nothing rather than opening the camera again.
        if (previewing) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                width = size.width;
                height = size.height;
            }
            parameters.setPreviewSize(width, height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback(this);
            // The encoder is built for the final width and height and started before the preview,
            // so it exists when the first frame arrives.
            startEncoder();
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            ZJLog.e(TAG, "open camera " + cameraId + " failed: " + e);
            // Any failure releases whatever was already opened, camera or encoder, and leaves
            // previewing false.
            closeCamera();
        }
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size s : sizes) {
            // Keeps the size whose pixel count is nearest the request: for 320 × 240 (76800), 352
            // × 288 is 24576 away and 176 × 144 is 51456 away, so 352 × 288 wins unless an exact
            // match exists; on a tie the earlier size stays.
            if (best == null || Math.abs(s.width * s.height - width * height)
                    < Math.abs(best.width * best.height - width * height)) {
                best = s;
            }
        }
        return best;
    }

    private void closeCamera() {
        previewing = false;
        if (camera != null) {
            // Frames are stopped before the preview stops and the encoder is released, so
            // onPreviewFrame is not called against a released encoder.
            camera.setPreviewCallback(null);
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        // Runs even with no camera, which also releases an encoder started before a failed preview
        // start.
        stopEncoder();
    }

    private void startEncoder() throws IOException {
        frameIndex = 0;
        if (encType == VideoEncTypeEnum.H265) {
            h265Encoder = new X265EncoderHelper();
            h265Encoder.initEncoderConfig(width, height);
            return;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // For 320 × 240 this is 153600 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 2);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // A key frame is requested every 2 seconds, about every 30 frames at 15 fps.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        h264Encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        h264Encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        h264Encoder.start();
    }

    private void stopEncoder() {
        if (h264Encoder != null) {
            try {
                h264Encoder.stop();
            } catch (RuntimeException ignored) {
            }
            h264Encoder.release();
            h264Encoder = null;
        }
        if (h265Encoder != null) {
            h265Encoder.release();
            h265Encoder = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] nv21, Camera cam) {
        // An NV21 frame needs 1.5 bytes per pixel, so 320 × 240 needs 115200 bytes; a shorter
        // buffer is dropped.
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return;
        }
        if (h265Encoder != null) {
            h265Encoder.encoder265(nv21ToI420(nv21));
        } else if (h264Encoder != null) {
            encodeH264(nv21ToNv12(nv21));
        }
    }

    private void encodeH264(byte[] nv12) {
        try {
            // Waits up to 10 ms for an input buffer; if none comes, this frame is dropped but
            // ready output is still drained below.
            int inIndex = h264Encoder.dequeueInputBuffer(10000);
            if (inIndex >= 0) {
                ByteBuffer in = h264Encoder.getInputBuffer(inIndex);
                if (in != null) {
                    in.clear();
                    in.put(nv12, 0, Math.min(nv12.length, in.remaining()));
                    // The time is in microseconds at 15 fps: frame 3 gets 3 × 1000000 / 15 =
                    // 200000.
                    h264Encoder.queueInputBuffer(inIndex, 0, nv12.length, frameIndex++ * 1000000L / FRAME_RATE, 0);
                }
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // A zero timeout never blocks; the loop writes out every buffer already encoded, which
            // may be none or several per input frame.
            int outIndex = h264Encoder.dequeueOutputBuffer(info, 0);
            while (outIndex >= 0) {
                ByteBuffer out = h264Encoder.getOutputBuffer(outIndex);
                if (out != null && info.size > 0) {
                    byte[] frame = new byte[info.size];
                    out.position(info.offset);
                    out.get(frame);
                    boolean key = (info.flags & (MediaCodec.BUFFER_FLAG_KEY_FRAME | MediaCodec.BUFFER_FLAG_CODEC_CONFIG)) != 0;
                    ZJViewerSdk.getInstance().getStreamInstance().writePushVideoFrame(frame, frame.length, key ? 1 : 0);
                }
                h264Encoder.releaseOutputBuffer(outIndex, false);
                outIndex = h264Encoder.dequeueOutputBuffer(info, 0);
            }
        } catch (RuntimeException e) {
            ZJLog.e(TAG, "encode failed: " + e);
        }
    }

    /**
     * NV21 stores chroma as V,U pairs after the Y plane and NV12 as U,V pairs, so each pair is
     * swapped: V0 U0 V1 U1 becomes U0 V0 U1 V1.
     */
    private byte[] nv21ToNv12(byte[] nv21) {
        int ySize = width * height;
        byte[] out = new byte[ySize * 3 / 2];
        System.arraycopy(nv21, 0, out, 0, ySize);
        for (int i = ySize; i + 1 < out.length; i += 2) {
            out[i] = nv21[i + 1];
            out[i + 1] = nv21[i];
        }
        return out;
    }

    /**
     * I420 wants a whole U plane then a whole V plane: the odd NV21 chroma bytes (U) fill the
     * first quarter-size plane, the even ones (V) the second; for 320 × 240 each is 19200 bytes.
     */
    private byte[] nv21ToI420(byte[] nv21) {
        int ySize = width * height;
        int quarter = ySize / 4;
        byte[] out = new byte[ySize + quarter * 2];
        System.arraycopy(nv21, 0, out, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            out[ySize + i] = nv21[ySize + 2 * i + 1];
            out[ySize + quarter + i] = nv21[ySize + 2 * i];
        }
        return out;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
        if (wantPreview) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture; wantPreview is kept, so
        // the camera reopens when a new surface appears.
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
