package com.torrelia.grouping.data.bean;

import androidx.databinding.ObservableField;

import com.evlevio.smarthome.viewer.bean.Device;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;

/**
 * The four tiles of a device group's live view: one observable DeviceVideoStatus per slot (selectNum 1 to 4),
 * with the group's ids and name kept on the Device fields.
 */
public class VideoStateBean extends Device {
    public final ObservableField<DeviceVideoStatus> video1 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video2 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video3 = new ObservableField<>();
    public final ObservableField<DeviceVideoStatus> video4 = new ObservableField<>();
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** Gives every empty slot a blank status, so the tiles can be read before a device is placed. */
    public void initData() {
        for (ObservableField<DeviceVideoStatus> video : new ObservableField[]{video1, video2, video3, video4}) {
            if (video.get() == null) {
                video.set(new DeviceVideoStatus());
            }
        }
    }
}
