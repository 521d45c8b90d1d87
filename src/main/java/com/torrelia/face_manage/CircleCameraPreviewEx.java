/*
 * Shows a live preview from the legacy android.hardware.Camera in a TextureView, opening the
 * camera when the surface becomes available and releasing it when the surface is destroyed.
 * openCamera sets focus, fixed preview and picture sizes and the display rotation, then starts the
 * preview and, if requested, face detection through startPreview. The camera field is shared by
 * every control method and is nulled by releaseCamera, which synchronizes on the view just as
 * takePhoto does. restartWithCallback switches between front and back cameras and, through
 * pendingStart, fires its callback only once openCamera gets through without an exception.
 * onMeasure computes a centred circle path sized to the shorter side of the view.
 */
package com.torrelia.face_manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.util.List;

/**
 * 圆形取景框
 */
public class CircleCameraPreviewEx extends TextureView implements TextureView.SurfaceTextureListener {
    public static final String TAG = "CircleCameraPreview";

    /**
     * The single open camera, or null when none is open; releaseCamera and takePhoto both read it
     * under the view's monitor.
     */
    public Camera camera;
    /**
     * Kept from onSurfaceTextureAvailable so restartWithCallback can reopen a camera on the same
     * surface.
     */
    public SurfaceTexture surfaceTexture;

    // 圆形相关
    public Path circlePath;
    /**
     * Filled by onMeasure with the view's centre; radius holds half its shorter side.
     */
    public Point center;
    public int radius;

    /**
     * Passed to Camera.open as a camera index; restartWithCallback sets it from the CAMERA_FACING
     * constants.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Read by startPreview and stopPreview to start or stop face detection together with the
     * preview.
     */
    public boolean faceDetectionRequested;
    /**
     * Records the state last requested; togglePreview flips on it.
     */
    public boolean previewing;
    /**
     * Makes adjustLayout run at most once per view.
     */
    public boolean layoutAdjusted = false;
    /**
     * Set by restartWithCallback and cleared by openCamera when it reaches its end without an
     * exception, at which point startCallback fires.
     */
    public boolean pendingStart = false;

    /**
     * Remembered so openCamera can attach it to each newly opened camera.
     */
    public Camera.PreviewCallback previewCallback;
    public Camera.FaceDetectionListener faceDetectionListener;


    public CircleCameraPreviewEx(Context context) {
        super(context);
        init();
    }

    public CircleCameraPreviewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCameraPreviewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Euclid's algorithm: gcd(1920, 1080) goes to (1080, 840), (840, 240), (240, 120), (120, 0)
     * and returns 120.
     */
    public final int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /**
     * 初始化方法
     */
    public final void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Every constructor runs init, so registering the listener here is what makes the view
        // open the camera by itself.
        setSurfaceTextureListener(this);

        // 初始化圆形路径
        circlePath = new Path();
        center = new Point();
    }

    /**
     * 按 3:4 调整一次布局尺寸
     */
    public final void adjustLayout(int orientation) {
        if (layoutAdjusted) {
            return;
        }
        layoutAdjusted = true;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Orientation 0 keeps the width and sets the height to three quarters of it, e.g. 800
        // gives 600; any other value shrinks the width instead. Integer division truncates, and
        // width must already be a pixel size, since a negative value such as -1 yields 0.
        if (orientation == 0) {
            layoutParams.height = layoutParams.width * 3 / 4;
        } else {
            layoutParams.width = layoutParams.width * 3 / 4;
        }
        // Setting the params again is what makes the view lay out with the new size.
        setLayoutParams(layoutParams);
    }


    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // The camera is released before the surface goes away; returning false tells TextureView
        // not to release the SurfaceTexture itself.
        releaseCamera();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }


    /**
     * 打开相机
     * @param surface 纹理对象
     */
    public final void openCamera(SurfaceTexture surface) {
        try {
            // Camera.open throws if the id is invalid or the camera is busy; the catch below then
            // logs and calls releaseCamera.
            camera = Camera.open(cameraId);

            camera.setPreviewTexture(surface);
            Camera.Parameters param = camera.getParameters();
            List<String> focusModes = param.getSupportedFocusModes();
            // Preference order is continuous picture, then continuous video, then auto; if none is
            // supported the device default stays.
            if (focusModes != null && focusModes.size() > 0) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            List<Camera.Size> pictureSizes = param.getSupportedPictureSizes();
            // 配置相机参数
            configureParameters(param, pictureSizes);
            int angle = getRotateAngle();
            // Display orientation affects only how the preview is drawn, not the bytes of preview
            // frames or pictures.
            camera.setDisplayOrientation(angle);

            // A callback set before the camera was open is attached here.
            if (previewCallback != null) camera.setPreviewCallback(previewCallback);
            startPreview();
            previewing = true;


            // Reached only when every step above succeeded, so a failed open leaves the callback
            // pending for a later successful open.
            if (pendingStart) {
                pendingStart = false;
                if (startCallback != null) {
                    startCallback.onComplete();
                }
            }
        } catch (Exception e) {
            ZJLog.e(TAG, "相机开始失败" + e);
            releaseCamera();
        }
    }
    /**
     * Preview angle: for the front camera (orientation + degrees) % 360 is mirrored as (360 − x) %
     * 360, e.g. sensor 270 at ROTATION_0 gives 270 then 90; for the back camera (orientation −
     * degrees + 360) % 360, e.g. 90 at ROTATION_90 gives 0.
     */
    private int getRotateAngle() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();

        int degrees = 0;
        // An unexpected rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:   // 竖直
                degrees = 0;
                break;
            case Surface.ROTATION_90:  // 横屏右转
                degrees = 90;
                break;
            case Surface.ROTATION_180: // 倒立（竖直但反方向）
                degrees = 180;
                break;
            case Surface.ROTATION_270: // 横屏左转
                degrees = 270;
                break;
        }

        int result;
        if (info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 前置摄像头要镜像
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // 前置颠倒补偿
        } else {
            // 后置摄像头
            result = (info.orientation - degrees + 360) % 360;
        }
        ZJLog.e("TAG", "getRotateAngle: "+result);
        return result;
    }

    /**
     * Same sum as getRotateAngle without the mirror step, so a front sensor at 270 with ROTATION_0
     * gives 270 rather than 90.
     */
    public int getBitmapRotateAngle(){

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:   // 竖直
                degrees = 0;
                break;
            case Surface.ROTATION_90:  // 横屏右转
                degrees = 90;
                break;
            case Surface.ROTATION_180: // 倒立（竖直但反方向）
                degrees = 180;
                break;
            case Surface.ROTATION_270: // 横屏左转
                degrees = 270;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        ZJLog.e("TAG", "getBitmapRotateAngle: "+result);
        return result;
    }

    /**
     * 开始或重启预览相机
     */
    public final void startPreview() {
        // Face detection is started only after the preview, since the Camera API needs a running
        // preview; any failure, including a null camera, is printed and swallowed.
        try {
            camera.startPreview();
            if (faceDetectionRequested) {
                camera.setFaceDetectionListener(faceDetectionListener);
                camera.startFaceDetection();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止预览
     */
    public final void stopPreview() {
        try {
            // Detection is stopped before the preview it depends on.
            if (faceDetectionRequested) {
                camera.stopFaceDetection();
            }
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 释放相机资源
     */
    public final void releaseCamera() {
        // Locking the view keeps takePhoto's takePicture from running while the camera is torn
        // down.
        synchronized (this) {
            if (camera != null) {
                // Clearing the frame callback first stops frames arriving during release; nulling
                // camera afterwards makes repeat calls no-ops.
                camera.setPreviewCallback(null);
                stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    public final void configureParameters(Camera.Parameters param, List<Camera.Size> sizes) {
        try {
            // NV21 with a fixed 1920x1080 preview and picture; if the camera rejects these,
            // setParameters throws, the exception is printed and the camera keeps its prior
            // parameters.
            param.setPreviewFormat(ImageFormat.NV21);
            param.setPreviewSize(1920, 1080);
            param.setPictureSize(1920, 1080);
            camera.setParameters(param);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 重写 onMeasure 方法，计算圆形路径
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: 1080 x 1440 gives centre (540, 720) and radius 540, a circle touching the left
        // and right edges.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        center.x = w >> 1;
        center.y = h >> 1;
        radius = (center.x > center.y) ? center.y : center.x;
        ZJLog.i(TAG, "onMeasure: " + center.toString());
        circlePath.reset();
        circlePath.addCircle(center.x, center.y, radius, Path.Direction.CCW);
        // Replaces the size super.onMeasure chose with the raw spec sizes.
        this.setMeasuredDimension(w, h);
    }


    /*
        预览回调
     */
    public CircleCameraPreviewEx setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        // Applied at once to an open camera and by openCamera to later ones; returning this allows
        // chaining.
        if (camera != null) camera.setPreviewCallback(callback);

        return this;
    }


    /**
     * 设置人脸检测监听
     */
    public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        // Only records the listener; detection begins at the next startPreview.
        faceDetectionRequested = true;
        faceDetectionListener = listener;
    }

    public void disableFaceDetection() {
        faceDetectionRequested = false;
        if (camera != null) {
            try {
                camera.stopFaceDetection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPreviewEnabled(boolean enabled) {
        if (!enabled) {
            // With no camera open, stopPreview and startPreview swallow the failure, so only the
            // flag changes.
            previewing = false;
            stopPreview();
        } else {
            previewing = true;
            startPreview();
        }
    }


    // 暂停
    public boolean togglePreview() {
        ZJLog.i(TAG, "pause: " + previewing);
        if (previewing) {
            previewing = false;
            stopPreview();
        } else {
            previewing = true;
            startPreview();
        }
        // The new state is returned, true when the preview was just started.
        return previewing;
    }

    /**
     * Held until openCamera next succeeds after restartWithCallback.
     */
    public CompletionCallback startCallback;
    public interface CompletionCallback {
        void onComplete();
    }

    public void restartWithCallback(boolean frontCamera, CompletionCallback callback) {
        // pendingStart is set before reopening so the success path in openCamera fires the
        // callback.
        pendingStart = true;
        startCallback = callback;
        // Only one Camera is held, so the current one is released before cameraId changes.
        releaseCamera();
        cameraId = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera(surfaceTexture);
    }

    public interface PhotoCallback {
        void onPhotoTaken(Bitmap bitmap);
    }
    /**
     * The callback receives a decoded bitmap, or null when takePicture throws or the thread cannot
     * start.
     */
    public void takePhoto(CircleCameraPreviewEx.PhotoCallback callback) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The worker thread gets its own Looper before takePicture, and Looper.loop()
                    // then blocks so the thread keeps running; the loop is quit once the picture
                    // arrives or takePicture fails.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();

                    // camera is read under the view's lock when the thread runs; if it was
                    // released in between, the callback gets null.
                    try {
                    synchronized (CircleCameraPreviewEx.this) {
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            ZJLog.i("CircleCameraPreview","---------------onPictureTaken------------------");
                            // The loop is told to end before decoding, so the worker finishes even
                            // if decoding or the callback throws.
                            looper.quit();
                            if (callback != null) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inSampleSize 2 halves each dimension, so a 1920x1080 JPEG
                                // decodes to 960x540, a quarter of the pixels.
                                options.inSampleSize = 2;
                                // decodeByteArray returns null for undecodable data, which then
                                // reaches the callback.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                                callback.onPhotoTaken(bitmap);
                            }
                        }
                    });
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                        looper.quit();
                        if (callback != null) {
                            callback.onPhotoTaken(null);
                        }
                        return;
                    }

                    Looper.loop();
                }
            },"photoThread").start();
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.i("CircleCameraPreview","---------------onPictureTaken fail------------------");
            if (callback != null) {
                callback.onPhotoTaken(null);
            }
        }
    }

    /**
     * Keeps the largest-area size whose reduced ratio is exactly 16:9: 1920x1080 reduces by gcd
     * 120 to 16:9, while 1440x1080 reduces by 360 to 4:3 and is skipped. Returns null if none
     * match, and ties keep the first one seen.
     */
    public final Camera.Size pickSixteenNineSize(List<Camera.Size> supported) {
        Camera.Size best = null;
        int maxArea = -1;
        for (Camera.Size s : supported) {
            ZJLog.i(TAG, "Support size -> " + s.width + " x " + s.height);
            int gcd = gcd(s.width, s.height);
            int ratioW = s.width / gcd;
            int ratioH = s.height / gcd;
            if (ratioW == 16 && ratioH == 9) {
                int area = s.width * s.height;
                if (area > maxArea) {
                    maxArea = area;
                    best = s;
                }
            }
        }
        return best;
    }

}
