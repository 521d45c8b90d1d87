/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, so there are no child
 * lookups: inflate creates the tree and bind wraps the root after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;

public final class GatewayDeviceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GatewayDeviceSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_device_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayDeviceSettingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new GatewayDeviceSettingBinding((ConstraintLayout) rootView);
  }
}
