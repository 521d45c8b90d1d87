/*
 * Wraps one shared IZJViewerSdk, taken from ZJViewerSdkImpl, behind a singleton facade for the
 * app. The init and initWithHost overloads work out the config and cache directories and create
 * them. They store the company id, app id and hosts in public fields, then hand start-up to the
 * delegate. Almost every other method forwards straight to that delegate. A few reach other
 * singletons directly: NativeClient, NativeUser, PolicyFactory, DeviceDetectEntity and
 * YHardDecoder. The facade is also a server-status listener and copies each status into the shared
 * DeviceListEntity, but only after an init path has registered it.
 */
package com.evlevio.smarthome.viewer.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IPolicyFactory;
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAppGradeNoticeListener;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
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
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.function.DeviceListEntity;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.ui.optimize.YHardDecoder;

import java.io.File;

/**
 * Implements IServerStatusListener so it can register itself with the delegate and mirror server
 * status into DeviceListEntity.
 */
public class ZJViewerSdk implements IServerStatusListener {

    /**
     * Written by every init overload and by setmContext, and read back through getmContext; it
     * stays null until one of them runs.
     */
    private Context mContext;
    private IZJViewerSdk viewerSdk;
    private boolean isInit = false;

    /**
     * These public fields are written by init; the two host fields are set only by initWithHost,
     * init with ServerEnvEnum, and the five-argument path-based init (including the three-argument
     * init that chains to it), while the six-argument path-based init leaves them as they were.
     */
    public String mAppId;
    public String mCompanyId;
    public String mBaseWebHost;
    public String mServerHost;

    public static final String PRESET_SERVICE = "preset_service";
    public static final String PROTECTION_SERVICE = "protection_service";
    public static final String DOORBELL_SERVICE = "doorbell_service";


    /**
     * Holder idiom: the JVM builds instance when ZJViewerFactory is first initialized, which
     * happens on the first getInstance call, and class initialization runs once, so only one
     * ZJViewerSdk exists per class loader.
     */
    public static class ZJViewerFactory {
        private final static ZJViewerSdk instance = new ZJViewerSdk();

        /**
         * Private so the holder itself cannot be instantiated; it exists only to carry the static
         * instance.
         */
        private ZJViewerFactory() {
        }
    }

    /**
     * Binds the facade to the implementation singleton once; every forwarded call below goes
     * through this same viewerSdk.
     */
    private ZJViewerSdk() {
        viewerSdk = ZJViewerSdkImpl.getInstance();
    }

    /**
     * Always returns the same object, created lazily by the holder class on first use.
     */
    public static synchronized ZJViewerSdk getInstance() {
        return ZJViewerFactory.instance;
    }




    /**
     * mkdirs also creates missing parent directories; its boolean result is not checked, and an
     * existing path is left untouched, so repeated calls with the same path are harmless.
     */
    private void createFiel(String fileUrl) {
        File file = new File(fileUrl);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    // Headset detection is not implemented; always reports not connected.
    private boolean isHeadsetConnected(Context mContext) {

        return false;
    }

    /**
     * Derives the default directories and then defers to the seven-argument overload, which runs
     * createFiel on them again; the second pass finds them present and does nothing.
     */
    public boolean initWithHost(Context mContext, String mCompanyId, String mAppId, String mServerHost, String mBaseWebHost) {
        String config = mContext.getFilesDir().getAbsolutePath() + "/Care";
        String cache = getCachePath(mContext, "Care");
        createFiel(config);
        createFiel(cache);
        isHeadsetConnected(mContext);
        return initWithHost(mContext, mCompanyId, mAppId, mServerHost, mBaseWebHost, config, cache);
    }

    /**
     * Stores the context, ids and caller-given hosts, then passes the hosts to the delegate.
     * Unlike the five-argument path-based init, it does not register this object as a
     * server-status listener.
     */
    public boolean initWithHost(Context mContext, String companyId, String appId, String serverHost, String baseWebHost, String configPath, String cachePath) {
        this.mContext = mContext;
        mCompanyId = companyId;
        mAppId = appId;
        mServerHost = serverHost;
        mBaseWebHost = baseWebHost;
        createFiel(configPath);
        createFiel(cachePath);
        isHeadsetConnected(mContext);
        return viewerSdk.init(mContext, configPath, cachePath, companyId, appId, mServerHost, mBaseWebHost);
    }

    /**
     * Chains into the five-argument path-based init, so this path registers the server-status
     * listener and always starts the delegate with ServerEnvEnum.PRODUCTION.
     */
    public boolean init(Context mContext, String companyId, String appId) {
        this.mContext = mContext;
        mCompanyId = companyId;
        mAppId = appId;
        String config = mContext.getFilesDir().getAbsolutePath() + "/Care";
        String cache = getCachePath(mContext, "Care");
        createFiel(config);
        createFiel(cache);
        isHeadsetConnected(mContext);
        return init(mContext, config, cache, companyId, appId);
    }

    /**
     * Chooses hosts from env and passes env through to the delegate unchanged; it does not
     * register this object as a server-status listener.
     */
    public boolean init(Context mContext, String companyId, String appId, ServerEnvEnum env) {
        this.mContext = mContext;
        mCompanyId = companyId;
        mAppId = appId;
        String config = mContext.getFilesDir().getAbsolutePath() + "/Care";
        String cache = getCachePath(mContext, "Care");


        createFiel(config);
        createFiel(cache);
        isHeadsetConnected(mContext);

        // Only TEST picks the test server host; every other value, including null, falls to the
        // production host, and both branches set the same web host.
        if (env == ServerEnvEnum.TEST) {
            mServerHost = "test.video-cloud.example";
            mBaseWebHost = "https://portal.video-cloud.example/";
        } else {
            mServerHost = "video-cloud.example";
            mBaseWebHost = "https://portal.video-cloud.example/";
        }
        return viewerSdk.init(mContext, config, cache, companyId, appId, env);
    }

    /**
     * Registers this object before the delegate's init runs, then fixes the production hosts and
     * environment no matter what the caller expects.
     */
    public boolean init(Context mContext, String filesPath, String cachePath, String companyId, String appId) {
        this.mContext = mContext;
        mCompanyId = companyId;
        mAppId = appId;
        createFiel(filesPath);
        createFiel(cachePath);
        isHeadsetConnected(mContext);
        registerServerStatusListener(this);
        mServerHost = "video-cloud.example";
        mBaseWebHost = "https://portal.video-cloud.example/";
        return viewerSdk.init(mContext, filesPath, cachePath, companyId, appId, ServerEnvEnum.PRODUCTION);
    }

    /**
     * Stores only the context and ids and creates the directories; host fields and listener
     * registration are left unchanged before the delegate starts with the given env.
     */
    public boolean init(Context mContext, String filesPath, String cachePath, String companyId, String appId, ServerEnvEnum env) {
        this.mContext = mContext;
        mCompanyId = companyId;
        mAppId = appId;
        createFiel(filesPath);
        createFiel(cachePath);
        return viewerSdk.init(mContext, filesPath, cachePath, companyId, appId, env);
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available; the code then falls
     * back to the internal files directory plus "/Care", the same path used for config, so config
     * and cache can end up in one directory.
     */
    private String getCachePath(Context mContext, String dirDefault) {
        File externalFilesDir = mContext.getExternalFilesDir(dirDefault);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        } else {
            return getConfigPath(mContext);
        }
    }

    /**
     * Same path that the init overloads build inline for the config directory.
     */
    private String getConfigPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/Care";
    }

    /**
     * Shuts the delegate down first and then removes this object as a server-status listener, so
     * onServerStatusChange stops updating DeviceListEntity.
     */
    public void destroy() {
        viewerSdk.destroy();
        unregisterServerStatusListener(this);
    }

    public String getSDKVersion() {
        return viewerSdk.getSDKVersion();
    }

    public void setDebugMode(boolean dbg) {
        viewerSdk.setDebugMode(dbg);
    }

    public void setDebugWriteLogMode(boolean writeLogMode) {
        viewerSdk.setWriteLogMode(writeLogMode);
    }

    /**
     * The cast is needed because setNetWorkType is called on ZJViewerSdkImpl rather than through
     * IZJViewerSdk; it holds because viewerSdk is only ever assigned from
     * ZJViewerSdkImpl.getInstance().
     */
    public void setNetwrokType(int type) {
        ((ZJViewerSdkImpl) viewerSdk).setNetWorkType(type);
    }

    public void setCachePath(String cachePath) {
        viewerSdk.setCachePath(cachePath);
    }

    /**
     * Bypasses the delegate and reads the address from the NativeClient singleton.
     */
    public String getLinkIpAddr() {
        return NativeClient.getInstance().getLinkIpAddr();
    }

    public void setRegionId(int regoinId) {
        viewerSdk.setRegionId(regoinId);
    }

    /**
     * The init paths that register use this same method with this object as the listener, so app
     * listeners and the facade share the delegate's registration list.
     */
    public void registerServerStatusListener(IServerStatusListener listener) {
        viewerSdk.registerServerStatusListener(listener);
    }

    public void unregisterServerStatusListener(IServerStatusListener listener) {
        viewerSdk.unregisterServerStatusListener(listener);
    }

    /**
     * The get accessors take no argument and return whatever the delegate holds.
     */
    public IZJViewerUser getUserInstance() {
        return viewerSdk.getUserInstance();
    }

    public IZJViewerGroupManager getGroupManagerInstance() {
        return viewerSdk.getGroupManagerInstance();
    }

    public IZJViewerAlbum albumInstance() {
        return viewerSdk.albumInstance();
    }

    public IZJViewerCharge getChargeInstance() {
        return viewerSdk.getChargeInstance();
    }

    public IZJViewerStream getStreamInstance() {
        return viewerSdk.getStreamInstance();
    }

    public IZJViewerAnalysis newAnalysisInstance() {
        return viewerSdk.newAnalysisInstance();
    }

    /**
     * The per-device factories from here down forward deviceId unchanged; how handles are created,
     * cached or checked for validity is up to the delegate.
     */
    public IZJViewerDevice newDeviceInstance(String deviceId) {
        return viewerSdk.newDeviceInstance(deviceId);
    }

    public IZJViewerGroup newGroupInstance(String groupId) {
        return viewerSdk.newGroupInstance(groupId);
    }

    public IZJViewerNVRDevice newNVRDeviceInstance(String deviceId) {
        return viewerSdk.newNVRDeviceInstance(deviceId);
    }

    public IZJViewerIoT newIoTInstance(String deviceId) {
        return viewerSdk.newIoTInstance(deviceId);
    }

    public IZJViewerAI newAIInstance(String deviceId) {
        return viewerSdk.newAIInstance(deviceId);
    }

    public IZJViewerPolicy newPolicyInstance(String deviceId) {
        return viewerSdk.newPolicyInstance(deviceId);
    }

    public IZJViewerMessage newMessageInstance(String deviceId) {
        return viewerSdk.newMessageInstance(deviceId);
    }

    public IZJViewerOta newOtaInstance(String deviceId) {
        return viewerSdk.newOtaInstance(deviceId);
    }


    public IZJViewerSound newSoundInstance(String deviceId) {
        return viewerSdk.newSoundInstance(deviceId);
    }

    public IZJViewerRecord newRecordInstance(String deviceId) {
        return viewerSdk.newRecordInstance(deviceId);
    }

    public IZJViewerImage newImageInstance(String deviceId) {
        return viewerSdk.newImageInstance(deviceId);
    }

    public IZJViewerOld getOldInstance() {
        return viewerSdk.getOldInstance();
    }

    /**
     * The register and unregister methods from here on come in matching pairs, each forwarding the
     * listener object unchanged to the same-named delegate method.
     */
    public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        viewerSdk.registerUserCfgUpdateListener(listener);
    }

    public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener) {
        viewerSdk.unregisterUserCfgUpdateListener(listener);
    }

    public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        viewerSdk.registerOwnerCfgUpdateListener(listener);
    }

    public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener) {
        viewerSdk.unregisterOwnerCfgUpdateListener(listener);
    }

    public void registerLanSearchListener(ILanSearchListener listener) {
        viewerSdk.registerLanSearchListener(listener);
    }

    public void unregisterLanSearchListener(ILanSearchListener listener) {
        viewerSdk.unregisterLanSearchListener(listener);
    }

    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener callback) {
        viewerSdk.registerDeviceCfgUpdateListener(callback);
    }

    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener callback) {
        viewerSdk.unregisterDeviceCfgUpdateListener(callback);
    }

    /**
     * IEventNoticeListener goes through registerEventNoticeListener, while IEventNoticeListener1
     * goes through the separate registerAlarmEventListener pair below.
     */
    public void registerEventNoticeListener(IEventNoticeListener callback) {
        viewerSdk.registerEventNoticeListener(callback);
    }

    public void unregisterEventNoticeListener(IEventNoticeListener callback) {
        viewerSdk.unregisterEventNoticeListener(callback);
    }

    public void registerAlarmEventListener(IEventNoticeListener1 callback) {
        viewerSdk.registerAlarmEventListener(callback);
    }

    public void unregisterAlarmEventListener(IEventNoticeListener1 callback) {
        viewerSdk.unregisterAlarmEventListener(callback);
    }

    public void registerGroupStatusListener(IGroupStatusListener callback) {
        viewerSdk.registerGroupStatusListener(callback);
    }

    public void unregisterGroupStatusListener(IGroupStatusListener callback) {
        viewerSdk.unregisterGroupStatusListener(callback);
    }

    public void register4GPackageNoticeListener(I4GPackageNoticeListener callback) {
        viewerSdk.register4GPackageNoticeListener(callback);
    }

    public void unregister4GPackageNoticeListener(I4GPackageNoticeListener callback) {
        viewerSdk.unregister4GPackageNoticeListener(callback);
    }

    public void registerSystemNoticeListener(ISystemNoticeListener callback) {
        viewerSdk.registerSystemNoticeListener(callback);
    }

    public void unregisterSystemNoticeListener(ISystemNoticeListener callback) {
        viewerSdk.unregisterSystemNoticeListener(callback);
    }

    public void registerAlbumListener(IDeviceAlbumChangeListener callback) {
        viewerSdk.registerAlbumListener(callback);
    }

    public void unregisterAlbumListener(IDeviceAlbumChangeListener callback) {
        viewerSdk.unregisterAlbumListener(callback);
    }


    public void registerUpgradeStatusListener(IUpgradeProgressListener callback) {
        viewerSdk.registerUpgradeStatusListener(callback);
    }

    public void unregisterUpgradeStatusListener(IUpgradeProgressListener callback) {
        viewerSdk.unregisterUpgradeStatusListener(callback);
    }

    public void registerNatTypeListener(INatTypeListener callback) {
        viewerSdk.registerNatTypeListener(callback);
    }

    public void unregisterNatTypeListener(INatTypeListener callback) {
        viewerSdk.unregisterNatTypeListener(callback);
    }

    public void registerAdNoticeListener(IAdNoticeListener callback) {
        viewerSdk.registerAdNoticeListener(callback);
    }

    public void unregisterAdNoticeListener(IAdNoticeListener callback) {
        viewerSdk.unregisterAdNoticeListener(callback);
    }

    public void registerAppGradeNoticeListener(IAppGradeNoticeListener callback) {
        viewerSdk.registerAppGradeNoticeListener(callback);
    }

    public void unregisterAppGradeNoticeListener(IAppGradeNoticeListener callback) {
        viewerSdk.unregisterAppGradeNoticeListener(callback);
    }

    public void registerDeviceStatusListener(IDeviceStatusListener l) {
        viewerSdk.registerDeviceStatusListener(l);
    }

    public void unregisterDeviceStatusListener(IDeviceStatusListener l) {
        viewerSdk.unregisterDeviceStatusListener(l);
    }

    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener l) {
        viewerSdk.registerDeviceP2PStatusListener(l);
    }

    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener l) {
        viewerSdk.unregisterDeviceP2PStatusListener(l);
    }

    public void registerDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        viewerSdk.registerDeviceChargeChangedListener(listener);
    }

    public void unregisterDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        viewerSdk.unregisterDeviceChargeChangedListener(listener);
    }

    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        viewerSdk.registerNVRSubDevStatusChangedListener(listener);
    }

    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        viewerSdk.unregisterNVRSubDevStatusChangedListener(listener);
    }

    public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        viewerSdk.registerWeChatStatusChangeListener(listener);
    }

    public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        viewerSdk.unregisterWeChatStatusChangeListener(listener);
    }

    /**
     * Takes no device id, unlike the per-device factories above.
     */
    public IZJViewerPurchase newPurchaseInstance() {
        return viewerSdk.newPurchaseInstance();
    }


    public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        viewerSdk.registerLocalEventNoticeListener(listener);
    }

    public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        viewerSdk.unregisterLocalEventNoticeListener(listener);
    }

    /**
     * Needs an Activity rather than a Context, and passes it to the delegate unchanged.
     */
    public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity activity) {
        return viewerSdk.newViewerBluetoothNewAddDev(activity);
    }

    /**
     * The lambda defers the NativeUser.checkNetBoolApDevice call until BaseTask.startRequest runs
     * it, and the callback is handed to the task along with it. The same BaseTask is returned as
     * the ITask handle for this request.
     */
    public ITask checkNetBoolApDevice(ICheckBoolAPnetCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().checkNetBoolApDevice(), callback);
        return baseTask;
    }

    public IZJActivatorFactory getActivatorFactory() {
        return viewerSdk.getActivatorFactory();
    }


    /**
     * Goes straight to the PolicyFactory singleton instead of the delegate, so it does not depend
     * on viewerSdk.
     */
    public IPolicyFactory getPolicyFactoryInstance() {
        return PolicyFactory.getInstance();
    }

    /**
     * Stores the latest status on the shared DeviceListEntity singleton, where other code can read
     * it; the int argument is ignored. It runs only while this object is registered, which the
     * chained path-based init does and destroy undoes.
     */
    @Override
    public void onServerStatusChange(ServerStatusEnum e, int la) {
        DeviceListEntity.Companion.getInstance().serverStatus = e;
    }

    /**
     * Returns the context from the last init or setmContext call, or null if neither has run.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * Replaces the stored context without touching the delegate, which keeps whatever context it
     * was given at init.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Per-device detection state comes from DeviceDetectEntity's own static getInstance, keyed by
     * deviceId, and not from the delegate.
     */
    public DeviceDetectEntity getDeviceDetectEntity(String deviceId) {
        return DeviceDetectEntity.getInstance(deviceId);
    }

    /**
     * Static, so it can be called before getInstance or init; it sets the flag on YHardDecoder's
     * companion, and the annotation limits callers to API level 21 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void isForceAmlogicDecoder(boolean enable) {
        YHardDecoder.Companion.setForce_Amlogic_Decoder(enable);
    }

    public static void setOTTDeviceDecodeFlag(boolean enable) {
    }

    /**
     * Forwards the caller's context rather than the stored mContext.
     */
    public PresetManager getPresetInstance(Context context) {
        return viewerSdk.getPresetInstance(context);
    }

    /**
     * Returns Object, so the caller must cast the result to the type it expects for the given
     * service name.
     */
    public Object getSystemService(String service) {
        return viewerSdk.getSystemService(service);
    }

    /**
     * The tag is passed to the delegate unchanged; its meaning is defined there.
     */
    public void setBackgroundToFront(int tag) {
        viewerSdk.setBackgroundToFront(tag);
    }

    public void registerGetPaasAccessTokenListener(IGetPaasAccessTokenCallback callback) {
        viewerSdk.registerGetPaasAccessTokenListener(callback);
    }

    public void unregisterGetPaasAccessTokenListener(IGetPaasAccessTokenCallback callback) {
        viewerSdk.unregisterGetPaasAccessTokenListener(callback);
    }

    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        viewerSdk.registerRecordMP4Listener(listener);
    }

    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        viewerSdk.unregisterRecordMP4Listener(listener);
    }

    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        viewerSdk.registerRecvCustomCmdListener(listener);
    }

    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        viewerSdk.unregisterRecvCustomCmdListener(listener);
    }
}
