/*
 * Renders one camera's decoded video on the GL thread. Each onDrawFrame pulls the newest I420
 * planes for the current stream id into fixed-size public arrays, uploads them as three textures
 * and draws a four-vertex strip. The strip's viewport is sized by the render type, zoom rate and
 * pan offset. Setters called from the UI change the stream, flags, zoom and offsets, and the next
 * draw pass reads them. Main-thread callbacks report the first frame of each stream, every new
 * timestamp and a long run of failed reads. The same plane arrays back captureVideoImage.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.business.impl.frame.VideoFrameControl;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the video of one camera of a stream in a GLSurfaceView: each frame is taken decoded
 * (I420) from the stream and drawn with a YUV shader, fitted as the render type says, zoomed and
 * panned as the user or the pan/tilt moves it. The decoded planes stay public for the
 * BottomGLRenderer of a second camera window, which shows the same frames.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "GLRenderer";
    /**
     * Largest supported frame in pixels. The Y array holds one byte per pixel and U and V a
     * quarter each; the interleaved UV array holds a half and frameData one and a half times.
     */
    private static final int MAX_FRAME = 2560 * 1440;
    private static final float MAX_ZOOM = 4f;
    /** Draw passes without a new frame before the no-frame callback is told */
    private static final int NO_FRAME_LIMIT = 150;

    /** 1 while a pan/tilt move runs from the picture, 2 when it ended */
    public static int isRunPtz = 0;

    public enum VideoRenderType {
        FIT_XY, FIT_XY_WITH_RATIO, CENTER_CROP, FIT_CENTER
    }

    private static final String VERTEX_SHADER = "attribute vec4 a_position;\n"
            + "attribute vec2 a_texCoord;\n"
            + "varying vec2 v_texCoord;\n"
            + "void main() {\n"
            + "  gl_Position = a_position;\n"
            + "  v_texCoord = a_texCoord;\n"
            + "}\n";
    /**
     * Converts each sample to RGB with the BT.601 coefficients after centring U and V on 0.5.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 v_texCoord;\n"
            + "uniform sampler2D y_texture;\n"
            + "uniform sampler2D u_texture;\n"
            + "uniform sampler2D v_texture;\n"
            + "void main() {\n"
            + "  float y = texture2D(y_texture, v_texCoord).r;\n"
            + "  float u = texture2D(u_texture, v_texCoord).r - 0.5;\n"
            + "  float v = texture2D(v_texture, v_texCoord).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";
    /**
     * Four interleaved vertices of x, y, z, s and t forming a full-screen strip. t is 0 at the
     * top, so the first row of each plane is drawn at the top.
     */
    private static final float[] VERTICES = {
            -1f, 1f, 0f, 0f, 0f,
            -1f, -1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 0f,
            1f, -1f, 0f, 1f, 1f};

    // 解码后的画面, shared with BottomGLRenderer
    public byte[] bytes_y = new byte[MAX_FRAME];
    public byte[] bytes_u = new byte[MAX_FRAME / 4];
    public byte[] bytes_v = new byte[MAX_FRAME / 4];
    public byte[] bytes_uv = new byte[MAX_FRAME / 2];
    public byte[] frameData = new byte[MAX_FRAME * 3 / 2];
    /**
     * Filled by getVideoDecodedFrame: index 0 is used as the timestamp, and index 1 as the frame
     * rate when it is positive.
     */
    public int[] frameInfo = new int[4];
    /**
     * Width and height of the last decoded frame, used by the draw pass and by capture.
     */
    public int[] getWH = new int[2];
    public int frameRate = 15;
    /**
     * Set by the first good read of a stream. It is cleared by a new stream, a quality change or
     * stopDecoderCatch, and nothing is drawn while it is false.
     */
    public boolean readFirstFrame;
    public boolean isBottomRenderRead;
    public boolean isSemiPlanarYUV;
    public boolean useHardDecoder;

    private final Context context;
    private final GLSurfaceView glSurfaceView;
    private final String deviceId;
    private final int camId;
    private final VideoFrameControl videoFrameControl;
    private final ScreenSplitBean screenSplitBean;
    private final boolean isStream16_18;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FloatBuffer vertices;

    /**
     * Stream the draw pass reads from; 0 or less means no reads.
     */
    volatile int liveStreamId;
    private volatile boolean isRealTimeStream;
    private volatile boolean running = true;
    private volatile boolean readFrameVideo = true;
    private int streamIndex;
    private int videoWidth, videoHeight;
    private boolean isH265;
    private long timestamp;
    /**
     * Count of consecutive failed reads; noFrameReported limits the callback to one report per run
     * of failures.
     */
    private int noFrameCount;
    private boolean noFrameReported;
    private int timeLineMode;
    private int playSpeed = 1;
    private boolean smoothMode;
    private int shotMode;

    private int program;
    private int positionLoc, texCoordLoc, yLoc, uLoc, vLoc;
    private final int[] textures = new int[3];
    private int surfaceWidth, surfaceHeight;
    private VideoRenderType renderType = VideoRenderType.FIT_XY;

    /**
     * Kept between 1 and MAX_ZOOM by setZoomRate; the offsets are in surface pixels.
     */
    private volatile double zoomRate = 1;
    private float offsetX, offsetY;
    private boolean autoMove;
    private boolean autoMoveLeft;

    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private Callback notFrameCountCallback;

    public GLRenderer(Context context, GLSurfaceView glSurfaceView, String deviceId, int camId,
            VideoFrameControl videoFrameControl, ScreenSplitBean screenSplitBean, boolean isStream16_18) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.deviceId = deviceId;
        this.camId = camId;
        this.videoFrameControl = videoFrameControl;
        this.screenSplitBean = screenSplitBean;
        this.isStream16_18 = isStream16_18;
        // A direct buffer in native order is needed for glVertexAttribPointer to read vertex data
        // from client memory.
        vertices = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(VERTICES).position(0);
    }

    // 流与参数

    public void setFirstVideoFrameShowCallback(ZJMediaRenderView.FirstVideoFrameShowCallback callback) {
        this.firstVideoFrameShowCallback = callback;
    }

    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback callback) {
        this.timeStampChangedCallback = callback;
    }

    public void setNotFrameCountCallback(Callback callback) {
        this.notFrameCountCallback = callback;
        // A new callback starts counting from zero and may report again.
        noFrameCount = 0;
        noFrameReported = false;
    }

    public void setVideoParam(int width, int height, boolean isH265, int fps, int interval, boolean useHardDecoder) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.isH265 = isH265;
        // Non-positive rates keep the previous one; the frame info of each read can replace it
        // later.
        if (fps > 0) {
            this.frameRate = fps;
        }
        this.useHardDecoder = useHardDecoder;
    }

    public void setStreamIndex(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    public void setLiveStreamId(int streamId, boolean isRealTimeStream) {
        this.liveStreamId = streamId;
        this.isRealTimeStream = isRealTimeStream;
        // Resets the first-frame and no-frame state, so the new stream gets its own first-frame
        // callback and timeout. It also re-enables reading after stop.
        this.readFirstFrame = false;
        this.running = true;
        noFrameCount = 0;
        noFrameReported = false;
    }

    public void setReadFrameVideo(boolean readFrameVideo) {
        this.readFrameVideo = readFrameVideo;
    }

    public void setTimeLIneMode(int mode) {
        this.timeLineMode = mode;
    }

    public void setPlaySpeed(boolean isTimelineMode, int playSpeed) {
        // Speeds below 1 are raised to 1.
        this.playSpeed = Math.max(1, playSpeed);
    }

    public void setSmoothMode(boolean smooth) {
        this.smoothMode = smooth;
    }

    public void switchShot(int mode) {
        this.shotMode = mode;
    }

    /**
     * The stream quality changes: the picture waits for the first frame of the new quality.
     */
    public void changeQuality() {
        readFirstFrame = false;
    }

    public void orientationChanged(int orientation) {
        // A rotation returns to the unzoomed, centred view.
        restoreZoomRate();
    }

    public int getCamId() {
        return camId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setVideoRenderType(VideoRenderType type) {
        // Null keeps the current type.
        if (type != null) {
            this.renderType = type;
        }
    }

    public void stop() {
        // Stops reading new frames; the last frame keeps being drawn.
        running = false;
    }

    /**
     * Drops the frame kept from the last stream, so a new stream does not show it.
     */
    public void stopDecoderCatch() {
        readFirstFrame = false;
        isBottomRenderRead = false;
    }

    public void destroy() {
        running = false;
        liveStreamId = 0;
        // GL objects belong to the GL thread's context, so deletion is queued there. Setting
        // program to 0 keeps onDrawFrame from drawing afterwards.
        glSurfaceView.queueEvent(() -> {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
                GLES20.glDeleteTextures(3, textures, 0);
                program = 0;
            }
        });
    }

    // 缩放与平移

    public void setZoomRate(double zoomRate) {
        // Clamped to 1..4, so 0.5 becomes 1 and 6 becomes 4. The offset is clamped again because
        // its allowed range shrinks with the zoom.
        this.zoomRate = Math.max(1, Math.min(MAX_ZOOM, zoomRate));
        clampOffset();
    }

    public double getZoomRate() {
        return zoomRate;
    }

    public void setZoomDiffValue(float rate) {
        // Adds to the current rate; 3.5 plus 1 stops at 4.
        setZoomRate(zoomRate + rate);
    }

    public void setZoomScale(double scale, boolean isLeft) {
        setZoomRate(scale);
        // Keeps the size of the horizontal offset but makes it positive for isLeft and negative
        // otherwise.
        offsetX = isLeft ? Math.abs(offsetX) : -Math.abs(offsetX);
        clampOffset();
    }

    public void restoreZoomRate() {
        // No clamp is needed, since a zero offset is always in range.
        zoomRate = 1;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Keeps the zoom and offset reached by the last gesture as the start of the next one.
     */
    public void refreshState() {
        clampOffset();
    }

    public void setTwoFingerDrag(float translationX, float translationY) {
        offsetX += translationX;
        offsetY += translationY;
        clampOffset();
    }

    /**
     * Moves the zoomed picture step pixels the way the pan/tilt is asked to turn.
     */
    public void setOffset(PTZCtrlTypeEnum type, int step) {
        if (type == null) {
            return;
        }
        switch (type) {
            case LEFT:
                // A positive offsetX moves the picture right on screen, showing more of its left
                // side. UP likewise moves it down to show its top, because setViewport subtracts
                // offsetY.
                offsetX += step;
                break;
            case RIGHT:
                offsetX -= step;
                break;
            case UP:
                offsetY += step;
                break;
            case DOWN:
                offsetY -= step;
                break;
            default:
                break;
        }
        clampOffset();
    }

    /**
     * Keeps panning the zoomed picture sideways on each frame until stopped.
     */
    public void setAutoMove(boolean autoMove, boolean isLeft) {
        this.autoMove = autoMove;
        this.autoMoveLeft = isLeft;
    }

    private void clampOffset() {
        // The picture may slide at most half of the extra size the zoom adds. A 1080 px surface at
        // zoom 2 allows offsets from -540 to 540, and zoom 1 pins the offset to 0.
        float maxX = (float) (surfaceWidth * (zoomRate - 1) / 2);
        float maxY = (float) (surfaceHeight * (zoomRate - 1) / 2);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    // 抓图

    /**
     * The frame on screen as a bitmap; null before the first frame.
     */
    public Bitmap captureVideoImage() {
        if (!readFirstFrame || getWH[0] <= 0 || getWH[1] <= 0) {
            return null;
        }
        int w = getWH[0];
        int h = getWH[1];
        // Semi-planar UV is used only when the hardware decoder is on and the frame is marked
        // semi-planar. The planes are turned into NV21 and compressed to JPEG at quality 90 so
        // that BitmapFactory can decode them.
        byte[] nv21 = YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(useHardDecoder && isSemiPlanarYUV, bytes_y, bytes_u,
                bytes_v, bytes_uv, w, h);
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, w, h), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    // GLSurfaceView.Renderer

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread whenever a context is created, so the program and textures are
        // rebuilt for each new context.
        program = GLUtil.INSTANCE.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLoc = GLES20.glGetAttribLocation(program, "a_position");
        texCoordLoc = GLES20.glGetAttribLocation(program, "a_texCoord");
        yLoc = GLES20.glGetUniformLocation(program, "y_texture");
        uLoc = GLES20.glGetUniformLocation(program, "u_texture");
        vLoc = GLES20.glGetUniformLocation(program, "v_texture");
        GLES20.glGenTextures(3, textures, 0);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // The offset limits depend on the surface size, so the offset is clamped again.
        clampOffset();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing first leaves black bars around a viewport that is smaller than the surface.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // When no new frame arrives, the planes from the last read are drawn again.
        if (running && readFrameVideo && liveStreamId > 0) {
            readFrame();
        }
        if (!readFirstFrame || program == 0) {
            return;
        }
        if (autoMove) {
            // Auto move slides the picture 2 pixels per drawn frame and stops at the clamp edge.
            offsetX += autoMoveLeft ? 2 : -2;
            clampOffset();
        }
        int w = getWH[0];
        int h = getWH[1];
        setViewport(w, h);
        GLES20.glUseProgram(program);
        vertices.position(0);
        // The stride is 5 floats of 4 bytes, and texture coordinates start at float 3 of each
        // vertex.
        GLES20.glVertexAttribPointer(positionLoc, 3, GLES20.GL_FLOAT, false, 5 * 4, vertices);
        vertices.position(3);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 5 * 4, vertices);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glEnableVertexAttribArray(texCoordLoc);
        GLUtil.INSTANCE.setGLYUVTexture(textures[0], yLoc, 0, w, h, ByteBuffer.wrap(bytes_y));
        // U and V are half the width and height of Y, as in 4:2:0 frames.
        GLUtil.INSTANCE.setGLYUVTexture(textures[1], uLoc, 1, w / 2, h / 2, ByteBuffer.wrap(bytes_u));
        GLUtil.INSTANCE.setGLYUVTexture(textures[2], vLoc, 2, w / 2, h / 2, ByteBuffer.wrap(bytes_v));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(texCoordLoc);
    }

    private void readFrame() {
        int ret = ZJViewerSdk.getInstance().getStreamInstance()
                .getVideoDecodedFrame(camId, liveStreamId, bytes_y, bytes_u, bytes_v, getWH, frameInfo);
        // A failed read or an empty size counts toward NO_FRAME_LIMIT. The 150th failure in a row
        // posts the callback once to the main thread, and a good frame re-arms it.
        if (ret != ErrorEnum.SUCCESS.intValue() || getWH[0] <= 0 || getWH[1] <= 0) {
            if (++noFrameCount >= NO_FRAME_LIMIT && !noFrameReported && notFrameCountCallback != null) {
                noFrameReported = true;
                final Callback callback = notFrameCountCallback;
                mainHandler.post(callback::onCall);
            }
            return;
        }
        noFrameCount = 0;
        noFrameReported = false;
        // Frames read here are marked planar, so capture uses the separate U and V arrays.
        isSemiPlanarYUV = false;
        isBottomRenderRead = true;
        if (frameInfo[1] > 0) {
            frameRate = frameInfo[1];
        }
        timestamp = frameInfo[0];
        if (videoFrameControl != null) {
            videoFrameControl.setTimeStamp(camId, timestamp);
        }
        // The first good frame after a reset posts the first-frame callback once.
        if (!readFirstFrame) {
            readFirstFrame = true;
            final ZJMediaRenderView.FirstVideoFrameShowCallback callback = firstVideoFrameShowCallback;
            if (callback != null) {
                mainHandler.post(callback::onFirstVideoFrameShow);
            }
        }
        // Every good frame posts its timestamp. Callbacks are copied to locals, so the posted task
        // uses the callback that was set at read time.
        final ZJMediaRenderView.TimeStampChangedCallback callback = timeStampChangedCallback;
        if (callback != null) {
            final long ts = timestamp;
            mainHandler.post(() -> callback.onTimeStampChanged(ts));
        }
    }

    /**
     * The picture's place on the surface: fitted as the render type says, then zoomed about the
     * centre and moved by the offset.
     */
    private void setViewport(int videoW, int videoH) {
        float sw = surfaceWidth;
        float sh = surfaceHeight;
        float vw = sw;
        float vh = sh;
        // FIT_XY stretches the video over the whole surface. The other types keep the video's
        // ratio: CENTER_CROP covers the surface, and the rest fit inside it.
        if (videoW > 0 && videoH > 0 && renderType != VideoRenderType.FIT_XY) {
            float videoRatio = videoW / (float) videoH;
            float surfaceRatio = sw / sh;
            // Example: a 1080x1920 surface has ratio 0.5625 and 1920x1080 video has ratio 1.78.
            // FIT_CENTER fits the width, giving height 1080/1.78 ≈ 607 and y = (1920-607)/2 ≈ 656.
            // CENTER_CROP fits the height, giving width 1920*1.78 ≈ 3413, cropped at both sides.
            boolean fitWidth = renderType == VideoRenderType.CENTER_CROP ? videoRatio < surfaceRatio : videoRatio > surfaceRatio;
            if (fitWidth) {
                vh = sw / videoRatio;
            } else {
                vw = sh * videoRatio;
            }
        }
        vw *= (float) zoomRate;
        vh *= (float) zoomRate;
        int x = (int) ((sw - vw) / 2 + offsetX);
        // offsetY is subtracted because the GL viewport counts y from the bottom.
        int y = (int) ((sh - vh) / 2 - offsetY);
        GLES20.glViewport(x, y, (int) vw, (int) vh);
    }
}
