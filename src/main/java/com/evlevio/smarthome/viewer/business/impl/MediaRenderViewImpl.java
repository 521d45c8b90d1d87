/*
 * Plays one camera's video into a container view and wires touch gestures to zoom, pan and
 * pan-tilt control. An initStream call comes first; it settles the video encoding and builds the
 * surface. JPEG streams get an ImagePlayView; other encodings get a GLSurfaceView driven by
 * GLRenderer, or by GLRendererVR when a VR mode is set. Each start method stops the stream held in
 * mStreamId, opens a new one through the stream SDK, and registers a BaseTask so NativeInternal
 * delivers stream state to mediaStreamStateCallback. It then hands the id to the renderer and
 * AudioDevice. A RenderCtrlThread requests redraws at a fixed pace, and the stream-state and
 * device-status listeners reopen the stream after a teardown or when an offline device comes back.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.business.impl.frame.VideoFrameControl;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.evlevio.smarthome.viewer.util.PlayBackExtKt;

import app.model.defaults.SdkLogger;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import executors.AppExecutors;

/**
 * Both the stream controller for the container view and a recording listener; NativeInternal
 * reports MP4 recording results here, and they are passed on to the listener given to
 * startLocalRecord.
 */
public final class MediaRenderViewImpl implements IMediaRenderView, IRecordMP4Listener {
    /**
     * Touch states stored in mode: NONE on the first finger down, ZOOM when a second finger lands,
     * and MOVE while two fingers move outside cruise.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int ZOOM = 2;
    private final String TAG = "MediaRenderViewImpl";
    /**
     * The stream kind chosen by the last start call. deviceStatusListener uses it to pick which
     * start to replay, and pause, resume and switchStream use it to decide whether to act. The
     * end-time wrappers ignore ticks once it is realtime.
     */
    private final int STREAM_TYPE_REALTIME = 0;
    private final int STREAM_TYPE_RECORD = 1;
    private final int STREAM_TYPE_CLOUD = 2;
    private final int STREAM_TYPE_LOCAL = 3;
    /**
     * Static, so every instance shares one value. onSuccess compares each incoming stream id with
     * it, which lets the channel-created callback and decoder setup run once per new stream id
     * rather than once per event.
     */
    private static int currenStreamID;
    private Context mContext;
    private GLSurfaceView glSurfaceView;
    private GLSurfaceView doubleScreenSurfaceView;
    private GLRenderer hmGLRenderer;
    private ImagePlayView imagePlayView;
    private GLRendererVR hmGLRendererVR;
    private ZJMediaRenderView.PlayCallback playCallback;
    private ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    private ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    private String mDeviceId;
    /**
     * Zero means no stream is open. A value of -1 means openLiveStreamEx failed, as tested in
     * initRenderView, and a positive value is an open stream. stopStream acts only on a positive
     * id and puts it back to 0.
     */
    private int mStreamId = 0;
    private String mLocalFilePath;
    private RenderCtrlThread renderCtrlThread;
    /**
     * None selects the flat GLRenderer path for drawing, capture, touch and orientation; any other
     * value selects GLRendererVR. initStream sets it, and switchVRMode changes it only between VR
     * modes.
     */
    private VRMode vrMode = VRMode.None;
    /**
     * Stays UNKNOWN until getEncType, getVideoEncType or initRenderView resolves it. JPEG routes
     * nearly every call to imagePlayView, and any other value routes calls to the GL renderers.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;

    /**
     * Passed unchanged to openLiveStreamEx as its audio argument.
     */
    private int audioFlag = 1;
    /**
     * Kept so that reopening after a teardown, a device coming online or a quality switch requests
     * the same stream index.
     */
    private int streamIndex;
    private ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private IRecordMP4Listener recordMP4Listener;
    private VideoFrameControl videoFrameControl;
    /**
     * Created lazily on the main looper, only for the one-second retry in initRenderView.
     */
    private Handler handler;
    private int streamType = STREAM_TYPE_REALTIME;
    private String recordStartTime;
    private String recordEndTime;
    private ZJMediaRenderView.TimeStampChangedCallback recordTimeStampCallback;
    /**
     * Device status read when the last stream started. deviceStatusListener restarts playback only
     * when this snapshot was OFFLINE.
     */
    private int initStatus;
    /**
     * Starts as portrait and is changed by orientationChanged. In portrait, a touch below half the
     * view height targets the bottom screen; in other orientations, the current main camera id
     * decides.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Passed as the camera argument to every open call. The value 65535 turns on
     * hasMultipleStreams, which adds the second renderer and the extra camera streams.
     */
    private int openLiveCamIdTag;
    private boolean enableGestureZoom = true;
    /**
     * Passed to both renderers' setVideoParam when a stream description arrives, so it must be set
     * before the stream is created.
     */
    private boolean useHardDecoder = true;
    /**
     * Set when a scroll starts a pan-tilt move, so that ACTION_UP sends a stop even when the other
     * stop conditions fail.
     */
    private boolean isMovePtz;
    private IFailureLisener cruiseLisener;
    private GLRenderer renderer;
    private boolean enableGesturePtz = true;
    /**
     * Pending two-second task that resets the isRunPtz flags. runPtzFlagChange and onDestroy
     * cancel it.
     */
    private Disposable runPtzFlagDisposable;
    /**
     * Callback task registered for the current live stream. setLiveStream cancels it and drops its
     * id from AudioDevice before a new one takes its place.
     */
    private BaseTask liveStreamTask;
    private boolean isStream16_18 = false;

    /**
     * The gestureListener field initializer runs before this constructor body, so the detector
     * receives a non-null listener. The record listener is registered here and removed again only
     * in onDestroy.
     */
    public MediaRenderViewImpl(Context mContext, ZJMediaRenderView mZJMediaRenderView, VideoFrameControl videoFrameControl) {
        this.mContext = mContext;
        zjMediaRenderView = mZJMediaRenderView;
        mGestureDetector = new GestureDetector(mContext, gestureListener);
        NativeInternal.getInstance().addRecordMP4Listener(this);
        this.videoFrameControl = videoFrameControl;
    }

    public GLRenderer getGLRenderer() {
        return hmGLRenderer;
    }


    /**
     * Clears the end-time cutoff and resumes drawing, then snapshots the device status and opens
     * the stream only for a usable status. For example, a device missing from the status map
     * counts as OFFLINE. It still opens if its id contains "_"; otherwise it only registers the
     * status listener and waits.
     */
    private void _startRealTimeStream(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean isFirstStart) {
        endTimeStamp = -1;
        if (renderCtrlThread != null)
            renderCtrlThread.isDrawFrame = true;
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        AudioDevice.getInstance().setTalkVolumeCallback(mDeviceId, talkVolumeCallback);
        Map<String, Integer> map = NativeInternal.getInstance().getDeviceStatusMap();
        // An empty id, a null map or a missing entry count as OFFLINE. A present entry that is not
        // an Integer counts as ONLINE.
        if (!TextUtils.isEmpty(mDeviceId) && map != null && map.containsKey(mDeviceId)) {
            Object stateObj = map.get(mDeviceId);
            try {
                if (stateObj instanceof Integer) {
                    initStatus = (int) stateObj;
                } else {
                    initStatus = DeviceStatusEnum.ONLINE.intValue();
                }
            } catch (Exception e) {
                initStatus = DeviceStatusEnum.ONLINE.intValue();
            }
        } else {
            initStatus = DeviceStatusEnum.OFFLINE.intValue();
        }

        ZJLog.i(TAG, "startRealTimeStream deviceId:" + mDeviceId + ",streamIndex:" + streamIndex + ",initStatus:" + initStatus + "  videoEncType = " + videoEncType);
        streamType = STREAM_TYPE_REALTIME;
        // Registered even when no stream opens below, so that an OFFLINE device reopens the
        // realtime stream once it reports ONLINE or CANUSE.
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener);
        if (initStatus == DeviceStatusEnum.ONLINE.intValue() || initStatus == DeviceStatusEnum.CANUSE.intValue() || initStatus == DeviceStatusEnum.SLEEP.intValue()) {
            initRenderView(streamIndex, talkVolumeCallback, isFirstStart);
            ZJLog.i(TAG, "startRealTimeStream " + "FLAG3 setLiveStream streamIndex = " + streamIndex);
            setLiveStream(streamIndex);
        } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.contains("_")) {
            initRenderView(streamIndex, talkVolumeCallback, isFirstStart);
            ZJLog.i(TAG, "startRealTimeStream " + "FLAG3 setLiveStream streamIndex = " + streamIndex);
            setLiveStream(streamIndex);
        }
    }

    /**
     * Opens a live stream only when none is held, so a failed open (-1) is tried again while a
     * valid id is reused. Once the id is valid and the encoding resolves, the view is built.
     * Otherwise a first start schedules one retry after a second, and that retry passes false so
     * it cannot schedule another.
     */
    private void initRenderView(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback, boolean isFirstStart) {
        if (mStreamId <= 0) {
            mStreamId = ZJViewerSdk.getInstance().getStreamInstance().openLiveStreamEx(mDeviceId, audioFlag, openLiveCamIdTag, streamIndex);
        }
        // The encoding lookup uses the current camera id, and getEncType queries only while the
        // encoding is still UNKNOWN.
        if (mStreamId != -1 && getEncType(mStreamId, viewerDevice.getCameraID(true))) {
            ZJLog.i(TAG, "startRealTimeStream FLAG1 mStreamId = " + mStreamId + " videoEncType = " + videoEncType);
            initRenderView(videoEncType);
        } else if (isFirstStart && (mStreamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN)) {
            ZJLog.i(TAG, "startRealTimeStream FLAG2 mStreamId = " + mStreamId + " videoEncType = " + videoEncType);
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // retry once after a second without scheduling further retries
            handler.postDelayed(() -> {
                ZJLog.i(TAG, "startRealTimeStream FLAG_RETRY mDeviceId = " + mDeviceId + " mStreamId = " + mStreamId + " streamIndex = " + streamIndex);
                initRenderView(streamIndex, talkVolumeCallback, false);
                // The live task and renderer ids are attached only when the retry actually
                // produced a stream id.
                if (mStreamId > 0) {
                    setLiveStream(streamIndex);
                }
            }, 1000L);
        }
    }

    /**
     * Builds the view that matches the encoding once. If the matching view already exists, a call
     * only updates the render thread's encoding. Creating a view clears the container first, so
     * the container holds one render surface at a time.
     */
    private void initRenderView(VideoEncTypeEnum videoEncType) {
        if (mContext == null && zjMediaRenderView != null) {
            mContext = zjMediaRenderView.getContext();
        }
        // Without a context no view can be built, which happens once onDestroy has cleared both
        // the context and the container.
        if (mContext == null) return;
        // A null or UNKNOWN encoding falls back to the device's first stream entry through
        // getVideoEncType. That entry may still leave it UNKNOWN, which then takes the GL path
        // below.
        if (videoEncType == null || videoEncType == VideoEncTypeEnum.UNKNOWN) {
            getVideoEncType();
        } else {
            this.videoEncType = videoEncType;
        }
        ZJLog.d(TAG, " initRenderView   videoEncType = " + this.videoEncType + "  vrMode = " + vrMode + "   glSurfaceView = " + glSurfaceView);

        if (this.videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView == null) {
                imagePlayView = new ImagePlayView(mContext);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imagePlayView.setLayoutParams(layoutParams);
                // Fetches the device time zone for the image view; it runs after imagePlayView is
                // assigned because the success callback writes to it.
                getTimeZone();
                zjMediaRenderView.removeAllViews();
                imagePlayView.setTag("一");
                zjMediaRenderView.addView(imagePlayView);
                imagePlayView.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                // Taps on the image view are passed on as a click of the container.
                imagePlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (zjMediaRenderView != null) {
                            zjMediaRenderView.performClick();
                        }
                    }
                });
            }
        } else if (glSurfaceView == null) {
            glSurfaceView = new GLSurfaceView(mContext);
            glSurfaceView.getHolder().setSizeFromLayout();
            // Surface lifecycle events go to whatever callback setSurfaceCallback last stored. The
            // field is read at event time, so the callback can be set after the view exists.
            glSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    if (callback != null) {
                        callback.surfaceCreated(holder);
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    if (callback != null) {
                        callback.surfaceChanged(holder, format, width, height);
                    }
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    if (callback != null) {
                        callback.surfaceDestroyed(holder);
                    }
                }

            });
            // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no
            // stencil. GLSurfaceView accepts both settings only before setRenderer, so they must
            // stay above it.
            glSurfaceView.setEGLContextClientVersion(2);
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            if (vrMode == VRMode.None) {
                // Camera 0 is used unless the device is a zoom device, in which case the current
                // camera id is passed to the renderer.
                int camId = 0;
                if (viewerDevice.isZoomDevice()) {
                    camId = getCamId(true);
                }
                SdkLogger.INSTANCE.infoWithTag(TAG, "set camId deviceId:" + mDeviceId + "  camId:" + camId);
                AppSettingBean appSettingBean = viewerDevice.getPeerAppSetting();
                hmGLRenderer = new GLRenderer(mContext, glSurfaceView, mDeviceId, camId, videoFrameControl, appSettingBean.getScreenSplit(), isStream16_18);
                glSurfaceView.setRenderer(hmGLRenderer);
                hmGLRenderer.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                glSurfaceView.setTag("一");
            } else {
                hmGLRendererVR = new GLRendererVR(mContext, glSurfaceView, mDeviceId, vrMode);
                glSurfaceView.setRenderer(hmGLRendererVR);
                // The VR renderer gets a QueueHandler; switchVRMode posts projection changes
                // through it.
                queueHandler = new QueueHandler();
                hmGLRendererVR.setQueueHandler(queueHandler);
                hmGLRendererVR.setFirstVideoFrameShowCallback(firstVideoFrameShowCallback);
                glSurfaceView.setTag("一");
            }
            // In this mode a frame is drawn only when requestRender is called, and
            // RenderCtrlThread makes that call on a fixed interval.
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            glSurfaceView.setZOrderOnTop(false);
            glSurfaceView.setZOrderMediaOverlay(false);
            zjMediaRenderView.removeAllViews();
            zjMediaRenderView.addView(glSurfaceView);
        }

        Log.e(TAG, "initRenderView: renderCtrlThread = " + renderCtrlThread);
        // The render thread is created and started once per instance until onDestroy; later calls
        // only pass it the current encoding.
        if (renderCtrlThread == null) {
            renderCtrlThread = new RenderCtrlThread(this, videoFrameControl);
            renderCtrlThread.start();
        }
        Log.e(TAG, "initRenderView: renderCtrlThread.setVideoEncType = " + this.videoEncType);
        renderCtrlThread.setVideoEncType(this.videoEncType);
    }

    /**
     * Does nothing without a device id, as with local files. On success it passes country and area
     * to the image view for its time display, and errors are ignored.
     */
    private void getTimeZone() {
        if (TextUtils.isEmpty(mDeviceId)) return;
        viewerDevice.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean isDaylightTime, String timezoneID, int timezoneOffset, String country, String area) {
                imagePlayView.setTimeZone(country, area);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Sends a stream description to whichever renderer is active; a description without video
     * parameters is logged and dropped. For the VR path, the circle angle is passed as 0 when the
     * description has no circle.
     */
    private void setStreamDesc(StreamDescBean streamDesc) {

        VideoParamBean videoParam = streamDesc.getVideoParam();
        if (videoParam == null) {
            ZJLog.e(TAG, "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.setMediaDescribe(mStreamId, streamDesc);
        } else if (vrMode == VRMode.None) {
            if (hmGLRenderer != null) {
                hmGLRenderer.setVideoParam(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265,
                        videoParam.getFrameRate(), videoParam.getFrameInterval(), useHardDecoder);
            }
        } else {
            if (streamDesc.getVideoCircle() != null) {
                // When the reported second-circle y exceeds 10000, the circle is overwritten in
                // place with fixed values before the VR renderer sees it.
                if (streamDesc.getVideoCircle().getC2y() > 10000) {
                    VideoCircleBean videoCircleBean = streamDesc.getVideoCircle();
                    videoCircleBean.setC1X(896);
                    videoCircleBean.setC1y(528);
                    videoCircleBean.setC2x(0);
                    videoCircleBean.setC2y(0);
                    videoCircleBean.setAngle(54.07918);
                    videoCircleBean.setRadius(900);
                }
            }
            if (hmGLRendererVR != null) {
                VideoCircleBean videoCircle = streamDesc.getVideoCircle();
                hmGLRendererVR.setMediaDescribe(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoCircle == null ? 0 : (float) videoCircle.getAngle(), streamDesc);
            }
        }
    }

    /**
     * Sets up the bottom renderer from a second camera's description, only for non-JPEG, non-VR
     * playback with a second renderer attached.
     */
    private void setSecondStreamDesc(StreamDescBean secondStreamDescBean) {
        VideoParamBean videoParam = secondStreamDescBean.getVideoParam();
        if (videoParam == null) {
            ZJLog.e("setStreamDescSecond", "setStreamDesc videoParam null");
            return;
        }
        if (videoEncType != VideoEncTypeEnum.JPEG && vrMode == VRMode.None && secondScreenGLRenderer != null) {
            ZJLog.e("setStreamDescSecond", "second setVideoParam");
            secondScreenGLRenderer.setVideoParam(videoParam.getVideoWidth(), videoParam.getVideoHeight(), videoParam.getEncodeType() == VideoEncTypeEnum.H265,
                    videoParam.getFrameRate(), videoParam.getFrameInterval(), useHardDecoder);
        }
    }


    /**
     * Only one live task stays registered: the old one is removed from audio and cancelled before
     * the new one is keyed by mStreamId. The true flag marks live playback; record, cloud and file
     * paths pass false.
     */
    private void setLiveStream(int streamIndex) {
        if (liveStreamTask != null) {
            AudioDevice.getInstance().removeStreamId(liveStreamTask.getTaskId());
            liveStreamTask.cancelRequest();
        }
        liveStreamTask = new BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask);
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.startRealTimeStream(mDeviceId);
            }
        } else if (vrMode == VRMode.None) {
            if (hmGLRenderer != null) {
                hmGLRenderer.setStreamIndex(streamIndex);
                hmGLRenderer.setLiveStreamId(mStreamId, true);
            }
            // The bottom renderer shares the same stream id and is attached only in multi-stream
            // mode.
            if (secondScreenGLRenderer != null && hasMultipleStreams()) {
                secondScreenGLRenderer.setLiveStreamId(mStreamId, true);
            }
        } else {
            if (hmGLRendererVR != null) {
                hmGLRendererVR.setLiveStreamId(mStreamId);
            }
        }
        // Registers the stream id with AudioDevice; stopStream removes it again.
        AudioDevice.getInstance().addStreamId(mStreamId);
        ZJLog.e(TAG, "startRealTimeStream: mStreamId: " + mStreamId);

    }


    /**
     * Drives redraws for views in on-demand render mode. It holds the owner weakly, so it exits if
     * the owner is collected. JPEG views are redrawn about every 50 ms. GL views, plus any
     * double-screen view, are redrawn about every 25 ms, and each cycle also calls
     * videoFrameControl.compareTime. While isDrawFrame is false it only checks the flags.
     */
    public static class RenderCtrlThread extends Thread {

        /**
         * Both flags are volatile because other threads write them and this loop reads them.
         */
        private volatile boolean renderFlag = true;
        private volatile boolean isDrawFrame = false;
        private WeakReference<MediaRenderViewImpl> renderView;
        private VideoFrameControl videoFrameControl;
        private VideoEncTypeEnum videoEncType;

        public RenderCtrlThread(MediaRenderViewImpl mediaRenderView, VideoFrameControl videoFrameControl) {
            renderView = new WeakReference<>(mediaRenderView);
            this.videoFrameControl = videoFrameControl;
        }

        /**
         * Clears the owner reference; run reads the field into a local first, so a null here is
         * handled.
         */
        public void destory() {
            renderView.clear();
            renderView = null;
        }

        @Override
        public void run() {
            while (renderFlag) {
                if (isDrawFrame) {
                    try {
                        WeakReference<MediaRenderViewImpl> renderView = this.renderView;
                        if (renderView != null) {
                            MediaRenderViewImpl mediaRenderView = renderView.get();
                            if (mediaRenderView == null) return;
                            if (videoEncType == VideoEncTypeEnum.JPEG) {
                                mediaRenderView.imagePlayView.requestRender();
                                Thread.sleep(50L);
                            } else {
                                mediaRenderView.glSurfaceView.requestRender();
                                if (mediaRenderView.doubleScreenSurfaceView != null) {
                                    mediaRenderView.doubleScreenSurfaceView.requestRender();
                                }
                                Thread.sleep(25L);
                                videoFrameControl.compareTime();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        public void setVideoEncType(VideoEncTypeEnum videoEncType) {
            this.videoEncType = videoEncType;
        }
    }


    @Override
    public void clearDataAndCallback() {
        onDestroy(false);
    }

    /**
     * Listeners and the stream callback are removed first so that no callback runs during
     * teardown. Next the render thread is stopped and joined, then audio and the renderers are
     * released and references cleared. Any exception skips the remaining steps and is only
     * printed.
     */
    private void onDestroy(boolean isRendererVRDestroy) {
        try {
            ZJLog.i(TAG, "RenderView destroy enter");
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener);
            NativeInternal.getInstance().removeRecordMP4Listener(this);
            NativeInternal.getInstance().removeCallback(mStreamId);
            if (runPtzFlagDisposable != null && !runPtzFlagDisposable.isDisposed()) {
                runPtzFlagDisposable.dispose();
            }
            if (renderCtrlThread != null) {
                // Both flags are cleared before interrupt so that the woken loop exits instead of
                // drawing again. join blocks until it has, and only then is the owner reference
                // cleared.
                renderCtrlThread.renderFlag = false;
                renderCtrlThread.isDrawFrame = false;
                renderCtrlThread.interrupt();
                renderCtrlThread.join();
                renderCtrlThread.destory();
                renderCtrlThread = null;
            }
            AudioDevice.getInstance().destroyAudio();
            if (videoEncType == VideoEncTypeEnum.JPEG) {
                if (imagePlayView != null) {
                    imagePlayView.destroy();
                }
            } else if (vrMode == VRMode.None) {
                if (hmGLRenderer != null) {
                    hmGLRenderer.destroy();
                }
            } else {
                if (hmGLRendererVR != null) {
                    hmGLRendererVR.stop();
                    if (isRendererVRDestroy) {
                        hmGLRendererVR.destroy();
                    }
                }
            }
            // The bottom renderer is destroyed in every mode, unlike the main renderers, which are
            // chosen by encoding and VR mode.
            if (secondScreenGLRenderer != null) {
                secondScreenGLRenderer.destroy();
            }
            runPtzFlagDisposable = null;
            // Once the context and container are null, initRenderView can no longer build a view,
            // and handlers that need the container skip their work.
            mContext = null;
            glSurfaceView = null;
            soundTouch = null;
            talkVolumeCallback = null;
            recordMP4Listener = null;
            zjMediaRenderView = null;
            ZJLog.i(TAG, "RenderView destroy return isRendererVRDestroy" + isRendererVRDestroy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordResult(int result, String recordPath) {
        // Results that arrive while no recording listener is set are dropped.
        if (recordMP4Listener == null) return;
        recordMP4Listener.onRecordResult(result, recordPath);
    }

    @Override
    public void startRealTimeStream(int streamIndex, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback) {
        // Stops the stream currently held before opening another, so at most one stream id is
        // held.
        stopStream();
        _startRealTimeStream(streamIndex, talkVolumeCallback, true);
    }

    @Override
    public void startRecordStream(String recordStartTime, String recordEndTime, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();
        this.recordStartTime = recordStartTime;
        this.recordEndTime = recordEndTime;
        recordTimeStampCallback = timeStampCallback;
        // End time in seconds; the wrapper below compares each frame time against it.
        endTimeStamp = PlayBackExtKt.handleTimeToStamp(recordEndTime);
        Map<String, Integer> map = NativeInternal.getInstance().getDeviceStatusMap();
        String statusDid = "";
        if (!TextUtils.isEmpty(mDeviceId)) {
            String[] ids = mDeviceId.split("_");
            ZJLog.d(TAG, "lenths:" + ids.length);
            if (ids.length > 1) {
                statusDid = ids[0];
            } else {
                statusDid = mDeviceId;
            }
            ZJLog.d(TAG, "statusDid:" + statusDid);
        }
        if (!TextUtils.isEmpty(statusDid) && map != null && map.containsKey(statusDid)) {
            Object stateObj = map.get(statusDid);
            try {
                if (stateObj instanceof Integer) {
                    initStatus = (int) stateObj;
                } else {
                    initStatus = DeviceStatusEnum.ONLINE.intValue();
                }
            } catch (Exception e) {
                initStatus = DeviceStatusEnum.ONLINE.intValue();
            }
        } else {
            initStatus = DeviceStatusEnum.OFFLINE.intValue();
        }
        streamType = STREAM_TYPE_RECORD;
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener);
        // Converts frame times from milliseconds to seconds and closes playback once past the end.
        // For example, with endTimeStamp 1000, a timestamp of 1001500 gives 1001, so a CLOSE with
        // ERR is reported and the stream is stopped. Without a playCallback the tick is forwarded
        // instead.
        ZJMediaRenderView.TimeStampChangedCallback _timeStampCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                if (streamType == STREAM_TYPE_REALTIME) return;
                int seconds = (int) (timestamp / 1000);
                ZJLog.i("xxxxxx", "timestamp = " + timestamp + " endTimeStamp = " + endTimeStamp);
                if (endTimeStamp >= 0 && seconds > endTimeStamp) {
                    if (playCallback != null) {
                        playCallback.onPlayState(VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue());
                        stopStream();
                        return;
                    }
                }
                timeStampCallback.onTimeStampChanged(timestamp);
            }
        };
        // The renderers are used directly here, so initStream must already have built the view
        // that matches the encoding.
        if (initStatus == DeviceStatusEnum.CANUSE.intValue()) {
            mStreamId = ZJViewerSdk.getInstance().getStreamInstance().openRecordStream(mDeviceId, openLiveCamIdTag, recordStartTime);
            ZJLog.writeLogToFile(TAG, "startRecordStream deviceId:" + mDeviceId + ",startTime:" + recordStartTime + ",streamId:" + mStreamId + " openLiveCamIdTag = " + openLiveCamIdTag);
            BaseTask baseTask = new BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
            NativeInternal.getInstance().addCallback(mStreamId, baseTask);

            if (videoEncType == VideoEncTypeEnum.JPEG) {
                imagePlayView.startRecordStream(mDeviceId, recordStartTime);
                imagePlayView.setTimeStampChangedCallback(_timeStampCallback);
            } else if (vrMode == VRMode.None) {
                hmGLRenderer.setTimeStampChangedCallback(_timeStampCallback);
                hmGLRenderer.setLiveStreamId(mStreamId, false);
                if (secondScreenGLRenderer != null && hasMultipleStreams()) {
                    secondScreenGLRenderer.setLiveStreamId(mStreamId, false);

                }
            } else {
                hmGLRendererVR.setTimeStampChangedCallback(_timeStampCallback);
                hmGLRendererVR.setLiveStreamId(mStreamId);

            }
            AudioDevice.getInstance().addStreamId(mStreamId);
        }
    }

    @Override
    public void startMute() {

        ZJLog.i(TAG, "startMute");
        // Mutes playback by pausing audio output; stopMute resumes it.
        AudioDevice.getInstance().pauseAudioPlay();
    }

    @Override
    public void stopMute() {
        ZJLog.i(TAG, "stopMute");
        AudioDevice.getInstance().resumeAudioPlay();
    }

    @Override
    public void startTalk() {

        ZJLog.i(TAG, "startTalk");
        // Resumes microphone capture with mediaStreamStateCallback, so speak-limit and full errors
        // on the talk stream reach playCallback.
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback);
    }

    @Override
    public void stopTalk() {
        ZJLog.i(TAG, "stopTalk");
        AudioDevice.getInstance().pauseAudioRecord();
    }

    /**
     * Binds audio to the current context, device and stream id and restores the talk volume
     * callback. creatHartDecode calls it automatically for local files.
     */
    @Override
    public void activateVoice() {

        ZJLog.i(TAG, "activateVoice");
        AudioDevice.getInstance().activateVoice(mContext, mDeviceId, mStreamId);
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCallback);
    }

    @Override
    public void startCloudStream(String startTimeStr, String endTimeStr, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();
        endTimeStamp = PlayBackExtKt.handleTimeToStamp(endTimeStr);
        streamType = STREAM_TYPE_CLOUD;
        mStreamId = ZJViewerSdk.getInstance().getStreamInstance().openCloudStream(mDeviceId, openLiveCamIdTag, startTimeStr);
        ZJLog.i(TAG, "startCloudStream deviceId:" + mDeviceId + ",startTime:" + startTimeStr + ", endTime = " + endTimeStr + " mStreamId = " + mStreamId);
        getEncType(mStreamId, 0);

        BaseTask baseTask = new BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(mStreamId, baseTask);
        ZJMediaRenderView.TimeStampChangedCallback _timeStampCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                if (streamType == STREAM_TYPE_REALTIME) return;
                int seconds = (int) (timestamp / 1000);
                if (endTimeStamp >= 0 && seconds > endTimeStamp) {
                    if (playCallback != null) {
                        playCallback.onPlayState(VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue());
                        stopStream();
                        return;
                    }
                }
                timeStampCallback.onTimeStampChanged(timestamp);
            }
        };
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.startRecordStream(mDeviceId, startTimeStr);
            imagePlayView.setTimeStampChangedCallback(_timeStampCallback);
        } else if (vrMode == VRMode.None) {
            hmGLRenderer.setTimeStampChangedCallback(_timeStampCallback);
            hmGLRenderer.setLiveStreamId(mStreamId, false);
            if (secondScreenGLRenderer != null && hasMultipleStreams()) {
                secondScreenGLRenderer.setLiveStreamId(mStreamId, false);
            }
        } else {
            hmGLRendererVR.setTimeStampChangedCallback(_timeStampCallback);
            hmGLRendererVR.setLiveStreamId(mStreamId);

        }
        AudioDevice.getInstance().addStreamId(mStreamId);
    }

    @Override
    public void forceRevAudioEncType(AudioEncTypeEnum revAudioEncType) {
        ZJLog.i(TAG, "forceRevAudioEncType revAudioEncType = " + revAudioEncType);
        // Forces the audio encoding used for audio pushed to the device, overriding the negotiated
        // one.
        AudioDevice.getInstance().forceSetPushAudioParam(revAudioEncType);
    }

    /**
     * Picks one codec from a bit mask by fixed priority: G711A, then G711U, then PCM16, then AAC.
     * With no match the result is PCM16. For example, a mask with both the G711U and AAC bits set
     * yields G711U.
     */
    public int getDecodeType(int audioDecodeType) {
        int decodeType = AudioEncTypeEnum.PCM16.intValue();
        if ((AudioEncTypeEnum.G711A.intValue() & audioDecodeType) == AudioEncTypeEnum.G711A.intValue()) {
            decodeType = AudioEncTypeEnum.G711A.intValue();
        } else if ((AudioEncTypeEnum.G711U.intValue() & audioDecodeType) == AudioEncTypeEnum.G711U.intValue()) {
            decodeType = AudioEncTypeEnum.G711U.intValue();
        } else if ((AudioEncTypeEnum.PCM16.intValue() & audioDecodeType) == AudioEncTypeEnum.PCM16.intValue()) {
            decodeType = AudioEncTypeEnum.PCM16.intValue();
        } else if ((AudioEncTypeEnum.AAC.intValue() & audioDecodeType) == AudioEncTypeEnum.AAC.intValue()) {
            decodeType = AudioEncTypeEnum.AAC.intValue();
        }
        return decodeType;
    }

    @Override
    public void stopStream() {//关闭流
        if (mStreamId > 0) {
            if (renderCtrlThread != null)
                renderCtrlThread.isDrawFrame = false;
            ZJLog.i(TAG, "RenderView stopStream enter streamId: " + mStreamId);
            NativeInternal.getInstance().removeCallback(mStreamId);
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener);
            ZJLog.i(TAG, "removeDeviceStatusListener: " + deviceStatusListener);
            AudioDevice.getInstance().removeStreamId(mStreamId);
            AudioDevice.getInstance().releaseAudio();
            // Extra camera streams are closed at the ids after the main one. For example, main id
            // 40 with three cameras closes 41 and 42 here, and 40 afterwards.
            if (hasMultipleStreams()) {
                IZJViewerDevice iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
                List<CameraBean> cameraBeans = iZJViewerDevice.getCamInfos();
                if (cameraBeans.size() > 1) {
                    for (int i = 1; i < cameraBeans.size(); i++) {
                        ZJViewerSdk.getInstance().getStreamInstance().closeStream(mStreamId + i);
                    }
                }
            }

            if (imagePlayView != null && videoEncType == VideoEncTypeEnum.JPEG) {
                imagePlayView.stop();
            } else if (vrMode == VRMode.None) {
                if (hmGLRenderer != null) {
                    hmGLRenderer.stop();
                }
                if (secondScreenGLRenderer != null) {
                    secondScreenGLRenderer.stop();
                }
            } else {
                if (hmGLRendererVR != null)
                    hmGLRendererVR.stop();
            }
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(mStreamId);
            mStreamId = 0;
            ZJLog.i(TAG, "RenderView stopStream return");

            // After the stream closes, the device heartbeat for low-power devices starts again.
            LowPowerDeviceHeartManager.INSTANCE.startDeviceHeart(mDeviceId);
        }
    }

    @Override
    public LocalFileParam getLocalFileParam(String filePath) {
        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
        // Reads a local file's parameters; initStream uses the result to choose the renderer
        // before any stream opens.
        return stream.getLocalFileParam(filePath);
    }

    @Override
    public void startStreamPlayScale(int scale_x, int scale_y) {
        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
        // Passes the scale pair straight to the stream SDK for the open stream.
        stream.setStreamPlayScale(mStreamId, scale_x, scale_y);
    }

    @Override
    public void startLocalFileStream(ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        ZJLog.i(TAG, "startLocalFileStream filePath: " + mLocalFilePath);
        streamType = STREAM_TYPE_LOCAL;
        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
        mStreamId = stream.openLocalFileStream(mLocalFilePath);
        getEncType(mStreamId, 0);


        BaseTask baseTask = new BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(mStreamId, baseTask);

        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.setTimeStampChangedCallback(timeStampCallback);
        } else if (vrMode == VRMode.None) {
            hmGLRenderer.setTimeStampChangedCallback(timeStampCallback);
            hmGLRenderer.setLiveStreamId(mStreamId, false);
            if (secondScreenGLRenderer != null && hasMultipleStreams()) {
                secondScreenGLRenderer.setLiveStreamId(mStreamId, false);
            }
        } else {
            hmGLRendererVR.setTimeStampChangedCallback(timeStampCallback);
            hmGLRendererVR.setLiveStreamId(mStreamId);

        }
        AudioDevice.getInstance().addStreamId(mStreamId);
    }

    @Override
    public boolean seekLocalFileStream(int position) {
        IZJViewerStream stream = ZJViewerSdk.getInstance().getStreamInstance();
        // Seeks within the open local file stream; the SDK's result is returned unchanged.
        return stream.seekLocalFileStream(mStreamId, position);
    }


    @Override
    public void switchShot(int mode) {
        if (hmGLRenderer != null) {
            // Forwarded only to the main GL renderer; JPEG and VR playback ignore it.
            hmGLRenderer.switchShot(mode);
        }
    }

    @Override
    public void startLocalRecord(String filePath, IRecordMP4Listener listener) {
        // The listener is stored before recording starts, so the result delivered through
        // onRecordResult finds it.
        recordMP4Listener = listener;
        ZJLog.i(TAG, "startRecord streamId:" + mStreamId + ",filePath:" + filePath);
        ZJViewerSdk.getInstance().getStreamInstance().startRecordMP4(mStreamId, filePath);
    }

    @Override
    public void stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:" + mStreamId);
        ZJViewerSdk.getInstance().getStreamInstance().stopRecordMP4(mStreamId);
    }

    @Override
    public void pauseRecordStream() {
        // Rejected for live streams and skipped when no stream is held; record, cloud and local
        // streams are paused through the SDK.
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "pauseRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:" + mStreamId);
        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().pauseStream(mStreamId);
        }
    }

    @Override
    public void resumeRecordStream() {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "resumeRecordStream only support record streaming & cloud streaming");
            return;
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:" + mStreamId);
        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().getStreamInstance().resumeStream(mStreamId);
        }
    }

    @Override
    public void switchStream(int streamIndex) {
        ZJLog.i(TAG, "switchStream streamIndex:" + streamIndex);
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming");
            return;
        }
        stopStream();
        this.streamIndex = streamIndex;
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (vrMode == VRMode.None) {
                hmGLRenderer.setStreamIndex(streamIndex);
                hmGLRenderer.changeQuality();
                if (hasMultipleStreams()) {
                    if (secondScreenGLRenderer != null) {
                        secondScreenGLRenderer.changeQuality();
                    }

                }
            } else {
                hmGLRendererVR.changeQuality();
            }
        }
        startRealTimeStream(streamIndex, talkVolumeCallback);
    }

    @Override
    public void setVisibility(int visibility) {
        // Shows or hides whichever render view matches the encoding; the container itself is
        // untouched.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.setVisibility(visibility);
            }
        } else if (glSurfaceView != null) {
            glSurfaceView.setVisibility(visibility);
        }
    }

    @Override
    public void setVisibleState() {
        // Refreshes the time display of an image view, if one exists, by fetching the time zone
        // again.
        if (imagePlayView != null) {
            getTimeZone();
        }
    }

    @Override
    public void orientationChanged(int orientation) {
        if (vrMode != VRMode.None) return;
        this.orientation = orientation;
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.orientationChanged(orientation);
            }
        } else {
            if (hmGLRenderer != null) {
                hmGLRenderer.orientationChanged(orientation);
            }
            if (secondScreenGLRenderer != null) {
                secondScreenGLRenderer.orientationChanged(orientation);
            }
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Sets the background on the render view that matches the encoding, if it exists.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                imagePlayView.setBackgroundResource(resId);
            }
        } else {
            if (glSurfaceView != null) {
                glSurfaceView.setBackgroundResource(resId);
            }
        }
    }

    @Override
    public void destroy() {
        onDestroy(true);
    }

    @Override
    public Bitmap captureVideoImage() {
        Bitmap bitmap = null;
        if (videoEncType == VideoEncTypeEnum.JPEG && imagePlayView != null) {
            bitmap = imagePlayView.captureVideoImage();
        } else {
            if (vrMode == VRMode.None) {
                if (hmGLRenderer != null) {
                    bitmap = hmGLRenderer.captureVideoImage();
                } else if (hmGLRendererVR != null) {
                    bitmap = hmGLRendererVR.captureVideoImage();
                }
            } else {
                if (hmGLRendererVR != null)
                    bitmap = hmGLRendererVR.captureVideoImage();
            }
        }
        bitmap = checkBitmapAppSetting(bitmap);
        return bitmap;
    }

    @Override
    public List<Bitmap> captureVideoImages() {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (videoEncType == VideoEncTypeEnum.JPEG && imagePlayView != null) {
            bitmaps.add(checkBitmapAppSetting(imagePlayView.captureVideoImage()));
        } else {
            IZJViewerDevice iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            int count = iZJViewerDevice.getDeviceCamCount();
            if (vrMode == VRMode.None) {
                if (hmGLRenderer != null) {
                    bitmaps.add(checkBitmapAppSetting(hmGLRenderer.captureVideoImage()));
                }
                if (secondScreenGLRenderer != null && count > 1) {
                    bitmaps.add(checkBitmapAppSetting(secondScreenGLRenderer.captureVideoImage()));

                }
            } else {
                if (hmGLRendererVR != null) {
                    bitmaps.add(checkBitmapAppSetting(hmGLRendererVR.captureVideoImage()));
                }
            }
        }

        return bitmaps;
    }

    /**
     * Resamples only frames from stream index 0 on devices whose app setting has the resample flag
     * set to 1; everything else is returned as given.
     */
    private Bitmap checkBitmapAppSetting(Bitmap bitmap) {
        Bitmap result = bitmap;
        if (bitmap != null) {
            if (streamIndex == 0) {
                AppSettingBean appSettingBean = viewerDevice.getPeerAppSetting();
                if (appSettingBean.getJpgReSampleFlag() == 1) {

                    result = proportionTensile(bitmap, appSettingBean);
                }
            }
        }
        return result;
    }


    @Override
    public void changeTimeOSDSize(float size) {
        // Only the JPEG image view draws a time display, so other views ignore the size.
        if (imagePlayView != null) {
            imagePlayView.changeTimeOSDSize(size);
        }
    }

    @Override
    public void setElectronicZoom(double zoom) {
        if (isGestureUseBottomGLRenderer) {
            if (secondScreenGLRenderer != null) {
                secondScreenGLRenderer.setZoomRate(zoom);
                return;
            }
        }
        if (hmGLRenderer != null) {
            hmGLRenderer.setZoomRate(zoom);
        }
    }

    @Override
    public double getElectronicZoom() {
        if (isGestureUseBottomGLRenderer) {
            if (secondScreenGLRenderer != null) {
                return secondScreenGLRenderer.getZoomRate();
            }
        }
        if (hmGLRenderer != null) {
            return hmGLRenderer.getZoomRate();
        }
        return 1f;
    }

    @Override
    public void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        hmGLRenderer.setTimeStampChangedCallback(timeStampCallback);
    }

    @Override
    public void setTimeStampChangedCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback timeStampChangedCallback) {
        hmGLRenderer.setTimeStampChangedCallback(new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                int camId = hmGLRenderer.getCamId();
                if (secondScreenGLRenderer != null) {
                    int secondCamId = secondScreenGLRenderer.getCamId();
                    if (camId != secondCamId) {
                        long secondTimestamp = secondScreenGLRenderer.getTimestamp();
                        timeStampChangedCallback.onTimeStampChanged(camId, timestamp, secondCamId, secondTimestamp);
                    }
                } else if (timeStampChangedCallback != null) {
                    timeStampChangedCallback.onTimeStampChanged(camId, timestamp, 0, 0L);
                }

            }
        });
    }

    @Override
    public void stopDecoderCatch() {
        hmGLRenderer.stopDecoderCatch();
    }

    @Override
    public void userHardDecoder(boolean useHardDecoder) {
        // Read only when the next stream description arrives, so a change takes effect for the
        // next stream created.
        this.useHardDecoder = useHardDecoder;
    }

    @Override
    public void setSoundType(int type) {
        if (type == 0) {
            AudioDevice.getInstance().stopChangeSound();
        } else {
            if (soundTouch == null) {
                setupSoundTouch();
            }
            AudioDevice.getInstance().startChangeSound(soundTouch);
            int mPitchSemiTones = 0;
            float mRateChange = 0;
            float mTempoChange = 0;
            switch (type) {
                case 1:
                    mPitchSemiTones = 12;
                    mRateChange = 0.5f;
                    mTempoChange = -0.7f;
                    break;
                case 2:
                    mPitchSemiTones = -7;
                    mRateChange = 0.5f;
                    mTempoChange = -0.7f;
                    break;
                case 3:
                    mPitchSemiTones = -10;
                    mRateChange = 50.0f;
                    mTempoChange = -10.0f;
                    break;
                case 4:
                    mPitchSemiTones = 8;
                    mRateChange = -30.0f;
                    mTempoChange = -10.0f;
                    break;
                case 5:
                    mPitchSemiTones = 10;
                    mRateChange = 50.0f;
                    mTempoChange = -10.0f;
                    break;
            }
            soundTouch.setPitchSemiTones(mPitchSemiTones);
            soundTouch.setRateChange(mRateChange);
            soundTouch.setTempoChange(mTempoChange);
            ZJLog.i(TAG, "setSoundType:" + type);
        }
    }

    @Override
    public void setVideoRenderType(ZJMediaRenderView.VideoRenderType renderType) {
        if (vrMode != VRMode.None) return;
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView == null) return;
            imagePlayView.setRenderType(renderType);
        } else {
            GLRenderer.VideoRenderType vrt;
            if (renderType == ZJMediaRenderView.VideoRenderType.FIT_XY) {
                vrt = GLRenderer.VideoRenderType.FIT_XY;
            } else if (renderType == ZJMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO) {
                vrt = GLRenderer.VideoRenderType.FIT_XY_WITH_RATIO;
            } else if (renderType == ZJMediaRenderView.VideoRenderType.CENTER_CROP) {
                vrt = GLRenderer.VideoRenderType.CENTER_CROP;
            } else {
                vrt = GLRenderer.VideoRenderType.FIT_CENTER;
            }
            if (hmGLRenderer != null) {
                hmGLRenderer.setVideoRenderType(vrt);
            }
            if (hasMultipleStreams()) {
                if (secondScreenGLRenderer != null) {
                    secondScreenGLRenderer.setVideoRenderType(vrt);
                }
            }
        }
    }

    /**
     * 循环巡航
     *
     * @param autpCourie
     */
    @Override
    public void enableAutoCruise(boolean autoCruise) {
        // Auto cruise exists only in VR mode; in non-VR mode the call does nothing.
        if (vrMode == VRMode.None) return;
        hmGLRendererVR.enableAutoCruise(autoCruise);
    }

    @Override
    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        // Joystick control also applies only in VR mode.
        if (vrMode == VRMode.None) return;
        hmGLRendererVR.simulatorVirtualJoysticControl(direction);
    }

    @Override
    public void switchVRMode(VRMode newMode) {
        if (vrMode == VRMode.None) return;
        this.vrMode = newMode;
        if (queueHandler != null) {
            queueHandler.post(new Runnable() {
                @Override
                public void run() {
                    hmGLRendererVR.setProjectionMode(newMode);
                }
            });
        }
    }

    @Override
    public void setGestureDetector(GestureDetector gestureDetector) {
        // Replaces the detector built in the constructor; handleTouch passes single-pointer events
        // to whichever detector is current.
        mGestureDetector = gestureDetector;
    }

    @Override
    public void setGestureUseBottomGLRenderer(boolean isUseBottom) {
        this.isGestureUseBottomGLRenderer = isUseBottom;
    }

    @Override
    public void setZoomActionType(int actionType) {
        if (zjMediaRenderView != null) {
            int height = zjMediaRenderView.getHeight();
            int currentCameraId = zjMediaRenderView.getCurrMainCamId();
            // A zoom counts as on the bottom screen when, in portrait, the last
            // touch is on the lower half, or when, in another orientation, the main camera is the
            // non-current camera.
            boolean isBootomZoom = ((orientation == Configuration.ORIENTATION_PORTRAIT && y > height / 2.0f) || (orientation != Configuration.ORIENTATION_PORTRAIT && currentCameraId == getCamId(false)));
            // Uses the y stored at the last ACTION_DOWN, not the position of this call.
            if (secondScreenGLRenderer != null && isGestureUseBottomGLRenderer && isBootomZoom) {
                secondScreenGLRenderer.setZoomActionType(actionType);
            }
        }
    }

    @Override
    public void setPositionXY(float x, float y) {
        if (zjMediaRenderView != null) {
            int height = zjMediaRenderView.getHeight();
            int currentCameraId = zjMediaRenderView.getCurrMainCamId();
            boolean isBootomZoom = ((orientation == Configuration.ORIENTATION_PORTRAIT && this.y > height / 2.0f) || (orientation != Configuration.ORIENTATION_PORTRAIT && currentCameraId == getCamId(false)));
            if (secondScreenGLRenderer != null && isGestureUseBottomGLRenderer && isBootomZoom) {
                secondScreenGLRenderer.setPositionXY(x, y);
            }
        }
    }

    @Override
    public void setReadFrameVideo(boolean isReadFrameVideo) {
        hmGLRenderer.setReadFrameVideo(isReadFrameVideo);
    }

    @Override
    public void startCloudOrCardStream(String startTime, String endTime, ZJMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        stopStream();
        endTimeStamp = PlayBackExtKt.handleTimeToStamp(endTime);
        streamType = STREAM_TYPE_CLOUD;
        mStreamId = ZJViewerSdk.getInstance().getStreamInstance().openCloudOrCardStream(mDeviceId, openLiveCamIdTag, startTime);
        ZJLog.i(TAG, "openCloudOrCardStream deviceId:" + mDeviceId + ",startTime:" + startTime + ",endTime = " + endTime + " streamId = " + mStreamId);
        getEncType(mStreamId, 0);

        BaseTask baseTask = new BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback);
        NativeInternal.getInstance().addCallback(mStreamId, baseTask);
        ZJMediaRenderView.TimeStampChangedCallback _timeStampCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                if (streamType == STREAM_TYPE_REALTIME) return;
                int seconds = (int) (timestamp / 1000);
                if (endTimeStamp >= 0 && seconds > endTimeStamp) {
                    if (playCallback != null) {
                        playCallback.onPlayState(VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue());
                        stopStream();
                        return;
                    }
                }
                timeStampCallback.onTimeStampChanged(timestamp);
            }
        };
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            imagePlayView.startRecordStream(mDeviceId, startTime);
            imagePlayView.setTimeStampChangedCallback(_timeStampCallback);
        } else if (vrMode == VRMode.None) {
            if (hmGLRenderer != null) {
                hmGLRenderer.setTimeStampChangedCallback(_timeStampCallback);
                hmGLRenderer.setLiveStreamId(mStreamId, false);
            }
            if (secondScreenGLRenderer != null && hasMultipleStreams()) {
                secondScreenGLRenderer.setLiveStreamId(mStreamId, false);
            }
        } else {
            hmGLRendererVR.setTimeStampChangedCallback(_timeStampCallback);
            hmGLRendererVR.setLiveStreamId(mStreamId);
        }
        AudioDevice.getInstance().addStreamId(mStreamId);
    }

    @Override
    public VideoEncTypeEnum getMediaVideoEncType() {
        return videoEncType;
    }

    private void setupSoundTouch() {
        // Configures voice changing for 8000 Hz mono audio with neutral pitch, rate and tempo,
        // plus fixed sequence, seek-window and overlap lengths in milliseconds.
        soundTouch = new JNISoundTouch();
        soundTouch.setSampleRate(8000);
        soundTouch.setChannels(1);
        soundTouch.setTempoChange(0f);
        soundTouch.setPitchSemiTones(0);
        soundTouch.setRateChange(0);
        soundTouch.setSetting(SETTING_SEQUENCE_MS, 40);
        soundTouch.setSetting(SETTING_SEEKWINDOW_MS, 16);
        soundTouch.setSetting(SETTING_OVERLAP_MS, 8);
    }

    @Override
    public void set3DPositionSwitch(boolean isSupport) {
        this.is3DOpen = isSupport;
        this.isTempIsGsture = !isSupport;
        if (hmGLRenderer != null) {
            if (this.is3DOpen) {
                hmGLRenderer.restoreZoomRate();
            }
        }
    }

    @Override
    public void set3DPositionSwitch(boolean isSupport, boolean isAllowed) {
        this.is3DOpen = isSupport;
        this.isTempIsGsture = isAllowed;
        if (hmGLRenderer != null) {
            if (this.is3DOpen) {
                hmGLRenderer.restoreZoomRate();
            }
        }
    }

    @Override
    public void setZoomScreen(int type) {
        // Picks the screen that pinch zoom affects: 1 means the main renderer and 2 the bottom
        // one.
        this.mZoomScreen = type;
    }

    @Override
    public void setZoomValue(float value, boolean isStart) {
        boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(mContext, mDeviceId);//是否在巡航

        boolean isZoomDevice = viewerDevice.isZoomDevice();

        boolean isBootomZoom = (orientation == Configuration.ORIENTATION_PORTRAIT && y > (zjMediaRenderView != null ? (zjMediaRenderView.getHeight() / 2f) : 0)) || (orientation != Configuration.ORIENTATION_PORTRAIT && (zjMediaRenderView != null ? zjMediaRenderView.getCurrMainCamId() : 0) == getCamId(false));
        if (!isCruise && isZoomDevice && isTempIsGsture && hmGLRenderer != null && enableGestureZoom && !isBootomZoom) {
            if (!isStart) {
                viewerDevice.setLenFocalLenth(mDeviceId, cameraBean.getCamid(), cameraBean.getZoomLensId(), 1, 1, value, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        double curZoom = viewerDevice.getCameraBean(true).getCurZoom();
                        if (zooCallback != null) {
                            zooCallback.onResult((float) curZoom);
                        }
                        ZJLog.d("setLenFocalLenth", "curZoom:" + curZoom + "  isStart:" + isStart);
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            } else {
                if (zooCallback != null) {
                    zooCallback.onResult(value);
                    ZJLog.d("setLenFocalLenth", "curZoom:" + value + "  isStart:" + isStart);
                }
            }
        }

    }

    @Override
    public void setDeviceZoomCallback(IResultValueCallback<Float> zooCallback) {
        this.zooCallback = zooCallback;
    }

    @Override
    public void setFailureLisener(IFailureLisener cruiseLisener) {
        this.cruiseLisener = cruiseLisener;
    }

    @Override
    public void enableGesturePtz(boolean gesturePtz) {
        this.enableGesturePtz = gesturePtz;
    }

    @Override
    public void enableGestureZoom(boolean gestureZoom) {
        this.enableGestureZoom = gestureZoom;
    }


    @Override
    public int getCurrentStreamId() {
        return mStreamId;
    }

    @Override
    public void orientationChanged(int orientation, boolean isNotTempJpeg) {
        if (vrMode != VRMode.None) return;
        this.orientation = orientation;
        if ((videoEncType == VideoEncTypeEnum.JPEG && !isNotTempJpeg)) {
            if (imagePlayView != null) {
                imagePlayView.orientationChanged(orientation);
            }
        } else {
            if (hmGLRenderer != null) {
                hmGLRenderer.orientationChanged(orientation);
            }
            if (secondScreenGLRenderer != null) {
                secondScreenGLRenderer.orientationChanged(orientation);
            }
        }
    }

    @Override
    public void initStream(String localFilePath, int openLiveCamIdTag, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback callback) {
        mDeviceId = "";
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        mLocalFilePath = localFilePath;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = callback;
        this.openLiveCamIdTag = openLiveCamIdTag;
        isStream16_18 = false;
        LocalFileParam localFileParam = getLocalFileParam(localFilePath);
        ZJLog.i(TAG, "initLocalFileStream filePath = " + localFilePath + ", localFileParam = " + localFileParam.toString());
        initRenderView(localFileParam.getEncType());
    }

    @Override
    public void initStream(String deviceId, int openLiveCamIdTag, VRMode vrMode, boolean isStream16_18, ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback callback) {
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        this.viewerDevice = viewerDevice;
        cameraBean = viewerDevice.getCameraBean(true);
        this.mDeviceId = deviceId;
        this.streamChannelCreatedCallback = streamChannelCreatedCallback;
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
        this.playCallback = callback;
        this.vrMode = vrMode;
        this.openLiveCamIdTag = openLiveCamIdTag;
        this.isStream16_18 = isStream16_18;
        initRenderView(null);

    }

    @Override
    public void videoMove(PTZCtrlTypeEnum type, int speed) {
        if (isGestureUseBottomGLRenderer && secondScreenGLRenderer != null && isDownBottomVideo()) {
            secondScreenGLRenderer.setOffset(type, speed);
        } else if (hmGLRenderer != null && !isGestureUseBottomGLRenderer) {
            hmGLRenderer.setOffset(type, speed);
        }
    }

    /**
     * Digital pan from a one-finger drag. Movement within 10 px of the down point on both axes is
     * ignored, and any pan first stops device pan-tilt. Offsets are halved and steered opposite to
     * the finger. For example, down at x 100 and moves to 60 then 40 give RIGHT 20 both times, as
     * videoMoveX goes from -20 to -10.
     */
    private void videoMove(MotionEvent event) {
        if (hmGLRenderer != null && enableGesturePtz) {
            if (Math.abs(event.getX() - x) < 10 && Math.abs(event.getY() - y) < 10) return;
            if (zjMediaRenderView != null) {
                zjMediaRenderView.stopPtzMove();
            }
            float offsetX = (event.getX() - x) / 2f;
            float offsetY = (event.getY() - y) / 2f;
            if (offsetX < 0) {
                videoMove(PTZCtrlTypeEnum.RIGHT, (int) Math.abs(videoMoveX == 0 ? offsetX : videoMoveX));
            } else {
                videoMove(PTZCtrlTypeEnum.LEFT, (int) Math.abs(videoMoveX == 0 ? offsetX : videoMoveX));
            }
            videoMoveX = offsetX - videoMoveX;
            if (offsetY < 0) {
                videoMove(PTZCtrlTypeEnum.DOWN, (int) Math.abs(videoMoveY == 0 ? offsetY : videoMoveY));
            } else {
                videoMove(PTZCtrlTypeEnum.UP, (int) Math.abs(videoMoveY == 0 ? offsetY : videoMoveY));
            }
            videoMoveY = offsetY - videoMoveY;
        }
    }

    /**
     * Receives state for every stream registered with a BaseTask, and for talk audio through
     * startTalk.
     */
    IMediaStreamStateCallback mediaStreamStateCallback = new IMediaStreamStateCallback() {
        @Override
        public void onError(int errCode) {
            ZJLog.i(TAG, "onMediaStreamState onError errorCode = " + errCode);
        }

        @Override
        public void onError(int streamID, VODTypeEnum vodType, int errCode) {
            ZJLog.i(TAG, "onMediaStreamState errorCode:" + errCode + ",streamID:" + streamID + "//vodType:" + vodType);
            int revAudioStreamId = AudioDevice.getInstance().getRevStreamId();
            if (playCallback != null && streamID == revAudioStreamId && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errCode || ErrorEnum.ERR_FULL.intValue() == errCode)) {
                playCallback.onPlayState(vodType, errCode);
            }
            if (mediaStreamStateListener != null)
                mediaStreamStateListener.onMediaStreamState(mStreamId, VODTypeEnum.CLOSE);

        }

        @Override
        public void onSuccess(int streamID, VODTypeEnum vodType, int errCode) {
            boolean isRevStream = false;
            getVideoEncType();
            ZJLog.i(TAG, "onMediaStreamState currenStreamID = " + currenStreamID + " streamID: " + streamID + " mStreamId:" + mStreamId + ",vodType:" + vodType + " errorCode = " + errCode);
            int revStreamId = AudioDevice.getInstance().getRevStreamId();
            if (streamID == revStreamId) {
                isRevStream = true;
            }
            // The first event for a new id that is not talk audio records that id. Decoders are
            // set up only if that first event is a successful CREATE. For example, current id 5
            // and CREATE for 7 sets it to 7 and sets up decoders, while a repeat CREATE for 7 is
            // skipped.
            if (currenStreamID != streamID && !isRevStream) {
                currenStreamID = streamID;
                if (vodType == VODTypeEnum.CREATE && errCode == ErrorEnum.SUCCESS.intValue()) {
                    if (streamChannelCreatedCallback != null) {
                        streamChannelCreatedCallback.onStreamChannelCreated();
                    }
                    creatHartDecode();
                }
            }
            // A teardown of the current live stream reopens it with the same index and talk
            // callback.
            if (vodType == VODTypeEnum.TEARDOWN && streamType == STREAM_TYPE_REALTIME && currenStreamID == streamID && !isRevStream) {
                ZJLog.i(TAG, "teradown wait startRealTime");
                if (mStreamId > 0) {
                    stopStream();
                }
                startRealTimeStream(streamIndex, talkVolumeCallback);
            }
            if (mediaStreamStateListener != null)
                mediaStreamStateListener.onMediaStreamState(mStreamId, vodType);

            // All three branches forward the same state, so every event reaches playCallback when
            // one is set.
            if (playCallback != null && isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errCode || ErrorEnum.ERR_FULL.intValue() == errCode)) {
                playCallback.onPlayState(vodType, errCode);
            } else if (playCallback != null && VODTypeEnum.CREATE == vodType && ErrorEnum.SUCCESS.intValue() == errCode) {
                playCallback.onPlayState(vodType, errCode);
            } else if (playCallback != null) {
                playCallback.onPlayState(vodType, errCode);
            }
        }

    };
    /**
     * Receives the current stream id and each state from the stream-state callback.
     */
    private IMediaStreamStateListener mediaStreamStateListener;
    /**
     * Reacts only to events for exactly mDeviceId. A stream is reopened only when the snapshot
     * taken at start was OFFLINE and the device now reports ONLINE or CANUSE; live and
     * device-recording streams are replayed, cloud and local ones are not. statusChanged is set
     * for every event of this device.
     */
    IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String groupId, String deviceId, DeviceStatusEnum deviceStatus) {
            if (!TextUtils.isEmpty(deviceId) && deviceId.equals(mDeviceId)) {
                if (initStatus == DeviceStatusEnum.OFFLINE.intValue() && (deviceStatus == DeviceStatusEnum.ONLINE || deviceStatus == DeviceStatusEnum.CANUSE)) {
                    if (mStreamId > 0) {
                        stopStream();
                    }
                    if (streamType == STREAM_TYPE_REALTIME) {
                        startRealTimeStream(streamIndex, talkVolumeCallback);
                    } else if (streamType == STREAM_TYPE_RECORD) {
                        startRecordStream(recordStartTime, recordEndTime, recordTimeStampCallback);
                    }
                }
                statusChanged = true;
            }
        }
    };
    /**
     * Retry counter for stopCtrlPtz failures; it resets only after a successful stop.
     */
    private int count = 0;
    /**
     * Set when a scroll starts device pan-tilt, so one gesture sends one start; cleared once the
     * stop succeeds or the retries run out.
     */
    private boolean tempIsGsturePtz = false;

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true keeps the detector receiving the rest of the touch sequence.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //放大的情况下 不滑动
            if (scale == 1) {
                // At unzoomed scale, starts one continuous pan-tilt move per gesture toward the
                // larger drag component, on the top screen only. For example, a drag of +80 x and
                // -30 y moves RIGHT. While cruising, a cruise alert is raised instead.
                boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(mContext, mDeviceId);
                if (!isCruise && !tempIsGsturePtz && enableGesturePtz && e1 != null && e2 != null && mPtzScreen == 1) {
                    tempIsGsturePtz = true;
                    //移动的距离
                    float distanceXTotal = e2.getX() - e1.getX();
                    float distanceYTotal = e2.getY() - e1.getY();
                    // 向哪个方向移动
                    if (viewerDevice == null) {
                        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
                        viewerDevice = sdk.newDeviceInstance(mDeviceId);
                    }

                    if (Math.abs(distanceXTotal) > Math.abs(distanceYTotal)) {
                        if (distanceXTotal > 0) {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                    } else {
                        if (distanceYTotal > 0) {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        } else {

                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                    }
                    isMovePtz = true;
                    return true;
                } else {
                    if (cruiseLisener != null && enableGesturePtz && isCruise) {
                        cruiseLisener.failureAlert(FunctionFailureEnum.IN_CRUISE);
                    }
                }
            }
            return false;
        }


        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {


        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //        如果当前摄像头支持3D定位，则点击屏幕时，将当前点击位置发送至设备进行3D定位。
            if (zjMediaRenderView != null) {
                // Taps always count as clicks on the container, even when 3D positioning follows.
                zjMediaRenderView.performClick();
            }
            // With 3D positioning on and bit 0 of the camera's 3D flag set, the tap is sent as
            // percentages. For example, width 1000 after subtracting the status bar height and
            // height 500, with a tap at (250, 100), sends (25, 20).
            if (!TextUtils.isEmpty(mDeviceId) && is3DOpen) {
                CameraBean cam = viewerDevice.getCamInfo();
                if (cam != null && (cam.getSupport3dpositon() & 1) == 1) {//点击实现定位
                    if (zjMediaRenderView != null) {
                        float targetX = e.getX();
                        float targetY = e.getY();
                        int width = zjMediaRenderView.getWidth() - getStatusBarHeight();
                        int height = zjMediaRenderView.getHeight();
                        if (width != 0 && height != 0) {
                            viewerDevice.startPeer3DPosition((int) (targetX / width * 100), (int) (targetY / height * 100), null);
                            runPtzFlagChange();
                        }
                    }
                }
            }
            return false;
        }
    };


    @Override
    public void setPtzScreen(int screen) {
        this.mPtzScreen = screen;
    }

    private boolean isTempIsGsture = true;

    @Override
    public boolean handleTouch(MotionEvent event) {
        if (vrMode == VRMode.None) {
            twoFingerDrag(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = NONE;
                    // Scale is reset to the main renderer's zoom rate. Scroll pan-tilt runs only
                    // at scale 1, so a zoomed-in picture blocks it.
                    scale = hmGLRenderer != null ? (float) hmGLRenderer.getZoomRate() : 1;
                    x = event.getX();
                    y = event.getY();


                    if (event.getPointerCount() < 2) {
                        downPointDistance = 0;

                        // The bottom screen is picked in portrait when the press is below half the
                        // height, or otherwise when the current main camera equals the non-current
                        // camera id; the result sets mPtzScreen to 2 or 1.
                        boolean isBottomPtz = (orientation == Configuration.ORIENTATION_PORTRAIT && y > (zjMediaRenderView != null ? (zjMediaRenderView.getHeight() / 2f) : 0)) || (orientation != Configuration.ORIENTATION_PORTRAIT && (zjMediaRenderView != null ? zjMediaRenderView.getCurrMainCamId() : 0) == getCamId(false));
                        if (isBottomPtz) {
                            mPtzScreen = 2;
                        } else {
                            mPtzScreen = 1;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = ZOOM;
                    if (event.getPointerCount() > 1) {
                        // The starting finger distance is compared with a third of the view
                        // height, clamped to 0 to 1. For example, a height of 900 and fingers 150
                        // px apart give 0.5, while 300 px or more give 1. Without a view or
                        // renderer, the previous ratio stays.
                        downPointDistance = calculateDoublePointDistance(event);

                        if (zjMediaRenderView != null && hmGLRenderer != null) {
                            float currentVideoHeight = (zjMediaRenderView.getBottom() - zjMediaRenderView.getTop());
                            downPointRatio = downPointDistance / (currentVideoHeight / 3);
                        }
                        if (downPointRatio > 1) {
                            downPointRatio = 1;
                        }
                        if (downPointRatio < 0) {
                            downPointRatio = 0;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP://有手指离开屏幕，但屏幕还有触点
                    // When a finger lifts during a pinch, the main renderer refreshes its zoom
                    // state. With 3D on and gesture zoom disallowed, an alert reports that 3D does
                    // not support zoom.
                    if (event.getPointerCount() > 1) {
                        if (hmGLRenderer != null && enableGestureZoom) {
                            hmGLRenderer.refreshState();
                        }
                        if (is3DOpen) {
                            if (cruiseLisener != null && hmGLRenderer != null && enableGestureZoom && event.getPointerCount() > 1 && !isTempIsGsture) {
                                cruiseLisener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() > 1) {

                        // Pinch zoom is skipped while cruising. Each pinch move restarts a
                        // one-second window that blocks one-finger panning, so fingers lifting one
                        // at a time do not pan.
                        boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(mContext, mDeviceId);//是否在巡航
                        if (!isCruise) {//没有在巡航
                            mode = MOVE;
                            if (isTempIsGsture) {
                                waitTouchZoom();
                                if (isGestureUseBottomGLRenderer || enableGestureZoom) {

                                    float currentMovePointDistance = calculateDoublePointDistance(event);

                                    //当前的放大倍数
                                    float pointRatio = ((currentMovePointDistance - downPointDistance) / downPointDistance) * (downPointRatio);
                                    // The change is relative to the last move, scaled by the
                                    // starting ratio. For example, a ratio of 0.5 and a distance
                                    // from 200 to 220 gives (20 / 200) × 0.5 = 0.05. The main
                                    // renderer zooms only on devices without optical zoom.
                                    if ((isGestureUseBottomGLRenderer && secondScreenGLRenderer != null) && mZoomScreen == 2) {
                                        secondScreenGLRenderer.setZoomDiffValue(pointRatio);
                                    } else if (hmGLRenderer != null && enableGestureZoom && mZoomScreen == 1) {
                                        if (!viewerDevice.isZoomDevice()) {
                                            hmGLRenderer.setZoomDiffValue(pointRatio);
                                        }
                                    }
                                    downPointDistance = currentMovePointDistance;
                                }
                            }
                        }

                    } else if (event.getPointerCount() == 1 && !isTouchZoom) {
                        // One-finger pan runs only after the one-second window that follows a
                        // pinch has expired.
                        videoMove(event);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // When the finger lifts, the zoom state is refreshed unless 3D is on.
                    if (hmGLRenderer != null && enableGestureZoom && !is3DOpen) {
                        hmGLRenderer.refreshState();
                    }
                    boolean isCruise = DeviceAbilityTools.INSTANCE.isCruise(mContext, mDeviceId);//是否在巡航

                    //手势上下左右滑动，结束的时候停止移动
                    if (((!isCruise && isGestureDetector && !is3DOpen) || (isMovePtz && mPtzScreen == 1)) && scale == 1) {
                        // Stopping happens at scale 1 in two cases: outside cruise with gesture
                        // support on and 3D off, or after a scroll started a top-screen move. A
                        // failed stop is retried up to four times before the flag is cleared.
                        viewerDevice.stopCtrlPtz(new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                tempIsGsturePtz = false;
                                count = 0;
                            }

                            @Override
                            public void onError(int errorCode) {
                                if (count <= 3) {
                                    count++;
                                    viewerDevice.stopCtrlPtz(this);
                                } else {
                                    tempIsGsturePtz = false;
                                }
                            }
                        });
                        isMovePtz = false;
                    } else {
                        if (is3DOpen) {

                            if (cruiseLisener != null && isCruise && isGestureDetector) {
                                cruiseLisener.failureAlert(FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM);
                            }
                        }
                    }
                    // Pan accumulators are cleared so the next drag starts from its own down
                    // point.
                    videoMoveX = 0;
                    videoMoveY = 0;
                    break;
            }
            if (mGestureDetector != null && event.getPointerCount() <= 1) {
                return mGestureDetector.onTouchEvent(event);
            }
        } else {
            TouchHelper touchHelper = hmGLRendererVR.getHMVRLibrary().getTouchHelper();
            if (touchHelper == null) return false;
            touchHelper.setClickListener(new TouchHelper.IGestureListener() {
                @Override
                public void onClick(MotionEvent e) {
                    if (zjMediaRenderView != null) {
                        zjMediaRenderView.performClick();
                    }
                }
            });
            return touchHelper.handleTouchEvent(event, 0);
        }
        return false;
    }

    private boolean isDownBottomVideo() {
        // True when the last down point is in the lower half of the container.
        return zjMediaRenderView != null && y > zjMediaRenderView.getHeight() / 2f;
    }

    @Override
    public void setSupportGestureDetector(boolean isSupportMulti) {
        // When on, ACTION_UP sends a pan-tilt stop even if no scroll started one.
        this.isGestureDetector = isSupportMulti;
    }

    /**
     * Tracks a two-finger pinch against the distance and midpoint saved when the second finger
     * landed. It sends the midpoint shift to the main renderer and stores the distance ratio in
     * scale. For example, fingers going from 100 to 150 px apart give a scale of 1.5, which blocks
     * scroll pan-tilt until the next ACTION_DOWN resets scale.
     */
    private void twoFingerDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    oldDistance = calculateDistance(event);//按下时，两个手指的距离
                    oldCenterX = calculateCenter(event, true);//按下时，两个手指的中点x
                    oldCenterY = calculateCenter(event, false);//按下时，两个手指的中点y
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    newDistance = calculateDistance(event);
                    scale = newDistance / oldDistance;

                    newCenterX = calculateCenter(event, true);
                    newCenterY = calculateCenter(event, false);

                    translationX = newCenterX - oldCenterX;
                    translationY = newCenterY - oldCenterY;
                    if (hmGLRenderer != null) {
                        hmGLRenderer.setTwoFingerDrag(translationX, translationY);
                    }
                }
                break;
        }
    }

    /**
     * Midpoint of the first two pointers on one axis; the event must have at least two pointers.
     */
    private float calculateCenter(MotionEvent event, boolean hasX) {
        float value1;
        float value2;
        if (hasX) {
            value1 = event.getX(1);
            value2 = event.getX(0);
        } else {
            value1 = event.getY(1);
            value2 = event.getY(0);
        }
        return (value1 + value2) / 2f;
    }

    /**
     * Straight-line distance between the first two pointers; MotionEvent throws if the second
     * index is missing.
     */
    private float calculateDistance(MotionEvent event) {
        float x_1 = event.getX(0);
        float x_2 = event.getX(1);
        float y_1 = event.getY(0);
        float y_2 = event.getY(1);
        float x = x_1 - x_2;
        float y = y_1 - y_2;
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Same distance, but a missing pointer is caught and 1 is returned, so later divisions never
     * see zero from this path.
     */
    private float calculateDoublePointDistance(MotionEvent event) {
        float distance = 1;
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            distance = (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return distance;
    }

    /**
     * Stretches a frame to the configured size only when either target side exceeds the frame.
     * Each axis is scaled on its own, so a larger width with a smaller height also shrinks the
     * height. For example, 640 × 360 to 1280 × 300 scales by 2 and about 0.83.
     */
    private Bitmap proportionTensile(Bitmap bitmap, AppSettingBean appSettingBean) {
        Bitmap result = bitmap;
        int videoWidth = bitmap.getWidth();
        int videoHeight = bitmap.getHeight();
        int proportionWidth = appSettingBean.getResamplewidth();
        int proportionHeight = appSettingBean.getResampleHeight();
        if (proportionWidth <= videoWidth && proportionHeight <= videoHeight) return result;
        float scaleWidth = proportionWidth / (float) videoWidth;
        float scaleHeight = proportionHeight / (float) videoHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        result = Bitmap.createBitmap(bitmap, 0, 0, videoWidth, videoHeight, matrix, true);
        return result;
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            if (imagePlayView != null) {
                ViewGroup.LayoutParams params = imagePlayView.getLayoutParams();
                params.width = layoutParams.width;
                params.height = layoutParams.height;
                imagePlayView.setLayoutParams(params);
            }
        } else if (glSurfaceView != null) {
            ViewGroup.LayoutParams params = glSurfaceView.getLayoutParams();
            params.width = layoutParams.width;
            params.height = layoutParams.height;
            glSurfaceView.setLayoutParams(params);
        }
        zjMediaRenderView.requestLayout();
    }

    @Override
    public void runPtzFlagChange() {
        if (runPtzFlagDisposable != null && !runPtzFlagDisposable.isDisposed()) {
            runPtzFlagDisposable.dispose();
        }
        GLRenderer.isRunPtz = 1;
        BottomGLRenderer.isRunPtz = 1;
        runPtzFlagDisposable = AppExecutors.getInstance().getScheduler().schedule(() -> {
            GLRenderer.isRunPtz = 2;
            BottomGLRenderer.isRunPtz = 2;
        }, 2, TimeUnit.SECONDS);
    }


    /**
     * Looks up the system status bar height and returns 0 when the resource is missing; it needs a
     * live context.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    private ScaleGestureDetector scaleGestureListener;
    /**
     * Bottom-screen renderer supplied through setSecondScreenGLRenderer; most callers null-check
     * it before use.
     */
    private BottomGLRenderer secondScreenGLRenderer;


    @Override
    public void setTimeLIneMode(int mode) {
        if (hmGLRenderer != null) {
            hmGLRenderer.setTimeLIneMode(mode);
        }
    }

    @Override
    public void setPlaySpeed(boolean isTimelineMode, int playSpeed) {
        // Passes the play speed straight to the main renderer, which must already exist.
        hmGLRenderer.setPlaySpeed(isTimelineMode, playSpeed);
    }

    @Override
    public void setLenFocalLenth(String type, int nCamid, int nSensorId, int nAssociateId, double value, IResultCallback callback) {
        // Passes the lens request straight to the device instance.
        viewerDevice.setLenFocalLenth(type, nCamid, nSensorId, nAssociateId, value, callback);
    }

    @Override
    public void setAutoVideoMove(boolean autoMove, boolean isLeft) {
        // Forwarded only to the main GL renderer, when it exists.
        if (hmGLRenderer != null) {
            hmGLRenderer.setAutoMove(autoMove, isLeft);
        }
    }


    @Override
    public void setZoomScale(double newScale, boolean isLeft) {
        if (hmGLRenderer != null) {
            hmGLRenderer.setZoomScale(newScale, isLeft);
        }
    }

    @Override
    public void setNotFrameCountCallback(Callback callback) {
        hmGLRenderer.setNotFrameCountCallback(callback);
    }


    public void setMediaStreamStateListener(IMediaStreamStateListener listener) {
        mediaStreamStateListener = listener;
    }

    @Override
    public void setSmoothMode(boolean isSmooth) {
        // Ignored in VR mode and for JPEG, so only the main GL renderer receives it.
        if (vrMode != VRMode.None) return;
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            if (hmGLRenderer != null) {
                hmGLRenderer.setSmoothMode(isSmooth);
            }
        }

    }

    /**
     * Finger spacing from the previous pinch step; the zoom step is measured against it.
     */
    private float downPointDistance;
    /**
     * Scales zoom steps in proportion to how far apart the fingers started, limited to 0 through
     * 1.
     */
    private float downPointRatio = 1;
    private float newDistance;
    /**
     * Coordinates of the last ACTION_DOWN, used by the bottom-screen tests and as the origin for
     * pan offsets.
     */
    float x;
    float y;
    private float oldDistance;
    /**
     * Pinch distance ratio set by twoFingerDrag and reset to the zoom rate on each press; gesture
     * pan-tilt requires exactly 1.
     */
    private float scale = 1;
    private float scalePoint;
    /**
     * Carry-over pan values between move events; ACTION_UP clears them.
     */
    private float videoMoveX = 0;
    private float videoMoveY = 0;
    private float oldCenterX;
    private float oldCenterY;
    private float newCenterX;
    private float newCenterY;
    private float translationX;
    private float translationY;
    /**
     * Starts true, routing zoom and pan to the bottom renderer when the gesture lands on the
     * bottom screen.
     */
    private boolean isGestureUseBottomGLRenderer = true;
    private boolean is3DOpen;
    int mode = 0;
    /**
     * End time in seconds for playback; -1 turns off the end check.
     */
    private int endTimeStamp = -1;
    private ZJMediaRenderView zjMediaRenderView;
    private SurfaceHolder.Callback callback;
    private QueueHandler queueHandler;
    private boolean statusChanged;
    private int mZoomScreen = 1;//1: 表示在上方 2:表示在下方
    private int mPtzScreen = 1;//1: 表示在上方 2:表示在下方
    private boolean isGestureDetector;//是否支持手势拖动
    /**
     * SoundTouch setting identifiers passed to setSetting in setupSoundTouch.
     */
    int SETTING_SEQUENCE_MS = 3;
    int SETTING_SEEKWINDOW_MS = 4;
    int SETTING_OVERLAP_MS = 5;
    JNISoundTouch soundTouch;
    private IZJViewerDevice viewerDevice;
    private IResultValueCallback<Float> zooCallback;
    /**
     * True for one second after each pinch move; while true, one-finger panning is skipped.
     */
    private boolean isTouchZoom = false;
    private Disposable waitTouchZoomDisposable;

    /**
     * Restarts the one-second window: any pending reset is cancelled before a new one is
     * scheduled.
     */
    private void waitTouchZoom() {
        stopTouchZoomDisposable();
        isTouchZoom = true;
        waitTouchZoomDisposable = AppExecutors.getInstance().getScheduler().schedule(() -> {
            isTouchZoom = false;
        }, 1, TimeUnit.SECONDS);
    }

    private void stopTouchZoomDisposable() {
        if (waitTouchZoomDisposable != null && !waitTouchZoomDisposable.isDisposed()) {
            waitTouchZoomDisposable.dispose();
        }
    }

    @Override
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        // Stored for the GLSurfaceView holder relay; calls after the surface exists still take
        // effect.
        this.callback = callback;
    }

    @Override
    public GLSurfaceView getGlSurfaceView() {
        return glSurfaceView;
    }

    private CameraBean cameraBean;
    private GestureDetector mGestureDetector;

    /**
     * Runs when a new stream is created. It passes the encoding to the stream SDK, configures the
     * main renderer and audio from the main camera's description, resets frame timing and turns
     * drawing on. In multi-stream mode, the first other camera with a description sets up the
     * bottom renderer.
     */
    private void creatHartDecode() {
        // When no id is held, the id comes from the renderer field's live stream id, if that field
        // is set.
        if (mStreamId == 0 && renderer != null) {
            mStreamId = renderer.liveStreamId;
        }
        IZJViewerStream streamInstance = ZJViewerSdk.getInstance().getStreamInstance();
        streamInstance.setVideoEncType(videoEncType);
        int mainCamId = getCamId(true);
        StreamDescBean streamDescBean = streamInstance.getStreamDesc(mStreamId, mainCamId);

        if (streamDescBean != null) {
            setStreamDesc(streamDescBean);
            AudioParamBean audioParamBean = streamDescBean.getAudioParam();
            AudioDevice.getInstance().setAudioParam(audioParamBean);
            if (renderCtrlThread == null) {
                renderCtrlThread = new RenderCtrlThread(MediaRenderViewImpl.this, videoFrameControl);
                renderCtrlThread.setVideoEncType(videoEncType);
            }
            videoFrameControl.resetTimeStamp();
            renderCtrlThread.isDrawFrame = true;
            // Local files start audio here, since no talk or mute call starts it.
            if (streamType == STREAM_TYPE_LOCAL) {
                activateVoice();
            }
        }
        if (hasMultipleStreams()) {
            IZJViewerDevice deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            List<CameraBean> cams = deviceInstance.getCamInfos();
            boolean hasSecondStream = false;
            for (CameraBean cam : cams) {
                int camId = cam.getCamid();
                if (camId == mainCamId) {
                    continue;
                }
                StreamDescBean s = streamInstance.getStreamDesc(mStreamId, camId);
                ZJLog.d(TAG, "noZoom getStreamDesc mStreamId:" + mStreamId + " noZoomCamId:" + camId);
                if (s != null && !hasSecondStream) {
                    setSecondStreamDesc(s);
                    hasSecondStream = true;
                }
            }
        }

    }

    @Override
    public void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer) {
        // The renderer must be a BottomGLRenderer; the cast fails for any other type.
        secondScreenGLRenderer = (BottomGLRenderer) renderer;
    }


    @Override
    public void seekStream(String seek) {
        IZJViewerStream streamInstance = ZJViewerSdk.getInstance().getStreamInstance();
        // Passes the seek string to the stream SDK for the current stream.
        streamInstance.seekStream(mStreamId, seek);
    }

    /**
     * Queries only while the encoding is UNKNOWN. It fills a description from the native layer and
     * falls back to the device's stream list, so once known the value is kept. It returns whether
     * an encoding is now known.
     */
    private boolean getEncType(int streamId, int mainCamId) {
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            StreamDescBean streamDescBean = new StreamDescBean();
            NativeMedia.getInstance().getStreamDesc(mainCamId, streamId, streamDescBean);
            videoEncType = streamDescBean.getVideoParam().getEncodeType();
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                getVideoEncType();
            }
            ZJLog.d("mediaRenderViewImpl", "dddddmediaStreamId3333  getEncType2 streamId = " + streamId + "  videoEncType = " + videoEncType + " camId:" + mainCamId);
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN;
    }


    private boolean hasMultipleStreams() {
        // Multi-stream handling is on only for the camera tag 65535.
        return openLiveCamIdTag == 65535;
    }

    /**
     * Creates the device instance if needed and returns 0 when none is available.
     */
    private int getCamId(boolean isCurrent) {
        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
        if (viewerDevice == null) {
            viewerDevice = sdk.newDeviceInstance(mDeviceId);
        }
        if (viewerDevice == null) {
            return 0;
        }
        return viewerDevice.getCameraID(isCurrent);
    }

    /**
     * Reads the encoding from the first stream entry of the device's camera; an empty list or null
     * entry leaves the encoding unchanged.
     */
    private void getVideoEncType() {
        if (viewerDevice == null) {
            ZJViewerSdk sdk = ZJViewerSdk.getInstance();
            viewerDevice = sdk.newDeviceInstance(mDeviceId);
        }
        List<StreamBean> streamList = viewerDevice.getCamInfo().getStreamerList();
        if (streamList == null || streamList.size() == 0) {
            ZJLog.e(TAG, "getVideoEncType streamList is null");
            return;
        }
        StreamBean videoFrameDes = streamList.get(0);
        if (videoFrameDes == null) {
            ZJLog.e(TAG, "getVideoEncType stream is null");
            return;
        }
        VideoParamBean videoParamBean = videoFrameDes.getVideoParam();
        videoEncType = videoParamBean.getEncodeType();
        ZJLog.e(TAG, "getVideoEncType videoEncType:" + videoEncType);
    }


    @Override
    public void setDoubleScreenSurfaceView(GLSurfaceView surfaceView) {
        // The render thread also requests redraws on this view, at the GL pace.
        doubleScreenSurfaceView = surfaceView;
    }

}
