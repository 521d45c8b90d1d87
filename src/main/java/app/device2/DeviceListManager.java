/*
 * Builds device and multi-view group data for the current user from the viewer SDK's device list
 * and the LitePal tables ListDeviceBean, DeviceGroup and LocalDataGroupBean. A lazily created
 * singleton empties the ListDeviceBean table once, when it is constructed; selection flags are
 * then read back from that table through DeviceSelectionChecker. Online state always comes from
 * DeviceManager.isDeviceUsable, and display strings come from the application resources. The group
 * builders also prune the database as they read it, so calling them changes stored data.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;

import app.user.config.UserConfigManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.hm.base.BaseApplication;
import com.hm.base.R;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceGroup;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import androidx.annotation.NonNull;

import org.litepal.LitePal;

import app.base.BaseManager;

import app.util3.PrefsHelper;

/**
 * 用户设备的管理类。
 */
public class DeviceListManager extends BaseManager {
    /**
     * Shared by loadDevices and checkDeviceSelected so that both read the selection flag the same
     * way.
     */
    public final DeviceSelectionChecker selectionChecker = new DeviceSelectionChecker();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed instance.
     */
    public static volatile DeviceListManager instance;

    /**
     * 构造函数，初始化时清空本地设备列表数据
     */
    public DeviceListManager() {
        // Runs only when the singleton is created, so any selection flags saved earlier read as
        // false until rows are written again.
        LitePal.deleteAll(ListDeviceBean.class);
    }

    /**
     * 获取 DeviceListManager 的单例实例。
     */
    public static DeviceListManager getInstance() {
        if (instance == null) {
            synchronized (DeviceListManager.class) {
                if (instance == null) {
                    instance = new DeviceListManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前用户名
     */
    public static String getCurrentUsername() {
        // This name is the value matched against the username column of DeviceGroup in the group
        // builders.
        return UserConfigManager.getInstance(CareViewerApplication.getInstance()).getOwnerDisplayName();
    }

    /**
     * 比较两个设备的在线状态，在线设备排在前面。
     */
    public static int compareByOnlineStatus(ListDeviceBean device1, ListDeviceBean device2) {
        // Usable devices sort before unusable ones and equal states compare as 0, so the sort
        // keeps the SDK order within each state; any exception makes device1 sort first.
        if (device1.equals(device2)) {
            return 0;
        }
        try {
            String deviceID1 = device1.getDeviceID();
            String deviceID2 = device2.getDeviceID();

            boolean isOnline1 = DeviceManager.getInstance().isDeviceUsable(deviceID1);
            boolean isOnline2 = DeviceManager.getInstance().isDeviceUsable(deviceID2);

            if (isOnline1) {
                return isOnline2 ? 0 : -1;
            } else {
                return isOnline2 ? 1 : 0;
            }
        } catch (Exception exception) {
            return -1;
        }
    }

    /**
     * 设备列表排序。
     */
    public void sortDevices(List<ListDeviceBean> devices) {
        try {
            // The list is sorted as a copy and copied back only after sorting succeeds, so if the
            // sort throws, the caller's list keeps its original order and the error is only
            // logged.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            if (devices != null && devices.size() > 0) {
                List<ListDeviceBean> newData = new ArrayList<>(devices);
                Collections.sort(newData, DeviceListManager::compareByOnlineStatus);
                devices.clear();
                devices.addAll(newData);
            }
        } catch (Exception e) {
            ZJLog.d("CommonUtil", "IllegalArgumentException e:" + e.getMessage());
        }

    }

    /**
     * 根据 uuid 删除设备分组数据。
     */
    public void deleteGroupsByUuid(String sharedUuid) {
        // LitePal takes the where clause as the first array element and its arguments after it;
        // both the group header and its member rows share the uuid.
        String[] sql = {"uuid = ?", sharedUuid};
        LitePal.deleteAll(DeviceGroup.class, sql);

        String[] gSql = {"uuid = ?", sharedUuid};
        LitePal.deleteAll(LocalDataGroupBean.class, gSql);
    }

    /**
     * Unfiltered and unsorted, in the order the SDK returns devices.
     */
    public List<ListDeviceBean> getDevices() {
        return loadDevices(false);
    }

    /**
     * When filter is true, only camera, solar panel and AI dog devices remain; the result is then
     * ordered by online state.
     */
    public List<ListDeviceBean> getSortedDevices(boolean filter) {
        List<ListDeviceBean> devices = loadDevices(filter);
        sortDevices(devices);
        return devices;
    }

    /**
     * 根据设备列表，构建同组的多视频播放信息列表数据。
     */
    public synchronized List<VideoStateBean> buildVideoStatesFromDevices(List<Device> devicesList) {
        // Groups are found by the current user's display name, and their members are found by the
        // group's uuid.
        String username = getCurrentUsername();
        List<DeviceGroup> deviceGroups = LitePal.where("username = ?", username).find(DeviceGroup.class);
        List<VideoStateBean> videoStates = new ArrayList<>();

        for (DeviceGroup deviceGroup : deviceGroups) {
            List<LocalDataGroupBean> dateBeans = LitePal.where("uuid = ?", deviceGroup.getUuid()).find(LocalDataGroupBean.class);
            // A group with no member rows is deleted from the database and left out of the result.
            if (dateBeans == null || dateBeans.size() == 0) {
                deviceGroup.delete();
                continue;
            }
            VideoStateBean videoStateBean = new VideoStateBean();
            for (LocalDataGroupBean dateBean : dateBeans) {
                String deviceId = dateBean.getDeviceID();
                Device device = new Device();
                device.setDeviceId(deviceId);
                // A probe Device carrying only the ID is used for the contains check, so the match
                // depends on how Device defines equality.
                if (devicesList.contains(device)) {
                    DeviceVideoStatus status = new DeviceVideoStatus();
                    int index = dateBean.getSelectNum();
                    status.setDeviceId(dateBean.getDeviceID());
                    // The status flag is the inverse of usability, so true here means the device
                    // cannot be used.
                    status.setDeviceStatus(!DeviceManager.getInstance().isDeviceUsable(dateBean.getDeviceID()));
                    status.setNumVisisble(false);
                    status.setOwner(dateBean.isOwner());
                    status.setOwnerId(dateBean.getOwnerID());
                    // The group name is taken from the first matched member whose group name is
                    // not empty.
                    if (TextUtils.isEmpty(videoStateBean.getGroupName())) {
                        videoStateBean.setGroupName(dateBean.getGroupName());
                    }
                    // selectNum 1 to 4 chooses the video slot; any other value leaves the device
                    // out of every slot, although it still counts as a match.
                    if (index == 1) {
                        videoStateBean.video1.set(status);
                    } else if (index == 2) {
                        videoStateBean.video2.set(status);
                    } else if (index == 3) {
                        videoStateBean.video3.set(status);
                    } else if (index == 4) {
                        videoStateBean.video4.set(status);
                    }
                } else {
                    // A member whose device is no longer in the list is deleted from the database.
                    // If every member is deleted here, the group still returns once with empty
                    // slots, and it is removed on the next call.
                    dateBean.delete();
                }
            }
            videoStateBean.setUuid(deviceGroup.getUuid());
            videoStateBean.setGroupId("");
            videoStateBean.setDeviceId("");
            videoStateBean.setOwnerId("");
            videoStates.add(videoStateBean);
        }
        return videoStates;
    }

    /**
     * Same flow as buildVideoStatesFromDevices, except that membership is checked against
     * MainViewModel's device list rather than a list passed in.
     */
    public synchronized List<VideoStateBean> getVideoStates() {
        String username = getCurrentUsername();
        List<DeviceGroup> deviceGroups = LitePal.where("username = ?", username).find(DeviceGroup.class);
        List<VideoStateBean> videoStates = new ArrayList<>();

        for (DeviceGroup deviceGroup : deviceGroups) {
            List<LocalDataGroupBean> dateBeans = LitePal.where("uuid = ?", deviceGroup.getUuid()).find(LocalDataGroupBean.class);
            if (dateBeans == null || dateBeans.size() == 0) {
                deviceGroup.delete();
                continue;
            }
            VideoStateBean videoStateBean = new VideoStateBean();
            for (LocalDataGroupBean dateBean : dateBeans) {
                String deviceId = dateBean.getDeviceID();
                Device device = new Device();
                device.setDeviceId(deviceId);
                if (MainViewModel.Companion.getDevices().contains(device)) {
                    DeviceVideoStatus status = new DeviceVideoStatus();
                    int index = dateBean.getSelectNum();
                    status.setDeviceId(deviceId);
                    status.setDeviceStatus(!DeviceManager.getInstance().isDeviceUsable(deviceId));
                    status.setNumVisisble(false);
                    status.setOwner(dateBean.isOwner());
                    status.setOwnerId(dateBean.getOwnerID());
                    if (TextUtils.isEmpty(videoStateBean.getGroupName())) {
                        videoStateBean.setGroupName(dateBean.getGroupName());
                    }
                    if (index == 1) {
                        videoStateBean.video1.set(status);
                    } else if (index == 2) {
                        videoStateBean.video2.set(status);
                    } else if (index == 3) {
                        videoStateBean.video3.set(status);
                    } else if (index == 4) {
                        videoStateBean.video4.set(status);
                    }
                } else {
                    dateBean.delete();
                }
            }
            videoStateBean.setUuid(deviceGroup.getUuid());
            videoStateBean.setGroupId("");
            videoStateBean.setDeviceId("");
            videoStateBean.setOwnerId("");
            videoStates.add(videoStateBean);
        }
        return videoStates;
    }

    /**
     * 获取分组列表数据。
     */
    public List<LocalDataGroupBean> getLocalDataGroups() {
        return LitePal.findAll(LocalDataGroupBean.class);
    }

    /**
     * 获取用户的设备表的数据。
     */
    @NonNull
    public final List<ListDeviceBean> loadDevices(boolean filter) {
        // 获取设备列表信息
        List<Device> devicesList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity()
                .getCameraDeviceList(BaseApplication.getInstance());
        // 需要返回的设备列表信息
        List<ListDeviceBean> dateList = new ArrayList<>();
        // Each device becomes a new ListDeviceBean built in memory; nothing is saved here.
        for (Device device : devicesList) {
            // 是否根据设备类型过滤。
            if (filter) {
                // With filtering on, the SDK is asked for the device type, and any type other than
                // camera, solar panel or AI dog is skipped.
                DeviceTypeEnum type = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getDeviceType();
                boolean isSupportedSDCard = type == DeviceTypeEnum.CAMERA || type == DeviceTypeEnum.SOLAR_PANEL || type == DeviceTypeEnum.AI_DOG;
                if (!isSupportedSDCard) {
                    continue;
                }
            }
            String deviceId = device.getDeviceId();
            ListDeviceBean listDeviceBean = new ListDeviceBean();
            listDeviceBean.setDeviceID(deviceId);
            listDeviceBean.setGroupID(device.getGroupId());
            listDeviceBean.setOwner(device.isOwner());
            listDeviceBean.setOwnerID(device.getOwnerId());
            String name = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
            listDeviceBean.setDeviceName(name);
            boolean isOnline = DeviceManager.getInstance().isDeviceUsable(deviceId);
            listDeviceBean.setDeviceStatus(isOnline);
            // The label follows the same usable check as setDeviceStatus, so the text and the flag
            // always agree.
            listDeviceBean.setDeviceSateText(getStringById(isOnline ? R.string.online_label : R.string.offline_label));

            // 是否是选中的监控设备。
            boolean isSelected = selectionChecker.isSelectedInDb(deviceId);
            listDeviceBean.setSelectStatu(isSelected);
            dateList.add(listDeviceBean);
        }
        return dateList;
    }

    public boolean checkDeviceSelected(String deviceID) {
        return selectionChecker.isSelectedInDb(deviceID);
    }

    /**
     * 根据 资源ID 获取相对应的字符串。
     */
    public String getStringById(int resId) {
        return CareViewerApplication.getInstance().getResources().getString(resId);
    }

    /**
     * index is zero-based here, unlike selectNum in the group builders: 0 to 2 give icons 1 to 3,
     * and any other value, including a negative one, gives icon 4.
     */
    public int getSubscriptIconRes(int index) {
        if (index == 0) {
            return R.mipmap.selectsubscript1;
        } else if (index == 1) {
            return R.mipmap.selectsubscript2;
        } else if (index == 2) {
            return R.mipmap.selectsubscript3;
        } else {
            return R.mipmap.selectsubscript4;
        }
    }

    public final int getVideoStreamIndex(Context context, String deviceId, boolean isMultipleStreamDevice) {
        // The saved choice is keyed by the device ID plus a fixed suffix, so device "abc" reads
        // "abcone_video_stream"; -1 marks that nothing is saved.
        int selectQulity = PrefsHelper.getInstance(context).getIntOrDefault(deviceId + "one_video_stream", -1);
        if (selectQulity != -1) {
            // 已保存的码流选择优先
            return selectQulity;
        }
        // Without a saved choice, a multi-stream device gets 0. Otherwise a camera reporting
        // exactly one stream gets 0, and a camera with no info or any other count gets 1.
        if (isMultipleStreamDevice) {
            return 0;
        }

        CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
        if (cameraBean == null) {
            return 1;
        } else {
            return cameraBean.getStreamCount() == 1 ? 0 : 1;
        }
    }

    public String generateUuid() {
        UUID uuid = UUID.randomUUID();
        // The string form is the standard 36-character hyphenated UUID, used as the shared key of
        // a group and its member rows.
        String sharedUuid = uuid.toString();
        new StringBuilder().append("----->UUID").append(uuid);
        return sharedUuid;
    }

    public VideoStateBean newVideoStateBean() {
        return new VideoStateBean();
    }

    /**
     * 判断该设备是否存在本地数据库中。
     * 通过设备ID判断设备是否存在本地数据库中。
     */
    public boolean hasDeviceRecord(String deviceID) {
        // Looks up the ListDeviceBean table, which the constructor empties, so this is true only
        // for rows written after the singleton was created.
        List<ListDeviceBean> devices = LitePal.where("deviceID = ?", deviceID).find(ListDeviceBean.class);
        return devices != null && devices.size() > 0;
    }

    public String getQualityLabel(Context context, String deviceID, boolean isMultipleStreamDevice) {
        int streamIndex = getVideoStreamIndex(context, deviceID, isMultipleStreamDevice);
        // Index 0 maps to the HD label, and every other index maps to the VGA label.
        return streamIndex == 0 ? getStringById(R.string.streamer_qulity_label_hd) : getStringById(R.string.streamer_qulity_label_vga);
    }
}
