/*
 * Exposes one camera device's controls and settings by forwarding each call, keyed by the stored
 * device id, to native singletons: NativeCommand sends commands, NativeDevice reads cached
 * configuration, NativeMedia moves files, and NativeInternal holds the status map and the
 * request-id callback registry. Commands are wrapped in a BaseTask, or a RetryTask for WiFi
 * listing and renaming, which receives the native int result together with the caller's callback.
 * Some operations chain callbacks, so a later step starts only after the earlier one succeeds:
 * default cloud recording sets the record property, then the local time policy, then the cloud
 * time policy. Changing infrared mode on energy-managed devices updates the current energy mode
 * first. Camera lookups walk camera indexes 0 to count-1 and inspect each camera's lens list to
 * choose zoom, fixed or PTZ cameras.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CameraDrList;
import com.evlevio.smarthome.viewer.bean.config.CameraScanRateBList;
import com.evlevio.smarthome.viewer.bean.config.CameraScanRateBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfoV2;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceAlarmParam;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceStatusAlarmBuss;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.HdrInfo;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.PrivacyMaskAreaInfo;
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.RecordProp;
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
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
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.constant.RingTypeEm;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRetryCallback;
import com.evlevio.smarthome.viewer.util.EasySP;
import com.evlevio.smarthome.viewer.util.JsonSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import app.model.defaults.SdkLogger;

/**
 * Each instance is bound to the one device id given to the constructor. A few methods
 * (setCameraScanRate, setLenFocalLenth, setRelatePositionAxis, startRelatePositionCorrect) declare
 * their own deviceId parameter. That parameter shadows the field, so in those methods the
 * caller-supplied id is the one sent to the device.
 */
public class ZJViewerDeviceImpl implements IZJViewerDevice {

    /**
     * Log tag used by most ZJLog calls here. addPtzCruise and setApPassWd pass the literal class
     * name instead.
     */
    private String TAG = "IZJViewerDevice";
    /**
     * Passed to every native call. It may be empty or null: TextUtils.isEmpty treats null as
     * empty. Several getters check for that and return a neutral default instead of calling native
     * code: 0, "", or a new CameraBean.
     */
    private String deviceId;
    /**
     * Created lazily on the main looper by the first setDeviceName call, then kept. Each later
     * rename clears everything pending on it, so only the newest rename keeps polling the device
     * status.
     */
    private Handler handler;

    public ZJViewerDeviceImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Applies the two default time-recording policies in a fixed order: local recording with
     * policy TIME_RECORD_1 first, then cloud recording with TIME_RECORD_3. The caller's callback
     * succeeds only after both are accepted.
     */
    private void setDefaultRecordTime(IResultCallback callback) {

        //先设置本地录像时间策略，成功后再设置云录像时间策略
        TimePolicyBean timeBean_md = ZJViewerSdk.getInstance()
                .getPolicyFactoryInstance()
                .createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY,
                        new ITimeRecordPolicy.Builder()
                                .policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue()))
                .getTimePolicyBean();

        TimePolicyBean timeBean_vs = ZJViewerSdk.getInstance()
                .getPolicyFactoryInstance()
                .createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY,
                        new ITimeRecordPolicy.Builder()
                                .policyId(DefaultPolicyIDEnum.TIME_RECORD_3.intValue()))
                .getTimePolicyBean();

        // A one-element array serves as a mutable flag that the anonymous callback can change.
        // While it is true, the next success belongs to the local policy step.
        boolean[] isLocalRecord = {true};

        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                .setTimerPolicy(timeBean_md,  new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The same callback object is passed again as "this" for the cloud policy,
                        // so onSuccess runs twice. On the first run the flag is true; it is
                        // flipped and the cloud policy is sent. On the second run the flag is
                        // false and the caller is told. If the local step fails, the cloud policy
                        // is never sent.
                        if (isLocalRecord[0]) {
                            isLocalRecord[0] = false;
                            ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                                    .setTimerPolicy(timeBean_vs, this );
                        } else {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errCode) {
                        // An error from either step goes straight to the caller and ends the
                        // chain.
                        callback.onError(errCode);
                    }
                });

    }


    /**
     * AI摄像头增加巡航
     *
     * @param cruiseNode
     * @param callback
     * @return
     */
    @Override
    public ITask addPtzCruise(CruiseBean cruiseNode, IResultCallback callback) {
        ZJLog.d("ZJViewerDeviceImpl", "deviceId = " + deviceId + "  cruiseNode = " + cruiseNode);
        // This is the pattern most command methods below repeat. Create a BaseTask, give it a
        // request lambda that returns the native call's int result plus the caller's callback, and
        // return the task so the caller can keep it.
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // cruiseNode is handed to native code as is, without any check here.
                return NativeCommand.getInstance().addPtzCruise(deviceId, cruiseNode);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI设备增加预置位
     *
     * @param presetid   预置点id
     * @param presetName 预置点名称
     * @param picID      预置点图片ID
     * @param callback
     * @return
     */
    @Override
    public ITask addPtzPresetPoint(final int presetid, final String presetName, final String picID
            , IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The preset name and picture id go to the device unchanged. The preset id picks
                // the slot being written.
                return NativeCommand.getInstance()
                        .addPtzPresetPoint(deviceId, presetid, presetName, picID);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI设备增加预置位
     *
     * @param presetid   预置点id
     * @param presetName 预置点名称
     * @param picID      预置点图片ID
     * @param callback
     * @return
     */
    @Override
    public ITask addPtzPresetPointWithZ(final int presetid, final String presetName, final String picID, final double zValue, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Same request as addPtzPresetPoint, with an extra zValue sent alongside the
                // preset.
                return NativeCommand.getInstance()
                        .addPtzPresetPointWithZ(deviceId, presetid, presetName, picID,zValue);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 唤醒设备
     *
     * @param callback:
     */
    @Override
    public ITask awakeDevice(IResultCallback callback) {
        // With no device id, ERR is reported through the callback at once and null is returned
        // instead of a task. Callers must allow a null ITask here. The callback is not
        // null-checked on this path.
        if(TextUtils.isEmpty(deviceId)){
            callback.onError(ErrorEnum.ERR.intValue());
            return null;
        }
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().awakeDevice(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 修改设备连接的WiFi
     *
     * @param wifiName:
     * @param password:
     */
    @Override
    public ITask changeWiFi(final String wifiName, final String password, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The WiFi name and password go straight to native code. Nothing is logged here,
                // unlike setApPassWd, which logs a masked password.
                return NativeCommand.getInstance().setDeviceWiFi(deviceId, wifiName, password);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 判断手机和设备是否在同一局域网内
     */
    @Override
    public boolean checkSameLan() {
        // A direct synchronous query with no task and no callback.
        return NativeDevice.getInstance().checkSameLan(deviceId);
    }

    /**
     * 设备日志收集
     *
     * @param filePath 本地文件存储路径
     * @return
     */
    @Override
    public ITask collectLogFile(final String filePath, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Support is read from the cached DeviceBean before any request is sent. An unsupported
        // device gets ERR_SUPPORT, and the returned task is never started.
        boolean supportLog = NativeDevice.getInstance().getDeviceInfo(deviceId).isSupportLogCollect();
        ZJLog.i(TAG, "device supportLogCollect: " + supportLog);
        if (!supportLog) {
            // Unlike most methods here, a null callback is tolerated on this error path.
            if (callback != null) callback.onError(ErrorEnum.ERR_SUPPORT.intValue());
            return baseTask;
        }
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().collectLogFile(deviceId, filePath);
            }
        }, callback);
        // The timeout is set to 60 after startRequest has been called. Collection goes through
        // NativeMedia to a local file path, not through NativeCommand.
        baseTask.setTimeout(60);
        return baseTask;
    }

    /**
     * 控制设备功能
     *
     * @param type     设备的ioT类型
     * @param ctrlType 控制类型
     * @return
     */
    @Override
    public ITask ctrlDeviceFunc(AIIoTTypeEnum type, final String ctrlType, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Builds a PropResourceBean whose first constructor argument is the IoT type's int value,
        // with 0 for the other three. ctrlType is a raw control string passed through untouched.
        baseTask.startRequest(
                () -> NativeCommand.getInstance().ctrlDeviceFunc(deviceId, new PropResourceBean(type.intValue(), 0, 0, 0)
                        , ctrlType) , callback);
        return baseTask;
    }

    /**
     * AI摄像头控制巡航
     *
     * @param cruiseid 巡航id
     * @param callback:
     */
    @Override
    public ITask ctrlPtzToCruise(final int cruiseid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The cruise id must be one the device already knows, for example from
                // addPtzCruise.
                return NativeCommand.getInstance().ctrlPtzToCruise(deviceId, cruiseid);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI设备控制预置位
     *
     * @param presetid 预置点id
     * @param callback
     * @return
     */
    @Override
    public ITask ctrlPtzToPresetPoint(final int presetid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().ctrlPtzToPresetPoint(deviceId, presetid);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI摄像头删除巡航
     *
     * @param cruiseid 巡航id
     * @param callback
     * @return
     */
    @Override
    public ITask deletePtzCruise(final int cruiseid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Deletes by cruise id; the same id space as ctrlPtzToCruise.
                return NativeCommand.getInstance().deletePtzCruise(deviceId, cruiseid);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI设备删除预置位
     *
     * @param presetid 预置点id
     * @param callback
     * @return
     */
    @Override
    public ITask deletePtzPresetPoint(final int presetid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Deletes by preset id; the same id space as addPtzPresetPoint and
                // ctrlPtzToPresetPoint.
                return NativeCommand.getInstance().deletePtzPresetPoint(deviceId, presetid);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI设备删除守望位
     *
     * @param callback
     * @return
     */
    @Override
    public ITask deletePtzWatchPoint(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Takes no point id; only the device id is sent.
                return NativeCommand.getInstance().deletePtzWatchPoint(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 删除设备存储的铃声
     *
     * @param name:
     * @param callback
     * @return
     */
    @Override
    public ITask deleteSound(final String name, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The ring is identified by its name string, the same name used by playSound.
                return NativeCommand.getInstance().deleteSound(deviceId, name);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 根据文件id下载报警铃声
     *
     * @param wavFleid 文件id
     * @param callback: 铃声的字节流
     */
    @Override
    public ITask downloadAlarmWavByFileId(final String wavFleid, IVoiceFileCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Unlike plain commands, this download task is tagged with a task type and the device id
        // before it starts. The bytes arrive through IVoiceFileCallback rather than
        // IResultCallback.
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_ALARM_VOICE_FILE);
        baseTask.setDeviceId(deviceId);
        baseTask.startRequest(() -> {
            return NativeMedia.getInstance().downloadAlramWavByFileId(deviceId, wavFleid);
        }, callback);
        return baseTask;
    }

    /**
     * 格式化TF卡
     *
     * @param callback 格式化结果
     * @return
     */
    @Override
    public ITask formatTFCard(IResultCallback callback) {

        BaseTask baseTask = new BaseTask();
        // Here the timeout of 300 is set before startRequest. That is the largest value set in
        // this class, and in collectLogFile the order is reversed.
        baseTask.setTimeout(300);

        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().formatTFCard(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 获取报警模型列表
     *
     * @return
     */
    @Override
    public AlgorithmInfoBean getAlgorithmEvents() {
        // Returns the native bean unchanged. getAlgorithmEventsEx is the variant that filters and
        // sorts the events.
        return NativeDevice.getInstance().getAlgorithmEvents(deviceId);
    }

    @Override
    public AlgorithmInfoBean getAlgorithmEventsEx() {
        // Rebuilds the bean's event list as a new list and writes it back into the bean from
        // NativeDevice. When the original list is null, the bean ends up with an empty list.
        // getDeviceInfo is consulted only when a list exists.
        AlgorithmInfoBean bean = NativeDevice.getInstance().getAlgorithmEvents(deviceId);
        List<EventInfBean> eventIdList = bean.getEventIdList();
        List<EventInfBean> newEventIdList = new ArrayList<>();
        if (eventIdList != null) {
            // 指定应用下的设备过滤掉事件100000和100001
            if ("APP_ID_PLACEHOLDER".equals(this.getDeviceInfo().getAppId())) {
                for (EventInfBean event : eventIdList) {
                    if (event.getEventId() != EventTypeID.MOTION && event.getEventId() != EventTypeID.HUMAN_DETECT) {
                        newEventIdList.add(event);
                    }
                }
            } else {
                newEventIdList.addAll(eventIdList);
            }
            // Orders the events by ascending event id. For example, events with ids 5, 2 and 9
            // come out as 2, 5, 9.
            Collections.sort(newEventIdList, new Comparator<EventInfBean>() {
                @Override
                public int compare(EventInfBean v1, EventInfBean v2) {
                    if (v1.getEventId() < v2.getEventId()) {
                        return -1;
                    }
                    return 1;
                }
            });
        }

        bean.setEventIdList(newEventIdList);
        return bean;
    }

    /**
     * 获取所有的摄像头配置
     *
     * @return
     */
    @Override
    public String getAllCamConfig() {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // Empty or null ids short-circuit to "" so native code is never asked about a missing
        // device.
        return NativeDevice.getInstance().getOverAllCamCfg(deviceId);
    }

    /**
     * 获取设备的摄像头信息
     *
     * @return
     */
    @Override
    public CameraBean getCamInfo() {
        if (TextUtils.isEmpty(deviceId)) {
            return new CameraBean();
        }
        // The no-argument form always means camera index 0.
        return getCamInfo(0);
    }

    /**
     * 获取设备的摄像头信息
     *
     * @param camid
     * @return
     */
    @Override
    public CameraBean getCamInfo(int camid) {
        if (TextUtils.isEmpty(deviceId)) {
            return new CameraBean();
        }
        // Returns whatever NativeDevice holds for this camera index. A fresh empty CameraBean is
        // returned only when the device id is empty.
        return NativeDevice.getInstance().getCamInfo(deviceId, camid);
    }

    /**
     * 获取设备的摄像头信息s
     *
     * @return
     */
    @Override
    public ArrayList<CameraBean> getCamInfos() {
        // Queries cameras by index from 0 to count-1. A count of 0, including an empty device id,
        // gives an empty list. The result is never null, so the null checks in callers always
        // pass.
        ArrayList<CameraBean> list = new ArrayList<>();
        int cnt = getDeviceCamCount();
        for (int i = 0; i < cnt; i++) {
            CameraBean bean = NativeDevice.getInstance().getCamInfo(deviceId, i);
            list.add(bean);
        }
        return list;
    }

    @Override
    public CameraBean getCameraBean(boolean isZoom) {
        // Returns the first camera that has a zoom lens when isZoom is true, or the first camera
        // with no zoom lens when it is false. Example: cameras [0: fixed, 1: zoom] give camera 1
        // for true and camera 0 for false. If no camera matches, it falls back to the first
        // camera, then to getCamInfo().
        ArrayList<CameraBean> cameraBeans = getCamInfos();
        if (cameraBeans != null) {
            for (int i = 0; i < cameraBeans.size(); i++) {
                CameraBean bean = cameraBeans.get(i);
                List<LensBean> lensBeanList = bean.getLensList();
                // Tracks whether any lens of this camera is a zoom lens. A camera with a null lens
                // list stays false, so it counts as fixed and qualifies when isZoom is false.
                boolean isZoomLenz = false;
                if (lensBeanList != null) {
                    for (LensBean lensBean : lensBeanList) {
                        boolean result = bean.isZoomLens(lensBean);
                        // For a zoom request, the first zoom lens found returns its camera
                        // immediately, without checking the remaining lenses.
                        if (isZoom && result) {
                            return bean;
                        } else {
                            if (result) {
                                isZoomLenz = true;
                            }
                        }
                    }
                }
                if (!isZoom && !isZoomLenz) {
                    return bean;
                }
            }
        }
        // Fallback when no camera matches. If every camera has a zoom lens and isZoom is false,
        // camera index 0 of the list is returned.
        if (cameraBeans != null && cameraBeans.size() > 0) {
            return cameraBeans.get(0);
        }
        // Reached only when the camera list is empty. That calls getCamInfo(), which gives camera
        // 0 from native code or a new CameraBean for an empty id.
        return getCamInfo();
    }

    /**
     * 获取摄像头id
     *
     * @param isZoom 参数为true时，取缩放镜头摄像头，否则取固定镜头摄像头
     */
    @Override
    public int getCameraID(boolean isZoom) {
        // Uses the same selection rules as getCameraBean but returns the chosen camera's camid.
        ArrayList<CameraBean> cameraBeans = getCamInfos();
        if (cameraBeans != null) {
            for (int i = 0; i < cameraBeans.size(); i++) {
                CameraBean bean = cameraBeans.get(i);
                List<LensBean> lensBeanList = bean.getLensList();
                boolean isZoomLenz = false;
                if (lensBeanList != null) {
                    for (LensBean lensBean : lensBeanList) {
                        boolean result = bean.isZoomLens(lensBean);
                        if (isZoom && result) {
                            return bean.getCamid();
                        } else {
                            if (result) {
                                isZoomLenz = true;
                            }
                        }
                    }
                }
                if (!isZoom && !isZoomLenz) {
                    return bean.getCamid();
                }
            }
        }
        // Falls back to 0 whether or not a camera with id 0 exists; there is no first-camera
        // fallback as in getCameraBean.
        return 0;
    }

    /**
     * 获取当前的网络信息
     *
     * @param cb: 网络信息
     */
    @Override
    public ITask getCurNetworkInfo(ICurNetWorkCallback cb) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Only this method strips everything from the first underscore on before querying.
                // For example, "ab12_3" becomes "ab12"; an id without "_" is used whole.
                String id = deviceId;
                if (deviceId.contains("_")) {
                    id = deviceId.substring(0, deviceId.indexOf("_"));
                }
                return NativeCommand.getInstance().getCurNetworkInfo(id);
            }
        }, cb);
        return baseTask;
    }

    /**
     * 查询当前设备状态
     *
     */
    @Override
    public DeviceStatusEnum getCurrDeviceStatus() {
        // Starts from OFFLINE. A device missing from the status map reads as OFFLINE's int, and an
        // int that valueOfInt cannot map also yields OFFLINE. CANUSE is returned at once, whatever
        // the server state.
        DeviceStatusEnum err = DeviceStatusEnum.OFFLINE;
        DeviceStatusEnum dses = err;
        if (!TextUtils.isEmpty(deviceId)) {
            Integer status =  NativeInternal.getInstance().getDeviceStatusMap().get(deviceId);
            dses = DeviceStatusEnum.valueOfInt(status == null ? err.intValue() : status);
            if (dses == null) {
                return err;
            } else if (dses == DeviceStatusEnum.CANUSE) {
                return dses;
            }

            // For any status other than CANUSE, a known server status other than SUCCESS forces
            // OFFLINE and skips the sleep check below. A null server status is ignored.
            ServerStatusEnum serverStatus = NativeInternal.getInstance().getCurrServerStatus();
            if (serverStatus != null && serverStatus != ServerStatusEnum.SUCCESS) {
                dses = err;
                return dses;
            }
        }
        // Equality with err means the device is still considered OFFLINE. Statuses other than
        // OFFLINE and CANUSE are returned unchanged.
        if (err == dses && !TextUtils.isEmpty(deviceId)) {
            // 待机状态判断
            DeviceBean bean = this.getDeviceInfo();
            DeviceTypeEnum type = bean.getDeviceType();
            AwakeAbilityEnum awakeAbilityEnum = bean.getAwakeAbility();
            // A picture doorbell that can only be woken locally is reported as SLEEP instead of
            // OFFLINE. Example: the map says OFFLINE, the server says SUCCESS, and the type is
            // PICTURE_DOORBELL with LOCAL_AWAKE, so the result is SLEEP.
            if (DeviceTypeEnum.PICTURE_DOORBELL == type) {
                if (awakeAbilityEnum == AwakeAbilityEnum.LOCAL_AWAKE) {
                    dses = DeviceStatusEnum.SLEEP;
                }
            }
        }
        return dses;
    }

    /**
     * 获取设备报警参数
     *
     *
     */
    @Override
    public DeviceAlarmParam getDeviceAlarmParam() {
        // Parses the buss JSON of the first BUZZER IoT into DeviceAlarmParam. A failed parse, a
        // missing buzzer, or a null info or list each give a default bean, so the result is never
        // null.
        InnerIoTInfo info = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (info != null) {
            List<InnerIoTBean> list = info.getIoTList();
            if (list != null) {
                for (InnerIoTBean bean : list) {
                    if (bean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        DeviceAlarmParam param =
                                JsonSerializer.deSerialize(bean.getBuss(), DeviceAlarmParam.class);
                        if (param == null) {
                            param = new DeviceAlarmParam();
                        }
                        return param;
                    }
                }
            }
        }
        return new DeviceAlarmParam();
    }

    /**
     * 获取设备摄像头个数
     *
     */
    @Override
    public int getDeviceCamCount() {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        return NativeDevice.getInstance().getDeviceCamCnt(deviceId);
    }

    @Override
    public ChargePackageInfoV2 getDeviceChargeInfo() {
        return NativeDevice.getInstance().getDeviceChargeInfo(deviceId);
    }

    /**
     * 获取设备信息
     *
     */
    @Override
    public DeviceBean getDeviceInfo() {
        return NativeDevice.getInstance().getDeviceInfo(deviceId);
    }

    /**
     * 获取设备当前音量
     *
     */
    @Override
    public int getDeviceVolume() {
        // Reads IoT info through the SDK's IoT instance rather than NativeDevice. It takes the
        // first IoT of any type whose buss text contains "Volume". No match or a failed parse
        // returns 0.
        InnerIoTInfo info = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        if (info != null) {
            for (InnerIoTBean bean : info.getIoTList()) {
                if (bean != null
                        && !TextUtils.isEmpty(bean.getBuss())
                        && bean.getBuss().contains("Volume")) {
                    DeviceAlarmParam param = JsonSerializer.deSerialize(bean.getBuss(), DeviceAlarmParam.class);
                    if (param != null) {
                        return param.getVolume();
                    }
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * 获取当前设备的功耗模式
     *
     */
    @Override
    public int getDeviceWorkType() {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        // The returned value is the raw native work-type int. An empty device id gives 0 without a
        // native call.
        return NativeDevice.getInstance().getDeviceWorkType(deviceId);
    }

    /**
     * 获取设备状态
     *
     */
    @Override
    public DeviceStatusEnum getDevicesStatus() {
        // Unlike getCurrDeviceStatus, this uses no server-status or sleep logic. An empty id, a
        // null map or a missing entry gives OFFLINE. An entry holding null stays ONLINE, because
        // null is not an Integer.
        DeviceStatusEnum dses = DeviceStatusEnum.ONLINE;
        Map<String, Integer> stateMap = NativeInternal.getInstance().getDeviceStatusMap();
        if (!TextUtils.isEmpty(deviceId) && stateMap != null
                && stateMap.containsKey(deviceId)) {
            Object status = stateMap.get(deviceId);
            try {
                if (status instanceof Integer) {
                    dses = DeviceStatusEnum.valueOfInt((Integer) status);
                }
            } catch (Exception e) {
                // Any exception while mapping the value falls back to ONLINE.
                dses = DeviceStatusEnum.ONLINE;
            }
        } else {
            dses = DeviceStatusEnum.OFFLINE;
        }
        return dses;
    }

    /**
     * 获取省电模式
     *
     */
    @Override
    public EnergyInfoBean getEnergyInfo() {
        return NativeDevice.getInstance().getEnergyInfo(deviceId);
    }

    /**
     * 获取人数统计信息
     *
     * @param callback: 统计人数
     */
    @Override
    public ITask getHumanCount(final String fromTime, final String endTime, IGetHumanCountCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The time bounds are passed to native code as given; no format is checked here.
                return  NativeCommand.getInstance().getHumanCount(deviceId, fromTime, endTime);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 获取最大焦距
     *
     */
    @Override
    public double getMaxFocalLength() {
        // Only zoom devices are inspected, using the lenses of the camera picked by
        // getCameraBean(true). The first lens whose minimum focal length is below its maximum
        // supplies the result. Example: min 4.0 and max 12.0 give 12.0. Fixed lenses with min
        // equal to max are skipped, and no match gives 0.
        if (isZoomDevice()) {
            List<LensBean> beans = this.getCameraBean(true).getLensList();
            if (beans != null && beans.size() > 0) {
                for (LensBean bean : beans) {
                    double minFocalLen = bean.getMinfocalLength();
                    double maxFocalLen = bean.getMaxfocalLength();
                    if (minFocalLen < maxFocalLen) {
                        return maxFocalLen;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 获取Peer云台信息
     *
     * @param callback: 云台信息
     */
    @Override
    public ITask getPTZStatus(IPTZStatusCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().getPTZStatus(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 获取peer端设置信息
     *
     * @return peer端设置信息
     */
    @Override
    public AppSettingBean getPeerAppSetting() {
        // A synchronous read of NativeDevice's cached settings; there is no task or callback.
        return NativeDevice.getInstance().getPeerAppSetting(deviceId);
    }

    /**
     * 获取预置位信息
     *
     */
    @Override
    public PresetInfo getPresetInfo() {
        // A synchronous read of NativeDevice's cached presets.
        return NativeDevice.getInstance().getPresetInfo(deviceId);
    }

    /**
     * 获取中继模式是否开启
     *
     */
    @Override
    public boolean getRelayModeOpenFlag(String token) {
        // Queries by token, not by the device id. Only a native result of exactly 1 means open.
        return NativeCommand.getInstance().getRelayModeOpenFlag(token) == 1;
    }

    /**
     * 获取提示音列表
     *
     */
    @Override
    public ITask getSoundList(IGetSoundListCallback callback) {
        // The no-type overload always asks for PROMPT_TONE sounds.
        return getSoundList(RingTypeEm.PROMPT_TONE.intValue(), callback);
    }

    /**
     * 获取分屏的摄像头配置
     *
     * @param splitID
     * @return
     */
    @Override
    public String getSplitCamConfig(int splitID) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // As in getAllCamConfig, an empty id returns "" without a native call.
        return NativeDevice.getInstance().getSplitCamCfg(deviceId, splitID);
    }

    @Override
    public CameraBean getSupportPtzCameraInfo(boolean isPtz){
        // Returns the first camera whose PTZ support matches isPtz. The fallbacks are the same as
        // in getCameraBean: the first listed camera, then getCamInfo().
        ArrayList<CameraBean> cameraBeans = getCamInfos();
        if (cameraBeans != null) {
            for (int i = 0; i < cameraBeans.size(); i++) {
                CameraBean bean = cameraBeans.get(i);
                if(isPtz && bean.isSupportPtz()){
                    return bean;
                }else if(!isPtz && !bean.isSupportPtz()){
                    return bean;
                }
            }
        }
        if (cameraBeans != null && cameraBeans.size() > 0) {
            return cameraBeans.get(0);
        }
        return getCamInfo();
    }

    @Override
    public ITask getTFCardInfo(IGetTFCardInfoCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().getTFCardInfo(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 获取WiFi列表
     *
     * @param callback: WiFi列表
     */
    @Override
    public ITask getWiFiList(IGetWiFiListCallback callback) {

        // Uses a RetryTask so the request can be retried. The request id from the last successful
        // start is what links the later response to this call.
        RetryTask retryTask = new RetryTask();

        retryTask.startRequestWithRetry(new IRetryCallback() {
            /**
             * 请求id，成功后用于注册回调
             */
            int requestId = 0;

            @Override
            public void onRetrySuccess() {
                // The callback is attached before the task is registered under the request id, so
                // a response routed to retryTask by NativeInternal already has a target.
                retryTask.setBaseCallback(callback);
                NativeInternal.getInstance().addCallback(requestId, retryTask);
            }

            @Override
            public void onRetryFail() {
                //超时处理，表示已经发出了重试并失败
                if (callback != null) {
                    // The retry machinery gave up, so TIME_OUT is reported. Only this path checks
                    // the callback for null.
                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }

            /**
             * 发起获取WiFi列表的请求，返回请求id
             */
            @Override
            public int onStartRequest() {
                requestId = NativeCommand.getInstance().getWiFiList(deviceId);
                return requestId;
            }
        });

        return retryTask;
    }

    /**
     * 获取设备时区信息
     */
    @Override
    public ITask getZoneAndTime(IGetTimeZoneCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The reply arrives through IGetTimeZoneCallback; the request itself carries only
                // the device id.
                return NativeCommand.getInstance().getZoneAndTime(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 是否节能设备
     */
    @Override
    public boolean isSaveEnergyDevice() {
        // An empty id is never energy-saving. Otherwise the result is true for LOCAL_AWAKE,
        // REMOTE_AWAKE or SUPPROT_AWAKE, or when getDevicesStatus reports SLEEP. Device info is
        // read through a fresh SDK device instance, not this one.
        if (TextUtils.isEmpty(deviceId))return false;
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        AwakeAbilityEnum awakeAbilityEnum = device.getDeviceInfo().getAwakeAbility();
        return awakeAbilityEnum.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue()
                || awakeAbilityEnum.intValue() == AwakeAbilityEnum.REMOTE_AWAKE.intValue()
                || awakeAbilityEnum.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue()
                || getDevicesStatus() == DeviceStatusEnum.SLEEP;
    }

    /**
     * 判断设备是否有变焦镜头
     *
     */
    @Override
    public boolean isZoomDevice() {

        // True as soon as any lens of any camera passes CameraBean.isZoomLens. Cameras with null
        // lens lists are skipped.
        ArrayList<CameraBean> cameraBeans = getCamInfos();
        if (cameraBeans != null) {
            for (int i = 0; i < cameraBeans.size(); i++) {
                CameraBean bean = cameraBeans.get(i);
                List<LensBean> lensBeanlis = bean.getLensList();
                if (lensBeanlis != null) {
                    for (LensBean lensBean : lensBeanlis) {
                        if (bean.isZoomLens(lensBean)) {
                            return true;
                        }
                    }

                }

            }
        }
        return false;
    }

    /**
     * 播放声音
     *
     * @param name:声音名称
     * @param callback
     */
    @Override
    public ITask playSound(final String name, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The sound is chosen by the same name string that getSoundList and deleteSound
                // use.
                return NativeCommand.getInstance().playSound(deviceId, name);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 上传铃声文件
     *
     * @return
     */
    @Override
    public ITask pushSoundFile(final String fileInf, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // fileInf is passed whole to NativeMedia; its format is not checked here.
                return NativeMedia.getInstance().pushSoundFile(deviceId, fileInf);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 重启摄像头
     *
     * @param callback:
     */
    @Override
    public ITask rebootDevice(IResultCallback callback) {

        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().rebootDevice(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 恢复出厂设置
     *
     * @param callback:
     */
    @Override
    public ITask restoreFactorySettings(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().restoreFactorySettings(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 发送自定义的字符串数据
     *
     * @param msg
     * @return
     */
    @Override
    public int sendCustomData(String msg) {
        // Sent synchronously and returns the native int. The length passed is msg.length(), the
        // count of Java chars. A null msg throws before the native call.
        return NativeCommand.getInstance().sendCustomData(deviceId, msg, msg.length());
    }

    /**
     * 接受或者挂断呼叫设备端的呼叫（双向语音对讲设备/音频门铃）
     *
     * @return
     */
    @Override
    public ITask setAcceptDevCallStatus(final int status, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The status int is passed through unchanged to accept or hang up.
                return NativeCommand.getInstance().setAcceptDevCallStatus(deviceId, status);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置设备AP热点密码
     *
     * @param passwd:密码
     */
    @Override
    public ITask setApPassWd(final String passwd, IResultCallback callback) {
        // The password is masked in the log; only the device id is printed.
        ZJLog.d("ZJViewerDeviceImpl", "deviceId:" + deviceId + "  passwd:***");
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setApPassWd(deviceId, passwd);
            }
        }, callback);
        return baseTask;
    }

    /**
     * Peer摄像头音频参数设置
     *
     * @param audioParamNode : 音频参数
     */
    @Override
    public ITask setAudioParam(final AudioParamBean audioParamNode, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setAudioParam(deviceId, audioParamNode);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置红外模式
     *
     * @param irmode 红外模式
     * @return
     */
    @Override
    public ITask setCamIRMode(IRModeEnum irmode, IResultCallback callback) {
        // Delegates with camera 0 to the camera-specific overload, which may update the energy
        // mode first.
        return setCamIRMode(irmode, 0, callback);
    }

    /**
     * 设置画面翻转
     *
     * @param inversionType : 倾转类型
     */
    @Override
    public ITask setCamInversionType(InversionTypeEnum inversionType, IResultCallback callback) {
        // The enum is converted to its int and routed through the int overload, which then applies
        // camera 0.
        return setCamInversionType(inversionType.intValue(), callback);
    }

    /**
     * 设置摄像头镜像类型
     *
     * @param inversionType: 镜像类型
     * @param camId: 摄像头id
     * @param callback:
     */
    @Override
    public ITask setCamMirrorType(int inversionType, int camId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Native code takes camId before inversionType, the reverse of this method's
                // parameter order.
                return NativeCommand.getInstance().setCamMirrorType(deviceId, camId, inversionType);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置摄像头画面的OSD信息，比如设置通道信息
     *
     */
    @Override
    public ITask setCamOSDInfo(String message, OSDPositionEnum osdType, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Only the position enum's int value reaches native code.
                return NativeCommand.getInstance().setCamOSDInfo(deviceId, message, osdType.intValue());
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置OSD显示开关
     *
     */
    @Override
    public ITask setCamOSDSwitch(int osdType, boolean status, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The boolean status is sent as 1 or 0.
                return NativeCommand.getInstance().setCamOsdOpenFlag(deviceId, osdType, status?1:0);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置Peer摄像头开关状态
     *
     * @param openFlag: true开
     */
    @Override
    public ITask setCameraOpenFlag(boolean openFlag, IResultCallback callback) {
        // Delegates with camera 0 to setCameraOpenFlag(openFlag, camid, callback).
        return setCameraOpenFlag(openFlag, 0, callback);
    }

    /**
     * 设置摄像头扫描频率
     *
     */
    @Override
    public ITask setCameraScanRate(String deviceId, String rate, IResultCallback callback) {
        // Builds a one-entry scan-rate list for camera "0" and writes it as CAMERA IoT buss with
        // IoT id 0, through the IoT instance of the deviceId parameter. The outcome reaches only
        // the callback; this method returns null instead of a task.
        CameraScanRateBean bean = new CameraScanRateBean();
        bean.setCamId("0");
        bean.setScanFrequery(rate);

        CameraScanRateBList list = new CameraScanRateBList();
        list.add(bean);

        String IoTBuss = JsonSerializer.serialize(list);

        ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTBuss(AIIoTTypeEnum.CAMERA,0,IoTBuss,callback);

        return null;
    }

    /**
     * 设置云录的策略
     *
     * @param callback:
     */
    @Override
    public void setCloudDefaultRecord(IResultCallback callback) {
        // Looks for the first RECORD IoT and parses its prop. If one is found and RecordFull is
        // not "1", only the default time policies are set. Otherwise RecordFull is forced to "0"
        // and pushed first, then the policies are set.
        InnerIoTInfo iotInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        RecordProp recordProp = null;
        InnerIoTBean recordIoT = null;
        List<InnerIoTBean> infoIoTList = iotInfo.getIoTList();
        if (infoIoTList != null && infoIoTList.size() > 0) {
            for (InnerIoTBean iot : infoIoTList) {
                if (iot.getIoTType() == AIIoTTypeEnum.RECORD) {
                    recordIoT = iot;
                    recordProp = JsonSerializer.deSerialize(iot.getProp(), RecordProp.class);
                    break;
                }
            }
        }
        if (recordProp != null && !"1".equals(recordProp.getRecordFull())) {
            setDefaultRecordTime(callback);
            return;
        }
        // With no RECORD IoT, or a prop that did not parse, a default prop is built: full "0",
        // stream "0", loop "1".
        if (recordProp == null) {
            ZJLog.e(TAG, "cant find Record IoT");
            recordProp = new RecordProp();
            recordProp.setRecordFull("0");
            recordProp.setStreamID("0");
            recordProp.setRecordLoop("1");
        } else {
            recordProp.setRecordFull("0");
        }

        String IoTProp = JsonSerializer.serialize(recordProp);
        final List<InnerIoTBean> finalRecordIoTList = infoIoTList;
        final String finalIoTPropStr = IoTProp;
        // openFlag is true when no RECORD IoT exists. StreamID must be a decimal string, or
        // Integer.parseInt throws. Example: a prop with full "1", loop "1" and stream "0" on an
        // open IoT becomes setRecordProp(true, true, false, 0).
        setRecordProp(recordIoT == null || recordIoT.getOpenFlag(),
                "1".equals(recordProp.getRecordLoop()),
                "1".equals(recordProp.getRecordFull()),
                Integer.parseInt(recordProp.getStreamID()),
                new IResultCallback() {
            @Override
            public void onSuccess() {
                // After the device accepts, the new prop string is written into the cached RECORD
                // IoT bean so later reads see RecordFull "0". The time policies start only after
                // that.
                if (finalRecordIoTList != null) {
                    for (InnerIoTBean bean : finalRecordIoTList) {
                        if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
                            bean.setProp(finalIoTPropStr);
                            break;
                        }
                    }
                }
                setDefaultRecordTime(callback);
            }

            @Override
            public void onError(int errCode) {
                callback.onError(errCode);
            }
        });

    }

    /**
     * 设置默认的镜头id
     *
     * @param lensId:
     */
    @Override
    public ITask setDefaultLensId(int lensId, boolean zoomflag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // zoomflag travels with the lens id so native code knows which kind of lens
                // default is being set.
                return NativeCommand.getInstance().setDefaultLensId(deviceId, lensId, zoomflag);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置设备的报警参数，包括播放模式，音量以及对讲类型
     *
     * @param param: 报警参数
     */
    @Override
    public ITask setDeviceAlarmParam(DeviceAlarmParam param, IResultCallback callback) {

        // A volume of 0 is replaced with 80 in the caller's own param object, which is changed as
        // well.
        if (param.getVolume() == 0) {
            param.setVolume(80);//防止设置为0
        }
        BaseTask baseTask = new BaseTask();
        final String iotBuss = JsonSerializer.serialize(param);
        // Writes the serialized param as the buss of the first BUZZER IoT, using that IoT's id.
        // With no buzzer, or a null info or list, ERR is reported and the returned task is never
        // started.
        final InnerIoTInfo info = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (info != null) {
            List<InnerIoTBean> infoIoTList = info.getIoTList();
            if (infoIoTList != null) {
                for (final InnerIoTBean innerIoTBean : infoIoTList) {
                    if (innerIoTBean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        baseTask.startRequest(new IRequestCallback() {
                            @Override
                            public int onStartRequest() {
                                long iotId = innerIoTBean.getIoTId();
                                return NativeCommand.getInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.BUZZER.intValue(),
                                        iotId, iotBuss);
                            }
                        }, callback);
                        return baseTask;
                    }
                }
            }
        }
        callback.onError(ErrorEnum.ERR.intValue());
        return baseTask;
    }

    /**
     * 设置设备HDR开关状态
     *
     * @param openFlag
     * @return
     */
    @Override
    public ITask setDeviceCameraHDR(boolean openFlag, IResultCallback callback) {
        return setDeviceCameraHDR(openFlag, 0, callback);
    }

    /**
     * 设置设备WDR开关状态
     *
     * @param wdrOpenFlag true 开；false 关闭
     */
    @Override
    public ITask setDeviceCameraWDR(boolean wdrOpenFlag, IResultCallback callback) {
        return setDeviceCameraWDR(wdrOpenFlag, 0, callback);
    }

    /**
     * 修改设备名称，设备不可用时每隔1秒重新检查，最多检查6次后发起请求
     *
     * @param context
     * @param deviceName 设备名称
     * @param callback
     */
    @Override
    public ITask setDeviceName(Context context, String deviceName, IResultCallback callback) {

        // Polls the device status on the main thread. The first run starts with delay 0 and each
        // run uses up one of 6 tries. While the device is not CANUSE and tries remain, it waits
        // 1000 ms and checks again. Example: a device that never becomes CANUSE is checked at
        // about 0 to 5 seconds, and the sixth check sends the rename anyway.
        int count[] = {6};
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            // Cancels pending checks from a previous rename on this instance. The RetryTask that
            // call returned is then no longer started by that loop.
            handler.removeCallbacksAndMessages(null);
        }
        // The task is returned before its request starts; startRequestWithRetry runs later from
        // the posted runnable.
        RetryTask retryTask = new RetryTask();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                count[0] = count[0] - 1;
                // The status is read through a fresh SDK device instance for the same id. Once it
                // is CANUSE, the rename is sent without waiting further.
                if(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurrDeviceStatus() != DeviceStatusEnum.CANUSE) {
                    int remain = count[0];
                    if (remain != 0) {
                        if (remain == 0) {
                            EasySP easySP = EasySP.init(context);
                            easySP.putString("sdk_device_name" + deviceId, deviceName);
                            callback.onSuccess();
                            return;
                        }
                        handler.postDelayed(this, 1000);
                        return;
                    }
                }
                // Uses the same retry-and-register pattern as getWiFiList. The final result
                // reaches the callback through NativeInternal's registry under the request id.
                retryTask.startRequestWithRetry(new IRetryCallback() {

                    int requestId = 0;

                    @Override
                    public int onStartRequest() {
                        requestId = NativeCommand.getInstance().setDeviceName(deviceId, deviceName);
                        return requestId;
                    }

                    @Override
                    public void onRetrySuccess() {
                        retryTask.setBaseCallback(callback);
                        NativeInternal.getInstance().addCallback(requestId, retryTask);
                    }

                    @Override
                    public void onRetryFail() {
                        // An exhausted retry is reported as TIME_OUT. The callback is not
                        // null-checked here.
                        callback.onError(ErrorEnum.TIME_OUT.intValue());
                    }
                });
            }
        },0);

        return retryTask;
    }

    /**
     * 设置设备上线下线报警
     *
     *
     */
    @Override
    public ITask setDeviceStatusAlarm(DeviceStatusAlarmBuss buss, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Like setDeviceAlarmParam, the serialized buss goes to the first IoT of type
        // AIIOT_TYPE_DEVICE_STATUS_ALARM. With none present, ERR is reported and the task is left
        // unstarted.
        final String pstr = JsonSerializer.serialize(buss);
        final InnerIoTInfo info = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (info != null) {
            List<InnerIoTBean> infoIoTList = info.getIoTList();
            if (infoIoTList != null) {
                for (final InnerIoTBean innerIoTBean : infoIoTList) {
                    if (innerIoTBean.getIoTType() == AIIoTTypeEnum.AIIOT_TYPE_DEVICE_STATUS_ALARM) {
                        baseTask.startRequest(
                                () -> NativeCommand.getInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DEVICE_STATUS_ALARM.intValue(),
                                        innerIoTBean.getIoTId(), pstr), callback);
                        return baseTask;
                    }
                }
            }
        }
        callback.onError(ErrorEnum.ERR.intValue());
        return baseTask;
    }

    /**
     * 设置设备音量
     *
     */
    @Override
    public ITask setDeviceVolume(final int volume, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Goes through a dedicated native volume call. setVolume, by contrast, rewrites
                // the buzzer's buss.
                return NativeCommand.getInstance().setDeviceVolume(deviceId, volume);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置当前设备的节能模式
     *
     */
    @Override
    public ITask setEnergyModelParam(final EnergyModelBean energyModelNode, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The whole EnergyModelBean goes to native code. setCamIRMode relies on this
                // method to push an edited mode before changing IR.
                return NativeCommand.getInstance().setEnergyModelParam(deviceId, energyModelNode);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置人数统计参数
     *
     */
    @Override
    public ITask setHumanCountParam(final String openflag, final String time, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return  NativeCommand.getInstance().setHumanCountParam(deviceId, openflag, time);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 调节镜头焦距
     *
     */
    @Override
    public ITask setLenFocalLenth(String deviceId, int Lenid, int ctrlType, int mode,
                                  double speed, IResultCallback callback) {
        // Delegates with camera 0, passing on the caller's deviceId rather than the field.
        return setLenFocalLenth(deviceId, 0, Lenid, ctrlType, mode, speed, callback);
    }

    /**
     * 设置peer摄像头麦克风状态
     *
     * @param openFlag: true开
     */
    @Override
    public ITask setMicOpenFlag(boolean openFlag, IResultCallback callback) {
        // Delegates with camera 0 to the camera-specific microphone overload.
        return setMicOpenFlag(openFlag, 0, callback);
    }

    @Override
    public ITask setOneKeyAlarmStatus(boolean isOpen, IResultCallback callback){
        // Controls the first BUZZER IoT through ctrlDeviceFunc. Its long IoT id is cast to int for
        // PropResourceBean. Example: isOpen true sends {"Module":"ClickAlarm","CtrlType":"1"}. No
        // buzzer gives ERR and an unstarted task.
        BaseTask baseTask = new BaseTask();
        final InnerIoTInfo info = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        if (info != null) {
            List<InnerIoTBean> infoIoTList = info.getIoTList();
            if (infoIoTList != null) {
                for (final InnerIoTBean innerIoTBean : infoIoTList) {
                    if (innerIoTBean.getIoTType() == AIIoTTypeEnum.BUZZER) {
                        PropResourceBean propResourceBean = new PropResourceBean();
                        propResourceBean.setAiiotid((int)innerIoTBean.getIoTId());
                        propResourceBean.setAiiottype(innerIoTBean.getIoTType().intValue());
                        baseTask.startRequest(new IRequestCallback() {
                            @Override
                            public int onStartRequest() {
                                return NativeCommand.getInstance().ctrlDeviceFunc(deviceId,propResourceBean
                                        ,"{\"Module\":\"ClickAlarm\",\"CtrlType\":\""+(isOpen?1:0)+"\"}");
                            }
                        }, callback);
                        return baseTask;
                    }
                }
            }
        }
        callback.onError(ErrorEnum.ERR.intValue());
        return baseTask;
    }

    /**
     * 请求ptz自检
     *
     */
    @Override
    public ITask setPTZSelfCheck(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().setPTZSelfCheck(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置peer端功耗模式
     * @return
     */
    @Override
    public ITask setPeerEnergyWorkType(final int workType, final int modeId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // workType and modeId are passed through as two separate ints.
                return NativeCommand.getInstance().setPeerEnergyWorkType(deviceId, workType, modeId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置设备摄像头私有遮挡区域
     *
     */
    @Override
    public ITask setPrivacyMaskArea(AIIoTTypeEnum type, PrivacyMaskAreaInfo maskNode, IResultCallback callback) {

        // Wraps the single mask in a CameraDrList and writes it as CAMERA IoT buss with IoT id 0.
        // That is the same path the list overload and setDeviceCameraHDR use.
        CameraDrList maskList = new CameraDrList();
        maskList.addDrInfo(maskNode);

        final String IoTBuss = JsonSerializer.serialize(maskList);

        SdkLogger.instance.debugWithTag("setDeviceCameraPrivateMask","IoTBuss:"+IoTBuss);

        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(
                () -> NativeCommand.getInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.CAMERA.intValue(), 0, IoTBuss),
                callback);
        return baseTask;
    }

    /**
     * 设定提示音是否播放
     *
     */
    @Override
    public ITask setPromptSetFlag(final int openFlag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // openFlag is already an int and is sent as is.
                return NativeCommand.getInstance().setPromptSetFlag(deviceId, openFlag);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 重命名预置位
     *
     * @return
     */
    @Override
    public ITask setPtzPresetPointName(final int presetId, final String presetNewName, final String picID
            , IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Renames by preset id; picID is sent with the new name. updataPreset issues this
                // same native call.
                return NativeCommand.getInstance().setPtzPresetPointName(deviceId, presetId, presetNewName, picID);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置守望位
     *
     * @param presetid
     * @param watchTime
     * @param callback
     * @return
     */
    @Override
    public ITask setPtzWatchPoint(final int presetid, final int watchTime, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // watchTime is sent with the preset id; no range check is done here.
                return NativeCommand.getInstance().setPtzWatchPoint(deviceId, presetid, watchTime);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 打开关闭录像机功能
     *
     */
    @Override
    public ITask setRecordProp(final boolean openFlag, final boolean recordLoop, final boolean recordFull,
                               final int streamId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The three booleans become 1 or 0 ints. streamId picks which stream is recorded.
                return NativeCommand.getInstance().setRecordProp(deviceId, openFlag ? 1 : 0,
                        recordLoop ? 1 : 0, recordFull ? 1 : 0, streamId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置相对位置参数零点
     *
     */
    @Override
    public ITask setRelatePositionAxis(final String deviceId, final int type, final int point, final int angle,
                                       IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Uses the caller's deviceId parameter, not the field.
                return NativeCommand.getInstance().setRelatePositionAxis(deviceId, type, point, angle);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置中继工作模式
     *
     */
    @Override
    public ITask setRelayWorkMode(final boolean openFlag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The boolean goes to native code as is.
                return NativeCommand.getInstance().setRelayWorkMode(deviceId, openFlag);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置停留参数
     *
     */
    @Override
    public ITask setStayParam(final boolean openFlag, final int stayTime, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // openFlag becomes 1 or 0 and stayTime is passed unchanged.
                return NativeCommand.getInstance().setStayParam(deviceId, openFlag ? 1 : 0, stayTime);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置定时提示音播放接口
     *
     * @param openFlag
     * @return
     */
    @Override
    public ITask setTimerBuzzer(final boolean openFlag, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The flag becomes 1 or 0 before the native call.
                return NativeCommand.getInstance().setTimerBuzzer(deviceId, openFlag ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置视频参数
     *
     *
     */
    @Override
    public ITask setVideoParam(int streamId, VideoParamBean param, IResultCallback callback) {
        // Delegates with camera 0; the camid overload sends camid before streamId.
        return setVideoParam(streamId, 0, param, callback);
    }

    /**
     * 设置蜂鸣器音量大小
     *
     * @param volume:
     */
    @Override
    public ITask setVolume(int volume, IResultCallback callback) {
        ZJLog.d(TAG, "setVolume deviceId:" + deviceId + ",volume:" + volume);

        BaseTask baseTask = new BaseTask();

        // A null device id throws NullPointerException here, before any callback is called.
        Objects.requireNonNull(deviceId, "deviceId can not be null!");

        InnerIoTInfo innerIoTInfo = NativeDevice.getInstance().getInnerIoTInfo(deviceId);
        List<InnerIoTBean> innerIoTList = innerIoTInfo.getIoTList();

        // An empty or null IoT list reports ERR, but only if a callback was given, and returns an
        // unstarted task.
        if (null == innerIoTList || innerIoTList.size() == 0) {
            if (null != callback) {
                ZJLog.e(TAG, "innerIoTList is null");
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return baseTask;
        }

        InnerIoTBean buzzerIoT = null;
        for (InnerIoTBean iot : innerIoTList) {
            if (iot.getIoTType() == AIIoTTypeEnum.BUZZER) {
                buzzerIoT =  iot;
                DeviceAlarmParam buzzer;
                // An empty buss starts from a default DeviceAlarmParam, so only the volume is set
                // in what gets written back.
                if (TextUtils.isEmpty(iot.getBuss())) {
                    buzzer = new DeviceAlarmParam();
                } else {
                    buzzer =
                            JsonSerializer.deSerialize(iot.getBuss(), DeviceAlarmParam.class);
                }
                // The cached buzzer bean is updated in place before the device confirms. If
                // parsing failed, the old buss is left as it was and is still sent below.
                if (buzzer != null) {
                    buzzer.setVolume(volume);

                    //把新的音量写回buss
                    iot.setBuss(JsonSerializer.serialize(buzzer));
                }
                break;
            }
        }

        // No BUZZER IoT reports ERR; here the callback is not null-checked.
        if (null == buzzerIoT) {
            ZJLog.e(TAG, "cant find Buzzer IoT");
            callback.onError(ErrorEnum.ERR.intValue());
            return baseTask;
        }

        final InnerIoTBean finalBuzzerIoT = buzzerIoT;
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Sends the buzzer's whole buss string, which now holds the new volume, under its
                // own IoT type and id.
                return NativeCommand.getInstance().setInIoTBuss(deviceId, finalBuzzerIoT.getIoTType().intValue(),
                        finalBuzzerIoT.getIoTId(), finalBuzzerIoT.getBuss());
            }
        }, callback);

        return baseTask;
    }

    /**
     * 等待休眠时间
     *
     * @param timeLen:
     */
    @Override
    public ITask setWaitSleepTime(final int timeLen, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // timeLen is passed through unchanged.
                return NativeCommand.getInstance().setWaitSleepTime(deviceId, timeLen);
            }
        }, callback);
        return baseTask;
    }


    /**
     * 设置设备的时区信息
     */
    @Override
    public ITask setZoneAndTime(final boolean autoSync, final String formatTime, final int timezone,
                                final int timeSource, IResultCallback callback) {
         BaseTask baseTask = new BaseTask();
         baseTask.startRequest(new IRequestCallback() {
             @Override
             public int onStartRequest() {
                 // Sends the caller's formatted time and timezone. DST is fixed to false with an
                 // empty area, and autoSync becomes 1 or 0.
                 return NativeCommand.getInstance()
                         .setZoneAndTime(deviceId, formatTime, timezone, autoSync ? 1 : 0, false, "", timeSource);
             }
         }, callback);
         return baseTask;
    }

    /**
     * 开始旋转云台
     *
     * @param speed:    速度
     * @param callback
     */
    @Override
    public ITask startCtrlPtz(final PTZCtrlTypeEnum ctrlType, final int step, final int speed, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Sets the shared static flag on both renderers to 1 before the native start call.
                // The flag is global, not per device. stopCtrlPtz sets it to 2.
                GLRenderer.isRunPtz = 1;
                BottomGLRenderer.isRunPtz = 1;
                return NativeCommand.getInstance().startCtrlPtz(deviceId, ctrlType.intValue(), step, speed);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI摄像头按坐标定位
     *
     * @param x : 横坐标
     * @param y : 纵坐标
     * @return
     */
    @Override
    public ITask startPeer3DPosition(final int x, final int y, IResultCallback callback) {
        return startPeer3DPosition(0, x, y, callback);
    }

    /**
     * 开始相对位置参数校正
     *
     */
    @Override
    public ITask startRelatePositionCorrect(final String deviceId, final int type, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeCommand.getInstance().startRelatePositionCorrect(deviceId, type);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 停止旋转云台
     *
     * @param callback
     */
    @Override
    public ITask stopCtrlPtz(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Sets both renderers' static flag to 2 before the stop command is sent.
                GLRenderer.isRunPtz = 2;
                BottomGLRenderer.isRunPtz = 2;
                return NativeCommand.getInstance().stopCtrlPtz(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 切换镜头
     *
     * @param lensid
     * @param callback
     * @return
     */
    @Override
    public ITask switchCamLens(final int lensid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // lensid is sent as is; setDefaultLensId is the separate call that sets the
                // default lens.
                return NativeCommand.getInstance().switchCamLens(deviceId, lensid);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 切换摄像头（单、双）
     *
     * @param callback
     */
    @Override
    public ITask switchCamera(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Takes no camera argument; native code decides which camera to switch to.
                return NativeCommand.getInstance().switchCamera(deviceId);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 切换摄像头补光灯
     *
     * @param irOpen : 开关状态，true开；false关
     */
    @Override
    public ITask switchCameraFlash(boolean irOpen, IResultCallback callback) {
        // Delegates with camera 0.
        return switchCameraFlash(irOpen, 0, callback);
    }

    /**
     * 更新预置位
     *
     * @return
     */
    @Override
    public ITask updataPreset(final int presetId, final String presetNewName, final String picID
            , IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Issues the same native call as setPtzPresetPointName with the same arguments.
                return NativeCommand.getInstance().setPtzPresetPointName(deviceId, presetId, presetNewName, picID);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 获取铃声列表
     *
     */
    @Override
    public ITask getSoundList(final int soundType, IGetSoundListCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // soundType is the int chosen by the caller; the no-type overload passes
                // PROMPT_TONE.
                return NativeCommand.getInstance().getSoundList(deviceId, soundType);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置画面翻转
     *
     * @param value:    显示方向
     */
    @Override
    public ITask setCamInversionType(InversionTypeEnum value, int camId, IResultCallback callback) {
        // Converts the enum to its int and delegates to the int-and-camera overload.
        return setCamInversionType(value.intValue(), camId, callback);
    }

    /**
     * 设置摄像头开关状态
     *
     */
    @Override
    public ITask setCameraOpenFlag(final boolean openFlag, final int camid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The boolean becomes 1 or 0 for the given camera.
                return NativeCommand.getInstance().setCamStatus(deviceId, camid, openFlag ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setDeviceCameraHDR(boolean openFlag, int camid, IResultCallback callback) {

        // Builds one HdrInfo for this camera, with HDRMode "1" or "0", and writes it as CAMERA IoT
        // buss with IoT id 0. For example, camid 1 with openFlag true sends an entry with CamId
        // "1" and HDRMode "1".
        HdrInfo hdrInfo = new HdrInfo();
        hdrInfo.setCamId(String.valueOf(camid));
        hdrInfo.setHDRMode(openFlag ? "1" : "0");

        CameraDrList hdrList = new CameraDrList();
        hdrList.addDrInfo(hdrInfo);

        final String IoTBuss = JsonSerializer.serialize(hdrList);

        SdkLogger.instance.debugWithTag("setDeviceCameraHDR","IoTBuss:"+IoTBuss);

        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(
                () -> NativeCommand.getInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.CAMERA.intValue(), 0, IoTBuss),
                callback);
        return baseTask;
    }

    /**
     * 设置设备WDR开关状态
     *
     *
     */
    @Override
    public ITask setDeviceCameraWDR(final boolean wdrOpenFlag, final int camid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The WDR flag stays a boolean for native code, unlike most flags here, which
                // become 1 or 0.
                return  NativeCommand.getInstance().setDeviceCameraWDR(deviceId, camid, wdrOpenFlag);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 调节镜头焦距
     *
     * @param camid
     * @param lenid
     * @param ctrltype
     * @param direction
     * @param zoomValue
     */
    @Override
    public ITask setLenFocalLenth(final String deviceId, final int camid, final int lenid, final int ctrltype, final int direction, final double zoomValue, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Uses the caller's deviceId parameter, not the field.
                return NativeCommand.getInstance().setLenFocalLenth(deviceId, camid, lenid, ctrltype, direction, zoomValue);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置麦克风状态
     *
     * @param camid      摄像头
     * @param openFlag:  true开
     */
    @Override
    public ITask setMicOpenFlag(final boolean openFlag, final int camid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The flag becomes 1 or 0 for the given camera.
                return NativeCommand.getInstance().setMicStatus(deviceId, camid, openFlag ? 1 : 0);
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setVideoParam(final int streamId, final int camid, final VideoParamBean param, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Native code takes camid before streamId, the reverse of this method's parameter
                // order.
                return NativeCommand.getInstance().setVideoParam(deviceId, camid, streamId, param);
            }
        }, callback);
        return baseTask;
    }

    /**
     * AI摄像头按坐标定位
     *
     * @param camid : 摄像头id
     * @param x : 横坐标
     * @param y : 纵坐标
     * @return
     */
    @Override
    public ITask startPeer3DPosition(final int camid, final int x, final int y, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Coordinates are sent as ints without range checks here.
                return NativeCommand.getInstance().startPeer3DPosition(deviceId, camid, x, y);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 切换摄像头补光灯
     *
     * @param irOpen : 开关状态，true开；false关
     */
    @Override
    public ITask switchCameraFlash(final boolean irOpen, final int camid, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The flag becomes 1 or 0 for the given camera.
                return NativeCommand.getInstance().switchCameraFlash(deviceId, camid, irOpen?1:0);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置画面翻转
     *
     * @param value: 翻转类型
     */
    @Override
    public ITask setCamInversionType(final int value, IResultCallback callback) {
        // Delegates with camera 0.
        return setCamInversionType(value, 0, callback);
    }

    /**
     * 按手机当前时区设置设备的时区信息
     *
     * @param dstArea: 夏令时区域
     * @param timeMode: 时间模式
     */
    @Override
    public ITask setZoneAndTime(String dstArea, int timeMode, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The timezone is the phone's default raw offset in seconds; it excludes DST.
                // Example: UTC+8 gives 28800000 ms, and dividing by 1000 gives 28800. Auto sync is
                // always 1. The DST flag is true only for a non-empty dstArea, and a null area is
                // sent as "".
                return NativeCommand.getInstance().setZoneAndTime(deviceId, "",
                        TimeZone.getDefault().getRawOffset() / 1000, 1, !TextUtils.isEmpty(dstArea),
                        dstArea==null?"":dstArea, timeMode);
            }
        }, callback);
        return baseTask;
    }


    /**
     * 设置画面翻转
     *
     */
    @Override
    public ITask setCamInversionType(final int inversionType, final int camId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Native code takes camId before inversionType.
                return NativeCommand.getInstance().setCamInversionType(deviceId, camId, inversionType);
            }
        }, callback);
        return baseTask;
    }

    /**
     * 设置红外模式
     *
     * @param irmode 红外模式
     * @return
     */
    @Override
    public ITask setCamIRMode(final IRModeEnum irmode, final int camId, IResultCallback callback) {

        BaseTask baseTask = new BaseTask();


        //支持功耗模式的设备，先更新当前功耗模式中的红外参数，再设置红外模式
        IZJViewerDevice device = ZJViewerSdk
                .getInstance()
                .newDeviceInstance(deviceId);
        // Energy info is read through a fresh SDK device instance. Without energy info or mode
        // ability, the IR mode is sent directly.
        EnergyInfoBean energyInfo = device.getEnergyInfo();
        if(energyInfo == null || !energyInfo.isSupportModeAbility()){
            baseTask.startRequest(new IRequestCallback() {
                @Override
                public int onStartRequest() {
                    return NativeCommand.getInstance().setCamIRMode(deviceId, camId, irmode.intValue());
                }
            }, callback);
            return baseTask;
        }
        int current = energyInfo.getCurModelId();
        EnergyModelBean energyModel = energyInfo.getCurrentMode(current);
        // Outside the super-low-energy mode, the INFRARED_MODE actions of the current energy mode
        // are rewritten first. AUTO_NOLAMP and IR give Type "1", FULLCOLOR gives "2", and any
        // other mode gives "0".
        if(current != EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
            List<OutputBean> outputBeans = energyModel.getActionList();
            if(outputBeans != null && outputBeans.size() > 0) {
                for (OutputBean outputBean : outputBeans) {
                    if (outputBean.getIoTType() == AIIoTTypeEnum.INFRARED_MODE.intValue()) {
                        if (irmode == IRModeEnum.AUTO_NOLAMP || irmode == IRModeEnum.IR) {
                            outputBean.setParam("{\"Type\":\"1\"}");
                        } else if (irmode == IRModeEnum.FULLCOLOR) {
                            outputBean.setParam("{\"Type\":\"2\"}");
                        } else {
                            outputBean.setParam("{\"Type\":\"0\"}");
                        }
                    }
                }
            }

            // The IR request starts only after the edited energy mode is accepted. So the task
            // returned below has not started yet, and an energy-mode error goes straight to the
            // callback.
            device.setEnergyModelParam(energyModel, new IResultCallback() {
                @Override
                public void onSuccess() {

                    baseTask.startRequest(new IRequestCallback() {
                        @Override
                        public int onStartRequest() {
                            return NativeCommand.getInstance().setCamIRMode(deviceId, camId, irmode.intValue());
                        }
                    }, callback);
                }

                @Override
                public void onError(int errCode) {
                    callback.onError(errCode);
                }
            });
        }else{
            // In super-low-energy mode the energy mode is left as it is and the IR mode is sent
            // directly.
            baseTask.startRequest(new IRequestCallback() {
                @Override
                public int onStartRequest() {
                    return NativeCommand.getInstance().setCamIRMode(deviceId, camId, irmode.intValue());
                }
            }, callback);
        }

        return baseTask;
    }
    /**
     * 设置隐私区域
     *
     * @param area: 隐私区域
     */
    @Override
    public ITask setPrivacyMaskArea(AIIoTTypeEnum type, CameraDrList area, IResultCallback callback) {

        // A null area is replaced by a list holding one default PrivacyMaskAreaInfo, so a CAMERA
        // buss is still written.
        if(area == null){
            area  = new CameraDrList();
            area.addDrInfo(new PrivacyMaskAreaInfo());
        }

        final String IoTBuss = JsonSerializer.serialize(area);
        SdkLogger.instance.debugWithTag("setDeviceCameraPrivateMask","IoTBuss:"+IoTBuss);

        BaseTask baseTask = new BaseTask();
        // Writes the serialized list as CAMERA IoT buss with IoT id 0, the same as the single-mask
        // overload.
        baseTask.startRequest(
                () -> NativeCommand.getInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.CAMERA.intValue(), 0, IoTBuss),
                callback);
        return baseTask;
    }


}
