/*
 * Declares what a video player view offers: starting live, recorded, cloud and local-file streams,
 * capturing frames, local MP4 recording, talk and mute, gesture, zoom, PTZ and VR control, and
 * view layout passthroughs. The initStream overloads take a device uid and channel plus callbacks
 * typed as nested ZJPlayerView interfaces. Timestamp callbacks are passed both to the stream start
 * methods and through separate setters. Only signatures are declared here, so call order and
 * threading belong to whatever class implements it.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.List;

public interface IPlayerView {

    void setSurfaceCallback(SurfaceHolder.Callback surfaceCallback);

    /**
     * Shorter overload with no VRMode and no stream-channel-created callback; only the first-frame
     * and play callbacks are supplied.
     */
    void initStream(String uid, int channel, ZJPlayerView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJPlayerView.PlayCallback playCallback);

    /**
     * Full overload: adds a VRMode chosen at start and a StreamChannelCreatedCallback kept
     * separate from the first-frame and play callbacks.
     */
    void initStream(String uid, int channel, VRMode vrMode, ZJPlayerView.StreamChannelCreatedCallback streamChannelCreatedCallback, ZJPlayerView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJPlayerView.PlayCallback playCallback);

    // 视频编码格式
    VideoEncTypeEnum getMediaVideoEncType();

    /**
     * Takes the source video size in pixels, width first and then height.
     */
    void startStreamPlayScale(int videoWidth, int videoHeight);

    void orientationChanged(int orientation);

    int getCurrentStreamId();

    void changeTimeOSDSize(float fScale);

    Bitmap captureVideoImage();

    /**
     * List form of captureVideoImage, returning zero or more Bitmaps rather than a single possibly
     * null one.
     */
    List<Bitmap> captureVideoImages();

    //声音控制
    void setSoundType(int soundType);

    void startTalk();

    /**
     * 对讲音量获取回调
     */
    void startRealTimeStream(int videoRate, ZJPlayerView.TalkVolumeCallback talkVolumeCallback);

    /**
     * 时间戳回调
     */
    void startLocalFileStream(ZJPlayerView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * Returns a boolean like Android touch handlers, so a host view can forward MotionEvents and
     * learn whether the player used them.
     */
    boolean handleTouch(MotionEvent event);

    /**
     * 控制是否开启位置切换
     */
    void set3DPositionSwitch(boolean switcher);

    /**
     * 控制是否开启位置切换(加入当前滑动的时候是否支持切换到其他的全景效果)
     */
    void set3DPositionSwitch(boolean switcher, boolean isCurrentSlideSupportPosSwitch);

    /**
     * The seek position is an int and the result a boolean, so a caller can tell whether the seek
     * was accepted.
     */
    boolean seekLocalFileStream(int currentSeekPosition);

    /**
     * 云录开始视频回看播放
     */
    void startCloudStream(String scId, ZJPlayerView.TimeStampChangedCallback timeStampChangedCallback);

    void stopDecoderCatch();

    /**
     * The seek target is passed as a String rather than a number, so its format is set by the
     * implementation.
     */
    void seekStream(String seekTime);

    /**
     * 开启视频回看播放
     */
    void startRecordStream(String udid, ZJPlayerView.TimeStampChangedCallback timeStampChangedCallback);

    void resumeRecordStream();

    void pauseRecordStream();

    /**
     * Pairs with stopLocalRecord; recording outcomes arrive through the IRecordMP4Listener.
     */
    void startLocalRecord(String path, IRecordMP4Listener listener);

    void stopLocalRecord();

    void userHardDecoder(boolean isHardDecoder);

    LocalFileParam getLocalFileParam(String path);

    void setPositionXY(float tempPositionX, float tempPositionY);

    void enableGesturePtz(boolean gesturePtz);

    void enableGestureZoom(boolean gestureZoom);

    void setVideoRenderType(ZJPlayerView.VideoRenderType renderType);

    void setGestureUseBottomGLRenderer(boolean isGestureUseBottomGLRenderer);

    void setDoubleScreenSurfaceView(GLSurfaceView doubleScreenSurfaceView);

    void setSecondScreenGLRenderer(GLSurfaceView.Renderer renderer);

    void switchVRMode(VRMode vrMode);

    void switchShot(int shot);

    void switchStream(int streamType);

    /**
     * 监听连续帧为0的情况
     */
    void setNotFrameCountCallback(Callback notFrameCountCallback);

    void setSmoothMode(boolean smoothMode);

    /**
     * 时间轴的显示模式
     **/
    void setTimeLIneMode(int mode);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setGestureDetector(GestureDetector gestureDetector);

    void setVisibility(int visibility);

    void setBackgroundResource(int backgroundResource);

    void videoMove(PTZCtrlTypeEnum ptzCtrlType, int cmdSpeed);

    /**
     * The two zoom setters differ in type, a double scale here and a float value below, and each
     * takes a smooth-transition flag.
     */
    void setZoomScale(double zoomScale, boolean isSmooth);

    void setZoomValue(float zoomValue, boolean isSmooth);

    void setAutoVideoMove(boolean isVideoMove, boolean isPinch);

    void setElectronicZoom(double zoom);

    double getElectronicZoom();

    void setSupportGestureDetector(boolean isSupportGestureDetector);

    void setVisibleState();

    void setPlaySpeed(boolean isFast, int speed);

    /**
     * Overloaded on callback type, so passing a bare null needs a cast to pick one of the two.
     */
    void setTimeStampChangedCallback(ZJPlayerView.TimeStampChangedCallback timeStampChangedCallback);

    void setTimeStampChangedCallback(ZJPlayerView.DoubleFlowTimeStampChangedCallback timeStampChangedCallback);

    GLSurfaceView getGlSurfaceView();

    void setFailureLisener(IFailureLisener failureLisener);

    void destroy();

    void clearDataAndCallback();

    /**
     * 语音激活
     */
    void activateVoice();

    void runPtzFlagChange();

    /**
     * Adds a hasOffset flag to the one-argument orientationChanged.
     */
    void orientationChanged(int orientation, boolean hasOffset);

    void setReadFrameVideo(boolean readFrameVideo);

    void stopStream();

    /**
     * The zoom result comes back as a Float through IResultValueCallback.
     */
    void setDeviceZoomCallback(IResultValueCallback<Float> resultValueCallback);

    /**
     * 设置VR cruse轮播的开关状态
     */
    void enableAutoCruise(boolean enable);

    void setZoomActionType(int type);

    /**
     * 模拟VR模式下的虚拟摇杆控制
     */
    void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction);

    /**
     * 设置相机焦距
     */
    void setLenFocalLenth(String uid, int segmentNum, int curModel, int curDiapha, double lenFocallenth, IResultCallback iResultCallback);

    void startMute();

    void stopMute();

    void stopTalk();
}
