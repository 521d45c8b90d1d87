/*
 * Sets up and tears down one shared viewer SDK instance and relays its callbacks to a single app
 * listener. The companion keeps lazily created singletons for the viewer SDK and the device
 * ability, and it also keeps the most recently created Builder. Builder collects configuration,
 * filling its cache and config directories from FileUtil when constructed. initSdk passes that
 * configuration to the SDK's init, registers the Builder for nine callback kinds and configures
 * SdkLogger. The expected order is createBuilder, then any setters, then initSdk; destroySdk later
 * unregisters the stored builder and destroys the SDK.
 */
package com.hm

import android.content.Context
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IServerStatusListener
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.NatTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum
import com.hm.api.IHmDeviceAbility
import com.hm.api.impl.HmDeviceAbilityImpl
import app.model.defaults.FileUtil
import app.model.defaults.SdkLogger

/**
 * 1. SDK 初始化
 * 2. 获取 ZJViewSdk实例
 */
class HmSdk {

    companion object {

        /**
         * Replaced on each createBuilder call; destroySdk reads it to know which listener object
         * to unregister.
         */
        private var builder: Builder? = null

        /**
         * Created on first access under a lock, so every caller shares one instance.
         */
        private val mViewerSdk: IZJViewerSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZJViewerSdkImpl.getInstance()
        }

        /**
         * Created on first access under a lock; every device ability getter below returns this
         * same object.
         */
        private val mDeviceAbilityInstance: HmDeviceAbilityImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HmDeviceAbilityImpl()
        }

        fun getDeviceAbility(): IHmDeviceAbility = mDeviceAbilityInstance

        // Each returns the one shared device ability or viewer SDK.
        fun getAbility(): IHmDeviceAbility = getDeviceAbility()
        fun deviceAbility(): IHmDeviceAbility = getDeviceAbility()
        fun deviceAbilityApi(): IHmDeviceAbility = getDeviceAbility()
        fun getHmCamProvider(): IHmDeviceAbility = getDeviceAbility()
        fun getInstance(): IZJViewerSdk = getViewerSdk()
        fun g(): IZJViewerSdk = getViewerSdk()

        fun getViewerSdk(): IZJViewerSdk {
            return mViewerSdk
        }

        /**
         * Stores the new builder in the companion before returning it, replacing any earlier one,
         * so a later destroySdk unregisters this instance.
         */
        fun createBuilder(context: Context, companyId: String, appId: String): Builder {
            setBuilder(Builder(context, companyId, appId))
            return getBuilder() as Builder
        }

        fun setBuilder(builder: Builder?) {
            Companion.builder = builder
        }

        fun getBuilder() = builder

        /**
         * When no builder is stored, the unregister step is skipped, but the SDK is still
         * destroyed below.
         */
        fun destroySdk() {
            val builder = getBuilder()
            if (builder != null) {
                val viewerSdk = getViewerSdk()
                viewerSdk.apply {
                    unregisterDeviceCfgUpdateListener(builder)
                    unregisterServerStatusListener(builder)
                    unregisterUserCfgUpdateListener(builder)
                    unregisterDeviceStatusListener(builder)
                    unregisterOwnerCfgUpdateListener(builder)
                    unregisterDeviceP2PStatusListener(builder)
                    unregisterSystemNoticeListener(builder)
                    unregisterGroupStatusListener(builder)
                    unregisterEventNoticeListener(builder)
                }
            }

            getViewerSdk().destroy()
        }

    }

    /**
     * Implements every listener interface so the builder itself can be registered with the viewer
     * SDK and forward each callback.
     */
    class Builder(context: Context, companyId: String, appId: String) : IDeviceCfgUpdateListener,
        IUserCfgUpdateListener,
        IDeviceP2PStatusListener, IServerStatusListener,
        IOwnerCfgUpdateListener, ISystemNoticeListener,
        IGroupStatusListener, IEventNoticeListener, IDeviceStatusListener {

        private var context: Context = context
        private var companyId: String = companyId
        private var appId: String = appId
        private var serverDomain: String = "svr.smartcloudcon.com"
        private var baseWebUrl: String = "https://websvr.smartcloudcon.com/"

        /**
         * Empty only until init fills both paths from FileUtil; setCachePath and setConfigPath can
         * overwrite them afterwards.
         */
        private var cachePath: String = ""
        private var configPath: String = ""


        private var env: ServerEnvEnum = ServerEnvEnum.PRODUCTION
        /**
         * Copied into SdkLogger.enabled by initSdk; the viewer SDK's own debug mode is set
         * separately there.
         */
        private var debugMode: Boolean = false
        /**
         * Read by initSdk to choose the region id: 2 when true, 1 otherwise.
         */
        private var overseas: Boolean = false
        /**
         * Copied into SdkLogger.logToLogcat by initSdk.
         */
        private var autoUpdate: Boolean = true

        init {
            cachePath = FileUtil.getExternalDir(context, "cache")
            configPath = FileUtil.getInternalDir(context)
        }


        /**
         * Fields are read only here, so setters must be called before this; later changes do not
         * reach the SDK.
         */
        fun initSdk() {
            getViewerSdk().apply {
                init(
                    context,
                    configPath,
                    cachePath,
                    companyId,
                    appId,
                    serverDomain,
                    baseWebUrl
                )

                setDebugMode(true)
                // Registers this builder for the nine callback kinds; unregisterListeners and
                // destroySdk remove the same nine.
                registerDeviceCfgUpdateListener(this@Builder)
                registerServerStatusListener(this@Builder)
                registerUserCfgUpdateListener(this@Builder)
                registerDeviceStatusListener(this@Builder)
                registerOwnerCfgUpdateListener(this@Builder)
                registerDeviceP2PStatusListener(this@Builder)
                registerSystemNoticeListener(this@Builder)
                registerGroupStatusListener(this@Builder)
                registerEventNoticeListener(this@Builder)
                // Applied after init, for example overseas = false gives region id 1.
                setRegionId(if (overseas) 2 else 1)
            }

            SdkLogger.apply {
                logToLogcat = autoUpdate
                enabled = debugMode
            }
        }


        fun getContext(): Context {
            return context
        }

        fun setContext(context: Context) {
            this.context = context
        }

        fun setCachePath(cachePath: String): Builder {
            this.cachePath = cachePath
            return this
        }

        fun setConfigPath(configPath: String): Builder {
            this.configPath = configPath
            return this
        }

        fun setEnv(env: ServerEnvEnum): Builder {
            this.env = env
            return this
        }

        /**
         * Changes only the flag that initSdk copies to SdkLogger.enabled.
         */
        fun setDebugMode2(debugMode: Boolean): Builder {
            this.debugMode = debugMode
            return this
        }

        fun setOverseas(overseas: Boolean): Builder {
            this.overseas = overseas
            return this
        }

        fun setAutoUpdate(autoUpdate: Boolean): Builder {
            this.autoUpdate = autoUpdate
            return this
        }

        /**
         * Only one listener is kept, so a new call replaces the previous one.
         */
        fun setNoticeListener(listener: INoticeListener): Builder {
            this.noticeListener = listener
            return this
        }

        /**
         * While this is null, the safe calls in the overrides drop every callback.
         */
        private var noticeListener: INoticeListener? = null

        fun setServerDomain(serverDomain: String): Builder {
            this.serverDomain = serverDomain
            return this
        }

        fun setBaseWebUrl(baseWebUrl: String): Builder {
            this.baseWebUrl = baseWebUrl
            return this
        }

        /**
         * 取消所有事件监听
         */
        fun unregisterListeners(viewSdk: IZJViewerSdk) {
            // Removes the same nine registrations as destroySdk, but from whichever SDK instance
            // the caller passes in.
            viewSdk.apply {
                unregisterDeviceCfgUpdateListener(this@Builder)
                unregisterServerStatusListener(this@Builder)
                unregisterUserCfgUpdateListener(this@Builder)
                unregisterDeviceStatusListener(this@Builder)
                unregisterOwnerCfgUpdateListener(this@Builder)
                unregisterDeviceP2PStatusListener(this@Builder)
                unregisterSystemNoticeListener(this@Builder)
                unregisterGroupStatusListener(this@Builder)
                unregisterEventNoticeListener(this@Builder)
            }


        }


        /**
         * Each override passes its arguments unchanged to noticeListener.
         */
        override fun onDeviceConfigUpdate(deviceId: String?, item: DeviceCfgItemEnum?) {
            noticeListener?.onDeviceConfigUpdate(deviceId, item)
        }

        override fun onDeviceStatusChange(
            deviceId: String?,
            deviceSubId: String?,
            status: DeviceStatusEnum?
        ) {
            noticeListener?.onDeviceStatusChange(deviceId, deviceSubId, status)
        }

        override fun onGroupStatusChange() {
            noticeListener?.onGroupStatusChange()
        }

        override fun onNewEventNotify(deviceId: String?, eventType: Int, eventId: String?) {
            noticeListener?.onNewEventNotify(deviceId, eventType, eventId)
        }

        override fun onOwnerCfgUpdate(item: UserCfgItemEnum?) {
            noticeListener?.onOwnerCfgUpdate(item)
        }

        override fun onP2PStatus(
            deviceId: String?,
            status: Boolean,
            localNat: NatTypeEnum?,
            deviceNat: NatTypeEnum?
        ) {
            noticeListener?.onP2PStatus(deviceId, status, localNat, deviceNat)
        }

        override fun onServerStatusChange(status: ServerStatusEnum?, code: Int) {
            noticeListener?.onServerStatusChange(status, code)
        }

        override fun onSystemNotice(bean: SystemNoticeBean?) {
            noticeListener?.onSystemNotice(bean)
        }

        override fun onUserCfgUpdate(userId: String?, item: UserCfgItemEnum?) {
            noticeListener?.onUserCfgUpdate(userId, item)
        }
    }
}
