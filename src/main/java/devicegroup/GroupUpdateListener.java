/*
 * onDeviceSlotUpdated passes the slot index with its device, while onAddDeviceClick carries no
 * data.
 */
package devicegroup;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

/**
 * Follows the group being put together: a screen slot took a device, or the user asked to go on
 * and name the group.
 */
public interface GroupUpdateListener {
    void onDeviceSlotUpdated(int index, ListDeviceBean device);

    void onAddDeviceClick();
}
