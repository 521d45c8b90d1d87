/*
 * Keeps one shared cache of per-device state, keyed by device id: configuration objects, counts,
 * AI-enabled flags and time records, plus one server status. getDeviceConfig creates configs
 * lazily through createDeviceConfig, which registers the device with the SDK and may cache TF card
 * info before it stores the new config. The refresh methods then fill a config that already exists
 * from SDK instances, and they do nothing for ids not yet cached. removeDevice drops a device from
 * all four maps together, while the clear methods each empty one map.
 */
package device.cache;

import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.bean.WelnoToDeviceDateTime;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.FaceDeployHandler;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

public class DeviceConfigCache {

    public static DeviceConfigCache instance;
    public  ServerStatusEnum serverStatus; // 服务器状态

    public Map<String, DeviceConfig> deviceConfigs = new ConcurrentHashMap<>(); // 保存设备数据
    public Map<String, Integer> deviceCounts = new ConcurrentHashMap<>();
    public final Map<String, WelnoToDeviceDateTime> welnoToTimes = new ConcurrentHashMap<>();

    public Map<String, Boolean> aiEnabledStates = new ConcurrentHashMap<>();
    public final String tag = "DeviceConfigCache";

    public DeviceConfigCache() {

    }

    /**
     * Creates the shared cache on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building their own instance.
     */
    public static DeviceConfigCache getInstance() {
        if (null == instance) {
            synchronized (DeviceConfigCache.class) {
                if (null == instance) {
                    instance = new DeviceConfigCache();
                }
            }
        }
        return instance;
    }


    public void removeDevice(String deviceId) {
        // A null id is ignored, because ConcurrentHashMap throws NullPointerException on a null
        // key.
        if (deviceId != null) {
            deviceConfigs.remove(deviceId);
            deviceCounts.remove(deviceId);
            aiEnabledStates.remove(deviceId);
            welnoToTimes.remove(deviceId);
        }

    }

    public void clearDeviceConfigs() {
        // Only configs are cleared; counts, AI flags and time records stay.
        deviceConfigs.clear();
    }

    public void clearDeviceCounts() {
        deviceCounts.clear();
    }

    /**
     * Never returns null. A null or empty id gets a fresh config that is not stored, so each such
     * call returns a new object. An unknown id gets a config that is created, stored and returned.
     */
    public DeviceConfig getDeviceConfig(String deviceId) {
        DeviceConfig deviceConfig = null;
        if(!TextUtils.isEmpty(deviceId)){
            deviceConfig = deviceConfigs.get(deviceId);
        }
        if (deviceConfig == null) {
            deviceConfig = createDeviceConfig(deviceId);
        }
        return deviceConfig;
    }

    public Map<String, Integer> getDeviceCounts() {
        // Returns the live map, so changes made by callers show up in the cache.
        return deviceCounts;
    }

    public WelnoToDeviceDateTime getWelnoToTime(String deviceId) {
        // Returns null when the device has no time record. A null id throws from the
        // ConcurrentHashMap lookup.
        if (welnoToTimes.containsKey(deviceId)) {
            return welnoToTimes.get(deviceId);
        }
        return null;
    }

    // 遍历房间，找到当前用户拥有的、没有设备和人员的房间
    public String findEmptyGroupId() {
        // The empty string is the result when no group matches.
        String groupId = "";
        List<GroupBean> groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        for (GroupBean group : groupBeans) {
            List<GroupDeviceBean> groupDeviceBeans = group.getDeviceList();
            List<GroupUserBean> groupUserBeans = group.getUserList();

            // A null list counts as empty; a group with any device or any user is skipped.
            if ((groupDeviceBeans != null && groupDeviceBeans.size() != 0) || (groupUserBeans != null && groupUserBeans.size() != 0)) {
                continue;
            }
            // The first empty group owned by the current user wins, and the loop stops there.
            if (group.getOwnerId().equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                groupId = group.getGroupId();
                break;
            }
        }
        return groupId;
    }

    public ServerStatusEnum getServerStatus() {
        return serverStatus;
    }

    public boolean isAiEnabled(String deviceId) {
        boolean isEnabled = false;
        // Null or empty ids, and ids with no stored flag, read as false.
        if (!TextUtils.isEmpty(deviceId) && aiEnabledStates != null) {
            if (aiEnabledStates.get(deviceId) == null) {
                isEnabled = false;
            } else {
                isEnabled = aiEnabledStates.get(deviceId);
            }
        }
        return isEnabled;
    }

    public void putWelnoToTime(WelnoToDeviceDateTime welnoToDeviceDateTime) {
        // Keyed by the id the record carries, so a later record for the same device replaces the
        // earlier one.
        welnoToTimes.put(welnoToDeviceDateTime.getDeviceId(), welnoToDeviceDateTime);
    }

    public void setAiEnabled(String deviceId,boolean isAiEnabled){
        if (aiEnabledStates != null) {
            // A null device id throws here, because the map rejects null keys.
            aiEnabledStates.put(deviceId, isAiEnabled);
        }
    }

    /**
     * Only devices already cached are updated. A null AI info leaves both the config and face
     * deployment untouched; otherwise the config is set before the deploy handler is initialized
     * with the same info.
     */
    public void refreshAIInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (null != deviceConfig) {
            AIInfoBean aiInfoBean = ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
            if (aiInfoBean != null) {
                Log.e("DeviceConfigCache", "refreshAIInfo: " + aiInfoBean.toString());
                deviceConfig.setAIInfo(aiInfoBean);
                new FaceDeployHandler().initialize(deviceId, aiInfoBean);
            }
        }
    }

    /**
     * An empty id returns an unstored config without calling the SDK. Otherwise the device
     * instance is registered, TF card info is cached when supported, and the new config is stored,
     * replacing any earlier entry for that id.
     */
    public DeviceConfig createDeviceConfig(String deviceId) {
        DeviceConfig deviceConfig = new DeviceConfig();
        if (TextUtils.isEmpty(deviceId)) {
            return deviceConfig;
        }
        String tag = "deviceid = " + deviceId;
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        if (DeviceAbilityTools.INSTANCE.isSupportTFCard(deviceId)) {
            DeviceManager.getInstance().cacheTfCardInfo(deviceId);
        }
        deviceConfigs.put(deviceId, deviceConfig);
        return deviceConfig;
    }

    /**
     * Does nothing for devices not in the cache; the device info is logged and then stored in the
     * config.
     */
    public void refreshDeviceInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (null != deviceConfig) {
            DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
            ZJLog.i(tag, "deviceId:" + deviceId + ",deviceInfo:[" + deviceBean.toString() + "]");
            deviceConfig.setDeviceInfo(deviceBean);
        }
    }

    public void putDeviceCount(String deviceId, int count) {
        // Overwrites any earlier count for the same device.
        deviceCounts.put(deviceId, count);
    }


    public void setServerStatus(ServerStatusEnum status){
        serverStatus = status;
    }


    /**
     * Same pattern as refreshDeviceInfo, but it reads the inner IoT info.
     */
    public void refreshInnerIoTInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (null != deviceConfig) {
            InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
            ZJLog.i(tag, "deviceId:" + deviceId + ",innerIoTInfo:[" + innerIoTInfo.toString() + "]");
            deviceConfig.setInnerIoTInfo(innerIoTInfo);
        }
    }

    /**
     * Same pattern, but it reads the IoT hub info.
     */
    public void refreshIoTHubInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (null != deviceConfig) {
            IoTHubInfo ioTHubInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
            ZJLog.i(tag, "deviceId:" + deviceId + ",ioTHubInfo:[" + ioTHubInfo.toString() + "]");
            deviceConfig.setIoTHubInfo(ioTHubInfo);
        }
    }

    /**
     * Same pattern, but it reads the time policy from a policy instance, without logging.
     */
    public void refreshTimePolicyInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (null != deviceConfig) {
            deviceConfig.setTimePolicyInfo(ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo());
        }
    }


}
