/*
 * All three methods do nothing by default. Tone lists override the two ToneItem calls and the
 * device picker overrides itemClick, so each implementer silently ignores the calls meant for the
 * other.
 */
package listener;

import android.view.View;

import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import model.ToneItem;

/**
 * Told which item of a list was tapped: a prompt tone (a tap, or its more-options icon), or a
 * device row of the device picker. Each implementer takes the calls of its own list.
 */
public interface ItemClickListener {
    default void onItemClick(ToneItem item) {
    }

    default void showMoreDialog(ToneItem item) {
    }

    default void itemClick(View view, ListDeviceBean deviceBean, int position) {
    }
}
