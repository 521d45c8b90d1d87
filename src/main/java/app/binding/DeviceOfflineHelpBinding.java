/*
 * Binds the device offline help layout: an included title bar plus two tip text views. bind
 * resolves the title bar first and wraps it in its own BasicTitleLayoutBinding, so the title's
 * children are bound before the tips are looked up. Each required view that is absent makes bind
 * throw a NullPointerException naming its id. inflate feeds the freshly inflated root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BasicTitleLayoutBinding;

public final class DeviceOfflineHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title layout rather than a plain View, so the title bar's own
   * child views can be reached directly through it.
   */
  @NonNull
  public final BasicTitleLayoutBinding deviceOfflineHelpTitleLayout;

  @NonNull
  public final TextView deviceOfflineTips2;

  @NonNull
  public final TextView deviceOfflineTips3;

  public DeviceOfflineHelpBinding(@NonNull LinearLayout rootView,
                                  @NonNull BasicTitleLayoutBinding deviceOfflineHelpTitleLayout,
                                  @NonNull TextView deviceOfflineTips2,
                                  @NonNull TextView deviceOfflineTips3) {
    this.rootView = rootView;
    this.deviceOfflineHelpTitleLayout = deviceOfflineHelpTitleLayout;
    this.deviceOfflineTips2 = deviceOfflineTips2;
    this.deviceOfflineTips3 = deviceOfflineTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOfflineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching happens below, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_offline_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOfflineHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_offline_help_title_layout;
      View deviceOfflineHelpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineHelpTitleLayout == null) {
        break missingId;
      }
      // The wrap runs right after the lookup succeeds, so anything the nested bind reports comes
      // before the two tip lookups run.
      BasicTitleLayoutBinding binding_deviceOfflineHelpTitleLayout = BasicTitleLayoutBinding.bind(deviceOfflineHelpTitleLayout);

      id = R.id.device_offline_tips2;
      TextView deviceOfflineTips2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTips2 == null) {
        break missingId;
      }

      id = R.id.device_offline_tips3;
      TextView deviceOfflineTips3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTips3 == null) {
        break missingId;
      }

      return new DeviceOfflineHelpBinding((LinearLayout) rootView, binding_deviceOfflineHelpTitleLayout,
          deviceOfflineTips2, deviceOfflineTips3);
    }
    // id holds the id of whichever lookup in this method returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
