/*
 * Hosts a live, cloud or recorded camera video inside a FrameLayout and arranges its child views
 * for single-view, split-view and picture-in-picture playback. Most playback, talk, recording,
 * zoom and PTZ calls are forwarded to an IPlayerView created in init, while this class keeps the
 * layout, the touch handling, the stream timeout and the traffic reporting itself. The timeout
 * runnable and the pinch detector are created only by the VRMode overloads of initStream, so one
 * of them should run before startRealTimeStream, startCloudStream or startRecordStream post that
 * runnable. When the first frame arrives, the timeout is cancelled and a two-second task starts
 * reporting the byte counts held in static fields, which every instance shares and which
 * setVideoRate and setAudeoRate add to. onLayout tells the children apart by their String tags
 * ("一", "二", "line", "3D", "innerBg") and places them according to videoScreenMode and
 * orientation.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.frame.VideoFrameControl;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.util.ScaleUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import executors.AppExecutors;

import io.reactivex.schedulers.Schedulers;

/**
 * Child views hold no layout state of their own here: each layout pass works out every tagged
 * child's bounds again from the current mode, orientation and the remembered drag position.
 */
public class ZJPlayerView extends FrameLayout {

    /**
     * 单屏
     */
    public static final int SINGLE_VIDEO_MODE = 0;

    /**
     * 双屏
     */
    public static final int DOUBLE_VIDEO_MODE = 1;

    /**
     * 画中画
     */
    public static final int LAND_DOUBLE_INNER_MODE = 2;

    /**
     * In onLayout this mode always uses the picture-in-picture arrangement, whatever the
     * orientation.
     */
    public static final int PORT_SINGLE_INNER_MODE = 3;

    /**
     * In onLayout this mode uses picture-in-picture in landscape and the single full view in
     * portrait.
     */
    public static final int PORT_SINGLE_LAND_INNER_MODE = 4;

    public static final int EACH_CRUISE_TIME = 5000;

    /**
     * Period in milliseconds of the auto-cruise ticks in startAutoPtzMove, which gives 50 ticks
     * per second.
     */
    public static final int EACH_CRUISE_STEP_TIME = 20;

    /**
     * Set only by orientationChanged, which onConfigurationChanged also calls. It picks the layout
     * per mode and, in portrait, allows touch 3D positioning even when the landscape 3D overlay is
     * off.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Static, so every instance adds to and reads the same totals. setVideoRate and setAudeoRate
     * add to them, and VideoRateTask reports their sum and sets both back to zero.
     */
    private static volatile long videoRate = 0;
    private static volatile long audeoRate = 0;

    /**
     * Assigned in init, which every constructor calls, so the forwarding methods can rely on it
     * after construction.
     */
    private IPlayerView mediaRenderView;

    private int videoScreenMode = SINGLE_VIDEO_MODE;

    /**
     * White divider view tagged "line", created once and added again whenever it has been
     * detached.
     */
    private TextView view;

    private VideoFrameControl videoFrameControl;

    private TalkVolumeCallback talkVolumeCallback;

    /**
     * Last stream index passed to startRealTimeStream or switchStream, reused by the private
     * startRealTimeStream.
     */
    private int streamIndex;

    /**
     * Main render surface, taken from mediaRenderView at the end of the VRMode initStream.
     */
    private GLSurfaceView firstGLSurfaceView;

    /**
     * Second render surface. The picture-in-picture touch handling and startRender act only when
     * it is non-null.
     */
    private GLSurfaceView secondGLSurfaceView;

    /**
     * Tag of the surface currently drawn as the small window. It is "二" by default,
     * changeGLRendererCamId toggles it between "二" and "一", and resetGLRenderCamId sets it back.
     */
    private String innerVideoTag = "二";

    private MyTimeOutRunnable timeOutTask;

    private PlayCallback playCallback;

    /**
     * When false, innerVideoOnLayout hides the small-window background and swaps the z-order, and
     * ACTION_DOWN can no longer start a drag.
     */
    private boolean isShowInnerVideo = true;

    /**
     * Touch point of the last handled event. During a drag it is updated on each accepted move, so
     * every delta is measured from the previous step and not from the first press.
     */
    private float innerDownX, innerDownY;

    /**
     * Small-window size computed in innerVideoOnLayout and reused while dragging, so the window
     * keeps its size when it is clamped at an edge.
     */
    private int innerVideoHeight, innerVideoWidth;

    /**
     * canMoveVideo is set on a press inside the small window. isClickDoubleScreenView stays true
     * only while the finger moves less than 5 px, and in that case the release swaps the two
     * windows.
     */
    private boolean canMoveVideo, isClickDoubleScreenView;

    /**
     * Created once, on the first VRMode initStream. Until then onTouchEvent skips pinch handling.
     */
    private ScaleGestureDetector scaleGestureListener;

    /**
     * Set by both orientationChanged overloads and cleared by orientationPortOnLayout after it has
     * detached and re-added the "二" child once.
     */
    private boolean changeOri;

    /**
     * Run on every ACTION_UP handled by innerVideoOnTouchEvent, including the release that ends a
     * drag.
     */
    private Runnable clickListener;

    private View innerVideoBgView;

    /**
     * 窗口状态改变监听
     */
    private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;

    /**
     * 画中画3D定位按钮相关布局
     */
    private View threeDCenterView, threeTopLine, threeBottomLine, threeLeftLine, threeRightLine;

    /**
     * 画中画3D定位按钮相关控件
     */
    private ImageView threeDCenterIv;

    /**
     * 记录3D定位-相对于第二画面的比例
     */
    private float up3DXPercent = -1, up3DYPercent = -1;

    /**
     * 记录画中画3D定位按钮的宽度
     */
    private int centerIvWidth;

    /**
     * Child index of the "二" surface as first found by innerVideoOnLayout. It is kept from then on
     * as the slot the small window is moved into.
     */
    private int defaultChangeVideoIndex = -1;

    /**
     * True while a press that started on the 3D centre icon is being dragged. ACTION_UP then sends
     * the position and clears it.
     */
    private boolean canMove3DPosition;

    private String deviceid;

    private boolean isGunAndBallCamera;

    /**
     * Pending five-second auto-hide of the 3D overlay. It is replaced each time
     * hide3DPositionViewAfter5Second runs.
     */
    private Disposable hide3DPositionDisposable;

    /**
     * Set when the auto-hide timer fires. While it is set, the layout passes do not bring the 3D
     * overlay back until reset3DPositionView or showLand3DPosition(true) clears it.
     */
    private boolean isAutoHide3DPosition;

    /**
     * Top-left of the small window after a drag, in this view's coordinates. -1 in either field
     * makes innerVideoOnLayout use the default position.
     */
    private int innerVideoLastTop = -1, innerVideoLastLeft = -1;

    /**
     * Camera id of the surface shown as the main window after a swap. -1 means no swap has been
     * recorded, and getCurrMainCamId then asks the device.
     */
    private int currMainCamIdOnLand = -1;

    /**
     * Timeout in milliseconds for startRealTimeStream without an explicit delay. It is 15 s by
     * default and raised to 20 s in initStream for save-energy devices.
     */
    private int delayTime = 15 * 1000;

    private boolean isShowLand3DPosition;

    /**
     * Keeps the rate task from being scheduled again on later first frames. stopStream clears it.
     */
    private boolean isVideoRate = false;

    private OnAutoPtzListener onAutoPtzListener;

    /**
     * True from startAutoPtzMove until stopAutoPtzMove. While it is true, stopPtzMove schedules a
     * resume of the cruise.
     */
    private boolean isOpenAutoPtzMove;

    private boolean isPtzMoving;

    private Disposable fishEyePtzDisposable;

    /**
     * True only for the first cruise tick after startAutoPtzMove, so the renderer can recalculate
     * its step once.
     */
    private boolean isRecalculateAutoStep;

    private Disposable openAutoPtzMoveDisposable;

    private VideoRateLisener videoRateLisener;

    private VideoRateTask videoRateTask;
    /**
     * Pinch zoom value. It is seeded from the device's current zoom in initStream, multiplied by
     * each scale gesture and overwritten by setLenFocalLenth.
     */
    private float currentScale = 1;

    /**
     * Set when switchStream interrupts auto cruise, so the first frame of the new stream restarts
     * the cruise with the same renderer choice.
     */
    private boolean isSwitchStream;

    private BottomGLRenderer bottomGLRenderer;

    /**
     * Renderer choice of the last startAutoPtzMove. The delayed resume in stopPtzMove and the
     * restart after switchStream reuse it.
     */
    private boolean autoPtzUseBottomGL;

    /**
     * The device id is stored before init, so code that queries the device before initStream
     * already has it.
     */
    public ZJPlayerView(Context context, String deviceid) {
        super(context);
        this.deviceid = deviceid;
        init(context);
    }

    public ZJPlayerView(Context context) {
        super(context);
        init(context);
    }

    public ZJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZJPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The keep-screen-on flag is set in a posted task, so it is applied when this view's message
     * queue runs. It applies only when the context is an Activity. The render view gets the
     * application context and shares the VideoFrameControl created here.
     */
    public void init(Context context) {
        post(() -> {
            if (context instanceof Activity) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        videoFrameControl = new VideoFrameControl();
        mediaRenderView = new PlayerView(context.getApplicationContext(), this, videoFrameControl);
    }

    /**
     * Shorthand for channel 0. Like the channel overload, it does not create the timeout runnable
     * or the pinch detector.
     */
    public void initStream(String deviceid, FirstVideoFrameShowCallback firstFrameCallback, PlayCallback playCallback) {
        initStream(deviceid, 0, firstFrameCallback, playCallback);
    }

    /**
     * Goes straight to the render view without the first-frame hooks, the multi-screen children or
     * the device timeout setup of the VRMode overloads.
     */
    public void initStream(String deviceid, int channel, FirstVideoFrameShowCallback firstFrameCallback, PlayCallback playCallback) {
        mediaRenderView.initStream(deviceid, channel, firstFrameCallback, playCallback);
    }

    /**
     * Adds the keep-screen-on flag to the given activity at once, instead of in the posted task
     * from init.
     */
    public void initStream(Activity activity, String deviceid, VRMode vrMode, StreamChannelCreatedCallback callback, FirstVideoFrameShowCallback firstFrameCallback, PlayCallback playCallback) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStream(deviceid, vrMode, callback, firstFrameCallback, playCallback);
    }

    /**
     * Same as the full overload with the main stream, meaning isLowStream false.
     */
    public void initStream(String deviceid, VRMode vrMode, StreamChannelCreatedCallback callback, FirstVideoFrameShowCallback firstFrameCallback, PlayCallback playCallback) {
        initStream(deviceid, vrMode, false, callback, firstFrameCallback, playCallback);
    }

    /**
     * Stores the callback and device, chooses the timeout, creates the timeout runnable and pinch
     * detector once, and starts the render view's stream. It wraps the caller's first-frame
     * callback with cancelling the timeout, starting traffic reporting and restarting auto cruise.
     */
    public void initStream(String deviceid, VRMode vrMode, boolean isLowStream, StreamChannelCreatedCallback callback, FirstVideoFrameShowCallback firstFrameCallback, PlayCallback playCallback) {
        this.playCallback = playCallback;
        this.deviceid = deviceid;
        // Save-energy devices get 20 s before startRealTimeStream reports a timeout, instead of 15
        // s.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceid).isSaveEnergyDevice()) {
            delayTime = 20 * 1000;
        }
        if (timeOutTask == null) {
            timeOutTask = new MyTimeOutRunnable();
        }
        if (scaleGestureListener == null) {
            // Seeding from the device's current zoom makes the first pinch continue from the
            // camera's real zoom and not from 1.
            currentScale = (float) ZJViewerSdk.getInstance().newDeviceInstance(this.deviceid).getCameraBean(true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(), new MyScaleGestureListener());
        }
        int camid = getCamId(true);
        // A low stream uses the fixed id 65535. Otherwise the main camera id is used, for example
        // camid 0 gives stream id 0.
        int streamId = isLowStream ? 65535 : camid;
        // Runs when the first frame is shown. In multi-screen modes it hands the stream id to the
        // bottom renderer first, then notifies the caller and cancels the pending timeout.
        mediaRenderView.initStream(deviceid, streamId, vrMode, callback, () -> {

            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            firstFrameCallback.onFirstVideoFrameShow();
            if (timeOutTask != null) {
                removeCallbacks(timeOutTask);
            }
            // Traffic reporting starts once per stream and needs both an attached handler and a
            // listener.
            if (getHandler() != null && videoRateLisener != null && !isVideoRate) {
                isVideoRate = true;
                // On the very first start the current totals are reported at once. After that,
                // VideoRateTask reports every 2 s.
                if (videoRateTask == null) {
                    videoRateTask = new VideoRateTask();
                    videoRateLisener.onVideoRate(videoRate + audeoRate);
                }
                // Removing before posting leaves at most one pending report.
                getHandler().removeCallbacks(videoRateTask);
                getHandler().postDelayed(videoRateTask, 2000);
            }
            // Restarts the cruise that switchStream stopped, now that the new stream has a frame.
            if (isSwitchStream) {
                isSwitchStream = false;
                startAutoPtzMove(autoPtzUseBottomGL);
            }

        }, playCallback);

        // The surface is read after the render view has started, so it is the one the render view
        // currently uses.
        firstGLSurfaceView = mediaRenderView.getGlSurfaceView();
        // In any non-single mode the divider, the second surface, the 3D overlay (only when the
        // device supports it) and the small-window background are added before the next layout
        // pass.
        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                view.setTag("line");
                addView(view);
            } else {
                if (view.getParent() == null) {
                    addView(view);
                }
            }
            addSecondGLSurfaceView();
            if (is3DPosition()) {
                addThreeDCenterView();
            }
            addInnerVideoBgView();
        }
        invalidate();
    }

    private void addSecondGLSurfaceView() {
    }

    /**
     * Needs both the second surface and the bottom renderer. It points the bottom renderer at the
     * stream the main view is playing.
     */
    private void startRender() {
        if (secondGLSurfaceView != null && bottomGLRenderer != null) {
            int streamId = mediaRenderView.getCurrentStreamId();
            bottomGLRenderer.setStreamId(streamId);
        }
    }

    public void setVideoRenderType(VideoRenderType videoRenderType) {
        mediaRenderView.setVideoRenderType(videoRenderType);
    }

    /**
     * @param videoScreenMode 可选值为：
     *                        <p>
     *                        {@link #SINGLE_VIDEO_MODE} 单屏；
     *                        </p>
     *                        <p>
     *                        {@link #DOUBLE_VIDEO_MODE} 双全屏；
     *                        </p>
     *                        <p>
     *                        {@link #LAND_DOUBLE_INNER_MODE} 横屏画中画；
     *                        </p>
     *                        <p>
     *                        {@link #PORT_SINGLE_INNER_MODE} 竖屏单屏效果画中画；
     *                        </p>
     */
    public void setVideoScreenMode(int videoScreenMode) {
        // The mode is stored before children are added or removed, so the next onLayout already
        // uses it.
        this.videoScreenMode = videoScreenMode;
        switch (videoScreenMode) {
            case LAND_DOUBLE_INNER_MODE:
            case DOUBLE_VIDEO_MODE:
            case PORT_SINGLE_INNER_MODE:
            case PORT_SINGLE_LAND_INNER_MODE: {
                if (view == null) {
                    view = new TextView(getContext());
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    view.setTag("line");
                    addView(view);
                } else {
                    if (view.getParent() == null) {
                        addView(view);
                    }
                }
                // New children are created only once a stream is running, meaning the current
                // stream id is greater than 0. Children created earlier are added back if a
                // previous single-mode switch detached them.
                if (secondGLSurfaceView == null && mediaRenderView.getCurrentStreamId() > 0) {
                    addSecondGLSurfaceView();
                    startRender();
                } else if (secondGLSurfaceView != null && secondGLSurfaceView.getParent() == null) {
                    addView(secondGLSurfaceView);
                }
                // The 3D overlay and the small-window background are handled only when the bottom
                // camera supports 3D positioning.
                if (is3DPosition()) {
                    if (threeDCenterView == null && mediaRenderView.getCurrentStreamId() > 0) {
                        addThreeDCenterView();
                    } else if (threeDCenterView != null && threeDCenterView.getParent() == null) {
                        addView(threeDCenterView);
                    }
                    if (innerVideoBgView == null && mediaRenderView.getCurrentStreamId() > 0) {
                        addInnerVideoBgView();
                    } else if (innerVideoBgView != null && innerVideoBgView.getParent() == null) {
                        addView(innerVideoBgView);
                    }
                }
                break;
            }
            default: {
                // Single mode keeps only child 0 and detaches every other child, pausing GL
                // surfaces first. The detached views stay in their fields, so switching back
                // re-adds them instead of creating new ones.
                int childCount = getChildCount();
                if (childCount > 1) {
                    // Children are removed from the last one down, so a removal does not shift
                    // the ones still to visit.
                    for (int i = childCount - 1; i >= 1; i--) {
                        View childAt = getChildAt(i);
                        if (childAt instanceof GLSurfaceView) {
                            ((GLSurfaceView) getChildAt(i)).onPause();
                        }
                        removeView(childAt);
                    }
                }
                break;
            }
        }
        invalidate();
    }

    /**
     * Tests bit 0x2 of the bottom camera's 3D-position support value. The bottom camera is chosen
     * by getBottomCamId.
     */
    private boolean is3DPosition() {
        return (ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCamInfo(getBottomCamId()).getSupport3dpositon() & 0x2) == 0x2;
    }

    private int getBottomCamId() {
        // Zoom devices use the secondary camera id from the device. Other devices always use
        // camera 1.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceid).isZoomDevice() ? getCamId(false) : 1;
    }

    private int getCamId(boolean main) {
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        // Falls back to 0 when the SDK returns no device instance.
        return device == null ? 0 : device.getCameraID(main);
    }

    /**
     * Inflated and added only once. Its four line views and centre icon are looked up here for
     * layout and recolouring.
     */
    private void addThreeDCenterView() {
        if (threeDCenterView == null) {
            threeDCenterView = View.inflate(getContext(), R.layout.three_d_position_view, null);
            threeDCenterView.setTag("3D");
            threeDCenterIv = threeDCenterView.findViewById(R.id.three_d_center_iv);
            threeBottomLine = threeDCenterView.findViewById(R.id.three_d_bottom_line);
            threeTopLine = threeDCenterView.findViewById(R.id.three_d_top_line);
            threeLeftLine = threeDCenterView.findViewById(R.id.three_d_left_line);
            threeRightLine = threeDCenterView.findViewById(R.id.three_d_right_line);
            addView(threeDCenterView);
        }
    }

    /**
     * Inflated once and tagged "innerBg", so innerVideoOnLayout can frame the small window with
     * it.
     */
    private void addInnerVideoBgView() {
        if (innerVideoBgView == null) {
            innerVideoBgView = View.inflate(getContext(), R.layout.second_screen_top_bg, null);
            innerVideoBgView.setTag("innerBg");
            addView(innerVideoBgView);
        }
    }

    /**
     * Every event goes to the pinch detector and the two-finger tracker first. The render view
     * gets the event only when the picture-in-picture handler does not consume it, because of the
     * short-circuit OR.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureListener != null) {
            scaleGestureListener.onTouchEvent(event);
        }
        twoFingerDrag(event);
        return innerVideoOnTouchEvent(event) || (mediaRenderView != null && mediaRenderView.handleTouch(event));
    }

    /**
     * Returns true when the event dragged or swapped the small window, or showed, moved or sent
     * the 3D position. Otherwise it returns false and the render view handles the event.
     */
    private boolean innerVideoOnTouchEvent(MotionEvent event) {
        // The click callback fires on every release, before any of the window logic below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.run();
            }
        }
        // Dragging the small window and 3D positioning only apply to gun-and-ball cameras with a
        // second surface in one of the three picture-in-picture modes. In every other case this
        // returns false, so the touch falls through to the render view.
        if (isGunAndBallCamera && secondGLSurfaceView != null && (PORT_SINGLE_INNER_MODE == videoScreenMode || LAND_DOUBLE_INNER_MODE == videoScreenMode || PORT_SINGLE_LAND_INNER_MODE == videoScreenMode)) {
            // Bounds of whichever surface is currently the small window. When the tag is neither
            // "二" nor "一" they stay 0, and no press counts as inside.
            int left = 0, top = 0, right = 0, bottom = 0;
            if (innerVideoTag.equals("二")) {
                left = secondGLSurfaceView.getLeft();
                top = secondGLSurfaceView.getTop();
                right = secondGLSurfaceView.getRight();
                bottom = secondGLSurfaceView.getBottom();
            } else if (innerVideoTag.equals("一")) {
                left = firstGLSurfaceView.getLeft();
                top = firstGLSurfaceView.getTop();
                right = firstGLSurfaceView.getRight();
                bottom = firstGLSurfaceView.getBottom();
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    innerDownX = event.getX();
                    innerDownY = event.getY();
                    boolean isClickInnerVideo = innerDownX < right && innerDownX > left && innerDownY < bottom && innerDownY > top;
                    // A drag needs the small window to be narrower than this view, the press to be
                    // inside it and the inner video to be shown.
                    canMoveVideo = right - left < getWidth() && isClickInnerVideo && isShowInnerVideo;
                    ZJLog.d("ZjMediaRenderView12", "isClickInnerVideo:" + isClickInnerVideo + "   isShowInnerVideo:" + isShowInnerVideo + "  canMoveVideo:" + canMoveVideo);
                    if (canMoveVideo) {
                        isClickDoubleScreenView = true;
                        return true;
                    } else if (isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (is3DPosition()) {
                            int secondLeft = secondGLSurfaceView.getLeft();
                            int secondRight = secondGLSurfaceView.getRight();
                            int secondTop = secondGLSurfaceView.getTop();
                            int secondBottom = secondGLSurfaceView.getBottom();
                            // 判断手指按在的位置是否在二子窗口上
                            boolean isClickSecondGLView = innerDownX < secondRight && innerDownX > secondLeft && innerDownY < secondBottom && innerDownY > secondTop;
                            if (PORT_SINGLE_INNER_MODE == videoScreenMode || LAND_DOUBLE_INNER_MODE == videoScreenMode || PORT_SINGLE_LAND_INNER_MODE == videoScreenMode) {
                                if (isClickSecondGLView) {
                                    // The first tap on the second surface while the overlay is
                                    // hidden brings it back at its last position and consumes the
                                    // press.
                                    if (threeDCenterView.getVisibility() == View.GONE) {
                                        reset3DPositionView();
                                        checkCanMove3DPosition();
                                        return true;
                                    } else if (threeDCenterView.getVisibility() == View.VISIBLE) {
                                        checkCanMove3DPosition();
                                        if (canMove3DPosition) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    innerDownX = 0;
                    innerDownY = 0;
                    // A release without a drag swaps the main and small windows. After a drag only
                    // the flags are cleared.
                    if (canMoveVideo) {
                        canMoveVideo = false;
                        if (isClickDoubleScreenView) {
                            changeGLRendererCamId();
                        }
                        isClickDoubleScreenView = false;
                        return true;
                    } else if (canMove3DPosition) {
                        // The raw coordinates are kept only if the surface has no size yet.
                        // Otherwise they are replaced by fractions below.
                        up3DXPercent = event.getX();
                        up3DYPercent = event.getY();
                        if (secondGLSurfaceView != null) {
                            float x = event.getX(), y = event.getY();
                            // y is clamped into the second surface's vertical range. In portrait
                            // it is then made relative to that surface's top, because there the
                            // surface sits below the first one.
                            if (y < secondGLSurfaceView.getTop()) {
                                y = secondGLSurfaceView.getTop();
                            }
                            if (y > secondGLSurfaceView.getBottom()) {
                                y = secondGLSurfaceView.getBottom();
                            }
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                y -= secondGLSurfaceView.getTop();
                            }
                            int width = secondGLSurfaceView.getWidth(), height = secondGLSurfaceView.getHeight();
                            if (width != 0 && height != 0) {
                                // The fractions are stored for reset3DPositionView and also sent
                                // as whole percents. For example x 250 on a 1000 px wide surface
                                // gives 0.25, which is sent as 25.
                                up3DXPercent = x / (float) width;
                                up3DYPercent = y / (float) height;
                                int cusX = (int) (up3DXPercent * 100), cusY = (int) (up3DYPercent * 100);
                                if (!TextUtils.isEmpty(deviceid)) {
                                    if (ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true) != null) {
                                        if (is3DPosition()) {
                                            ZJViewerSdk.getInstance().newDeviceInstance(deviceid).startPeer3DPosition(1, cusX, cusY, null);
                                            if (mediaRenderView != null) {
                                                mediaRenderView.runPtzFlagChange();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // After a release the icon and lines go back to their unselected colours.
                        canMove3DPosition = false;
                        set3DPositionChildColor(canMove3DPosition);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canMoveVideo) {
                        float deltaX = event.getX() - innerDownX;
                        float deltaY = event.getY() - innerDownY;
                        // Moves under 5 px on both axes are consumed without moving the window, so
                        // the release still counts as a tap and swaps the windows.
                        if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                            return true;
                        }
                        isClickDoubleScreenView = false;
                        innerDownX = event.getX();
                        innerDownY = event.getY();
                        // The new position is clamped so the window stays inside the parent
                        // bounds. For example, with width 400, right edge 1080 and a new left of
                        // 800, right 1200 is pinned to 1080 and left becomes 680.
                        int l = (int) (deltaX + left);
                        int t = (int) (deltaY + top);
                        if (l < getLeft()) {
                            l = 0;
                        }
                        if (t < getTop()) {
                            t = 0;
                        }
                        int r = l + innerVideoWidth;
                        int b = t + innerVideoHeight;
                        if (r > getRight()) {
                            r = getRight();
                            l = r - innerVideoWidth;
                        }
                        if (b > getBottom()) {
                            b = getBottom();
                            t = b - innerVideoHeight;
                        }
                        // The position is remembered so the next innerVideoOnLayout keeps the
                        // window where it was dropped.
                        innerVideoLastTop = t;
                        innerVideoLastLeft = l;
                        if (innerVideoTag.equals("二")) {
                            secondGLSurfaceView.layout(l, t, r, b);
                        } else if (innerVideoTag.equals("一")) {
                            firstGLSurfaceView.layout(l, t, r, b);
                        }
                        if (innerVideoBgView != null) {
                            // The background frame is shifted by half a dp up and left of the
                            // window, as in innerVideoOnLayout.
                            float dip = 0.5f;
                            dip = ScaleUtils.dip2px(getContext(), dip);
                            innerVideoBgView.layout((int) (l - dip), (int) (t - dip), (int) (r - dip), (int) (b - dip));
                        }
                        return true;
                    } else {
                        // With no window drag active, a press that started on the 3D icon moves
                        // the overlay centre with the finger.
                        if (canMove3DPosition && is3DPosition()) {
                            move3DPositionView(event.getX(), event.getY());
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Reports the two-finger zoom phases to the render view: 1 when the second finger goes down,
     * together with the centre point, 2 for each two-finger move, and 3 on the last finger up.
     */
    private void twoFingerDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    oldCenterX = calculateCenter(event, true);
                    oldCenterY = calculateCenter(event, false);
                    // A centre point in the lower half is shifted up by half the height. For
                    // example, with height 1000 a centre y of 700 becomes 200.
                    float offset = getHeight() / 2f;
                    if (oldCenterY > offset) {
                        oldCenterY = oldCenterY - offset;
                    }
                    mediaRenderView.setZoomActionType(1);
                    mediaRenderView.setPositionXY(oldCenterX, oldCenterY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    mediaRenderView.setZoomActionType(2);
                }
                break;
            case MotionEvent.ACTION_UP:

                mediaRenderView.setZoomActionType(3);
                break;
            default:
                break;
        }
    }

    /**
     * Lens-switch requests from the bottom renderer's zoom go to the render view's switchShot with
     * the same place value.
     */
    private LensSwitchCallback newBottomScaleCallback() {
        return new LensSwitchCallback() {
            @Override
            public void startSwitch(int place) {
                mediaRenderView.switchShot(place);
            }
        };
    }

    /**
     * The press Y is made relative to the second surface's top, because the icon is laid out
     * inside the overlay, which starts there. The icon is movable only while the overlay is
     * visible.
     */
    private void checkCanMove3DPosition() {
        float upDownDiffY = innerDownY - secondGLSurfaceView.getTop();
        boolean isClick3DPositionViewCenter = innerDownX < threeDCenterIv.getRight() && innerDownX > threeDCenterIv.getLeft() && upDownDiffY < threeDCenterIv.getBottom() && upDownDiffY > threeDCenterIv.getTop();
        canMove3DPosition = threeDCenterView.getVisibility() == View.VISIBLE && isClick3DPositionViewCenter;
    }

    /**
     * 5秒后自动隐藏3D定位控件
     */
    private void hide3DPositionViewAfter5Second() {
        // Any pending hide is cancelled first, so each call restarts the full five seconds. When
        // the timer fires it hides the overlay, stops icon dragging and marks the hide as
        // automatic.
        reHide3DPositionView();
        hide3DPositionDisposable = AppExecutors.mainThread().createWorker().schedule(() -> {
            isAutoHide3DPosition = true;
            canMove3DPosition = false;
            if (threeDCenterView != null) {
                threeDCenterView.setVisibility(View.GONE);
            }
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Disposes the pending auto-hide, if any. destroy calls it so no hide runs after teardown.
     */
    private void reHide3DPositionView() {
        if (hide3DPositionDisposable != null && !hide3DPositionDisposable.isDisposed()) {
            hide3DPositionDisposable.dispose();
        }
    }

    /**
     * The finger Y is converted into the overlay's coordinates. The hide timer restarts on every
     * move, so the overlay stays while the user keeps dragging.
     */
    private void move3DPositionView(float x, float y) {
        if (threeDCenterView != null && threeDCenterIv != null) {
            float relativeY = y - secondGLSurfaceView.getTop();
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(View.VISIBLE);
            _3DViewInXY(x, relativeY);
            set3DPositionChildColor(true);
        }
    }

    /**
     * Shows the overlay with a fresh hide timer and clears the automatic-hide flag, so the layout
     * passes keep showing it.
     */
    private void reset3DPositionView() {
        if (threeDCenterView != null && threeDCenterIv != null) {
            isAutoHide3DPosition = false;
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(View.VISIBLE);
            // Both fractions start at -1, so until a position has been sent the icon is centred.
            // After that it returns to the stored fraction of the second surface's size.
            if (!(up3DXPercent >= 0) && !(up3DYPercent >= 0)) {
                _3DViewInMiddle();
            } else {
                _3DViewInXY(up3DXPercent * secondGLSurfaceView.getWidth(), up3DYPercent * secondGLSurfaceView.getHeight());
            }
            set3DPositionChildColor(canMove3DPosition);
        }
    }

    /**
     * Selected state uses the selected icon and a blue colour on all four lines. Unselected state
     * uses the unselected icon and white lines.
     */
    private void set3DPositionChildColor(boolean selected) {
        if (selected) {
            threeDCenterIv.setImageResource(R.drawable.three_d_center_selected);
            threeTopLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeBottomLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeLeftLine.setBackgroundColor(Color.parseColor("#30A4FF"));
            threeRightLine.setBackgroundColor(Color.parseColor("#30A4FF"));
        } else {
            threeDCenterIv.setImageResource(R.drawable.three_d_center_unselected);
            threeTopLine.setBackgroundColor(Color.WHITE);
            threeBottomLine.setBackgroundColor(Color.WHITE);
            threeLeftLine.setBackgroundColor(Color.WHITE);
            threeRightLine.setBackgroundColor(Color.WHITE);
        }
    }

    private float oldCenterX, oldCenterY;

    /**
     * Each pointer's Y beyond half the view height is shifted up by half the height before
     * averaging, and X is a plain average. For example, with height 1000 the Y values 300 and 800
     * both become 300, so the centre is 300. Pointers 0 and 1 must exist.
     */
    private float calculateCenter(MotionEvent event, boolean isX) {
        float offset = getHeight() / 2f;
        float y0 = event.getY(1);
        float y1 = event.getY(0);
        if (y0 > offset) {
            y0 = y0 - offset;
        }
        if (y1 > offset) {
            y1 = y1 - offset;
        }
        return isX ? (event.getX(1) + event.getX(0)) / 2 : (y0 + y1) / 2;
    }

    /**
     * Straight-line distance in pixels between pointers 0 and 1. For example, the points (0,0) and
     * (3,4) are 5 apart.
     */
    private float calculateDistance(MotionEvent event) {
        // 取得两根手指的x、y座标
        float x1 = event.getX(0);
        float x2 = event.getX(1);
        float y1 = event.getY(0);
        float y2 = event.getY(1);
        float x = x1 - x2;
        float y = y1 - y2;
        // 使用勾股定理返回两根手指之间的距离
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 切换画中画的主副窗口
     */
    private void changeGLRendererCamId() {
        // Needs both surfaces. It toggles which tag is the small window and records the camera now
        // shown as the main window. When "一" becomes small, the bottom camera is main: the
        // secondary id on zoom devices, otherwise 1.
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        int currDrawCamId = 0;
        if (innerVideoTag.equals("二")) {
            innerVideoTag = "一";
            if (device.isZoomDevice()) {
                currDrawCamId = getCamId(false);
            } else {
                currDrawCamId = 1;
            }
        } else if (innerVideoTag.equals("一")) {
            innerVideoTag = "二";
            if (device.isZoomDevice()) {
                currDrawCamId = getCamId(true);
            } else {
                currDrawCamId = 0;
            }
        }
        // The drag position is cleared so the swapped window starts at the default spot, then the
        // listener is told and a relayout reorders the surfaces.
        resetInnerVideoPoint();
        currMainCamIdOnLand = currDrawCamId;
        if (onMainGLSurfaceChangedListener != null) {
            onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(currDrawCamId);
        }
        requestLayout();
    }

    /**
     * 两秒监控流量的回调
     */
    public class VideoRateTask implements Runnable {

        private VideoRateTask() {
        }

        @Override
        public void run() {
            if (videoRateLisener != null) {
                videoRateLisener.onVideoRate(videoRate + audeoRate);
                videoRate = 0;
                audeoRate = 0;
                if (getHandler() != null) {
                    getHandler().postDelayed(this, 2000);
                }
            }
        }
    }

    /**
     * -1 in both fields makes innerVideoOnLayout fall back to the default small-window position.
     */
    private void resetInnerVideoPoint() {
        innerVideoLastTop = -1;
        innerVideoLastLeft = -1;
    }

    /**
     * @param orientation 可选值为：
     *                    <p>
     *                    {@link Configuration#ORIENTATION_LANDSCAPE}：横屏
     *                    </p>
     *                    <p>
     *                    {@link Configuration#ORIENTATION_PORTRAIT}：竖屏
     *                    </p>
     */
    public void orientationChanged(int orientation) {
        changeOri = true;
        this.orientation = orientation;
        resetInnerVideoPoint();
        mediaRenderView.orientationChanged(orientation);
        invalidate();
    }

    /**
     * Unlike the single-argument form, this keeps the dragged small-window position and passes the
     * rotate flag on to the render view.
     */
    public void orientationChanged(int orientation, boolean isRotate) {
        changeOri = true;
        this.orientation = orientation;
        mediaRenderView.orientationChanged(orientation, isRotate);
        invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged(newConfig.orientation);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        switch (videoScreenMode) {
            case DOUBLE_VIDEO_MODE:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationLandOnLayout();
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortOnLayout();
                }
                break;
            case LAND_DOUBLE_INNER_MODE:
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortInnerVideoOnLayout();
                }
                break;
            case PORT_SINGLE_INNER_MODE:
                innerVideoOnLayout();
                break;
            case PORT_SINGLE_LAND_INNER_MODE: {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortSingleOnLayout();
                }
                break;
            }
            default:
                orientationPortSingleOnLayout();
                break;
        }
    }

    /**
     * Lays four lines from the overlay edges to the centre icon, crossing at its centre. For
     * example, with a 3 px dp the offset is 3, so an icon at left 100 with half width 20 puts the
     * vertical lines at x 117 to 120.
     */
    private void layout3DPositionLines(int centerIvHalfWidth, int width, int height) {
        int dip1 = ScaleUtils.dip2px(getContext(), 1f);
        int halfDip = dip1 / 2;
        int lineOffset = 1;
        if (halfDip >= 1) {
            lineOffset = dip1;
        }
        int lineLeft = threeDCenterIv.getLeft() + centerIvHalfWidth - lineOffset;
        int lineTop = threeDCenterIv.getTop() + centerIvHalfWidth - lineOffset;
        threeTopLine.layout(lineLeft, 0, lineLeft + dip1, threeDCenterIv.getTop());
        threeBottomLine.layout(lineLeft, threeDCenterIv.getBottom(), lineLeft + dip1, height);
        threeLeftLine.layout(0, lineTop, threeDCenterIv.getLeft(), lineTop + dip1);
        threeRightLine.layout(threeDCenterIv.getRight(), lineTop, width, lineTop + dip1);
    }

    private void _3DViewInMiddle() {
        // The icon width is measured here and kept in centerIvWidth, which _3DViewInXY depends on.
        // Before this runs, that width is 0.
        centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
        int width = threeDCenterView.getWidth(), height = threeDCenterView.getHeight();
        int centerIvHalfWidth = centerIvWidth / 2;
        // For example, a 1000x600 overlay with a 40 px icon puts the icon at left 480 and top 280.
        int centerIvCenterX = width / 2, centerIvCenterY = height / 2;
        int leftMiddle = centerIvCenterX - centerIvHalfWidth;
        int topMiddle = centerIvCenterY - centerIvHalfWidth;
        threeDCenterIv.layout(leftMiddle, topMiddle, leftMiddle + centerIvWidth, topMiddle + centerIvWidth);
        layout3DPositionLines(centerIvHalfWidth, width, height);
    }

    /**
     * Centres the icon on (x, y) inside the overlay and clamps it to the edges. For example, width
     * 1000, icon 40 and x 995 give left 975, whose right edge 1015 is pulled back, so the icon
     * sits at 960 to 1000.
     */
    private void _3DViewInXY(float x, float y) {
        int width = threeDCenterView.getWidth(), height = threeDCenterView.getHeight();
        int centerIvHalfWidth = centerIvWidth / 2;
        int centerIvCenterX = (int) (x - centerIvHalfWidth), centerIvCenterY = (int) (y - centerIvHalfWidth);
        if (centerIvCenterX < 0) {
            centerIvCenterX = 0;
        }
        if (centerIvCenterY < 0) {
            centerIvCenterY = 0;
        }
        int l = centerIvCenterX, t = centerIvCenterY, r = centerIvCenterX + centerIvWidth, b = centerIvCenterY + centerIvWidth;
        if (r > width) {
            l = width - centerIvWidth;
            r = width;
        }
        if (b > height) {
            t = height - centerIvWidth;
            b = height;
        }
        threeDCenterIv.layout(l, t, r, b);
        layout3DPositionLines(centerIvHalfWidth, width, height);
    }

    /**
     * Stacked portrait layout: "一" fills a 16:9 strip at the top, a 1 dp divider follows, and "二"
     * and the 3D overlay fill the rest. For example, width 1080 gives a top strip 607 px high.
     * Untagged children are hidden.
     */
    private void orientationPortInnerVideoOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            String tag = (String) childAt.getTag();
            int innerVideoWidth = getWidth();
            int innerVideoHeight = (int) (innerVideoWidth / 16.0f * 9.0f);
            int lineViewHeight = ScaleUtils.dip2px(getContext(), 1f);
            if ("一".equals(tag)) {
                childAt.setVisibility(View.VISIBLE);
                childAt.layout(0, 0, getWidth(), innerVideoHeight);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                childAt.setVisibility(View.VISIBLE);
                childAt.layout(0, innerVideoHeight + lineViewHeight, getWidth(), getHeight());
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("3D".equals(tag)) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                // The overlay's height parameter keeps its current laid-out height, while the
                // width is set to match the parent.
                layoutParams.height = childAt.getBottom() - childAt.getTop();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childAt.setLayoutParams(layoutParams);
                childAt.layout(0, innerVideoHeight + lineViewHeight, getWidth(), getHeight());
                // The overlay is re-centred or restored on every layout pass unless the auto-hide
                // has fired.
                if (!isAutoHide3DPosition) {
                    reset3DPositionView();
                }
            } else if ("line".equals(tag)) {
                childAt.layout(0, innerVideoHeight, getWidth(), innerVideoHeight + lineViewHeight);
            } else {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 画中画效果。
     */
    private void innerVideoOnLayout() {
        int childCount = getChildCount();
        int innerVideoL, innerVideoT, innerVideoR, innerVideoB;
        innerVideoHeight = (int) (getHeight() * 0.36f);
        innerVideoWidth = innerVideoHeight * 16 / 9;
        if (innerVideoLastTop > -1 && innerVideoLastLeft > -1) {
            innerVideoL = innerVideoLastLeft;
            innerVideoT = innerVideoLastTop;
            innerVideoR = innerVideoL + innerVideoWidth;
            innerVideoB = innerVideoT + innerVideoHeight;
        } else {
            innerVideoL = getWidth() - innerVideoWidth;
            innerVideoR = getWidth();
            innerVideoT = (int) (getHeight() * 0.2f);
            innerVideoB = innerVideoT + innerVideoHeight;
        }
        int l, t, r, b;
        int currentTopViewIndex = -1;
        int currentBottomViewIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            String tag = (String) childAt.getTag();
            if ("一".equals(tag) || "二".equals(tag)) {
                // The first pass that finds "二" records its index. The small surface is always
                // moved back to that slot.
                if (defaultChangeVideoIndex == -1 && "二".equals(tag)) {
                    defaultChangeVideoIndex = i;
                }
                if (innerVideoTag.equals(tag)) {
                    currentTopViewIndex = i;
                } else {
                    currentBottomViewIndex = i;
                }
            } else if ("3D".equals(tag)) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                layoutParams.height = getHeight();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childAt.setLayoutParams(layoutParams);
                childAt.layout(0, 0, getWidth(), getHeight());
                boolean visibility = false;
                // The overlay is shown in this layout only when landscape 3D is enabled and the
                // auto-hide has not fired.
                if (isShowLand3DPosition && !isAutoHide3DPosition) {
                    visibility = true;
                }
                childAt.setVisibility(visibility ? VISIBLE : GONE);
                if (visibility) {
                    reset3DPositionView();
                }
            } else if ("innerBg".equals(tag)) {
                float bgWidth = 0.5f;
                bgWidth = ScaleUtils.dip2px(getContext(), bgWidth);
                l = (int) (innerVideoL - bgWidth);
                t = (int) (innerVideoT - bgWidth);
                r = (int) (innerVideoR - bgWidth);
                b = (int) (innerVideoB - bgWidth);
                childAt.layout(l, t, r, b);
                childAt.setVisibility(isShowInnerVideo ? View.VISIBLE : View.GONE);
            } else {
                // Untagged children are hidden and placed just below this view's bounds.
                childAt.setVisibility(View.GONE);
                l = 0;
                t = getHeight();
                r = getWidth();
                b = getHeight() + getHeight() / 2;
                childAt.layout(l, t, r, b);
            }
        }
        if (currentTopViewIndex > -1) {
            GLSurfaceView topView = (GLSurfaceView) getChildAt(currentTopViewIndex);
            GLSurfaceView bottomView = (GLSurfaceView) getChildAt(currentBottomViewIndex);
            // After a swap, the new small surface is at a different index. It is moved to the
            // recorded slot and the big surface to index 0, so the small one is drawn above.
            if (currentTopViewIndex != defaultChangeVideoIndex) {
                removeView(bottomView);
                removeView(topView);
                addView(bottomView, 0);
                addView(topView, defaultChangeVideoIndex);
            }
            if (isShowInnerVideo) {
                bottomView.setZOrderMediaOverlay(false);
                topView.setZOrderMediaOverlay(true);
            } else {
                removeView(bottomView);
                removeView(topView);
                addView(topView, 0);
                addView(bottomView, 1);
                bottomView.setZOrderMediaOverlay(true);
                topView.setZOrderMediaOverlay(false);
            }
            topView.layout(innerVideoL, innerVideoT, innerVideoR, innerVideoB);
            bottomView.layout(0, 0, getWidth(), getHeight());
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 竖屏双全屏效果。
     */
    private void orientationPortOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            String tag = (String) childAt.getTag();
            int lineHeight = ScaleUtils.dip2px(getContext(), 1f);
            int l, t, r, b;
            int veiwHeight = (getHeight() / 2) - lineHeight / 2;
            if ("一".equals(tag)) {
                l = 0;
                t = 0;
                r = getWidth();
                b = veiwHeight;
                childAt.layout(l, t, r, b);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(tag)) {
                // Right after an orientation change, "二" is detached and re-added once, and the
                // flag is then cleared.
                if (changeOri) {
                    removeView(childAt);
                }
                childAt.setVisibility(View.VISIBLE);
                l = 0;
                t = getHeight() / 2 + lineHeight;
                r = getWidth();
                b = getHeight();
                childAt.layout(l, t, r, b);
                if (changeOri) {
                    addView(childAt);
                    changeOri = false;
                }
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else if ("line".equals(tag)) {
                l = 0;
                t = veiwHeight;
                r = getWidth();
                b = veiwHeight + lineHeight + 1;
                childAt.layout(l, t, r, b);
            } else {
                childAt.setVisibility(GONE);
            }
        }
    }

    /**
     * 横屏双全屏效果。
     */
    private void orientationLandOnLayout() {
        // Only "一" fills the view. Every other child is hidden and placed below the view.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            String tag = (String) childAt.getTag();
            if ("一".equals(tag)) {
                int l = 0;
                int t = 0;
                int r = getWidth();
                int b = getHeight();
                childAt.layout(l, t, r, b);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else {
                childAt.setVisibility(GONE);
                int l = 0;
                int t = getHeight();
                int r = getWidth();
                int b = getHeight() + getHeight() / 2;
                childAt.layout(l, t, r, b);
            }
        }
    }

    /**
     * Single layout: "一" fills the view and every other child is hidden, without being moved.
     */
    private void orientationPortSingleOnLayout() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            String tag = (String) childAt.getTag();
            if ("一".equals(tag)) {
                int l = 0;
                int t = 0;
                int r = getWidth();
                int b = getHeight();
                childAt.layout(l, t, r, b);
                if (childAt instanceof GLSurfaceView) {
                    ((GLSurfaceView) childAt).setZOrderMediaOverlay(true);
                }
            } else {
                childAt.setVisibility(GONE);
            }
        }
    }

    /**
     * Stops the stream, and the bottom renderer when there is one, then reports a CREATE timeout,
     * unless isFirstVideoFrameShow(true) was called before it ran. The first-frame callback
     * cancels it, so normally it never runs.
     */
    public class MyTimeOutRunnable implements Runnable {

        private boolean isFirstVideo = false;

        private MyTimeOutRunnable() {
        }

        public void isFirstVideoFrameShow(boolean isFirstVideo) {
            this.isFirstVideo = isFirstVideo;
        }

        @Override
        public void run() {
            if (!isFirstVideo) {
                if (mediaRenderView != null) {
                    mediaRenderView.stopStream();
                    if (bottomGLRenderer != null) {
                        bottomGLRenderer.stop();
                    }
                }
                if (playCallback != null) {
                    playCallback.onPlayState(VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue());
                }
            }
        }
    }

    public Bitmap captureVideoImage() {
        return mediaRenderView.captureVideoImage();
    }

    public List<Bitmap> captureVideoImages() {
        return mediaRenderView.captureVideoImages();
    }

    public int getCurrentStreamId() {
        return mediaRenderView.getCurrentStreamId();
    }

    public void setFailureLisener(IFailureLisener failureLisener) {
        if (mediaRenderView != null) {
            mediaRenderView.setFailureLisener(failureLisener);
        }
    }

    public void setLayoutParam(ViewGroup.LayoutParams layoutParams) {
        mediaRenderView.setLayoutParams(layoutParams);
    }

    public void setGunAndBallCamera(boolean gunAndBallCamera) {
        isGunAndBallCamera = gunAndBallCamera;
    }

    public void setDeviceZoomCallback(IResultValueCallback<Float> ievent) {
        if (mediaRenderView != null) {
            mediaRenderView.setDeviceZoomCallback(ievent);
        }
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        if (mediaRenderView != null) {
            mediaRenderView.setSurfaceCallback(callback);
        }
    }

    public boolean seekLocalFileStream(int startTime) {
        return mediaRenderView.seekLocalFileStream(startTime);
    }

    public void startTalk() {
        mediaRenderView.startTalk();
    }

    public void stopTalk() {
        mediaRenderView.stopTalk();
    }

    public void startLocalFileStream(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.startLocalFileStream(timeStampChangedCallback);
    }

    /**
     * Stops the current stream and re-arms the timeout with a fixed 15 s before starting cloud
     * playback.
     */
    public void startCloudStream(String fileName, TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        mediaRenderView.startCloudStream(fileName, timeStampChangedCallback);
    }

    /**
     * Stops the current stream and re-arms the fixed 15 s timeout before starting recorded
     * playback.
     */
    public void startRecordStream(String fileName, TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15000);
        mediaRenderView.startRecordStream(fileName, timeStampChangedCallback);
    }

    public void startStreamPlayScale(int width, int height) {
        mediaRenderView.startStreamPlayScale(width, height);
    }

    public void pauseRecordStream() {
        mediaRenderView.pauseRecordStream();
    }

    public void resumeRecordStream() {
        mediaRenderView.resumeRecordStream();
    }

    /**
     * The timeout uses delayTime, which is 15 s, or 20 s for save-energy devices once initStream
     * has run.
     */
    public void startRealTimeStream(int streamIndex, TalkVolumeCallback talkVolumeCallback) {
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, delayTime);
        startRealTimeStream();
    }

    /**
     * 启动实时视频流，带超时时间
     *
     * @param streamIndex      视频流id
     * @param delayTime        超时时间，单位：毫秒
     * @param talkVolumeCallback 对讲音量回调
     */
    public void startRealTimeStream(int streamIndex, int delayTime, TalkVolumeCallback talkVolumeCallback) {
        // Same as the two-argument form, but the caller picks the timeout in milliseconds.
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, delayTime);
        startRealTimeStream();
    }

    /**
     * Starts the live stream with the stored index and talk callback, then makes the render view
     * visible. It does nothing without a context.
     */
    private void startRealTimeStream() {
        if (getContext() == null) {
            return;
        }
        mediaRenderView.startRealTimeStream(streamIndex, talkVolumeCallback);
        mediaRenderView.setVisibleState();
    }

    public void setVisibleState() {
        mediaRenderView.setVisibleState();
    }

    public void startMute() {
        mediaRenderView.startMute();
    }

    public void stopMute() {
        mediaRenderView.stopMute();
    }

    /**
     * Cancels the timeout and the rate reporting. isVideoRate is cleared so the next first frame
     * starts reporting again.
     */
    public void stopStream() {
        if (mediaRenderView != null) {
            mediaRenderView.stopStream();
        }
        removeCallbacks(timeOutTask);
        if (getHandler() != null && videoRateTask != null) {
            isVideoRate = false;
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void setTimeLIneMode(int mode) {
        mediaRenderView.setTimeLIneMode(mode);
    }

    /**
     * If auto cruise is running, it is stopped and flagged to restart when the new stream's first
     * frame arrives.
     */
    public void switchStream(int index) {
        if (isOpenAutoPtzMove) {
            isSwitchStream = true;
            stopAutoPtzMove();
        }
        streamIndex = index;
        mediaRenderView.switchStream(index);
    }

    public void seekStream(String timestamp) {
        mediaRenderView.seekStream(timestamp);
    }

    public void setTimeStampChangedCallback(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(timeStampChangedCallback);
    }

    public void setTimeStampChangedCallback(DoubleFlowTimeStampChangedCallback doubleFlowTimeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(doubleFlowTimeStampChangedCallback);
    }

    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        mediaRenderView.simulatorVirtualJoysticControl(direction);
    }

    public void switchVRMode(VRMode vrMode) {
        mediaRenderView.switchVRMode(vrMode);
    }

    public void clearDataAndCallback() {
        if (mediaRenderView != null) {
            mediaRenderView.clearDataAndCallback();
        }
        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    public void destroy() {
        if (mediaRenderView != null) {
            mediaRenderView.destroy();
        }
        removeCallbacks(timeOutTask);
        reHide3DPositionView();
        stopAutoPtzMove();
        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    /**
     * Returns 0 in portrait. In landscape it returns the camera recorded by the last swap, or the
     * device's main camera id when no swap has been recorded.
     */
    public int getCurrMainCamId() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currMainCamIdOnLand == -1 && !TextUtils.isEmpty(deviceid)) {
                return ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getCamid();
            }
            return currMainCamIdOnLand;
        }
        return 0;
    }

    /**
     * Takes both surfaces out of the on-top z-order, so other views can draw over them.
     */
    public void glSurfaceViewHide() {
        if (firstGLSurfaceView != null) {
            firstGLSurfaceView.setZOrderOnTop(false);
        }
        if (secondGLSurfaceView != null) {
            secondGLSurfaceView.setZOrderOnTop(false);
        }
    }

    /**
     * 恢复默认的画中画窗口
     */
    public void resetGLRenderCamId() {
        // Needs both surfaces. It makes "二" the small window again and relayouts, without changing
        // the recorded main camera id.
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        innerVideoTag = "二";
        requestLayout();
    }

    public void setSmoothMode(boolean easeMode) {
        mediaRenderView.setSmoothMode(easeMode);
    }

    /**
     * Cancels any running movement first, then applies one step of the given direction and speed
     * every timeMills ms on the main thread, on the bottom renderer or the main view. For example,
     * 100 ms gives 10 steps per second until stopPtzMove. Errors from the timer are ignored.
     */
    public void startPtzMove(PTZCtrlTypeEnum ptzType, int speed, int timeMills, boolean useBottomRender) {
        stopPtzMove();
        isPtzMoving = true;
        fishEyePtzDisposable = Observable.interval(timeMills, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(aLong -> {
                    if (useBottomRender) {
                        bottomGLRenderer.setOffset(ptzType, speed);
                    } else {
                        mediaRenderView.videoMove(ptzType, speed);
                    }
                }, throwable -> {

                });

    }

    public void startLocalRecord(String url, IRecordMP4Listener callback) {
        mediaRenderView.startLocalRecord(url, callback);
    }

    public void stopLocalRecord() {
        mediaRenderView.stopLocalRecord();
    }

    public void setGestureDetector(GestureDetector gesturedectector) {
        mediaRenderView.setGestureDetector(gesturedectector);
    }

    public void setSupportGestureDetector(boolean support) {
        mediaRenderView.setSupportGestureDetector(support);
    }

    public void changeTimeOSDSize(float osdSize) {
        mediaRenderView.changeTimeOSDSize(osdSize);
    }

    /**
     * Returns 1 when there is no render view.
     */
    public double getElectronicZoom() {
        return mediaRenderView != null ? mediaRenderView.getElectronicZoom() : 1;
    }

    public void setElectronicZoom(double zoom) {
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(zoom);
        }
    }

    /**
     * Showing the overlay clears the automatic-hide flag, so the next innerVideoOnLayout can show
     * it again.
     */
    public void showLand3DPosition(boolean isShow) {
        if (isShow) {
            isAutoHide3DPosition = false;
        }
        isShowLand3DPosition = isShow;
        requestLayout();
    }

    public void stopDecoderCatch() {
        mediaRenderView.stopDecoderCatch();
    }

    public boolean isOpenAutoPtzMove() {
        return isOpenAutoPtzMove;
    }

    public boolean isPtzMoving() {
        return isPtzMoving;
    }

    /**
     * Clears all cruise flags before disposing, so stopPtzMove, which runs later, schedules no
     * resume. The listener is told the cruise is off.
     */
    public void stopAutoPtzMove() {
        isOpenAutoPtzMove = false;
        isRecalculateAutoStep = false;
        isPtzMoving = false;
        _stopPtzDisposable();
    }

    /**
     * Stops manual movement. If auto cruise is enabled, it resumes 5 s later with the last
     * renderer choice. Any earlier pending resume is disposed first by _stopPtzDisposable.
     */
    public void stopPtzMove() {
        isPtzMoving = false;
        _stopPtzDisposable();
        if (isOpenAutoPtzMove) {
            openAutoPtzMoveDisposable = AppExecutors.mainThread().createWorker().schedule(() -> startAutoPtzMove(autoPtzUseBottomGL), 5, TimeUnit.SECONDS);
        }
    }

    /**
     * Disposes the movement timer and any pending cruise resume, then always tells the listener
     * that auto PTZ is off.
     */
    private void _stopPtzDisposable() {
        if (fishEyePtzDisposable != null && !fishEyePtzDisposable.isDisposed()) {
            fishEyePtzDisposable.dispose();
        }
        if (openAutoPtzMoveDisposable != null && !openAutoPtzMoveDisposable.isDisposed()) {
            openAutoPtzMoveDisposable.dispose();
        }
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(false);
        }
    }

    /**
     * Stops everything first, so the listener sees false and then true. After that it ticks every
     * 20 ms on the main thread, and only the first tick asks the renderer to recalculate its step.
     */
    public void startAutoPtzMove(boolean useBottomRender) {
        stopAutoPtzMove();
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(true);
        }
        autoPtzUseBottomGL = useBottomRender;
        isOpenAutoPtzMove = true;
        isRecalculateAutoStep = true;
        fishEyePtzDisposable = Observable.interval(EACH_CRUISE_STEP_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(where -> {
                    if (useBottomRender) {
                        bottomGLRenderer.setAutoMove(true, isRecalculateAutoStep);
                    } else {
                        mediaRenderView.setAutoVideoMove(true, isRecalculateAutoStep);
                    }
                    isRecalculateAutoStep = false;
                }, throwable -> {

                });
    }

    public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
        this.onAutoPtzListener = onAutoPtzListener;
    }

    public void setOnInnerGLSurfaceViewChangedListener(OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener) {
        this.onMainGLSurfaceChangedListener = onMainGLSurfaceChangedListener;
    }

    public void setOnVideoClickListener(Runnable clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Visibility, background and layout params are also applied to the render view.
     */
    @Override
    public void setVisibility(int visibility) {
        mediaRenderView.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    @Override
    public void setBackgroundResource(int id) {
        super.setBackgroundResource(id);
        mediaRenderView.setBackgroundResource(id);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    public void enableAutoCruise(boolean enabled) {
        mediaRenderView.enableAutoCruise(enabled);
    }

    public void enableGesturePtz(boolean enabled) {
        mediaRenderView.enableGesturePtz(enabled);
    }

    public void enableGestureZoom(boolean enabled) {
        mediaRenderView.enableGestureZoom(enabled);
    }

    public void setVideoRateLisener(VideoRateLisener videoRate) {
        this.videoRateLisener = videoRate;
    }

    /**
     * While set, onInterceptTouchEvent returns true, so touches bound for child views go to this
     * view's onTouchEvent instead.
     */
    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    private boolean interceptEvent;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent;
    }

    /**
     * Adds to the shared total that the next VideoRateTask run reports and then clears.
     */
    public static void setVideoRate(long videoRate) {
        ZJPlayerView.videoRate += videoRate;
    }

    public static void setAudeoRate(long audeoRate) {
        ZJPlayerView.audeoRate += audeoRate;
    }

    public void setZoomScale(double zoomScale, boolean isMoving) {
        if (isMoving) {
            mediaRenderView.setZoomScale(zoomScale, isMoving);
        } else {
            mediaRenderView.setZoomScale(zoomScale, isMoving);
        }
    }

    public void activateVoice() {
        mediaRenderView.activateVoice();
    }

    /**
     * The bottom renderer gets the scale together with a callback that sends lens switches to the
     * render view. Without a bottom renderer the bottom-screen call does nothing.
     */
    public void setZoomScale(boolean isBottomScreen, double currentScale) {
        if (isBottomScreen) {
            if (bottomGLRenderer != null) {
                bottomGLRenderer.setZoomScale(currentScale, false, newBottomScaleCallback());
            }
        } else {
            mediaRenderView.setZoomScale(currentScale, false);
        }
    }

    public void setZOrderMediaOverlay(boolean top) {
        if (firstGLSurfaceView != null) {
            firstGLSurfaceView.setZOrderMediaOverlay(top);
        }
    }

    /**
     * currentScale is updated as well, so the next pinch continues from the focal length just sent
     * to the device.
     */
    public void setLenFocalLenth(String deviceId, int start_x, int start_y, int end_x, int end_y, double zoomLength) {
        currentScale = (float) zoomLength;
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLenFocalLenth(deviceId, start_x, start_y, end_x, end_y, zoomLength, null);
    }

    public void setReadFrameVideo(boolean isReadFrameVideo) {
        mediaRenderView.setReadFrameVideo(isReadFrameVideo);
    }

    public void setNotFrameCountCallback(Callback callback) {
        mediaRenderView.setNotFrameCountCallback(callback);
    }

    public void setSoundType(int soundType) {
        mediaRenderView.setSoundType(soundType);
    }

    public LocalFileParam getLocalFileParam(String fileName) {
        return mediaRenderView.getLocalFileParam(fileName);
    }

    public void set3DPositionSwitch(boolean flag) {
        if (mediaRenderView != null) {
            mediaRenderView.set3DPositionSwitch(flag);
        }
    }

    public void setPlaySpeed(boolean isReverse, int speedIndex) {
        mediaRenderView.setPlaySpeed(isReverse, speedIndex);
    }

    public void userHardDecoder(boolean userHard) {
        mediaRenderView.userHardDecoder(userHard);
    }

    public interface TimeStampChangedCallback {
        void onTimeStampChanged(long timestamp);

    }

    public interface DoubleFlowTimeStampChangedCallback {
        void onTimeStampChanged(int frameCount1, long timestamp1, int frameCount2, long timestamp2);
    }

    public interface TalkVolumeCallback {
        void onProgressChange(int uploadEncodeProgress);
    }

    public interface PlayCallback {
        void onPlayState(VODTypeEnum state, int errorCode);
    }

    public interface FirstVideoFrameShowCallback {
        void onFirstVideoFrameShow();
    }

    public interface OnAutoPtzListener {
        void onAutoPtzChanged(boolean isAutoPtz);
    }

    public interface OnMainGLSurfaceChangedListener {
        void onMainGLSurfaceChanged(int camId);
    }

    public interface StreamChannelCreatedCallback {
        void onStreamChannelCreated();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ZJVideoScreenMode {
    }

    /**
     * Converts pinch gestures into zoom values for the render view, using currentScale from the
     * outer view as the running value.
     */
    public class MyScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private int maxZoom = 0;

        private MyScaleGestureListener() {
        }

        /**
         * Uses the max focal length of the first lens whose min is below its max, truncated to
         * int. For example, a lens from 1.0 to 4.5 gives 4. When no such lens exists the value
         * stays 0, and the device is asked again on the next call.
         */
        private int getMaxZoom() {
            if (maxZoom == 0) {
                IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
                List<LensBean> lensBeans = device.getCameraBean(true).getLensList();
                if (lensBeans != null && lensBeans.size() > 0) {
                    for (LensBean lensBean : lensBeans) {
                        double min = lensBean.getMinfocalLength();
                        double max = lensBean.getMaxfocalLength();
                        if (min < max) {
                            maxZoom = (int) max;
                            break;
                        }
                    }
                }
            }
            return maxZoom;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            int maxZoom = getMaxZoom();
            // For example, a scale of 2 with a factor of 1.5 and maxZoom 4 becomes 3, while a
            // factor of 3 would give 6, which is cut to 4.
            currentScale *= detector.getScaleFactor();
            // The scale is clamped to the range from 1 to maxZoom. Because max is applied last, a
            // maxZoom of 0 leaves the scale at 1. Moves during the gesture are sent as in
            // progress, and onScaleEnd sends the final value.
            currentScale = Math.max(Math.min(currentScale, maxZoom), 1);

            mediaRenderView.setZoomValue(currentScale, true);
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            mediaRenderView.setZoomValue(currentScale, false);
        }
    }

    public enum VideoRenderType {
        FIT_CENTER,

        FIT_XY,

        FIT_XY_WITH_RATIO,

        CENTER_CROP,

    }

    /**
     * The electronic zoom is reset to 1 before gestures switch renderer, so no zoom from the old
     * target carries over.
     */
    public void setZoomUseBottomGLRenderer(boolean useBottomGLRenderer) {
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(1);
            mediaRenderView.setGestureUseBottomGLRenderer(useBottomGLRenderer);
        }
    }

    /**
     * The relayout applies the change. innerVideoOnLayout shows or hides the background frame and
     * reorders the surfaces to match.
     */
    public void showInnerVideo(boolean isShowInnerVideo) {
        this.isShowInnerVideo = isShowInnerVideo;
        requestLayout();
    }
}
