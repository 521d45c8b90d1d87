/*
 * Aggregates one device's configuration beans and moves them between components as a Parcelable.
 * Setting the inner IoT info or the hub IoT info also rebuilds a lookup map keyed by IoT type,
 * which the two getters by type read. The hub list is kept alongside its map. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, including the two maps,
 * each written as a count followed by ordinal key and value pairs.
 */
package com.torrelia.framwork.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceConfig implements Parcelable {
    private DeviceBean deviceInfo;
    private CameraBean cameraInfo;
    private InnerIoTInfo innerIotInfo;
    private IoTHubInfo ioTHubInfo;
    private List<AlarmPolicyBean> alarmPolicyInfo;
    private List<TimePolicyBean> timePolicyInfo;
    private PresetInfo presetInfo;
    private AIInfoBean AIInfo;
    /**
     * After setIoTHubInfo runs, this is the same list object the hub info returned, so removals in
     * getHubIoTList reach that list too.
     */
    private List<HubIoTBean> hubIoTList = new ArrayList<>();
    /**
     * Rebuilt by setIoTHubInfo; it can still hold entries that getHubIoTList has filtered out of
     * the list.
     */
    private Map<AIIoTTypeEnum, HubIoTBean> hubIoTMap = new HashMap<>();
    private Map<AIIoTTypeEnum, InnerIoTBean> innerIoTMap = new HashMap<>();

    public List<TimePolicyBean> getTimePolicyInfo() {
        return timePolicyInfo;
    }

    public HubIoTBean getHubIoTBean(AIIoTTypeEnum type) {
        // Returns null both for an absent type and for a type mapped to null.
        if (hubIoTMap.containsKey(type)) {
            return hubIoTMap.get(type);
        }
        return null;
    }

    public List<HubIoTBean> getHubIoTList() {

        // Filters in place: entries whose type has UNKNOWN's int value are removed from the stored
        // list before it is returned, so later calls see the shorter list. A null list is returned
        // as null.
        if (null != hubIoTList && hubIoTList.size() > 0) {
            Iterator<HubIoTBean> iterator = hubIoTList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean next = iterator.next();
                if (next.getIoTType().intValue() == AIIoTTypeEnum.UNKNOWN.intValue()) {
                    // Iterator.remove is used because removing through the list during the loop
                    // would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        return hubIoTList;
    }

    public InnerIoTBean getInnerIoTBean(AIIoTTypeEnum type) {
        if (innerIoTMap.containsKey(type)) {
            return innerIoTMap.get(type);
        }
        return null;
    }

    public void setAIInfo(AIInfoBean AIInfo) {
        this.AIInfo = AIInfo;
    }

    public void setCameraInfo(CameraBean cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setDeviceInfo(DeviceBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setInnerIoTInfo(InnerIoTInfo innerIoTInfo) {
        innerIotInfo = innerIoTInfo;
        // A null innerIoTInfo throws NullPointerException at this call.
        List<InnerIoTBean> ioTList = innerIoTInfo.getIoTList();
        // When the list is null the previous map is kept; otherwise a new map replaces it, and for
        // duplicate types the later item wins.
        if (ioTList != null) {
            Map<AIIoTTypeEnum, InnerIoTBean> map = new HashMap<>();
            for (InnerIoTBean item : ioTList) {
                map.put(item.getIoTType(), item);
            }
            this.innerIoTMap = map;
        }
    }

    public void setIoTHubInfo(IoTHubInfo ioTHubInfo) {
        this.ioTHubInfo = ioTHubInfo;
        List<HubIoTBean> ioTList = ioTHubInfo.getIoTList();
        // Unlike the map, the list is replaced even when it is null.
        hubIoTList = ioTList;
        if (ioTList != null) {
            Map<AIIoTTypeEnum, HubIoTBean> map = new HashMap<>();
            for (HubIoTBean item : ioTList) {
                map.put(item.getIoTType(), item);
            }
            this.hubIoTMap = map;
        }
    }

    public DeviceConfig() {
    }

    public void setTimePolicyInfo(
            List<TimePolicyBean> timePolicyInfo) {
        this.timePolicyInfo = timePolicyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeParcelable(this.cameraInfo, flags);
        dest.writeParcelable(this.innerIotInfo, flags);
        dest.writeParcelable(this.ioTHubInfo, flags);
        dest.writeList(this.alarmPolicyInfo);
        dest.writeList(this.timePolicyInfo);
        dest.writeParcelable(this.presetInfo, flags);
        dest.writeList(this.hubIoTList);
        // The hub map count is written before AIInfo, and the constructor reads the count into
        // size before reading AIInfo, which keeps the two sides in step.
        dest.writeInt(this.hubIoTMap.size());
        dest.writeParcelable(this.AIInfo, flags);
        for (Map.Entry<AIIoTTypeEnum, HubIoTBean> entry : hubIoTMap.entrySet()) {
            // Keys are written as enum ordinals, with -1 for a null key, so both ends need the
            // same AIIoTTypeEnum declaration order; for example, a key at ordinal 2 is written as
            // 2 and read back as values()[2].
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            dest.writeParcelable(entry.getValue(), flags);
        }

        dest.writeInt(this.innerIoTMap.size());
        for (Map.Entry<AIIoTTypeEnum, InnerIoTBean> entry : innerIoTMap.entrySet()) {
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            dest.writeParcelable(entry.getValue(), flags);
        }

    }

    public DeviceConfig(Parcel in) {
        this.deviceInfo = in.readParcelable(DeviceBean.class.getClassLoader());
        this.cameraInfo = in.readParcelable(CameraBean.class.getClassLoader());
        this.innerIotInfo = in.readParcelable(InnerIoTInfo.class.getClassLoader());
        this.ioTHubInfo = in.readParcelable(IoTHubInfo.class.getClassLoader());
        // The lists are created first because readList fills an existing list rather than
        // allocating one.
        this.alarmPolicyInfo = new ArrayList<AlarmPolicyBean>();
        in.readList(this.alarmPolicyInfo, AlarmPolicyBean.class.getClassLoader());
        this.timePolicyInfo = new ArrayList<>();
        in.readList(timePolicyInfo, TimePolicyBean.class.getClassLoader());
        this.presetInfo = in.readParcelable(PresetInfo.class.getClassLoader());
        this.hubIoTList = new ArrayList<>();
        in.readList(this.hubIoTList, HubIoTBean.class.getClassLoader());

        int size = in.readInt();
        this.AIInfo = in.readParcelable(AIInfoBean.class.getClassLoader());

        this.hubIoTMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            int readInt = in.readInt();
            // An ordinal outside values() throws ArrayIndexOutOfBoundsException.
            AIIoTTypeEnum key = readInt == -1 ? null : AIIoTTypeEnum.values()[readInt];
            HubIoTBean value = in.readParcelable(HubIoTBean.class.getClassLoader());
            this.hubIoTMap.put(key, value);
        }
        size = in.readInt();
        this.innerIoTMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            int readInt = in.readInt();
            AIIoTTypeEnum key = readInt == -1 ? null : AIIoTTypeEnum.values()[readInt];
            InnerIoTBean value = in.readParcelable(InnerIoTBean.class.getClassLoader());
            this.innerIoTMap.put(key, value);
        }

    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor and to allocate
     * typed arrays.
     */
    public static final Creator<DeviceConfig> CREATOR = new Creator<DeviceConfig>() {
        @Override
        public DeviceConfig createFromParcel(Parcel source) {
            return new DeviceConfig(source);
        }

        @Override
        public DeviceConfig[] newArray(int size) {
            return new DeviceConfig[size];
        }
    };
}
