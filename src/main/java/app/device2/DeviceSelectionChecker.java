/*
 * Reads a device's saved selection flag from the local ListDeviceBean table by device ID.
 */
package app.device2;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * 设备选中状态判断器。
 * <p>
 * 通过 DeviceID 在本地数据库中查询判断其选中状态。
 */
public class DeviceSelectionChecker {
    /**
     * Only the first matching row is read; a device with no row counts as not selected.
     */
    public boolean isSelectedInDb(String deviceId) {
        List<ListDeviceBean> beans = LitePal.where("deviceID = ?", deviceId).find(ListDeviceBean.class);
        if (beans != null && beans.size() > 0) {
            ListDeviceBean deviceDbBean = beans.get(0);
            return deviceDbBean.isSelectStatu();
        }
        return false;
    }
}
