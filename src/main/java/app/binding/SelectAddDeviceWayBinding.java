/*
 * Holds the views of a chooser layout: two text views for adding a 4G or a Wi-Fi device, and one
 * for the current device type. The inflate overloads create the tree and pass it to bind, which
 * looks up the three children and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class SelectAddDeviceWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView add4gDevice;

  @NonNull
  public final TextView addWifiDevice;

  @NonNull
  public final TextView currentDeviceType;

  /**
   * Assigns the three text views and the root with no lookup or check.
   */
  public SelectAddDeviceWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add4gDevice, @NonNull TextView addWifiDevice,
      @NonNull TextView currentDeviceType) {
    this.rootView = rootView;
    this.add4gDevice = add4gDevice;
    this.addWifiDevice = addWifiDevice;
    this.currentDeviceType = currentDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddDeviceWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.select_add_device_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddDeviceWayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Looks up add_4g_device, then add_wifi_device, then current_device_type; the first null stops
    // the search and is the one reported.
    missingId: {
      id = R.id.add_4g_device;
      TextView add4gDevice = ViewBindings.findChildViewById(rootView, id);
      if (add4gDevice == null) {
        break missingId;
      }

      id = R.id.add_wifi_device;
      TextView addWifiDevice = ViewBindings.findChildViewById(rootView, id);
      if (addWifiDevice == null) {
        break missingId;
      }

      id = R.id.current_device_type;
      TextView currentDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SelectAddDeviceWayBinding((ConstraintLayout) rootView, add4gDevice, addWifiDevice,
          currentDeviceType);
    }
    // Builds the message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
