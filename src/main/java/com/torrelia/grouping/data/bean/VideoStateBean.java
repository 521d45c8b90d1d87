/*
 * Holds one group's four video slots as ObservableFields, plus plain string ids. Bindings observe
 * the slots, so calling set on a slot updates the layout. The string fields have no observers, and
 * changing them refreshes nothing.
 */
package com.torrelia.grouping.data.bean;

import androidx.databinding.ObservableField;

import com.torrelia.grouping.data.entity.DeviceVideoStatus;

/**
 * One multi-screen group: its name and ids, and the device shown in each of its four video slots
 * (observed by the group video bindings).
 */
public class VideoStateBean {
    /**
     * The fields are final so a binding always observes the same field objects. A slot changes by
     * calling set on its field, which notifies the observers, and it stays null until set or until
     * initData runs.
     */
    public final ObservableField<DeviceVideoStatus> video1 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video2 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video3 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video4 = new ObservableField<>();

    /**
     * These are plain values set and read by callers; changing one does not notify any binding.
     */
    private String uuid;
    private String groupName;
    private String groupId;
    private String deviceId;
    private String ownerId;

    /** Puts an empty status in each of the four slots, for a group being made. */
    public void initData() {
        video1.set(new DeviceVideoStatus());
        video2.set(new DeviceVideoStatus());
        video3.set(new DeviceVideoStatus());
        video4.set(new DeviceVideoStatus());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
