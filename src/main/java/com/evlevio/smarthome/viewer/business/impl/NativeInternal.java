/*
 * Acts as the process-wide hub between incoming results or notifications and the app's callbacks.
 * The on… result and notification methods post their work to a Handler on the main Looper. There
 * they either resolve a per-request callback or broadcast to a listener list. Per-request
 * callbacks live in callbackMap under their request ID: a caller registers a BaseTask through
 * addCallback before the result arrives, and most result methods remove the entry after delivering
 * once. A one-second Timer, started by the first addCallback, counts down non-stream tasks and
 * reports TIME_OUT. Two parseCloudImage overloads turn downloaded cloud image files into Bitmaps
 * or PNG bytes off the main thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PowerStatBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.RecordDescBean;
import com.evlevio.smarthome.viewer.bean.config.RegisterAccountTypeId;
import com.evlevio.smarthome.viewer.bean.config.ResourceBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IAppGradeNoticeListener;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IBaseListener;
import com.evlevio.smarthome.viewer.callback.IBindAccountCallback;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceAlbumChangeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback;
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordDescCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IVoiceFileCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.constant.NatTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.old.callback.IQRDeviceListener;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.model.defaults.SdkLogger;

import io.reactivex.schedulers.Schedulers;

/**
 * 本地结果回调等消息处理
 */
public final class NativeInternal {
    /**
     * Tag passed to the ZJLog and SdkLogger calls in this class.
     */
    private final String TAG = "Internal";
    /**
     * Last server status processed by onServerStatusChange; it stays null until the first change
     * has run on the main thread, and getCurrServerStatus reads it back.
     */
    private ServerStatusEnum currServerStatus;

    /**
     * Read by onMediaStreamState to decide whether a stream event should also reach a
     * download-progress callback, and cleared by onDownloadProgress once a download reaches its
     * total size. Within this class it is only touched inside Runnables posted to the main-thread
     * handler.
     */
    public static boolean downloading = false;

    /**
     * 所有收到的native向上抛出的消息
     * 都转存到handler中处理
     */
    private final Handler handler = new MyHandler(Looper.getMainLooper());

    /**
     * 记录所有设备的状态
     */
    private Map<String, Integer> deviceStatusMap = new HashMap<>();

    /**
     * 记录所有接口调用早于回调中的相关数据
     */
    private Map<Integer, BaseTask> callbackMap =
        new ConcurrentHashMap<>();


    /**
     * 群组状态变化回调集合
     */
    private List<IGroupStatusListener> groupStatusListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 设备状态变化回调集合
     */
    private List<IDeviceStatusListener> deviceStatusListeners
        = new CopyOnWriteArrayList<>();

    /**
     * NVR子设备状态变化回调集合
     */
    private List<INVRSubDevStatusChangedListener> subDevStatusChangedListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 服务器状态变化回调集合
     */
    private List<IServerStatusListener> serverStatusListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 设备配置更新回调集合
     */
    private List<IDeviceCfgUpdateListener> deviceCfgUpdateListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 设备托管关系更新回调集合
     */
    private List<IOwnerCfgUpdateListener> ownerCfgUpdateListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 用户配置更新回调集合
     */
    private List<IUserCfgUpdateListener> userCfgUpdateListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 绑定设备回调集合
     */
    private List<IBindDeviceListener> bindDeviceListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 接收设备自定义消息回调集合
     */
    private List<IRecvCustomCmdListener> customCmdListeners
        = new CopyOnWriteArrayList<>();
    /**
     * 接收事件通知消息回调集合
     */
    private List<IEventNoticeListener> eventNoticeListeners
        = new CopyOnWriteArrayList<>();
    /**
     * 接收事件通知消息回调集合v1版本
     */
    private List<IEventNoticeListener1> eventNoticeListener
        = new CopyOnWriteArrayList<>();
    /**
     * 接收本地事件通知消息回调集合
     */
    private List<ILocalEventNoticeListener> localEventNoticeListeners
        = new CopyOnWriteArrayList<>();
    /**
     * 局域网搜索设备回调集合
     */
    private List<ILanSearchListener> lanSearchListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 升级状态回调集合
     */
    private List<IUpgradeProgressListener> upgradeStatusListenerList
        = new CopyOnWriteArrayList<>();

    /**
     * 设备P2P状态回调集合
     */
    private List<IDeviceP2PStatusListener> p2PStatusListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 设置WiFi连接 回调集合
     */
    private List<IConnectWiFiListener> connectWiFiListeners
        = new CopyOnWriteArrayList<>();

    /**
     * MP4 录制 更新回调集合
     */
    private List<IRecordMP4Listener> recordMP4Listeners
        = new CopyOnWriteArrayList<>();

    /**
     * 广告 更新回调集合
     */
    private List<IAdNoticeListener> adNoticeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 系统通知 更新回调集合
     */
    private List<ISystemNoticeListener> systemNoticeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 应用等级 更新回调集合
     */
    private List<IAppGradeNoticeListener> appGradeNoticeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 4g套餐通知 更新回调集合
     */
    private List<I4GPackageNoticeListener> i4GPackageNoticeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 扫码设备回调集合
     */
    private List<IQRDeviceListener> qrDeviceListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 版本检查及升级回调集合
     */
    private List<IUpdateListener> updateListeners
        = new CopyOnWriteArrayList<>();

    /**
     * NAT 更新回调集合
     */
    private List<INatTypeListener> natTypeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 微信推送状态 更新回调集合
     */
    private List<IWeChatStatusChangeListener> weChatStatusChangeListeners
        = new CopyOnWriteArrayList<>();

    /**
     * Receives each device ID given to onDeviceAlbumChanged. Like the other listener lists it is
     * copy-on-write, so every dispatch loop walks a snapshot, and a listener may register or
     * unregister from inside its own callback without a ConcurrentModificationException.
     */
    private List<IDeviceAlbumChangeListener> deviceAlbumUpdateListeners
        =new CopyOnWriteArrayList<>();

    /**
     * Gets onChargeChanged when onDeviceConfigUpdate reports the CHARGE item. Those events skip
     * deviceCfgUpdateListeners entirely, so a component that needs both kinds of update must
     * register in both lists.
     */
    private List<IDeviceChargeChangedListener> deviceChargeChangedListenerList = new CopyOnWriteArrayList<>();

    /**
     * 获取paas平台token的回调集合
     */
    private List<IGetPaasAccessTokenCallback> getPaasAccessTokenListeners
        = new CopyOnWriteArrayList<>();

    /**
     * 请求超时检测定时器，每秒检查一次
     */
    private Timer timer = new Timer();
    /**
     * Set by the first startTimer call, so the shared Timer gets a single repeating task no matter
     * how many requests are added later.
     */
    private boolean scheduled;

    /**
     * Schedules the timeout sweep on the Timer's own background thread: at delay 0 and then every
     * 1000 ms, each counted task loses one from its timeout field, so the field is effectively in
     * seconds. For example, a task added with timeout 3 reaches 0 on its third tick, between two
     * and three seconds after it was added, depending on where the shared tick falls.
     */
    private void startTimer() {
        if (scheduled) return;
        scheduled = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Walks the live ConcurrentHashMap, whose iterator tolerates puts and removes from
                // other threads; an entry added during a sweep may or may not be visited in that
                // tick.
                for (Map.Entry<Integer, BaseTask> entry : callbackMap.entrySet()) {
                    BaseTask task = entry.getValue();
                    // Stream and video-download tasks never count down, so they stay mapped until
                    // something removes them explicitly.
                    if (task == null || task.getTaskType() == BaseTask.TASK_TYPE_DOWNLOAD_VIDEO
                        || task.getTaskType() == BaseTask.TASK_TYPE_STREAM) {
                        continue;
                    }
                    task.timeout--;
                    if (task.timeout <= 0) {
                        ZJLog.i(TAG, "cancelDownload2------------ cancel ---------------");
                        // cancelRequest runs here on the Timer thread; only the report to the
                        // caller is moved to the main thread below.
                        task.cancelRequest();
                        IBaseCallback baseCallback = task.getBaseCallback();
                        if (baseCallback != null) {
                            final IBaseCallback callback = baseCallback;
                            // Posting to the handler puts the TIME_OUT error on the main thread,
                            // the same thread the result handlers use to call back.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(ErrorEnum.TIME_OUT.intValue());
                                }
                            });
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Resolves a pending request's callback as the requested interface type. A missing task gives
     * null with no side effect. A task whose callback is null gives null and stays mapped. A
     * callback of the wrong type makes clazz.cast throw; that exception is logged and leads to the
     * removal below. Passing Object.class therefore can never fail the cast.
     */
    private <T> T getCallback(int requestId, Class<T> clazz) {

        BaseTask baseTask = null;
        try {
            baseTask = callbackMap.get(requestId);

            // Looking up a device-removal request also drops that device's cached charge package
            // from CloudChargePackageManager; this happens on every lookup of such a task, not
            // only the first.
            if(baseTask != null && baseTask.getTaskType() == BaseTask.TASK_REMOVE_DEVICE) {
                CloudChargePackageManager.getInstance().deleteDeviceCharge(baseTask.getDeviceId());
            }

            if (baseTask != null) {
                // Returning here skips the removal below, so after a successful lookup the handler
                // removes the entry itself once it has delivered, as the on… methods do.
                return clazz.cast(baseTask.getBaseCallback());
            }

        } catch (Exception e) {
            ZJLog.e(TAG, "err requestId:" + requestId + "," +
                "class:" + clazz.getSimpleName());
            e.printStackTrace();
        }

        // 取回调失败时，移除非流类型的请求
        if (baseTask != null && baseTask.getTaskType() != BaseTask.TASK_TYPE_STREAM
            && baseTask.getTaskType() != BaseTask.TASK_TYPE_DOWNLOAD_VIDEO) {
            // Reached only when the cast threw: an ordinary request is dropped, so a later result
            // for that ID finds nothing. Stream and video-download entries are kept because later
            // events for the same ID still look them up.
            removeCallback(requestId);
        }
        return null;
    }

    /**
     * Performs the same lookup, device-removal side effect and failure handling as getCallback,
     * step for step, so either gives the same result for the same ID and type.
     */
    private <T> T getCallbackNew(int requestId, Class<T> clazz) {

        BaseTask baseTask = null;
        try {
            baseTask = callbackMap.get(requestId);

            if(baseTask != null && baseTask.getTaskType() == BaseTask.TASK_REMOVE_DEVICE) {
                CloudChargePackageManager.getInstance().deleteDeviceCharge(baseTask.getDeviceId());
            }

            if (baseTask != null) {
                return clazz.cast(baseTask.getBaseCallback());
            }

        } catch (Exception e) {
            ZJLog.e(TAG, "err requestId:" + requestId + "," +
                    "class:" + clazz.getSimpleName());
            e.printStackTrace();
        }

        // 取回调失败时，移除非流类型的请求
        if (baseTask != null && baseTask.getTaskType() != BaseTask.TASK_TYPE_STREAM
                && baseTask.getTaskType() != BaseTask.TASK_TYPE_DOWNLOAD_VIDEO) {
            removeCallback(requestId);
        }
        return null;
    }

    /**
     * Private, so the only instance is the one held by NativeInternalFactory.
     */
    private NativeInternal() {
    }

    /**
     * The holder class is initialized on first access, so the singleton is created lazily and
     * exactly once; JVM class-initialization locking makes that creation thread-safe.
     */
    public static NativeInternal getInstance() {
        return NativeInternal.NativeInternalFactory.instance;
    }

    /**
     * Initialization-on-demand holder for the singleton; its private constructor stops anyone from
     * creating a holder.
     */
    public static class NativeInternalFactory {
        private static NativeInternal instance = new NativeInternal();

        private NativeInternalFactory() {
        }
    }

    /**
     * native 回调
     *
     * @param requestId
     * @param errCode
     * @param list
     */
    private void onAIAlbumPicListResult(final int requestId, final int errCode, final List<AIAlbumPicBean> list) {
        // The callback is looked up only after the work reaches the main thread. A request removed
        // in between, by removeAllCallback for instance, finds no callback, and its result is
        // discarded.
        handler.post(() -> {
            IGetAlbumPicListCallback callback = getCallback(requestId, IGetAlbumPicListCallback.class);
            if (callback == null) {
                return;
            }
            // The list is handed over as received, with no copy and no null check; any errCode
            // other than SUCCESS reaches onError unchanged.
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.getAlbumPicList(list);
            } else {
                callback.onError(errCode);
            }

            // Makes the request one-shot: a second result with the same ID finds no callback and
            // is ignored.
            removeCallback(requestId);
        });
    }

    private void onDevicePowerListResult(final int requestId, final int errCode,final List<PowerStatBean> list) {
    }


    /**
     * native 回调
     *
     * @param requestId
     * @param errCode
     * @param list
     */
    private void onAIAlbumVideoListResult(final int requestId, final int errCode, final List<AIAlbumVideoBean> list) {
        handler.post(() -> {
            // Uses the same one-shot pattern as the picture-list result, delivering the video list
            // through getAlbumVideoList on success.
            IGetAlbumVideoListCallback callback = getCallback(requestId, IGetAlbumVideoListCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.getAlbumVideoList(list);
            } else {
                callback.onError(errCode);
            }

            removeCallback(requestId);
        });
    }

    /**
     * 4g套餐状态更新回调
     *
     * @param groupId
     * @param deviceId
     * @param packageState
     */
    private void on4GPackageNotice(final String groupId, final String deviceId, final int packageState) {
        // A broadcast, not a per-request result: every registered 4G package listener gets the
        // notice, with packageState converted through I4GNoticeType.valueOfInt on each iteration.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<I4GPackageNoticeListener> iterator = i4GPackageNoticeListeners.iterator();
                while (iterator.hasNext()) {
                    I4GPackageNoticeListener listener = iterator.next();
                    listener.on4GPackageNotice(groupId,
                        deviceId, I4GNoticeType.valueOfInt(packageState));
                }
            }
        });
    }

    /**
     * 绑定设备结果
     *
     * @param bindCode
     * @param ownerId
     * @param deviceId
     * @param error
     */
    private void onBindDeviceResult(final String bindCode, final String ownerId,
                                    final String deviceId,
                                    final int error) {
        // Sends the bind result to every bind-device listener. The error value goes through as a
        // raw int, so success and failure arrive through the same listener method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<IBindDeviceListener> iterator
                    = bindDeviceListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IBindDeviceListener) listener).onBindDeviceResult(bindCode, ownerId,
                        deviceId, error);
                }
            }
        });
    }

    /**
     * 收到系统通知
     *
     * @param notice
     */
    private void onSystemNotice(SystemNoticeBean notice) {
        // notice has no final modifier but is effectively final, which lets the anonymous class
        // capture it; every system-notice listener receives the same bean instance.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ISystemNoticeListener listener : systemNoticeListeners) {
                    listener.onSystemNotice(notice);
                }
            }
        });
    }

    /**
     * 收到应用等级推送
     *
     * @param gradeNoticeType
     * @param gradeNoticeInfo
     */
    private void onAppGradeNotice(final int gradeNoticeType, final String gradeNoticeInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Logs the grade notice type and its JSON text before dispatch; the JSON string
                // reaches listeners unparsed.
                SdkLogger.instance.debugWithTag(TAG,
                    "onAppGradeNotice:noticeType" + gradeNoticeType
                        + "//json:" + gradeNoticeInfo);
                for (IAppGradeNoticeListener listener : appGradeNoticeListeners) {
                    listener.onAppGradeNotice(gradeNoticeType, gradeNoticeInfo);
                }
            }
        });
    }

    /**
     * 收到广告状态更新
     *
     * @param adItemInfo
     */
    private void onAdNotice(final List<AdNoticeBean> adItemInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // All ad listeners receive the same list object, so a listener that changes the
                // list changes what later listeners see.
                for (IAdNoticeListener listener : adNoticeListeners) {
                    listener.onAdNotice(adItemInfo);
                }
            }
        });
    }

    /**
     * 收到设备自定义消息
     *
     * @param deviceId
     * @param data
     */
    private void onRecvCustomData(final String deviceId, final byte[] data) {
        // The raw byte array is passed by reference to each listener in turn; nothing here decodes
        // it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<IRecvCustomCmdListener> iterator
                    = customCmdListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IRecvCustomCmdListener) listener).onRecvCustomData(deviceId, data);
                }
            }
        });
    }

    /**
     * 收到设备通知
     *
     * @param deviceId
     * @param count
     */
    private void onNewEventNotify(final String deviceId, final int count, final String time, final int routertype) {

        // routertype picks the audience. Exactly 2 goes to eventNoticeListeners; any other value,
        // including 0 or a negative number, goes to localEventNoticeListeners. A single event
        // never reaches both lists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // routerType为2时通知事件监听，其他情况通知本地事件监听
                if (routertype == 2) {
                    // With no listener registered, the event only produces a debug log; it is not
                    // kept for listeners that register later.
                    if (eventNoticeListeners != null && eventNoticeListeners.size() == 0) {
                        ZJLog.d(TAG, "eventNoticeListeners event notice listener is" +
                            " empty");
                    }
                    Iterator<IEventNoticeListener> iterator = eventNoticeListeners.iterator();
                    while (iterator.hasNext()) {
                        IBaseListener listener = iterator.next();
                        ((IEventNoticeListener) listener).onNewEventNotify(deviceId, count, time);
                    }
                } else {
                    if (localEventNoticeListeners != null && localEventNoticeListeners.size() == 0) {
                        ZJLog.d(TAG, "localEventNoticeListeners event notice listener is" +
                            " empty");
                    }
                    Iterator<ILocalEventNoticeListener> iterator = localEventNoticeListeners.iterator();
                    while (iterator.hasNext()) {
                        ILocalEventNoticeListener listener = iterator.next();
                        listener.onLocalNewEventNotify(deviceId, count, time);
                    }
                }
            }
        });
    }

    /**
     * 收到设备通知 v1
     *
     * @param deviceId
     * @param bean
     */
    private void onEventNotice(final String deviceId, final EventBean bean) {

        // Delivers the full EventBean to the v1 listener list, apart from the count-and-time form
        // used by onNewEventNotify; registering one interface does not bring the other kind of
        // event.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (eventNoticeListener != null && eventNoticeListener.size() == 0) {
                    ZJLog.d(TAG, "eventNoticeListener event notice listener is empty");
                }
                Iterator<IEventNoticeListener1> iterator = eventNoticeListener.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IEventNoticeListener1) listener).onNewEventNotify(deviceId, bean);
                }
            }
        });
    }

    /**
     * 设备配置信息更新通知
     *
     * @param deviceId
     * @param deviceCfgItem
     */
    private void onDeviceConfigUpdate(final String deviceId,
                                      final int deviceCfgItem) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // CHARGE changes go only to charge listeners and carry just the device ID. Every
                // other item value is converted with DeviceCfgItemEnum.valueOfInt and sent to the
                // general configuration listeners.
                if (deviceCfgItem == DeviceCfgItemEnum.CHARGE.intValue()) {
                    Iterator<IDeviceChargeChangedListener> iterator1 = deviceChargeChangedListenerList.iterator();
                    while (iterator1.hasNext()) {
                        IDeviceChargeChangedListener listener1 = iterator1.next();
                        listener1.onChargeChanged(deviceId);
                    }
                } else {
                    Iterator<IDeviceCfgUpdateListener> iterator = deviceCfgUpdateListeners.iterator();
                    while (iterator.hasNext()) {
                        IDeviceCfgUpdateListener listener = iterator.next();
                        listener.onDeviceConfigUpdate(deviceId,
                            DeviceCfgItemEnum.valueOfInt(deviceCfgItem));
                    }
                }
            }
        });
    }

    /**
     * 设备p2p状态更新通知
     *
     * @param deviceId
     * @param connectStatus
     */
    private void onP2PStatus(final String deviceId,
                             final int connectStatus,
                             final int localNatType, final int oppositeNatType) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<IDeviceP2PStatusListener> iterator
                    = p2PStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IDeviceP2PStatusListener listener = iterator.next();
                    // connectStatus is read as a boolean where exactly 1 means connected and any
                    // other value means not connected; both NAT types are converted per listener
                    // through NatTypeEnum.valueOfInt.
                    listener.onP2PStatus(deviceId,
                        connectStatus == 1, NatTypeEnum.valueOfInt(localNatType),
                        NatTypeEnum.valueOfInt(oppositeNatType));
                }

            }
        });
    }

    /**
     * 托管关系更新通知
     *
     * @param userCfgItem
     */
    private void onOwnerCfgUpdate(final int userCfgItem) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SdkLogger.instance.infoWithTag(TAG,
                    "onOwnerCfgUpdate userId:");
                // The item code goes through UserCfgItemEnum, the same enum the user-configuration
                // update uses, and these listeners get no user ID.
                Iterator<IOwnerCfgUpdateListener> iterator
                    = ownerCfgUpdateListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IOwnerCfgUpdateListener)
                        listener).onOwnerCfgUpdate(UserCfgItemEnum.valueOfInt(userCfgItem));
                }
            }
        });
    }

    /**
     * 用户信息更新通知
     *
     * @param userId
     * @param userCfgItem
     */
    private void onUserCfgUpdate(final String userId, final int userCfgItem) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same enum conversion as the owner update, but also forwards the ID of
                // the user the change applies to.
                Iterator<IUserCfgUpdateListener> iterator
                    = userCfgUpdateListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IUserCfgUpdateListener) listener)
                        .onUserCfgUpdate(userId, UserCfgItemEnum.valueOfInt(userCfgItem));
                }
            }
        });
    }

    /**
     * 设备状态变化回调
     *
     * @param groupId
     * @param deviceId
     * @param status
     */
    private void onDeviceStateChange(final String groupId,
                                     final String deviceId,
                                     final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The status is converted once, and that enum value is reused for the log line and
                // for every listener.
                DeviceStatusEnum StatusEnum = DeviceStatusEnum.valueOfInt(status);
                SdkLogger.instance.infoWithTag(TAG, "groupId:" + groupId +
                    "//deviceId:" + deviceId + "//status:" + status + "//StatusEnum:"
                    + StatusEnum.intValue() + "//statusName:" +
                    StatusEnum);
                // The raw value is stored before listeners run, so a listener that reads
                // getDeviceStatusMap during its callback already sees the new status.
                deviceStatusMap.put(deviceId, status);
                Iterator<IDeviceStatusListener> iterator
                    = deviceStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IDeviceStatusListener) listener).onDeviceStatusChange(groupId, deviceId,
                        StatusEnum);
                }
            }
        });
    }

    /**
     * NVR子设备状态变化
     *
     * @param deviceId
     * @param iChannelID
     * @param status
     */
    private void onNVRSubDevStatusChanged(final String deviceId, final int iChannelID,
                                          final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Converted with SubDeviceStatusEnum and passed on together with the channel ID,
                // which tells listeners which NVR channel changed.
                SubDeviceStatusEnum ssStatusEnum = SubDeviceStatusEnum.valueOfInt(status);
                ZJLog.d(TAG, "deviceID:" + deviceId + "//iChannelID:"
                    + iChannelID + "//status:" + status);
                Iterator<INVRSubDevStatusChangedListener> iterator
                    = subDevStatusChangedListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((INVRSubDevStatusChangedListener) listener).onNVRSubDevStatusChanged(deviceId,
                        iChannelID, ssStatusEnum);
                }
            }
        });
    }

    /**
     * 群组状态变化回调
     */
    private void onGroupStateChange() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The notification carries no arguments; listeners learn only that group state
                // changed.
                Iterator<IGroupStatusListener> iterator
                    = groupStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IGroupStatusListener) listener).onGroupStatusChange();
                }
            }
        });
    }

    /**
     * 服务器状态变化回调
     */
    private void onServerStatusChange(final int serverStatus, final int errCode) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Listeners are called before currServerStatus is updated, so getCurrServerStatus
                // inside a listener still returns the previous status; the new value is visible
                // only after all listeners return.
                Iterator<IServerStatusListener> iterator = serverStatusListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    ((IServerStatusListener) listener).onServerStatusChange(
                        ServerStatusEnum.valueOfInt(serverStatus), errCode);
                }

                currServerStatus = ServerStatusEnum.valueOfInt(serverStatus);
            }
        });
    }


    /**
     * Null until the first server status change has been processed on the main thread.
     */
    public ServerStatusEnum getCurrServerStatus() {
        return currServerStatus;
    }

    /**
     * Returns the internal map itself, not a copy: callers see later updates, and any change they
     * make alters the stored statuses.
     */
    public Map<String, Integer> getDeviceStatusMap() {
        return deviceStatusMap;
    }

    /**
     * native 回调
     *
     * @param requestId
     * @param errCode
     */
    private void onLoginResult(final int requestId,
                               final int errCode,
                               final String userInfo,
                               final int firstLoginFlag,
                               final String bindJson) {
        // Reads the task directly instead of through getCallback, so no single callback type is
        // imposed. An ILoginCallback gets the user info, the first-login flag and the bind JSON.
        // An IResultCallback gets a bare success. Any other type receives nothing, but its entry
        // is still removed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    new StringBuilder().append("userInfo:").append(userInfo).append("//firstLoginFlag:")
                        .append(firstLoginFlag).append("//bindJson:").append(bindJson);
                    BaseTask task = callbackMap.get(requestId);
                    // A missing task, or a task without a callback, ends the request at once;
                    // removeCallback does nothing when the ID is absent.
                    if (task == null || task.getBaseCallback() == null) {
                        removeCallback(requestId);
                        return;
                    }
                    IBaseCallback callback = task.getBaseCallback();
                    if (callback instanceof ILoginCallback) {
                        if (errCode == ErrorEnum.SUCCESS.intValue()) {
                            ((ILoginCallback) callback).onSuccess(userInfo,
                                firstLoginFlag, bindJson);
                        } else {
                            callback.onError(errCode);
                        }
                    } else if (callback instanceof IResultCallback) {
                        if (errCode == ErrorEnum.SUCCESS.intValue()) {
                            ((IResultCallback) callback).onSuccess();
                        } else {
                            callback.onError(errCode);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the app's callback are caught and logged here, so they
                    // do not propagate into the main Looper, and the removal below still runs.
                    ZJLog.e(TAG, "onLoginResult err: " + e.toString());
                    e.printStackTrace();
                }
                // Runs whether delivery succeeded, threw, or matched no type, so each login
                // request is handled once.
                removeCallback(requestId);
            }
        });
    }

    /**
     * Generic completion for requests that only report success or an error code. The registered
     * callback must implement IResultCallback; otherwise the failed cast in getCallback drops the
     * request without a call.
     */
    private void onCommonResult(final int requestId,
                                final int errCode) {
        new StringBuilder().
            append("onCommonResult---requestId = ").append(requestId).
            append("   error = ").append(errCode);

        handler.post(new Runnable() {
            @Override
            public void run() {

                IResultCallback callback = getCallback(requestId, IResultCallback.class);
                if (callback == null) {
                    return;
                }

                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess();
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 绑定账号结果
     *
     * @param requestId
     * @param code
     */
    private void onBindAccoutEx(final int requestId,
                                final int code, final int mergeFlag, final String mergeToken) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success, mergeFlag and mergeToken are forwarded exactly as received; on
                // failure only the code is reported and both values are ignored.
                IBindAccountCallback callback = getCallback(requestId,
                    IBindAccountCallback.class);
                if (callback == null) {
                    return;
                }
                if (code == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(mergeFlag, mergeToken);
                } else {
                    callback.onError(code);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Result of an IoT status query. Unlike most handlers, the error code is the last argument;
     * only a SUCCESS code delivers the list.
     */
    private void onGetIoTStatus(final int requestId, final List<IoTStatusBean> IoTStatusList,
                                final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IAIIoTStatusCallback callback =
                    getCallback(requestId, IAIIoTStatusCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetIoTStatus(IoTStatusList);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Checks for the JPEG start-of-image marker FF D8 followed by the FF that opens the next
     * marker. It needs at least three bytes; both callers first require eight or more.
     */
    private boolean isJPG(byte[] buffer) {
        return buffer[0] == (byte) 0xff && buffer[1] == (byte) 0xd8 && buffer[2] == (byte) 0xff;
    }


    /**
     * Result contract of the Bitmap-list parseCloudImage, called on the main thread.
     * onParseSuccess may receive an empty list, or null entries for data BitmapFactory could not
     * decode; onError carries no detail.
     */
    public interface IParseCloudImageCallback {
        void onParseSuccess(List<Bitmap> list);

        void onError();
    }

    /**
     * 获取到文件后，解析照片的方法
     *
     * @param fileName
     * @param callback
     */
    public void parseCloudImage(String fileName, final IParseCloudImageCallback callback) {

        // An empty file name or a null callback ends the call at once; only a non-null callback is
        // told about the empty name.
        if (TextUtils.isEmpty(fileName) || callback == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        try {
            final String file1 = fileName;
            // Reading and decoding run on the computation scheduler, and results are observed on
            // the main thread, so both callback methods run on the UI thread while the heavy work
            // stays off it.
            Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Bitmap>> e) {
                    byte[] bytes = ZJUtil.readFile(file1);

                    // A null read or fewer than 8 bytes counts as an unusable file; 8 bytes cover
                    // the four header bytes plus one four-byte frame length.
                    if (bytes == null || bytes.length < 8) {
                        e.onError(new Throwable());
                        return;
                    }
                    List<Bitmap> list = new ArrayList<>();

                    // A non-zero first byte selects the single-image case, where the whole file
                    // must be one JPEG; a zero first byte selects the framed layout parsed below.
                    if (bytes[0] != 0) {
                        // 首字节不为0时，认为是拉取到的JPG原始格式照片
                        // 判断下图片，然后丢出去
                        if (isJPG(bytes)) {
                            // decodeByteArray returns null when the bytes cannot be decoded, and
                            // that null is still placed in the list and delivered as a success.
                            list.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            e.onNext(list);
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new IllegalArgumentException("返回的图片格式不对"));
                            return;
                        }
                    }

                    // 多帧格式：每帧为4字节长度 + 附加信息 + 图片数据
                    int options = bytes[1];
                    // Frames start after the four-byte header. The second header byte, read as a
                    // signed value, sets each frame's header size: one length word plus options
                    // minus one extra words. A value of 0, 1 or any negative byte means no extra
                    // words.
                    int startPos = 4;
                    // Worked example for a 1012-byte file with options 2. The length word at
                    // offsets 4 to 7 reads 1000, and startPos becomes 8. The extra word moves
                    // startPos to 12, and the image occupies offsets 12 to 1011. startPos then
                    // equals 1012, the file length, so the loop ends with one bitmap.
                    while (startPos < bytes.length) {
                        // Fewer than four remaining bytes cannot hold a length word, so trailing
                        // bytes are ignored rather than treated as an error.
                        if (bytes.length - startPos < 4) {
                            break;
                        }
                        byte[] frameLen = new byte[4];
                        System.arraycopy(bytes, startPos, frameLen, 0, 4);
                        // The byte order of the length word is whatever ZJUtil.byteArrayToInt
                        // uses; a zero or negative length is taken as the end of the frames.
                        int len = ZJUtil.byteArrayToInt(frameLen);
                        startPos += 4;
                        if (len <= 0) {
                            break;
                        }
                        if (options > 1) {
                            // If a frame's extra words would run past the end, parsing stops;
                            // frames already decoded are still delivered.
                            if (bytes.length - startPos < (options - 1) * 4) {
                                break;
                            }
                            byte[] heightW = new byte[(options - 1) * 4];
                            System.arraycopy(bytes, startPos,
                                heightW, 0, (options - 1) * 4);
                            int highH = heightW[0];

                            startPos += (options - 1) * 4;
                        }
                        // A declared length larger than the remaining bytes ends parsing before
                        // arraycopy could throw, so a truncated file yields the complete frames
                        // that precede the cut.
                        if (len > bytes.length - startPos) {
                            break;
                        }
                        byte[] bytesF = new byte[len];
                        System.arraycopy(bytes, startPos, bytesF, 0, len);

                        // Each frame is decoded on its own; a frame that fails to decode adds a
                        // null entry but does not stop the loop.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytesF, 0, bytesF.length);
                        list.add(bitmap);

                        startPos += len;
                    }

                    // The list is emitted even when empty, so a framed file with no usable frame
                    // reaches onParseSuccess, not onError.
                    e.onNext(list);
                    e.onComplete();
                }
            })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Bitmap>>() {
                    // The Disposable is not kept, so the caller has no handle for cancelling a
                    // parse once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Bitmap> list) {
                        if (callback != null) {
                            callback.onParseSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, from a short file to a non-JPEG single image or an
                        // exception thrown inside subscribe, arrives here and becomes a
                        // detail-free onError.
                        if (callback != null) {
                            callback.onError();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        } catch (Exception e) {
            // Catches only exceptions thrown while building the chain; RxJava's create routes
            // exceptions thrown during parsing to onError instead.
            e.printStackTrace();
        }
    }

    /**
     * 下载图片回调
     *
     * @param requestId
     * @param fileName
     * @param errorCode
     */
    private void onDownloadImage(final int requestId, final String fileName,
                                 final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Looks the callback up as Object, so the cast in getCallback cannot fail and any
                // registered type comes back; the instanceof chain below then decides how to
                // deliver.
                Object callback = getCallback(requestId, Object.class);
                if (callback == null) {
                    return;
                }
                // The device ID defaults to an empty string and is taken from the task only when
                // the task has a non-empty one; it must be read before the entry is removed.
                String deviceId = "";
                if (callbackMap.containsKey(requestId)) {
                    BaseTask task = callbackMap.get(requestId);
                    if (task != null && !TextUtils.isEmpty(task.getDeviceId())) {
                        deviceId = task.getDeviceId();
                    }
                }
                // Removed before delivery, so the timeout sweep can no longer fire while an
                // asynchronous cloud-image parse is still running, and a duplicate result for this
                // ID is ignored.
                removeCallback(requestId);
                // Order matters here: an object that implements several of these interfaces is
                // served only by the first match, and one that implements none receives nothing.
                if (callback instanceof IVoiceFileCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IVoiceFileCallback) callback).onSuccess(deviceId, fileName);
                    } else {
                        ((IVoiceFileCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IImageLocalCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageLocalCallback) callback).onSuccess(fileName);
                    } else {
                        ((IImageLocalCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IImageCloudDataCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageCloudDataCallback) callback).onSuccess(fileName);
                    } else {
                        ((IImageCloudDataCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IImageCloudCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        // deviceId is reassigned above, so the anonymous class needs this
                        // effectively final copy in order to capture it.
                        final String deviceIdCopy = deviceId;
                        parseCloudImage(fileName, new IParseCloudImageCallback() {
                            @Override
                            public void onParseSuccess(List<Bitmap> list) {
                                ((IImageCloudCallback) callback).onSuccess(deviceIdCopy, list);
                            }

                            // Parse failures reach IImageCloudCallback as -1 rather than an
                            // ErrorEnum value, because the parse callback supplies no code.
                            @Override
                            public void onError() {
                                ((IImageCloudCallback) callback).onError(-1);
                            }
                        });

                    } else {
                        ((IImageCloudCallback) callback).onError(errorCode);
                    }

                } else if (callback instanceof IImageCloudByteArrayCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        // This overload keeps only the first image and returns it as PNG bytes,
                        // unlike the Bitmap list that IImageCloudCallback receives.
                        parseCloudImage(deviceId, fileName, (IImageCloudByteArrayCallback) callback);
                    } else {
                        ((IImageCloudByteArrayCallback) callback).onError(errorCode);
                    }
                } else if (callback instanceof IFaceImageCallback) {
                    if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IFaceImageCallback) callback).onSuccess(fileName);
                    } else {
                        ((IFaceImageCallback) callback).onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Turns a downloaded cloud image file into PNG bytes of its first image, cropped when the
     * device is a fisheye camera. The bytes are delivered on the main thread together with the
     * device ID. A null callback makes the call do nothing; an empty file name reports ERR at
     * once.
     */
    public void parseCloudImage(final String deviceId, String fileName,
                                final IImageCloudByteArrayCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            callback.onError(ErrorEnum.ERR.intValue());
            return;
        }
        final String fileName1 = fileName;

        // Reads the same file layout as the Bitmap-list overload. The whole body sits inside a try
        // block, so any exception from reading, decoding, cropping or encoding becomes an ERR
        // report.
        Observable.create(new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe(ObservableEmitter<ByteBuffer> e) {

                try {

                    byte[] bytes = ZJUtil.readFile(fileName1);

                    if (bytes == null || bytes.length < 8) {
                        e.onError(new Throwable());
                        return;
                    }
                    List<Bitmap> list = new ArrayList<>();
                    if (bytes[0] != 0) {
                        // 首字节不为0时，认为是拉取到的JPG原始格式照片
                        // 判断下图片，然后丢出去
                        if (isJPG(bytes)) {
                            Bitmap bitmap0 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);


                            // Unlike the list overload, a JPEG that fails to decode is reported as
                            // an error here rather than delivered as a null entry.
                            if (bitmap0 == null) {
                                e.onError(new IllegalArgumentException("返回的图片格式不对，未解析出来图片"));
                                return;
                            }
                            // For a device ZJUtil.isFishCamera recognises, the bitmap is replaced
                            // with ZJUtil.cropFishBitmap's result before encoding.
                            if (ZJUtil.isFishCamera(deviceId)) {
                                bitmap0 = ZJUtil.cropFishBitmap(bitmap0);
                            }

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // If cropping gave null, nothing is written, and an empty byte array
                            // is emitted through onNext.
                            if (bitmap0 != null) {
                                // PNG is lossless, so the quality argument 100 does not change the
                                // encoded bytes.
                                bitmap0.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            }
                            // ByteBuffer.wrap reuses the array returned by toByteArray rather than
                            // copying it again.
                            e.onNext(ByteBuffer.wrap(baos.toByteArray()));
                            e.onComplete();
                            return;
                        } else {
                            e.onError(new IllegalArgumentException("返回的图片格式不对"));
                            return;
                        }
                    }

                    // 多帧格式：每帧为4字节长度 + 附加信息 + 图片数据
                    int options = bytes[1];
                    // Walks frames as the other overload does: a four-byte length, options minus
                    // one extra words, and an early stop on short data or a non-positive length.
                    // Every frame is decoded even though only the first is used.
                    int startPos = 4;
                    while (startPos < bytes.length) {
                        if (bytes.length - startPos < 4) {
                            break;
                        }
                        byte[] frameLen = new byte[4];
                        System.arraycopy(bytes, startPos, frameLen, 0, 4);
                        int len = ZJUtil.byteArrayToInt(frameLen);
                        startPos += 4;
                        if (len <= 0) {
                            break;
                        }
                        if (options > 1) {
                            if (bytes.length - startPos < (options - 1) * 4) {
                                break;
                            }
                            byte[] heightW = new byte[(options - 1) * 4];
                            System.arraycopy(bytes, startPos,
                                heightW, 0, (options - 1) * 4);
                            int highH = heightW[0];
                            startPos += (options - 1) * 4;
                        }
                        if (len > bytes.length - startPos) {
                            break;
                        }
                        byte[] bytesF = new byte[len];
                        System.arraycopy(bytes, startPos, bytesF, 0, len);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytesF, 0, bytesF.length);
                        list.add(bitmap);

                        startPos += len;
                    }

                    // An empty list makes get(0) throw IndexOutOfBoundsException, which the
                    // surrounding catch turns into onError; a null first bitmap is reported
                    // explicitly just below.
                    Bitmap mkBitmap = list.get(0);

                    if (mkBitmap == null) {
                        e.onError(new IllegalArgumentException("返回的图片格式不对，未解析出来图片"));
                        return;
                    }
                    if (ZJUtil.isFishCamera(deviceId)) {
                        mkBitmap = ZJUtil.cropFishBitmap(mkBitmap);
                    }


                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (mkBitmap != null) {
                        mkBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    }
                    e.onNext(ByteBuffer.wrap(baos.toByteArray()));
                    e.onComplete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }
        })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ByteBuffer>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ByteBuffer data) {
                    // Delivered on the main thread with the device ID the caller passed, which
                    // onDownloadImage may have left as an empty string.
                    callback.onSuccess(deviceId, data);
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure maps to the generic ERR code; the underlying Throwable is not
                    // passed on.
                    callback.onError(ErrorEnum.ERR.intValue());
                }

                @Override
                public void onComplete() {

                }
            });

    }

    /**
     * 获取直播图片回调
     *
     * @param requestId
     * @param data
     * @param errorCode
     */
    private void onGetLiveImage(final int requestId, final byte[] data,
                                final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Live image bytes are delivered as received, with no decoding; any non-SUCCESS
                // code goes to onError instead.
                ILiveImageCallback callback = getCallback(requestId,
                    ILiveImageCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(errorCode);
                }
                removeCallback(requestId);
            }
        });

    }


    /**
     * 获取设备ID回调
     *
     * @param requestId
     * @param strDeviceid
     * @param strUserid
     * @param error
     */
    private void onGetDeviceId(final int requestId, final String strDeviceid,
                               final String strUserid, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetDidByLicenseCallback callback = getCallback(requestId,
                    IGetDidByLicenseCallback.class);
                if (callback == null) {
                    return;
                }
                // A non-empty owner user ID means the device is already bound. The normal success
                // and error path is skipped, the error code is ignored, and the callback learns
                // instead whether the owner is the signed-in user.
                if (!TextUtils.isEmpty(strUserid)) {
                    final IGetDidByLicenseCallback getDidByCTEICallback = callback;
                    final String ownerId = strUserid;
                    String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
                    // TextUtils.equals treats two nulls as equal and otherwise compares content; a
                    // match means the current account already owns the device, which is reported
                    // through isBinding.
                    if (TextUtils.equals(ownerId,userId)) {
                        callback.isBinding();
                    }else{
                        // For any other owner, the owner's vcard is refreshed and the best contact
                        // string is reported. If the refresh fails, the cached shared vcard for
                        // that owner is used instead.
                        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(strUserid, new IRefreshVcardCallback() {
                            @Override
                            public void onError(int error) {
                                UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance()
                                    .getShareUserVCardInfo(ownerId);
                                refreshVcardCallback(getDidByCTEICallback, bean);
                            }

                            @Override
                            public void onGetUserVcardInfo(UserVCardBean bean) {
                                refreshVcardCallback(getDidByCTEICallback, bean);
                            }
                        });
                    }
                    // Removed before the vcard refresh answers. The later isBindOtherOwner call
                    // goes straight to the captured callback rather than through the map, so the
                    // timeout sweep cannot fire for this request meanwhile.
                    removeCallback(requestId);
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(strDeviceid);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * Chooses the owner label: the mobile number if non-empty, else the email if non-empty, else
     * the nickname, which may itself be empty. An empty mobile with an email set gives the email,
     * for example. bean must not be null, because its getters are called directly.
     */
    private void refreshVcardCallback(IGetDidByLicenseCallback callback, UserVCardBean bean) {
        callback.isBindOtherOwner(!TextUtils.isEmpty(bean.getMobile()) ? bean.getMobile() :
            (!TextUtils.isEmpty(bean.getEmail()) ? bean.getEmail() : bean.getNickName()));
    }

    /**
     * Adapter for a blocking wait on a vcard refresh: either outcome stores a bean and counts the
     * latch down once, and a thread waiting on the latch can then read getUserVCardBean. The
     * latch's happens-before guarantee makes the stored bean visible to that waiting thread.
     */
    public static class RefreshVcardCallback implements IRefreshVcardCallback {
        CountDownLatch latch;
        UserVCardBean userBean;
        String ownerId;

        public RefreshVcardCallback(CountDownLatch latch, String ownerId) {
            this.latch = latch;
            this.ownerId = ownerId;
        }

        @Override
        public void onError(int error) {
            // On error, falls back to the cached shared vcard for ownerId instead of leaving the
            // bean unset.
            userBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(ownerId);

            latch.countDown();
        }

        @Override
        public void onGetUserVcardInfo(UserVCardBean bean) {
            userBean = bean;
            latch.countDown();
        }

        /**
         * Null until one of the two callbacks has run; read it only after the latch has reached
         * zero.
         */
        public UserVCardBean getUserVCardBean() {
            return userBean;
        }
    }

    /**
     * 获取用户名片信息回调
     *
     * @param requestId
     * @param userVCardBean
     * @param errCode
     */
    private void onGetUserVcardInfo(final int requestId, final UserVCardBean userVCardBean, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Routes a vcard result to the IRefreshVcardCallback registered for the request,
                // which may be a RefreshVcardCallback waiting on its latch; on error only the code
                // is passed along.
                IRefreshVcardCallback callback = getCallback(requestId,
                    IRefreshVcardCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetUserVcardInfo(userVCardBean);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 创建群组回调
     *
     * @param requestId
     * @param groupId
     * @param gToken
     * @param errCode
     */
    private void onCreateGroup(final int requestId,
                               final String groupId,
                               final String gToken, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // On success the callback gets both the new group ID and its group token; on
                // failure neither value is passed.
                ICreateGroupCallback callback = getCallback(requestId, ICreateGroupCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupId, gToken);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });


    }

    /**
     * 检查版本通知回调
     *
     * @param deviceId
     * @param updateMode
     * @param newVersion
     * @param packageSize
     * @param status
     */
    private void onCheckVersionNotice(final String deviceId, final int updateMode, final String newVersion,
                                      final int packageSize, final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Broadcasts to update listeners with the mode converted through
                // OldUpdateModeEnum. onCheckVersion, by contrast, uses UpdateModeEnum for its
                // per-request result. packageSize and status pass through as raw ints.
                Iterator<IUpdateListener> it = updateListeners.iterator();
                while (it.hasNext()) {
                    IUpdateListener listener = it.next();
                    listener.onCheckVersion(deviceId,
                        OldUpdateModeEnum.valueOfInt(updateMode), newVersion, packageSize, status);
                }
            }
        });


    }

    /**
     * 检查版本回调
     *
     * @param requestId
     * @param updateMode
     * @param newVersion
     * @param description
     * @param error
     */
    private void onCheckVersion(final int requestId,
                                final int updateMode, final String newVersion,
                                final String description, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A per-request version check: the mode goes through UpdateModeEnum, and the new
                // version string and description reach onSuccess unchanged.
                ICheckVersionCallback callback = getCallback(requestId,
                    ICheckVersionCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(UpdateModeEnum.valueOfInt(updateMode),
                        newVersion, description);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 下载版本状态回调
     *
     * @param deviceId
     * @param value
     * @param error
     */
    private void onDownloadVersionStatus(final String deviceId,
                                         final int value, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // value and error reach every update listener unchanged; nothing here tracks
                // download progress or ends the listener registration.
                Iterator<IUpdateListener> it = updateListeners.iterator();
                while (it.hasNext()) {
                    IUpdateListener listener = it.next();
                    listener.onDownloadStatus(deviceId, value, error);
                }
            }
        });

    }

    /**
     * 更新状态回调
     *
     * @param deviceId
     * @param status
     * @param value
     * @param error
     */
    private void onUpdateVersionStatus(final String deviceId, final int status,
                                       final int value, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The status is converted with the older UpdateStatus type, while onUpgrateStatus
                // uses UpdateStatusEnum for its own listener list.
                Iterator<IUpdateListener> it = updateListeners.iterator();
                while (it.hasNext()) {
                    IUpdateListener listener = it.next();
                    listener.onUpdateStatus(deviceId,
                        UpdateStatus.valueOfInt(status), value, error);
                }
            }
        });
    }

    /**
     * 升级进度回调
     *
     * @param deviceId
     * @param status
     * @param percent
     */
    private void onUpgrateStatus(final String deviceId, final int status, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // percent passes through without range checks, so listeners receive it exactly as
                // it arrived.
                Iterator<IUpgradeProgressListener> iterator = upgradeStatusListenerList.iterator();
                while (iterator.hasNext()) {
                    IUpgradeProgressListener listener = iterator.next();
                    listener.onUpgrateProgress(deviceId, UpdateStatusEnum.valueOfInt(status), percent);
                }
            }
        });
    }

    /**
     * 局域网搜索设备结果回调
     *
     * @param license
     * @param groupId
     * @param did
     * @param deviceIp
     * @param osType
     * @param deviceType
     */
    private void onLanSearchResult(final String license,
                                   final String groupId,
                                   final String did,
                                   final String deviceIp,
                                   final int osType, final int deviceType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<ILanSearchListener> iterator
                    = lanSearchListeners.iterator();
                while (iterator.hasNext()) {
                    IBaseListener listener = iterator.next();
                    // A non-empty groupId marks a device that already belongs to a group. It is
                    // logged and withheld from each listener, so only ungrouped devices are
                    // reported as search results.
                    if (!TextUtils.isEmpty(groupId)) {
                        ZJLog.i(TAG, "device has added groupId:" + groupId
                            + ",deviceId:" + did);
                        continue;
                    }
                    ((ILanSearchListener) listener).onLanSearchResult(license,
                        did, deviceIp, OSTypeEnum.valueOfInt(osType)
                        , DeviceTypeEnum.valueOfInt(deviceType));
                }
            }
        });

    }

    /**
     * 获取绑定码回调
     *
     * @param requestId
     * @param bindCode
     * @param verifyTime
     * @param error
     */
    private void onGetBindCode(final int requestId, final String bindCode,
                               final int verifyTime, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success, verifyTime is forwarded together with the bind code.
                IGetBindCodeCallback callback = getCallback(requestId,
                    IGetBindCodeCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(bindCode, verifyTime);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 本地NAT类型回调
     *
     * @param NatType
     */
    private void onLocalNatType(final int NatType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Forwards the NAT type as a raw int, whereas onP2PStatus converts NAT types
                // through NatTypeEnum.
                Iterator<INatTypeListener> iterator
                    = natTypeListeners.iterator();
                while (iterator.hasNext()) {
                    INatTypeListener listener = iterator.next();
                    listener.onLocalNatTypeListener(NatType);
                }
            }
        });
    }

    /**
     * 设备NAT类型回调
     *
     * @param deviceId
     * @param NatType
     */
    private void onDeviceNatType(final String deviceId, final int NatType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Shares natTypeListeners with onLocalNatType; this variant adds the device ID,
                // and listeners tell the two apart by which method is called.
                Iterator<INatTypeListener> iterator
                    = natTypeListeners.iterator();
                while (iterator.hasNext()) {
                    INatTypeListener listener = iterator.next();
                    listener.onDeviceNatTypeListener(deviceId, NatType);
                }
            }
        });
    }

    /**
     * 设置WiFi连接回调
     *
     * @param deviceId
     * @param license
     */
    private void onConnectWiFi(final String deviceId, final String license) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Gives each listener the device ID and license; no request ID or error code comes
                // with this notice.
                Iterator<IConnectWiFiListener> iterator
                    = connectWiFiListeners.iterator();
                while (iterator.hasNext()) {
                    IConnectWiFiListener listener = iterator.next();
                    listener.onConnectWiFi(deviceId, license);
                }
            }
        });
    }

    /**
     * 修改围栏回调
     *
     * @param reqid
     * @param regionid
     * @param error
     */
    private void onModifyfenceResult(final int reqid, final int regionid,
                                     final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // reqid is the same key that addCallback used; on success the callback receives
                // the region ID.
                IModifyfenceResult callback = getCallback(reqid,
                    IModifyfenceResult.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(regionid);
                } else {
                    callback.onError(error);
                }
                removeCallback(reqid);
            }
        });

    }

    /**
     * 获取人数统计回调
     *
     * @param reqid
     * @param abortionResult
     * @param error
     */
    private void onGetHumanCountResult(final int reqid, final int abortionResult,
                                       final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The count arrives as abortionResult and becomes onSuccess's only argument.
                IGetHumanCountCallback callback = getCallback(reqid,
                    IGetHumanCountCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(abortionResult);
                } else {
                    callback.onError(error);
                }
                removeCallback(reqid);
            }
        });

    }

    /**
     * Used to QR Device
     *
     * @param reqMagicNum
     * @param deviceId
     * @param groupId
     * @param error
     */
    private void onSearchQRDevice(final int reqMagicNum, final String deviceId,
                                  final String groupId, final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // reqMagicNum is forwarded to listeners, not looked up in callbackMap, so every QR
                // listener sees every result and has to match it to its own search.
                Iterator<IQRDeviceListener> it = qrDeviceListeners.iterator();
                while (it.hasNext()) {
                    IQRDeviceListener listener = it.next();
                    listener.onSearchQRDevice(reqMagicNum, deviceId, groupId, error);
                }
            }
        });
    }

    /**
     * 创建人脸标签结果
     *
     * @param requestId 请求ID
     * @param labelId   标签ID
     * @param errCode   错误码
     */
    private void onCreateFaceLabel(final int requestId, final String labelId, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the new label ID is the only value returned.
                ICreateFaceLabelCallback callback = getCallback(requestId, ICreateFaceLabelCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(labelId);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 设备相册变化通知
     *
     * @param deviceId 设备ID
     */
    private void onDeviceAlbumChanged(final String deviceId) {
        // The lambda's enhanced for loop also iterates the copy-on-write snapshot; the notice
        // carries only the device ID.
        handler.post(() -> {
            for (IDeviceAlbumChangeListener listener : deviceAlbumUpdateListeners) {
                listener.update(deviceId);
            }


        });
    }

    /**
     * 获取所有人脸标签
     *
     * @param requestId        请求ID
     * @param faceLabelBeanArr 所有人脸标签详细数组
     * @param errCode          错误码
     */
    private void onGetFaceLabel(final int requestId, final List<FaceLabelBean> faceLabelBeanArr, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers every face label in one list; there is no paging here.
                IFaceLabelCallback callback = getCallback(requestId, IFaceLabelCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(faceLabelBeanArr);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取人脸标签下分配的人脸图片样本
     *
     * @param requestId         请求ID
     * @param faceSampleBeanArr 人脸图片样本信息数组
     * @param errCode           错误码
     */
    private void onGetFaceSample(final int requestId, final List<FaceSampleBean> faceSampleBeanArr, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Returns the sample list for the label the request asked about; success depends
                // only on errCode.
                IFaceSampleCallback callback = getCallback(requestId, IFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(faceSampleBeanArr);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取单个人脸标签信息
     *
     * @param requestId     请求ID
     * @param faceLabelBean 单个人脸标签信息
     * @param errCode       错误码
     */
    private void onGetFaceLabelInfo(final int requestId, final FaceLabelBean faceLabelBean, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Returns a single FaceLabelBean rather than a list, unlike onGetFaceLabel.
                IFaceLabelInfoCallback callback = getCallback(requestId, IFaceLabelInfoCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(faceLabelBean);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 添加人脸图片样本结果
     *
     * @param requestId 请求ID
     * @param imageId   图片ID
     * @param errCode   错误码
     */
    private void onAddFaceSample(final int requestId, final String imageId, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the new image ID is the only value returned.
                IAddFaceSampleCallback callback = getCallback(requestId, IAddFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(imageId);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 下发人脸图片到设备结果
     *
     * @param requestId            请求ID
     * @param faceSampleBeanFailArr 失败图片数组
     * @param errCode              错误码
     */
    private void onDeployFaceSample(final int requestId, final List<FaceSampleBean> faceSampleBeanFailArr, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list given on success is the one documented as failed samples; success is
                // decided only by errCode, not by whether that list is empty.
                IDeployFaceSampleCallback callback = getCallback(requestId, IDeployFaceSampleCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(faceSampleBeanFailArr);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 创建AI分组结果
     *
     * @param requestId 请求ID
     * @param AIGroupId 分组ID
     * @param errCode   错误码
     */
    private void onCreateAIGroup(final int requestId, final String AIGroupId, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the new AI group ID is the only value returned.
                ICreateAIGroupCallback callback = getCallback(requestId, ICreateAIGroupCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(AIGroupId);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取AI分组列表结果
     *
     * @param requestId 请求ID
     * @param groupList 分组列表
     * @param errCode   错误码
     */
    private void onGetAIGroupList(final int requestId, final List<AIGroupBean> groupList, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the AI group list exactly as received.
                IGetAIGroupListCallback callback = getCallback(requestId, IGetAIGroupListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(groupList);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * mp4录制结果
     *
     * @param requestId
     * @param filePath
     */
    private void onRecordMp4Result(final int requestId, final String filePath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The request ID travels with the file path to every MP4 listener and is never
                // looked up in callbackMap, so listeners must match it against their own
                // recordings.
                Iterator<IRecordMP4Listener> iterator = recordMP4Listeners.iterator();

                while (iterator.hasNext()) {
                    IRecordMP4Listener listener = iterator.next();
                    listener.onRecordResult(requestId, filePath);
                }

            }
        });
    }

    /**
     * 微信推送状态变化通知
     */
    private void onWeChatStatusChange() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // No status data travels with this signal; onGetWeChatStatus is the result path
                // that carries a status value.
                Iterator<IWeChatStatusChangeListener> iterator
                    = weChatStatusChangeListeners.iterator();
                while (iterator.hasNext()) {
                    IWeChatStatusChangeListener listener = iterator.next();
                    listener.onWeChatStatusChange();
                }
            }
        });
    }

    /**
     * 初始化
     *
     * @return
     */
    public native int init();

    /**
     * 清空数据
     *
     * @return
     */
    public native int destroy();


    /**
     * 增加请求回调
     *
     * @param requestId
     * @param task
     */
    public void addCallback(int requestId, BaseTask task) {
        // A null task is ignored. A new task under an existing ID replaces the old entry, so the
        // old callback never hears about the result.
        if (task == null) return;
        callbackMap.put(requestId, task);
        // Starts the timeout sweep on the first registration; later calls return immediately
        // because scheduled is already set.
        startTimer();
    }

    /**
     * 移除请求回调
     *
     * @param requestId
     */
    public void removeCallback(int requestId) {
        // Calling this for an absent ID does nothing, which lets handlers remove an entry
        // unconditionally after delivering.
        if (!callbackMap.containsKey(requestId)) return;
        new StringBuilder().append("removeCallback  requestId:").append(requestId);
        callbackMap.remove(requestId);
    }

    /**
     * 移除所有请求回调
     */
    public void removeAllCallback() {
        // Clears every pending request, streams and downloads included, without cancelling them or
        // calling their callbacks; results that arrive later for those IDs are dropped.
        Map<Integer, BaseTask> callbackMap = this.callbackMap;
        if (callbackMap != null) {
            callbackMap.clear();
        }
    }

    /**
     * 移除记录的设备状态
     *
     * @param deviceId
     */
    public void removeConfig(String deviceId) {
        // Null or empty IDs are ignored. Otherwise the stored raw status for that device is
        // forgotten, and getDeviceStatusMap omits it until the next status change.
        if (!TextUtils.isEmpty(deviceId)) {
            deviceStatusMap.remove(deviceId);
        }
    }

    /**
     * 增加服务器状态更新回调
     *
     * @param listener
     */
    public void addServerStatusListener(IServerStatusListener listener) {
        // contains compares with equals, so registering the same listener twice leaves a single
        // entry, and each event reaches it once.
        if (serverStatusListeners.contains(listener)) return;
        serverStatusListeners.add(listener);
    }

    /**
     * 移除服务器状态更新回调
     *
     * @param listener
     */
    public void removeServerStatusListener(IServerStatusListener listener) {
        // Removing a listener that was never added does nothing.
        if (!serverStatusListeners.contains(listener)) return;
        serverStatusListeners.remove(listener);
    }

    /**
     * 增加群组状态变化回调
     *
     * @param listener
     */
    public void addGroupStatusListener(IGroupStatusListener listener) {
        // Listeners added here are called, with no arguments, by onGroupStateChange.
        if (groupStatusListeners.contains(listener)) return;
        groupStatusListeners.add(listener);
    }

    /**
     * 移除群组状态变化回调
     *
     * @param listener
     */
    public void removeGroupStatusListener(IGroupStatusListener listener) {
        if (!groupStatusListeners.contains(listener)) return;
        groupStatusListeners.remove(listener);
    }

    /**
     * 增加设备状态变化回调
     *
     * @param listener
     */
    public void addDeviceStatusListener(IDeviceStatusListener listener) {
        // Registered listeners receive onDeviceStatusChange after deviceStatusMap has already been
        // updated.
        if (deviceStatusListeners.contains(listener)) return;
        deviceStatusListeners.add(listener);
    }

    /**
     * 移除设备状态变化回调
     *
     * @param listener
     */
    public void removeDeviceStatusListener(IDeviceStatusListener listener) {
        if (!deviceStatusListeners.contains(listener)) return;
        deviceStatusListeners.remove(listener);
    }

    /**
     * 增加NVR子设备状态变化回调
     *
     * @param listener
     */
    public void addNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        // Registered listeners receive each NVR sub-device status change along with its channel
        // ID.
        if (subDevStatusChangedListeners.contains(listener)) return;
        subDevStatusChangedListeners.add(listener);
    }

    /**
     * 移除NVR子设备状态变化回调
     *
     * @param listener
     */
    public void removeNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        if (!subDevStatusChangedListeners.contains(listener)) return;
        subDevStatusChangedListeners.remove(listener);
    }

    /**
     * 增加设备配置变化回调
     *
     * @param listener
     */
    public void addDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        // Listeners here never receive CHARGE updates; those go only to the charge listener list.
        if (deviceCfgUpdateListeners.contains(listener)) return;
        deviceCfgUpdateListeners.add(listener);
    }

    /**
     * 移除设备配置变化回调
     *
     * @param listener
     */
    public void removeDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        if (!deviceCfgUpdateListeners.contains(listener)) return;
        deviceCfgUpdateListeners.remove(listener);
    }

    /**
     * 增加设备套餐变化回调
     *
     * @param listener
     */
    public void addDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        // Receives only the CHARGE item of device configuration updates, with the device ID.
        if (deviceChargeChangedListenerList.contains(listener)) return;
        deviceChargeChangedListenerList.add(listener);
    }

    /**
     * 移除设备套餐变化回调
     *
     * @param listener
     */
    public void removeDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        if (!deviceChargeChangedListenerList.contains(listener)) return;
        deviceChargeChangedListenerList.remove(listener);
    }

    /**
     * 增加设备相册变化回调
     *
     * @param listener
     */
    public void addAlbumListener(IDeviceAlbumChangeListener listener) {
        // Listeners here receive each device ID passed to onDeviceAlbumChanged.
        if (deviceAlbumUpdateListeners.contains(listener)) return;
        deviceAlbumUpdateListeners.add(listener);
    }

    /**
     * 移除设备相册变化回调
     *
     * @param listener
     */
    public void removeAlbumListener(IDeviceAlbumChangeListener listener) {
        if (!deviceAlbumUpdateListeners.contains(listener)) return;
        deviceAlbumUpdateListeners.remove(listener);
    }

    /**
     * 增加获取paas平台token回调
     *
     * @param callback
     */
    public void addGetPaasPlatTokenListener(IGetPaasAccessTokenCallback callback) {
        if (getPaasAccessTokenListeners.contains(callback)) return;
        getPaasAccessTokenListeners.add(callback);
    }

    /**
     * 移除获取paas平台token回调
     *
     * @param callback
     */
    public void removeGetPaasPlatTokenListener(IGetPaasAccessTokenCallback callback) {
        if (!getPaasAccessTokenListeners.contains(callback)) return;
        getPaasAccessTokenListeners.remove(callback);
    }

    /**
     * 增加4g套餐通知回调
     *
     * @param listener
     */
    public void add4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        // Listeners here receive every 4G package notice, with the state converted to
        // I4GNoticeType.
        if (i4GPackageNoticeListeners.contains(listener)) return;
        i4GPackageNoticeListeners.add(listener);
    }

    /**
     * 移除4g套餐通知回调
     *
     * @param listener
     */
    public void remove4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        if (!i4GPackageNoticeListeners.contains(listener)) return;
        i4GPackageNoticeListeners.remove(listener);
    }

    /**
     * 增加托管配置变化回调
     *
     * @param listener
     */
    public void addOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        // Listeners here receive owner configuration changes with no user ID.
        if (ownerCfgUpdateListeners.contains(listener)) return;
        ownerCfgUpdateListeners.add(listener);
    }

    /**
     * 移除托管配置变化回调
     *
     * @param listener
     */
    public void removeOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        if (!ownerCfgUpdateListeners.contains(listener)) return;
        ownerCfgUpdateListeners.remove(listener);
    }

    /**
     * 增加用户配置变化回调
     *
     * @param listener
     */
    public void addUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        // Listeners here receive user configuration changes together with the user ID.
        if (userCfgUpdateListeners.contains(listener)) return;
        userCfgUpdateListeners.add(listener);
    }

    /**
     * 移除用户配置变化回调
     *
     * @param listener
     */
    public void removeUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        if (!userCfgUpdateListeners.contains(listener)) return;
        userCfgUpdateListeners.remove(listener);
    }

    /**
     * 增加绑定设备回调
     *
     * @param listener
     */
    public void addBindDeviceListener(IBindDeviceListener listener) {
        // Listeners here receive every bind result, successful or not.
        if (bindDeviceListeners.contains(listener)) return;
        bindDeviceListeners.add(listener);
    }

    /**
     * 移除绑定设备回调
     *
     * @param listener
     */
    public void removeBindDeviceListener(IBindDeviceListener listener) {
        if (!bindDeviceListeners.contains(listener)) return;
        bindDeviceListeners.remove(listener);
    }

    /**
     * 移除所有绑定设备回调
     */
    public void removeAllBindDeviceListener() {
        // Empties the bind-device list in one step, whatever was registered.
        bindDeviceListeners.clear();
    }

    /**
     * 增加接收设备自定义消息回调
     *
     * @param listener
     */
    public void addRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        // Listeners here receive raw device bytes from onRecvCustomData.
        if (customCmdListeners.contains(listener)) return;
        customCmdListeners.add(listener);
    }

    /**
     * 移除接收设备自定义消息回调
     *
     * @param listener
     */
    public void removeRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        if (!customCmdListeners.contains(listener)) return;
        customCmdListeners.remove(listener);
    }

    /**
     * 增加MP4录制回调
     *
     * @param listener
     */
    public void addRecordMP4Listener(IRecordMP4Listener listener) {
        // Listeners here receive every MP4 result and filter by request ID themselves.
        if (recordMP4Listeners.contains(listener)) return;
        recordMP4Listeners.add(listener);
    }

    /**
     * 移除MP4录制回调
     *
     * @param listener
     */
    public void removeRecordMP4Listener(IRecordMP4Listener listener) {
        if (!recordMP4Listeners.contains(listener)) return;
        recordMP4Listeners.remove(listener);
    }

    /**
     * 增加广告更新回调
     *
     * @param listener
     */
    public void addAdNoticeListener(IAdNoticeListener listener) {
        // Listeners here receive the whole ad list on each update.
        if (adNoticeListeners.contains(listener)) return;
        adNoticeListeners.add(listener);
    }

    /**
     * 移除广告更新回调
     *
     * @param listener
     */
    public void removeAdNoticeListener(IAdNoticeListener listener) {
        if (!adNoticeListeners.contains(listener)) return;
        adNoticeListeners.remove(listener);
    }

    /**
     * 增加系统通知回调
     *
     * @param listener
     */
    public void addSystemNoticeListener(ISystemNoticeListener listener) {
        // Listeners here receive each SystemNoticeBean.
        if (systemNoticeListeners.contains(listener)) return;
        systemNoticeListeners.add(listener);
    }

    /**
     * 移除系统通知回调
     *
     * @param listener
     */
    public void removeSystemNoticeListener(ISystemNoticeListener listener) {
        if (!systemNoticeListeners.contains(listener)) return;
        systemNoticeListeners.remove(listener);
    }

    /**
     * 增加应用等级通知回调
     *
     * @param listener
     */
    public void addAppGradeNoticeListener(IAppGradeNoticeListener listener) {
        // Listeners here receive the grade type and its raw JSON string.
        if (appGradeNoticeListeners.contains(listener)) return;
        appGradeNoticeListeners.add(listener);
    }

    /**
     * 移除应用等级通知回调
     *
     * @param listener
     */
    public void removeAppGradeNoticeListener(IAppGradeNoticeListener listener) {
        if (!appGradeNoticeListeners.contains(listener)) return;
        appGradeNoticeListeners.remove(listener);
    }

    /**
     * 增加局域网搜索回调
     *
     * @param listener
     */
    public void addLanSearchListener(ILanSearchListener listener) {
        // Listeners here hear only about devices that report no group ID.
        if (lanSearchListeners.contains(listener)) return;
        lanSearchListeners.add(listener);
    }

    /**
     * 移除局域网搜索回调
     *
     * @param listener
     */
    public void removeLanSearchListener(ILanSearchListener listener) {
        if (!lanSearchListeners.contains(listener)) return;
        lanSearchListeners.remove(listener);
    }

    /**
     * 增加事件通知v1回调
     *
     * @param listener
     */
    public void addEventAlarmListener(IEventNoticeListener1 listener) {
        // Registers for onEventNotice, the delivery that carries a full EventBean.
        if (eventNoticeListener.contains(listener)) return;
        eventNoticeListener.add(listener);
    }

    /**
     * 移除事件通知v1回调
     *
     * @param listener
     */
    public void removeEventNoticeListener(IEventNoticeListener1 listener) {
        // Shares its name with the IEventNoticeListener removal; the argument's static type
        // decides which list changes.
        if (!eventNoticeListener.contains(listener)) return;
        eventNoticeListener.remove(listener);
    }

    /**
     * 增加事件通知回调
     *
     * @param listener
     */
    public void addEventNoticeListener(IEventNoticeListener listener) {
        // Listeners here get new-event notices only when routertype is 2.
        if (eventNoticeListeners.contains(listener)) return;
        eventNoticeListeners.add(listener);
    }

    /**
     * 移除事件通知回调
     *
     * @param listener
     */
    public void removeEventNoticeListener(IEventNoticeListener listener) {
        if (!eventNoticeListeners.contains(listener)) return;
        eventNoticeListeners.remove(listener);
    }

    /**
     * 增加本地事件通知回调
     *
     * @param listener
     */
    public void addLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        // Listeners here get new-event notices for any routertype other than 2.
        if (localEventNoticeListeners.contains(listener)) return;
        localEventNoticeListeners.add(listener);
    }

    /**
     * 移除本地事件通知回调
     *
     * @param listener
     */
    public void removeLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        if (!localEventNoticeListeners.contains(listener)) return;
        localEventNoticeListeners.remove(listener);
    }

    /**
     * 增加升级进度回调
     *
     * @param listener
     */
    public void addUpgradeStatusListener(IUpgradeProgressListener listener) {
        // Listeners here receive upgrade progress with UpdateStatusEnum and a percentage.
        if (upgradeStatusListenerList.contains(listener)) return;
        upgradeStatusListenerList.add(listener);
    }

    /**
     * 移除升级进度回调
     *
     * @param listener
     */
    public void removeUpgradeStatusListener(IUpgradeProgressListener listener) {
        if (!upgradeStatusListenerList.contains(listener)) return;
        upgradeStatusListenerList.remove(listener);
    }

    /**
     * 增加NAT回调
     *
     * @param listener
     */
    public void addNatTypeListener(INatTypeListener listener) {
        // Listeners here receive both local and device NAT type reports.
        if (natTypeListeners.contains(listener)) return;
        natTypeListeners.add(listener);
    }

    /**
     * 移除NAT回调
     *
     * @param listener
     */
    public void removeNatTypeListener(INatTypeListener listener) {
        if (!natTypeListeners.contains(listener)) return;
        natTypeListeners.remove(listener);
    }

    /**
     * 增加WeChat状态回调
     *
     * @param listener
     */
    public void addWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        // Listeners here receive only the change signal, never the status itself.
        if (weChatStatusChangeListeners.contains(listener)) return;
        weChatStatusChangeListeners.add(listener);
    }

    /**
     * 移除WeChat状态回调
     *
     * @param listener
     */
    public void removeWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        if (!weChatStatusChangeListeners.contains(listener)) return;
        weChatStatusChangeListeners.remove(listener);
    }

    /**
     * 增加设备P2P状态回调
     *
     * @param listener
     */
    public void addDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        // Listeners here receive the connected flag and both NAT types.
        if (p2PStatusListeners.contains(listener)) return;
        p2PStatusListeners.add(listener);
    }

    /**
     * 移除设备P2P状态回调
     *
     * @param listener
     */
    public void removeDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        if (!p2PStatusListeners.contains(listener)) return;
        p2PStatusListeners.remove(listener);
    }

    /**
     * 增加设置WiFi连接回调
     *
     * @param listener
     */
    public void addConnectWiFiListener(IConnectWiFiListener listener) {
        // Listeners here receive the device ID and license reported by onConnectWiFi.
        if (connectWiFiListeners.contains(listener)) return;
        connectWiFiListeners.add(listener);
    }

    /**
     * 移除设置WiFi连接回调
     *
     * @param listener
     */
    public void removeConnectWiFiListener(IConnectWiFiListener listener) {
        if (!connectWiFiListeners.contains(listener)) return;
        connectWiFiListeners.remove(listener);
    }

    /**
     * Used to 扫一扫 设备 回调
     *
     * @param listener
     */
    public void addQRDeviceListener(IQRDeviceListener listener) {
        // Listeners here receive every QR device search result, keyed by its magic number.
        if (qrDeviceListeners.contains(listener)) return;
        qrDeviceListeners.add(listener);
    }

    /**
     * Used to 扫一扫 设备 回调
     *
     * @param listener
     */
    public void removeQRDeviceListener(IQRDeviceListener listener) {
        if (!qrDeviceListeners.contains(listener)) return;
        qrDeviceListeners.remove(listener);
    }

    /**
     * 增加版本检查及升级回调
     *
     * @param listener
     */
    public void addUpdateListener(IUpdateListener listener) {
        // One list serves check-version notices, download status and update status alike.
        if (updateListeners.contains(listener)) return;
        updateListeners.add(listener);
    }

    /**
     * 移除版本检查及升级回调
     *
     * @param listener
     */
    public void removeUpdateListener(IUpdateListener listener) {
        if (!updateListeners.contains(listener)) return;
        updateListeners.remove(listener);
    }

    /**
     * native 回调
     *
     * @param requestId
     * @param wifiBeans
     * @param errCode
     */
    private void onGetWiFiList(final int requestId, final List<WiFiBean> wifiBeans,
                               final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the Wi-Fi list as received on SUCCESS; any other code goes to onError.
                IGetWiFiListCallback callback = getCallback(requestId,
                    IGetWiFiListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(wifiBeans);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * native 回调
     *
     * @param requestId
     * @param flag
     * @param ssid
     * @param peerip
     */
    private void onCheckBoolAPnetResult(final int requestId, final int flag,
                                        final String ssid, final String peerip) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // No error code is involved: the callback always gets the peer IP, SSID and flag,
                // in an order that differs from the order they were received in.
                ICheckBoolAPnetCallback callback = getCallback(requestId, ICheckBoolAPnetCallback.class);
                if (callback == null) {
                    return;
                }
                callback.onCheckBoolAPnetResult(peerip, ssid, flag);
                removeCallback(requestId);
            }
        });

    }

    /**
     * @param requestId
     * @param userId
     * @param errCode
     */
    private void onGetUserId(final int requestId, final String userId, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the user ID string is returned as received.
                IGetUserIdCallback callback = getCallback(requestId,
                    IGetUserIdCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(userId);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 上传文件回调
     *
     * @param requestId
     * @param fileId
     * @param errCode
     */
    private void onUploadFile(final int requestId, final String fileId, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the file ID assigned by the upload is returned.
                IUploadFileCallback callback = getCallback(requestId, IUploadFileCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(fileId);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * @param requestId
     * @param calendarInfo
     * @param errCode
     */
    private void onGetEventCalendar(final int requestId,
                                    final List<String> calendarInfo, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the calendar entries as a list of strings, unparsed.
                IEventCalendarCallback callback = getCallback(requestId,
                    IEventCalendarCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(calendarInfo);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * native 回调
     *
     * @param requestId
     * @param lstOut
     * @param errCodeTryAgain
     */
    private void onGetEventList(final int requestId, final List<EventBean> lstOut,
                                final int errCodeTryAgain) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IEventListCallback callback = getCallback(requestId,
                    IEventListCallback.class);
                if (callback == null) {
                    return;
                }
                // ERR_TRYAGAIN counts as a success: the list is delivered with the first argument
                // true, while SUCCESS delivers it with false; any other code goes to onError.
                if (errCodeTryAgain == ErrorEnum.SUCCESS.intValue()
                    || errCodeTryAgain == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                    callback.onSuccess(
                        errCodeTryAgain == ErrorEnum.ERR_TRYAGAIN.intValue(), lstOut);
                } else {
                    callback.onError(errCodeTryAgain);
                }

                removeCallback(requestId);
            }
        });
    }

    /**
     * native 回调
     *
     * @param requestId
     * @param time
     * @param zone
     * @param synced
     * @param dststare
     * @param endtime
     * @param error
     */
    private void onGetTimeZone(final int requestId, final String time,
                               final int zone, final int synced,
                               final String dststare,
                               final String endtime, final int error) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // synced is read as a boolean where only 1 means true; the time, the zone and the
                // DST start and end strings pass through unchanged.
                IGetTimeZoneCallback callback = getCallback(requestId,
                    IGetTimeZoneCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(synced == 1, time, zone, dststare, endtime);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * native 回调
     *
     * @param mediaStreamId
     * @param vodtype
     * @param errorCode
     */
    private void onMediaStreamState(final int mediaStreamId, final int vodtype, final int errorCode) {
        // Logged on the calling thread before the work is posted.
        ZJLog.d(TAG, "onMediaStreamState==mediaStreamId = " + mediaStreamId + " vodType = " + vodtype + "  errorCode = " + errorCode);
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The media stream ID doubles as the request ID in callbackMap. Stream entries are
                // not removed here, and getCallback keeps them after a failed cast, so later state
                // changes for the same stream still find their callback.
                IMediaStreamStateCallback callback = getCallback(mediaStreamId, IMediaStreamStateCallback
                    .class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(mediaStreamId, VODTypeEnum.valueOfInt(vodtype), errorCode);
                } else {
                    callback.onError(mediaStreamId, VODTypeEnum.valueOfInt(vodtype), errorCode);
                }

                // When no download is in progress the stream event ends here; during a download
                // the same entry is looked up again as a download-progress callback.
                if (!downloading) {
                    return;
                }

                // This second lookup succeeds only if the registered object also implements
                // IDownloadProgressCallback; otherwise getCallback returns null and leaves the
                // stream or download entry mapped.
                IBaseCallback baseCallback = getCallback(mediaStreamId, IDownloadProgressCallback.class);
                if (baseCallback == null) {
                    return;
                }
                // Only TEARDOWN or CLOSE end a download early, reported as ERR_CLOSE; other stream
                // states leave the download running.
                if (vodtype == VODTypeEnum.TEARDOWN.intValue() || vodtype == VODTypeEnum.CLOSE.intValue()) {
                    baseCallback.onError(ErrorEnum.ERR_CLOSE.intValue());
                }
            }
        });
    }

    /**
     * 下载进度回调
     *
     * @param requestId
     * @param downloadSize
     * @param totalSize
     */
    private void onDownloadProgress(final int requestId, final int downloadSize,
                                    final int totalSize) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress entries are looked up by request ID on every report and stay mapped
                // until completion.
                IDownloadProgressCallback callback =
                    getCallback(requestId, IDownloadProgressCallback.class);
                if (callback == null) {
                    return;
                }
                // Progress is reported before the completion check, so the final report, where
                // downloadSize equals totalSize, still reaches the callback.
                callback.onDownloadProgress(downloadSize, totalSize);
                new StringBuilder().append("========requestId:")
                    .append(requestId)
                    .append("  progress:")
                    .append(downloadSize)
                    .append("  total:")
                    .append(totalSize)
                    .append("  callback:")
                    .append(callback);

                // Completion is downloadSize >= totalSize: 5000 of 5000 completes, and a totalSize
                // of 0 completes on the first report. Completion clears the global flag, drops the
                // request and closes the stream under the same ID.
                if (downloadSize >= totalSize) {
                    downloading = false;
                    NativeInternal.getInstance().removeCallback(requestId);
                    ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
                }
            }
        });

    }

    /**
     * 获取资源结果回调
     *
     * @param reqid
     * @param lst
     * @param error
     */
    private void onGetResourceResult(final int reqid, final List<ResourceBean> lst,
                                     final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the resource list on SUCCESS; reqid is the key that addCallback used.
                IGetResourceCallback callback = getCallback(reqid,
                    IGetResourceCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(lst);
                } else {
                    callback.onError(error);
                }
                removeCallback(reqid);
            }
        });

    }

    /**
     * NVR绑定子设备结果回调
     *
     * @param requestId
     * @param list
     * @param errCode
     */
    private void onNVRBindSubDevResult(final int requestId, final List<NvrChannelPairBean> list, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the callback receives the channel pairs the NVR reported.
                INVRBindSubDevCallback callback = getCallback(requestId, INVRBindSubDevCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(list);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 扫描NVR子设备结果回调
     *
     * @param requestId
     * @param list
     * @param errCode
     */
    private void onNVRSearchSubDevResult(final int requestId, final List<NvrSubDevInfoBean> list, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the callback receives the sub-devices the NVR search found.
                INVRSearchSubDevCallback callback = getCallback(requestId, INVRSearchSubDevCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(list);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取微信推送状态
     *
     * @param requestId
     * @param error
     */
    private void onGetWeChatStatus(final int requestId,
                                   final String WeChatOpenId,
                                   final int status,
                                   final String content,
                                   final int error) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The status goes through WeChatPushStatusEnum; the OpenID and content strings
                // pass through unchanged.
                IWeChatCurStatusCallback callback = getCallback(requestId,
                    IWeChatCurStatusCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(WeChatOpenId,
                        WeChatPushStatusEnum.valueOfInt(status),
                        content);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 微信新二维码
     *
     * @param requestId
     * @param error
     */
    private void onGetWeChatQRCode(final int requestId,
                                   final String QRCodeUrl,
                                   final String ticketid,
                                   final int timeOut,
                                   final int error) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // timeOut is forwarded with the QR code URL and the ticket ID, exactly as
                // received.
                IWeChatQRCodeCallback callback = getCallback(requestId, IWeChatQRCodeCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(QRCodeUrl, ticketid, timeOut);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * Any failure is reported as the generic ERR code; the errCode received is only compared with
     * SUCCESS.
     */
    private void onClearDiskCache(final int requestId,
                                  final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                IResultCallback callback = getCallback(requestId, IResultCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorEnum.ERR.intValue());
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * No error code comes with the size, so it is always delivered once a matching callback
     * exists.
     */
    private void onGetDiskCacheSize(final int requestId,
                                    final int cacheSize) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                ICacheSizeCallback callback = getCallback(requestId, ICacheSizeCallback.class);
                if (callback == null) {
                    return;
                }
                callback.onGetDiskCacheSize(cacheSize);
                removeCallback(requestId);
            }
        });

    }

    private void onGetCurNetWorkInfo(final int requestId,
                                     final NetworkBean netWorkInfo,
                                     final int errCode) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the NetworkBean on SUCCESS; any other code goes to onError.
                ICurNetWorkCallback callback = getCallback(requestId, ICurNetWorkCallback.class);
                if (callback == null)
                    return;
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(netWorkInfo);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取套餐信息回调
     *
     * @param requestId
     * @param autoPayStatus
     * @param chargeStatus
     * @param srvMediumCode
     * @param chargePackageBeanList 套餐列表
     * @param errCodeRet 错误码
     */
    private void onGetChargePackage(final int requestId,
                                    final int autoPayStatus,
                                    final int chargeStatus,
                                    final int srvMediumCode,
                                    final List<ChargePackageBean> chargePackageBeanList,
                                    final int errCodeRet) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the package list and autoPayStatus reach the callback; chargeStatus and
                // srvMediumCode are received but not forwarded.
                IChargePackageCallback callback = getCallback(requestId, IChargePackageCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCodeRet == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(chargePackageBeanList, autoPayStatus);
                } else {
                    callback.onError(errCodeRet);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取4g套餐信息回调
     *
     * @param requestId
     * @param status
     * @param total
     * @param remain
     * @param expireTime
     * @param platCard
     * @param buyFlag
     * @param pendFlag
     * @param errCodeRet
     */
    private void onGet4GPackage(final int requestId,

                                final int status,
                                final int total,
                                final int remain,
                                final String expireTime,
                                final int platCard,
                                final int buyFlag,
                                final int pendFlag,
                                final int errCodeRet) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                I4GChargePackageCallback callback = getCallback(requestId,
                    I4GChargePackageCallback.class);
                if (callback == null) {
                    return;
                }
                // The bean is assembled here from separate values. platCard becomes true only for
                // 1, firstBuy is true only when buyFlag is 0, and pendFlag stays an int.
                if (errCodeRet == ErrorEnum.SUCCESS.intValue()) {
                    I4GChargePackageBean chargePackageBean = new
                        I4GChargePackageBean();
                    chargePackageBean.setStatus(status);
                    chargePackageBean.setTotal(total);
                    chargePackageBean.setRemain(remain);
                    chargePackageBean.setExpireTime(expireTime);
                    chargePackageBean.setPlatCard(platCard == 1);
                    chargePackageBean.setFirstBuy(buyFlag == 0);
                    chargePackageBean.setPendFlag(pendFlag);
                    callback.onGet4GChargePackage(chargePackageBean);
                } else {
                    callback.onError(errCodeRet);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * On success, delivers the total and remaining SMS package counts.
     */
    private void onGetSmsPackage(final int requestId,
                                 final int totalPackage,
                                 final int remainPackage,
                                 final int errCodeRet) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetSMSPackageCallback callback = getCallback(requestId,
                    IGetSMSPackageCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCodeRet == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(totalPackage, remainPackage);
                } else {
                    callback.onError(errCodeRet);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取云存图片列表
     *
     * @param requestId
     * @param imageBeen 图片列表
     * @param errCodeRet 错误码
     */

    private void onImageList(final int requestId, final List<ImageBean> imageBeen,
                             final int errCodeRet) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the cloud image list exactly as received.
                IImageListCallback callback = getCallback(requestId, IImageListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCodeRet == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(imageBeen);
                } else {
                    callback.onError(errCodeRet);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * 获取图片日历
     *
     * @param requestId
     * @param calendarList
     * @param errCodeRet
     */
    private void onImageCalendar(final int requestId, final List<String> calendarList,
                                 final int errCodeRet) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Delivers the image calendar entries as strings.
                IImageCalendarCallback callback = getCallback(requestId, IImageCalendarCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCodeRet == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(calendarList);
                } else {
                    callback.onError(errCodeRet);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Delivers the record description list on success; any other code goes to onError.
     */
    private void onRecordDesc(final int requestId, final List<RecordDescBean> recordDescInfo,
                              final int error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IRecordDescCallback callback = getCallback(requestId, IRecordDescCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(recordDescInfo);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Logs the request and the code on the calling thread before posting; the size line is skipped
     * when the list is null.
     */
    private void onRecordCalendar(final int requestId, final List<String> recordCalendar,
                                  final int error) {
        SdkLogger.instance.infoWithTag(TAG,
            "onRecordCalendar requestId:" + requestId + ",errorCode:" + error);
        if (recordCalendar != null)
            SdkLogger.instance.infoWithTag(TAG,
                "onRecordCalendar size:" + recordCalendar.size());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IRecordCalendarCallback callback = getCallback(requestId, IRecordCalendarCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(recordCalendar);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Logs the same way as onRecordCalendar before the result is posted.
     */
    private void onRecordList(final int requestId, final List<RecordBean> recordInfo,
                              final int error) {
        SdkLogger.instance.infoWithTag(TAG,
            "onRecordList requestId:" + requestId + ",errorCode:" + error);
        if (recordInfo != null)
            SdkLogger.instance.infoWithTag(TAG,
                "onRecordList size:" + recordInfo.size());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IRecordListCallback callback = getCallback(requestId, IRecordListCallback.class);
                if (callback == null) {
                    return;
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(recordInfo);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取声音列表
     *
     * @param requestId
     * @param soundList
     * @param errCode
     */
    private void onGetSoundList(int requestId, int soundTotal, int soundLeft, List<RingFileBn> soundList, int errCode) {
        // The parameters lack final but are effectively final, so the anonymous Runnable can still
        // capture them.
        ZJLog.d(TAG, "onGetSoundLis ==requestId:" + requestId + " totalSpace:" + soundTotal + "  freeSpace:" + soundLeft
            + " soundList:" + soundList + " errorCode:" + errCode);

        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetSoundListCallback callback = getCallback(requestId, IGetSoundListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetSoundList(soundTotal, soundLeft, soundList);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取TF卡信息
     *
     * @param requestId
     * @param storageAbility
     * @param tfCardTotalSize
     * @param tfCardLeftSize
     * @param tfCardStatus
     * @param errCode
     */
    private void onGetTFCardInfo(final int requestId,
                                 final int storageAbility,
                                 final int tfCardTotalSize,
                                 final int tfCardLeftSize,
                                 final int tfCardStatus,
                                 final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetTFCardInfoCallback callback = getCallback(requestId, IGetTFCardInfoCallback.class);
                if (callback == null) {
                    return;
                }
                // Success needs both a SUCCESS code and a card status of 0; otherwise onError
                // receives the card status value, not errCode.
                if (errCode == ErrorEnum.SUCCESS.intValue() && tfCardStatus == 0) {
                    callback.onSuccess(storageAbility, tfCardTotalSize, tfCardLeftSize);
                } else {
                    callback.onError(tfCardStatus);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取云台状态
     *
     * @param requestId
     * @param ptzStatus
     * @param errCode
     */
    private void onGetPTZStatus(final int requestId, final int ptzStatus, final int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On success the PTZ status integer is passed on without conversion.
                IPTZStatusCallback callback = getCallback(requestId, IPTZStatusCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(ptzStatus);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取注册账号类型列表
     *
     * @param requestId
     * @param regAccoutTypeList
     * @param extraAccoutTypeList
     * @param errCode
     */
    private void onGetAccoutTypeList(final int requestId, final List<RegisterAccountTypeId> regAccoutTypeList,
                                     final List<RegisterAccountTypeId> extraAccoutTypeList, final int errCode) {
        handler.post(() -> {
            // Written to the log file, together with the full registration type list.
            ZJLog.writeLogToFile(TAG, "onGetAccoutTypeList=requestId:" + requestId + ",errorCode:" + errCode
                + "//regAccoutTypeList:" + regAccoutTypeList.toString());
            IGetAccountTypeListCallback callback = getCallback(requestId, IGetAccountTypeListCallback.class);
            if (callback == null) {
                return;
            }
            // Each registration type ID is mapped with AccountTypeEnum.valueOfInt before the error
            // code is checked; the extra account type list is received but not delivered.
            ArrayList<AccountTypeEnum> typeList = new ArrayList<>();
            for (RegisterAccountTypeId typeId : regAccoutTypeList) {
                typeList.add(AccountTypeEnum.valueOfInt(typeId.getType()));
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                // On this branch the code passed along is always SUCCESS.
                callback.getAccountTypeList(errCode, typeList);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * 获取平台token后的回调
     *
     * @param requestId
     * @param error
     * @param accessToken
     * @param expiresSeconds
     * @param strPaasAddr
     */
    private void onGetPaasPlatToken(final int requestId,
                                    final int error,
                                    final String accessToken,
                                    final int expiresSeconds,
                                    final String strPaasAddr) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The token is masked: a non-null token logs as *** and a null one as null, while
                // the expiry and the address are logged in full.
                SdkLogger.instance.infoWithTag(TAG,
                    getOnGetPaasPlatToken() + " accessToken" + (accessToken == null ? null : "***")
                        + "/expireSeconds:" + expiresSeconds
                        + "//strPaasAddr:" + strPaasAddr);
                IGetPaasAccessTokenCallback callback = getCallback(requestId,
                    IGetPaasAccessTokenCallback.class);
                if (callback == null) {
                    return;
                }

                String accessToken0 = accessToken;
                String strPaasAddr0 = strPaasAddr;
                // A null token or address becomes an empty string, so onTokenReturn never receives
                // null for either value.
                if (accessToken0 == null) {
                    accessToken0 = "";
                }
                if (strPaasAddr0 == null) {
                    strPaasAddr0 = "";
                }
                if (error == ErrorEnum.SUCCESS.intValue()) {
                    callback.onTokenReturn(accessToken0, expiresSeconds, strPaasAddr0);
                } else {
                    callback.onError(error);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Supplies the label that starts the token log line.
     */
    private static String getOnGetPaasPlatToken() {
        return "onGetPaasPlatToken";
    }

    /**
     * A Handler tied to the Looper it is given, here the main one. Work arrives as posted
     * Runnables, which Handler runs directly without calling handleMessage, so the override that
     * only calls super does not affect them.
     */
    public static class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

}
