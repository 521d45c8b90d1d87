/*
 * Declares native queries that read what the native layer holds about a device. These cover
 * protection and app settings, camera configuration and count, device and algorithm info, NVR
 * storage and channels, sub-devices, IoT hub, AI, fences, energy, presets, work type, LAN status,
 * policy lists and charge info. Unlike the command calls, most return Java objects, lists or
 * strings built on the native side, so the bean classes in these signatures must match what that
 * side constructs. One instance is shared through the same lazy holder pattern as the other native
 * wrappers.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfoV2;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;

import java.util.List;

public class NativeDevice {
    /**
     * Creates the single instance when getInstance first reads it; JVM class initialisation makes
     * that happen once.
     */
    public static class SingleFactory {
        private static final NativeDevice instance = new NativeDevice();

        private SingleFactory() {
        }
    }

    public static synchronized NativeDevice getInstance() {
        return SingleFactory.instance;
    }

    private NativeDevice() {
    }

    /**
     * SDK初始化
     */
    public native int init();

    public native int destroy();

    /**
     * Returns the internal ProtectionParamInternal type rather than a config bean.
     */
    public native ProtectionParamInternal getProtectionParam(String devID);

    public native AppSettingBean getPeerAppSetting(String devID);

    public native String getOverAllCamCfg(String devID);

    /**
     * Per-channel counterpart of getOverAllCamCfg, returning the configuration for channelId as a
     * String.
     */
    public native String getSplitCamCfg(String devID, int channelId);

    public native CameraBean getCamInfo(String deviceId, int channel);

    // 获取有多少个camera
    public native int getDeviceCamCnt(String deviceId);

    public native DeviceBean getDeviceInfo(String deviceId);

    public native AlgorithmInfoBean getAlgorithmEvents(String deviceId);

    public native NvrStorageBean getNvrStorage(String DeviceId);

    public native NvrChannelConfigBean getNvrChannelConfig(String DeviceId);

    public native List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId);

    public native IoTHubInfo getIoTHubInfo(String deviceId);

    /**
     * The only query here without a device id.
     */
    public native List<GroupBean> getGroupList();

    public native AIInfoBean getAIInfo(String deviceId);

    public native FenceBean getFenceInfo(String deviceId);

    public native EnergyInfoBean getEnergyInfo(String deviceId);

    public native PresetInfo getPresetInfo(String deviceId);

    public native int getDeviceWorkType(String deviceId);

    /**
     * The only query returning a boolean.
     */
    public native boolean checkSameLan(String deviceId);

    public native InnerIoTInfo getInnerIoTInfo(String deviceId);

    public native List<AlarmPolicyBean> getAlarmPolicyInfo(String deviceId);

    public native List<TimePolicyBean> getTimePolicyInfo(String deviceId);

    public native ChargePackageInfoV2 getDeviceChargeInfo(String deviceId);

}
