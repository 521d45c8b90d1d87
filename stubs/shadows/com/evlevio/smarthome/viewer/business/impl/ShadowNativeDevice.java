/*
 * Stand-in for the native core behind NativeDevice (the cached configuration of each device),
 * which is not rebuilt: it reads the groups, devices and settings kept in NativeCoreState; a
 * device's own IoT is a motion detector (detecting people too once it raised a person alarm), a
 * buzzer (30 s of its siren at volume 80 until the app sets its alarm settings) and alarm events; its other configuration (app settings, IoT hub, AI, fence, energy,
 * presets) is empty. A camera given a pan-tilt head (givePtz) reports it and takes presets; one
 * given snapshots (giveSnapshots) reports JPEG snapshot support in its IoT; one given a sensor hub
 * (giveHub) reports the hub, connected, with the accessories given. A device has bought no
 * package till a test gives it one (givePackage).
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfoV2;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeDevice.class)
public class ShadowNativeDevice {

    /** Test hook: the camera drops off the network or comes back; the core reports the change. */
    public static void setOnline(String deviceId, boolean online) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        d.status = (online ? DeviceStatusEnum.CANUSE : DeviceStatusEnum.OFFLINE).intValue();
        NativeCoreState.deliver("onDeviceStateChange", d.groupId, deviceId, d.status);
    }

    /** Test hook: the device is of this kind (a gateway, an NVR...), as it reports itself to the platform. */
    public static void setType(String deviceId, DeviceTypeEnum type) {
        NativeCoreState.device(deviceId).type = type.intValue();
    }

    /**
     * Test hook: the camera has a pan-tilt head. The core reports it in the camera's info as the P and T bits of
     * its PTZ ability, a field it fills directly (the bean has no setter for it).
     */
    public static void givePtz(String deviceId) throws ReflectiveOperationException {
        java.lang.reflect.Field ptz = CameraBean.class.getDeclaredField("supportptz");
        ptz.setAccessible(true);
        ptz.setInt(NativeCoreState.device(deviceId).camera, 1 | 2);
    }

    /** Test hook: the camera takes JPEG snapshots on its card as it records. */
    public static void giveSnapshots(String deviceId) {
        NativeCoreState.device(deviceId).snapshots = true;
    }

    /** Test hook: the camera has a sensor hub, connected, with these accessories joined. */
    public static void giveHub(String deviceId, HubIoTBean... accessories) {
        NativeCoreState.device(deviceId).hub = new ArrayList<>(java.util.Arrays.asList(accessories));
    }

    /**
     * Test hook: a package of this kind, bought for the device today and in effect for a year, brings these
     * services (ServiceTypeID); the platform lists it in the device's charge info.
     */
    public static void givePackage(String deviceId, ChargePackageTypeEnum type, int... serviceIds) {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();
        List<Map<String, Integer>> services = new ArrayList<>();
        for (int serviceId : serviceIds) {
            services.add(java.util.Collections.singletonMap("serviceId", serviceId));
        }
        Map<String, Object> pck = new HashMap<>();
        pck.put("pckType", type.intValue());
        pck.put("status", ChargeStatusEnum.IN_EFFECT.intValue());
        pck.put("buyTime", utc.format(new java.util.Date(now)));
        pck.put("expireTime", utc.format(new java.util.Date(now + 365L * 24 * 3600 * 1000)));
        pck.put("moduleServiceBeanList", services);
        NativeCoreState.device(deviceId).packages.add(pck);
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
    protected ProtectionParamInternal getProtectionParam(String devID) {
        NativeCoreState.Device d = NativeCoreState.device(devID);
        return d == null ? null : d.protection;
    }

    @Implementation
    protected AppSettingBean getPeerAppSetting(String devID) {
        // a single-lens camera: its screen is not split; the core answers its settings for any id, as its callers expect
        return new com.google.gson.Gson().fromJson("{\"screenSplit\":{}}", AppSettingBean.class);
    }

    @Implementation
    protected String getOverAllCamCfg(String devID) {
        return "";
    }

    @Implementation
    protected String getSplitCamCfg(String devID, int channelId) {
        return "";
    }

    @Implementation
    protected CameraBean getCamInfo(String deviceId, int channel) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? null : d.camera;
    }

    @Implementation
    protected int getDeviceCamCnt(String deviceId) {
        return NativeCoreState.device(deviceId) == null ? 0 : 1;
    }

    @Implementation
    protected DeviceBean getDeviceInfo(String deviceId) {
        return NativeCoreState.deviceBean(deviceId);
    }

    @Implementation
    protected AlgorithmInfoBean getAlgorithmEvents(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return null;
        }
        // A camera detects motion (100000) and people (100001), both switched on.
        AlgorithmInfoBean bean = new AlgorithmInfoBean();
        List<EventInfBean> events = new ArrayList<>();
        for (int eventId : new int[] {100000, 100001}) {
            EventInfBean event = new EventInfBean();
            event.setEventId(eventId);
            event.setOpenFlag(1);
            events.add(event);
        }
        bean.setEventIdList(events);
        // no paid algorithm services (the bean is filled by the native core, so no setter)
        try {
            java.lang.reflect.Field services = AlgorithmInfoBean.class.getDeclaredField("serviceList");
            services.setAccessible(true);
            services.set(bean, new ArrayList<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return bean;
    }

    @Implementation
    protected NvrStorageBean getNvrStorage(String DeviceId) {
        return null;
    }

    @Implementation
    protected NvrChannelConfigBean getNvrChannelConfig(String DeviceId) {
        java.util.Map<Integer, String> bound = NativeCoreState.nvrChannels(DeviceId);
        List<com.evlevio.smarthome.viewer.bean.config.NvrChannelInfoBean> infos = new ArrayList<>();
        for (int channel = 1; channel <= NativeCoreState.NVR_MAX_CHANNELS; channel++) {
            com.evlevio.smarthome.viewer.bean.config.NvrChannelInfoBean info = new com.evlevio.smarthome.viewer.bean.config.NvrChannelInfoBean();
            NativeCoreState.setField(info, "channelID", channel);
            NativeCoreState.setField(info, "bind", bound.containsKey(channel) ? 1 : 0);
            infos.add(info);
        }
        NvrChannelConfigBean bean = new NvrChannelConfigBean();
        NativeCoreState.setField(bean, "channelInfos", infos);
        NativeCoreState.setField(bean, "maxChannels", NativeCoreState.NVR_MAX_CHANNELS);
        return bean;
    }

    @Implementation
    protected List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId) {
        List<NvrSubDevInfoBean> list = new ArrayList<>();
        for (java.util.Map.Entry<Integer, String> e : NativeCoreState.nvrChannels(deviceId).entrySet()) {
            list.add(NativeCoreState.subDevice(e.getKey(), e.getValue()));
        }
        return list;
    }

    @Implementation
    protected IoTHubInfo getIoTHubInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return null;
        }
        // no hub (or one that no accessory has joined): its list is empty
        IoTHubInfo info = new IoTHubInfo();
        info.setHubAbility(d.hub != null);
        info.setHubConnect(d.hub != null);
        info.setIoTList(d.hub == null ? new ArrayList<>() : new ArrayList<>(d.hub));
        return info;
    }

    @Implementation
    protected List<GroupBean> getGroupList() {
        return NativeCoreState.groupBeans();
    }

    @Implementation
    protected AIInfoBean getAIInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? null : new AIInfoBean();
    }

    @Implementation
    protected FenceBean getFenceInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? null : new FenceBean();
    }

    @Implementation
    protected EnergyInfoBean getEnergyInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? null : new EnergyInfoBean();
    }

    @Implementation
    protected PresetInfo getPresetInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return null;
        }
        PresetInfo info = new PresetInfo();
        info.setPresetList(new ArrayList<>(d.presets));
        // a camera that turns keeps presets
        info.setSupportPreset(d.camera.isSupportPtz());
        return info;
    }

    @Implementation
    protected int getDeviceWorkType(String deviceId) {
        return 0;
    }

    @Implementation
    protected boolean checkSameLan(String deviceId) {
        return false;
    }

    /**
     * A camera's own IoT: its motion detector (motion, and the kinds of alarm it raised), a buzzer
     * that sounds the alarm, and the alarm events it sends.
     */
    @Implementation
    protected InnerIoTInfo getInnerIoTInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        if (d == null) {
            return null;
        }
        InnerIoTBean motion = new InnerIoTBean();
        motion.setIoTType(AIIoTTypeEnum.MOTION.intValue());
        motion.setOpenFlag(true);
        // it detects motion, and people once it has raised a person alarm (100001)
        String human = d.detects.contains(100001) ? ",\"Human\":{\"Sensitive\":\"25\",\"Status\":\"1\",\"Interval\":\"30\"}" : "";
        motion.setProp("{\"Motion\":{\"Sensitive\":\"25\",\"Status\":\"1\",\"Interval\":\"30\"}" + human + "}");
        // the buzzer keeps the alarm settings (its "buss") the app last set on it; until then its own: the siren
        // for the 30 s the one-tap alarm sounds, at volume 80
        InnerIoTBean buzzer = new InnerIoTBean();
        buzzer.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
        buzzer.setOpenFlag(true);
        buzzer.setBuss((String) d.settings.getOrDefault("buzzerBuss",
                "{\"Duration\":\"30\",\"FileName\":\"b1\",\"Volume\":\"80\"}"));
        List<InnerIoTBean> iots = new ArrayList<>();
        iots.add(motion);
        iots.add(buzzer);
        InnerIoTInfo info = new InnerIoTInfo();
        info.setIoTList(iots);
        info.setSupportMotion(true);
        info.setSupportBuzzer(true);
        info.setSupportEvent(true);
        info.setSupportSnapJpg(d.snapshots);
        return info;
    }

    @Implementation
    protected List<AlarmPolicyBean> getAlarmPolicyInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? new ArrayList<>() : new ArrayList<>(d.alarmPolicies);
    }

    @Implementation
    protected List<TimePolicyBean> getTimePolicyInfo(String deviceId) {
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        return d == null ? new ArrayList<>() : new ArrayList<>(d.timePolicies);
    }

    @Implementation
    protected ChargePackageInfoV2 getDeviceChargeInfo(String deviceId) {
        // A known device has bought no cloud package (both kinds read "not opened"), only the packages given it.
        NativeCoreState.Device d = NativeCoreState.device(deviceId);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return d == null ? null
                : gson.fromJson(gson.toJson(java.util.Collections.singletonMap("chargePackageList", d.packages)),
                        ChargePackageInfoV2.class);
    }
}
