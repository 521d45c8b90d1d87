/*
 * Implements the SDK's single entry object. init loads the native libraries, configures and starts
 * the native client modules, and registers a connectivity receiver; destroy unregisters that
 * receiver and tears the modules down. Connectivity broadcasts flow from the receiver into
 * setNetWorkType, which maps the platform network type onto the native client and retries briefly
 * while the type is unknown. Listener registration is forwarded to NativeInternal. Per-device and
 * feature objects come from four plugin objects or from fresh implementation instances. Company
 * and app IDs, hosts and region live in static fields that other code reads through static
 * getters.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerAlbum;
import com.evlevio.smarthome.viewer.api.IZJViewerAnalysis;
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.album.ZJViewerAlbumImpl;
import com.evlevio.smarthome.viewer.api.analysis.ZJViewerAnalysisImpl;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManagerImpl;
import com.evlevio.smarthome.viewer.api.impl.activor.CurrentWiFiInfo;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerDevicePlugin;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerHomePlugin;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerMediaPlugin;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerUserPlugin;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManagerImpl;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManagerImpl;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.api.purchase.impl.ZJViewerPurchaseImpl;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAppGradeNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceAlbumChangeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.internal.database.DBHelper;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import app.model.defaults.SdkLogger;

public class ZJViewerSdkImpl implements IZJViewerSdk {
    /**
     * TAG is taken from the public ZJViewerSdk class, so log lines from this implementation appear
     * under that class's simple name.
     */
    private static final String TAG = ZJViewerSdk.class.getSimpleName();
    /**
     * Public static flag set to true only as the last step of a successful init; init's early
     * failure return leaves it unchanged.
     */
    public static boolean isInitSdk = false;
    /**
     * Bound to the main looper, so the delayed network-type retries posted by setNetWorkType run
     * on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on every init call before the native client init is attempted, so it is non-null even
     * when init returns false; getContext and getSDKVersion read it.
     */
    private Context mContext;

    /**
     * These static fields are written by init and read through the static getters further down;
     * they stay null until init has run.
     */
    private static String mCompanyID;
    private static String mAppID;
    private static String mServerHost;
    private static String mBaseWebUrl;
    private static String mCachePath;
    /**
     * Defaults to 1 until setRegionId is called; it is kept only here and read back through
     * getRegionid.
     */
    private static int mRegionid = 1;
    private static String mConfigPath;
    /**
     * Updated by setBackgroundToFront: true when that method receives 1, false for any other
     * value.
     */
    public static boolean isForeground = false;

    /**
     * Gateway IP of the last network whose SSID contained "-AP"; starts empty and is written only
     * for such networks.
     */
    private String lastGateIP = "";
    /**
     * Guards receiver registration so repeated init calls register it once, and destroy only
     * unregisters when it was registered.
     */
    private boolean registered;
    /**
     * Runs on each connectivity broadcast and ends by pushing the current network type to the
     * native client, except when the "-AP" gateway check below returns early. Example: the first
     * broadcast for such a network with gateway G stores G and updates; a second broadcast with G
     * is dropped; a later one with a different gateway stores it and updates.
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //网络状态发生变化
            ZJLog.i(TAG, "connectionChangeReceiver, network changed");
            try {
                // Any exception from reading WiFi info, including a null SSID reaching contains,
                // is caught and logged, and control still falls through to setNetWorkType.
                CurrentWiFiInfo currentWiFiInfo = new CurrentWiFiInfo().invoke(mContext);
                ZJLog.i(TAG, "currentWiFiInfo:" + currentWiFiInfo.toString() + ", lastGateIP: " + lastGateIP);
                // The gateway comparison applies only to SSIDs containing "-AP"; for every other
                // network lastGateIP is left alone and the update proceeds.
                if (currentWiFiInfo.getSsid().contains("-AP")) {
                    if (currentWiFiInfo.getGateIp().equals(lastGateIP)) {
                        return;
                    } else {
                        lastGateIP = currentWiFiInfo.getGateIp();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZJLog.e(TAG, "connectionChangeReceiver e = " + e.toString());
            }
            setNetWorkType();
        }
    };

    /**
     * Holder class: its static instance is created when the class is first touched, which happens
     * through getInstance, so the JVM's class initialization builds the singleton lazily and once.
     */
    public static class ZJViewerFactory {
        private static final ZJViewerSdkImpl instance = new ZJViewerSdkImpl();
        private ZJViewerFactory() {
        }
    }

    /**
     * Returns the same instance on every call; the constructor is private, so this is the only way
     * to obtain one.
     */
    public static synchronized IZJViewerSdk getInstance() {
        return ZJViewerFactory.instance;
    }

    /**
     * Loads the bundled native libraries one by one in this fixed order; init calls it before
     * NativeClient.init. An Exception is printed and, because all loads share one try, the
     * remaining libraries are skipped.
     */
    private void loadLib() {
        try {
            System.loadLibrary("x264");
            System.loadLibrary("avcodec");
            System.loadLibrary("avdevice");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("swscale");
            System.loadLibrary("thirdparty");
            System.loadLibrary("business");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts consecutive retries while the network type reads as -1; reset to 0 when a type is
     * found or the retries run out.
     */
    private int requestCount = 0;
    /**
     * Reads the platform network type and maps it to the native enum: 1 becomes WIFI, 0 becomes
     * SIM, and any other value except -1 becomes NONET. On -1 it re-runs itself after one second.
     * Trace: counts 0, 1, 2 and 3 each post a retry; the check at count 4 resets the counter and
     * stops. That gives five checks over about four seconds, and the native type is left unchanged
     * if all of them return -1.
     */
    private void setNetWorkType() {
        int type = NetUtil.getNetType(mContext);
        if (-1 == type) {
            if (requestCount <= 3) {
                mHandler.postDelayed(() -> {
                    requestCount++;
                    setNetWorkType();
                }, 1000);
            } else {
                requestCount = 0;
            }
            return;
        }
        requestCount = 0;
        if (type == 1) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (type == 0) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }

    }

    /**
     * Ignores the given context and always uses ApplicationProxy.application, so the preset
     * manager is tied to the application object whichever context a caller passes.
     */
    @Override
    public PresetManager getPresetInstance(Context context) {
        return PresetManagerImpl.getInstance(ApplicationProxy.application);
    }

    /**
     * Gives the same result as the Context overload, since both use the application object.
     */
    @Deprecated
    @Override
    public PresetManager getPresetInstance() {
        return PresetManagerImpl.getInstance(ApplicationProxy.application);
    }

    /**
     * Returns the manager singleton for one of three service name constants and null for any other
     * name; a null name throws NullPointerException because a switch on a String dereferences it.
     */
    @Override
    public Object getSystemService(String nsName){
        switch (nsName){
            case ZJViewerSdk.PRESET_SERVICE:
                return PresetManagerImpl.getInstance(ApplicationProxy.application);
            case ZJViewerSdk.PROTECTION_SERVICE:
                return ProtectionManagerImpl.getInstance();
            case ZJViewerSdk.DOORBELL_SERVICE:
                return DoorbellManagerImpl.getInstance();
            default:
                return null;
        }
    }

    /**
     * Order matters: the database helper and native libraries come first, then the native client
     * is initialized with the paths, and setup continues only if that returns 0. A non-zero result
     * returns false after the context and static config fields are already set, but before the
     * receiver, auth info, module inits and start. After that the client is configured, each
     * native module is initialized, the language is set, the client is started and a preset image
     * sync check runs.
     */
    @Override
    public boolean init(Context context, String configPath, String cachePath, String companyID, String appID,
            String serverHost, String baseWebUrl) {
        DBHelper.Companion.init(context);
        loadLib();
        mContext = context;
        mCompanyID = companyID;
        mAppID = appID;
        mServerHost = serverHost;
        mBaseWebUrl = baseWebUrl;
        mConfigPath = configPath;
        mCachePath = cachePath;
        // NativeClient must be initialized before the module init calls and before start below;
        // its return code is the only failure that init reports.
        int ret = NativeClient.getInstance().init(configPath, cachePath);
        if (ret != 0) {
            return false;
        }

        // Registered on the application object rather than the passed context, matching the
        // unregister in destroy, which uses the same object.
        if (!registered) {
            ApplicationProxy.application.registerReceiver(connectionChangeReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
        // Auth, OS type and app version are pushed before start, so the native client holds them
        // when it begins running.
        NativeClient.getInstance().setAuthInfo(companyID, appID);
        NativeClient.getInstance().setOSType(OSTypeEnum.ANDROID.intValue());
        NativeClient.getInstance().setAppVersion(ZJUtil.getVersionName(context));

        // Each native module is initialized once the client is configured; destroy tears the same
        // six modules down.
        NativeInternal.getInstance().init();
        NativeUser.getInstance().init();
        NativeDevice.getInstance().init();
        NativeCommand.getInstance().init();
        NativeMedia.getInstance().init();
        NativeOld.getInstance().init();

        ZJLog.i(TAG, "serverHost:"+serverHost);
        // The sign address is the serverHost passed in, or the host chosen by the ServerEnvEnum
        // overload.
        NativeClient.getInstance().setSignAddress(serverHost);

        // Company and app IDs are also persisted in the sdk_info preferences, written
        // asynchronously by apply.
        context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE)
                .edit()
                .putString("company_id", companyID).putString("app_id", appID)
                .apply();
        // The current language code from ZJUtil is handed to the native user module before the
        // client starts.
        int lang = ZJUtil.getCurLanguage();
        NativeUser.getInstance().SetLocalLanguage(lang);
        NativeClient.getInstance().start();
        ZJLog.i(TAG, "device:" + Build.BRAND + "," + Build.MODEL + ",Android SDK:" + Build.VERSION.RELEASE + ",abi:" + Build.CPU_ABI.toLowerCase() + ""
                + ",SDKVersion:" + ZJUtil.getVersionName(context));
        ZJLog.i(TAG, "sdk init success ret:" + ret);

        // Called after start; isInitSdk becomes true only after this returns.
        PresetManagerImpl.getInstance(ApplicationProxy.application).chanckIsSyncImage();
        isInitSdk = true;
        return true;
    }

    /**
     * Picks the test host for ServerEnvEnum.TEST and the other host for any other value, including
     * null, then delegates to the full init with a fixed base web URL.
     */
    @Override
    public boolean init(Context context, String configPath, String cachePath, String companyID, String appID,
            ServerEnvEnum serverEnv) {
        String serverHost =
                serverEnv == ServerEnvEnum.TEST ? "test.service.example" : "api.service.example";
        String baseWebUrl = "https://web.service.example/";
        return init(context, configPath, cachePath, companyID, appID, serverHost, baseWebUrl);
    }


    /**
     * Public variant that applies the same mapping, 1 to WIFI and 0 to SIM, without the retry;
     * here any other value, including -1, is sent as NONET.
     */
    public void setNetWorkType(int type) {
        if (type == 1) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (type == 0) {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            NativeClient.getInstance().setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    @Override
    public void setDebugMode(boolean enabled) {
        NativeClient.getInstance().setDebugMode(enabled);
        ZJLog.enableLog(enabled);
        SdkLogger.INSTANCE.setLogToLogcat(enabled);
    }

    @Override
    public void setWriteLogMode(boolean enabled) {
        ZJLog.enableWriteLog(enabled);
        SdkLogger.INSTANCE.setEnabled(enabled);
    }

    @Override
    public void setCachePath(String cachePath) {
        if (TextUtils.isEmpty(cachePath)) {
            return;
        }
        NativeClient.getInstance().setCachePath(cachePath);
    }

    @Override
    public String getSDKVersion() {
        return ZJUtil.getVersionName(mContext);
    }

    @Override
    public String getSDKCachePath() {
        return mCachePath;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setBackgroundToFront(int isBackground) {
        if (1 == isBackground) {
            isForeground = true;
            LowPowerDeviceHeartManager.INSTANCE.resumeDeviceHeart();
        } else {
            isForeground = false;
            LowPowerDeviceHeartManager.INSTANCE.pauseDeviceHeart();
        }
        NativeClient.getInstance().setBackgroundToFront(isBackground);
    }

    @Override
    public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity) {
        return devicePlugin.getViewerBluetoothNewAddDev(activity);
    }

    /**
     * The listener methods from here on hand the listener straight to NativeInternal's add or
     * remove calls; this class keeps no reference to any listener itself.
     */
    @Override
    public void registerDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.getInstance().addDeviceStatusListener(listener);
    }

    @Override
    public void unregisterDeviceStatusListener(IDeviceStatusListener listener) {
        NativeInternal.getInstance().removeDeviceStatusListener(listener);
    }

    @Override
    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().addDeviceP2PStatusListener(listener);
    }

    @Override
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().removeDeviceP2PStatusListener(listener);
    }

    @Override
    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.getInstance().addOwnerCfgUpdateListener(listener);
    }

    @Override
    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        NativeInternal.getInstance().removeOwnerCfgUpdateListener(listener);
    }

    @Override
    public void registerGroupStatusListener(IGroupStatusListener listener) {
        NativeInternal.getInstance().addGroupStatusListener(listener);
    }

    @Override
    public void unregisterGroupStatusListener(IGroupStatusListener listener) {
        NativeInternal.getInstance().removeGroupStatusListener(listener);
    }

    @Override
    public void registerEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().addEventNoticeListener(listener);
    }

    @Override
    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().removeEventNoticeListener(listener);
    }

    @Override
    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.getInstance().addLocalEventNoticeListener(listener);
    }

    @Override
    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        NativeInternal.getInstance().removeLocalEventNoticeListener(listener);
    }

    @Override
    public void registerAlarmEventListener(IEventNoticeListener1 listener){
        NativeInternal.getInstance().addEventAlarmListener(listener);
    }

    @Override
    public void unregisterAlarmEventListener(IEventNoticeListener1 listener){
        NativeInternal.getInstance().removeEventNoticeListener(listener);
    }

    @Override
    public void registerSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.getInstance().addSystemNoticeListener(listener);
    }

    @Override
    public void unregisterSystemNoticeListener(ISystemNoticeListener listener) {
        NativeInternal.getInstance().removeSystemNoticeListener(listener);
    }

    @Override
    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().addNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().removeNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void register4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.getInstance().add4GPackageNoticeListener(listener);
    }

    @Override
    public void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        NativeInternal.getInstance().remove4GPackageNoticeListener(listener);
    }

    @Override
    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().addRecordMP4Listener(listener);
    }

    @Override
    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().removeRecordMP4Listener(listener);
    }

    @Override
    public void registerNatTypeListener(INatTypeListener listener) {
        NativeInternal.getInstance().addNatTypeListener(listener);
    }

    @Override
    public void unregisterNatTypeListener(INatTypeListener listener) {
        NativeInternal.getInstance().removeNatTypeListener(listener);
    }

    @Override
    public void registerLanSearchListener(ILanSearchListener listener) {
        NativeInternal.getInstance().addLanSearchListener(listener);
    }

    @Override
    public void unregisterLanSearchListener(ILanSearchListener listener) {
        NativeInternal.getInstance().removeLanSearchListener(listener);
    }

    @Override
    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().addUpgradeStatusListener(listener);
    }

    @Override
    public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().removeUpgradeStatusListener(listener);
    }

    @Override
    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.getInstance().addUserCfgUpdateListener(listener);
    }

    @Override
    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        NativeInternal.getInstance().removeUserCfgUpdateListener(listener);
    }

    @Override
    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.getInstance().addDeviceCfgUpdateListener(listener);
    }

    @Override
    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        NativeInternal.getInstance().removeDeviceCfgUpdateListener(listener);
    }

    @Override
    public void registerAdNoticeListener(IAdNoticeListener listener){
        NativeInternal.getInstance().addAdNoticeListener(listener);
    }

    @Override
    public void unregisterAdNoticeListener(IAdNoticeListener listener){
        NativeInternal.getInstance().removeAdNoticeListener(listener);
    }

    @Override
    public void registerAlbumListener(IDeviceAlbumChangeListener listener) {
        NativeInternal.getInstance().addAlbumListener(listener);
    }

    @Override
    public void unregisterAlbumListener(IDeviceAlbumChangeListener listener) {
        NativeInternal.getInstance().removeAlbumListener(listener);
    }

    @Override
    public void registerDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        NativeInternal.getInstance().addDeviceChargeChangedListener(listener);
    }

    @Override
    public void unregisterDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        NativeInternal.getInstance().removeDeviceChargeChangedListener(listener);
    }

    @Override
    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().addRecvCustomCmdListener(listener);
    }

    @Override
    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().removeRecvCustomCmdListener(listener);
    }

    @Override
    public void registerServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().addServerStatusListener(listener);
    }

    @Override
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().removeServerStatusListener(listener);
    }

    @Override
    public void registerGetPaasAccessTokenListener(IGetPaasAccessTokenCallback listener) {
        NativeInternal.getInstance().addGetPaasPlatTokenListener(listener);
    }

    @Override
    public void unregisterGetPaasAccessTokenListener(IGetPaasAccessTokenCallback listener) {
        NativeInternal.getInstance().removeGetPaasPlatTokenListener(listener);
    }

    @Override
    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.getInstance().addWeChatStatusChangeListener(listener);
    }

    @Override
    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        NativeInternal.getInstance().removeWeChatStatusChangeListener(listener);
    }

    @Override
    public void registerAppGradeNoticeListener(IAppGradeNoticeListener listener) {
        NativeInternal.getInstance().addAppGradeNoticeListener(listener);
    }

    @Override
    public void unregisterAppGradeNoticeListener(IAppGradeNoticeListener listener) {
        NativeInternal.getInstance().removeAppGradeNoticeListener(listener);
    }

    /**
     * Unregisters the connectivity receiver if it was registered, logging rather than propagating
     * a failure, and clears the flag so a later init registers it again. Then the native client
     * and all six modules are destroyed, with NativeClient first, whereas init sets the client up
     * before the modules.
     */
    @Override
    public void destroy() {
        ZJLog.i(TAG, "destroy SDK");
        if (registered) {
            try {
                ApplicationProxy.application.unregisterReceiver(connectionChangeReceiver);
            } catch (Exception e) {
                ZJLog.e(TAG, "destroy(), unregisterReceiver fail");
            }
            registered = false;
        }
        NativeClient.getInstance().destroy();
        NativeInternal.getInstance().destroy();
        NativeUser.getInstance().destroy();
        NativeDevice.getInstance().destroy();
        NativeCommand.getInstance().destroy();
        NativeOld.getInstance().destroy();
        NativeMedia.getInstance().destroy();
    }

    /**
     * Static accessors for values stored by init; each returns null before init, and being static
     * they can be read without the instance.
     */
    public static String getCompanyID() {
        return mCompanyID;
    }

    public static String getAppID() {
        return mAppID;
    }

    public static String getBaseWebUrl() {
        return mBaseWebUrl;
    }

    public static String getServerHost() {
        return mServerHost;
    }

    /**
     * Private so the holder class is the only creator of the singleton; the plugin fields below
     * are initialized as part of this construction.
     */
    private ZJViewerSdkImpl() {
    }

    /**
     * Four plugin objects created once with the singleton; the get and new methods below delegate
     * to them, so each plugin decides whether it returns a cached or a new object.
     */
    private IZJViewerHomePlugin homePlugin = new HomePluginImpl();
    private IZJViewerDevicePlugin devicePlugin = new DevicePluginImpl();
    private IZJViewerMediaPlugin mediaPlugin = new MediaPluginImpl();
    private IZJViewerUserPlugin userPlugin = new UserPluginImpl();

    @Override
    public IZJViewerGroupManager getGroupManagerInstance() {
        return homePlugin.getZJViewerGroupManager();
    }

    @Override
    public IZJViewerGroup newGroupInstance(@NonNull String groupId) {
        return homePlugin.getZJViewerGroup(groupId);
    }

    /**
     * Unlike the plugin-backed methods, this returns a new analysis object on every call, as do
     * albumInstance and newPurchaseInstance.
     */
    @Override
    public IZJViewerAnalysis newAnalysisInstance() {
        return new ZJViewerAnalysisImpl();
    }

    /**
     * Device, policy, IoT, OTA and NVR objects come from the device plugin, keyed by deviceId.
     */
    @Override
    public IZJViewerDevice newDeviceInstance(@NonNull String deviceId) {
        return devicePlugin.getZJViewerDevice(deviceId);
    }

    @Override
    public IZJViewerPolicy newPolicyInstance(@NonNull String deviceId) {
        return devicePlugin.getZJViewerPolicy(deviceId);
    }

    @Override
    public IZJViewerIoT newIoTInstance(@NonNull String deviceId) {
        return devicePlugin.getZJViewerIoT(deviceId);
    }

    @Override
    public IZJViewerOta newOtaInstance(@NonNull String deviceId) {
        return devicePlugin.getZJViewerOta(deviceId);
    }

    /**
     * Image, record, message, sound and stream objects come from the media plugin.
     */
    @Override
    public IZJViewerImage newImageInstance(@NonNull String deviceId) {
        return mediaPlugin.getZJViewerImage(deviceId);
    }

    @Override
    public IZJViewerRecord newRecordInstance(@NonNull String deviceId) {
        return mediaPlugin.getZJViewerRecord(deviceId);
    }

    @Override
    public IZJViewerMessage newMessageInstance(@NonNull String deviceId) {
        return mediaPlugin.getZJViewerMessage(deviceId);
    }

    @Override
    public IZJViewerSound newSoundInstance(String deviceId) {
        return mediaPlugin.getZJVewerSound(deviceId);
    }

    @Override
    public IZJViewerNVRDevice newNVRDeviceInstance(String deviceId) {
        return devicePlugin.getZJViewerNVRDevice(deviceId);
    }

    @Override
    public IZJViewerStream getStreamInstance() {
        return mediaPlugin.getZJViewerStream();
    }

    /**
     * AI, charge, user, activator factory and old-API objects all come from the user plugin.
     */
    @Override
    public IZJViewerAI newAIInstance(@NonNull String deviceId) {
        return userPlugin.getZJViewerAI(deviceId);
    }

    @Override
    public IZJViewerCharge getChargeInstance() {
        return userPlugin.getZJViewerCharge();
    }

    @Override
    public IZJViewerUser getUserInstance() {
        return userPlugin.getZJViewerUser();
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return userPlugin.getZJActivatorFactory();
    }

    @Override
    public IZJViewerOld getOldInstance() {
        return userPlugin.getZJViewerOld();
    }

    @Override
    public IZJViewerAlbum albumInstance() {
        return new ZJViewerAlbumImpl();
    }

    @Override
    public IZJViewerPurchase newPurchaseInstance() {
        return new ZJViewerPurchaseImpl();
    }

    /**
     * Stores the region only in the static field read by getRegionid; nothing here forwards it to
     * the native client.
     */
    @Override
    public void setRegionId(int regionId) {
        mRegionid = regionId;
    }

    /**
     * Returns 1 until setRegionId has been called.
     */
    public static int getRegionid() {
        return mRegionid;
    }
}
