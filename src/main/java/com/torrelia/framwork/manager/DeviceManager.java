/*
 * Collects per-device queries and actions for the app on top of the viewer SDK: type, lens,
 * stream, policy, event and storage checks; waking low-power devices; setting and reading the
 * device time zone; firmware checks; and device removal. Most methods build a fresh SDK device,
 * policy, IoT or AI instance from a device id and read its info, while a few read
 * DeviceConfigCache instead. Shared state lives in the singleton. getCameraDevices and
 * getNvrDevices refresh the cached camera and NVR lists. getSharedUsers fills the group list that
 * getGroupToken later searches. The TF-card callbacks fill sdCardStatus, which hasSdCard reads.
 * The wake and wait loops count down retryCount on the main-thread handler. Asynchronous results
 * reach callers through ActionCallback, IResultCallback or a Handler message. destroy cancels the
 * pending time-zone task and drops the singleton.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmServiceBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.SimBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.ServiceTypeID;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.google.gson.Gson;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.Data;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.bean.GPRSQuerydata;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.bean.TimeZoneBean;
import com.torrelia.framwork.bean.prop.DNSetProp;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.utiles.DialogManager;

import app.track.Payload;

import callback.ActionCallback;
import callback.DeviceTimeCallback;
import callback.UpdateCheckCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.litepal.LitePal;

import app.device3.NvrListTools;

import app.util3.DateUtil2;
import app.util3.PrefsHelper;
import app.util3.StringUtils;
import app.util3.MediaShareUtils;

import device.cache.DeviceConfigCache;

public class DeviceManager {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance call
     * builds a new manager whose lists, maps and counters start empty again.
     */
    public static DeviceManager instance;
    public static String lastDeviceId;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Static per-device network summary keyed by device id, filled by fetchNetworkInfo for
     * doorbells. Because it is static it is not tied to the singleton and survives destroy().
     */
    public static HashMap<String, DeviceListInfoBean> deviceInfoCache = new HashMap<>();
    /**
     * Task returned by the last setZoneAndTimeInternal call. destroy cancels it. Each new call
     * overwrites it, so only the most recent request can be cancelled.
     */
    public ITask pendingTask;
    /**
     * Download URL from the last successful new-style firmware check. It keeps its previous value
     * when a check fails or when the old-device path is taken.
     */
    public String versionUrl;
    public DialogManager deviceCache;
    public final String tag = DeviceManager.class.getSimpleName();
    public final List<Device> deviceList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Synchronized list refilled in place by getNvrDevices. isDeviceInList walks a toArray
     * snapshot, so the loop does not iterate the live list while another thread refills it.
     */
    public final List<Device> nvrDevices = Collections.synchronizedList(new ArrayList<>());
    /**
     * Camera cache. getCameraDevices replaces its content, refreshCameraDevices appends to it, and
     * removeCameraDevice drops one entry. Callers of those getters receive this same list object,
     * so later refreshes change what they hold.
     */
    public final List<Device> cameraDevices = Collections.synchronizedList(new ArrayList<>(0));
    /**
     * Group list stored by getSharedUsers and searched by getGroupToken. It stays empty until
     * getSharedUsers has run at least once.
     */
    public List<GroupBean> groupList = new ArrayList<>(0);
    public List<String> pendingDeviceIds = new ArrayList<>();
    /**
     * Handler on the main looper. The polling in retryWakeUp and waitUntilOnline runs here, so
     * onReady from those paths is called on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last day/night schedule result computed in the success callback of checkDayNightSchedule.
     * When the device time string has no space, this value is not recomputed and the previous
     * result is sent again.
     */
    public boolean timePolicyOpen = false;
    /**
     * TF-card presence per device id. The two TF-card lookups write it from SDK callbacks, and
     * hasSdCard reads it before asking the SDK.
     */
    public HashMap<String, Boolean> sdCardStatus = new HashMap<>();
    /**
     * Poll budget shared by retryWakeUp and waitUntilOnline. Each 20 ms tick uses one unit, and
     * the wake methods reset it to 500 after a successful wake. That gives roughly ten seconds of
     * polling, and two devices waiting at the same time drain the same counter.
     */
    public int retryCount = 500;
    /**
     * Set when checkVersion takes the old-device path. cancelUpdate uses it together with
     * currentDeviceId to stop an old-style download.
     */
    public IZJViewerOld oldViewer = null;
    /**
     * Task of the last new-style version check, cancelled by cancelUpdate.
     */
    public ITask otaTask = null;
    /**
     * Device of the latest checkVersion call. It is set before the checks, so it is updated even
     * when the version check itself is skipped.
     */
    public String currentDeviceId = null;
    /**
     * SDK user session. getSharedUsers reads the user id from it and getUserToken reads the token.
     */
    public IZJViewerUser userInstance;
    public IGroupStatusListener groupStatusListener;

    /**
     * Single-value selector passed to isFaceDevice.
     */
    public enum DeviceType {
        FACE_DEVICE
    }

    public DeviceManager() {
        this.userInstance = ZJViewerSdk.getInstance().getUserInstance();
    }

    /**
     * Also keeps a group status listener. getInstance only uses the no-argument constructor, so
     * the singleton never has one.
     */
    public DeviceManager(IGroupStatusListener iGroupStatusListener) {
        this.groupStatusListener = iGroupStatusListener;
        this.userInstance = ZJViewerSdk.getInstance().getUserInstance();
    }

    /**
     * Returns the shared manager, creating it on first use or after destroy() has cleared it.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first lens of the default camera decides. With a null or empty lens list the type
     * stays NORMAL and the answer is false.
     */
    public boolean isPanoramicLens(String deviceId) {
        List<LensBean> lensList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lensList != null && lensList.size() > 0) {
            camLensTypeEnum = CamLensTypeEnum.valueOfInt(lensList.get(0).getLensType().intValue());
        }
        return camLensTypeEnum == CamLensTypeEnum.LENS_360 || camLensTypeEnum == CamLensTypeEnum.LENS_720 || camLensTypeEnum == CamLensTypeEnum.NO_CROP360;
    }

    /**
     * Reloads the SDK NVR list into nvrDevices in place, so references returned earlier see the
     * new content.
     */
    public List<Device> getNvrDevices() {
        List<Device> nvrDeviceList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getNVRDeviceList(BaseApplication.getInstance());
        this.nvrDevices.clear();
        this.nvrDevices.addAll(nvrDeviceList);
        return this.nvrDevices;
    }

    public List<Device> getGatewayDeviceList() {
        return ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getGatewayDeviceList(BaseApplication.getInstance());
    }

    public Device updateDevice(Device device) {
        return ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().updateDeviceModel(BaseApplication.getInstance(), device);
    }

    /**
     * Channel ids have the form nvrId_channel. The text before the last underscore selects the
     * NVR, and the text after it is compared with each channel number as a string. For example,
     * abc_def_3 is looked up in NVR abc_def as channel 3. An id without an underscore, or with no
     * matching channel, gives null.
     */
    public NvrSubDevInfoBean getNvrSubDevInfo(String deviceId) {
        if (deviceId.contains("_")) {
            for (NvrSubDevInfoBean nvrSubDevInfoBean : NvrListTools.INSTANCE.getNvrSubDevices(deviceId.substring(0, deviceId.lastIndexOf('_')))) {
                if (String.valueOf(nvrSubDevInfoBean.getChannelID()).equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                    return nvrSubDevInfoBean;
                }
            }
        }
        return null;
    }

    /**
     * Reads the lens list of the camera at index count minus one. The result is 2 when physical
     * zoom is supported, 1 when there are several lenses, and otherwise 0. An empty lens list
     * returns 0 before the physical-zoom check is made.
     */
    public int getZoomType(String deviceId) {
        IZJViewerDevice newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        List<LensBean> lensList = newDeviceInstance.getCamInfo(newDeviceInstance.getDeviceCamCount() - 1).getLensList();
        if (lensList == null || lensList.size() <= 0) {
            return 0;
        }
        return DeviceAbilityTools.INSTANCE.isSupportPhysicalZoom(deviceId) ? 2 : lensList.size() > 1 ? 1 : 0;
    }

    /**
     * Collects the other members of every group that the current user owns and that contains the
     * device. The full group list is also cached in groupList for getGroupToken. Nothing removes
     * duplicates, so a user found through two such groups is added twice.
     */
    public List<GroupUserBean> getSharedUsers(String deviceId) {
        List<GroupUserBean> sharedUsers = new ArrayList<>();
        String userId = this.userInstance.getUserId();
        List<GroupBean> groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        this.groupList = groupList;
        if (groupList != null) {
            for (GroupBean groupBean : groupList) {
                List<GroupDeviceBean> deviceList = groupBean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    String ownerId = groupBean.getOwnerId();
                    for (GroupDeviceBean groupDeviceBean : deviceList) {
                        if (groupDeviceBean.getDeviceId().equals(deviceId) && ownerId.equals(userId)) {
                            List<GroupUserBean> userList = groupBean.getUserList();
                            if (userList != null && userList.size() > 0) {
                                for (GroupUserBean groupUserBean : userList) {
                                    if (!groupUserBean.getUserId().equals(userId)) {
                                        sharedUsers.add(groupUserBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return sharedUsers;
    }

    /**
     * Maps keywords in the motion IoT prop string to events by substring, always in the order
     * Motion, Human, Face, EBike. For example, a prop holding Motion and Face yields MOTION then
     * FACE. No motion IoT entry, or an empty prop, gives an empty list.
     */
    public List<EventInfBean> getMotionEvents(String deviceId) {
        InnerIoTBean innerIotBean = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getInnerIotBean(AIIoTTypeEnum.MOTION);
        ArrayList<EventInfBean> events = new ArrayList<>();
        if (innerIotBean == null) {
            return events;
        }
        String prop = innerIotBean.getProp();
        if (!TextUtils.isEmpty(prop)) {
            if (prop.contains("Motion")) {
                EventInfBean eventInfBean = new EventInfBean();
                eventInfBean.setEventId(EventTypeID.MOTION);
                events.add(eventInfBean);
            }
            if (prop.contains("Human")) {
                EventInfBean eventInfBean = new EventInfBean();
                eventInfBean.setEventId(EventTypeID.HUMAN_DETECT);
                events.add(eventInfBean);
            }
            if (prop.contains("Face")) {
                EventInfBean eventInfBean = new EventInfBean();
                eventInfBean.setEventId(EventTypeID.FACE);
                events.add(eventInfBean);
            }
            if (prop.contains("EBike")) {
                EventInfBean eventInfBean = new EventInfBean();
                eventInfBean.setEventId(EventTypeID.ELECTRIC_VEHICLE);
                events.add(eventInfBean);
            }
        }
        return events;
    }

    /**
     * True only for the single and split doorbell types.
     */
    @org.jetbrains.annotations.NotNull
    public boolean isDoorbell(String deviceId) {
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        return deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceType == DeviceTypeEnum.DOORBELL_SPLIT;
    }

    /**
     * Searches the groupList cached by getSharedUsers. An empty id, no cached groups or no match
     * all give an empty string.
     */
    public String getGroupToken(String groupId) {
        List<GroupBean> list;
        if (!TextUtils.isEmpty(groupId) && (list = this.groupList) != null && list.size() > 0) {
            for (int i = 0; i < this.groupList.size(); i++) {
                GroupBean groupBean = this.groupList.get(i);
                if (groupBean.getGroupId().equals(groupId)) {
                    return groupBean.getGroupToken();
                }
            }
        }
        return "";
    }

    public boolean isFaceDevice(DeviceType deviceType, String deviceId) {
        return DeviceType.FACE_DEVICE == deviceType && hasFaceProp(deviceId);
    }

    /**
     * Needs both the device's AI face ability and a face cloud package for the same device.
     */
    public boolean isAiFaceCharged(String deviceId) {
        AIInfoBean aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
        boolean faceCharge = CloudChargePackageManager.getInstance().isFaceCharge(deviceId);
        return aiInfo.isSupportAIFace() && faceCharge;
    }

    /**
     * Compares the device SDK version with a fixed threshold. isNewSdkVersion uses a higher
     * threshold, so a device between the two counts as neither old nor new.
     */
    @org.jetbrains.annotations.NotNull
    public boolean isOldSdkVersion(@org.jetbrains.annotations.Nullable String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() < 50726912;
    }

    /**
     * Fire-and-forget: both result callbacks are empty, so the caller learns nothing about success
     * or failure.
     */
    public void setCameraOpenFlag(String deviceId, boolean openFlag) {
        ZJLog.i(this.tag, "setDeviceOpenFlag, deviceId:" + deviceId + ",openFlag:" + openFlag);
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCameraOpenFlag(openFlag, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    // A stored choice wins; otherwise single-stream devices use 0 and non-panoramic lenses use 1.
    public int getVideoStreamType(Context context, String deviceId) {
        // The single-stream test runs before the stored value is read, so a saved choice is
        // ignored for one-stream devices. For example, a two-stream camera with no saved value
        // returns 1 for a normal lens and 0 for a panoramic one.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamCount() == 1) {
            return 0;
        }
        // The key is the device id plus a fixed suffix. removeDevice writes -1 to this key, which
        // reads back as unset.
        int stored = PrefsHelper.getInstance(context).getIntOrDefault(deviceId + "one_video_stream", -1);
        if (stored != -1) {
            return stored;
        }
        return !getInstance().isPanoramicLens(deviceId) ? 1 : 0;
    }

    /**
     * Keeps only the two time-record policies, removing the others from the list the SDK returned.
     * No record policy means true, and any open record policy means true. Otherwise the result is
     * true only when the cached record IoT prop map has RecordFull set to the string 1.
     */
    public boolean isRecordFull(String deviceId) {
        List<TimePolicyBean> timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        Iterator<TimePolicyBean> it = timePolicyInfo.iterator();
        while (it.hasNext()) {
            TimePolicyBean policy = it.next();
            if (policy.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && policy.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                it.remove();
            }
        }
        // Having no record policy at all is reported as recording being full.
        if (timePolicyInfo.size() == 0) {
            return true;
        }
        Iterator<TimePolicyBean> recordIt = timePolicyInfo.iterator();
        boolean recordOpen = false;
        while (recordIt.hasNext()) {
            TimePolicyBean policy = recordIt.next();
            if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && policy.isOpenFlag()) {
                recordOpen = policy.isOpenFlag();
            } else if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue() && policy.isOpenFlag()) {
                recordOpen = policy.isOpenFlag();
            }
        }
        // Only reached when no record policy is open. The cached config, not the SDK IoT instance,
        // supplies the RecordFull flag.
        if (!recordOpen) {
            InnerIoTBean innerIoTBean = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.RECORD);
            if (innerIoTBean != null) {
                Map propMap = innerIoTBean.getPropMap();
                if (propMap != null && "1".equals(propMap.get("RecordFull"))) {
                    return true;
                }
            }
        }
        return recordOpen;
    }

    /**
     * Polls every 20 ms until the device reports CANUSE or retryCount reaches zero. Either way it
     * then refreshes network info and calls onReady, so the caller gets onReady even if the device
     * never becomes usable.
     */
    public void retryWakeUp(final String deviceId, final ActionCallback actionCallback) {
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (retryCount > 0) {
                    retryCount--;
                    int deviceState = DeviceManager.this.getDeviceState(deviceId);
                    ZJLog.d("lowPowerConsumption", "lowPowerCount " + retryCount + "      deviceState = " + deviceState);
                    if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                        DeviceManager.this.fetchNetworkInfo(deviceId);
                        actionCallback.onReady();
                        return;
                    }
                    DeviceManager.this.retryWakeUp(deviceId, actionCallback);
                    return;
                }
                DeviceManager.this.fetchNetworkInfo(deviceId);
                actionCallback.onReady();
            }
        }, 20L);
    }

    /**
     * Like retryWakeUp, but it also accepts ONLINE and skips the network refresh. It does not
     * reset retryCount, so if the counter is already at zero, onReady comes after a single 20 ms
     * tick.
     */
    public final void waitUntilOnline(final String deviceId, final ActionCallback actionCallback) {
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (retryCount > 0) {
                    retryCount--;
                    int deviceState = DeviceManager.this.getDeviceState(deviceId);
                    if (deviceState != DeviceStatusEnum.ONLINE.intValue() && deviceState != DeviceStatusEnum.CANUSE.intValue()) {
                        DeviceManager.this.waitUntilOnline(deviceId, actionCallback);
                    } else {
                        actionCallback.onReady();
                    }
                } else {
                    actionCallback.onReady();
                }
            }
        }, 20L);
    }

    /**
     * Only doorbells are queried. Errors are only logged, and a null answer leaves the cache
     * unchanged.
     */
    public final void fetchNetworkInfo(final String deviceId) {
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        if (deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceType == DeviceTypeEnum.DOORBELL_SPLIT) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                @Override
                public void onError(int errorCode) {
                    ZJLog.d("DeviceManager", "getCurNetworkInfo failed errorCode = " + errorCode);
                }

                @Override
                public void onSuccess(NetworkBean networkBean) {
                    if (networkBean != null) {
                        // Reuses an existing cache entry so that its other fields are kept,
                        // overwriting only signal strength and network type.
                        DeviceListInfoBean deviceListInfoBean = DeviceManager.deviceInfoCache.containsKey(deviceId) ? DeviceManager.deviceInfoCache.get(deviceId) : new DeviceListInfoBean();
                        deviceListInfoBean.setDevcieID(deviceId);
                        deviceListInfoBean.setSignalStrength(networkBean.getSignalStrength());
                        deviceListInfoBean.setNetworkType(networkBean.getNetType().toString());
                        DeviceManager.deviceInfoCache.put(deviceId, deviceListInfoBean);
                    }
                }
            });
        }
    }

    /**
     * Starts the heartbeat for remote-wakeable devices and stops it for all others. Only a
     * remote-wakeable device in SLEEP is woken. After a successful wake, retryCount is reset to
     * 500 and retryWakeUp polls for CANUSE. Every other case calls onReady at once, and with a
     * null callback the device is still woken but no polling happens.
     */
    public void wakeDeviceThenRun(final String deviceId, final ActionCallback actionCallback) {
        boolean remoteAwake;
        int deviceState = getDeviceState(deviceId);
        ZJLog.d("lowPowerConsumption", "deviceState = " + deviceState);
        AwakeAbilityEnum awakeAbilityEnum = AwakeAbilityEnum.NOT_SUPPORT;
        // An empty id keeps NOT_SUPPORT, and getDeviceState reports OFFLINE for it, so no wake is
        // attempted.
        if (!TextUtils.isEmpty(deviceId)) {
            awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        }
        // Bit test: REMOTE_AWAKE counts whenever its bits are set in the device's awake ability,
        // even when other bits are set too.
        if ((awakeAbilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue()) {
            remoteAwake = true;
        } else {
            remoteAwake = false;
        }
        if (remoteAwake) {
            LowPowerDeviceHeartManager.INSTANCE.startDeviceHeart(deviceId);
        } else {
            LowPowerDeviceHeartManager.INSTANCE.stopDeviceHeart();
        }
        if (remoteAwake && deviceState == DeviceStatusEnum.SLEEP.intValue()) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    if (actionCallback != null) {
                        actionCallback.onError(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (actionCallback != null) {
                        retryCount = 500;
                        DeviceManager.this.retryWakeUp(deviceId, actionCallback);
                    }
                }
            });
        } else if (actionCallback != null) {
            actionCallback.onReady();
        }
    }

    /**
     * With waitForCanUse set, a remote-wakeable device is woken unless it is already CANUSE, and
     * the method waits for CANUSE. Without it only a SLEEP device is woken, and onReady fires right
     * after the wake call.
     */
    public void wakeDeviceForMode(final String deviceId, final boolean waitForCanUse, final ActionCallback actionCallback) {
        boolean remoteAwake;
        int deviceState = getDeviceState(deviceId);
        ZJLog.d("lowPowerConsumption", "deviceState = " + deviceState);
        DeviceTypeEnum deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
        AwakeAbilityEnum awakeAbilityEnum = AwakeAbilityEnum.NOT_SUPPORT;
        if (!TextUtils.isEmpty(deviceId)) {
            awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        }
        if ((awakeAbilityEnum.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue()) {
            remoteAwake = true;
        } else {
            remoteAwake = false;
        }
        if (remoteAwake) {
            LowPowerDeviceHeartManager.INSTANCE.startDeviceHeart(deviceId);
        } else {
            LowPowerDeviceHeartManager.INSTANCE.stopDeviceHeart();
        }
        // The ternary condition is remoteAwake and waitForCanUse together. When either is false,
        // the test is simply whether the state is SLEEP, so a sleeping device without remote awake
        // is still woken. For example, a remote-wakeable ONLINE device is woken only when
        // waitForCanUse is true.
        boolean needAwake = remoteAwake && waitForCanUse ? deviceState != DeviceStatusEnum.CANUSE.intValue() : deviceState == DeviceStatusEnum.SLEEP.intValue();
        // Solar panels are woken whenever they are not CANUSE, whatever their awake ability.
        if (needAwake || DeviceTypeEnum.SOLAR_PANEL == deviceType && deviceState != DeviceStatusEnum.CANUSE.intValue()) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    if (actionCallback != null) {
                        actionCallback.onError(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (actionCallback != null) {
                        retryCount = 500;
                        if (waitForCanUse) {
                            DeviceManager.this.retryWakeUp(deviceId, actionCallback);
                        } else {
                            actionCallback.onReady();
                        }
                    }
                }
            });
        } else if (actionCallback != null) {
            actionCallback.onReady();
        }
    }

    /**
     * An empty id gives OFFLINE, and a null SDK status also gives OFFLINE directly. CANUSE is
     * returned even when the server status is bad. Any other state becomes OFFLINE when the cached
     * server status is set and not SUCCESS.
     */
    public int getDeviceState(String deviceId) {
        DeviceStatusEnum offline = DeviceStatusEnum.OFFLINE;
        Integer state = offline.intValue();
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceStatusEnum devicesStatus = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDevicesStatus();
            if (devicesStatus == null) {
                return offline.intValue();
            }
            state = devicesStatus.intValue();
            if (state == DeviceStatusEnum.CANUSE.intValue()) {
                return DeviceStatusEnum.CANUSE.intValue();
            }
            ServerStatusEnum serverStatus = DeviceConfigCache.getInstance().getServerStatus();
            if (serverStatus != null && serverStatus != ServerStatusEnum.SUCCESS) {
                return offline.intValue();
            }
        }
        // Only when the SDK itself reported OFFLINE and the server check passed: a picture
        // doorbell with local-only awake is then reported as SLEEP rather than OFFLINE.
        if (offline.intValue() == state.intValue() && !TextUtils.isEmpty(deviceId)) {
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
            DeviceTypeEnum deviceType = deviceInfo.getDeviceType();
            AwakeAbilityEnum awakeAbility = deviceInfo.getAwakeAbility();
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType && awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
                state = DeviceStatusEnum.SLEEP.intValue();
            }
        }
        return state;
    }

    /**
     * An empty id defaults to CAMERA without querying the SDK.
     */
    public DeviceTypeEnum getDeviceType(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return DeviceTypeEnum.CAMERA;
        }
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType();
    }

    public int getMaxFocalLength(String deviceId) {
        // The SDK focal length is narrowed to int by the cast.
        return (int) ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getMaxFocalLength();
    }

    /**
     * Wakes the device if needed. ZoneTimeTask then reads the device time, and notifyZoneAndTime
     * turns the reply into the values passed to deviceTimeCallback.
     */
    public void fetchZoneAndTime(Activity activity, String deviceId, DeviceTimeCallback deviceTimeCallback) {
        getInstance().wakeDeviceThenRun(deviceId, new ZoneTimeTask(this, deviceId, activity, deviceTimeCallback));
    }

    /**
     * An empty id returns without calling the callback. Time mode 0 is always sent once the device
     * is ready.
     */
    public void setZoneAndTimeWhenAwake(final String deviceId, final boolean autoSync, final String dateTime, final int offset, final String zoneId, final IResultCallback iResultCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        getInstance().wakeDeviceThenRun(deviceId, new ActionCallback() {
            @Override
            public void onReady() {
                DeviceManager.this.setZoneAndTimeInternal(deviceId, autoSync, dateTime, offset, iResultCallback, zoneId, 0);
            }
        });
    }

    /**
     * Picture doorbells are not woken first. They always send autoSync as true, with time mode 1
     * when z2 is false and 0 when it is true. All other devices are woken first and send the
     * caller's autoSync with mode 0.
     */
    public void setZoneAndTimeForDevice(final String deviceId, final boolean autoSync, final String dateTime, final int offset, final String zoneId, boolean z2, final IResultCallback iResultCallback) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
            setZoneAndTimeInternal(deviceId, true, dateTime, offset, iResultCallback, zoneId, !z2 ? 1 : 0);
        } else {
            getInstance().wakeDeviceThenRun(deviceId, new ActionCallback() {
                @Override
                public void onReady() {
                    DeviceManager.this.setZoneAndTimeInternal(deviceId, autoSync, dateTime, offset, iResultCallback, zoneId, 0);
                }
            });
        }
    }

    /**
     * A zone-id string replaces the offset form only when the device supports it, autoSync is
     * set, and it is not a gateway. The task is kept in pendingTask so destroy() can cancel it.
     */
    public final void setZoneAndTimeInternal(String deviceId, boolean autoSync, String dateTime, int offset, final IResultCallback iResultCallback, String zoneId, int timeMode) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        boolean isGateway = false;
        // Gateways are detected by comparing integer values of the device type.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType().intValue() == DeviceTypeEnum.GATEWAY.intValue()) {
            isGateway = true;
        }
        if (StringUtils.isZoneTimeSupported(deviceId) && autoSync && !isGateway) {
            if (zoneId == null) {
                zoneId = "";
            }
            this.pendingTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(zoneId, timeMode, new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    if (iResultCallback != null) {
                        iResultCallback.onError(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (iResultCallback != null) {
                        iResultCallback.onSuccess();
                    }
                }
            });
            return;
        }
        // The offset form is used for devices without zone-id support, for gateways, and whenever
        // autoSync is false. dateTime and offset are sent as given.
        this.pendingTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setZoneAndTime(autoSync, dateTime, offset, timeMode, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (iResultCallback != null) {
                    iResultCallback.onError(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            }
        });
    }

    // Codes 100-103 map white lamp schedules of 1, 3, 6 and 10 hours; 104/105 mean no schedule.
    public int getWhiteLampCode(String deviceId) {
        int hours;
        int code;
        IRModeEnum curIRWorkMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode();
        List<TimePolicyBean> timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        if (timePolicyInfo != null && timePolicyInfo.size() != 0) {
            // For devices that are not old ones, the lamp policies are never read, and only the IR
            // mode chooses between 104 and 105.
            if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                if (curIRWorkMode == IRModeEnum.AUTO_NOLAMP) {
                    return 105;
                }
                return 104;
            }
            Iterator<TimePolicyBean> it = timePolicyInfo.iterator();
            TimePolicyBean lampPolicy1 = null;
            TimePolicyBean lampPolicy2 = null;
            // Only open policies are taken. If several match the same id, the last one wins.
            while (it.hasNext()) {
                TimePolicyBean policy = it.next();
                if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() && policy.isOpenFlag()) {
                    lampPolicy1 = policy;
                } else if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() && policy.isOpenFlag()) {
                    lampPolicy2 = policy;
                }
            }
            if (lampPolicy1 == null && lampPolicy2 == null) {
                if (curIRWorkMode == IRModeEnum.AUTO_NOLAMP) {
                    return 105;
                }
                return 104;
            }
            // Hours come from the span of whichever policy is open. When both are open, policy 1
            // runs to the end of the day and policy 2 continues from the start of the next. For
            // example, start 79200 and end 14400 give (86400 - 79200 + 14400) / 3600 = 6, which is
            // code 102. Integer division truncates, so a span of 5400 counts as 1.
            if (lampPolicy1 == null) {
                hours = (lampPolicy2.getEndTime() - lampPolicy2.getStartTime()) / 3600;
            } else if (lampPolicy2 == null) {
                hours = (lampPolicy1.getEndTime() - lampPolicy1.getStartTime()) / 3600;
            } else {
                hours = ((86400 - lampPolicy1.getStartTime()) + lampPolicy2.getEndTime()) / 3600;
            }
            if (hours == 1) {
                code = 100;
            } else if (hours == 3) {
                code = 101;
            } else if (hours == 6) {
                code = 102;
            } else if (hours == 10) {
                code = 103;
            } else if (curIRWorkMode == IRModeEnum.AUTO_NOLAMP) {
                return 105;
            } else {
                return 104;
            }
            return code;
        } else if (curIRWorkMode == IRModeEnum.AUTO_NOLAMP) {
            return 105;
        } else {
            return 104;
        }
    }

    /**
     * Sends handler a message with what 303 and a Boolean saying whether the day/night schedule
     * for the current date is still running. A null or empty policy list sends false at once, and
     * the time query still runs and sends a second message.
     */
    public void checkDayNightSchedule(String deviceId, final Handler handler) {
        TimePolicyBean dnSet2;
        TimePolicyBean dnSet1;
        List<TimePolicyBean> timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        if (timePolicyInfo == null || timePolicyInfo.size() == 0) {
            Message message = new Message();
            message.obj = Boolean.FALSE;
            message.what = 303;
            handler.sendMessage(message);
        }
        if (timePolicyInfo == null || timePolicyInfo.size() <= 0) {
            dnSet1 = null;
            dnSet2 = null;
        } else {
            Iterator<TimePolicyBean> it = timePolicyInfo.iterator();
            TimePolicyBean dnSet1Match = null;
            dnSet2 = null;
            // If several policies share an id, the last one wins.
            while (it.hasNext()) {
                TimePolicyBean policy = it.next();
                if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_DNSET_1.intValue()) {
                    dnSet1Match = policy;
                } else if (policy.getPolicyId() == DefaultPolicyIDEnum.TIME_DNSET_2.intValue()) {
                    dnSet2 = policy;
                }
            }
            dnSet1 = dnSet1Match;
        }
        final TimePolicyBean firstPolicy = dnSet1;
        final TimePolicyBean secondPolicy = dnSet2;
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onSuccess(boolean synced, String time, int zone, String dstStart, String dstEnd) {
                // An empty device time falls back to the phone's current date-time.
                if (TextUtils.isEmpty(time)) {
                    time = DateUtil2.getCurrentDateTime();
                }
                Message message = new Message();
                int secondsOfDay = DateUtil2.getSecondsOfDay(time);
                int indexOf = time.indexOf(" ");
                // Without a space in the time string no date can be cut out, so the flag keeps its
                // previous value.
                if (indexOf != -1) {
                    String date = time.substring(0, indexOf);
                    // Policy 1 must be dated today and policy 2 tomorrow, and a policy ending at
                    // 86400 is skipped. The flag is true while the end time is at or after the
                    // second-of-day value. For example, an end of 21600 with 18000 gives true, and
                    // with 25000 gives false.
                    if (firstPolicy != null && firstPolicy.getDay().equals(DateUtil2.addDaysToString(date, "yyyy-MM-dd", 0)) && 86400 != firstPolicy.getEndTime()) {
                        timePolicyOpen = firstPolicy.getEndTime() >= secondsOfDay;
                    } else if (secondPolicy != null && secondPolicy.getDay().equals(DateUtil2.addDaysToString(date, "yyyy-MM-dd", 1)) && 86400 != secondPolicy.getEndTime()) {
                        timePolicyOpen = secondPolicy.getEndTime() >= secondsOfDay;
                    } else {
                        timePolicyOpen = false;
                    }
                }
                message.obj = timePolicyOpen;
                message.what = 303;
                handler.sendMessage(message);
            }

            @Override
            public void onError(int errorCode) {
                // On error the phone clock is used. Both policies are compared with the next day's
                // date, only policy 1 is checked against 86400, and timePolicyOpen is not updated.
                String currentDateTime = DateUtil2.getCurrentDateTime();
                int secondsOfDay = DateUtil2.getSecondsOfDay(DateUtil2.getCurrentDateTime());
                Message message = new Message();
                String date = currentDateTime.substring(0, currentDateTime.indexOf(" "));
                if (firstPolicy != null && firstPolicy.getDay().equals(DateUtil2.addDaysToString(date, "yyyy-MM-dd", 1)) && 86400 != firstPolicy.getEndTime()) {
                    message.obj = firstPolicy.getEndTime() >= secondsOfDay;
                } else {
                    if (secondPolicy != null && secondPolicy.getDay().equals(DateUtil2.addDaysToString(date, "yyyy-MM-dd", 1))) {
                        message.obj = secondPolicy.getEndTime() >= secondsOfDay;
                    } else {
                        message.obj = Boolean.FALSE;
                    }
                }
                message.what = 303;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Empty id gives false. Otherwise the result is true when the awake ability equals exactly
     * LOCAL_AWAKE, REMOTE_AWAKE or SUPPROT_AWAKE, or else when the device state is SLEEP. Unlike
     * the wake methods, this compares whole values rather than bits.
     */
    public boolean isSleepAwakeable(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        AwakeAbilityEnum awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getAwakeAbility();
        if (awakeAbility.intValue() != AwakeAbilityEnum.LOCAL_AWAKE.intValue() && awakeAbility.intValue() != AwakeAbilityEnum.REMOTE_AWAKE.intValue() && awakeAbility.intValue() != AwakeAbilityEnum.SUPPROT_AWAKE.intValue() && getDeviceState(deviceId) != DeviceStatusEnum.SLEEP.intValue()) {
            return false;
        }
        return true;
    }

    public boolean isSupport4G(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().isSupport4G();
    }

    /**
     * Returns the last policy with the given id when that policy is open. Otherwise the result is
     * null.
     */
    public TimePolicyBean getTimePolicyById(String deviceId, int policyId) {
        List<TimePolicyBean> timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo();
        Iterator<TimePolicyBean> it = timePolicyInfo.iterator();
        TimePolicyBean timePolicyBean = null;
        TimePolicyBean timePolicyBean2 = null;
        while (it.hasNext()) {
            TimePolicyBean policy = it.next();
            if (policy.getPolicyId() == policyId) {
                timePolicyBean2 = policy;
            } else if (policy.getPolicyId() == policyId) {
                timePolicyBean = policy;
            }
        }
        return (timePolicyBean2 == null || !timePolicyBean2.isOpenFlag()) ? timePolicyBean : timePolicyBean2;
    }

    /**
     * Needs one alarm policy that has both the motion IoT type and the default motion-alarm id. A
     * null list gives false.
     */
    public boolean hasMotionAlarmPolicy(String deviceId) {
        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (alarmPolicyInfo != null) {
            for (AlarmPolicyBean alarmPolicyBean : alarmPolicyInfo) {
                if (alarmPolicyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared devices always give false. The prop JSON of each motion-alarm policy is parsed, and a
     * later policy overwrites only the flags whose part it contains. The result is true if motion,
     * human or face status ends up on.
     */
    public boolean hasAnyMotionAlarm(String deviceId) {
        if (getInstance().isShareDevice(deviceId)) {
            return false;
        }
        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        boolean motionOn = false;
        boolean humanOn = false;
        boolean faceOn = false;
        if (alarmPolicyInfo != null) {
            for (AlarmPolicyBean alarmPolicyBean : alarmPolicyInfo) {
                if (alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    MotionProp motionProp = JsonSerializer.fromJson(alarmPolicyBean.getProp(), MotionProp.class);
                    if (motionProp != null) {
                        if (motionProp.getMotion() != null) {
                            motionOn = motionProp.getMotion().getStatus();
                        }
                        if (motionProp.getHuman() != null) {
                            humanOn = motionProp.getHuman().getStatus();
                        }
                        if (motionProp.getFace() != null) {
                            faceOn = motionProp.getFace().getStatus();
                        }
                    }
                }
            }
        }
        return motionOn || humanOn || faceOn;
    }

    public boolean isNewSdkVersion(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() >= 50856960;
    }

    public boolean isShareDevice(String deviceId) {
        return DeviceAbilityTools.INSTANCE.isDeviceByShare(deviceId);
    }

    /**
     * Filters the cached camera list, so the result is empty until the cache has been filled.
     */
    public List<Device> getNonShareDevices() {
        List<Device> nonShareDevices = new ArrayList<>();
        if (this.cameraDevices != null) {
            for (Device device : this.cameraDevices) {
                if (!isShareDevice(device.getDeviceId())) {
                    nonShareDevices.add(device);
                }
            }
        }
        return nonShareDevices;
    }

    /**
     * A null algorithm info gives false. Otherwise the result is true on the first
     * squirrel-detection event.
     */
    public boolean hasSquirrelEvent(String deviceId) {
        AlgorithmInfoBean algorithmEvents = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmEvents != null) {
            for (EventInfBean eventInfBean : algorithmEvents.getEventIdList()) {
                if (eventInfBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                    return true;
                }
            }
        }
        return false;
    }

    // Firmware before 3.6.8 cannot track a person while human detection is off.
    public boolean isHumanTraceLimited(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion() < 0x03060800;
    }

    // Only the first motion IoT entry with a readable prop is checked.
    public boolean isHumanProp(String deviceId) {
        for (InnerIoTBean innerIoTBean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson(innerIoTBean.getProp(), MotionProp.class);
                if (motionProp != null) {
                    return motionProp.getHuman() != null;
                }
            }
        }
        return false;
    }

    /**
     * NVR entries match when the id merely contains the NVR id, so channel ids such as nvrId_2
     * count. Cameras need an exact match. An empty camera cache is reloaded from the SDK before
     * the camera search.
     */
    public boolean isDeviceInList(String deviceId) {
        if (!this.nvrDevices.isEmpty() && !TextUtils.isEmpty(deviceId)) {
            for (Object item : this.nvrDevices.toArray()) {
                Device device = (Device) item;
                if (!TextUtils.isEmpty(device.getDeviceId()) && deviceId.contains(device.getDeviceId())) {
                    return true;
                }
            }
        }
        if (this.cameraDevices != null && this.cameraDevices.isEmpty()) {
            getCameraDevices();
        }
        if (this.cameraDevices != null && this.cameraDevices.size() > 0) {
            for (Object item : this.cameraDevices.toArray()) {
                Device device = (Device) item;
                if (!TextUtils.isEmpty(device.getDeviceId()) && device.getDeviceId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    // The result follows the last camera that is not offline.
    public boolean hasUsableCamera() {
        // Each camera's state comes from getDeviceState. For example, CANUSE then OFFLINE gives
        // true, CANUSE then SLEEP gives false, and an empty cache gives false.
        if (this.cameraDevices != null && this.cameraDevices.size() != 0) {
            boolean usable = false;
            for (Object item : this.cameraDevices.toArray()) {
                Device device = (Device) item;
                if (device != null) {
                    int deviceState = getDeviceState(device.getDeviceId());
                    if (deviceState == DeviceStatusEnum.CANUSE.intValue()) {
                        usable = true;
                    } else if (deviceState != DeviceStatusEnum.OFFLINE.intValue()) {
                        usable = false;
                    }
                }
            }
            return usable;
        }
        return false;
    }

    /**
     * True on the first algorithm event that is motion or human detection.
     */
    public boolean hasMotionOrHumanEvent(String deviceId) {
        for (EventInfBean eventInfBean : ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents().getEventIdList()) {
            if (eventInfBean.getEventId() == EventTypeID.MOTION || eventInfBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the motion IoT from DeviceConfigCache rather than the SDK IoT instance. It only checks
     * that the prop JSON has a Face part, not whether face detection is on.
     */
    public final boolean hasFaceProp(String deviceId) {
        InnerIoTBean innerIoTBean = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getInnerIoTBean(AIIoTTypeEnum.MOTION);
        if (innerIoTBean != null) {
            MotionProp motionProp = JsonSerializer.fromJson(innerIoTBean.getProp(), MotionProp.class);
            if (motionProp != null && motionProp.getFace() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Either a bird or a squirrel event is enough. A null info or a null event list gives false.
     */
    public boolean hasBirdOrSquirrelEvent(String deviceId) {
        AlgorithmInfoBean algorithmEvents = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmEvents != null) {
            List<EventInfBean> eventIdList = algorithmEvents.getEventIdList();
            if (eventIdList != null) {
                for (EventInfBean eventInfBean : eventIdList) {
                    if (eventInfBean.getEventId() == EventTypeID.BIRD_RECOGNITION || eventInfBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Relies on AlgorithmServiceBean equality: it looks for an entry equal to one built with 0 and
     * the AI alarm service id.
     */
    public boolean hasAlgorithmService(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents().getServiceList().contains(new AlgorithmServiceBean(0, ServiceTypeID.AI_ALARM_SERVICE));
    }

    public boolean hasMotionOrHumanService(String deviceId) {
        for (AlgorithmServiceBean algorithmServiceBean : ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents().getServiceList()) {
            if (algorithmServiceBean.getServiceId() == ServiceTypeID.MOTION || algorithmServiceBean.getServiceId() == ServiceTypeID.HUMAN_DETECT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasBirdOrSquirrelEvent, the bird event must also have an open flag of 1.
     */
    public boolean hasOpenBirdRecognitionEvent(String deviceId) {
        AlgorithmInfoBean algorithmEvents = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        if (algorithmEvents != null) {
            for (EventInfBean eventInfBean : algorithmEvents.getEventIdList()) {
                if (eventInfBean.getEventId() == EventTypeID.BIRD_RECOGNITION && eventInfBean.getOpenFlag() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCamera(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType() == DeviceTypeEnum.CAMERA;
    }

    /**
     * CANUSE, ONLINE and SLEEP count as usable, so a sleeping device passes. Every other state,
     * including OFFLINE, fails.
     */
    public boolean isDeviceUsable(String deviceId) {
        int deviceState = getInstance().getDeviceState(deviceId);
        if (deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue() || deviceState == DeviceStatusEnum.SLEEP.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * Records card presence per device, where a positive total size counts as a card. Error codes
     * 1 and 3 leave any earlier entry untouched, and every other error stores false.
     */
    public void cacheTfCardInfo(final String deviceId) {
        ZJLog.d("DeviceManager", "cache TF Card Info");
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("DeviceManager", "deviceId = " + deviceId + "   get sdcard info errorCode = " + errorCode);
                if (errorCode != 1 && errorCode != 3) {
                    sdCardStatus.put(deviceId, Boolean.FALSE);
                }
            }

            @Override
            public void onSuccess(int storageAbility, int totalSize, int leftSize) {
                ZJLog.d("DeviceManager", "deviceId = " + deviceId + "   storageAbility =" + storageAbility + "  totalSize =" + totalSize + "  remainSize = " + leftSize);
                if (sdCardStatus.containsKey(deviceId)) {
                    sdCardStatus.remove(deviceId);
                }
                if (totalSize > 0) {
                    sdCardStatus.put(deviceId, Boolean.TRUE);
                } else {
                    sdCardStatus.put(deviceId, Boolean.FALSE);
                }
            }
        });
    }

    /**
     * Same caching as cacheTfCardInfo, but the result is also forwarded to the caller. The
     * caller's callback runs before the cache is written in both branches, so hasSdCard called
     * inside it still sees the old entry.
     */
    public void cacheTfCardInfoWithCallback(final String deviceId, final IGetTFCardInfoCallback iGetTFCardInfoCallback) {
        ZJLog.d("DeviceManager", "cache TF Card Info");
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getTFCardInfo(new IGetTFCardInfoCallback() {
            @Override
            public void onSuccess(int storageAbility, int totalSize, int leftSize) {
                if (iGetTFCardInfoCallback != null) {
                    iGetTFCardInfoCallback.onSuccess(storageAbility, totalSize, leftSize);
                }
                ZJLog.d("DeviceManager", "deviceId = " + deviceId + "   storageAbility =" + storageAbility + "  totalSize =" + totalSize + "  remainSize = " + leftSize);
                if (sdCardStatus.containsKey(deviceId)) {
                    sdCardStatus.remove(deviceId);
                }
                if (totalSize > 0) {
                    sdCardStatus.put(deviceId, Boolean.TRUE);
                } else {
                    sdCardStatus.put(deviceId, Boolean.FALSE);
                }
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d("DeviceManager", "deviceId = " + deviceId + "   get sdcard info errorCode = " + errorCode);
                if (iGetTFCardInfoCallback != null) {
                    iGetTFCardInfoCallback.onError(errorCode);
                }
                if (errorCode != 1 && errorCode != 3) {
                    sdCardStatus.put(deviceId, Boolean.FALSE);
                }
            }
        });
    }

    /**
     * A cached true is returned without asking the SDK. A cached false or a missing entry falls
     * back to the SDK camera info's TF-card flag, so a cached false cannot hide a card the SDK
     * reports.
     */
    public boolean hasSdCard(String deviceId) {
        HashMap<String, Boolean> hashMap = this.sdCardStatus;
        boolean hasCard = false;
        if (hashMap != null && hashMap.containsKey(deviceId) && this.sdCardStatus.get(deviceId) != null) {
            hasCard = this.sdCardStatus.get(deviceId).booleanValue();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("hasSDCard  isSDCard1:");
        sb.append(hasCard);
        if (!hasCard) {
            hasCard = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isHasTFCard();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("hasSDCard  isSDCard2:");
        sb2.append(hasCard);
        return hasCard;
    }

    /**
     * Uses the device's SIM card field first. When it is empty, the SIM in the working slot
     * supplies its IMSI, or its ICCID if the IMSI is empty. An empty id gives an empty string, and
     * no working-slot match returns the empty field unchanged.
     */
    public String getSimCardNumber(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        String simCard = deviceInfo.getSimCard();
        if (TextUtils.isEmpty(simCard)) {
            List<SimBean> simList = deviceInfo.getSimList();
            if (simList != null) {
                for (SimBean simBean : simList) {
                    if (simBean.getSimSlotId() == deviceInfo.getWorkSimSlotId()) {
                        simCard = simBean.getiMsi();
                        if (TextUtils.isEmpty(simCard)) {
                            simCard = simBean.getiCcid();
                        }
                        return simCard;
                    }
                }
            }
        }
        return simCard;
    }

    public String getVersionUrl() {
        return this.versionUrl;
    }

    public String getUserToken() {
        return this.userInstance.getUserToken();
    }

    /**
     * On SDK success, local traces of the device are cleared in this order: camera cache entry,
     * EventBus posts, config cache, stored stream choice, last-deleted id, LitePal rows and
     * pairing records. onSuccess is called last. Errors are only logged and forwarded.
     */
    public void removeDevice(String groupId, final String deviceId, @org.jetbrains.annotations.NotNull final IResultCallback iResultCallback) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId).removeDevice(deviceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                DeviceManager.getInstance().removeCameraDevice(deviceId);
                // Posts events 1022 and 1040 (with the device id) on EventBus.getDefault().
                EventBus.getDefault().post(new Payload<>(1022));
                EventBus.getDefault().post(new Payload<>(1040, deviceId));
                DeviceConfigCache.getInstance().removeDevice(deviceId);
                // Writes -1, the value getVideoStreamType treats as having no stored choice.
                PrefsHelper.getInstance(BaseApplication.getInstance()).putInt(deviceId + "one_video_stream", -1);
                PrefsHelper.getInstance(BaseApplication.getInstance()).putString("deleteDevice", deviceId);
                // The row class is looked up by name at run time. If it cannot be found or the
                // delete fails, the exception is logged and removal still completes.
                try {
                    LitePal.deleteAll(Class.forName("com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean"), "deviceid = ?", deviceId);
                } catch (Exception e) {
                    ZJLog.d("deleteDevice", "e = " + e.toString());
                }
                DeviceManager.this.clearPairDeviceIds(deviceId);
                iResultCallback.onSuccess();
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d("deleteDevice", "errorCode = " + errorCode);
                iResultCallback.onError(errorCode);
            }
        });
    }

    // Only the first motion IoT entry with a readable prop is checked.
    public boolean hasMotionProp(String deviceId) {
        for (InnerIoTBean innerIoTBean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp motionProp = JsonSerializer.fromJson(innerIoTBean.getProp(), MotionProp.class);
                if (motionProp != null) {
                    return motionProp.getMotion() != null;
                }
            }
        }
        return false;
    }

    /**
     * Cancels whichever check checkVersion started. The old-device path also needs currentDeviceId
     * to be set.
     */
    public void cancelUpdate() {
        ITask iTask = this.otaTask;
        if (iTask != null) {
            iTask.cancelRequest();
        }
        if (this.oldViewer != null && !TextUtils.isEmpty(this.currentDeviceId)) {
            this.oldViewer.cancelDownVersion(this.currentDeviceId);
        }
    }

    public void checkVersion(String deviceId, final UpdateCheckCallback updateCheckCallback) {
        this.currentDeviceId = deviceId;
        // Runs a check only for non-empty, non-shared devices that are not offline. Picture
        // doorbells are checked even when offline. Every other case falls through and reports
        // true, NO_UPDATE, false.
        if (!TextUtils.isEmpty(deviceId) && !isShareDevice(deviceId) && (getDeviceState(deviceId) != DeviceStatusEnum.OFFLINE.intValue() || DeviceTypeEnum.PICTURE_DOORBELL == ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceType())) {
            // Old devices report through the old viewer's update listener, which passes false, the
            // old update mode and true. The listener is registered before checkVersion is called
            // so the answer is not missed.
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                IZJViewerOld oldInstance = ZJViewerSdk.getInstance().getOldInstance();
                this.oldViewer = oldInstance;
                oldInstance.addUpdateListener(new IUpdateListener() {
                    @Override
                    public void onCheckVersion(String did, OldUpdateModeEnum oldUpdateModeEnum, String newVersion, int packageSize, int status) {
                        if (updateCheckCallback != null) {
                            updateCheckCallback.onCheckResult(false, oldUpdateModeEnum.intValue(), true);
                        }
                    }

                    @Override
                    public void onDownloadStatus(String did, int percent, int error) {
                    }

                    @Override
                    public void onUpdateStatus(String did, UpdateStatus updateStatus, int value, int error) {
                    }
                });
                this.oldViewer.checkVersion(deviceId);
                return;
            }
            // New-style devices use the OTA check. Success stores the URL in versionUrl and
            // reports true, the mode and true. An error reports true, NO_UPDATE, false.
            this.otaTask = ZJViewerSdk.getInstance().newOtaInstance(deviceId).checkVersion(new ICheckVersionCallback() {
                @Override
                public void onError(int errorCode) {
                    if (updateCheckCallback != null) {
                        updateCheckCallback.onCheckResult(true, UpdateModeEnum.NO_UPDATE.intValue(), false);
                    }
                }

                @Override
                public void onSuccess(UpdateModeEnum updateModeEnum, String newVersion, String url) {
                    versionUrl = url;
                    new StringBuilder().append("versionurl = ").append(url);
                    if (updateCheckCallback != null) {
                        updateCheckCallback.onCheckResult(true, updateModeEnum.intValue(), true);
                    }
                }
            });
            return;
        }
        if (updateCheckCallback != null) {
            updateCheckCallback.onCheckResult(true, UpdateModeEnum.NO_UPDATE.intValue(), false);
        }
    }

    /**
     * Only the first stream's encoding is checked. A null or empty stream list, or a null first
     * stream, gives false.
     */
    public boolean isJpegEncoded(String deviceId) {
        List<StreamBean> streamerList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamerList();
        if (streamerList == null || streamerList.size() == 0) {
            return false;
        }
        StreamBean streamBean = streamerList.get(0);
        if (streamBean == null) {
            return false;
        }
        return streamBean.getVideoParam().getEncodeType() == VideoEncTypeEnum.JPEG;
    }

    /**
     * Holds the lock of a class looked up by name while iterating. Any exception, including a
     * class that cannot be found, is swallowed and the list is left unchanged. Only the first
     * entry with the id is removed.
     */
    public void removeCameraDevice(String deviceId) {
        try {
            Class lockClass = Class.forName("com.torrelia.care.viewer.main.deviceList.DeviceListFragmentV2");
            synchronized (lockClass) {
                if (this.cameraDevices != null && this.cameraDevices.size() > 0) {
                    Iterator<Device> it = this.cameraDevices.iterator();
                    while (it.hasNext()) {
                        if (it.next().getDeviceId().equals(deviceId)) {
                            it.remove();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Searches the cached camera list. An empty id, an empty cache or no match all give an empty
     * string.
     */
    public String getCameraGroupId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && this.cameraDevices != null && this.cameraDevices.size() > 0) {
            for (Device device : this.cameraDevices) {
                if (device.getDeviceId().equals(deviceId)) {
                    return device.getGroupId();
                }
            }
            return "";
        }
        return "";
    }

    public List<Device> getDeviceList() {
        return this.deviceList;
    }

    /**
     * Replaces the cache contents with the SDK's current camera list and returns the cache itself.
     */
    public List<Device> getCameraDevices() {
        List<Device> cameraDeviceList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(BaseApplication.getInstance());
        this.cameraDevices.clear();
        this.cameraDevices.addAll(cameraDeviceList);
        return this.cameraDevices;
    }

    /**
     * Appends the SDK list without clearing first, so entries already cached stay and an id
     * already present appears twice.
     */
    public List<Device> refreshCameraDevices(boolean z) {
        List<Device> cameraDeviceList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(BaseApplication.getInstance());
        this.cameraDevices.addAll(cameraDeviceList);
        return this.cameraDevices;
    }

    /**
     * Builds JSON for the 4G-capable cameras only. Each entry holds the device name or the default
     * name, an empty field, 1 or 0 from isDeviceUsable, the SIM number and the id, all wrapped
     * with the code 1000.
     */
    public String getGprsDeviceJson() {
        List<Device> cameraDeviceList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(BaseApplication.getInstance());
        Gson gson = new Gson();
        ArrayList<Data> dataList = new ArrayList<>();
        for (Device device : cameraDeviceList) {
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo();
            String simCardNumber = getInstance().getSimCardNumber(device.getDeviceId());
            if (deviceInfo != null && deviceInfo.isSupport4G()) {
                boolean online = false;
                if (ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().isSupport4G()) {
                    if (getInstance().isDeviceUsable(device.getDeviceId())) {
                        online = true;
                    }
                } else if (getInstance().isDeviceUsable(device.getDeviceId())) {
                    online = true;
                }
                String name = BaseApplication.getInstance().getString(R.string.default_new_device_name);
                String deviceName = deviceInfo.getDeviceName();
                if (!TextUtils.isEmpty(deviceInfo.getDeviceName())) {
                    name = deviceName;
                }
                dataList.add(new Data(name, "", Integer.valueOf(online ? 1 : 0), simCardNumber, device.getDeviceId()));
            }
        }
        return gson.toJson(new GPRSQuerydata("1000", dataList));
    }

    /**
     * Falls back to the default device name string for an empty id or an unnamed device.
     */
    public String getDeviceDisplayName(String deviceId) {
        String deviceName;
        if (!TextUtils.isEmpty(deviceId)) {
            deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
        } else {
            deviceName = "";
        }
        if (TextUtils.isEmpty(deviceName)) {
            return BaseApplication.getInstance().getString(R.string.default_new_device_name);
        }
        return deviceName;
    }

    /**
     * A channel id resolves to the channel's name, or to a default label plus an underscore and
     * the channel number when the channel is unnamed. An unknown channel gives an empty string.
     * Ids without an underscore go to getDeviceDisplayName.
     */
    public String getSubDeviceName(String deviceId) {
        if (deviceId.contains("_")) {
            for (NvrSubDevInfoBean bean : NvrListTools.INSTANCE.getNvrSubDevices(deviceId.substring(0, deviceId.lastIndexOf('_')))) {
                if (String.valueOf(bean.getChannelID()).equals(deviceId.substring(deviceId.lastIndexOf('_') + 1))) {
                    String subDevName = bean.getSubDevName();
                    if (TextUtils.isEmpty(subDevName)) {
                        subDevName = BaseApplication.getInstance().getString(R.string.title_device_name_smart) + "_" + bean.getChannelID();
                    }
                    return subDevName;
                }
            }
            return "";
        }
        return getDeviceDisplayName(deviceId);
    }

    /**
     * Calls createDeviceConfig for each listed device whose id passes isValidDeviceId. A null or
     * empty list does nothing.
     */
    public void releaseDeviceCaches(List<Device> list) {
        if (list != null && list.size() > 0) {
            for (Device device : list) {
                if (StringUtils.isValidDeviceId(device.getDeviceId())) {
                    DeviceConfigCache.getInstance().createDeviceConfig(device.getDeviceId());
                }
            }
        }
    }

    public void releaseDeviceCache(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceConfigCache.getInstance().createDeviceConfig(deviceId);
        }
    }

    /**
     * Both the IoT id and the type must match. An empty id, no hub IoT list or no match gives an
     * empty string.
     */
    public String getHubIoTName(String deviceId, long ioTId, int ioTType) {
        List<HubIoTBean> hubIoTList;
        if (!TextUtils.isEmpty(deviceId) && (hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList()) != null && hubIoTList.size() > 0) {
            for (HubIoTBean hubIoTBean : hubIoTList) {
                if (hubIoTBean.getIoTId() == ioTId && hubIoTBean.getIoTType().intValue() == ioTType) {
                    return hubIoTBean.getIoTName();
                }
            }
        }
        return "";
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public void clearPendingDeviceIds() {
        this.pendingDeviceIds.clear();
    }

    /**
     * Blanks the device id inside each pairing record stored under this device's key, then writes
     * the list back under the same key. The key itself is kept.
     */
    public final void clearPairDeviceIds(String deviceId) {
        List pairInfos = PrefsHelper.getInstanceForName(BaseApplication.getInstance(), "sp_pair_info").getList(deviceId, PairInfo.class);
        if (pairInfos == null || pairInfos.size() == 0) {
            return;
        }
        Iterator it = pairInfos.iterator();
        while (it.hasNext()) {
            ((PairInfo) it.next()).setDeviceId("");
        }
        PrefsHelper.getInstanceForName(BaseApplication.getInstance(), "sp_pair_info").putList(deviceId, pairInfos);
    }

    // Errors are reported to the caller as success as well.
    public void deleteTimerPolicy(String deviceId, int policyId, final IResultCallback iResultCallback) {
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(policyId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            }

            @Override
            public void onSuccess() {
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Returns the ircut type from the first DNSET IoT entry whose prop has a non-empty value.
     * Otherwise the result is the string 1.
     */
    public final String getIrcutType(String deviceId) {
        for (InnerIoTBean innerIoTBean : ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList()) {
            if (innerIoTBean.getIoTType() == AIIoTTypeEnum.DNSET) {
                DNSetProp dNSetProp = JsonSerializer.fromJson(innerIoTBean.getProp(), DNSetProp.class);
                if (dNSetProp != null && !TextUtils.isEmpty(dNSetProp.getIrcutType())) {
                    return dNSetProp.getIrcutType();
                }
            }
        }
        return "1";
    }

    /**
     * Cancels the pending time-zone task and clears the singleton. The static deviceInfoCache is
     * not touched.
     */
    public void destroy(String deviceId) {
        ITask iTask = this.pendingTask;
        if (iTask != null) {
            iTask.cancelRequest();
        }
        instance = null;
    }

    // Resolves a display name for the device time zone, falling back to a GMT offset label.
    public final void notifyZoneAndTime(Activity activity, String deviceId, int offset, boolean dst, String dateTime, String zoneId, String extra, DeviceTimeCallback callback) {
        String date = DateUtil2.convertDateFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String time = DateUtil2.convertDateFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        List<TimeZoneBean> list = MediaShareUtils.loadTimeZones(activity);
        // Uses the entry equal to a bean holding only the zone id, if the list has one.
        TimeZoneBean bean = new TimeZoneBean();
        bean.setId(zoneId);
        int indexOf = list.indexOf(bean);
        String zoneTime = "";
        String zoneName = "";
        // Otherwise takes the first entry whose raw offset equals offset times 1000, so an offset
        // of 28800 matches a raw offset of 28800000.
        if (!list.contains(bean) || indexOf == -1) {
            for (TimeZoneBean item : list) {
                if (offset * 1000 == Integer.parseInt(item.getRawoffset())) {
                    zoneTime = item.getTime();
                    zoneName = item.getName();
                    break;
                }
            }
        } else {
            TimeZoneBean found = list.get(list.indexOf(bean));
            zoneTime = found.getTime();
            zoneName = found.getName();
        }
        // With no zone found, the label is GMT plus offset / 3600 plus :00. For example, 28800
        // gives GMT8:00. Integer division drops part hours, so 19800 gives GMT5:00.
        if (TextUtils.isEmpty(zoneTime)) {
            callback.onResult(dst, offset, date, time, "GMT" + offset / 3600 + ":00", zoneId, extra);
        } else {
            callback.onResult(dst, offset, date, time, zoneName, zoneId, extra);
        }
    }
}
