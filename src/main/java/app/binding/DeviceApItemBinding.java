/*
 * Binds the device_ap_item layout, a RelativeLayout root holding a toggle button and a text view.
 * The inflate overloads end in bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing, so any binding it returns holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class DeviceApItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToggleButton apSsidToggle;

  @NonNull
  public final TextView apSsidTv;

  public DeviceApItemBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton apSsidToggle,
      @NonNull TextView apSsidTv) {
    this.rootView = rootView;
    this.apSsidToggle = apSsidToggle;
    this.apSsidTv = apSsidTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceApItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.device_ap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceApItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ap_ssid_toggle;
      // If ap_ssid_toggle is absent the break fires at once, so ap_ssid_tv is not checked and the
      // error names the toggle.
      ToggleButton apSsidToggle = ViewBindings.findChildViewById(rootView, id);
      if (apSsidToggle == null) {
        break missingId;
      }

      id = R.id.ap_ssid_tv;
      TextView apSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (apSsidTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DeviceApItemBinding((RelativeLayout) rootView, apSsidToggle, apSsidTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
