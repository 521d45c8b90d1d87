/*
 * Declares the JNI entry points the app uses to send commands and settings to devices. These cover
 * upgrades, NVR channels, hub IoT sensors, alarm and timer policies, PTZ moves, presets and
 * cruises, Wi-Fi, time zone, storage, camera image options, AI album queries and sounds. Every
 * method except getInstance is native, so its body lives in a native library, and calling one
 * before that library is loaded throws UnsatisfiedLinkError. One shared instance is reached
 * through getInstance and built lazily by the nested holder class. Each command returns only an
 * int, so any data a query asks for, such as a Wi-Fi list, does not come back as the return value.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;

import java.util.List;

public class NativeCommand {
    /**
     * Holder for the lone instance: the JVM initialises this class, and so creates the instance,
     * only when getInstance first reads the field, and class initialisation runs once even with
     * concurrent callers.
     */
    public static class SingleFactory {
        private static final NativeCommand instance = new NativeCommand();

        private SingleFactory() {
        }
    }

    /**
     * Returns the same object on every call, taking the class lock each time.
     */
    public static synchronized NativeCommand getInstance() {
        return SingleFactory.instance;
    }

    /**
     * Private so that the holder's field stays the only instance.
     */
    private NativeCommand() {
    }

    /**
     * Native setup for this command module; the Java side keeps no flag showing whether init or
     * destroy has run, so any required order is left to callers and the native code.
     */
    public native int init();

    public native int destroy();

    public native int sendCustomData(String deviceId, String data, int dataType);

    public native int checkVersion(String deviceId);

    public native int setPTZSelfCheck(String deviceId);

    public native int startUpgrade(String deviceId);

    public native int stopUpgrade(String deviceId);

    public native int searchNVRSubDevice(String deviceID, int flag);

    public native int setNVRIngnorePrompt(String deviceID, int ignorePrompt);

    /**
     * The list and its NvrChannelPairBean objects are handed to native code as Java objects, so
     * changing that bean's shape can affect the native side.
     */
    public native int bindNVRChannels(String deviceID, List<NvrChannelPairBean> nvrChannelInfos);

    public native int unbindNVRChannels(String deviceID);

    public native int exchangeChannel(String deviceID, int channelA, int channelB);

    public native int setCamStatus(String deviceID, int channel, int isOpenVideo);

    public native int setMicStatus(String deviceID, int channel, int isOpenAudio);

    public native int setplayMode(String devID, int eplayMode, int isCurChannel);

    public native int searchAIIoT(String deviceID, int productID);

    /**
     * Hub IoT devices are keyed by an int productID plus a 64-bit long iotID; the same pair recurs
     * in the remove, property, name, open-flag and control calls around it.
     */
    public native int addAIIoTToHub(String deviceID, int productID, long iotID);

    public native int removeAIIoTFromHub(String deviceID, int productID, long iotID);

    public native int removeAllAIIoTFromHub(String deviceID);

    public native int setAIIoTPropInHub(String deviceID, int productID, long iotID, String prop);

    public native int setAIIoTNameInHub(String deviceID, int productID, long iotID, String iotName);

    public native int setAIIoTOpenFlagInHub(String deviceID, int productID, long iotID,
            int openFlag);

    public native int playAlarmRing(String deviceID);

    public native int ctrlAIIotDevice(String deviceID, int productID, long iotID, String opt);

    public native int setInIoTBuss(String deviceID, int productID, long iotid, String bussInfo);

    public native int setInIoTProp(String deviceID, int productID, long iotid, String prop);

    public native int setInIoTOpenFlag(String deviceID, int productID, long iotid, int openFlag);

    /**
     * A policy to delete is named by type, object id and channel rather than by the
     * AlarmPolicyBean that setAlarmPolicy takes.
     */
    public native int deleteAlarmPolicy(String deviceId, int policyType, long objectId, int channelId);

    public native int setAlarmPolicy(String deviceId, AlarmPolicyBean policyBean);

    /**
     * Takes the property to change as a PropResourceBean and its new value as a String.
     */
    public native int ctrlDeviceFunc(String deviceId, PropResourceBean deviceProp, String propValue);

    public native int setDeviceName(String deviceId, String propValue);

    public native int setChannelName(String deviceId, String propValue);

    public native int setDeviceVolume(String deviceId, int propValue);

    public native int getCurNetworkInfo(String deviceId);

    /**
     * Returns just an int; the Wi-Fi list itself is not part of the result.
     */
    public native int getWiFiList(String deviceId);

    public native int setDeviceWiFi(String devID, String wifiName, String wifiPwd);

    public native int startCtrlPtz(String deviceId, int channelId, int cruiseId, int ptzSpeed);

    public native int stopCtrlPtz(String deviceId);

    public native int getPTZStatus(String devID);

    public native int rebootDevice(String deviceId);

    public native int restoreFactorySettings(String deviceId);

    /**
     * Mixes an int openFlag with a boolean isOpenNow, so callers pass the two flags as different
     * types.
     */
    public native int setDeviceCameraWDR(String deviceId, int openFlag, boolean isOpenNow);

    public native int setCamMirrorType(String deviceId, int mirrorType, int flag);

    public native int setCamInversionType(String deviceId, int type, int flag);

    public native int formatDisk(String deviceId, String diskName);

    public native int formatTFCard(String deviceId);

    public native int setCamOsdOpenFlag(String deviceId, int showOsd, int osdType);

    /**
     * Six values in one call: two int lengths, each followed by its own channel int, plus a double
     * real length.
     */
    public native int setLenFocalLenth(String deviceId, int lenFocalLenth, int lenFocalLenthChannel,
            int lenPixelLength, int lenPixelLenthChannel, double lenRealLength);

    public native int getTFCardInfo(String devId);

    public native int getPowerStat(String deviceId, String dateStr, String idStr, int eventType);

    public native int addFenceCoordinate(String deviceId, int fenceeId,
            List<FencePointBean> fencePoint);

    /**
     * Deletion takes a list of FenceInfoBean, while add and change take one fence id with a list
     * of FencePointBean points.
     */
    public native int delFenceCoordinate(String deviceId, List<FenceInfoBean> fenceInfoBeans);

    public native int changeFenceCoordinate(String deviceId, int fenceId,
            int opertaion, List<FencePointBean> fencePoint);

    public native int getZoneAndTime(String deviceId);

    /**
     * Sends time-zone data and NTP options together in one call; ntpUrl and ntpHour travel
     * alongside the recvNtpConfig flag.
     */
    public native int setZoneAndTime(String deviceId, String zoneStr, int minute, int summerflag,
            boolean recvNtpConfig, String ntpUrl, int ntpHour);

    public native int setWaitSleepTime(String deviceId, int sleepTime);

    public native int setRelayWorkMode(String deviceId, boolean open);

    public native int getRelayModeOpenFlag(String deviceId);

    public native int setCurProtectionMode(String deviceId, int flag);

    public native int setDefaultLensId(String deviceId, int lensId, boolean isDefaultLensId);

    /**
     * Time bounds here are Strings, whereas the AI album queries below take startTime and endTime
     * as int.
     */
    public native int getHumanCount(String deviceId, String beginTime, String endTime);

    public native int switchCamera(String deviceId);

    public native int switchCamLens(String deviceId, int lensId);

    public native int setPeerStorage(String deviceId, NvrStorageBean eStorageType);

    public native int setRecordProp(String deviceId, int timeOrEvent, int channelId, int audioOpenFlag,
            int globalOpenFlag);

    public native int setHumanRegionOpenFlag(String deviceId, int openFlag);

    public native int setTimerBuzzer(String deviceId, int openFlgag);

    public native int startRelatePositionCorrect(String deviceId, int correctFlag);

    public native int getAIIoTStatus(String deviceId);

    public native int setDeviceAutoUpgrade(String deviceId, boolean isOpen, int upgradeWeek,
            int upgradeTime);

    public native int turnTextToVoice(String deviceId, String text);

    // 获取批量自定义模型图片列表
    public native int getAIBumList(String deviceId, String user, int modelId, int page, int pageSize,
            int startTime, int endTime);

    // 获取批量自定义模型文件夹图片
    public native int getAIBumPicList(String deviceId, String dsId, int page, int pageSize,
            int startTime, int endTime);

    // 删除批量自定义模型文件夹图片
    public native int deleteAIBum(String deviceId, int modelId, String ds, List<String> ids);

    // 获取批量智能模型月历
    public native int getAIBumCanlender(String deviceId, String dsId, String month, int type);

    public native int setPromptSetFlag(String deviceId, int isOpen);

    public native int setRelatePositionAxis(String deviceId, int lensId, int horizontal,
            int vertical);

    public native int setHumanCountParam(String deviceId, String base64Json, String url);

    public native int setSceneModeParam(String devID, String sceneModeParamJson);

    // 设置云台参数：缓存时间，停留时间：
    public native int setStayParam(String deviceId, int cacheTime, int isStay);

    public native int setPeerEnergyWorkType(String devID, int id, int energySave);

    public native int setCamOSDInfo(String deviceId, String osd, int id);

    public native int setEnergyModelParam(String deviceId, EnergyModelBean energyModel);

    public native int setAudioParam(String deviceId, AudioParamBean audio);

    /**
     * Video parameters are set per channel and per roleId, unlike setAudioParam, which takes only
     * the device and the bean.
     */
    public native int setVideoParam(String deviceId, int channelId, int roleId, VideoParamBean video);

    public native int setAutoInputFaceFlag(String deviceId, boolean isAutoInput);

    public native int setPtzWatchPoint(String deviceId, int channelId, int angle);

    public native int deletePtzWatchPoint(String deviceId);

    public native int ctrlPtzToPresetPoint(String deviceId, int id);

    public native int deletePtzPresetPoint(String deviceId, int id);

    public native int addPtzPresetPoint(String deviceId, int channelId, String name, String picKey);

    /**
     * Signature matches addPtzPresetPoint with one extra double zValue.
     */
    public native int addPtzPresetPointWithZ(String deviceId, int channelId, String name, String picKey,
            double zValue);

    /**
     * Renaming also resends a picKey along with the new name.
     */
    public native int setPtzPresetPointName(String deviceId, int id, String newName, String picKey);

    /**
     * A whole cruise is sent as one CruiseBean; ctrlPtzToCruise and deletePtzCruise then refer to
     * a cruise only by int id.
     */
    public native int addPtzCruise(String devID, CruiseBean cruiseBean);

    public native int ctrlPtzToCruise(String deviceId, int id);

    public native int deletePtzCruise(String deviceId, int id);

    /**
     * Timer policies are set as a TimePolicyBean but deleted by int id alone.
     */
    public native int setTimerPolicy(String devID, TimePolicyBean timePolicyBean);

    public native int deleteTimerPolicy(String devID, int id);

    public native int deleteSound(String devID, String name);

    /**
     * 下载存储在app中的音频文件soundId设备
     */
    public native int noticeDevDownloadSound(String devID, String soundId);

    /**
     * 播放设备中已下载的音频文件至主播
     *
     * @param name 为设备中已下载音频文件名称
     */
    public native int playSound(String devID, String name);

    /**
     * 获取声音列表
     */
    public native int getSoundList(String devID, int soundType);

    /**
     * Takes no device id, unlike the other sound calls.
     */
    public native int getCloudSoundList();

    public native int setAcceptDevCallStatus(String devID, int acceptStatus);

    public native int awakeDevice(String deviceId);

    public native int setApPassWd(String devID, String aPPasswd);

    public native int switchCameraFlash(String devID, int cameraIndex, int flash);

    /**
     * Takes no device id, so the work mode is not tied to any single device.
     */
    public native int setAppCacheWorkMode(int workmode);

    public native int setCamIRMode(String devID, int cameraIdx, int autoOpen);

    public native int startPeer3DPosition(String devId, int type, int channelId,
            int mirror);
}
