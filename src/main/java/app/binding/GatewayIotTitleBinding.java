/*
 * Binds a title layout whose ConstraintLayout root holds three children found by the ids
 * back_layout, gateway_device_list_more_layout and title_layout. All three are kept as plain View
 * references. Creation always ends in bind, which checks each id in that order and throws naming
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class GatewayIotTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is typed as View, so bind only checks that a view with this id exists. Callers needing a
   * specific widget type must cast it themselves.
   */
  @NonNull
  public final View backLayout;

  @NonNull
  public final View gatewayDeviceListMoreLayout;

  /**
   * 标题
   */
  @NonNull
  public final View titleLayout;

  public GatewayIotTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View backLayout,
      @NonNull View gatewayDeviceListMoreLayout, @NonNull View titleLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.gatewayDeviceListMoreLayout = gatewayDeviceListMoreLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayIotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayIotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R names the same class as the import, so this resolves like the other
    // resource references. attachToRoot is false, so the root is returned detached unless added
    // below.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.gateway_iot_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayIotTitleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.back_layout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // Checked only after back_layout is found. If both are missing, the exception names
      // back_layout.
      id = com.sqcom.shangqing.R.id.gateway_device_list_more_layout;
      View gatewayDeviceListMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayDeviceListMoreLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new GatewayIotTitleBinding((ConstraintLayout) rootView, backLayout,
          gatewayDeviceListMoreLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
