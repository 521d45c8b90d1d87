/*
 * Renders decoded VR/fisheye video frames with OpenGL: it pulls Y, U and V planes from the SDK
 * stream on each draw and passes them, with lens distortion and crop-circle values, to ZJVRLibrary
 * as a texture. setMediaDescribe sizes the plane arrays from the stream description, and
 * onDrawFrame reallocates them when the decoder reports a different size. The main-looper handler
 * delivers first-frame and timestamp callbacks. stop() and queued tasks run on the GL thread, so
 * they share that thread with onDrawFrame. captureVideoImage turns the last planes into a Bitmap
 * through NV21 and JPEG.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoDistortionBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Title: GLRendererVR
 * Description: 满足vr的sdk解码帧
 */
final class GLRendererVR implements GLSurfaceView.Renderer {
    private final String TAG = GLRendererVR.class.getSimpleName();
    private final GLSurfaceView glSurfaceView; //openGL渲染到的view
    private String deviceId; //设备id
    private int liveStreamId; //视频码流id

    private ZJVRLibrary hmvrLibrary;

    private VideoDistortionBean videoDistortion; //vr视频校正参数

    /**
     * True when the first lens reported for the device is LENS_360; the crop circle is then sent
     * to the library as all zeros.
     */
    private boolean isCrop; //是否是全景的360摄像头
    /**
     * orginX, orginY and orginRadius come from the stream's video circle; centerX, centerY and
     * radius are recomputed from them on every draw.
     */
    private int orginX;//圆心X
    private int orginY;//圆心Y
    private int orginRadius;//半径
    private int centerX; //截取的原点x
    private int centerY; //截取的原点y
    private int radius; //截取的半径
    private int yuv_w; //视频宽
    private int yuv_h; //视频高
    private float fishEyeAngle; //鱼眼镜头angle
    /**
     * Passed to updateTexture as the plane count for the separate Y, U and V arrays.
     */
    private int PLANES = 3;
    /**
     * The decoder writes into bytes_y, bytes_u and bytes_v on each draw; they are sized yLen, uLen
     * and uLen.
     */
    private byte[] bytes_y; //y值
    private byte[] bytes_u; //u值
    private byte[] bytes_v; //v值
    private int yuvLen; //yuv总大小
    private int yLen;  //y大小
    private int uLen; //u,v大小
    /**
     * getVideoDecodedFrame fills this with the decoded width in [0] and height in [1].
     */
    private int[] getWH = new int[2]; //存储返回的视频宽高
    /**
     * After a successful decode, [0] is read as the timestamp and [1] as the video rate.
     */
    int[] frameInfo = new int[5]; //存储返回的视频帧信息
    private boolean readFirstFrame; //标识第一次读取视频帧
    /**
     * Limits the first-frame callback to one call until stop() clears it.
     */
    private boolean hasCallLinkSuccess; //是否已回调

    /**
     * Set by changeQuality() and consumed by the next setMediaDescribe that changes the
     * parameters.
     */
    private boolean changeQuality; //是否正在切换流

    private Handler handler = new MyHandler(Looper.getMainLooper());
    /**
     * Drained at the start of every draw, so its tasks run on the GL thread before the frame is
     * read.
     */
    private QueueHandler queueHandler; //事务队列执行者


    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback; //第一帧回调
    private ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback; //视频时间戳回调

    private IZJViewerStream streamInstance;

    private VRMode vrMode; //VR模式

    /**
     * yBuffer, uBuffer and vBuffer hold what the library receives: either wrappers over the live
     * plane arrays or copies made on a size change.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private int gl_w = 0;
    private int gl_h = 0;

    private boolean isAllZero;

    public GLRendererVR(Context context, GLSurfaceView glSurfaceView, String deviceId, VRMode vrMode) {
        this.deviceId = deviceId;
        this.vrMode = vrMode;
        this.glSurfaceView = glSurfaceView;
        hmvrLibrary = new ZJVRLibrary(context);
    }


    /**
     * Returns null until planes and size are set. The buffer is the full Y plane followed by
     * interleaved V,U pairs. For a 4x2 frame, Y fills bytes 0–7, then index 0 and 1 give bytes
     * 8–11 as v0,u0,v1,u1, which is 12 = 4*2*3/2.
     */
    private YuvImage createYuvImage() {
        if (bytes_y == null || bytes_u == null || bytes_v == null
                || yuv_w == 0 || yuv_h == 0) {
            return null;
        }
        byte[] bytes = new byte[yuv_w * yuv_h * 3 / 2];
        int i = yuv_w * yuv_h;
        System.arraycopy(bytes_y, 0, bytes, 0, i);
        int index = 0;
        //将分离的u、v平面交错写入为NV21格式
        for (int j = 0; j < yuv_h / 2; j++) {
            for (int k = 0; k < yuv_w / 2; k++) {
                index = j * (yuv_w / 2) + k;
                bytes[i++] = bytes_v[index];
                bytes[i++] = bytes_u[index];
            }
        }
        return new YuvImage(bytes, ImageFormat.NV21, yuv_w, yuv_h, null);
    }

    /**
     * YuvImage only compresses to JPEG, so the frame is encoded at quality 100 and decoded again
     * into a Bitmap.
     */
    public Bitmap captureVideoImage() {
        YuvImage yuvImage = createYuvImage();
        if (yuvImage == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, yuv_w, yuv_h), 100, stream);
        byte[] jdata = stream.toByteArray();
        stream.reset();
        return BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
    }

    public void destroy() {
        try {
            // Exceptions from library teardown are printed and swallowed, so destroy() never
            // throws.
            hmvrLibrary.destory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableAutoCruise(boolean enable) {
        hmvrLibrary.enableAutoCruise(enable);
    }

    /**
     * 核心操作,绘制
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // Queued tasks run before any early return, so they still execute while no stream is set.
        if (queueHandler != null) {
            queueHandler.dealMessage();
        }
        // Draws nothing until a stream id is set and setMediaDescribe has allocated the planes.
        if (liveStreamId <= 0 || hmvrLibrary == null
                || bytes_y == null || bytes_u == null
                || bytes_v == null) {
            return;
        }
        if (streamInstance == null) {
            streamInstance = ZJViewerSdk.getInstance().getStreamInstance();
        }
        // The decoder writes directly into the current plane arrays; yBuffer and the others see
        // the new data when they wrap those same arrays.
        int ret = streamInstance.getVideoDecodedFrame(liveStreamId, bytes_y, bytes_u, bytes_v, getWH, frameInfo);
        int timeStamp = 0;
        if (ret == ErrorEnum.SUCCESS.intValue()) {
            //获取第一帧标识
            readFirstFrame = true;
            //时间戳
            timeStamp = frameInfo[0];
            //视频码率
            ZJMediaRenderView.setVideoRate(frameInfo[1]);
        }
        // The size-change branch runs after a frame has been read and the reported size differs.
        // For example, yuv_w 1280 with getWH[0] 1920 leads to reallocation at 1920 wide. A zero in
        // getWH is ignored for that dimension.
        if (readFirstFrame && ((getWH[0] > 0 && getWH[0] != yuv_w)
                || (getWH[1] > 0 && getWH[1] != yuv_h)
                || yLen != yuv_w * yuv_h)) {
            Log.e(TAG, "onDrawFrame: getWidth:" + getWH[0]
                    + ",getHeight:" + getWH[1] + ",yuv_w:" + yuv_w
                    + ",yuv_h:" + yuv_h);
            yuv_w = getWH[0];
            yuv_h = getWH[1];
            yLen = yuv_w * yuv_h;
            uLen = yLen / 4;
            yuvLen = yuv_w * yuv_h * 3 / 2;
            // The existing planes are copied into new buffers only when they are large enough for
            // the new size. This keeps the library buffers consistent with yLen and uLen.
            if (bytes_y.length >= yLen && bytes_u.length >= uLen) {
                byte[] y = new byte[yLen];
                byte[] u = new byte[uLen];
                byte[] v = new byte[uLen];
                System.arraycopy(bytes_y, 0, y, 0, yLen);
                System.arraycopy(bytes_u, 0, u, 0, uLen);
                System.arraycopy(bytes_v, 0, v, 0, uLen);
                yBuffer = ByteBuffer.wrap(y);
                uBuffer = ByteBuffer.wrap(u);
                vBuffer = ByteBuffer.wrap(v);
            }
            //宽高有变化，重新创建
            bytes_y = new byte[yLen];
            // Luma 0 with chroma 0x80 is black in YUV, so the first frame at the new size starts
            // black.
            bytes_u = new byte[uLen];
            bytes_v = new byte[uLen];
            Arrays.fill(bytes_y, (byte) 0);
            Arrays.fill(bytes_u, (byte) 0x80);
            Arrays.fill(bytes_v, (byte) 0x80);
            // Cleared so a later draw must decode again into the new-size arrays before they are
            // wrapped.
            readFirstFrame = false;
            return;
        } else if (readFirstFrame) {
            //第一次读有宽高
            yBuffer = ByteBuffer.wrap(bytes_y);
            uBuffer = ByteBuffer.wrap(bytes_u);
            vBuffer = ByteBuffer.wrap(bytes_v);

            //第一帧回调
            if (firstVideoFrameShowCallback != null && !hasCallLinkSuccess) {
                // The flag is set before the post, so later frames do not queue the callback
                // again.
                hasCallLinkSuccess = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        firstVideoFrameShowCallback.onFirstVideoFrameShow();
                    }
                });
            }
            // timeStamp stays 0 unless this draw's decode succeeded, so failed reads send no
            // timestamp.
            if (timeStamp > 0 && timeStampChangedCallback != null) {
                int finalTimeStamp = timeStamp;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeStampChangedCallback.onTimeStampChanged(finalTimeStamp);
                    }
                });
            }
        } else if (yBuffer == null || uBuffer == null || vBuffer == null) {
            // There has been no successful read yet and no earlier buffers exist, so nothing can
            // be drawn.
            return;
        }

        //容错处理，缓冲区大小与当前分辨率不一致时不渲染
        if (yBuffer.capacity() != yLen || uBuffer.capacity() != uLen || vBuffer.capacity() != uLen) {
            // The frame is skipped whenever the buffer capacities do not match the current plane
            // sizes.
            return;
        }

        if (isCrop) {
            centerX = centerY = radius = 0;
        } else {
            // The radius is limited by the distance from the centre to the left and right edges.
            // With width 1920, orginX 1500 and orginRadius 1000: min(1000,1500)=1000, then
            // min(1000,420)=420.
            int radiusLen = Math.min(orginRadius, this.orginX);
            radius = Math.min(radiusLen, this.getWH[0] - orginX);
            // The centre must lie strictly inside the decoded frame and the radius must be
            // positive; otherwise zeros are sent.
            if (radius <= 0 || orginX <= 0 || orginX >= getWH[0]
                    || orginY <= 0 || orginY >= getWH[1]) {
                centerX = centerY = radius = 0;
            } else {
                centerX = orginX;
                centerY = orginY;
            }
        }
        //更新纹理并绘制
        hmvrLibrary.updateTexture(yuv_w, yuv_h, PLANES,
                fishEyeAngle, yBuffer.array(), uBuffer.array(),
                vBuffer.array(), (float) videoDistortion.getFx(),
                (float) videoDistortion.getFy(),
                (float) videoDistortion.getFa(),
                (float) videoDistortion.getFb(),
                (float) videoDistortion.getScale(),
                centerX, centerY, radius);
        // update and display must follow updateTexture so the new texture is the one drawn.
        hmvrLibrary.update();
        hmvrLibrary.display();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The surface size goes straight to the library for its viewport.
        if (hmvrLibrary == null) return;
        hmvrLibrary.setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The same mode value sets up the render manager and the projection.
        hmvrLibrary.VRRenderManager(vrMode.intValue());
        hmvrLibrary.setProjectionMode(vrMode.intValue());
    }

    /**
     * 设置视频参数信息
     */
    public void setMediaDescribe(int yuv_w, int yuv_h, float fishEyeAngle, StreamDescBean streamDescBean) {
        VideoCircleBean videoCircleInfo = streamDescBean.getVideoCircle();
        // The lens type comes from the first lens in the device's camera info. With no lenses it
        // stays NORMAL.
        List<LensBean> lensBeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lensBeans != null && lensBeans.size() > 0) {
            camLensTypeEnum = lensBeans.get(0).getLensType();
        }
        // Nothing is reset when size, angle, distortion, lens type and circle are unchanged. A
        // null videoDistortion, as on the first call, always falls through.
        if (this.yuv_w == yuv_w && this.yuv_h == yuv_h
                && this.fishEyeAngle == fishEyeAngle && this.videoDistortion != null
                && this.videoDistortion.equals(streamDescBean.getVideoDistortion())
                && this.isCrop == (camLensTypeEnum == CamLensTypeEnum.LENS_360)
                && this.orginX == videoCircleInfo.getC1X()
                && this.orginY == videoCircleInfo.getC1y()
                && this.orginRadius == videoCircleInfo.getRadius()) {
            return;
        }
        this.yuv_w = yuv_w;
        this.yuv_h = yuv_h;
        this.fishEyeAngle = fishEyeAngle;
        this.videoDistortion = streamDescBean.getVideoDistortion();
        this.isCrop = camLensTypeEnum == CamLensTypeEnum.LENS_360;
        this.orginX = videoCircleInfo.getC1X();
        this.orginY = videoCircleInfo.getC1y();
        this.orginRadius = videoCircleInfo.getRadius();
        yLen = yuv_w * yuv_h;
        uLen = yLen / 4;
        yuvLen = yuv_w * yuv_h * 3 / 2;
        // The planes are reallocated filled with black, which discards any frame held at the old
        // size.
        bytes_y = new byte[yLen];
        bytes_u = new byte[uLen];
        bytes_v = new byte[uLen];
        Arrays.fill(bytes_y, (byte) 0);
        Arrays.fill(bytes_u, (byte) 0x80);
        Arrays.fill(bytes_v, (byte) 0x80);
        // After a quality switch, getWH is set to the new size so leftover dimensions do not
        // trigger the reallocation branch in onDrawFrame.
        if (changeQuality) {
            changeQuality = false;
            getWH[0] = yuv_w;
            getWH[1] = yuv_h;
        }
        ZJLog.i(TAG, "setVideoParamInfo width:" + yuv_w
                + ",height:" + yuv_h + ",videoCircleInfo:" + videoCircleInfo.toString()
                + ",videoDistortion:" + videoDistortion.toString());
    }

    public void setProjectionMode(VRMode vrMode) {
        hmvrLibrary.setProjectionMode(vrMode.intValue());
    }

    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection vrVirtualJoysticDirection) {
        hmvrLibrary.handleSimulatorVirtualJoysticControl(vrVirtualJoysticDirection);
    }

    public void stop() {
        // The flags are reset through queueEvent, so they change on the GL thread that reads them
        // in onDrawFrame.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                hasCallLinkSuccess = false;
                readFirstFrame = false;
            }
        });
    }

    public void changeQuality() {
        // Only sets the flag; the effect comes in the next setMediaDescribe that changes the
        // parameters.
        changeQuality = true;
    }

    public ZJVRLibrary getHMVRLibrary() {
        return hmvrLibrary;
    }

    public void setFirstVideoFrameShowCallback(ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback) {
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
    }

    public void setLiveStreamId(int liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public void setQueueHandler(QueueHandler queueHandler) {
        this.queueHandler = queueHandler;
    }

    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.timeStampChangedCallback = timeStampChangedCallback;
    }


    /**
     * Handles no messages of its own; it is only used to post callbacks to the main thread.
     */
    static public class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }
}
