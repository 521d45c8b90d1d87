/*
 * Holds the state of one group being built: the cached device list, up to four selected slots and
 * a UUID generated when the model is made. A click toggles a device, and updateSelection places it
 * in a slot or removes it from one, then reports the slot index to the callback. Deselecting
 * leaves an empty ListDeviceBean in the slot so the other slots keep their indices, and
 * getSelectedCount skips these placeholders. saveGroup later writes each filled slot and a
 * DeviceGroup under the UUID.
 */
package devicegroup;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.bean.Device;
import com.hm.base.R;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceGroup;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import app.device2.DeviceListManager;

import devicegroup.GroupUpdateListener;

public class GroupViewModel extends AndroidViewModel {

    public DeviceListManager repository;

    public GroupUpdateListener callback;
    public List<ListDeviceBean> allDevices;
    public List<ListDeviceBean> selectedDevices = new ArrayList<>();
    public VideoStateBean videoState;
    public String groupUuid;
    public ListDeviceBean placeholderDevice;
    public Application application;

    public GroupViewModel(@NonNull Application application) {
        // Uses the shared DeviceListManager instance as the repository.
        this(application, DeviceListManager.getInstance());
    }

    /**
     * Deletes the stored groups with the given UUID through the repository.
     */
    public void removeDevice(String uuid) {
        repository.deleteGroupsByUuid(uuid);
    }

    public List<ListDeviceBean> getAllDevices() {
        if (allDevices == null) {
            // Loaded once and then cached. updateSelection indexes this field directly, so
            // getAllDevices must be called before any click.
            allDevices = repository.getSortedDevices(true);
        }
        return allDevices;
    }

    public List<VideoStateBean> convertToVideoStates(List<Device> deviceList) {
        return repository.buildVideoStatesFromDevices(deviceList);
    }

    public List<ListDeviceBean> getSelectedDevices() {
        return selectedDevices;
    }

    public String getGroupUuid() {
        return groupUuid;
    }

    public int getSelectedCount() {
        int count = 0;
        for (ListDeviceBean device : selectedDevices) {
            // Placeholder slots have an empty ID and are not counted; for example, [A, empty, C]
            // counts 2.
            if (!TextUtils.isEmpty(device.getDeviceID())) {
                count++;
            }
        }
        return count;
    }

    public void onDeviceItemClick(View buttonView, ListDeviceBean device, int position) {
        device.setSelectStatu(!device.isSelectStatu());
        updateSelection(device, position);
    }

    public void saveGroup() {
        // Existing records with this UUID are read once, so copies already stored are not saved
        // again. All new records in this call share one creation time.
        List<LocalDataGroupBean> groups = LitePal.where("uuid = ?", groupUuid).find(LocalDataGroupBean.class);
        final long now = System.currentTimeMillis();
        for (int i = 0; i < selectedDevices.size(); i++) {
            ListDeviceBean listDeviceBean1 = selectedDevices.get(i);
            if (!TextUtils.isEmpty(listDeviceBean1.getDeviceID())) {
                listDeviceBean1.setUuid(groupUuid);
                // selectNum is the 1-based slot, so slot index 0 is stored as 1. Placeholders are
                // skipped but still take up their index.
                listDeviceBean1.setSelectNum(i + 1);
                LocalDataGroupBean saveBean = new LocalDataGroupBean();
                saveBean.setCreateTime(now);
                LitePalSupport copiedBean = saveBean.copyDataBean(listDeviceBean1);
                if (!groups.contains(copiedBean)) {
                    copiedBean.save();
                }
            }

        }
        DeviceGroup deviceGroup = new DeviceGroup();
        deviceGroup.setUserName(DeviceListManager.getCurrentUsername());
        deviceGroup.setUuid(groupUuid);
        deviceGroup.save();
    }

    public final void updateSelection(ListDeviceBean device, int position) {
        int subscript = -1;
        int index1 = allDevices.indexOf(device);
        ListDeviceBean positionDevice = allDevices.get(position);
        ListDeviceBean index0Bean = device;
        // The state is read from the item at the clicked position. The first selection into an
        // empty list takes slot 0.
        if (positionDevice.isSelectStatu() && selectedDevices.size() == 0) {
            selectedDevices.add(device);
            subscript = 0;

        } else {

            if (selectedDevices != null && selectedDevices.size() > 0) {
                // Example: with slots [A, B, C], deselecting B gives [A, empty, C] and reports
                // slot 1 with the placeholder.
                if (!positionDevice.isSelectStatu() && selectedDevices.contains(device)) {
                    // Deselected: leave an empty placeholder in the device's slot
                    subscript = selectedDevices.indexOf(device);
                    ListDeviceBean emptyDevice = new ListDeviceBean();
                    selectedDevices.set(subscript, emptyDevice);
                    index0Bean = emptyDevice;
                } else {

                    // Fill the first empty slot, or append while fewer than four slots exist
                    for (ListDeviceBean device1 : selectedDevices) {
                        // Continuing the example, selecting D then fills slot 1. Only when no slot
                        // is empty and fewer than four exist is D appended.
                        if (TextUtils.isEmpty(device1.getDeviceID())) {
                            subscript = selectedDevices.indexOf(device1);
                            selectedDevices.set(subscript, device);
                            index0Bean = device;
                            break;
                        }
                    }

                    if (positionDevice.isSelectStatu() && !selectedDevices.contains(device) && selectedDevices.size() < 4) {
                        selectedDevices.add(device);
                        subscript = selectedDevices.indexOf(device);
                        index0Bean = device;
                    }
                }
            }
        }
        // With four filled slots, a fifth pick finds no empty slot and no room, so subscript stays
        // -1. The device is then unselected and the limit message shows. On a deselection, the
        // image value is set to -1 instead of the slot icon.
        if (subscript != -1 && getSelectedCount() <= 4) {

            int icon = repository.getSubscriptIconRes(subscript);
            device.setImageUrl(device.isSelectStatu() ? icon : -1);
            allDevices.set(index1, device);
            callback.onDeviceSlotUpdated(subscript, index0Bean);
        } else if (getSelectedCount() == 4) {
            index0Bean.setSelectStatu(false);
            ToastUtil.showMessageRes(R.string.device_multiscreen_maxselect);
        }
    }

    public void setCallback(GroupUpdateListener callback) {
        this.callback = callback;
    }


    /**
     * A new UUID is generated per view model, so each instance builds a separate group.
     */
    public GroupViewModel(@NonNull Application application, DeviceListManager repository) {
        super(application);
        this.application = application;
        this.videoState = repository.newVideoStateBean();
        this.repository = repository;
        groupUuid = repository.generateUuid();
        placeholderDevice = new ListDeviceBean();

    }
}
