/*
 * Hosts the video surfaces for a camera stream and routes work between them. Stream lifecycle,
 * audio, recording and zoom calls go to an IMediaRenderView created in init. The view itself
 * arranges one or two GLSurfaceViews, a divider line, an inner-window background and a 3D-position
 * overlay; onLayout picks the arrangement from videoScreenMode and orientation. Touches pass
 * through the pinch detector, then twoFingerDrag, then innerVideoOnTouchEvent (which drags the
 * inner window or the 3D point), and last the delegate's own handler. Stream-start methods arm a
 * timeout runnable that the first-frame callback cancels, a Handler task reports accumulated byte
 * rates, and RxJava intervals drive manual and automatic PTZ moves; initStream sets the device id,
 * timeout task and pinch detector that later calls rely on.
 */
package com.evlevio.smarthome.viewer.api.ui;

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
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.IMediaRenderView;
import com.evlevio.smarthome.viewer.business.impl.MediaRenderViewImpl;
import com.evlevio.smarthome.viewer.business.impl.frame.VideoFrameControl;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.callback.LensSwitchCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.evlevio.smarthome.viewer.util.ScaleUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import executors.AppExecutors;

import app.model.defaults.SdkLogger;

import io.reactivex.schedulers.Schedulers;

/**
 * 播放画面
 *
 */
public class ZJMediaRenderView extends FrameLayout {

    /**
     * Values for videoScreenMode. onLayout switches on them and sends any unknown value to the
     * single-screen layout; setVideoScreenMode treats modes 1 to 4 as multi-surface and everything
     * else as single.
     */
    public static final int SINGLE_VIDEO_MODE = 0;
    public static final int DOUBLE_VIDEO_MODE = 1;
    public static final int LAND_DOUBLE_INNER_MODE = 2;
    /** 竖屏大小屏模式， demo转成横屏 */
    public static final int PORT_SINGLE_INNER_MODE = 3;
    /** 竖屏大小屏模式 */
    public static final int PORT_SINGLE_LAND_INNER_MODE = 4;

    public static final int EACH_CRUISE_TIME = 5000;     // 一轮巡航时间
    /**
     * Period in milliseconds of the auto-cruise interval in startAutoPtzMove, so the renderer gets
     * one cruise step about fifty times a second.
     */
    public static final int EACH_CRUISE_STEP_TIME = 20;   // 一轮巡航中每一步的时间

    /**
     * Set through orientationChanged. In the orientation-dependent modes, onLayout has branches
     * only for ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT; // 当前屏幕方向
    private int videoScreenMode = SINGLE_VIDEO_MODE;            // 当前是单屏还是双屏画幅
    /**
     * Divider view tagged "line". initStream or setVideoScreenMode create it once and add it again
     * if it has been detached, for example after setVideoScreenMode removed children.
     */
    private TextView view;
    private ScaleGestureDetector scaleGestureListener; // 双指缩放

    /**
     * Taken from mediaRenderView at the end of initStream and null before that; the touch-index
     * helpers and the inner-window code read its bounds.
     */
    private GLSurfaceView firstGLSurfaceView;
    private TalkVolumeCallback talkVolumeCallback;

    /**
     * The tag ("一" or "二") of the surface shown as the small window in inner-window layouts.
     * changeGLRendererCamId toggles it, and innerVideoOnLayout gives the view with this tag the
     * small rectangle and the other tagged surface the full area.
     */
    private String innerVideoTag = "二";           // 内屏对应的surfaceView的tag
    private boolean isShowInnerVideo = true;        // 是否显示小屏
    private GLSurfaceView secondGLSurfaceView;     // 内屏
    private BottomGLRenderer bottomGLRenderer;
    /**
     * Stream index used by startRealTimeStream and switchStream; getStreamIndex exposes the last
     * value set.
     */
    private int streamIndex;       // 双码流索引
    /**
     * innerVideoWidth and innerVideoHeight are computed in innerVideoOnLayout and reused while
     * dragging, so the dragged rectangle keeps the laid-out size.
     */
    private int innerVideoWidth;                    // 内屏宽度
    private int innerVideoHeight;                   // 内屏高度
    private Disposable openAutoPtzMoveDisposable;   // 拖动结束后延时重新启动巡航的任务，方便进行停止
    private Disposable fishEyePtzDisposable;// 鱼眼云台拖动任务，方便进行停止
    private Disposable hide3DPositionDisposable;// 3D点选view自动隐藏任务，方便进行停止
    private boolean isOpenAutoPtzMove;              // 是否开启了自动巡航功能
    /**
     * True only until the first cruise tick after startAutoPtzMove, so the renderer is asked to
     * recalculate its step once per cruise start.
     */
    private boolean isRecalculateAutoStep;          // 是否是重新计算巡航步长, 重新开启巡航任务时传true
    private boolean isSwitchStream;                 // 是否切换动码流
    private boolean autoPtzUseBottomGL;
    private boolean isPtzMoving;                    // 是否正在拖动
    private boolean isGunAndBallCamera;              // 是否是带有多摄的摄像机
    private boolean isAutoHide3DPosition;           // 是否自动隐藏三维定位的view, 如果隐藏，则不出现
    /**
     * Created once in initStream and reused. It is posted by every stream-start method and removed
     * by the first-frame callback, stopStream and destroy.
     */
    private MyTimeOutRunnable timeOutTask;          //  超时任务
    private boolean interceptEvent;                 // 是否拦截TouchEvent事件
    /**
     * Timeout in milliseconds used by startRealTimeStream when no explicit length is given;
     * initStream raises it to 20 s for save-energy devices.
     */
    private int mDelayTime = 15 * 1000;
    private OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener;
    private IMediaRenderView mediaRenderView;
    private VideoFrameControl videoFrameControl;
    /**
     * Set when a touch goes down on the draggable inner window and cleared once the finger moves
     * at least 5 px; if it is still true on ACTION_UP, the gesture counts as a tap and the windows
     * swap.
     */
    private boolean isClickDoubleScreenView;
    /**
     * Set by orientationChanged and consumed by orientationPortOnLayout, which removes and adds
     * the "二" view back once and then clears it.
     */
    private boolean changeOri;
    private float innerDownX;            // 拖动内屏用到，按下时的x坐标
    private float innerDownY;            // 拖动内屏用到，按下时的y坐标
    private boolean canMoveVideo;        // 用来判断是否正在拖动内屏，return true表示正在拖动内屏
    private PlayCallback playCallback;
    private String deviceid;
    private View threeTopLine;
    private View threeBottomLine;
    private View threeLeftLine;
    private View threeRightLine;
    private View threeDCenterView;
    private ImageView threeDCenterIv;
    private int centerIvWidth;
    /**
     * After a 3D drag ends these hold the touch as a fraction of the second surface's width and
     * height, for example 0.5 and 0.5 for its centre. The value -1 means no placement yet, so
     * reset3DPositionView centres the icon instead.
     */
    private float up3DXPercent = -1;     // 3d定位手指抬起时的屏幕进度X
    private float up3DYPercent = -1;     // 3d定位手指抬起时的屏幕进度Y
    private boolean canMove3DPosition;    // 三维定位的view,是否可以移动
    /**
     * Child index at which the "二" surface was first found by innerVideoOnLayout; swapped surfaces
     * are inserted back at this index so the drawing order stays stable.
     */
    private int defaultChangeVideoIndex = -1;   // GLSurfaceView默认的位置
    private float oldCenterX;
    private float oldCenterY;
    /**
     * Both stay -1 until the inner window is dragged. innerVideoOnLayout uses the saved position
     * only when both are set. Swapping windows and the single-argument orientationChanged reset
     * them.
     */
    private int innerVideoLastTop = -1;         // 最后一个LittleWindow的top
    private int innerVideoLastLeft = -1;        // 最后一个LittleWindow的left

    private int currMainCamIdOnLand = -1;       // 横屏且多摄模式下，此变量用来记录当前MainWindow的camid, 配合OnMainGLSurfaceChangedListener.onMainGLSurfaceChanged使用

    /**
     * Static, so every instance's setVideoRate and setAudeoRate calls add to the same totals.
     * VideoRateTask reads the sum and zeroes both every 2 s.
     */
    private static volatile long videoRate;

    private static volatile long audeoRate;

    private boolean isVideoRate = false;

    /**
     * Passed to mediaRenderView.initStream, so setStream16_18 must be called before initStream to
     * take effect.
     */
    private boolean isStream16_18 = false;

    private OnAutoPtzListener onAutoPtzListener;
    private Runnable clickListener;

    /**
     * Computed in addSecondGLSurfaceView for devices without three cameras. When true,
     * getZoomScreenIndex returns -1 for any two-finger touch not wholly inside the first surface.
     */
    private boolean isBottomSplitScreenFlag = false;

    private VideoRateLisener videoRateLisener;
    private VideoRateTask videoRateTask;
    private boolean isShowLand3DPosition; // 当前横屏是否显示3d定位

    /**
     * Pinch zoom factor. initStream seeds it from the main camera's current zoom, setLenFocalLenth
     * overwrites it, and onScale multiplies it and clamps it.
     */
    private float currentScale = 1;
    public ZJMediaRenderView(Context context) {
        super(context);
        init(context);
    }

    public ZJMediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZJMediaRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Unlike the other constructors, this one stores the device id before init, so methods that
     * query the device by deviceid work even before initStream.
     */
    public ZJMediaRenderView(Context context, String deviceid) {
        super(context);
        this.deviceid = deviceid;
        init(context);
    }

    /**
     * Runs from every constructor. It builds the VideoFrameControl that is also passed to the
     * bottom renderer in addSecondGLSurfaceView, and gives the delegate the application context.
     * The keep-screen-on flag is added inside a posted runnable and only when the context is an
     * Activity.
     */
    public void init(Context context) {
        // 保持当前屏幕常亮
        post(() -> {
            // context instanceof Activity执行
            if (context instanceof Activity) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        videoFrameControl = new VideoFrameControl();
        mediaRenderView = new MediaRenderViewImpl(context.getApplicationContext(), this,videoFrameControl);

    }


    public void setVisibleState() {
        mediaRenderView.setVisibleState();
    }

    /**
     * Single-stream overload; it passes isDoubleStream = false, so the channel is opened for the
     * main camera id.
     */
    public void initStream(String deviceId, VRMode vrMode, StreamChannelCreatedCallback streamChannelCreatedCallback, FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        initStream(deviceId, vrMode, false, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
    }

    /**
     * Adds the keep-screen-on flag on the given Activity at once, rather than in the posted
     * runnable used by init.
     */
    public void initStream(Activity activity, String deviceId, VRMode vrMode, StreamChannelCreatedCallback streamChannelCreatedCallback, FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        // 保持当前屏幕常亮
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStream(deviceId, vrMode, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
    }

    /**
     * 初始化
     *
     * @param deviceId                     设备ID
     * @param vrMode                       视频模式切换
     * @param isDoubleStream               是否双码流
     * @param streamChannelCreatedCallback 摄像头通道创建回调
     * @param firstVideoFrameShowCallback  首个视频帧回调
     * @param playCallback                 提示消息回调
     */
    public void initStream(String deviceId, VRMode vrMode, boolean isDoubleStream, StreamChannelCreatedCallback streamChannelCreatedCallback, FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        // The callback is kept so MyTimeOutRunnable can report a timeout through it.
        this.playCallback = playCallback;
        this.deviceid = deviceId;
        // Save-energy devices get 20 s instead of 15 s before startRealTimeStream gives up waiting
        // for a first frame.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isSaveEnergyDevice())
            mDelayTime = 20 * 1000;
        if (timeOutTask == null)
            timeOutTask = new MyTimeOutRunnable();
        // The detector is created only on the first initStream, so currentScale is seeded from the
        // device's current zoom only once per view.
        if (scaleGestureListener == null){
            currentScale = (float) ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getCurZoom();
            scaleGestureListener = new ScaleGestureDetector(getContext(), new MyScaleGestureListener());
        }

        int camId = getCamId(true);
        // 需要创建两个通道，就是内窗和外窗
        int channelCamId = isDoubleStream ? 0xFFFF : camId;
        // First-frame callback. Outside single mode it binds the bottom renderer to the now-known
        // stream id. It then pauses the low-power heartbeat, notifies the caller, cancels the
        // timeout, starts rate reporting once, and resumes a cruise that switchStream interrupted.
        mediaRenderView.initStream(deviceId, channelCamId, vrMode, isStream16_18, streamChannelCreatedCallback, () -> {
            if (videoScreenMode != SINGLE_VIDEO_MODE) {
                startRender();
            }
            LowPowerDeviceHeartManager.INSTANCE.pauseDeviceHeart();
            firstVideoFrameShowCallback.onFirstVideoFrameShow();
            if (timeOutTask != null) {
                removeCallbacks(timeOutTask);
            }
            // isVideoRate makes later first-frame callbacks skip this block until stopStream
            // clears it. When the task is first created, one report is sent at once and the next
            // comes 2 s later.
            if (getHandler() != null && videoRateLisener != null && !isVideoRate) {
                isVideoRate = true;
                if (videoRateTask == null) {
                    videoRateTask = new VideoRateTask();
                    videoRateLisener.onVideoRate(videoRate + audeoRate);
                }
                getHandler().removeCallbacks(videoRateTask);
                getHandler().postDelayed(videoRateTask, 2000);
            }
            // switchStream sets isSwitchStream only if a cruise was running; the cruise restarts
            // here with the same target renderer it used before.
            if (isSwitchStream) {
                isSwitchStream = false;
                startAutoPtzMove(autoPtzUseBottomGL);
            }
        }, playCallback);
        // The delegate supplies the main surface during its initStream, so this read must follow
        // that call.
        firstGLSurfaceView = mediaRenderView.getGlSurfaceView();
        // In any multi-surface mode, the divider, second surface, optional 3D overlay and inner
        // background are ensured here. Each helper null-checks, so calling initStream again does
        // not add duplicates.
        if (videoScreenMode != SINGLE_VIDEO_MODE) {
            if (view == null) {
                view = new TextView(getContext());
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                view.setTag("line");
                addView(view);
            } else if (view.getParent() == null) {
                addView(view);
            }
            addSecondGLSurfaceView();
            if (is3DPosition()){
                addThreeDCenterView();
            }
            addInnerVideoBgView();
        }
        invalidate();
    }

    /**
     * Inflated once and tagged "innerBg"; innerVideoOnLayout and the drag code place it 0.5 dp up
     * and left of the inner window and show it only while isShowInnerVideo is true.
     */
    private View innerVideoBgView;
    /**
     * 添加二屏的背景框
     */
    private void addInnerVideoBgView() {
        if (innerVideoBgView == null) {
            innerVideoBgView = View.inflate(getContext(), R.layout.second_screen_top_bg, null);
            innerVideoBgView.setTag("innerBg");
            addView(innerVideoBgView);
        }
    }

    /**
     * 转横屏的时候，二屏变一屏,二屏变一屏后，就是一屏了。不需要二屏了。所以只要重设一屏的id即可
     */
    public void resetGLRenderCamId() {
        // Nothing happens until both surfaces exist; otherwise the "二" surface becomes the small
        // window again on the next layout.
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        innerVideoTag = "二";
        requestLayout();

    }

    /**
     * 交换两个镜头的id
     */
    private void changeGLRendererCamId() {
        // Toggles which surface is small and works out the camera now shown large. From "二" it
        // switches to "一" with main cam 1, or getCamId(false) on zoom devices. From "一" it
        // switches back to "二" with main cam 0, or getCamId(true) on zoom devices. The drag
        // position is cleared so the new small window starts at its default place.
        if (firstGLSurfaceView == null || secondGLSurfaceView == null) {
            return;
        }
        int mCurrMainCamId = 0;
        IZJViewerDevice zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        if (innerVideoTag.equals("二")) { // 如果是小窗，需要变成大窗
            innerVideoTag = "一";
            mCurrMainCamId = 1;
            if (zjViewerDevice.isZoomDevice()) {
                // 改为大窗，那么小窗就是wide窗口
                mCurrMainCamId = getCamId(false);
            }
        } else if (innerVideoTag.equals("一")) { // 如果是大窗，需要变成小窗
            innerVideoTag = "二";
            if (zjViewerDevice.isZoomDevice()) {
                mCurrMainCamId = getCamId(true);
            }
        }
        resetInnerVideoPoint(); // 清空用来记录小窗位置的两个变量
        // Kept for getCurrMainCamId in landscape, then announced to the listener before relayout.
        this.currMainCamIdOnLand = mCurrMainCamId;
        if (onMainGLSurfaceChangedListener != null) {
            onMainGLSurfaceChangedListener.onMainGLSurfaceChanged(mCurrMainCamId);
        }
        requestLayout();
    }

    private void resetInnerVideoPoint() {
        this.innerVideoLastTop = -1;
        this.innerVideoLastLeft = -1;
    }

    public void setPlaySpeed(boolean enable, int speed) {
        mediaRenderView.setPlaySpeed(enable, speed);
    }

    /**
     * 远程开始录像
     *
     */
    public void startRecordStream(String param, TimeStampChangedCallback timeStampChangedCallback) {
        startRecordStream(param, "", timeStampChangedCallback);
    }

    /**
     * 远程开始录像
     *
     * @param param
     * @param extra
     * @param timeStampChangedCallback
     */
    public void startRecordStream(String param, String extra, TimeStampChangedCallback timeStampChangedCallback) {
        // The current stream is stopped before the new one starts, and the old timeout is removed
        // before posting, so only one 15 s timeout is pending. This path uses a fixed 15 s, not
        // mDelayTime.
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15 * 1000);
        mediaRenderView.startRecordStream(param, extra, timeStampChangedCallback);
    }

    public void forceRevAudioEncType(AudioEncTypeEnum audioEncType) {
        mediaRenderView.forceRevAudioEncType(audioEncType);
    }

    /**
     * 远程暂停录像
     */
    public void pauseRecordStream() {
        mediaRenderView.pauseRecordStream();
    }

    /**
     * 远程恢复录像
     */
    public void resumeRecordStream() {
        this.mediaRenderView.resumeRecordStream();
    }

    /**
     * Besides the delegate's own reports, receives VODTypeEnum.CREATE with ErrorEnum.TIME_OUT's
     * int value when no first frame arrives in time.
     */
    public interface PlayCallback {
        void onPlayState(VODTypeEnum vodState, int state);
    }

    /**
     * 开始本地录像
     *
     * @param filePath
     * @param iRecordMP4Listener
     */
    public void startLocalRecord(String filePath, IRecordMP4Listener iRecordMP4Listener) {
        mediaRenderView.startLocalRecord(filePath, iRecordMP4Listener);
    }

    /**
     * URL playback with stream type 0. Neither URL overload arms the timeout or sets deviceid.
     */
    public void initStream(String url, FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        initStream(url, 0, firstVideoFrameShowCallback, playCallback);
    }

    public void initStream(String url, int streamType,
            FirstVideoFrameShowCallback firstVideoFrameShowCallback, PlayCallback playCallback) {
        mediaRenderView.initStream(url, streamType, firstVideoFrameShowCallback, playCallback);
    }

    /**
     * 停止本地录像
     */
    public void stopLocalRecord() {
        mediaRenderView.stopLocalRecord();
    }

    /**
     * 远程开始录像
     *
     * @param param
     * @param timeStampChangedCallback
     */
    public void startCloudOrCardStream(String param, TimeStampChangedCallback timeStampChangedCallback) {
        startCloudOrCardStream(param, "", timeStampChangedCallback);
    }

    /**
     * 远程开始录像
     *
     * @param param
     * @param extra
     * @param timeStampChangedCallback
     */
    public void startCloudOrCardStream(String param, String extra, TimeStampChangedCallback timeStampChangedCallback) {
        // Same stop, rearm 15 s, start order as startRecordStream, so a stalled start is reported
        // as a timeout.
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15 * 1000);
        mediaRenderView.startCloudOrCardStream(param, extra, timeStampChangedCallback);
    }

    /**
     * 云视频
     *
     * @param param
     * @param timeStampChangedCallback
     */
    public void startCloudStream(String param, TimeStampChangedCallback timeStampChangedCallback) {
        startCloudStream(param, "", timeStampChangedCallback);
    }

    /**
     * 云视频
     *
     * @param param
     * @param extra
     * @param timeStampChangedCallback
     */
    public void startCloudStream(String param, String extra, TimeStampChangedCallback timeStampChangedCallback) {
        // Same order as the other remote-playback starters: stop the old stream, replace the
        // pending 15 s timeout, then start.
        mediaRenderView.stopStream();
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, 15 * 1000);
        mediaRenderView.startCloudStream(param, extra, timeStampChangedCallback);
    }

    public void setTimeStampChangedCallback(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(timeStampChangedCallback);
    }

    /**
     * Overload for streams that report two camera timestamps at once; it goes to the same delegate
     * setter name.
     */
    public void setTimeStampChangedCallback(DoubleFlowTimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.setTimeStampChangedCallback(timeStampChangedCallback);
    }

    /**
     * 双码流的拉流
     *
     * @param streamIndex
     * @param timeLength
     * @param talkVolumeCallback
     */
    public void startRealTimeStream(int streamIndex, int timeLength, TalkVolumeCallback talkVolumeCallback) {
        // timeLength is the timeout in milliseconds, because it goes straight to postDelayed; for
        // example 30000 waits 30 s for a first frame.
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, timeLength);
        startRealTimeStream();
    }

    /**
     * 普通的实时流的拉流
     *
     * @param streamIndex
     * @param talkVolumeCallback
     */
    public void startRealTimeStream(int streamIndex, TalkVolumeCallback talkVolumeCallback) {
        // Uses mDelayTime as the timeout: 15 s, or 20 s after initStream for a save-energy device.
        this.streamIndex = streamIndex;
        this.talkVolumeCallback = talkVolumeCallback;
        removeCallbacks(timeOutTask);
        postDelayed(timeOutTask, mDelayTime);
        startRealTimeStream();
    }

    /**
     * Shared by both public overloads. It does nothing without a context and refreshes the
     * delegate's visible state after starting.
     */
    private void startRealTimeStream() {
        if (getContext() == null) {
            return;
        }
        mediaRenderView.startRealTimeStream(streamIndex, talkVolumeCallback);
        mediaRenderView.setVisibleState();
    }

    /**
     * Besides stopping the delegate, it cancels the timeout and, when a handler and rate task
     * exist, stops reporting and clears isVideoRate so the next first frame restarts it.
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

    public LocalFileParam getLocalFileParam(String fileName) {
        return mediaRenderView.getLocalFileParam(fileName);
    }

    public boolean seekLocalFileStream(int filePos) {
        return mediaRenderView.seekLocalFileStream(filePos);
    }

    public void startLocalFileStream(TimeStampChangedCallback timeStampChangedCallback) {
        mediaRenderView.startLocalFileStream(timeStampChangedCallback);
    }

    public void setTimeLIneMode(int mode) {
        mediaRenderView.setTimeLIneMode(mode);
    }

    /**
     * 停止播放
     */
    public void clearDataAndCallback() {
        // Removes the pending rate task but leaves isVideoRate and the timeout task untouched,
        // unlike stopStream.
        if (mediaRenderView != null) {
            mediaRenderView.clearDataAndCallback();
        }
        if (getHandler() != null && videoRateTask != null) {
            getHandler().removeCallbacks(videoRateTask);
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Releases the delegate, then cancels the timeout, the 3D auto-hide timer, every PTZ and
        // cruise subscription, and the rate task, so no posted work touches the view afterwards.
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

    // 切换码流
    public void switchStream(int streamIndex) {
        // A running cruise is stopped and flagged; the first-frame callback registered in
        // initStream restarts it once the new stream shows video.
        if (isOpenAutoPtzMove) {
            isSwitchStream = true;
            stopAutoPtzMove();
        }
        this.streamIndex = streamIndex;
        mediaRenderView.switchStream(streamIndex);
    }

    /**
     * 跳转播放位置
     */
    public void seekStream(String seekTime) {
        mediaRenderView.seekStream(seekTime);
    }

    public void setSmoothMode(boolean mode) {
        mediaRenderView.setSmoothMode(mode);
    }

    /**
     * 是否对触屏进行监听
     *
     * @param isSupport
     */
    public void setSupportGestureDetector(boolean isSupport) {
        mediaRenderView.setSupportGestureDetector(isSupport);
    }

    /**
     * 切换VR模式  普通模式  VR模式   鱼眼模式
     *
     * @param vrMode
     */
    public void switchVRMode(VRMode vrMode) {
        mediaRenderView.switchVRMode(vrMode);
    }

    public void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction) {
        mediaRenderView.simulatorVirtualJoysticControl(direction);
    }

    public void changeTimeOSDSize(float value) {
        mediaRenderView.changeTimeOSDSize(value);
    }

    /**
     * 变倍，和initStream结合使用
     *
     * @param mid
     * @param x
     * @param y
     * @param w
     * @param h
     */
    public void setLenFocalLenth(String mid, int x, int y, int w, int h, double speed) {
        // Keeps the requested speed as the pinch scale so a later pinch continues from it; the
        // device call gets no result callback.
        currentScale = (float) speed;
        ZJViewerSdk.getInstance().newDeviceInstance(mid).setLenFocalLenth(mid, x, y, w, h, speed, null);
    }

    /**
     * Pinch handler created in initStream. It multiplies currentScale by each scale factor, clamps
     * it to the lens range and pushes it to the delegate.
     */
    public class MyScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Cached integer maximum focal length; 0 means not found yet, so getMaxZoom looks again on
         * the next scale event.
         */
        private int maxZoom = 0;

        private MyScaleGestureListener() {
        }

        /**
         * Returns the maximum of the first lens whose minimum is below its maximum, truncated to
         * int. For example, lenses 1.0–1.0 and 1.0–4.5 give 4. With no lens list, or no lens with
         * a range, it returns 0 and onScale clamps to 1.
         */
        private int getMaxZoom()
        {
            if (maxZoom !=0){
               return maxZoom;
            }
            List<LensBean> lensBeanList = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getLensList();
            if (lensBeanList != null && lensBeanList.size() > 0)
            {
                for (LensBean bean : lensBeanList) {
                    double min = bean.getMinfocalLength();
                    double max = bean.getMaxfocalLength();
                    if (min < max) {
                        maxZoom = (int) max;
                        return maxZoom;
                    }
                }
            }
            return maxZoom;
        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            int maxZoom = getMaxZoom();
            currentScale *= detector.getScaleFactor();
            // Keeps the scale between 1 and maxZoom, or at 1 when no lens gives a maxZoom. For
            // example, a scale of 2.0 times a factor of 1.5 is 3.0, which becomes 3 when maxZoom is 3.
            currentScale = Math.min(Math.max(currentScale, 1.0f), Math.max(maxZoom, 1));
            // true marks a value sent during the gesture; onScaleEnd sends the final value with
            // false.
            mediaRenderView.setZoomValue(currentScale,true);

            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            mediaRenderView.setZoomValue(currentScale,false);
        }
    }

    /**
     * Source-only marker annotation with no members; nothing in this class reads it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZJVideoScreenMode {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationChanged(newConfig.orientation);
    }

    // 由interceptEvent决定是否拦截事件，拦截后在onTouchEvent()手动处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptEvent;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (scaleGestureListener != null){
            scaleGestureListener.onTouchEvent(event);
        }

        twoFingerDrag(event);

        if (innerVideoOnTouchEvent(event)
                || (mediaRenderView != null && mediaRenderView.handleTouch(event))) {
            return true;
        }
        return false;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        mediaRenderView.setBackgroundResource(resid);
    }

    /**
     * Tells the delegate the zoom phase: 1 when a second finger lands, 2 while two fingers move, 3
     * on the last finger up. On the second finger it also sends which screen is touched and the
     * pinch centre. Y is folded into the upper half, so with height 1000 a centre of 700 becomes
     * 200.
     */
    private void twoFingerDrag(MotionEvent event) {

        SdkLogger.INSTANCE.infoWithTag("===///=","twoFingerDrag event.getPointerCount():"+event.getPointerCount());
        int maskedEventY = event.getActionMasked();
        switch (maskedEventY) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    int zoomScreenIndex = getZoomScreenIndex(event);
                    SdkLogger.INSTANCE.infoWithTag("===///=","zoomScreenIndex:"+zoomScreenIndex);
                    oldCenterX = calculateCenter(event, true);
                    oldCenterY = calculateCenter(event, false);
                    float halfHeight = getHeight() / 2f;
                    if (oldCenterY > halfHeight){
                        oldCenterY -=halfHeight;
                    }
                    mediaRenderView.setZoomActionType(1);
                    mediaRenderView.setZoomScreen(zoomScreenIndex);
                    mediaRenderView.setPositionXY(oldCenterX, oldCenterY);
                }else if (event.getPointerCount() == 1) {
                    SdkLogger.INSTANCE.infoWithTag("===///=","ptzScreenIndex:"+ getPtzScreenIndex(event));
                    mediaRenderView.setPtzScreen(getPtzScreenIndex(event));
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


        }
    }


    /**
     * Decides which surface a one-finger gesture targets from pointer 0. It returns 2 only when
     * the point is outside the first surface and inside the second. It returns 1 in every other
     * case, including a missing surface or any exception.
     */
    private int getPtzScreenIndex(MotionEvent event)
    {
        try {
            float y0 = event.getY(0);
            float x0 = event.getX(0);
            SdkLogger.INSTANCE.debugWithTag("===////=","y0:"+y0+"//x0:"+x0);

            if (firstGLSurfaceView != null)
            {
                SdkLogger.INSTANCE.debugWithTag("===////=","first left:"+firstGLSurfaceView.getLeft()+"//right:"+firstGLSurfaceView.getRight()+"//top:"+firstGLSurfaceView.getTop()+"//bottom:"+firstGLSurfaceView.getBottom());

                boolean p01 = isPointInRect(x0,y0,firstGLSurfaceView.getLeft(),firstGLSurfaceView.getTop(),firstGLSurfaceView.getRight(),firstGLSurfaceView.getBottom());
                if (!p01 && secondGLSurfaceView != null)
                {
                    SdkLogger.INSTANCE.debugWithTag("===////=","second left:"+secondGLSurfaceView.getLeft()+"//right:"+secondGLSurfaceView.getRight()+"//top:"+secondGLSurfaceView.getTop()+"//bottom:"+secondGLSurfaceView.getBottom());

                    boolean p02 = isPointInRect(x0,y0,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    if (p02) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            } else {
                SdkLogger.INSTANCE.debugWithTag("===////=","firstGLSurfaceView is null:");
                if (secondGLSurfaceView != null)
                {
                    SdkLogger.INSTANCE.debugWithTag("===////=","second left:"+secondGLSurfaceView.getLeft()+"//right:"+secondGLSurfaceView.getRight()+"//top:"+secondGLSurfaceView.getTop()+"//bottom:"+secondGLSurfaceView.getBottom());

                    boolean p02 = isPointInRect(x0,y0,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    if (p02) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }

        } catch (Exception e) {

        }
        return 1;
    }








    /**
     * Both pointers must lie inside the same surface for 2. It returns 1 when both are in the
     * first surface or when no second surface exists. It returns -1 for the split-screen bottom
     * layout. Example: pointers at (100,300) and (200,700) with the first surface covering y 0–499
     * are not both in the first one; if they are not both in the second, the result is 1.
     */
    private int getZoomScreenIndex(MotionEvent event) {
        try {
            float y1 = event.getY(1);
            float y0 = event.getY(0);

            float x1 = event.getX(1);
            float x0 = event.getX(0);

            SdkLogger.INSTANCE.debugWithTag("===////=","y0:"+y0+"//y1:"+y1+"//x0:"+x0+"//x1:"+x1);

            if (firstGLSurfaceView != null)
            {
                SdkLogger.INSTANCE.debugWithTag("===////=","first left:"+firstGLSurfaceView.getLeft()+"//right:"+firstGLSurfaceView.getRight()+"//top:"+firstGLSurfaceView.getTop()+"//bottom:"+firstGLSurfaceView.getBottom());

                boolean p01 = isPointInRect(x0,y0,firstGLSurfaceView.getLeft(),firstGLSurfaceView.getTop(),firstGLSurfaceView.getRight(),firstGLSurfaceView.getBottom());
                boolean p11 = isPointInRect(x1,y1,firstGLSurfaceView.getLeft(),firstGLSurfaceView.getTop(),firstGLSurfaceView.getRight(),firstGLSurfaceView.getBottom());
                if (!(p01 && p11) && secondGLSurfaceView != null)
                {
                    if (isBottomSplitScreenFlag) {
                        return -1; // 底下是左右拼接型的
                    }
                    SdkLogger.INSTANCE.debugWithTag("===////=","second left:"+secondGLSurfaceView.getLeft()+"//right:"+secondGLSurfaceView.getRight()+"//top:"+secondGLSurfaceView.getTop()+"//bottom:"+secondGLSurfaceView.getBottom());

                    boolean p02 = isPointInRect(x0,y0,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    boolean p12 = isPointInRect(x1,y1,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    if (p02 && p12) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }

            } else {
                if (isBottomSplitScreenFlag) {
                    return -1; // 底下是左右拼接型的
                }
                SdkLogger.INSTANCE.debugWithTag("===////=","firstGLSurfaceView is null:");
                if (secondGLSurfaceView != null)
                {
                    SdkLogger.INSTANCE.debugWithTag("===////=","second left:"+secondGLSurfaceView.getLeft()+"//right:"+secondGLSurfaceView.getRight()+"//top:"+secondGLSurfaceView.getTop()+"//bottom:"+secondGLSurfaceView.getBottom());

                    boolean p02 = isPointInRect(x0,y0,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    boolean p12 = isPointInRect(x1,y1,secondGLSurfaceView.getLeft(),secondGLSurfaceView.getTop(),secondGLSurfaceView.getRight(),secondGLSurfaceView.getBottom());
                    if (p02 && p12) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }

        } catch (Exception e) {

        }
        return 1;
    }


    /**
     * Strict comparisons, so a point exactly on an edge counts as outside. The bounds are the
     * children's getLeft/getTop/getRight/getBottom, so the point must be in this view's
     * coordinates.
     */
    private boolean isPointInRect(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }
    /**
     * Euclidean distance between pointers 0 and 1; needs at least two pointers or getX(1) throws.
     */
    private float calculateDistance(MotionEvent event) {
        float x0 = event.getX(0);
        float x1 = event.getX(1);
        float y0 = event.getY(0);
        float y1 = event.getY(1);
        float distance = (x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1);
        distance = (float) Math.sqrt(distance);
        return distance;
    }

    /**
     * Each y is folded into the upper half before averaging. With height 1000, y0 = 300 and y1 =
     * 800 both become 300, so the centre is 300. X is a plain average of the two pointers.
     */
    private float calculateCenter(MotionEvent event, boolean isCenterX) {
        float halfHeight = getHeight() / 2f;
        //------------防止两个手指都按到同一屏
        float y1 = event.getY(1);
        float y0 = event.getY(0);
        if (y1 > halfHeight){
            y1 -= halfHeight;
        }
        if (y0 > halfHeight){
            y0 -= halfHeight;
        }
        if (isCenterX) {
            return (event.getX(1) + event.getX(0)) / 2;
        } else {
            return (y1 + y0) / 2;
        }
    }


    private boolean innerVideoOnTouchEvent(MotionEvent event) {

        // The click listener runs on every single-pointer ACTION_UP that reaches here, whether or
        // not the drag logic below consumes it.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null){
            clickListener.run();
        }

        // Dragging the inner window and the 3D point only apply to multi-camera devices with a
        // second surface in one of the three inner-window modes.
        if (isGunAndBallCamera && secondGLSurfaceView != null &&
                (videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE)) {
            // Bounds of whichever surface is currently the small window, chosen by innerVideoTag;
            // they stay all zero if the tag matches neither.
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
                case MotionEvent.ACTION_DOWN: // 点下去
                    // The down point is stored and used for both the inner-window drag and the 3D
                    // grab test in checkCanMove3DPosition.
                    innerDownX = event.getX();
                    innerDownY = event.getY();
                    boolean isClickInnerVideo = innerDownX < right
                            && innerDownX > left && innerDownY < bottom
                            && innerDownY > top;
                    // 只有点击到了小屏，小屏没有铺满整个宽度，且当前小屏是处于显示状态，才能进行拖动
                    canMoveVideo = isClickInnerVideo
                            && (right - left) < getWidth()
                            && isShowInnerVideo;

                    ZJLog.d("ZjMediaRenderView12","isClickInnerVideo:"+isClickInnerVideo+"   isShowInnerVideo:" + isShowInnerVideo + "  canMoveVideo:" + canMoveVideo);
                    if (canMoveVideo) {
                        isClickDoubleScreenView = true;
                        return true;
                    } else if (isShowLand3DPosition || orientation == Configuration.ORIENTATION_PORTRAIT) { // 横屏显示3d定位或竖屏时的3d定位
                        if (!is3DPosition()) {
                            return false;
                        }
                        boolean isClick3DViewTouchEvent = this.innerDownX < secondGLSurfaceView.getRight()
                                && this.innerDownX > secondGLSurfaceView.getLeft() && innerDownY < secondGLSurfaceView.getBottom()
                                && innerDownY > secondGLSurfaceView.getTop();
                        if ((videoScreenMode == PORT_SINGLE_INNER_MODE || videoScreenMode == LAND_DOUBLE_INNER_MODE || videoScreenMode == PORT_SINGLE_LAND_INNER_MODE) && isClick3DViewTouchEvent) { // 双屏模式下
                            // A first touch while the overlay is hidden shows it at its last or
                            // centred place and may grab it at once; a touch on a visible overlay
                            // is consumed only if it lands on the centre icon.
                            if (threeDCenterView.getVisibility() == GONE) {
                                // 此时，用户第一次点击看到3d定位框，此时也能直接移动
                                reset3DPositionView();
                                checkCanMove3DPosition();
                                return true;
                            } else if (threeDCenterView.getVisibility() == VISIBLE) { // 显示3D定位view时
                                checkCanMove3DPosition();
                                if (canMove3DPosition) {
                                    return true;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE: // 滑动
                    if (canMoveVideo) {
                        // Deltas are measured from the previous event because innerDownX and
                        // innerDownY are updated below. Moves under 5 px on both axes are consumed
                        // without moving, which keeps a tap a tap.
                        float moveX = event.getX() - innerDownX;
                        float moveY = event.getY() - innerDownY;
                        if (Math.abs(moveX) < 5 && Math.abs(moveY) < 5) {
                            return true;
                        }
                        isClickDoubleScreenView = false;
                        innerDownX = event.getX();
                        innerDownY = event.getY();
                        // Clamping uses this view's own bounds. Example: innerVideoWidth 400,
                        // getRight() 1920, proposed left 1700 gives right 2100, so right becomes
                        // 1920 and left 1520.
                        int absLeft = (int) (left + moveX);
                        int absTop = (int) (top + moveY);
                        if (absLeft < getLeft()) {
                            absLeft = 0;
                        }
                        if (absTop < getTop()) {
                            absTop = 0;
                        }
                        int absRight = absLeft + innerVideoWidth;
                        int absBottom = absTop + innerVideoHeight;
                        if (absRight > getRight()) {
                            absRight = getRight();
                            absLeft = getRight() - innerVideoWidth;
                        }
                        if (absBottom > getBottom()) {
                            absBottom = getBottom();
                            absTop = getBottom() - innerVideoHeight;
                        }
                        // Saving the position lets innerVideoOnLayout keep the window where the
                        // user left it on later layouts.
                        innerVideoLastTop = absTop; // 记录下最后一个小窗的位置
                        innerVideoLastLeft = absLeft;
                        if (innerVideoTag.equals("二")) {
                            secondGLSurfaceView.layout(absLeft, absTop, absRight, absBottom);
                        } else if (innerVideoTag.equals("一")) {
                            firstGLSurfaceView.layout(absLeft, absTop, absRight, absBottom);
                        }
                        // The background frame moves with the window, offset by 0.5 dp the same
                        // way innerVideoOnLayout places it.
                        if (innerVideoBgView != null) {
                            int innerVideoSpace = ScaleUtils.dip2px(getContext(), 0.5f);
                            innerVideoBgView.layout(absLeft - innerVideoSpace, absTop - innerVideoSpace, absRight - innerVideoSpace, absBottom - innerVideoSpace);
                        }
                        return true;
                    } else if (canMove3DPosition) {
                        if (is3DPosition()) {
                            move3DPositionView(event.getX(), event.getY());
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP: // 抬起来
                    innerDownX = 0;
                    innerDownY = 0;
                    if (canMoveVideo) {
                        canMoveVideo = false;
                        // Still flagged means the finger never moved 5 px, so the release is
                        // treated as a tap that swaps the large and small windows.
                        if (isClickDoubleScreenView) {
                            changeGLRendererCamId();
                        }
                        isClickDoubleScreenView = false;
                        return true;
                    } else if (canMove3DPosition) {
                        // If the second surface has zero size, these keep the raw pixel
                        // coordinates, because the percentage branch below is skipped.
                        up3DXPercent = event.getX();
                        up3DYPercent = event.getY();
                        if (secondGLSurfaceView != null) {
                            float percentX = event.getX();
                            float percentY = event.getY();
                            // Y is clamped to the surface's vertical bounds; X is used as is. In
                            // portrait, the surface's top is subtracted so Y becomes
                            // surface-local.
                            if (percentY < secondGLSurfaceView.getTop()) {
                                percentY = secondGLSurfaceView.getTop();
                            }
                            if (percentY > secondGLSurfaceView.getBottom()) {
                                percentY = secondGLSurfaceView.getBottom();
                            }
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                percentY -= secondGLSurfaceView.getTop();
                            }
                            int secondGLSurfaceViewWidth = secondGLSurfaceView.getWidth();
                            int secondGLSurfaceViewHeight = secondGLSurfaceView.getHeight();
                            if (secondGLSurfaceViewWidth != 0 && secondGLSurfaceViewHeight != 0) {
                                // Example: portrait, surface top 600, size 1080x400, touch at
                                // (540, 800). percentY becomes 200, both fractions are 0.5, and
                                // 50, 50 is sent to startPeer3DPosition.
                                up3DXPercent = percentX * 1.0f / secondGLSurfaceViewWidth;
                                up3DYPercent = percentY * 1.0f / secondGLSurfaceViewHeight;
                                int x = (int) (up3DXPercent * 100);
                                int y = (int) (up3DYPercent * 100);
                                if (!TextUtils.isEmpty(deviceid) && ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true) != null) {
                                    if (is3DPosition()) {
                                        ZJViewerSdk.getInstance().newDeviceInstance(deviceid).startPeer3DPosition(1, x, y, null);
                                        if (mediaRenderView != null) {
                                            mediaRenderView.runPtzFlagChange();
                                        }
                                    }
                                }
                            }
                        }
                        // Releasing the grab returns the overlay to its unselected colours.
                        canMove3DPosition = false;
                        set3DPositionChildColor(false);
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * 将所有view都布局到中心位置
     */
    private void _3DViewInMiddle() {
        centerIvWidth = threeDCenterIv.getRight() - threeDCenterIv.getLeft();
        int secondGLSurfaceViewWidth = threeDCenterView.getWidth();
        int secondGLSurfaceViewHeight = threeDCenterView.getHeight();
        int threeDCenterIvLeft = secondGLSurfaceViewWidth / 2 - centerIvWidth / 2;
        int threeDCenterIvRight = threeDCenterIvLeft + centerIvWidth;
        int threeDCenterIvTop = secondGLSurfaceViewHeight / 2 - centerIvWidth / 2;
        int threeDCenterIvBottom = threeDCenterIvTop + centerIvWidth;
        threeDCenterIv.layout(threeDCenterIvLeft, threeDCenterIvTop, threeDCenterIvRight, threeDCenterIvBottom);
        layout3DPositionLines(centerIvWidth / 2, secondGLSurfaceViewWidth, secondGLSurfaceViewHeight);
    }

    /**
     * Draws four lines from the overlay edges to the icon, each one line thick and centred on the
     * icon's axes.
     */
    private void layout3DPositionLines(int spaceW, int secondGLSurfaceViewWidth, int secondGLSurfaceViewHeight) {
        int threeLineSize = ScaleUtils.dip2px(getContext(), 1.0F);
        // 线宽的一半不足1像素时偏移1像素，否则偏移整个线宽
        int lineOffset = 1;
        if (threeLineSize / 2 >= 1) lineOffset = threeLineSize;
        // Example: with 1 dp = 3 px, 3/2 ≥ 1 so the offset is 3; with 1 dp = 1 px, 1/2 = 0 so the
        // offset stays 1.
        int secondGLSurfaceViewLeft = threeDCenterIv.getLeft() + spaceW - lineOffset;
        int secondGLSurfaceViewRight = secondGLSurfaceViewLeft + threeLineSize;
        // top line
        threeTopLine.layout(secondGLSurfaceViewLeft, 0, secondGLSurfaceViewRight, threeDCenterIv.getTop());
        // bottom line
        threeBottomLine.layout(secondGLSurfaceViewLeft, threeDCenterIv.getBottom(), secondGLSurfaceViewRight, secondGLSurfaceViewHeight);
        // left line
        int secondGLSurfaceViewTop = threeDCenterIv.getTop() + spaceW - lineOffset;
        int secondGLSurfaceViewBottom = secondGLSurfaceViewTop + threeLineSize;
        threeLeftLine.layout(0, secondGLSurfaceViewTop, threeDCenterIv.getLeft(), secondGLSurfaceViewBottom);
        // right line
        threeRightLine.layout(threeDCenterIv.getRight(), secondGLSurfaceViewTop, secondGLSurfaceViewWidth, secondGLSurfaceViewBottom);
    }

    public int getCurrentStreamId() {
        return mediaRenderView.getCurrentStreamId();
    }

    /**
     * Converts the down Y into overlay space by subtracting the second surface's top; X is
     * compared unchanged. The overlay can only be grabbed while visible and when the touch is
     * inside the icon.
     */
    private void checkCanMove3DPosition() {
        float yCenter = innerDownY - secondGLSurfaceView.getTop();
        boolean isInThreeDCenterIv = innerDownX < threeDCenterIv.getRight()
                && innerDownX > threeDCenterIv.getLeft()
                && yCenter < threeDCenterIv.getBottom()
                && yCenter > threeDCenterIv.getTop();
        canMove3DPosition = threeDCenterView.getVisibility() == VISIBLE && isInThreeDCenterIv;
    }

    /**
     * 根据拖动，改变中心点的位置
     * 参考onTouchEvent ACTION_MOVE中的处理
     *
     * @param x
     * @param y
     */
    private void _3DViewInXY(float x, float y) {
        int secondGLSurfaceViewWidth = threeDCenterView.getWidth();
        int secondGLSurfaceViewHeight = threeDCenterView.getHeight();
        int threeDCenterIvLeft = (int) (x - centerIvWidth / 2);
        int threeDCenterIvTop = (int) (y - centerIvWidth / 2);
        int threeDCenterIvRight = threeDCenterIvLeft + centerIvWidth;
        int threeDCenterIvBottom = threeDCenterIvTop + centerIvWidth;

        if (threeDCenterIvLeft < 0) {
            threeDCenterIvRight = centerIvWidth;
            threeDCenterIvLeft = 0;
        }
        if (threeDCenterIvTop < 0) {
            threeDCenterIvBottom = centerIvWidth;
            threeDCenterIvTop = 0;
        }
        if (threeDCenterIvRight > secondGLSurfaceViewWidth) {
            threeDCenterIvLeft = secondGLSurfaceViewWidth - centerIvWidth;
            threeDCenterIvRight = secondGLSurfaceViewWidth;
        }
        if (threeDCenterIvBottom > secondGLSurfaceViewHeight) {
            threeDCenterIvTop = secondGLSurfaceViewHeight - centerIvWidth;
            threeDCenterIvBottom = secondGLSurfaceViewHeight;
        }
        threeDCenterIv.layout(threeDCenterIvLeft, threeDCenterIvTop, threeDCenterIvRight, threeDCenterIvBottom);
        layout3DPositionLines(centerIvWidth / 2, secondGLSurfaceViewWidth, secondGLSurfaceViewHeight);
    }

    /**
     * Landscape and inner-mode layout. The small window is 36% of the height at 16:9, or 30% at
     * 32:9 when "二" is small on a three-camera device. It sits at the right edge, 20% down, unless
     * dragged. Example: height 1080 gives 388 by 689, or 324 by 1152 for the three-camera case,
     * with top 216.
     */
    private void innerVideoOnLayout() {
        int childCount = getChildCount();
        boolean isSmallSecond = innerVideoTag.equals("二")
                && ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getDeviceCamCount() == 3;
        bottomGLRenderer.setLittleWindow(isSmallSecond);
        float littleGLSurViewSize = 0.36F;
        if (isSmallSecond) littleGLSurViewSize = 0.3F;
        innerVideoHeight = (int) (getHeight() * littleGLSurViewSize);
        float littleGLSurViewSize2 = 16.0F;
        if (isSmallSecond) littleGLSurViewSize2 = 32.0F;
        innerVideoWidth = (int) (innerVideoHeight * littleGLSurViewSize2 / 9.0); // 根据高度计算出宽度
        int absLeft = getWidth() - innerVideoWidth;
        int absTop = (int) (getHeight() * 0.2F);
        int absRight = getWidth();
        int absBottom = absTop + innerVideoHeight;

        // Only a completed drag sets both fields, so a partly reset pair falls back to the default
        // corner.
        if (innerVideoLastTop > -1 && innerVideoLastLeft > -1) { // 小窗被拖动过，使用记录的位置
            absLeft = innerVideoLastLeft;
            absTop = innerVideoLastTop;
            absRight = absLeft + innerVideoWidth;
            absBottom = absTop + innerVideoHeight;
        }
        int surfaceViewIndex = -1;
        int innerSurfaceViewIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            String videoTag = (String) childView.getTag();
            // Both surfaces are found by tag: the one matching innerVideoTag becomes surfaceView
            // (small) and the other innerSurfaceView (full area).
            if ("一".equals(videoTag) || "二".equals(videoTag)) {
                if (defaultChangeVideoIndex == -1 && "二".equals(videoTag)) {
                    defaultChangeVideoIndex = i;
                }
                if (innerVideoTag.equals(videoTag)) {
                    surfaceViewIndex = i;
                } else {
                    innerSurfaceViewIndex = i;
                }
            } else if ("3D".equals(videoTag)) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                layoutParams.height = getHeight();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(layoutParams);
                childView.layout(0, 0, getWidth(), getHeight());
                // The 3D overlay covers the whole view here and shows only when landscape 3D is on
                // and the auto-hide timer has not fired; showing it also restarts that timer.
                boolean isShow = (isShowLand3DPosition) && !isAutoHide3DPosition; // 横屏设置显示3d定位且没有被自动隐藏时才显示
                childView.setVisibility(isShow ? VISIBLE : GONE);
                if (isShow){
                    reset3DPositionView();
                }
            } else if ("innerBg".equals(videoTag)) {
                int innerVideoSpace = ScaleUtils.dip2px(getContext(), 0.5f);
                childView.layout(absLeft - innerVideoSpace, absTop - innerVideoSpace, absRight - innerVideoSpace, absBottom - innerVideoSpace);
                if (isShowInnerVideo) {
                    childView.setVisibility(View.VISIBLE);
                } else {
                    childView.setVisibility(GONE);
                }
            } else {
                childView.setVisibility(GONE);
                childView.layout(0, getHeight(), getWidth(), getHeight() + (int) (getHeight() * 0.5));
            }
        }
        if (surfaceViewIndex >  -1) {
            GLSurfaceView surfaceView = (GLSurfaceView) getChildAt(surfaceViewIndex);
            GLSurfaceView innerSurfaceView = (GLSurfaceView) getChildAt(innerSurfaceViewIndex);
            if (surfaceView != null && innerSurfaceView!= null) {
                // When the small surface is not at the first-seen "二" index, both surfaces are
                // re-added so the full one is at index 0 and the small one at that index.
                if (surfaceViewIndex != defaultChangeVideoIndex ) {
                    removeView(innerSurfaceView);
                    removeView(surfaceView);
                    addView(innerSurfaceView, 0);
                    addView(surfaceView, defaultChangeVideoIndex);
                }
                // The small surface is set as a media overlay so it draws above the full one. When
                // hidden, the order and overlay flags are reversed so the full surface covers it.
                if (isShowInnerVideo) {
                    innerSurfaceView.setZOrderMediaOverlay(false);
                    surfaceView.setZOrderMediaOverlay(true);
                } else {
                    removeView(innerSurfaceView);
                    removeView(surfaceView);
                    addView(surfaceView, 0);
                    addView(innerSurfaceView, 1);
                    innerSurfaceView.setZOrderMediaOverlay(true);
                    surfaceView.setZOrderMediaOverlay(false);
                }
                surfaceView.layout(absLeft, absTop, absRight, absBottom);
                innerSurfaceView.layout(0, 0, getWidth(), getHeight());
                innerSurfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selected state uses the selected icon and a highlight colour for all four lines; otherwise
     * the unselected icon and white lines.
     */
    private void set3DPositionChildColor(boolean is3DSelected) {
        if (is3DSelected) {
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

    /**
     * Creates the second surface once: GLES 2, an 8-bit RGBA config with a 16-bit depth buffer,
     * and render-when-dirty, so it draws only when asked. Its BottomGLRenderer shares the main
     * GLRenderer and the VideoFrameControl from init. The cast requires the delegate to be the
     * MediaRenderViewImpl built in init.
     */
    private void addSecondGLSurfaceView() {
        if (secondGLSurfaceView == null) {
            secondGLSurfaceView = new GLSurfaceView(getContext());
            // 强制设置宽高和父容器一致
            secondGLSurfaceView.getHolder().setSizeFromLayout();
            secondGLSurfaceView.setEGLContextClientVersion(2);
            secondGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            GLRenderer glRenderer = ((MediaRenderViewImpl)mediaRenderView).getGLRenderer();
            ZJLog.d("addSecondGLSurfaceView","deviceId:"+deviceid+"  camId:"+getBottomCamId());
            IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
            // Three-camera devices get a fixed ScreenSplitBean; other devices use the split
            // settings from the device's app setting.
            if (device.getDeviceCamCount() == 3 ) {
                bottomGLRenderer = new BottomGLRenderer(getContext(), secondGLSurfaceView, glRenderer, deviceid, isGunAndBallCamera, getBottomCamId(),videoFrameControl,new ScreenSplitBean(1, 1,100));
            }else{
                AppSettingBean appSettingBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getPeerAppSetting();
                // Split layout counts only when split is open, its camera is the bottom camera,
                // and the device is marked multi-camera; getZoomScreenIndex relies on this flag.
                isBottomSplitScreenFlag = appSettingBean.getScreenSplit().isOpen() && getBottomCamId() == appSettingBean.getScreenSplit().getSplitCamID() && isGunAndBallCamera;
                bottomGLRenderer = new BottomGLRenderer(getContext(), secondGLSurfaceView, glRenderer, deviceid, isGunAndBallCamera, getBottomCamId(),videoFrameControl, appSettingBean.getScreenSplit());
            }
            bottomGLRenderer.setZjMediaRenderView(this);
            secondGLSurfaceView.setRenderer(bottomGLRenderer);
            secondGLSurfaceView.setTag("二");
            secondGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            secondGLSurfaceView.setZOrderOnTop(false);
            secondGLSurfaceView.setZOrderMediaOverlay(false);
            addView(secondGLSurfaceView);
            mediaRenderView.setDoubleScreenSurfaceView(secondGLSurfaceView);
            mediaRenderView.setSecondScreenGLRenderer(bottomGLRenderer);

        }
    }

    /**
     * Inflates the 3D overlay once, tags it "3D" and caches its icon and four lines for the layout
     * and colour helpers.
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

    private void orientationPortOnLayout() {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView == null) {
                return;
            }
            String videoTag = (String) childView.getTag();
            int contentHeightTemp = getHeight();
            int disWidth = ScaleUtils.dip2px(getContext(), 1f);
            int halfContentHeight = contentHeightTemp / 2;
            int space = halfContentHeight - disWidth / 2;
            if ("一".equals(videoTag)) {
                childView.layout(0, 0, getWidth(), space);
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(videoTag)) {
                // After a rotation, "二" is removed and added back once, which moves it to the end
                // of the child list.
                if (changeOri) {
                    removeView(childView);
                }
                childView.setVisibility(View.VISIBLE);

                childView.layout(0, halfContentHeight + disWidth,
                        getWidth(), getHeight());

                if (changeOri) {
                    addView(childView);
                    changeOri = false;
                }
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else if ("line".equals(videoTag)) {
                // 中间的lineview，将他布局在屏幕中间
                childView.layout(0, space, getWidth(), space + disWidth + 1);
            } else {
                childView.setVisibility(GONE);
            }
        }

    }

    /**
     * Only "一" is laid out, filling the view; every other child is just hidden.
     */
    private void orientationPortSingleOnLayout() {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView == null) {
                return;
            }
            String videoTag = (String) childView.getTag();
            if ("一".equals(videoTag)) {
                childView.layout(0, 0, getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else {
                childView.setVisibility(GONE);
            }
        }

    }

    /**
     * Portrait inner layout: "一" takes a 16:9 band of the full width and "二" fills the rest below
     * a 1 dp line. Example: width 1080 gives a 607 px band, and with 1 dp = 3 px "二" starts at
     * 610.
     */
    private void orientationPortInnerVideoOnLayout() {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            bottomGLRenderer.setLittleWindow(false);
            if (childView == null) {
                return;
            }
            String videoTag = (String) childView.getTag();
            int contentHeightTemp = getWidth();
            int mainGLSurViewHeight = (int) ((contentHeightTemp / 16f) * 9);
            int diliver= ScaleUtils.dip2px(getContext(), 1f);
            if ("一".equals(videoTag)) {
                childView.setVisibility(VISIBLE);
                childView.layout(0, 0, getWidth(), mainGLSurViewHeight);
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else if ("二".equals(videoTag)) {
                childView.setVisibility(VISIBLE);
                childView.layout(0, mainGLSurViewHeight + diliver,
                        getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else if ("3D".equals(videoTag)) {
                // The overlay's height comes from its previous bounds and it is placed over "二".
                // Each layout re-shows it and restarts the hide timer unless it was auto-hidden.
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                layoutParams.height = childView.getBottom() - childView.getTop();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                childView.setLayoutParams(layoutParams);
                childView.layout(0, mainGLSurViewHeight + diliver, getWidth(), getHeight());
                if (isAutoHide3DPosition == false){
                    reset3DPositionView();
                }
            }else if ("line".equals(videoTag)) {
                // 中间的lineview，将他布局在屏幕中间
                childView.layout(0, mainGLSurViewHeight, getWidth(), mainGLSurViewHeight + diliver);
            } else {
                childView.setVisibility(GONE);
            }
        }

    }

    /**
     * Landscape double layout: "一" fills the view; every other child is hidden and parked below
     * the bottom edge.
     */
    private void orientationLandOnLayout() {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView == null) {
                return;
            }
            String videoTag = (String) childView.getTag();
            if ("一".equals(videoTag)) {
                childView.layout(0, 0, getWidth(), getHeight());
                if (childView instanceof GLSurfaceView) {
                    ((GLSurfaceView) childView).setZOrderMediaOverlay(true);
                }
            } else {
                childView.setVisibility(GONE);
                childView.layout(0, getHeight(), getWidth(), getHeight() + (int) (getHeight() * 0.5));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (videoScreenMode) {
            case LAND_DOUBLE_INNER_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortInnerVideoOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            case DOUBLE_VIDEO_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    orientationLandOnLayout();
                }
                break;
            case SINGLE_VIDEO_MODE:
                orientationPortSingleOnLayout();
                break;
            case PORT_SINGLE_INNER_MODE:
                innerVideoOnLayout();
                break;
            case PORT_SINGLE_LAND_INNER_MODE:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    orientationPortSingleOnLayout();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    innerVideoOnLayout();
                }
                break;
            default:
                orientationPortSingleOnLayout();
                break;
        }
    }

    public void setFailureLisener(IFailureLisener failureLisener) {
        if (mediaRenderView != null) {
            mediaRenderView.setFailureLisener(failureLisener);
        }
    }


    public void setNotFrameCountCallback(Callback notFrameCountCallback) {
        mediaRenderView.setNotFrameCountCallback(notFrameCountCallback);
    }

    /**
     * 停止解码捕获
     */
    public void stopDecoderCatch() {
        mediaRenderView.stopDecoderCatch();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    /**
     * Forwards the params only to the delegate; this view's own layout params stay unchanged.
     */
    public void setLayoutParam(ViewGroup.LayoutParams params) {
        mediaRenderView.setLayoutParams(params);
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility goes to the delegate first, then to this view.
        mediaRenderView.setVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * Returns 1.0 when no delegate exists.
     */
    public double getElectronicZoom() {
        if (mediaRenderView != null) {
            return mediaRenderView.getElectronicZoom();
        }
        return 1.0;
    }

    public void setElectronicZoom(double electronicZoom) {
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(electronicZoom);
        }
    }

    /**
     * Multi-surface modes make sure the divider is attached. The second surface is created only
     * once the delegate reports a stream id above 0; otherwise an existing one is re-attached. The
     * 3D overlay and background are added only for 3D-capable cameras. Any other mode pauses GL
     * surfaces and removes every child after index 0, walking backward so indices stay valid.
     */
    public void setVideoScreenMode(int videoScreenMode) {
        this.videoScreenMode = videoScreenMode;
        switch (videoScreenMode) {
            case DOUBLE_VIDEO_MODE:
            case LAND_DOUBLE_INNER_MODE:
            case PORT_SINGLE_INNER_MODE:
            case PORT_SINGLE_LAND_INNER_MODE:
                if (view == null) {
                    view = new TextView(getContext());
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    view.setTag("line");
                    addView(view);
                } else if (view.getParent() == null) {
                    addView(view);
                }

                if (secondGLSurfaceView == null && mediaRenderView.getCurrentStreamId() > 0) {
                    addSecondGLSurfaceView();
                    startRender();
                } else {
                    if (secondGLSurfaceView != null) {
                        if (secondGLSurfaceView.getParent() == null) {
                            addView(secondGLSurfaceView);
                        }
                    }
                }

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
            default:
                int childCount = getChildCount();
                if (childCount > 1) {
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
        invalidate();
    }

    /**
     * Ensures the second surface exists and binds its renderer to the delegate's current stream
     * id, so it should run after a stream id is assigned.
     */
    private void startRender() {
        addSecondGLSurfaceView();
        if (secondGLSurfaceView != null && bottomGLRenderer != null) {
            int streamId = mediaRenderView.getCurrentStreamId();
            bottomGLRenderer.setStreamId(streamId);
        }
    }

    /**
     * Marks the rotation for orientationPortOnLayout, drops any dragged inner-window position, and
     * forwards to the delegate.
     */
    public void orientationChanged(int orientation) {

        changeOri = true;
        this.orientation = orientation;
        resetInnerVideoPoint();
        mediaRenderView.orientationChanged(orientation);
        invalidate();
    }

    /**
     * Unlike the single-argument version, this keeps the dragged inner-window position.
     */
    public void orientationChanged(int orientation,boolean isNeedOrgAudioEncType) {
        changeOri = true;
        this.orientation = orientation;
        mediaRenderView.orientationChanged(orientation,isNeedOrgAudioEncType);
        invalidate();
    }

    public enum VideoRenderType {
        FIT_CENTER,
        FIT_XY,
        FIT_XY_WITH_RATIO,
        CENTER_CROP
    }

    public void setDeviceZoomCallback(IResultValueCallback<Float> deviceZoomCallback) {
        if (mediaRenderView != null) {
            mediaRenderView.setDeviceZoomCallback(deviceZoomCallback);
        }
    }

    public void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback) {
        if (mediaRenderView != null) {
            mediaRenderView.setSurfaceCallback(surfaceCallback);
        }
    }

    public void startMute() {
        mediaRenderView.startMute();
    }

    public void stopMute() {
        mediaRenderView.stopMute();
    }

    public void startTalk() {
        mediaRenderView.startTalk();
    }

    public void stopTalk() {
        mediaRenderView.stopTalk();
    }

    public void setSoundType(/*ZJ_SOUND_TYPE*/int type) {
        mediaRenderView.setSoundType(type);
    }

    public void setReadFrameVideo(boolean isSmooth) {
        mediaRenderView.setReadFrameVideo(isSmooth);
    }

    /**
     * Takes both surfaces out of on-top Z ordering; the media-overlay flags set during layout are
     * left as they are.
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
     * Affects only the main surface; the layout helpers set their own overlay flags on the next
     * pass.
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (firstGLSurfaceView != null) {
            firstGLSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    /**
     * 手势缩放，是否是底层GlSurfaceViewRenderer进行变倍
     * 目前旋转和变倍只支持第二屏通道变倍
     *
     * @param isZoomUseBottomRenderer
     */
    public void setZoomUseBottomGLRenderer(boolean isZoomUseBottomRenderer) {
        // Electronic zoom is reset to 1.0 before the gesture target changes, so a zoom level does
        // not carry over to the other renderer.
        if (mediaRenderView != null) {
            mediaRenderView.setElectronicZoom(1.0F);
            mediaRenderView.setGestureUseBottomGLRenderer(isZoomUseBottomRenderer);
        }
    }

    /**
     * Takes effect on the next layout, where innerVideoOnLayout shows or hides the background and
     * reorders the surfaces.
     */
    public void showInnerVideo(boolean isShowInnerVideo) {
        this.isShowInnerVideo = isShowInnerVideo;
        requestLayout();
    }

    /**
     * Turning the overlay on clears the auto-hide flag so the next layout shows it again; turning
     * it off only changes what layouts do.
     */
    public void showLand3DPosition(boolean isShowLand3DPosition) {
        if (isShowLand3DPosition) {
            isAutoHide3DPosition = false;
        }
        this.isShowLand3DPosition = isShowLand3DPosition;
        requestLayout();
    }

    /**
     * 激活讲话
     */
    public void activateVoice() {
        mediaRenderView.activateVoice();
    }

    /**
     * 设置手势触摸类
     *
     * @param mGestureDetector
     */
    public void setGestureDetector(GestureDetector mGestureDetector) {
        mediaRenderView.setGestureDetector(mGestureDetector);
    }

    /**
     * 强制修改 RenderType
     *
     * @param renderType
     */
    public void setVideoRenderType(VideoRenderType renderType) {
        mediaRenderView.setVideoRenderType(renderType);
    }

    /**
     * Adds to the shared static total; VideoRateTask reports and zeroes it every 2 s.
     */
    public static void setAudeoRate(long value) {
        audeoRate += value;
    }

    public static void setVideoRate(long value) {
        videoRate += value;
    }

    public int getStreamIndex() {
        return streamIndex;
    }

    /**
     * Replaces any pending timer with a new 5 s one on the main thread. When it fires it hides the
     * overlay, drops any grab and sets isAutoHide3DPosition, so layouts keep it hidden until it is
     * reset.
     */
    private void hide3DPositionViewAfter5Second() {
        reHide3DPositionView();
        hide3DPositionDisposable = AppExecutors.mainThread().createWorker().schedule(() -> {
            isAutoHide3DPosition = true;
            canMove3DPosition = false;
            if (threeDCenterView != null) {
                threeDCenterView.setVisibility(GONE);
            }
        }, 5, TimeUnit.SECONDS);
    }


    /**
     * Cancels the pending auto-hide timer, if any, without changing visibility.
     */
    private void reHide3DPositionView() {
        if (hide3DPositionDisposable != null) {
            if (!hide3DPositionDisposable.isDisposed()) {
                hide3DPositionDisposable.dispose();
            }
        }
    }

    /**
     * Shows the overlay and restarts the hide timer. The icon goes back to its last released place
     * when either fraction is set, otherwise to the centre. Example: fractions 0.5 and 0.4 on a
     * 1080x400 surface put it at (540, 160). Colours follow the current grab state.
     */
    private void reset3DPositionView() {
        if (threeDCenterView != null && threeDCenterIv != null) {
            isAutoHide3DPosition = false;
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(VISIBLE);
            if (up3DXPercent >= 0 || up3DYPercent >= 0) {
                _3DViewInXY(up3DXPercent * secondGLSurfaceView.getWidth(), up3DYPercent * secondGLSurfaceView.getHeight());
            } else {
                _3DViewInMiddle();
            }
            set3DPositionChildColor(canMove3DPosition);
        }
    }

    /**
     * Y is converted into overlay space by subtracting the second surface's top. Every move
     * restarts the 5 s hide timer and keeps the highlight on.
     */
    private void move3DPositionView(float x, float y) {
        if (threeDCenterView != null && threeDCenterIv != null) {
            float secondGLSurfaceViewTop = secondGLSurfaceView.getTop();
            float yCenter = y - secondGLSurfaceViewTop;
            hide3DPositionViewAfter5Second();
            threeDCenterView.setVisibility(VISIBLE);
            _3DViewInXY(x, yCenter);
            set3DPositionChildColor(true);
        }
    }

    /**
     * Portrait always returns 0. In landscape it returns the camera set by the last swap; before
     * any swap it asks the device for its main camera id, or returns -1 if deviceid is empty.
     */
    public int getCurrMainCamId() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currMainCamIdOnLand != -1 || TextUtils.isEmpty(deviceid)) {
                return currMainCamIdOnLand;
            } else {
                return ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCameraBean(true).getCamid();
            }
        } else {
            return 0;
        }
    }

    public void set3DPositionSwitch(boolean is3DPosition){
        if (mediaRenderView != null){
            mediaRenderView.set3DPositionSwitch(is3DPosition);
        }
    }

    /**
     * Ends a manual move and, because _stopPtzDisposable cancels everything, also any cruise tick
     * and pending restart. If a cruise was on, it schedules a restart on the same renderer 5 s
     * later.
     */
    public void stopPtzMove() {
        isPtzMoving = false;
        _stopPtzDisposable();
        if (isOpenAutoPtzMove) {
            openAutoPtzMoveDisposable = AppExecutors.mainThread().createWorker().schedule(() -> {
                startAutoPtzMove(autoPtzUseBottomGL);
            }, 5, TimeUnit.SECONDS);
        }
    }

    /**
     * Stops any current move first, then runs a step every period milliseconds on the main thread,
     * starting after one period. Each step offsets the bottom renderer or moves the main video by
     * time. Errors are swallowed.
     */
    public void startPtzMove(PTZCtrlTypeEnum ptzCtrlTypeEnum, int time, int period, boolean controlBottomGLRenderer) {
        stopPtzMove();
        isPtzMoving = true;
        fishEyePtzDisposable = Observable.interval(period, period, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(aLong -> {
                    if (controlBottomGLRenderer) {
                        bottomGLRenderer.setOffset(ptzCtrlTypeEnum, time);
                    } else {
                        mediaRenderView.videoMove(ptzCtrlTypeEnum, time);
                    }
                }, throwable -> {
                });
    }


    /**
     * Tests the 0x02 bit of the bottom camera's 3D-position support value; it gates the overlay,
     * touch handling and the peer 3D call.
     */
    private boolean is3DPosition() {
        int guangXuanCamId = getBottomCamId();
        return (ZJViewerSdk.getInstance().newDeviceInstance(deviceid).getCamInfo(guangXuanCamId).getSupport3dpositon() & 0x02) == 0x02;
    }

    /**
     * Camera 1 by default; on zoom devices the device's secondary camera id from getCamId(false).
     */
    private int getBottomCamId() {
        int guangxuanId = 1;
        IZJViewerDevice zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        if (zjViewerDevice.isZoomDevice()) guangxuanId = getCamId(false);

        return guangxuanId;
    }


    /**
     * Returns 0 if the device instance is null, otherwise the main or secondary camera id as the
     * device reports it.
     */
    private int getCamId(boolean isMainCamid) {
        IZJViewerDevice deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceid);
        if (deviceBean == null) {
            return 0;
        }
        int camid = deviceBean.getCameraID(isMainCamid);
        return camid;
    }

    /**
     * Clears the cruise and moving flags and cancels all PTZ work, so switchStream and destroy
     * leave no interval running.
     */
    public void stopAutoPtzMove() {
        isOpenAutoPtzMove = false;
        isRecalculateAutoStep = false;
        isPtzMoving = false;
        _stopPtzDisposable();
    }


    /**
     * Restarts from a clean state, so the listener first hears false from the stop and then true.
     * The target renderer is saved for restarts, and a step is sent every 20 ms, with
     * recalculation asked for only on the first tick.
     */
    public void startAutoPtzMove(boolean controlBottomGLRenderer) {
        stopAutoPtzMove();
        if (onAutoPtzListener != null) {
            onAutoPtzListener.onAutoPtzChanged(true);
        }
        this.autoPtzUseBottomGL = controlBottomGLRenderer;
        isOpenAutoPtzMove = true;
        isRecalculateAutoStep = true;
        fishEyePtzDisposable = Observable.interval(EACH_CRUISE_STEP_TIME, EACH_CRUISE_STEP_TIME, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(aLong -> {
                    if (controlBottomGLRenderer) {
                        bottomGLRenderer.setAutoMove(true, isRecalculateAutoStep);
                    } else {
                        mediaRenderView.setAutoVideoMove(true, isRecalculateAutoStep);
                    }
                    isRecalculateAutoStep = false;
                }, throwable -> {
                });
    }

    /**
     * Cancels the manual or cruise interval and any pending cruise restart. The listener is told
     * false even when nothing was running.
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

    public void enableGestureZoom(boolean enableGestureZoom) {
        mediaRenderView.enableGestureZoom(enableGestureZoom);
    }

    public void enableGesturePtz(boolean enableGesturePtz) {
        mediaRenderView.enableGesturePtz(enableGesturePtz);
    }

    public void enableAutoCruise(boolean enableAutoCruise) {
        mediaRenderView.enableAutoCruise(enableAutoCruise);
    }

    public void userHardDecoder(boolean userHardDecoder) {
        mediaRenderView.userHardDecoder(userHardDecoder);
    }

    public boolean isOpenAutoPtzMove() {
        return isOpenAutoPtzMove;
    }

    public boolean isPtzMoving() {
        return isPtzMoving;
    }

    public Bitmap captureVideoImage() {
        return mediaRenderView.captureVideoImage();
    }

    public java.util.List<Bitmap> captureVideoImages() {
        return mediaRenderView.captureVideoImages();
    }

    public void setZoomScale(double zoom, boolean start) {
        mediaRenderView.setZoomScale(zoom, start);
    }

    /**
     * startPeer为true时由底部画面进行缩放，否则由主画面进行缩放
     *
     * @param startPeer
     * @param zoom
     */
    public void setZoomScale(boolean startPeer, double zoom) {
        // true zooms the bottom renderer, giving it a callback that forwards lens-switch requests
        // to the delegate's switchShot; it does nothing if the bottom renderer was never created.
        if (startPeer) {
            if (bottomGLRenderer != null) {
                LensSwitchCallback callback = newBottomScaleCallback();
                bottomGLRenderer.setZoomScale(zoom, false, callback);
            }
        } else {
            mediaRenderView.setZoomScale(zoom, false);
        }
    }

    private LensSwitchCallback newBottomScaleCallback() {
        return new LensSwitchCallback() {
            @Override
            public void startSwitch(int camId) {
                mediaRenderView.switchShot(camId);
            }
        };
    }

    public void setOnAutoPtzListener(OnAutoPtzListener onAutoPtzListener) {
        this.onAutoPtzListener = onAutoPtzListener;
    }

    public void setOnInnerGLSurfaceViewChangedListener
            (OnMainGLSurfaceChangedListener onMainGLSurfaceChangedListener) {
        this.onMainGLSurfaceChangedListener = onMainGLSurfaceChangedListener;
    }

    /**
     * Reports the summed rates and zeroes both, then reposts itself every 2 s. Example: 300000
     * plus 8000 reports 308000, then both start again from 0. It stops rescheduling once the
     * listener is null or the view has no handler.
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
     * Posted by the stream-start methods. On run it stops the delegate and bottom renderer and
     * reports a timeout, unless isFirstVideoFrameShow(true) was called earlier; the usual way to
     * prevent it is removeCallbacks in the first-frame callback.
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

    /**
     * Read only by initStream, so set it before starting the stream.
     */
    public void setStream16_18(boolean stream16_18) {
        isStream16_18 = stream16_18;
    }
    /**
     * Called on every single-pointer ACTION_UP that innerVideoOnTouchEvent sees, including the
     * ends of drags.
     */
    public void setOnVideoClickListener(Runnable listener){
        clickListener = listener;
    }

    /**
     * Read when addSecondGLSurfaceView builds the bottom renderer and split flag, so it should be
     * set before that; it also gates inner-window dragging and 3D touch handling.
     */
    public void setGunAndBallCamera(boolean isGunAndBallCamera) {
        this.isGunAndBallCamera = isGunAndBallCamera;
    }

    public interface TalkVolumeCallback {
        /**
         * 喊话进度变化
         *
         * @param progress 喊话进度
         */
        void onProgressChange(int progress);
    }

    public interface OnAutoPtzListener {
        void onAutoPtzChanged(boolean isOpen);
    }

    public interface OnMainGLSurfaceChangedListener {
        /**
         * 当大屏的第一个glSurfaceView变动时， 会触发该回调.
         *
         * @param mainMainCamId 大屏得glSurfaceViewCamId，,只在横屏且多摄时有用
         */
        void onMainGLSurfaceChanged(int mainMainCamId);
    }

    public void setVideoRateLisener(VideoRateLisener videoRateLisener) {
        this.videoRateLisener = videoRateLisener;
    }

    /**
     * When true, onInterceptTouchEvent takes every touch from child views.
     */
    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    public void startStreamPlayScale(int streamType, int channelId) {
        mediaRenderView.startStreamPlayScale(streamType, channelId);
    }

    public interface FirstVideoFrameShowCallback {
        /**
         * 首帧回调
         */
        void onFirstVideoFrameShow();
    }

    public interface StreamChannelCreatedCallback {
        /**
         * 流通道已创建
         */
        void onStreamChannelCreated();
    }

    public interface TimeStampChangedCallback {
        void onTimeStampChanged(long timeStamp);
    }

    public interface DoubleFlowTimeStampChangedCallback {
        void onTimeStampChanged(int firstCamId, long firstTimeStamp, int secondCamId, long secondTimeStamp);
    }
}
