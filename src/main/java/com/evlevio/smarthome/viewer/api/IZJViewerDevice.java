package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CameraDrList;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfoV2;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceAlarmParam;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceStatusAlarmBuss;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.PrivacyMaskAreaInfo;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IVoiceFileCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;

import java.util.ArrayList;

/**
 * @description: device
 */
public interface IZJViewerDevice {
    /**
     * 获取设备信息
     */
    DeviceBean getDeviceInfo();

    /**
     * 获取最大焦距
     */
    double getMaxFocalLength();

    /**
     * 设置镜头焦距
     */
    ITask setLenFocalLenth(String cameraId, int lensId, int x, int y, double zoom, IResultCallback callback);

    /**
     * This overload adds a speed argument and otherwise takes the same cameraId, lensId, x, y and
     * zoom as the version above.
     */
    ITask setLenFocalLenth(String cameraId, int lensId, int x, int y, int speed, double zoom, IResultCallback callback);

    /**
     * 获取能量桩信息
     *
     * @return 能量桩信息
     */
    EnergyInfoBean getEnergyInfo();


    /**
     * save energy device
     * @return  true if energy device
     */
    boolean isSaveEnergyDevice();

    /**
     * 获取预置位信息
     *
     * @return 预置位信息
     */
    PresetInfo getPresetInfo();

    /**
     * 获取多目预置位配置信息
     *
     * @param index 多目索引
     */
    String getSplitCamConfig(int index);

    /**
     * 获取支持ptz的camerainfo
     * @param isFormat
     * @return
     */
    CameraBean getSupportPtzCameraInfo(boolean isFormat);


    /**
     * 获取摄像机信息
     * @param isFormat
     * @return
     */
    CameraBean getCameraBean(boolean isFormat);

    /**
     * 获取全部镜头配置信息
     *
     * @return all cam config
     */
    String getAllCamConfig();

    /**
     * 获取cameraid
     * @return
     */
    int getCameraID(boolean mainCamera);

    /**
     * 获取用户配置信息
     *
     * @return 用户配置信息
     */
    AppSettingBean getPeerAppSetting();

    /**
     * 获取全部摄像机信息
     * return 摄像机信息数组
     */
    ArrayList<CameraBean> getCamInfos();

    /**
     * 获取设备镜头数量
     */
    int getDeviceCamCount();

    /**
     * 根据lensId获取摄像机信息
     *
     * @param lensId 摄像机id
     * @return 摄像机信息
     */
    CameraBean getCamInfo(int lensId);

    /**
     * 主目自适应获取摄像机信息
     * @return 摄像机信息
     */
    CameraBean getCamInfo();

    /**
     * Sets the one-key alarm switch. The result is reported through the callback, and the returned
     * ITask represents the request.
     */
    ITask setOneKeyAlarmStatus(boolean oneKeyAlarmStatus, IResultCallback callback);

    /**
     * IO停留感应设置
     *
     * @param switchOn
     * @param stayTime
     */
    ITask setStayParam(boolean switchOn, int stayTime, IResultCallback callback);

    /**
     * set pts and preset start and end
     */
    ITask setCameraScanRate(String startName, String endName, IResultCallback callback);

    /**
     * 获取前端智能算法开关界面上的值
     */
    AlgorithmInfoBean getAlgorithmEvents();

    /**
     * 获取前端智能算法开关配置值（返回前端配置的原始开关值，主要用于界面上的显示）
     */
    AlgorithmInfoBean getAlgorithmEventsEx();

    /**
     * 视频参数设置接口
     *
     * @param streamType 0是主码流，1是子码流
     * @param camIndex  多目id
     * @param videoParam 视频参数bean
     */
    ITask setVideoParam(int streamType, int camIndex, VideoParamBean videoParam, IResultCallback callback);

    /**
     * 视频参数设置接口
     *
     * @param camIndex 多目id
     * @param videoParam 视频参数bean
     */
    ITask setVideoParam(int camIndex, VideoParamBean videoParam, IResultCallback callback);

    /**
     * 音频参数设置接口
     *
     * @param audioParam 音频参数bean
     */
    ITask setAudioParam(AudioParamBean audioParam, IResultCallback callback);

    /**
     * 添加到预置位
     *
     * @param id   预置位序号(1~32)
     * @param name 预置位点名称,小于20,20内,空为默认
     * @param des  预置位点的描述 ,小于40,50内,空为默认
     */
    ITask addPtzPresetPoint(int id, String name, String des, IResultCallback callback);

    /**
     * 添加到预置位
     *
     * @param id   预置位序号(1~32)
     * @param name 预置位点名称,小于20,20内,空为默认
     * @param des  预置位点的描述 ,小于40,50内,空为默认
     * @param z    数字放大倍数
     */
    ITask addPtzPresetPointWithZ(int id, String name, String des, double z, IResultCallback callback);

    /**
     * 更新预置位点
     *
     * @param id   预置位序号(1~32)
     * @param name 预置位点名称,小于20,20内,空为默认
     * @param des  预置位点的描述 ,小于40,50内,空为默认
     */
    ITask updataPreset(int id, String name, String des, IResultCallback callback);

    /**
     * 修改预置位点名称
     *
     * @param id   预置位序号
     * @param name 预置位点名称
     * @param des  预置位点的描述
     */
    ITask setPtzPresetPointName(int id, String name, String des, IResultCallback callback);

    /**
     * 获取当前设备的工作状态
     */
    DeviceStatusEnum getCurrDeviceStatus();

    /**
     * device workType
     * @return
     */
    int getDeviceWorkType();

    /**
     * 设置能量桩工作模式
     */
    ITask setPeerEnergyWorkType(int workType, int iseasy,IResultCallback callback);

    /**
     * 醒来的时候获取设备状态
     *
     */
    DeviceStatusEnum getDevicesStatus();

    /**
     * 唤醒设备
     */
    ITask awakeDevice(IResultCallback callback);

    /**
     * 设置设备音量
     *
     * @param level 音量等级
     */
    ITask setDeviceVolume(int level, IResultCallback callback);

    /**
     * 设置音量
     */
    ITask setVolume(int volume, IResultCallback callback);

    /**
     * 获取设备音量
     */
    int getDeviceVolume();

    /**
     * 添加当前一组预设点到预设巡航
     *
     * @param cruiseBean 巡航组信息
     */
    ITask addPtzCruise(CruiseBean cruiseBean, IResultCallback callback);

    /**
     * delete
     *
     * @param id 巡航组ID
     */
    ITask deletePtzCruise(int id, IResultCallback callback);

    /**
     * ctrl
     *
     * @param id 巡航组ID
     */
    ITask ctrlPtzToCruise(int id, IResultCallback callback);

    /**
     * 设置提示标志
     */
    ITask setPromptSetFlag(int lensId, IResultCallback callback);

    /**
     * 设置预置位
     *
     * @param index 看点索引 0 1 2对应面板上的1 2 3
     * @param id    机器的preid
     */
    ITask setPtzWatchPoint(int index, int id, IResultCallback callback);

    /**
     * 删除看点
     */
    ITask deletePtzWatchPoint(IResultCallback callback);

    /**
     * 预置位点调用接口
     *
     * @param id 预置位序号(1~32)
     */
    ITask ctrlPtzToPresetPoint(int id, IResultCallback callback);

    /**
     * 删除预置位点
     *
     * @param id 预置位序号(1~32)
     */
    ITask deletePtzPresetPoint(int id, IResultCallback callback);

    /**
     * 发送自定义数据
     *
     * @param customData 消息内容
     * @return 返回 0  表示成功 ， -1 无效设备，-2发送数据长度 超过512个字节
     */
    int sendCustomData(String customData);

    /**
     * 重启指定设备
     */
    ITask rebootDevice(IResultCallback callback);

    /**
     * 设置指定设备名称
     *
     * @param name 设备名称
     */
    ITask setDeviceName(Context context, String name, IResultCallback callback);


    /**
     * Turns the relay work mode on or off according to openFlag.
     */
    ITask setRelayWorkMode(boolean openFlag, IResultCallback callback);

    /**
     * Unlike most getters here, this one takes a deviceId explicitly instead of relying only on
     * the device this object represents.
     */
    boolean getRelayModeOpenFlag(String deviceId);

    /**
     * Switches HDR on or off for the lens given by lensId.
     */
    ITask setDeviceCameraHDR(boolean isOpen, int lensId, IResultCallback callback);

    /**
     * Same as the HDR call above, but with no lensId argument.
     */
    ITask setDeviceCameraHDR(boolean isOpen, IResultCallback callback);

    /**
     * Switches WDR on or off for the lens given by lensId.
     */
    ITask setDeviceCameraWDR(boolean isOpen, int lensId, IResultCallback callback);

    /**
     * Same as the WDR call above, but with no lensId argument.
     */
    ITask setDeviceCameraWDR(boolean isOpen, IResultCallback callback);

    /**
     * Shows or hides the OSD on the given lens. The text and position are set separately with
     * setCamOSDInfo.
     */
    ITask setCamOSDSwitch(int lensId, boolean openFlag, IResultCallback callback);

    /**
     * Sets the OSD text and its position. This call takes no lensId.
     */
    ITask setCamOSDInfo(String info, OSDPositionEnum posEnum, IResultCallback callback);

    /**
     * 镜头上下电控制
     *
     * @param lensId   镜头id
     * @param openFlag 开关
     */
    ITask setCameraOpenFlag(boolean openFlag, int lensId, IResultCallback callback);

    /**
     * Same as the lens-power call above, but with no lensId argument.
     */
    ITask setCameraOpenFlag(boolean openFlag, IResultCallback callback);

    /**
     * 麦克风开关
     *
     * @param openFlag 开关
     * @param lensId   镜头id
     */
    ITask setMicOpenFlag(boolean openFlag, int lensId, IResultCallback callback);

    /**
     * Same as the microphone switch above, but with no lensId argument.
     */
    ITask setMicOpenFlag(boolean openFlag, IResultCallback callback);

    /**
     * acceptFlag is an int, not a boolean, so callers must pass the value the device expects.
     */
    ITask setAcceptDevCallStatus(int acceptFlag, IResultCallback callback);

    /**
     * 切换镜头
     *
     * @param lensId 镜头id
     */
    ITask switchCamLens(int lensId, IResultCallback callback);

    /**
     * storage is passed along with lensId to decide whether the default lens is stored.
     */
    ITask setDefaultLensId(int lensId, boolean storage, IResultCallback callback);

    /**
     * 切换摄像机
     */
    ITask switchCamera(IResultCallback callback);

    /**
     * 时区设置
     */
    ITask setZoneAndTime(String timeZone, int dst, IResultCallback callback);

    /**
     * 时区设置
     */
    ITask setZoneAndTime(boolean currentTime, String timeZone, int dstStart, int dstEnd, IResultCallback callback);

    /**
     * get前端时间和时区
     */
    ITask getZoneAndTime(IGetTimeZoneCallback callback);

    /**
     * 设置定时蜂鸣器开关
     * @param time
     * @param callback
     */
    ITask setTimerBuzzer(boolean time, IResultCallback callback);

    /**
     * 设置前端休眠等待时间
     * @param time
     * @param callback
     */
    ITask setWaitSleepTime(int time, IResultCallback callback);


    /**
     * 是否为变焦设备
     */
    boolean isZoomDevice();

    /**
     * 检测是否同局域网下
     *
     */
    boolean checkSameLan();

    /**
     * 镜头亮度控制
     *
     * @param openFlag 开关
     * @param lensId   镜头id
     */
    ITask switchCameraFlash(boolean openFlag, int lensId, IResultCallback callback);

    /**
     * Same as the flash call above, but with no lensId argument.
     */
    ITask switchCameraFlash(boolean openFlag, IResultCallback callback);

    /**
     * 镜头翻转
     *
     * @param flag 0无效 1左右 2上下 3 倒置
     */
    ITask setCamInversionType(InversionTypeEnum flag, int lensId, IResultCallback callback);

    /**
     * Same as the enum-based inversion call above, but with no lensId argument.
     */
    ITask setCamInversionType(InversionTypeEnum flag, IResultCallback callback);

    /**
     * Takes the raw int flag instead of InversionTypeEnum. The documented values are 0 none, 1
     * left-right, 2 up-down and 3 inverted.
     */
    ITask setCamInversionType(int flag, int lensId, IResultCallback callback);

    /**
     * Takes the raw int flag and no lensId. The values are the same as the enum form: 0, 1, 2 or
     * 3.
     */
    ITask setCamInversionType(int flag, IResultCallback callback);

    /**
     * 镜像
     *
     * @param flag 0无效 1左右 2上下 3 倒置
     */
    ITask setCamMirrorType(int flag, int lensId, IResultCallback callback);

    /**
     * 设置夜视灯模式
     *
     * @param mode 工作模式
     */
    ITask setCamIRMode(IRModeEnum mode, IResultCallback callback);

    /**
     * Same as the night-vision mode call above, but aimed at the lens given by lensId.
     */
    ITask setCamIRMode(IRModeEnum mode, int lensId, IResultCallback callback);

    /**
     * ai iot 控制
     */
    ITask ctrlDeviceFunc(AIIoTTypeEnum iotType, String type, IResultCallback callback);

    /**
     * set device alarm param
     */
    ITask setDeviceAlarmParam(DeviceAlarmParam param, IResultCallback callback);

    /**
     * Sends a DeviceStatusAlarmBuss, which is separate from the DeviceAlarmParam used by
     * setDeviceAlarmParam.
     */
    ITask setDeviceStatusAlarm(DeviceStatusAlarmBuss buttonsStatusAlarmBuss, IResultCallback callback);

    /**
     * get device alarm param
     */
    DeviceAlarmParam getDeviceAlarmParam();

    /**
     * 根据区域设置屏蔽区域
     */
    ITask setPrivacyMaskArea(AIIoTTypeEnum iotType, PrivacyMaskAreaInfo imageAreaInfo, IResultCallback callback);

    /**
     * Takes the mask regions as a CameraDrList instead of a PrivacyMaskAreaInfo.
     */
    ITask setPrivacyMaskArea(AIIoTTypeEnum iotType, CameraDrList cameraDrList, IResultCallback callback);

    /**
     * 获取设备空间一体的电量信息
     */
    ChargePackageInfoV2 getDeviceChargeInfo();

    /**
     * Applies an EnergyModelBean. The work-type switch for the energy device is the separate
     * setPeerEnergyWorkType.
     */
    ITask setEnergyModelParam(EnergyModelBean energyModelBean ,IResultCallback callback);

    /**
     * Sets audio, timed and alarm recording flags together with preReord in a single request.
     */
    ITask setRecordProp(boolean audio, boolean timer, boolean alarm, int preReord, IResultCallback resultCallback);

    /**
     * 设置云端默认录像
     */
    void setCloudDefaultRecord(IResultCallback callback);

    /**
     * Starts relative position correction for the given camera and algorithm id.
     */
    ITask startRelatePositionCorrect(String cameraId, int algoId, IResultCallback callback);

    /**
     * Sends an x, y coordinate for relative position correction on the given camera and algorithm
     * id.
     */
    ITask setRelatePositionAxis(String cameraId, int algoId, int x, int y, IResultCallback callback);

    /**
     * mod and algoId are passed through to start 3D positioning.
     */
    ITask startPeer3DPosition(int mod, int algoId, IResultCallback callback);

    /**
     * Same as the 3D positioning call above, with an extra state argument.
     */
    ITask startPeer3DPosition(int mod, int algoId, int state, IResultCallback callback);

    /**
     * PTZ status comes back through IPTZStatusCallback, not IResultCallback.
     */
    ITask getPTZStatus(IPTZStatusCallback callback);

    /**
     * 开始控制云台
     *
     * @param ctrlType 控制类型
     */
    ITask startCtrlPtz(PTZCtrlTypeEnum ctrlType, int speed, int duration, IResultCallback callback);

    /**
     * 停止控制云台
     */
    ITask stopCtrlPtz(IResultCallback callback);

    /**
     * 云台自检
     */
    ITask setPTZSelfCheck(IResultCallback callback);

    /**
     * 获取设备WIFI列表
     */
    ITask getWiFiList(IGetWiFiListCallback callback);

    /**
     * 切换设备WIFI
     */
    ITask changeWiFi(String ssid, String password, IResultCallback callback);

    /**
     * 安全码设置
     * @param securityNum
     * @param callback
     * @return
     */
    ITask setApPassWd(String securityNum, IResultCallback callback);

    /**
     * pull voice file from device
     *
     * @param voiceId
     * @param callback
     * @return
     */
    ITask downloadAlarmWavByFileId(String voiceId, IVoiceFileCallback callback);


    /**
     * push file to device
     *
     * @param path     本地路径
     * @param callback
     * @return
     */
    ITask pushSoundFile(String path, IResultCallback callback);


    /**
     * The sound is chosen by its name, as listed by getSoundList and removed by deleteSound.
     */
    ITask playSound(String soundName, IResultCallback callback);

    /**
     * 获取声音列表
     *
     * @param openId
     * @param callback
     * @return
     */
    ITask getSoundList(int openId, IGetSoundListCallback callback);

    /**
     * Same as the sound list call above, but with no openId argument.
     */
    ITask getSoundList(IGetSoundListCallback callback);

    /**
     * 删除声音文件
     *
     * @param name     文件名
     * @param callback
     * @return
     */
    ITask deleteSound(String name, IResultCallback callback);

    /**
     * 获取设备SD卡信息
     *
     * @param callback
     * @return
     */
    ITask getTFCardInfo(IGetTFCardInfoCallback callback);

    /**
     * 格式化Tf卡
     *
     * @param callback
     * @return
     */
    ITask formatTFCard(IResultCallback callback);


    /**
     * 恢复出厂设置
     *
     * @param callback
     * @return
     */
    ITask restoreFactorySettings(IResultCallback callback);

    /**
     * 获取当前网络信息
     *
     * @param callback
     * @return
     */
    ITask getCurNetworkInfo(ICurNetWorkCallback callback);

    /**
     * 查询人数统计接口
     *
     * @param startTime
     * @param endTime
     * @return
     */
    ITask getHumanCount(String startTime, String endTime, IGetHumanCountCallback callback);

    /**
     * 人数统计接口 参数设置
     *
     * @return
     */
    ITask setHumanCountParam(String urlArr, String retKeyArr, IResultCallback resultCallback);

    /**
     * type is passed as a string to choose which logs to collect.
     */
    ITask collectLogFile(String type, IResultCallback callback);

}
