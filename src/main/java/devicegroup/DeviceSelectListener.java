package devicegroup;

import android.view.View;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

/**
 * Told which device was picked from the device list (null when the pick was cleared) and its
 * position.
 */
public interface DeviceSelectListener {
    void itemClick(View view, ListDeviceBean device, int position);
}
