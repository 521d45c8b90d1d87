package com.evlevio.smarthome.viewer.api.plugin;

import android.app.Activity;
import android.content.Context;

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
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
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
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * SDK基准接口
 * 
 *
 */
public interface IZJViewerSdk {

	/**
	 * 设置debug模式。
	 * 
	 * @param debug
	 *            true开启debug模式，false关闭。
	 */
	void setDebugMode(boolean debug);

	/**
	 * 设置app切换到前台使用时的RegionID
	 * 
	 * @param regionId 区域ID
	 */
	void setBackgroundToFront(int regionId);

	/**
	 * 设置日志写文件模式。
	 * 
	 * @param mode 写日志模式，true开启写文件日志，false为关闭。
	 */
	void setWriteLogMode(boolean mode);

	/**
	 * Invoke the first if you want to use SDK services
	 * 
	 * @param context Activity's Applicaton context
	 * @param appKey appKey of the APP.
	 * @param appSecret appSecret of the APP.
	 * @param appPackage package name of the APP.
	 * @param appVersion APP version.
	 * @param serverEnv server environment.
	 * 
	 * @return true - successful, false - failure
	 */
	boolean init(Context context, String appKey, String appSecret, String appPackage, String appVersion,
			ServerEnvEnum serverEnv);

	/**
	 * Invoke the first if you want to use SDK services
	 * 
	 * @param context Activity's Applicaton context
	 * @param appKey appKey of the APP.
	 * @param appSecret appSecret of the APP.
	 * @param appPackage package name of the APP.
	 * @param appVersion APP version.
	 * @param userType app环境
	 *
	 * @return true - successful, false - failure
	 */

	boolean init(Context context, String appKey, String appSecret, String aesKey, String appPackage, String appVersion,
			String userType);

	/**
	 * Counterpart to init; listeners and instances obtained before this call should not be used
	 * after it.
	 */
	void destroy();

	/**
	 * 设置SDK缓存路径
	 * 
	 * @param path 缓存路径
	 */
	public void setCachePath(String path);

	/**
	 * Returns the path set through setCachePath, so it is meaningful only after that call or after
	 * init.
	 */
	public String getSDKCachePath();

	public String getSDKVersion();

	/**
	 * Lookup by service name, in the manner of Context.getSystemService; the name must be one the
	 * SDK recognises.
	 */
	public Object getSystemService(String name);

	/**
	 * Returns the context handed to init, so it is expected to be the application context.
	 */
	public Context getContext();

	/**
	 * 获取IZJViewerAlbum实例
	 * 
	 * @return IZJViewerAlbum
	 */
	public IZJViewerAlbum albumInstance();

	/**
	 * 新建IZJViewerDevice实例
	 * 
	 * @param deviceId deviceId
	 * @return IZJViewerDevice
	 */
	public IZJViewerDevice newDeviceInstance(String deviceId);

	/**
	 * 新建IZJViewerGroup实例
	 * 
	 * @param groupId groupId
	 */
	public IZJViewerGroup newGroupInstance(String groupId);

	/**
	 * Get IZJViewerGroupManager instance
	 * 
	 * @return IZJViewerGroupManager instance
	 */
	public IZJViewerGroupManager getGroupManagerInstance();

	/**
	 * 新建IZJViewerIoT实例
	 * 
	 * @param deviceId deviceId
	 * @return IZJViewerIoT
	 */
	public IZJViewerIoT newIoTInstance(String deviceId);

	/**
	 * 新建IZJViewerOta实例
	 * 
	 * @param packageName packageName
	 * @return IZJViewerOta
	 */
	public IZJViewerOta newOtaInstance(String packageName);

	/**
	 * 新建IZJViewerPolicy实例
	 * 
	 * @param policyId policyId
	 * @return IZJViewerPolicy
	 */
	public IZJViewerPolicy newPolicyInstance(String policyId);

	/**
	 * 新建IZJViewerAI实例
	 * 
	 * @param aiId aiId
	 * @return IZJViewerAI
	 */
	public IZJViewerAI newAIInstance(String aiId);

	/**
	 * 新建IZJViewerNVRDevice实例
	 * 
	 * @param nvrDeviceId nvrDeviceId
	 * @return IZJViewerNVRDevice
	 */
	public IZJViewerNVRDevice newNVRDeviceInstance(String nvrDeviceId);

	/**
	 * 获取IZJViewerMessage实例
	 * 
	 * @param messageId
	 * @return IZJViewerMessage
	 */
	public IZJViewerMessage newMessageInstance(String messageId);

	/**
	 * 获取IZJViewerAnalysis实例
	 * 
	 * @return IZJViewerAnalysis
	 */
	public IZJViewerAnalysis newAnalysisInstance();

	/**
	 * 获取IZJViewerRecord实例
	 * 
	 * @param recordId
	 * @return IZJViewerRecord
	 */
	public IZJViewerRecord newRecordInstance(String recordId);

	/**
	 * 获取IZJViewerImage实例
	 * 
	 * @param imageId
	 * @return IZJViewerImage
	 */
	public IZJViewerImage newImageInstance(String imageId);

	/**
	 * 获取IZJViewerSound实例
	 * 
	 * @param soundId
	 * @return IZJViewerSound
	 */
	public IZJViewerSound newSoundInstance(String soundId);

	/**
	 * 新建IZJViewerPurchase实例
	 * 
	 * @return IZJViewerPurchase
	 */
	public IZJViewerPurchase newPurchaseInstance();

	/**
	 * Get IZJViewerCharge instance
	 * 
	 * @return IZJViewerCharge
	 */
	public IZJViewerCharge getChargeInstance();

	/**
	 * Get IZJViewerStream instance
	 * 
	 * @return IZJViewerStream
	 */
	public IZJViewerStream getStreamInstance();

	/**
	 * Get IZJViewerUser instance
	 * 
	 * @return IZJViewerUser instance
	 */
	public IZJViewerUser getUserInstance();

	/** Get ActivatorFactory instance */

	public IZJActivatorFactory getActivatorFactory();

	/**
	 * Get IZJViewerOld instance
	 * 
	 * @return IZJViewerOld
	 */
	public IZJViewerOld getOldInstance();

	/**
	 * Get PresetManager instance
	 * 
	 * @return PresetManager
	 **/
	@Deprecated
	public PresetManager getPresetInstance();

	/** 获取 PresetManager实例 **/
	public PresetManager getPresetInstance(Context context);

	/**
	 * Takes an Activity, unlike the other factory methods, because Bluetooth adding is bound to a
	 * screen; do not keep the result beyond that Activity.
	 */
	public IZJViewerBluetoothNewAddDev newViewerBluetoothNewAddDev(Activity context);

	/**
	 * 注册I4GPackageNoticeListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void register4GPackageNoticeListener(I4GPackageNoticeListener listener);

	/**
	 * 反注册I4GPackageNoticeListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void unregister4GPackageNoticeListener(I4GPackageNoticeListener listener);

	/**
	 * 注册IAdNoticeListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void registerAdNoticeListener(IAdNoticeListener listener);

	/**
	 * 反注册IAdNoticeListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void unregisterAdNoticeListener(IAdNoticeListener listener);

	/**
	 * 注册 IDeviceChargeChangedListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void registerDeviceChargeChangedListener(IDeviceChargeChangedListener listener);

	/**
	 * 反注册IDeviceChargeChangedListener接口
	 * 
	 * @param listener 回调接口实例
	 */
	void unregisterDeviceChargeChangedListener(IDeviceChargeChangedListener listener);

	/**
	 * 注册 ILanSearchListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void registerLanSearchListener(ILanSearchListener listener);

	/**
	 * 反注册 ILanSearchListener 接口
	 * 
	 * @param listener 回调接口实例
	 */
	void unregisterLanSearchListener(ILanSearchListener listener);

	/**
	 * 注册服务器状态监听器
	 * 
	 * @param listener 回调接口实例
	 */
	public void registerServerStatusListener(IServerStatusListener listener);

	/**
	 * Must receive the same instance that was registered, or the listener stays attached; this
	 * rule holds for every register and unregister pair in this interface.
	 */
	public void unregisterServerStatusListener(IServerStatusListener listener);

	/**
	 * 注册NVR子设备状态变化监听器
	 * 
	 * @param listener 回调接口实例
	 */
	public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener);

	/**
	 * 反注册NVR子设备状态变化监听器
	 * 
	 * @param listener 回调接口实例
	 */
	public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener);

	/**
	 * 注册设备配置更新监听器
	 * 
	 * @param listener
	 */
	public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener);

	/**
	 * 反注册设备配置更新监听器
	 * 
	 * @param listener
	 */
	public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener);

	/**
	 *
	 * 注册监听器
	 * 
	 * @param listener
	 */
	public void registerUserCfgUpdateListener(IUserCfgUpdateListener listener);

	/**
	 *
	 * 反注册监听器
	 * 
	 * @param listener
	 */
	public void unregisterUserCfgUpdateListener(IUserCfgUpdateListener listener);

	/**
	 *
	 * 注册App升级监听器
	 * 
	 * @param listener
	 */
	public void registerAppGradeNoticeListener(IAppGradeNoticeListener listener);

	/**
	 *
	 * 反注册App升级监听器
	 * 
	 * @param listener
	 */
	public void unregisterAppGradeNoticeListener(IAppGradeNoticeListener listener);

	/**
	 * 注册相册事件监听器
	 * 
	 * @param listener
	 */
	public void registerAlbumListener(IDeviceAlbumChangeListener listener);

	/**
	 * 反注册相册事件监听器
	 * 
	 * @param listener
	 */
	public void unregisterAlbumListener(IDeviceAlbumChangeListener listener);

	/**
	 * 注册设备在线状态监听器
	 * 
	 * @param listener
	 */
	public void registerDeviceStatusListener(IDeviceStatusListener listener);

	/**
	 * 反注册设备在线状态监听器
	 * 
	 * @param listener
	 */
	public void unregisterDeviceStatusListener(IDeviceStatusListener listener);

	/**
	 * 注册事件监听器
	 * 
	 * @param listener
	 */
	public void registerEventNoticeListener(IEventNoticeListener listener);

	/**
	 * 反注册事件监听器
	 * 
	 * @param listener
	 */
	public void unregisterEventNoticeListener(IEventNoticeListener listener);

	/**
	 * 注册本地事件监听器
	 * 
	 * @param listener
	 */
	public void registerLocalEventNoticeListener(ILocalEventNoticeListener listener);

	/**
	 * 反注册本地事件监听器
	 * 
	 * @param listener
	 */
	public void unregisterLocalEventNoticeListener(ILocalEventNoticeListener listener);

	/**
	 * 获取PAAS Token监听器
	 * 
	 * @param listener
	 */
	public void registerGetPaasAccessTokenListener(IGetPaasAccessTokenCallback listener);

	/**
	 * 反获取PAAS Token监听器
	 * 
	 * @param listener
	 */
	public void unregisterGetPaasAccessTokenListener(IGetPaasAccessTokenCallback listener);

	/**
	 * 告警事件监听器
	 * 
	 * @param listener
	 */
	public void registerAlarmEventListener(IEventNoticeListener1 listener);

	/**
	 * 反告警事件监听器
	 * 
	 * @param listener
	 */
	public void unregisterAlarmEventListener(IEventNoticeListener1 listener);

	/**
	 * 配置NAT类型监听器
	 * 
	 * @param listener
	 */
	public void registerNatTypeListener(INatTypeListener listener);

	/**
	 * 反配置NAT类型监听器
	 * 
	 * @param listener
	 */
	public void unregisterNatTypeListener(INatTypeListener listener);

	/**
	 * 租户配置修改通知回调接口
	 * 
	 * @param listener
	 */
	public void registerOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener);

	/**
	 * 反注册租户配置修改通知回调接口
	 * 
	 * @param listener
	 */
	public void unregisterOwnerCfgUpdateListener(IOwnerCfgUpdateListener listener);

	/**
	 * 设置系统级通知回调接口
	 * 
	 * @param listener
	 */
	public void registerSystemNoticeListener(ISystemNoticeListener listener);

	/**
	 * 反设置系统级通知回调接口
	 * 
	 * @param listener
	 */
	public void unregisterSystemNoticeListener(ISystemNoticeListener listener);

	/**
	 * 注册设备升级通知回调接口
	 * 
	 * @param listener
	 */
	public void registerUpgradeStatusListener(IUpgradeProgressListener listener);

	/**
	 * 注销设备升级通知回调接口
	 * 
	 * @param listener
	 */
	public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener);

	/**
	 * 注册各种设备p2p状态回调监听
	 * 
	 * @param listener
	 */
	public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener);

	/**
	 * 注销各种设备p2p状态回调监听
	 * 
	 * @param listener
	 */
	public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener);

	/**
	 * 回调结果接收自定义控制命令
	 * 
	 * @param listener
	 */
	public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener);

	/**
	 * 反回调结果接收自定义控制命令
	 * 
	 * @param listener
	 */
	public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener);

	/**
	 * 注册生成mp4文件的回调接口
	 * 
	 * @param listener
	 */
	public void registerRecordMP4Listener(IRecordMP4Listener listener);

	/**
	 * 注销生成mp4文件的回调接口
	 * 
	 * @param listener
	 */
	public void unregisterRecordMP4Listener(IRecordMP4Listener listener);

	/**
	 * 组件在线状态回调监听
	 * 
	 * @param listener
	 */
	public void registerGroupStatusListener(IGroupStatusListener listener);

	/**
	 * 注销组件在线状态回调监听
	 * 
	 * @param listener
	 */
	public void unregisterGroupStatusListener(IGroupStatusListener listener);

	/**
	 * 设置微信公众号状态变化回调接口
	 *
	 */
	public void registerWeChatStatusChangeListener(IWeChatStatusChangeListener listener);

	/**
	 * 注销微信公众号状态变化回调接口
	 *
	 */
	public void unregisterWeChatStatusChangeListener(IWeChatStatusChangeListener listener);

	/**
	 * 设置区域ID
	 */
	public void setRegionId(int regionId);

}
