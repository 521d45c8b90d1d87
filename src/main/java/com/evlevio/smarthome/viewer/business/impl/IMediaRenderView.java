/*
 * Declares the operations a media render view offers its callers: stream setup and playback for
 * live, recorded, cloud, card-or-cloud and local-file sources. It also covers mute, talk, PTZ
 * moves, 3D positioning, zoom, VR modes, gestures, snapshots, MP4 recording and surface or layout
 * control. Progress and results come back through callbacks the caller passes in, mostly nested
 * types of ZJMediaRenderView such as first-frame, play, timestamp and talk-volume callbacks. The
 * interface fixes only signatures; it holds no state and sets no call order.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.callback.Callback;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.List;

public interface IMediaRenderView {

    /**
     * 获取当前流ID
     */
    int getCurrentStreamId();

    /**
     * Returns the view's GLSurfaceView, so callers can work with the surface directly.
     */
    GLSurfaceView getGlSurfaceView();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 开始直播流播放
     */
    void startRealTimeStream(int streamType, ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback);

    /**
     * 开始记录流播放
     */
    void startRecordStream(String deviceId, String time, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * 停止播放
     */
    void stopStream();

    /**
     * 切换码流
     */
    void switchStream(int streamType);

    void switchShot(int shot);

    /**
     * seek
     *
     * @param time
     */
    void seekStream(String time);

    /**
     * 取消静音
     */
    void stopMute();

    /**
     * 启动静音
     */
    void startMute();

    /**
     * 开始对讲
     */
    void startTalk();

    /**
     * 停止对讲
     */
    void stopTalk();

    /**
     * 摄像头云台操作
     * @param ptzCtrlTypeEnum
     * @param stepFlag
     */
    void videoMove(PTZCtrlTypeEnum ptzCtrlTypeEnum, int stepFlag);

    /**
     * 3D定位变倍变焦
     */
    void setPositionXY(float screenWidth, float screenHeight);

    /**
     * 3D定位和自动巡航能否使用开关
     */
    void set3DPositionSwitch(boolean isAllowPosition, boolean isAllowAutoMove);

    /**
     * Single-flag overload of the two-flag set3DPositionSwitch above; how one flag maps onto the
     * two switches is left to the implementation.
     */
    void set3DPositionSwitch(boolean isAllow);

    /**
     * 3D定位和自动巡航使用模式设置
     */
    void setAutoVideoMove(boolean bAutoVideoMove, boolean isEurope);

    /**
     * 设置背景
     *
     * @param defaultBackground 默认背景
     */
    void setBackgroundResource(int defaultBackground);

    /**
     * 强制修改码流的音频编码格式
     */
    void forceRevAudioEncType(AudioEncTypeEnum audioEncTypeEnum);

    /**
     * Returns a LocalFileParam built for the file at filePath.
     */
    LocalFileParam getLocalFileParam(String filePath);

    /**
     * Returns a list of Bitmaps, where captureVideoImage below returns a single one.
     */
    List<Bitmap> captureVideoImages();

    Bitmap captureVideoImage();

    /**
     * These two overloads differ only in callback type: a DoubleFlowTimeStampChangedCallback for
     * double-flow streams, or a plain TimeStampChangedCallback.
     */
    void setTimeStampChangedCallback(ZJMediaRenderView.DoubleFlowTimeStampChangedCallback doubleFlowTimeStampChangedCallback);

    void setTimeStampChangedCallback(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void startLocalFileStream(ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * Starts writing an MP4 to filepath and reports through the given listener; pairs with
     * stopLocalRecord below.
     */
    void startLocalRecord(String filepath, IRecordMP4Listener IRecordMP4Listener);

    void stopLocalRecord();

    void setVideoRenderType(ZJMediaRenderView.VideoRenderType videoRenderType);

    /**
     * Getter and setter pair for the electronic zoom factor, held as a double.
     */
    double getElectronicZoom();

    void setElectronicZoom(double electronicZoom);

    void activateVoice();

    void switchVRMode(VRMode vrMode);

    boolean handleTouch(MotionEvent motionEvent);

    void simulatorVirtualJoysticControl(VRVirtualJoysticDirection direction);

    /**
     * Sends a lens focal-length setting for deviceId, together with camera code, zoom value and
     * zoom scale; the outcome arrives through resultCallback.
     */
    void setLenFocalLenth(String deviceId, int focalLenth, int cameraCode, int zoomValue, double zoomScale, IResultCallback resultCallback);

    void setZoomValue(float value, boolean animation);

    void setZoomScale(double scale, boolean animation);

    /**
     * Two orientationChanged overloads; the second adds a flag for whether the GL view changes as
     * well.
     */
    void orientationChanged(int orientation);

    void orientationChanged(int orientationType, boolean isChangeGLView);

    void userHardDecoder(boolean enable);

    /**
     * Seeks a local file stream to a start offset in seconds and reports the outcome as a boolean.
     */
    boolean seekLocalFileStream(int startSecond);

    void stopDecoderCatch();

    /**
     * Short initStream overload; the long form below adds a VR mode, the isEurope flag and a
     * stream-channel-created callback.
     */
    void initStream(String deviceId, int streamType, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback);

    void initStream(String deviceId, int streamType, VRMode vrMode, boolean isEurope, ZJMediaRenderView.StreamChannelCreatedCallback streamCreateCallback, ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback playCallback);

    void startCloudStream(String deviceId, String time, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    /**
     * Takes the same parameters as startCloudStream and startRecordStream: a device id, a time
     * string and a timestamp callback.
     */
    void startCloudOrCardStream(String deviceId, String time, ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback);

    void setSurfaceCallback(SurfaceHolder.Callback callback);

    void setTimeLIneMode(int lineMode);

    void clearDataAndCallback();

    void setGestureDetector(GestureDetector gestureDetector);

    void setSupportGestureDetector(boolean isSupport);

    void runPtzFlagChange();

    void setFailureLisener(IFailureLisener failureLisener);

    void setSmoothMode(boolean isSmooth);

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void enableGestureZoom(boolean enable);

    void enableAutoCruise(boolean enable);

    void enableGesturePtz(boolean enable);

    void changeTimeOSDSize(float changeTimeOSDSizeSort);

    void setReadFrameVideo(boolean isReadFrameVideo);

    void setVisibility(int visibility);

    void setVisibleState();

    void setZoomActionType(int zoomActionType);

    void setZoomScreen(int value);

    void setPtzScreen(int value);

    void setDoubleScreenSurfaceView(GLSurfaceView doubleScreenSurfaceView);

    void setSecondScreenGLRenderer(GLSurfaceView.Renderer secondScreenGLRenderer);

    /**
     * Pause and resume pair for record-stream playback.
     */
    void pauseRecordStream();

    void resumeRecordStream();

    void setSoundType(int whichAudioTODecode);

    void startStreamPlayScale(int x, int y);

    /**
     * playMode and playValue together set the playback speed; their encoding is not fixed by this
     * interface.
     */
    void setPlaySpeed(boolean playMode, int playValue);

    VideoEncTypeEnum getMediaVideoEncType();

    void setGestureUseBottomGLRenderer(boolean isUseBottomGLView);

    void setNotFrameCountCallback(Callback notFrameCountCallback);

    /**
     * Receives zoom values for the device as Float results.
     */
    void setDeviceZoomCallback(IResultValueCallback<Float> deviceZoomCallback);
}
