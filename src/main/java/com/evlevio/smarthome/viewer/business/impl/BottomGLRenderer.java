/*
 * Draws decoded camera video into a GLSurfaceView with OpenGL ES 2.0, and provides digital pan,
 * zoom, split-screen, human-tracking and lens-switch effects by moving and resizing the GL
 * viewport or by scaling the drawn quad. A normal onDrawFrame pass takes a frame from one of three
 * sources: the arrays of a companion GLRenderer, a per-camera fetch through the SDK software
 * decoder or a HardDecoder, or a merged three-camera helper. It then uploads the frame's Y/U/V or
 * Y/UV planes as textures, draws one quad over the viewport, and sleeps to pace playback. Most
 * public setters only record flags or values that the next onDrawFrame consumes. Lens, zoom and
 * teardown work is queued onto the GL thread with queueEvent, while animations and delayed
 * restores run on the main looper through a Handler. onSurfaceCreated must run before any drawing,
 * because it builds the shader programs and texture ids that drawYUV binds.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.player.HardDecoder;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.YUVRenderData;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.business.impl.frame.MergeYUVHelper;
import com.evlevio.smarthome.viewer.business.impl.frame.RenderData;
import com.evlevio.smarthome.viewer.business.impl.frame.VideoFrameControl;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.util.gl.GLUtil;
import com.evlevio.smarthome.viewer.util.gl.SplitScreenRendererHelper;
import com.evlevio.smarthome.viewer.util.gl.YUVOperation;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import executors.AppExecutors;

/**
 * GLSurfaceView calls the three Renderer callbacks on its GL thread, so every GLES20 call in this
 * class must run there. The MediaFormatChangeCallback side only records whether the hardware
 * decoder outputs semi-planar data.
 */
public final class BottomGLRenderer implements GLSurfaceView.Renderer,
        HardDecoder.MediaFormatChangeCallback {

    private final static String TAG = "BottomGLRenderer";

    private final float electronicZoomMinValue = 1f;
    private final float electronicZoomMaxValue = 3f;

    private final int zoomAllLevel = 20;

    /**
     * Each vertex has five floats: x, y and z in clip space, then u and v texture coordinates. The
     * top edge (y = 1) maps to v = 0, so the first row of each plane appears at the top of the
     * screen. drawYUV reads this array with a 20-byte stride.
     */
    private final float[] mVerticesData = {
            -1.f, 1.f, 0.0f, 0.f, 0.f,
            -1.f, -1.f, 0.0f, 0.f, 1.f,
            1.f, -1.f, 0.0f, 1.f, 1.f,
            1.f, 1.f, 0.0f, 1.f, 0.f};

    /**
     * The quad is drawn as two triangles, 0-1-2 and 0-2-3. Together they cover the four corners
     * listed in mVerticesData, and the draw call needs exactly these 6 indices.
     */
    private short mIndicesData[] = {0, 1, 2, 0, 2, 3};

    private FloatBuffer mVertices;
    private ShortBuffer mIndices;

    /**
     * This array is filled by the SDK fetch calls and by the shared renderers. Index 0 holds the
     * frame timestamp. Index 1 holds the encoded size in the getVideoFrame paths and is passed to
     * setVideoRate in the software path. Index 2 is the buffered-frame count used for pacing.
     * Index 3 is the frame type, where 1 is treated as an I-frame.
     */
    int[] frameInfo = new int[4];

    /**
     * onDrawFrame returns immediately, without clearing or drawing, while this value is zero or
     * negative.
     */
    int liveStreamId;

    private IZJViewerDevice viewerDevice;

    private final boolean isHumanRegionAbility;

    /**
     * Only CPU-side state is prepared here, because the GL context exists only on the GL thread;
     * programs and textures are created later in onSurfaceCreated. initCamLens runs after
     * viewerDevice is set, because it reads the lens list from that device.
     */
    public BottomGLRenderer(Context context, GLSurfaceView glSurfaceView, GLRenderer renderer, String deviceId, boolean hasMutliStream, int camId, VideoFrameControl videoFrameControl, ScreenSplitBean screenSplitBean) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.renderer = renderer;
        this.deviceId = deviceId;
        this.hasMutliStream = hasMutliStream;
        this.camId = camId;
        this.videoFrameControl = videoFrameControl;
        IZJViewerDevice dev = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        hasThreeStream = dev.getDeviceCamCount() == 3;
        // GLES20 vertex pointers need direct buffers in native byte order; floats take 4 bytes
        // each and the shorts in mIndices take 2.
        mVertices = ByteBuffer.allocateDirect(mVerticesData.length * 4).order(
                ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices.put(mVerticesData).position(0);
        mIndices = ByteBuffer.allocateDirect(mIndicesData.length * 2).order(
                ByteOrder.nativeOrder()).asShortBuffer();
        mIndices.put(mIndicesData).position(0);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        isHumanRegionAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getHumanRegionAbility() == 1;
        initCamLens();
        this.screenSplitBean = screenSplitBean;
        // Split mode is used only when the split setting is open, this renderer's camId is the
        // split camera, and the device has multiple streams. The helper receives the same vertex
        // shader that initShader compiles.
        splitScreenFlag = screenSplitBean.isOpen() && camId == screenSplitBean.getSplitCamID() && hasMutliStream;
        isFourEyes = screenSplitBean.isFourEyes(deviceId);
        rendererHelper = new SplitScreenRendererHelper(VERTEX_SHADER, screenSplitBean.getHalfPercent());
        mergeYUVHelper = new MergeYUVHelper();
    }

    Context context;
    private GLSurfaceView glSurfaceView;
    private GLRenderer renderer;
    /**
     * gl_w and gl_h, like fatherViewW and fatherViewH, hold the last surface size from
     * onSurfaceChanged. Pan and zoom bounds are measured against the father view size.
     */
    public int gl_w, gl_h;
    public int fatherViewW, fatherViewH;
    public int yuv_w, yuv_h;
    /**
     * play_pos_x, play_pos_y, display_w and display_h form the live viewport. The _2 set is the
     * base that moveVideo adds offsets to. The _3 set is the unzoomed layout from
     * onSurfaceChanged, which zoom multiplies by zoomRate.
     */
    public int play_pos_x, play_pos_y;
    /**
     * These fields hold the target position for AnimatorRunnable. The starting value -30 for both
     * acts as an unset marker: humanTrackingVideo replaces it with the live position before the
     * first tracking animation.
     */
    private int play_pos_y4 = -30, play_pos_x4 = -30;
    public int display_w, display_h;
    public int play_pos_x_2, play_pos_y_2;
    public int display_w_2, display_h_2;
    public int play_pos_x_3, play_pos_y_3;
    public int display_w_3, display_h_3;
    private int YUV420SP_program, YUV420SP_positionLoc, YUV420SP_texCoordLoc, YUV420SP_scale;
    private int YUV420SP_yLocation, YUV420SP_uvLocation;
    /**
     * zoomRate is kept within 1 to 3 and enlarges the viewport itself. zoomScale is never allowed
     * below 1 and is sent to the shader's scale uniform, so it enlarges the quad inside the
     * viewport for lens zoom.
     */
    private double zoomRate = 1, zoomScale = 1;
    private int orientation = 1;

    private int[] YUV420SP_yTextures, YUV420SP_uvTextures;

    private int YUV420P_program, YUV420P_positionLoc, YUV420P_texCoordLoc, YUV420P_scale;
    private int YUV420P_yLocation, YUV420P_uLocation, YUV420P_vLocation;
    private int[] YUV420P_yTextures, YUV420P_uTextures, YUV420P_vTextures;

    private boolean useHardDecoder;

    private IntBuffer frameBuffer, renderBuffer;
    private IntBuffer parameterBufferHeigth, parameterBufferWidth;

    /**
     * The Y plane is sampled from the red channel. For the interleaved chroma texture, a
     * LUMINANCE_ALPHA upload puts the first byte of each pair in r and the second in a.
     * Subtracting 0.5 centres both chroma values on zero before the 3x3 matrix converts them to
     * RGB.
     */
    String yuv420sp_shader = "" +
            "varying lowp vec2 tc;\n" +
            "uniform sampler2D textureY;\n" +
            "uniform sampler2D textureUV;\n" +
            "void main(void)\n" +
            "{\n" +
            "mediump vec3 yuv; \n" +
            "lowp vec3 rgb; \n" +
            "yuv.x = texture2D(textureY, tc).r; \n" +
            "yuv.y = texture2D(textureUV, tc).r - 0.5; \n" +
            "yuv.z = texture2D(textureUV, tc).a - 0.5; \n" +
            "rgb = mat3( 1,       1,         1, \n" +
            "0,       -0.39465,  2.03211, \n" +
            "1.13983, -0.58060,  0) * yuv; \n" +
            "gl_FragColor = vec4(rgb, 1); \n" +
            "}\n";

    /**
     * yuv420p 颜色空间矩阵
     */
    String yuv420p_shader = ""
            + "varying lowp vec2 tc;\n"
            + "uniform sampler2D SamplerY;\n"
            + "uniform sampler2D SamplerU;\n"
            + "uniform sampler2D SamplerV;\n"
            + "void main(void)\n" +
            "{\n" +
            "mediump vec3 yuv;\n" +
            "lowp vec3 rgb;\n" +
            "yuv.x = texture2D(SamplerY, tc).r;\n" +
            "yuv.y = texture2D(SamplerU, tc).r - 0.5;\n" +
            "yuv.z = texture2D(SamplerV, tc).r - 0.5;\n" +
            "rgb = mat3( 1,   1,   1,\n" +
            "0,       -0.39465,  2.03211,\n" +
            "1.13983,   -0.58060,  0) * yuv;\n" +
            "gl_FragColor = vec4(rgb, 1);\n" +
            "}\n";

    /**
     * x, y and z are multiplied by scale while w stays 1, so the quad grows around the viewport
     * centre. Values above 1 push the edges outside clip space, where they are cropped, which
     * gives a centred zoom.
     */
    String VERTEX_SHADER =
            "attribute vec4 vPosition;" +
                    "attribute vec2 a_texCoord;" +
                    "uniform float scale;" +
                    "varying vec2 tc;" +
                    "void main()" +
                    "{" +
                    "gl_Position = vPosition * vec4(scale, scale, scale, 1.0);" +
                    "tc = a_texCoord;" +
                    "}";


    /**
     * 是否是半开视屏
     */
    public boolean splitScreenFlag;

    private SplitScreenRendererHelper rendererHelper;

    private MergeYUVHelper mergeYUVHelper;

    private HardDecoder hardDecoder;

    int cout = 0;

    /**
     * 合成后的帧宽
     */
    private int halfWidth;
    /**
     * 合成后的帧高
     */
    private int splitHeight;
    /**
     * 合成后的帧开始Y坐标
     */
    private int splitYStart;
    /**
     * 半屏信息
     */
    private ScreenSplitBean screenSplitBean;
    /**
     * 是否是多路视频
     */
    private boolean hasMutliStream;
    /**
     * 相机ID
     */
    private int camId;

    /**
     * 切换镜头时使用的画面副本
     */
    private ByteBuffer yBufferCP, uBufferCP, vBufferCP, uvBufferCP;

    /**
     * While this flag is true, rendering uses the frozen CP copies taken by startSwitchLens, so
     * the picture stays still until completeSwitchLens clears the flag on the GL thread.
     */
    private boolean switchLensing;

    /**
     * 是否打开视频平滑模式，默认打开
     */
    private boolean smoothMode = true;

    /**
     * This is the buffered-frame count reported by the source, read from frameInfo index 2. The
     * pacing logic in onDrawFrame compares it with frameRate to speed up draining.
     */
    int frame_buf_cnt = 0;

    /**
     * The handler is bound to the looper it is given. It is created here with the main looper, so
     * the posted animation and delayed restore runnables run on the UI thread, not the GL thread.
     */
    public static class MyHandler extends Handler {
        public MyHandler(Looper looper, BottomGLRenderer renderer) {
            super(looper);
        }
    }

    private MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    private boolean isReadFrame = true;

    private int timeLineMode = 1003;

    /**
     * 时间轴
     */
    private int timestamp = -1;
    /**
     * The value is normalised in setVideoParam, where 0 or anything above 50 becomes 16.
     * getDecodeData overwrites it from the companion renderer. It must stay non-zero, because
     * pacing divides 1000 by it.
     */
    private int frameRate;

    private boolean readFirstFrame;

    public boolean isFourEyes = false;

    /**
     * 是否是三路摄像机
     */
    private boolean hasThreeStream = false;

    /**
     * 是否是小窗状态
     */
    private boolean isLittleWindow = false;

    private boolean isH265;

    long time_before_onRenderData;

    private ZJMediaRenderView zjMediaRenderView;
    public int[] getWH = new int[2];

    public void setZjMediaRenderView(ZJMediaRenderView zjMediaRenderView) {
        this.zjMediaRenderView = zjMediaRenderView;
    }

    public void setStreamId(int liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    /**
     * In three-camera mode this starts the merge helper with the codec flag stored at call time,
     * so setVideoParam should already have recorded isH265.
     */
    public void setLiveStreamId(int stramId, boolean isRealTimeStream) {
        this.liveStreamId = stramId;
        this.isRealTimeStream = isRealTimeStream;
        if (hasThreeStream) {
            mergeYUVHelper.startDecodeData(stramId, isH265);
        }
    }

    /**
     * Values are normalised before comparison. For example, fps 60 and interval 0 are stored as 16
     * and 100, and a repeat call with the same inputs changes nothing.
     */
    public void setVideoParam(int width, int height, boolean isH265, int fps, int interval, boolean isRestartDecoder) {
        if (isRestartDecoder && glSurfaceView != null) {
            // The lambda reads the fields when it runs on the GL thread, not when it is queued, so
            // it may use the width, height and codec flag written later in this same call.
            glSurfaceView.queueEvent(() -> initHardDecoder(this.isH265, videoWidth, videoHeight));
        }
        if (this.videoWidth != width
                || this.videoHeight != height
                || this.isH265 != isH265
                || this.frameRate != (fps == 0 || fps > 50 ? 16 : fps)
                || this.frameInterval != (interval == 0 ? 100 : interval)) {
            this.videoWidth = width;
            this.videoHeight = height;
            this.isH265 = isH265;
            // The arrays are sized from these parameters. The first real size is applied in
            // onDrawFrame through getWH, which also resizes them.
            if (bytes_uv == null || changeQuality) {
                // Plane sizes follow 4:2:0 sampling. For 640x360, yLen is 230400, uLen is 57600,
                // the interleaved UV array is 115200 bytes, and yuvLen is 345600.
                yLen = width * height;
                uLen = yLen / 4;
                yuvLen = width * height * 3 / 2;
                bytes_uv = new byte[uLen * 2];
                bytes_y = new byte[yLen];
                bytes_u = new byte[uLen];
                bytes_v = new byte[uLen];
                // Y = 0 with U and V = -128 (unsigned 128) is black: the shader reads chroma as
                // about 0.5 and subtracts 0.5, which leaves no colour.
                Arrays.fill(bytes_y, (byte) 0);
                Arrays.fill(bytes_u, (byte) -128);
                Arrays.fill(bytes_v, (byte) -128);
                Arrays.fill(bytes_uv, (byte) -128);
            }
            // This array receives encoded frames from getVideoFrame before HardDecoder decodes
            // them. It is replaced with a new array each time the parameters change.
            frameData = new byte[3110400];

            // After a quality change the new size is written into getWH. onDrawFrame sees that it
            // differs from yuv_w and yuv_h and rebuilds the plane arrays and the viewport.
            if (changeQuality) {
                if (getWH != null) {
                    changeQuality = false;
                    getWH[0] = width;
                    getWH[1] = height;
                }
            }

            // The same normalisation as in the change test above. For example, fps 25 and interval
            // 50 are stored unchanged.
            this.frameRate = fps == 0 || fps > 50 ? 16 : fps;
            this.frameInterval = interval == 0 ? 100 : interval;
        }
    }


    /**
     * 矩阵移动距离
     */
    private int xOffset, yOffset;
    private int Xoff, Yoff;

    /**
     * This flag is set by _changeOffset and consumed and cleared by the next onDrawFrame. It only
     * takes effect in a frame where no zoom change is pending.
     */
    private boolean offsetChanged;

    /**
     * A manual pan stops auto-move, so moveVideo will not flip the auto-move direction when this
     * offset reaches an edge.
     */
    public void setOffset(PTZCtrlTypeEnum ctrlType, int step) {
        this.isAutoMove = false;
        _changeOffset(ctrlType, step);
    }

    public void changeQuality() {
        changeQuality = true;
    }

    public int getCamId() {
        return camId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getZoomRate() {
        return zoomRate;
    }

    /**
     * 播放速度
     */
    private int speed;
    private int frameInterval;
    private boolean isPlaySpeed;

    /**
     * While the flag is set, onDrawFrame skips its pacing sleep, and the hardware path uses
     * getDecodeDataUseCodecSpeed, which drops non-I frames according to speed.
     */
    public void setPlaySpeed(boolean flag, int speed) {
        ZJLog.e(TAG, "setPlaySpeed flag:" + flag + ",speed：" + speed);
        this.isPlaySpeed = flag;
        this.speed = speed;
    }

    /**
     * The flag only matters while useHardDecoder is true; together they select the Y plus
     * interleaved UV shader and upload path.
     */
    @Override
    public void onMediaFormatChanged(boolean flag) {
        isSemiPlanarYUV = flag;
    }

    private VideoFrameControl videoFrameControl;

    public void orientationChanged(int orientation) {
        this.orientation = orientation;
    }

    public void restoreZoomRate() {
        restoreZoomRate = true;
    }

    public void setLittleWindow(boolean isLittleWindow) {
        this.isLittleWindow = isLittleWindow;
    }

    public void setVideoRenderType(GLRenderer.VideoRenderType renderType) {
        this.renderType = renderType;
    }

    /**
     * The current planes are converted to an NV21 YuvImage, compressed to JPEG at quality 100 over
     * the full yuv_w by yuv_h rectangle, and decoded back to a Bitmap. The method returns null
     * before the first frame or while the size is still zero.
     */
    public Bitmap captureVideoImage() {
        YuvImage yuv = createYuvImage();
        Bitmap bitmap = null;
        if (yuv == null) {
            return bitmap;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, yuv_w, yuv_h), 100, out);
        byte[] imageBytes = out.toByteArray();
        out.reset();

        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        AppSettingBean appSettingBean = device.getPeerAppSetting();
        // Resampling is applied only when the device's app setting flag equals 1. The target size
        // also comes from that setting.
        if (appSettingBean.getJpgReSampleFlag() == 1) {
            bitmap = proportionTensile(bitmap, appSettingBean);
        }
        try {
            out.close();
        } catch (IOException e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
        }

        return bitmap;
    }

    private int videoWidth, videoHeight;

    /**
     * Width and height are scaled independently, so aspect ratio is not kept. For example,
     * 1280x720 resampled to 640x480 uses factors of 0.5 and about 0.667. The final argument turns
     * on bilinear filtering.
     */
    private Bitmap proportionTensile(Bitmap bitmap, AppSettingBean appSettingBean) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newWidth = appSettingBean.getResamplewidth();
        int newHeight = appSettingBean.getResampleHeight();

        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap bitmapAfter = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bitmapAfter;
    }

    /**
     * The plane arrays are replaced by the GL thread when the resolution changes, so any exception
     * raised during conversion is logged and turned into a null result.
     */
    private YuvImage createYuvImage() {
        try {
            if (bytes_y == null || bytes_u == null || bytes_v == null || bytes_uv == null || yuv_w == 0 || yuv_h == 0) {
                return null;
            }
            return getYuvImage(bytes_y, bytes_u, bytes_v, bytes_uv, yuv_w, yuv_h);
        } catch (Exception e) {
            ZJLog.d("GLRenderer55555", "e = " + e.getMessage());
        }

        return null;
    }

    /**
     * The method returns null until a frame has been read, so a capture made right after stop or a
     * size change yields nothing.
     */
    private YuvImage getYuvImage(byte[] y, byte[] u, byte[] v, byte[] uv, int width, int height) {
        if (!readFirstFrame) {
            return null;
        }
        // The semi-planar flag tells the converter whether to read the interleaved UV array or the
        // separate U and V arrays, matching what drawYUV uploads.
        return new YuvImage(YUVOperation.INSTANCE.yuvSplitByteArrayToYUV(useHardDecoder && isSemiPlanarYUV, y, u, v, uv, width, height),
                ImageFormat.NV21, width, height, null);
    }

    /**
     * This runnable is posted five seconds after a tracking hit or a manual pan. It animates the
     * view back to horizontal centre and y = 0. Setting restoreInMiddle makes the next frame apply
     * the viewport even if the animation has not started.
     */
    public class RestoreInMiddle implements Runnable {

        private RestoreInMiddle() {
        }

        @Override
        public void run() {
            humanTrackingFlag = true;
            restoreInMiddle = true;
            // This centres the enlarged viewport horizontally. For example, display_w 2160 in a
            // 1080-wide view gives -540.
            int play_pos_x2 = (int) (0 - (display_w - fatherViewW) / 2.0f);
            int play_pos_y2 = 0;
            animatorPlayPosX = play_pos_x4;
            animatorPlayPosY = play_pos_y4;
            play_pos_x4 = play_pos_x2;
            play_pos_y4 = play_pos_y2;
            if (mRunnable == null) {
                mRunnable = new AnimatorRunnable();
            }
            handler.post(mRunnable);
        }
    }

    private RestoreInMiddle mRestoreInMiddle;

    private int animatorPlayPosX, animatorPlayPosY;

    /**
     * Both axes are animated together over 1000 ms, from animatorPlayPosX/Y to play_pos_x4/y4.
     * Positions are expressed as fractions of display_w and display_h. The update listeners write
     * play_pos_x and play_pos_y on the main thread, and onDrawFrame applies them with glViewport
     * while isRunAnimator and humanTrackingFlag are both set.
     */
    public class AnimatorRunnable implements Runnable {

        private AnimatorRunnable() {
        }

        @Override
        public void run() {

            if (mValueAnimatorX == null) {
                mValueAnimatorX = new ValueAnimator();
            }
            // Working in fractions means a value can be converted back by multiplying with display
            // size. For example, with display_w 2160, moving from -540 to 0 animates from 0.25 to
            // 0, and at the halfway point the position is -270.
            float startX = Math.abs(animatorPlayPosX) / (float) display_w;
            float endX = Math.abs(play_pos_x4) / (float) display_w;
            mValueAnimatorX.setFloatValues(startX, endX);
            mValueAnimatorX.removeAllUpdateListeners();
            mValueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float temp = (float) animation.getAnimatedValue();//获取当前进度
                    // This is the most negative allowed x: the right edge of the enlarged viewport
                    // lines up with the view's right edge, so no blank strip appears.
                    int moveRightThresholdValue = -(display_w - fatherViewW);
                    play_pos_x = (int) -(temp * display_w);
                    if (play_pos_x <= moveRightThresholdValue) {
                        play_pos_x = moveRightThresholdValue;
                    }
                    isRunAnimator = true;
                }

            });

            if (mValueAnimatorY == null) {
                mValueAnimatorY = new ValueAnimator();
            }

            float startY = Math.abs(animatorPlayPosY) / (float) display_h;
            float endY = Math.abs(play_pos_y4) / (float) display_h;

            mValueAnimatorY.setFloatValues(startY, endY);
            mValueAnimatorY.removeAllUpdateListeners();
            mValueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float temp = (float) animation.getAnimatedValue();//获取当前进度
                    int moveTopThresholdValue = -(display_h - fatherViewH);
                    play_pos_y = (int) -(temp * display_h);
                    if (play_pos_y <= moveTopThresholdValue) {
                        play_pos_y = moveTopThresholdValue;
                    }
                    isRunAnimator = true;
                }

            });

            // A new AnimatorSet is built on each run. The reused ValueAnimators drop earlier
            // update listeners before a new one is added on every run.
            mAnimationSet = new AnimatorSet();
            mAnimationSet.playTogether(mValueAnimatorX, mValueAnimatorY);
            // Both listeners clear humanTrackingFlag when the animation ends or is cancelled,
            // which lets the next frame with a valid timestamp query the tracking region again.
            mAnimationSet.setDuration(1000);
            mAnimationSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    humanTrackingFlag = false;
                    isRunAnimator = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    humanTrackingFlag = false;
                    isRunAnimator = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mAnimationSet.start();
        }
    }

    private AnimatorSet mAnimationSet;
    private ValueAnimator mValueAnimatorX;
    private ValueAnimator mValueAnimatorY;

    private AnimatorRunnable mRunnable;

    /**
     * The steps run in a fixed order: fetch a frame, handle a size change, pick buffers, apply
     * zoom, move or tracking to the viewport, draw, then sleep to pace. Any early return skips
     * drawing and pacing for that pass.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // No stream has been set, so nothing is fetched or cleared.
        if (liveStreamId <= 0) {
            return;
        }

        // When reading is off, the animation target is moved to horizontal centre, and the pending
        // animation runnable is removed without drawing.
        if (!isReadFrame) {
            int play_pos_x2 = (int) (0 - (display_w - fatherViewW) / 2.0f);
            int play_pos_y2 = 0;
            animatorPlayPosX = play_pos_x4;
            animatorPlayPosY = play_pos_y4;
            play_pos_x4 = play_pos_x2;
            play_pos_y4 = play_pos_y2;
            handler.removeCallbacks(mRunnable);
            return;
        }
        try {
            // The time is taken before the fetch, so decode time counts against the frame interval
            // used by the pacing sleep below.
            if (smoothMode) {
                time_before_onRenderData = System.currentTimeMillis();
            }
            // Three-camera mode has priority over multi-stream. A single-stream renderer reads
            // whatever the companion GLRenderer already decoded.
            if (hasThreeStream) {
                timestamp = getDecodeDataByThreeCam();
            } else if (hasMutliStream) {
                timestamp = getDecodeDataByCamId();
            } else {
                timestamp = getDecodeData();
            }
            // A size change is detected when a frame has been read and either the reported size
            // differs from yuv_w and yuv_h, or yLen no longer matches them. If both reported sizes
            // are non-zero, the planes are reallocated and the viewport is recomputed. The pass
            // always returns without drawing, and readFirstFrame is cleared so the next pass waits
            // for a fresh frame.
            if (readFirstFrame && ((getWH[0] > 0 && getWH[0] != yuv_w) || (getWH[1] > 0 && getWH[1] != yuv_h) || yLen != yuv_w * yuv_h)) {
                if (getWH[0] != 0 && getWH[1] != 0) {
                    yuv_w = getWH[0];
                    yuv_h = getWH[1];
                    yLen = yuv_w * yuv_h;
                    uLen = yuv_w * yuv_h / 4;
                    yuvLen = yuv_w * yuv_h * 3 / 2;

                    byte[] y2 = new byte[yLen];
                    byte[] u2 = new byte[uLen];
                    byte[] v2 = new byte[uLen];
                    byte[] uv2 = new byte[uLen * 2];
                    // The old pixels are copied only when the old arrays are at least as large as
                    // the new sizes. When the frame grows, the earlier wrapped buffers stay, and
                    // they fail the capacity check below until a frame of the new size arrives.
                    if (bytes_y.length >= yLen && bytes_u.length >= uLen) {
                        System.arraycopy(bytes_y, 0, y2, 0, yLen);
                        System.arraycopy(bytes_u, 0, u2, 0, uLen);
                        System.arraycopy(bytes_v, 0, v2, 0, uLen);
                        System.arraycopy(bytes_uv, 0, uv2, 0, uLen * 2);

                        yBuffer = ByteBuffer.wrap(y2);
                        uBuffer = ByteBuffer.wrap(u2);
                        vBuffer = ByteBuffer.wrap(v2);
                        uvBuffer = ByteBuffer.wrap(uv2);
                    }

                    // New black arrays give the decoder destinations that match the new size.
                    bytes_y = new byte[yLen];
                    bytes_u = new byte[uLen];
                    bytes_v = new byte[uLen];
                    bytes_uv = new byte[uLen * 2];
                    Arrays.fill(bytes_y, (byte) 0);
                    Arrays.fill(bytes_u, (byte) -128);
                    Arrays.fill(bytes_v, (byte) -128);
                    Arrays.fill(bytes_uv, (byte) -128);

                    // The viewport is recalculated against the same surface size, because the
                    // layout depends on yuv_w and yuv_h.
                    onSurfaceChanged(gl, gl_w, gl_h);
                    //改变分辨率时，需要重新清除一次全局变量中间数组
                    changeFlag = true;
                    readFirstFrame = false;
                }
                return;
            }
            // The first time a frame size is known, the viewport is laid out once and that frame
            // is skipped. changeFlag stays true afterwards, so this happens only once.
            if (changeFlag == false && getWH[0] > 0) {
                onSurfaceChanged(gl, gl_w, gl_h);
                changeFlag = true;
                return;
            }
            // After a fresh read the live arrays are wrapped. Otherwise the previously wrapped
            // buffers are redrawn, and if those do not exist yet for the active format, nothing is
            // drawn.
            if (readFirstFrame) {
                yBuffer = ByteBuffer.wrap(bytes_y);
                uBuffer = ByteBuffer.wrap(bytes_u);
                vBuffer = ByteBuffer.wrap(bytes_v);
                uvBuffer = ByteBuffer.wrap(bytes_uv);
            } else {
                if (useHardDecoder && isSemiPlanarYUV) {
                    if (yBuffer == null || uvBuffer == null) {
                        return;
                    }
                } else {
                    if (yBuffer == null || uBuffer == null || vBuffer == null) {
                        return;
                    }
                }
            }
            // All three buffer capacities must equal the current plane sizes, so a frame left over
            // from another resolution is skipped instead of being uploaded with the wrong texture
            // size.
            final int _yLen = yBuffer.capacity();
            final int _uLen = uBuffer.capacity();
            final int _vLen = vBuffer.capacity();
            if (_yLen != yLen || _uLen != uLen || _vLen != uLen) {
                return;
            }

            cout += 1;

            // Zoom and move exclude each other within a frame. Both flags are cleared further
            // down, so a frame where both are set applies neither change.
            if (rateChangeFlag && !offsetChanged) {
                zoomVideo();
            }

            if (offsetChanged && !rateChangeFlag) {
                moveVideo(isAutoMove);
            }

            //人形追踪条件：没有缩放、没有移动、不是多路
            if (zjMediaRenderView != null && !offsetChanged && !rateChangeFlag && hasMutliStream == false) {
                // A positive timestamp starts a tracking query when none is in progress. While a
                // tracking animation is running, or a restore to centre has been requested, the
                // animated position is applied and copied into the move base, and the pan offsets
                // are reset.
                if (timestamp > 0 && !humanTrackingFlag) {
                    humanTrackingVideo(timestamp);
                } else if ((isRunAnimator && humanTrackingFlag) || restoreInMiddle) {
                    play_pos_x_2 = play_pos_x;
                    play_pos_y_2 = play_pos_y;
                    xOffset = yOffset = 0;
                    ZJLog.d("BottomGLRenderer", "2onDrawFrame=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
                    GLES20.glViewport(play_pos_x, play_pos_y, display_w, display_h);
                    restoreInMiddle = false;
                }
            }
            // These are cleared on every drawn pass, so a zoom or move request acts on only one
            // frame. The viewport set by that frame persists until the next change.
            offsetChanged = false;
            rateChangeFlag = false;

            // During a lens switch the frozen copies are drawn in place of the live buffers.
            YUVRenderData renderData = new YUVRenderData(yuv_w, yuv_h, switchLensing ? yBufferCP : yBuffer, switchLensing ? uBufferCP : uBuffer,
                    switchLensing ? vBufferCP : vBuffer, switchLensing ? uvBufferCP : uvBuffer);
            boolean is420SP = useHardDecoder && isSemiPlanarYUV;
            if (is420SP) {
                GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT
                        | GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
            } else {
                GLES20.glClear(GL10.GL_COLOR_BUFFER_BIT
                        | GL10.GL_DEPTH_BUFFER_BIT);
            }

            // In split mode two viewports of halfWidth each are placed side by side at
            // splitYStart, and the helper draws a different direction into each. In three-camera
            // mode the right half shows the second camera's data.
            if (splitScreenFlag) {
                GLES20.glViewport(play_pos_x, splitYStart, halfWidth, splitHeight);
                rendererHelper.drawYUV(is420SP, SplitScreenRendererHelper.Companion.getLEFT_HALF_SCREEN_DIRECTION(), (float) zoomScale, renderData);
                GLES20.glViewport(play_pos_x + halfWidth, splitYStart, halfWidth, splitHeight);
                rendererHelper.drawYUV(is420SP, SplitScreenRendererHelper.Companion.getRIGHT_HALF_SCREEN_DIRECTION(), (float) zoomScale, hasThreeStream ? yuvRenderData2 : renderData);
            } else {
                drawYUV(is420SP, renderData);
            }
            // The program is unbound, so GL state left over from this frame cannot affect the next
            // draw.
            GLES20.glUseProgram(0);
            // A timestamp of -1 means no new frame. The old buffers were redrawn, and a 10 ms
            // sleep stops the GL thread from spinning; pacing is skipped.
            if (timestamp == -1) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }

            // The base interval is 1000 / frameRate; for example, 16 fps gives 62 ms. The time
            // already spent since the fetch began is subtracted from it to get the sleep.
            if (smoothMode && !isPlaySpeed) {
                long currentTimeMillis = System.currentTimeMillis();
                long frameinterval = 1000 / frameRate;
                long useTime = currentTimeMillis - time_before_onRenderData;

                // For live streams, the gap between frame timestamps is capped at 200 and can
                // lengthen the interval. For example, at 25 fps (40 ms), frames 80 apart raise the
                // interval to 80 ms.
                if (isRealTimeStream) {
                    long vDiffTimeStramp = 0;
                    if (iLastVTimeSramp != 0) {
                        vDiffTimeStramp = timestamp - iLastVTimeSramp;
                        if (vDiffTimeStramp > 200)
                            vDiffTimeStramp = 200;
                    }
                    iLastVTimeSramp = timestamp;

                    if (frameinterval < vDiffTimeStramp) {
                        frameinterval = vDiffTimeStramp;
                    }

                    // isRunPtz is static, so every renderer sees it. While it is set and more than
                    // 2 frames are buffered, frames are drawn every 20 ms to drain the queue. Once
                    // 2 or fewer remain, a value of 2 is reset to 0.
                    if (isRunPtz != 0) // 是否有云台控制
                    {
                        if (frame_buf_cnt <= 2) {
                            if (isRunPtz == 2) {
                                isRunPtz = 0;
                            }
                        } else {
                            frameinterval = 20;
                        }
                    } else {
                        // The more frames are buffered, the shorter the interval. For example, at
                        // 15 fps (66 ms), a buffer of 15 or more gives 33 ms, 7 to 14 gives 44 ms,
                        // and 5 or 6 gives 49 ms.
                        if (frame_buf_cnt >= frameRate) {
                            frameinterval = frameinterval / 2;
                        } else if (frame_buf_cnt >= frameRate / 2) {
                            frameinterval = frameinterval * 2 / 3;
                        } else if (frame_buf_cnt >= frameRate / 3) {
                            frameinterval = frameinterval * 3 / 4;
                        }
                    }
                } else {
                    // For playback, when no more than frameRate frames are buffered, the fetch
                    // time is added back. The sleep then equals the full frame interval; for
                    // example, 62 ms plus 10 ms used still gives a 62 ms sleep.
                    if (frame_buf_cnt <= frameRate) {
                        frameinterval += useTime;
                    }
                }
                // A result of zero or less means the fetch and draw already took longer than the
                // interval, so the next frame follows at once.
                long waitTime = 0;
                if (frameinterval > useTime) {
                    waitTime = frameinterval - useTime;
                } else {
                    waitTime = 0;
                }
                if (waitTime > 0) {
                    try {
                        Thread.sleep(waitTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The stream flag is sent once per stream, after the first frame is read. stop and
            // hardDestory clear hasCallLinkSuccess, so a later stream sends it again.
            if ((readFirstFrame) && !hasCallLinkSuccess) {
                hasCallLinkSuccess = true;
                NativeMedia.getInstance().setStreamReginModelOpenFlag(liveStreamId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    /**
     * The handles for the semi-planar program (Y plus interleaved UV) or the planar program (Y, U,
     * V) are chosen first. Y goes on texture unit 0 through GLUtil, UV or U on unit 1, and V on
     * unit 2. Chroma textures are half the width and half the height of the frame.
     */
    private void drawYUV(boolean is420SP, YUVRenderData yuvRenderData) {
        int program, positionLoc, texCoordLoc, yLocation, uLocation, vLocation, uvLocation, scale;
        int yTexture, uTexture, vTexture, uvTexture;
        if (is420SP) {
            program = YUV420SP_program;
            positionLoc = YUV420SP_positionLoc;
            texCoordLoc = YUV420SP_texCoordLoc;
            yTexture = YUV420SP_yTextures[0];
            yLocation = YUV420SP_yLocation;
            uvTexture = YUV420SP_uvTextures[0];
            uvLocation = YUV420SP_uvLocation;
            scale = YUV420SP_scale;
            uTexture = vTexture = uLocation = vLocation = 0;
        } else {
            program = YUV420P_program;
            positionLoc = YUV420P_positionLoc;
            texCoordLoc = YUV420P_texCoordLoc;
            yTexture = YUV420P_yTextures[0];
            yLocation = YUV420P_yLocation;
            uTexture = YUV420P_uTextures[0];
            uLocation = YUV420P_uLocation;
            vTexture = YUV420P_vTextures[0];
            vLocation = YUV420P_vLocation;
            scale = YUV420P_scale;
            uvTexture = 0;
            uvLocation = 0;
        }

        GLES20.glUseProgram(program);
        // One interleaved buffer feeds both attributes. Position starts at float 0 and the texture
        // coordinate at float 3, both with a 20-byte stride.
        mVertices.position(0);
        GLES20.glVertexAttribPointer(positionLoc, 3, GL10.GL_FLOAT, false,
                5 * 4, mVertices);
        mVertices.position(3);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GL10.GL_FLOAT, false, 5 * 4,
                mVertices);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glEnableVertexAttribArray(texCoordLoc);

        // The Y texture uses the render data's own size, while the chroma uploads below use yuv_w
        // and yuv_h.
        GLUtil.INSTANCE.setGLYUVTexture(yTexture, yLocation, 0,
                yuvRenderData.getRenderWidth(), yuvRenderData.getRenderHeight(),
                yuvRenderData.getYBuffer());
        if (is420SP) {
            // Bind uv texture to texture unit 1
            GLES20.glActiveTexture(GL10.GL_TEXTURE1);
            GLES20.glBindTexture(GL11.GL_TEXTURE_2D, uvTexture);
            // LUMINANCE_ALPHA takes two bytes per texel. For 640x360 the texture is 320x180, which
            // reads 115200 bytes, equal to the interleaved UV array size.
            GLES20.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA,
                    yuv_w / 2, yuv_h / 2, 0, GLES20.GL_LUMINANCE_ALPHA,
                    GLES20.GL_UNSIGNED_BYTE, switchLensing ? uvBufferCP : uvBuffer);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP_TO_EDGE);
            // Set the uv texture sampler to texture unit 1
            GLES20.glUniform1i(uvLocation, 1);
        } else {
            // A planar frame needs two separate one-byte chroma textures, U on unit 1 and V on
            // unit 2, matching the sampler units set below.
            GLES20.glActiveTexture(GL10.GL_TEXTURE1);
            GLES20.glBindTexture(GL11.GL_TEXTURE_2D, uTexture);
            GLES20.glTexImage2D(GL10.GL_TEXTURE_2D, 0,
                    GLES20.GL_LUMINANCE, yuv_w / 2, yuv_h / 2, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, switchLensing ? uBufferCP : uBuffer);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP_TO_EDGE);
            // Set the u texture sampler to texture unit 1
            GLES20.glUniform1i(uLocation, 1);

            // Bind v texture to texture unit 2
            GLES20.glActiveTexture(GL10.GL_TEXTURE2);
            GLES20.glBindTexture(GL11.GL_TEXTURE_2D, vTexture);
            GLES20.glTexImage2D(GL10.GL_TEXTURE_2D, 0,
                    GLES20.GL_LUMINANCE, yuv_w / 2, yuv_h / 2, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, switchLensing ? vBufferCP : vBuffer);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameteri(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL11.GL_TEXTURE_2D,
                    GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP_TO_EDGE);
            // Set the v texture sampler to texture unit 2
            GLES20.glUniform1i(vLocation, 2);
        }
        // zoomScale is set by the lens zoom path. Values above 1 scale the quad beyond the
        // viewport, so it is cropped around the centre.
        GLES20.glUniform1f(scale, (float) zoomScale);
        GLES20.glDrawElements(GL11.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, mIndices);
    }

    private boolean isSemiPlanarYUV;

    /**
     * After initCamLens, lensID1 is the lens with the shortest focal length and lensID2 is the
     * next one. curLensId follows successful switches.
     */
    private int lensID1, lensID2, curLensId;

    /**
     * This is the ratio of the second focal length to the first. For example, 4 and 12 give 3. A
     * scale below this value selects lensID1.
     */
    private float quotient;

    /**
     * The flag is set after a switch to lens id 1 and cleared for other ids. While it is set,
     * startZoomScale subtracts quotient - 1 from the requested scale.
     */
    private boolean needSubScale;

    private int zoomActionType;

    /**
     * The surface size is stored, then the viewport is laid out for renderType. The computed
     * layout is copied into the _2 and _3 baselines that pan and zoom build on, and the split-half
     * geometry is recomputed.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        fatherViewW = width;
        fatherViewH = height;
        GLES20.glActiveTexture(GLES20.GL_ACTIVE_TEXTURE);

        try {
            // A local split flag, true for three cameras in a small window or for split mode in
            // portrait, forces FIT_XY. The renderType field is overwritten, so later layouts keep
            // FIT_XY too.
            boolean splitScreenFlag = (this.hasThreeStream && this.isLittleWindow) || (this.splitScreenFlag && this.orientation == Configuration.ORIENTATION_PORTRAIT);
            gl_w = width;
            gl_h = height;
            // Until the video width is known, the whole surface is used and cleared to black.
            if (yuv_w == 0) {
                //未获取到视频宽度时，默认显示黑屏并填充满界面
                ZJLog.d("BottomGLRenderer", "0onSurfaceChanged=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
                GLES20.glViewport(0, 0, width, height);
            } else {
                if (splitScreenFlag) {
                    renderType = GLRenderer.VideoRenderType.FIT_XY;
                }
                ZJLog.d("BottomGLRenderer", "renderType:" + renderType + "//hasMutliStream:" + hasMutliStream);
                switch (renderType) {
                    // A single stream doubles the layout, so it can be panned. For example, a
                    // portrait 1080x608 surface gives 2160x1216, offset to -540 and -304 so it is
                    // centred. In four-eyes mode the height is halved.
                    case FIT_CENTER: {
                        int mNumber = hasMutliStream ? 1 : 2;
                        this.display_w = this.orientation == Configuration.ORIENTATION_PORTRAIT ? height * 16 / 9 * mNumber : width * mNumber;
                        this.display_h = isFourEyes ? mNumber * height / 2 : mNumber * height;
                        this.play_pos_x = (int) (0 - ((display_w - width)) / 2.0f);
                        this.play_pos_y = (int) (0 - ((display_h - height)) / 2.0f);
                        break;
                    }
                    // The picture fills the surface while keeping its aspect ratio, and any
                    // overflow is centred. For example, 640x480 video on 1920x1080 fits the width:
                    // 1920x1440 at y = -180.
                    case FIT_XY_WITH_RATIO: {
                        float screenRatio = width / (float) height;

                        if (this.yuv_h * screenRatio > this.yuv_w) {
                            this.display_w = width;
                            this.display_h = width * this.yuv_h / this.yuv_w;
                            this.play_pos_x = 0;
                            this.play_pos_y = (gl_h - this.display_h) / 2;
                        } else {
                            this.display_w = ((height) * this.yuv_w) / this.yuv_h;
                            this.display_h = height;
                            this.play_pos_x = (width - this.display_w) / 2;
                            this.play_pos_y = 0;
                        }
                        break;
                    }
                    // The picture stretches to the surface with no offset, which is what the split
                    // layout relies on.
                    case FIT_XY: {
                        this.play_pos_x = 0;
                        this.play_pos_y = 0;
                        this.display_w = width;
                        this.display_h = height;
                        break;
                    }
                    default:
                        break;
                }
                // The new layout becomes the unzoomed base (_3) and the pan base (_2), so earlier
                // zoom and pan are discarded on every resize.
                this.play_pos_x_3 = play_pos_x_2 = this.play_pos_x;
                this.play_pos_y_3 = play_pos_y_2 = this.play_pos_y;
                this.display_w_3 = display_w_2 = this.display_w;
                this.display_h_3 = display_h_2 = this.display_h;
                ZJLog.d("BottomGLRenderer", "1onSurfaceChanged=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
                GLES20.glViewport(this.play_pos_x, this.play_pos_y, this.display_w, this.display_h);
                GLES20.glClearColor(0, 0, 0, 0);
            }


            ZJLog.d(TAG, "splitScreenFlag:" + this.splitScreenFlag + "//orientation:" + orientation + "//screenSplitBean.getHalfPercent():" + screenSplitBean.getHalfPercent());
            // With the local split flag, each half is half the width and full height. Otherwise
            // the height is display_h / (halfPercent * 2), centred vertically; for example, 1216
            // with 0.8 gives 760, starting at 228.
            if (splitScreenFlag) {
                halfWidth = display_w / 2;
                splitHeight = display_h;
                splitYStart = 0;
            } else {
                halfWidth = display_w / 2;
                splitHeight = (int) (display_h / (screenSplitBean.getHalfPercent() * 2));
                splitYStart = (display_h - splitHeight) / 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.d(TAG, "fatherViewW:" + fatherViewW + "//fatherViewH:" + fatherViewH);
        ZJLog.d(TAG, "display_w:" + display_w + "//display_h:" + display_h);
    }

    /**
     * The framebuffer and 1280x720 renderbuffer are created, attached and then unbound, so drawing
     * returns to framebuffer 0, the surface. A new GL context invalidates old ids, so shaders and
     * textures are regenerated here as well.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        frameBuffer = IntBuffer.allocate(1);
        renderBuffer = IntBuffer.allocate(1);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, frameBuffer);
        GLES20.glGenRenderbuffers(1, renderBuffer);

        GLES20.glActiveTexture(GLES20.GL_ACTIVE_TEXTURE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.get(0));
        GLES20.glClear(0);

        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, 1280, 720);
        parameterBufferHeigth = IntBuffer.allocate(1);
        parameterBufferWidth = IntBuffer.allocate(1);
        GLES20.glGetRenderbufferParameteriv(GLES20.GL_RENDERBUFFER, GLES20.GL_RENDERBUFFER_WIDTH, parameterBufferWidth);
        GLES20.glGetRenderbufferParameteriv(GLES20.GL_RENDERBUFFER, GLES20.GL_RENDERBUFFER_HEIGHT, parameterBufferHeigth);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
        GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        GLES20.glClear(0);

        this.initShader();

    }

    /**
     * Both fragment sources come from the split helper in their four-eyes or normal form. The
     * uniform names looked up here must match the sampler names in those sources. Texture ids are
     * regenerated on every call, while the id arrays are allocated only once.
     */
    private void initShader() {
        String init420PFragment_y;
        String init420SPFragment_y;
        init420PFragment_y = rendererHelper.get420PInitFragment(isFourEyes);
        init420SPFragment_y = rendererHelper.get420SPInitFragment(isFourEyes);
        YUV420SP_program = GLUtil.INSTANCE.loadProgram(VERTEX_SHADER, init420SPFragment_y);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        YUV420SP_yLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureY");
        if (YUV420SP_yTextures == null) {
            YUV420SP_yTextures = new int[1];
        }
        GLES20.glGenTextures(1, YUV420SP_yTextures, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        YUV420SP_uvLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureUV");
        if (YUV420SP_uvTextures == null) {
            YUV420SP_uvTextures = new int[1];
        }
        GLES20.glGenTextures(1, YUV420SP_uvTextures, 0);
        YUV420SP_positionLoc = GLES20.glGetAttribLocation(YUV420SP_program, "vPosition");
        YUV420SP_texCoordLoc = GLES20.glGetAttribLocation(YUV420SP_program, "a_texCoord");
        YUV420SP_scale = GLES20.glGetUniformLocation(YUV420SP_program, "scale");

        YUV420P_program = GLUtil.INSTANCE.loadProgram(VERTEX_SHADER, init420PFragment_y);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        YUV420P_yLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerY");
        if (YUV420P_yTextures == null) {
            YUV420P_yTextures = new int[1];
        }
        GLES20.glGenTextures(1, YUV420P_yTextures, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        YUV420P_uLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerU");
        if (YUV420P_uTextures == null) {
            YUV420P_uTextures = new int[1];
        }
        GLES20.glGenTextures(1, YUV420P_uTextures, 0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        YUV420P_vLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerV");
        if (YUV420P_vTextures == null) {
            YUV420P_vTextures = new int[1];
        }
        GLES20.glGenTextures(1, YUV420P_vTextures, 0);
        YUV420P_positionLoc = GLES20.glGetAttribLocation(YUV420P_program, "vPosition");
        YUV420P_texCoordLoc = GLES20.glGetAttribLocation(YUV420P_program, "a_texCoord");
        YUV420P_scale = GLES20.glGetUniformLocation(YUV420P_program, "scale");

        // Split-specific GL setup is done only when this renderer draws in split mode.
        if (splitScreenFlag)
            rendererHelper.initGLSplitParam();
    }

    /**
     * An existing decoder is flushed, stopped and released before a new one is created, so only
     * one codec is held. Registering the callback lets it report semi-planar output. tryTime
     * restarts the failure count used to fall back to software decoding.
     */
    private void initHardDecoder(boolean isH265, int width, int height) {
        try {
            useHardDecoder = true;
            if (null != hardDecoder) {
                hardDecoder.flush();
                hardDecoder.stop();
                hardDecoder.release();
                hardDecoder = null;
            }
            hardDecoder = new HardDecoder(isH265, true);
            hardDecoder.setMediaFormatChangeCallback(this);
            hardDecoder.init(width, height);
            tryTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "create hard_decoder fail: " + e.getMessage());
        }
    }

    private byte[] bytes_y, bytes_u, bytes_v, bytes_uv;
    private ByteBuffer yBuffer, uBuffer, vBuffer, uvBuffer;
    private int yLen, yuvLen;
    private int uLen;
    private boolean restoreZoomRate;

    /**
     * This works as a debounce. isElectronicZooming stays true until 100 ms after the last zoom
     * call, because each call cancels the pending reset, and _changeOffset ignores pans during
     * that time.
     */
    private void waitElectronicZoom() {
        stopZoomDisposable();
        isElectronicZooming = true;
        waitZoomDisposable = AppExecutors.getInstance().scheduler().schedule(() -> {
            isElectronicZooming = false;
        }, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * The rate is clamped to 1–3 and applied by zoomVideo on the next frame. Clearing
     * offsetChanged drops any pending pan, so it cannot cancel the zoom.
     */
    public void setZoomRate(double zoomRate) {
        this.zoomRate = zoomRate;
        checkZoomRate();
        waitElectronicZoom();
        rateChangeFlag = true;
        offsetChanged = false;
    }

    /**
     * The change is added, then clamped. For example, 2.8 plus 0.5 gives 3.3, which is stored as
     * 3.
     */
    public void setZoomDiffValue(float rate) {
        this.zoomRate += rate;
        checkZoomRate();
        waitElectronicZoom();
        rateChangeFlag = true;
        offsetChanged = false;
    }

    /**
     * The live viewport becomes the base for later moves, and pending zoom and move requests are
     * dropped.
     */
    public void refreshState() {
        display_w_2 = display_w;
        display_h_2 = display_h;
        play_pos_x_2 = play_pos_x;
        play_pos_y_2 = play_pos_y;
        rateChangeFlag = false;
        offsetChanged = false;
    }

    public void setZoomScale(float scale, boolean b) {
        startZoomScale(scale, b);
    }

    /**
     * The callback is kept for later switches and is told the target lens id whenever
     * switchCamLens starts one.
     */
    public void setZoomScale(double scale, boolean b, LensSwitchCallback callback) {
        this.zoomScaleCallback = callback;
        startZoomScale(scale, b);
    }

    /**
     * All work runs on the GL thread, after any frame in progress. Clearing the two flags makes
     * the next stream wait for a new first frame and send its stream flag again.
     */
    public void stop() {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                mergeYUVHelper.stopStream();
                hasCallLinkSuccess = false;
                readFirstFrame = false;
                if (hardDecoder != null) {
                    hardDecoder.flush();
                }
            }
        });
    }

    /**
     * The requested scale picks a lens: below quotient uses lensID1, otherwise lensID2. For
     * example, with quotient 3 and needSubScale set, scale 4 gives zoomScale 4 + 1 - 3 = 2. The
     * result is never below 1.
     */
    private void startZoomScale(double scale, boolean b) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.e("GlRenderer212", "scale:" + scale + " quotient:" + quotient + " curLensId:" + curLensId + "  lensID1:" + lensID1 + " lensID2:" + lensID2 + " zoomScale:" + zoomScale);

                // If the wanted lens is already active and the flag argument is true, zoomScale
                // resets to 1. Otherwise a switch starts, and that flag is passed on as its reset
                // argument.
                if (scale < quotient) {
                    if (curLensId != lensID1) {
                        switchCamLens(lensID1, b);
                    } else {
                        if (b) zoomScale = 1.0;
                    }
                } else {
                    if (curLensId != lensID2) {
                        switchCamLens(lensID2, b);
                    } else {
                        if (b) zoomScale = 1.0;
                    }
                }
                // When the flag is true, the method stops here, so zoomScale is left to the lens
                // switch or the reset above.
                if (b) return;
                if (needSubScale && (scale + 1) > quotient) {
                    zoomScale = scale + 1 - quotient;
                } else {
                    zoomScale = scale;
                }

                if (zoomScale < 1) zoomScale = 1;
            }
        });
    }

    /**
     * Lenses are sorted by ascending focal length, and the two shortest define lensID1, lensID2
     * and quotient. With fewer than two lenses the method returns before any lens field is set.
     */
    private void initCamLens() {
        List<LensBean> lensBeanList = viewerDevice.getCamInfo().getLensList();
        if (lensBeanList == null || lensBeanList.size() < 2) return;
        Collections.sort(lensBeanList, new Comparator<LensBean>() {
            @Override
            public int compare(LensBean o1, LensBean o2) {
                if (o1.getFocalLength() > o2.getFocalLength()) {
                    return 1;
                }
                if (o1.getFocalLength() < o2.getFocalLength()) {
                    return -1;
                }
                return 0;
            }
        });
        double length1 = lensBeanList.get(0).getFocalLength();
        double length2 = lensBeanList.get(1).getFocalLength();
        curLensId = viewerDevice.getCamInfo().getCurLensId();
        lensID1 = lensBeanList.get(0).getLensId();
        lensID2 = lensBeanList.get(1).getLensId();
        // For example, 4 and 12 give 3. Zoom requests below 3 stay on the first lens.
        quotient = (float) (length2 / length1);
        Log.e(TAG, "checkCamLens: length1:" + length1 + ",length2:" + length2 + ",quotient:" + quotient);
    }

    private LensSwitchCallback zoomScaleCallback;

    /**
     * Runs 100 ms after success, first on the main handler and then on the GL thread. zoomScale is
     * converted to the new lens. For example, with quotient 3, 3.5 becomes 1.5 on lens id 1, and
     * 1.5 becomes 3.5 on the other lens. Live rendering then resumes.
     */
    private void completeSwitchLens(int lensId, boolean reset) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                glSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (lensId == 1) {
                            needSubScale = true;
                            if (reset) {
                                zoomScale = 1;
                            } else {
                                zoomScale = zoomScale + 1 - quotient;
                            }
                        } else {
                            needSubScale = false;
                            if (reset) {
                                zoomScale = 1;
                            } else {
                                zoomScale = zoomScale - 1 + quotient;
                            }
                        }
                        if (zoomScale < 1) zoomScale = 1;
                        // Clearing the flag returns drawing to the live buffers. clear() only
                        // resets the copies' positions and limits; their contents stay.
                        switchLensing = false;
                        yBufferCP.clear();
                        uBufferCP.clear();
                        vBufferCP.clear();
                        uvBufferCP.clear();
                    }
                });
            }
        }, 100);
    }

    private void switchCamLens(int lensId, boolean reset) {
        // A switch already in progress blocks a new one. The flag is cleared once the device
        // reports success or an error.
        if (switchLensing) return;
        startSwitchLens();
        if (zoomScaleCallback != null) zoomScaleCallback.startSwitch(lensId);
        // On error the flag is cleared on the GL thread, unfreezing the picture without changing
        // zoomScale. On success the new lens id is recorded before zoomScale is converted.
        viewerDevice.switchCamLens(lensId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                glSurfaceView.queueEvent(() -> switchLensing = false);
            }

            @Override
            public void onSuccess() {
                curLensId = lensId;
                completeSwitchLens(lensId, reset);
            }
        });
    }

    /**
     * On the GL thread, the current planes are copied into new arrays sized from yLen and uLen and
     * wrapped as the frozen copies before the flag is set. This ensures the frozen frame exists
     * before drawing switches to it.
     */
    private void startSwitchLens() {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                byte[] y2 = new byte[yLen];
                byte[] u2 = new byte[uLen];
                byte[] v2 = new byte[uLen];
                byte[] uv2 = new byte[uLen * 2];
                if (bytes_y != null) System.arraycopy(bytes_y, 0, y2, 0, bytes_y.length);
                if (bytes_u != null) System.arraycopy(bytes_u, 0, u2, 0, bytes_u.length);
                if (bytes_v != null) System.arraycopy(bytes_v, 0, v2, 0, bytes_v.length);
                if (bytes_uv != null) System.arraycopy(bytes_uv, 0, uv2, 0, bytes_uv.length);
                yBufferCP = ByteBuffer.wrap(y2);
                uBufferCP = ByteBuffer.wrap(u2);
                vBufferCP = ByteBuffer.wrap(v2);
                uvBufferCP = ByteBuffer.wrap(uv2);
                switchLensing = true;
            }
        });
    }

    /**
     * Per the code comments, type 1 is down and type 2 is move; both are queued to the GL thread.
     * Type 3 stores the last touch fractions as the reference that later steps move from.
     */
    public void setZoomActionType(int zoomActionType) {
        this.zoomActionType = zoomActionType;
        if (zoomActionType == 1 || zoomActionType == 2) {
            glSurfaceView.queueEvent(getZoomTask());
        } else if (zoomActionType == 3) {
            upxPercent = xPercent;
            upyPercent = yPercent;
        }
    }

    private Runnable zoomTask;

    /**
     * A single Runnable is created and reused. On down, the touch point becomes a fraction of the
     * zoomed size, and when a reference exists, one twentieth of the distance becomes the step;
     * steps below 0.001 become 0. The move branch does not read posX or posY: each call moves the
     * reference one step toward the down fraction and lays out the viewport from it.
     */
    private Runnable getZoomTask() {
        if (zoomTask == null) {
            zoomTask = () -> {
                if (zoomRate >= 1 || zoomRate <= 3) {
                    int display_w2 = (int) (display_w_3 * zoomRate);
                    int display_h2 = (int) (display_h_3 * zoomRate);
                    if (zoomActionType == 1) { //down
                        int pointX = posX - play_pos_x;
                        int pointY = posY - play_pos_y;
                        xPercent = pointX / (float) display_w2;
                        yPercent = pointY / (float) display_h2;
                        if (upxPercent > 0 && upyPercent > 0) {
                            xDiff = Math.abs((upxPercent - xPercent)) / 20;
                            yDiff = Math.abs((upyPercent - yPercent)) / 20;
                            if (xDiff < 0.001) {
                                xDiff = 0;
                            }
                            if (yDiff < 0.001) {
                                yDiff = 0;
                            }
                        }
                    } else { //move
                        float xTmpPercent = xPercent;
                        float yTmpPercent = yPercent;
                        if (upxPercent > 0 && upyPercent > 0) {
                            if (Math.abs((xTmpPercent - upxPercent)) > xDiff) {
                                if (xTmpPercent < upxPercent) {
                                    upxPercent -= Math.abs(xDiff);
                                } else {
                                    upxPercent += Math.abs(xDiff);
                                }
                                xTmpPercent = upxPercent;
                            }
                            if (Math.abs((yTmpPercent - upyPercent)) > yDiff) {
                                if (yTmpPercent < upyPercent) {
                                    upyPercent -= Math.abs(yDiff);
                                } else {
                                    upyPercent += Math.abs(yDiff);
                                }
                                yTmpPercent = upyPercent;
                            }
                        }
                        display_w = display_w2;
                        display_h = display_h2;
                        if (display_w2 >= fatherViewW) {
                            // The view is offset by that fraction of the added width. For example,
                            // 1080 zoomed by 2 to 2160 at 0.25 gives -270.
                            play_pos_x = (int) (-1 * (display_w2 - display_w_3) * xTmpPercent);
                        } else {
                            play_pos_x = (int) (0 - (display_w2 - display_w_3) / 2f);
                        }
                        if (display_h2 >= fatherViewH) {
                            play_pos_y = (int) (-1 * (display_h2 - display_h_3) * yTmpPercent);
                        } else {
                            // When the zoomed height is smaller than the view, y is a quarter of
                            // the spare height, not half.
                            play_pos_y = (gl_h - display_h2) / 4;
                        }
                        if (play_pos_x > 0) {
                            play_pos_x = 0;
                        }
                        if (play_pos_y > 0) {
                            play_pos_y = 0;
                        }
                        // The new position is written to every copy, so animations and moves start
                        // from it.
                        play_pos_x4 = play_pos_x;
                        play_pos_y4 = play_pos_y;

                        animatorPlayPosX = play_pos_x;
                        animatorPlayPosY = play_pos_y;

                        play_pos_x_2 = play_pos_x;
                        play_pos_y_2 = play_pos_y;
                        ZJLog.d(TAG, "3getZoomTask=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
                        GLES20.glViewport(play_pos_x, play_pos_y, display_w, display_h);
                    }
                }
            };
        }
        return zoomTask;
    }

    /**
     * The rate is clamped to the 1 to 3 range used by viewport zoom.
     */
    private void checkZoomRate() {
        if (zoomRate < 1) {
            zoomRate = 1;
        }
        if (zoomRate > 3) {
            zoomRate = 3;
        }
    }

    private void stopZoomDisposable() {
        if (waitZoomDisposable != null && !waitZoomDisposable.isDisposed()) {
            waitZoomDisposable.dispose();
        }
    }

    /**
     * The flag is true while a tracking query or its animation is active, which blocks new
     * queries. It is cleared when no region is found or when the animation ends.
     */
    private boolean humanTrackingFlag;
    /**
     * 是否恢复图像到中间位置
     */
    private boolean restoreInMiddle;

    private HumanRegion mHumanRegion;
    private double xDiff, yDiff;
    private float xPercent, yPercent, upxPercent, upyPercent;

    /**
     * The region is zeroed first, so a failed lookup gives zero size and ends tracking. Values are
     * percentages of the display: with display_w 2160 the factor is 21 after integer division, so
     * x = 60 becomes 1260. A hit pauses the current animation, reschedules the restore to centre
     * in 5 seconds, and animates toward a target that centres the region.
     */
    private void humanTrackingVideo(int timestamp2) {
        humanTrackingFlag = true;
        if (mHumanRegion == null) {
            mHumanRegion = new HumanRegion();
        } else {
            mHumanRegion.setHumanRegionX(0);
            mHumanRegion.setHumanRegionY(0);
            mHumanRegion.setHumanRegionW(0);
            mHumanRegion.setHumanRegionH(0);
        }
        NativeMedia.getInstance().getStreamRegionInfByTimeStamp(liveStreamId, timestamp2, mHumanRegion);
        if (mHumanRegion.getHumanRegionH() > 0 && mHumanRegion.getHumanRegionW() > 0) {
            if (mAnimationSet != null && mAnimationSet.isRunning()) {
                mAnimationSet.pause();
            }
            if (mRestoreInMiddle == null) {
                mRestoreInMiddle = new RestoreInMiddle();
            }
            handler.removeCallbacks(mRestoreInMiddle);
            handler.postDelayed(mRestoreInMiddle, 5 * 1000);

            mHumanRegion.setHumanRegionX(display_w / 100 * mHumanRegion.getHumanRegionX());
            mHumanRegion.setHumanRegionY(display_h / 100 * mHumanRegion.getHumanRegionY());
            mHumanRegion.setHumanRegionW(display_w / 100 * mHumanRegion.getHumanRegionW());
            mHumanRegion.setHumanRegionH(display_h / 100 * mHumanRegion.getHumanRegionH());

            checkZoomRate();
            int preX, preY;
            float centerX = ((float) mHumanRegion.getHumanRegionX() + ((float) mHumanRegion.getHumanRegionW() / (float) 2));
            // The view moves only when the region centre lies past the middle of the view. For
            // example, x 1260 and w 420 give centre 1470, so preX is -(1470 - 540) = -930.
            if (centerX > fatherViewW / 2.0f) {
                preX = (int) ((centerX - (float) fatherViewW / 2) * -1);
            } else {
                preX = 0;
            }

            float humanH = mHumanRegion.getHumanRegionH() / (float) 2;
            // Y is measured from the bottom, because the GL viewport origin is at the bottom left.
            // The final term shifts the centre toward the region's top by humanH - humanH /
            // zoomRate.
            double centerY = display_h - mHumanRegion.getHumanRegionY() - humanH + ((double) humanH - (double) humanH / zoomRate);

            if (centerY > fatherViewH / 2.0f) {
                preY = (int) ((centerY - (float) fatherViewH / 2) * -1);
            } else {
                preY = 0;
            }

            // On the first tracking hit, the live position replaces the -30 marker, so the
            // animation starts where the view is.
            if (play_pos_x4 == -30 && play_pos_y4 == -30) {
                play_pos_x4 = play_pos_x;
                play_pos_y4 = play_pos_y;
            }
            animatorPlayPosX = play_pos_x4;
            animatorPlayPosY = play_pos_y4;
            play_pos_x4 = preX;
            play_pos_y4 = preY;

            // The target is clamped to between -(display - view) and 0 on each axis, so the
            // enlarged picture always covers the view.
            if (play_pos_x4 > 0) {
                play_pos_x4 = 0;
            }
            if (play_pos_y4 > 0) {
                play_pos_y4 = 0;
            }
            if (play_pos_x4 < -(display_w - fatherViewW)) {
                play_pos_x4 = -(display_w - fatherViewW);
            }
            if (play_pos_y4 < -(display_h - fatherViewH)) {
                play_pos_y4 = -(display_h - fatherViewH);
            }
            if (mRunnable == null) {
                mRunnable = new AnimatorRunnable();
            }
            handler.post(mRunnable);
        } else {
            humanTrackingFlag = false;
        }
    }

    /**
     * Every call reschedules the return to centre for 5 seconds later, even when it is ignored
     * during zoom debounce. Offsets add up and are applied by moveVideo relative to play_pos_x_2
     * and play_pos_y_2. UP and RIGHT subtract, and DOWN and LEFT add.
     */
    private void _changeOffset(PTZCtrlTypeEnum ctrlType, int step) {
        if (mRestoreInMiddle == null) {
            mRestoreInMiddle = new RestoreInMiddle();
        }
        handler.removeCallbacks(mRestoreInMiddle);
        handler.postDelayed(mRestoreInMiddle, 5 * 1000);
        if (isElectronicZooming) return;
        switch (ctrlType) {
            case UP:
                yOffset -= step;
                break;
            case DOWN:
                yOffset += step;
                break;
            case LEFT:
                xOffset += step;
                break;
            case RIGHT:
                xOffset -= step;
                break;
        }

        offsetChanged = true;
    }

    private boolean rateChangeFlag;
    /**
     * 是否需要自动移动
     */
    private boolean isAutoMove;

    private int autoMoveStep;
    /**
     * 云台控制标志位
     */
    public static int isRunPtz = 2;
    private boolean hasCallLinkSuccess;

    private boolean isRealTimeStream;
    private int iLastVTimeSramp = 0;

    private String deviceId;

    private PTZCtrlTypeEnum currPTZLandCtrlType = PTZCtrlTypeEnum.RIGHT;

    /**
     * On reset, or when no step has been computed yet, the step becomes round((display_w - view) /
     * 250); for example, 2160 and 1080 give 4. Otherwise one step is applied in the current left
     * or right direction.
     */
    public void setAutoMove(boolean isAutoMove, boolean reset) {//reset为true:前端恢复到原点之后，要重置自动移动的值; 当reset为false的时候，需要根据 autoMoveStep 的值是否为0，判断是否有过上下左右移动的行为
        if (!reset && autoMoveStep != 0) {
            this.isAutoMove = isAutoMove;
            _changeOffset(currPTZLandCtrlType, autoMoveStep);
        } else {
            autoMoveStep = Math.round((display_w - (float) fatherViewW) / 250);
        }
    }

    /**
     * moveVideo calls this at an edge while auto-moving, so repeated steps go back and forth
     * between the left and right edges.
     */
    private void turnCurrPTZLandCtrl() {
        currPTZLandCtrlType = currPTZLandCtrlType == PTZCtrlTypeEnum.LEFT ? PTZCtrlTypeEnum.RIGHT : PTZCtrlTypeEnum.LEFT;
    }

    private boolean isElectronicZooming;

    private Disposable waitZoomDisposable;

    private boolean isRunAnimator;
    private int posX, posY;

    public void setPositionXY(float x, float y) {
        this.posX = (int) x;
        this.posY = (int) y;
    }

    /**
     * The relative pan position is kept while the size changes. When an unzoomed full-width view
     * is first zoomed, the position is centred (fraction 0.5): 1080 zoomed by 2 gives 2160 at
     * -540. Every position copy is updated, so later moves and animations start from the zoomed
     * layout.
     */
    private void zoomVideo() {
        if (zoomRate >= 1 || zoomRate <= 3) {
            int scaleCtrlPosX = 0, scaleCtrlPosY = 0;
            float startXPercent, startYPercent;
            if (play_pos_x == 0 && display_w_3 == fatherViewW && zoomRate > 1) {
                play_pos_x = -1;
                startXPercent = 0.5f;
            } else {
                startXPercent = Math.abs(play_pos_x) / (float) (display_w - fatherViewW);
            }

            startYPercent = Math.abs(play_pos_y) / (float) (display_h - fatherViewH);
            int display_w2 = (int) (display_w_3 * zoomRate);
            int display_h2 = (int) (display_h_3 * zoomRate);

            display_w = display_w2;
            display_h = display_h2;

            if (display_w2 >= fatherViewW) {
                if (play_pos_x < 0) {
                    scaleCtrlPosX = (int) -((display_w2 - fatherViewW) * startXPercent);
                } else {
                    scaleCtrlPosX = 0;
                }
            } else {
                // When zoomed narrower than the view, the picture is centred horizontally. The
                // vertical case uses a quarter of the spare height.
                scaleCtrlPosX = (int) (0 - ((display_w2) - fatherViewW) / 2f);
            }
            if (display_h2 >= fatherViewH) {
                if (play_pos_y <= 0) {
                    scaleCtrlPosY = (int) -((display_h2 - fatherViewH) * startYPercent);
                } else {
                    scaleCtrlPosY = 0;
                }
            } else {
                scaleCtrlPosY = (gl_h - display_h2) / 4;
            }

            play_pos_x_2 = scaleCtrlPosX;
            play_pos_y_2 = scaleCtrlPosY;
            play_pos_x = scaleCtrlPosX;
            play_pos_y = scaleCtrlPosY;
            play_pos_x4 = scaleCtrlPosX;
            play_pos_y4 = scaleCtrlPosY;
            animatorPlayPosX = scaleCtrlPosX;
            animatorPlayPosY = scaleCtrlPosY;
            ZJLog.d("BottomGLRenderer", "4zoomVideo=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
            GLES20.glViewport(play_pos_x, play_pos_y, display_w, display_h);
        }
    }

    /**
     * Each axis moves only when the picture is larger than the view on that axis. The position is
     * base plus offset, clamped to between -(display - view) and 0. At an edge the offset is
     * rewritten to the distance actually applied, so reversing direction responds at once. For
     * example, base -200 with offset 300 clamps to 0 and sets the offset to 200.
     */
    private void moveVideo(boolean handleEdgeFlag) {
        if (xOffset == 0 && yOffset == 0) {
            return;
        }

        int moveRightThresholdValue, moveTopThresholdValue;
        if (display_w > fatherViewW) {
            if (xOffset > 0) {
                play_pos_x = play_pos_x_2 + xOffset;
                if (play_pos_x >= 0) {
                    play_pos_x = 0;
                    xOffset = Math.abs(play_pos_x_2);
                    // While auto-moving, reaching either horizontal edge flips the direction.
                    if (handleEdgeFlag) {
                        turnCurrPTZLandCtrl();
                    }
                }
            } else {
                moveRightThresholdValue = -(display_w - fatherViewW);
                play_pos_x = play_pos_x_2 + xOffset;
                if (play_pos_x <= moveRightThresholdValue) {
                    play_pos_x = moveRightThresholdValue;
                    xOffset = moveRightThresholdValue - play_pos_x_2;
                    if (handleEdgeFlag) {
                        turnCurrPTZLandCtrl();
                    }
                }
            }
            play_pos_x4 = play_pos_x;
            animatorPlayPosX = play_pos_x;
        }

        if (display_h > fatherViewH) {
            if (yOffset > 0) {
                play_pos_y = play_pos_y_2 + yOffset;
                if (play_pos_y >= 0) {
                    play_pos_y = 0;
                    yOffset = Math.abs(play_pos_y_2);
                }
            } else {
                moveTopThresholdValue = -(display_h - fatherViewH);
                play_pos_y = play_pos_y_2 + yOffset;
                if (play_pos_y <= moveTopThresholdValue) {
                    play_pos_y = moveTopThresholdValue;
                    yOffset = moveTopThresholdValue - play_pos_y_2;
                }
            }
            play_pos_y4 = play_pos_y;
            animatorPlayPosY = play_pos_y;
        }

        // The auto-move step is recomputed from the current zoomed width, so auto-move speed
        // follows the zoom level.
        this.autoMoveStep = Math.round((display_w - (float) fatherViewW) / 250);
        ZJLog.d("BottomGLRenderer", "5moveVideo=play_pos_x:" + play_pos_x + "//play_pos_y:" + play_pos_y + "//display_w:" + display_w + "//display_h" + display_h);
        GLES20.glViewport(play_pos_x, play_pos_y, display_w, display_h);
    }

    private GLRenderer.VideoRenderType renderType = GLRenderer.VideoRenderType.FIT_CENTER;

    /**
     * The flags are cleared and the decoder is released on the GL thread.
     */
    public void hardDestory() {
        // The decoder is released on the GL thread, where it is used for decoding, while the merge
        // helper is released right away on the calling thread.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                hasCallLinkSuccess = false;
                readFirstFrame = false;
                if (null != hardDecoder) {
                    hardDecoder.flush();
                    hardDecoder.stop();
                    hardDecoder.release();
                    hardDecoder = null;
                }
            }
        });

        this.mergeYUVHelper.release();

    }

    /**
     * The merge helper is released, the view is dropped, and decoder teardown is queued. Pending
     * animations and restores are then removed from the main handler, and the plane arrays are
     * cleared.
     */
    public void destroy() {
        try {
            this.mergeYUVHelper.release();

            zjMediaRenderView = null;

            hardDestory();

            if (context != null) {
                context = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            frameData = null;
            bytes_y = null;
            bytes_u = null;
            bytes_uv = null;
            bytes_v = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set the first time a frame size lays out the viewport, and again after each size
     * change. This stops onDrawFrame from laying out the viewport on every frame.
     */
    boolean changeFlag = false;
    private ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private ZJMediaRenderView.DoubleFlowTimeStampChangedCallback doubleFlowTimeStampChangedCallback;
    private YUVRenderData yuvRenderData2;

    private byte[] frameData;
    private boolean changeQuality;

    /**
     * The frame is shared with the companion GLRenderer by reference. If the arrays are already
     * the same and the renderer has not flagged a new frame, the previous timestamp is returned.
     * Otherwise its arrays, size, format flags and buffer count are adopted without copying.
     */
    private int getDecodeData() {
        if (bytes_y == renderer.bytes_y && !renderer.isBottomRenderRead) {
            return frameInfo[0];
        }
        frameRate = renderer.frameRate;
        frameInfo = renderer.frameInfo;
        readFirstFrame = renderer.readFirstFrame;
        int timestamp2 = frameInfo[0];
        frame_buf_cnt = frameInfo[2];
        getWH = renderer.getWH;
        isSemiPlanarYUV = renderer.isSemiPlanarYUV;
        useHardDecoder = renderer.useHardDecoder;
        frameData = renderer.frameData;
        bytes_y = renderer.bytes_y;
        bytes_u = renderer.bytes_u;
        bytes_v = renderer.bytes_v;
        bytes_uv = renderer.bytes_uv;
        return timestamp2;
    }

    private boolean needThrowFrame;
    private int throwCount;
    /**
     * A non-zero camera in request mode 2 decodes one call in four: three calls return -1, then
     * the fourth goes through. A successful timestamp is reported to the frame control for this
     * camera.
     */
    private int getDecodeDataByCamId() {
        if (camId != 0 && videoFrameControl.getRequestMode() == 2 && !needThrowFrame) {
            throwCount++;
            if (throwCount == 3) {
                throwCount = 0;
                needThrowFrame = true;
            }
            return -1;
        }
        throwCount = 0;
        needThrowFrame = false;
        int ret = -1;
        if (useHardDecoder) {
            if (bytes_y != null && bytes_u != null && bytes_v != null) {
                if (isPlaySpeed) {
                    ret = getDecodeDataUseCodecSpeed(liveStreamId);
                } else {
                    ret = getDecodeDataUseCodec(liveStreamId);
                }
            }
        } else {
            if (bytes_y != null && bytes_u != null && bytes_v != null) {
                if (isPlaySpeed) {
                    // At playback speed the software decoder writes straight into the plane arrays
                    // and getWH. A try-again result returns -1, so that frame is redrawn.
                    int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoDecodedFrameEx(camId, liveStreamId, bytes_y, bytes_u, bytes_v, this.getWH, speed, frameInfo);
                    if (isPlaySpeed && result == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                        return -1;
                    }
                    if (result == ErrorEnum.SUCCESS.intValue()) {
                        ret = frameInfo[0];
                        frame_buf_cnt = frameInfo[2];
                        readFirstFrame = true;
                    }
                } else {
                    int result = ZJViewerSdk.getInstance().getStreamInstance().getVideoDecodedFrame(camId, liveStreamId, bytes_y, bytes_u, bytes_v, this.getWH, frameInfo);
                    if (result == ErrorEnum.SUCCESS.intValue()) {
                        // On this path frameInfo index 1 carries the rate value passed to
                        // setVideoRate, not a frame size.
                        ZJMediaRenderView.setVideoRate(frameInfo[1]);
                        ret = frameInfo[0];
                        frame_buf_cnt = frameInfo[2];
                        readFirstFrame = true;
                    }
                }
            }
        }
        if (ret != -1) videoFrameControl.setTimeStamp(camId, ret);
        return ret;
    }

    /**
     * The list's first entry supplies the main planes and timestamp. The second becomes
     * yuvRenderData2, which is drawn in the right half of split mode. A null list means no frame.
     */
    private int getDecodeDataByThreeCam() {
        List<RenderData> renderDataList = mergeYUVHelper.getMergeRenderDataList();
        if (renderDataList == null) {
            return -1;
        }
        RenderData data = renderDataList.get(0);
        bytes_y = data.getBytes_y();
        bytes_u = data.getBytes_u();
        bytes_v = data.getBytes_v();
        bytes_uv = data.getBytes_uv();
        isSemiPlanarYUV = data.is420SP();
        getWH = data.getGetWH();
        frameInfo = data.getFrameInfo();
        readFirstFrame = true;
        RenderData data2 = renderDataList.get(1);
        yuvRenderData2 = new YUVRenderData(data2.getGetWH()[0], data2.getGetWH()[1], ByteBuffer.wrap(data2.getBytes_y()), ByteBuffer.wrap(data2.getBytes_u()), ByteBuffer.wrap(data2.getBytes_v()), ByteBuffer.wrap(data2.getBytes_uv()));
        return ((int) data.getTimeStamp());
    }

    private int iGopReadCnt;
    /**
     * Encoded frames are read in a loop until one is shown. At speed 4 or above, non-I frames past
     * frameInterval - speedParam in the group are skipped without decoding. speedParam3 sets how
     * many decodes run before returning: two at 4x and three at 8x, and an I-frame returns after
     * one decode. For example, frameRate 16 at 4x gives a skip threshold of frameInterval - 8.
     */
    private int getDecodeDataUseCodecSpeed(int streamId) {
        // getWH is zeroed, so a missing frame cannot trigger a resize with a stale size; the
        // decoder fills it again.
        getWH[0] = 0;
        getWH[1] = 0;
        int ret;
        int localSpeed = speed;
        int speedParam = 0;
        int speedParam3 = 0;
        if (localSpeed == 4) {
            speedParam = frameRate / 2;
            speedParam3 = 1;
        } else if (localSpeed == 8) {
            speedParam = frameRate - 4;
            speedParam3 = 2;
        }
        while (true) {
            ret = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(camId, streamId, frameData, frameInfo);
            int finalTimeStamp = frameInfo[0];
            int size = frameInfo[1];
            int frameType = frameInfo[3];

            if (size <= 0 || ret != 0) {
                return -1;
            }
            iGopReadCnt++;
            if (frameType != 1 && speed >= 4) {
                if (frameInterval - speedParam < iGopReadCnt) {
                    continue;
                }
                if (frameInterval - speedParam == iGopReadCnt) {
                    speedParam3 = 0;
                }
            } else {//I帧或者速度小于4，将不做跳帧处理
                iGopReadCnt = 0;
                speedParam3 = 0;
            }

            int _ret = hardDecoder.decodeFramesToImage(frameData, size, frameInfo[0], bytes_y, bytes_u, bytes_v, bytes_uv, this.getWH);
            speedParam3 -= 1;
            if (speedParam3 < 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeStampChangedCallback != null) {
                            timeStampChangedCallback.onTimeStampChanged(finalTimeStamp);
                        }
                    }
                });
                // Twenty failures in a row, or a -2 result, release the codec and switch to
                // software decoding. The counter is shared with getDecodeDataUseCodec.
                if (_ret < 0) {
                    tryTime++;
                    if (tryTime == 20 || _ret == -2) {
                        ZJLog.e(TAG, "hardDecoder error, switch softDecoder!");
                        useHardDecoder = false;
                        hardDecoder.release();
                        hardDecoder = null;
                    }
                    return -1;
                } else {
                    tryTime = 0;
                    if (_ret == 0) {
                        ZJLog.e(TAG, "--------------------size=0 ---------------------");
                    } else {
                        readFirstFrame = true;
                    }
                }
                frame_buf_cnt = frameInfo[2];
                return frameInfo[0];
            }
        }
    }

    private int tryTime = 0;
    /**
     * One encoded frame is read and decoded into the plane arrays. A result of 0 means no picture
     * came out, and a negative one counts as a failure. Fifty failures in a row, or -2, switch to
     * software decoding and zero frameInfo. When no input is available, getWH is zeroed, so
     * onDrawFrame sees no size change.
     */
    private int getDecodeDataUseCodec(int streamId) {
        int ret = ZJViewerSdk.getInstance().getStreamInstance().getVideoFrame(camId, streamId, frameData, frameInfo);
        int size = frameInfo[1];
        if (size > 0 && ret == 0) {
            ret = hardDecoder.decodeFramesToImage(frameData, size, frameInfo[0], bytes_y, bytes_u, bytes_v, bytes_uv, this.getWH);
            if (ret < 0) {
                tryTime++;
                if (tryTime == 50 || ret == -2) {
                    frameInfo = new int[]{0, 0, 0, 0};
                    ZJLog.e(TAG, "hardDecoder error, switch softDecoder!");
                    useHardDecoder = false;
                    hardDecoder.release();
                    hardDecoder = null;
                }
                return -1;
            } else {
                tryTime = 0;
                if (ret == 0) {
                    ZJLog.e(TAG, "--------------------size=0 ---------------------");
                } else {
                    readFirstFrame = true;
                }
            }
            ret = frameInfo[0];
            frame_buf_cnt = frameInfo[2];
        } else {
            getWH[0] = 0;
            getWH[1] = 0;
            ret = -1;
        }

        return ret;
    }
}
