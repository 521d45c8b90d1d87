/*
 * Device picks arrive as LocalDataGroupBean, not the ListDeviceBean that
 * ItemClickListener.itemClick passes.
 */
package devicegroup;

import android.view.View;

import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

/**
 * Told which device was picked from the device list (null when the pick was cleared) and its
 * position.
 */
public interface DeviceSelectListener {
    void itemClick(View view, LocalDataGroupBean device, int position);
}
