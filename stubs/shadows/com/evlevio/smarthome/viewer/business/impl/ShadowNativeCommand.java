/*
 * Stand-in for the native core behind NativeCommand (commands sent to a device), which is not
 * rebuilt. Every command is accepted; the device name, alarm and timer policies, presets (renamed as the app
 * renames them) and protection mode are kept in NativeCoreState and read back through ShadowNativeDevice; an
 * upgrade reports its progress, then the device has the offered firmware; the one-tap alarm sounds the camera's
 * buzzer or stops it; a device's time zone is kept as the app sets it and answers the time zone query; a camera
 * moves to the Wi-Fi the app sends it and reports that network, with its own address, as its network.
 * Queries answer with empty lists. Results go back through NativeInternal's callbacks.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeCommand.class)
public class ShadowNativeCommand {

    private static int soundList() {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetSoundList", id, 0, 0, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected int sendCustomData(String deviceId, String data, int dataType) {
        return data == null ? 0 : data.length();
    }

    /** Whether the camera's buzzer sounds the one-tap alarm now. */
    public static boolean alarmSounding(String deviceId) {
        return NativeCoreState.device(deviceId).alarmSounding;
    }

    /** Test hook: the platform offers the device firmware newer than its own. */
    public static void offerFirmware(String deviceId, String version) {
        NativeCoreState.device(deviceId).newerFirmware = version;
    }

    /** Test hook: the device refuses the alarm policies the app sets. */
    public static void refusePolicies(String deviceId) {
        NativeCoreState.device(deviceId).refusesPolicies = true;
    }

    @Implementation
    protected int checkVersion(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        String newer = d == null ? null : d.newerFirmware;
        NativeCoreState.deliver("onCheckVersion", id, newer == null ? UpdateModeEnum.NO_UPDATE.intValue()
                : UpdateModeEnum.NEED_UPDATE.intValue(), newer == null ? "" : newer, "", NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setPTZSelfCheck(String deviceId) {
        return NativeCoreState.common();
    }

    /**
     * The device downloads the offered firmware and upgrades to it, reporting its progress; then it reports the
     * offered version as its own.
     */
    @Implementation
    protected int startUpgrade(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        int id = NativeCoreState.common();
        int[][] steps = {{UpdateStatusEnum.DOWNLOADING.intValue(), 30}, {UpdateStatusEnum.DOWNLOADING.intValue(), 60},
                {UpdateStatusEnum.UPGRADING.intValue(), 90}, {UpdateStatusEnum.UPGRADE_SUCCESS.intValue(), 100}};
        // it runs the new firmware when it reports success
        NativeCoreState.handler().postDelayed(() -> {
            if (d.newerFirmware != null) {
                d.firmware = d.newerFirmware;
                d.newerFirmware = null;
            }
        }, 500L * steps.length);
        for (int i = 0; i < steps.length; i++) {
            NativeCoreState.deliver(500L * (i + 1), "onUpgrateStatus", deviceId, steps[i][0], steps[i][1]);
        }
        return id;
    }

    @Implementation
    protected int stopUpgrade(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int searchNVRSubDevice(String deviceID, int flag) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onNVRSearchSubDevResult", id, NativeCoreState.nvrSearch(deviceID), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setNVRIngnorePrompt(String deviceID, int ignorePrompt) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int bindNVRChannels(String deviceID, List<NvrChannelPairBean> nvrChannelInfos) {
        int id = NativeCoreState.newRequestId();
        // each camera takes a free channel of the NVR; one that can't is answered with its error
        java.util.Map<Integer, String> channels = NativeCoreState.nvrChannels(deviceID);
        List<NvrChannelPairBean> results = new ArrayList<>();
        for (NvrChannelPairBean pair : nvrChannelInfos) {
            int channel = pair.getChannelID();
            boolean free = channel >= 1 && channel <= NativeCoreState.NVR_MAX_CHANNELS && !channels.containsKey(channel)
                    && NativeCoreState.device(pair.getDeviceID()) != null && !channels.containsValue(pair.getDeviceID());
            if (free) {
                channels.put(channel, pair.getDeviceID());
            }
            NvrChannelPairBean result = new NvrChannelPairBean(channel, pair.getDeviceID());
            NativeCoreState.setField(result, "result", free ? NativeCoreState.success() : ErrorEnum.ERR_EXIST.intValue());
            results.add(result);
        }
        NativeCoreState.deliver("onNVRBindSubDevResult", id, results, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int unbindNVRChannels(String deviceID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int exchangeChannel(String deviceID, int channelA, int channelB) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamStatus(String deviceID, int channel, int isOpenVideo) {
        NativeCoreState.Device d = NativeCoreState.device(deviceID);
        if (d != null) {
            d.camera.setCameraOpenFlag(isOpenVideo == 1);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setMicStatus(String deviceID, int channel, int isOpenAudio) {
        NativeCoreState.Device d = NativeCoreState.device(deviceID);
        if (d != null) {
            d.camera.setMicOpenFlag(isOpenAudio == 1);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setplayMode(String devID, int eplayMode, int isCurChannel) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int searchAIIoT(String deviceID, int productID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int addAIIoTToHub(String deviceID, int productID, long iotID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int removeAIIoTFromHub(String deviceID, int productID, long iotID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int removeAllAIIoTFromHub(String deviceID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAIIoTPropInHub(String deviceID, int productID, long iotID, String prop) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAIIoTNameInHub(String deviceID, int productID, long iotID, String iotName) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAIIoTOpenFlagInHub(String deviceID, int productID, long iotID, int openFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int playAlarmRing(String deviceID) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int ctrlAIIotDevice(String deviceID, int productID, long iotID, String opt) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setInIoTBuss(String deviceID, int productID, long iotid, String bussInfo) {
        NativeCoreState.Device d = NativeCoreState.device(deviceID);
        if (d != null && productID == AIIoTTypeEnum.BUZZER.intValue()) {
            d.settings.put("buzzerBuss", bussInfo);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setInIoTProp(String deviceID, int productID, long iotid, String prop) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setInIoTOpenFlag(String deviceID, int productID, long iotid, int openFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteAlarmPolicy(String deviceId, int policyType, long objectId, int channelId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d != null) {
            for (int i = d.alarmPolicies.size() - 1; i >= 0; i--) {
                AlarmPolicyBean old = d.alarmPolicies.get(i);
                if (old.getIoTType() == policyType && old.getIoTId() == objectId) {
                    d.alarmPolicies.remove(i);
                }
            }
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAlarmPolicy(String deviceId, AlarmPolicyBean policyBean) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null || policyBean == null || d.refusesPolicies) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        for (int i = d.alarmPolicies.size() - 1; i >= 0; i--) {
            AlarmPolicyBean old = d.alarmPolicies.get(i);
            if (old.getPolicyId() == policyBean.getPolicyId() && old.getIoTType() == policyBean.getIoTType()
                    && old.getIoTId() == policyBean.getIoTId()) {
                d.alarmPolicies.remove(i);
            }
        }
        d.alarmPolicies.add(policyBean);
        return NativeCoreState.common();
    }

    @Implementation
    protected int ctrlDeviceFunc(String deviceId, PropResourceBean deviceProp, String propValue) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        // the one-tap alarm, sent to the camera's buzzer: it sounds ("CtrlType" 1) or stops (0)
        if (d != null && propValue != null) {
            com.google.gson.JsonObject ctrl = com.google.gson.JsonParser.parseString(propValue).getAsJsonObject();
            if (ctrl.has("Module") && "ClickAlarm".equals(ctrl.get("Module").getAsString())) {
                d.alarmSounding = "1".equals(ctrl.get("CtrlType").getAsString());
            }
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setDeviceName(String deviceId, String propValue) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        d.name = propValue;
        return NativeCoreState.common();
    }

    @Implementation
    protected int setChannelName(String deviceId, String propValue) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setDeviceVolume(String deviceId, int propValue) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getCurNetworkInfo(String deviceId) {
        // A joined camera is on Wi-Fi at full strength: the network it was set up on, an address there and its
        // own MAC address, both taken from its id.
        int id = NativeCoreState.newRequestId();
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        NetworkBean net = new NetworkBean();
        net.setNetType(NetWorkTypeEnum.WIFI.intValue());
        net.setSignalStrength(100);
        if (d != null) {
            int h = d.deviceId.hashCode();
            net.setWifiSSID((String) d.settings.get("wifi"));
            net.setIpAddress("192.168.1." + (2 + Math.floorMod(h, 250)));
            net.setMacAddress(String.format("02:00:%02X:%02X:%02X:%02X", h >>> 24, h >> 16 & 255, h >> 8 & 255, h & 255));
        }
        NativeCoreState.deliver("onGetCurNetWorkInfo", id, net, d != null
                ? NativeCoreState.success() : ErrorEnum.ERR.intValue());
        return id;
    }

    @Implementation
    protected int getWiFiList(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetWiFiList", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setDeviceWiFi(String devID, String wifiName, String wifiPwd) {
        NativeCoreState.Device d = NativeCoreState.device(devID);
        if (d != null) {
            d.settings.put("wifi", wifiName);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int startCtrlPtz(String deviceId, int channelId, int cruiseId, int ptzSpeed) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int stopCtrlPtz(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getPTZStatus(String devID) {
        // the head is at rest (status 0): a move or a self-check ends as soon as it is asked for
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetPTZStatus", id, 0, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int rebootDevice(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int restoreFactorySettings(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setDeviceCameraWDR(String deviceId, int openFlag, boolean isOpenNow) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamMirrorType(String deviceId, int mirrorType, int flag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamInversionType(String deviceId, int type, int flag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int formatDisk(String deviceId, String diskName) {
        return NativeCoreState.common();
    }

    /** The camera's card: 32 GB, a quarter of it filled by recording until it is formatted. */
    private static final int TF_CARD_TOTAL_MB = 32768;

    @Implementation
    protected int formatTFCard(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        d.settings.put("tfCardLeft", TF_CARD_TOTAL_MB);
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamOsdOpenFlag(String deviceId, int showOsd, int osdType) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setLenFocalLenth(String deviceId, int lenFocalLenth, int lenFocalLenthChannel, int lenPixelLength, int lenPixelLenthChannel, double lenRealLength) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getTFCardInfo(String devId) {
        NativeCoreState.Device d = NativeCoreState.device(devId);
        int id = NativeCoreState.newRequestId();
        if (d == null) {
            NativeCoreState.deliver("onGetTFCardInfo", id, 0, 0, 0, 0, ErrorEnum.ERR.intValue());
        } else {
            Object left = d.settings.get("tfCardLeft");
            NativeCoreState.deliver("onGetTFCardInfo", id, 1, TF_CARD_TOTAL_MB,
                    left == null ? TF_CARD_TOTAL_MB * 3 / 4 : (Integer) left, 0, NativeCoreState.success());
        }
        return id;
    }

    @Implementation
    protected int getPowerStat(String deviceId, String dateStr, String idStr, int eventType) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int addFenceCoordinate(String deviceId, int fenceeId, List<FencePointBean> fencePoint) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onModifyfenceResult", id, fenceeId, NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int delFenceCoordinate(String deviceId, List<FenceInfoBean> fenceInfoBeans) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int changeFenceCoordinate(String deviceId, int fenceId, int opertaion, List<FencePointBean> fencePoint) {
        return NativeCoreState.common();
    }

    /**
     * The device's clock: now in its zone, the zone's offset in seconds, synced, the zone's id ("" for
     * one set by offset alone) and its offset as text ("GMT+08:00").
     */
    @Implementation
    protected int getZoneAndTime(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        TimeZone zone = d == null || d.zone == null ? TimeZone.getDefault() : d.zone;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        time.setTimeZone(zone);
        int offset = zone.getRawOffset() / 1000;
        String text = String.format(Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 3600, Math.abs(offset) / 60 % 60);
        NativeCoreState.deliver("onGetTimeZone", id, time.format(new Date()), offset, 1, zone.getID(), text,
                NativeCoreState.success());
        return id;
    }

    /** Keeps the zone: by its id when one is sent (ntpUrl, with recvNtpConfig), else by the offset in seconds. */
    @Implementation
    protected int setZoneAndTime(String deviceId, String zoneStr, int minute, int summerflag, boolean recvNtpConfig, String ntpUrl, int ntpHour) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d != null) {
            d.zone = recvNtpConfig && ntpUrl != null && !ntpUrl.isEmpty() ? TimeZone.getTimeZone(ntpUrl)
                    : new SimpleTimeZone(minute * 1000, "");
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int setWaitSleepTime(String deviceId, int sleepTime) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setRelayWorkMode(String deviceId, boolean open) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getRelayModeOpenFlag(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCurProtectionMode(String deviceId, int flag) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        d.protection.setCurMode(flag);
        return NativeCoreState.common();
    }

    @Implementation
    protected int setDefaultLensId(String deviceId, int lensId, boolean isDefaultLensId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getHumanCount(String deviceId, String beginTime, String endTime) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int switchCamera(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int switchCamLens(String deviceId, int lensId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setPeerStorage(String deviceId, NvrStorageBean eStorageType) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setRecordProp(String deviceId, int timeOrEvent, int channelId, int audioOpenFlag, int globalOpenFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setHumanRegionOpenFlag(String deviceId, int openFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setTimerBuzzer(String deviceId, int openFlgag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int startRelatePositionCorrect(String deviceId, int correctFlag) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getAIIoTStatus(String deviceId) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onGetIoTStatus", id, new ArrayList<>(), NativeCoreState.success());
        return id;
    }

    @Implementation
    protected int setDeviceAutoUpgrade(String deviceId, boolean isOpen, int upgradeWeek, int upgradeTime) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int turnTextToVoice(String deviceId, String text) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getAIBumList(String deviceId, String user, int modelId, int page, int pageSize, int startTime, int endTime) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onAIAlbumVideoListResult", id, NativeCoreState.success(), new ArrayList<>());
        return id;
    }

    @Implementation
    protected int getAIBumPicList(String deviceId, String dsId, int page, int pageSize, int startTime, int endTime) {
        int id = NativeCoreState.newRequestId();
        NativeCoreState.deliver("onAIAlbumPicListResult", id, NativeCoreState.success(), new ArrayList<>());
        return id;
    }

    @Implementation
    protected int deleteAIBum(String deviceId, int modelId, String ds, List<String> ids) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getAIBumCanlender(String deviceId, String dsId, String month, int type) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setPromptSetFlag(String deviceId, int isOpen) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setRelatePositionAxis(String deviceId, int lensId, int horizontal, int vertical) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setHumanCountParam(String deviceId, String base64Json, String url) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setSceneModeParam(String devID, String sceneModeParamJson) {
        NativeCoreState.Device d = NativeCoreState.device(devID);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        d.protection.setSceneModeParam(sceneModeParamJson);
        return NativeCoreState.common();
    }

    @Implementation
    protected int setStayParam(String deviceId, int cacheTime, int isStay) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setPeerEnergyWorkType(String devID, int id, int energySave) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamOSDInfo(String deviceId, String osd, int id) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setEnergyModelParam(String deviceId, EnergyModelBean energyModel) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAudioParam(String deviceId, AudioParamBean audio) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setVideoParam(String deviceId, int channelId, int roleId, VideoParamBean video) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAutoInputFaceFlag(String deviceId, boolean isAutoInput) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setPtzWatchPoint(String deviceId, int channelId, int angle) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deletePtzWatchPoint(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int ctrlPtzToPresetPoint(String deviceId, int id) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deletePtzPresetPoint(String deviceId, int id) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d != null) {
            d.presets.removeIf(p -> p.getPresetId() == id);
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int addPtzPresetPoint(String deviceId, int channelId, String name, String picKey) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int addPtzPresetPointWithZ(String deviceId, int channelId, String name, String picKey, double zValue) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        // The SDK passes the preset's id in the channel argument.
        deletePtzPresetPoint(deviceId, channelId);
        PresetBean preset = new PresetBean();
        preset.setPresetId(channelId);
        preset.setName(name);
        preset.setPicId(picKey);
        preset.setPresetPoint(new PresetPointBean());
        preset.getPresetPoint().setZ(zValue);
        d.presets.add(preset);
        return NativeCoreState.common();
    }

    @Implementation
    protected int setPtzPresetPointName(String deviceId, int id, String newName, String picKey) {
        // the preset of that id takes the new name and picture
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d != null) {
            d.presets.stream().filter(p -> p.getPresetId() == id).forEach(p -> {
                p.setName(newName);
                p.setPicId(picKey);
            });
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int addPtzCruise(String devID, CruiseBean cruiseBean) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int ctrlPtzToCruise(String deviceId, int id) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int deletePtzCruise(String deviceId, int id) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setTimerPolicy(String devID, TimePolicyBean timePolicyBean) {
        NativeCoreState.Device d = NativeCoreState.device(devID);
        if (d == null || timePolicyBean == null) {
            return NativeCoreState.common(ErrorEnum.ERR.intValue());
        }
        for (int i = d.timePolicies.size() - 1; i >= 0; i--) {
            if (d.timePolicies.get(i).getPolicyId() == timePolicyBean.getPolicyId()) {
                d.timePolicies.remove(i);
            }
        }
        d.timePolicies.add(timePolicyBean);
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteTimerPolicy(String devID, int id) {
        NativeCoreState.Device d = NativeCoreState.device(devID);
        if (d != null) {
            for (int i = d.timePolicies.size() - 1; i >= 0; i--) {
                if (d.timePolicies.get(i).getPolicyId() == id) {
                    d.timePolicies.remove(i);
                }
            }
        }
        return NativeCoreState.common();
    }

    @Implementation
    protected int deleteSound(String devID, String name) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int noticeDevDownloadSound(String devID, String soundId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int playSound(String devID, String name) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int getSoundList(String devID, int soundType) {
        return soundList();
    }

    @Implementation
    protected int getCloudSoundList() {
        return soundList();
    }

    @Implementation
    protected int setAcceptDevCallStatus(String devID, int acceptStatus) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int awakeDevice(String deviceId) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setApPassWd(String devID, String aPPasswd) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int switchCameraFlash(String devID, int cameraIndex, int flash) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setAppCacheWorkMode(int workmode) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int setCamIRMode(String devID, int cameraIdx, int autoOpen) {
        return NativeCoreState.common();
    }

    @Implementation
    protected int startPeer3DPosition(String devId, int type, int channelId, int mirror) {
        return NativeCoreState.common();
    }
}
