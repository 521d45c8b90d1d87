/*
 * Wraps a settings layout with three rows under a LinearLayout root, each row a RelativeLayout
 * paired with a ToggleButton. inflate builds the tree and passes it to bind, which finds the six
 * children in row order and fails at once if any is absent. The resulting final fields let callers
 * attach listeners and set toggle states without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class SensorSwitchSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout switchNoChangeRl;

  @NonNull
  public final ToggleButton switchNoChangeToggle;

  @NonNull
  public final RelativeLayout switchOffRl;

  @NonNull
  public final ToggleButton switchOffToggle;

  @NonNull
  public final RelativeLayout switchOnRl;

  @NonNull
  public final ToggleButton switchOnToggle;

  public SensorSwitchSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout switchNoChangeRl, @NonNull ToggleButton switchNoChangeToggle,
      @NonNull RelativeLayout switchOffRl, @NonNull ToggleButton switchOffToggle,
      @NonNull RelativeLayout switchOnRl, @NonNull ToggleButton switchOnToggle) {
    this.rootView = rootView;
    this.switchNoChangeRl = switchNoChangeRl;
    this.switchNoChangeToggle = switchNoChangeToggle;
    this.switchOffRl = switchOffRl;
    this.switchOffToggle = switchOffToggle;
    this.switchOnRl = switchOnRl;
    this.switchOnToggle = switchOnToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorSwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root. Attaching afterwards needs a
    // non-null parent, so attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.sensor_switch_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSwitchSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before it searches, so a break leaves the id of the first missing view.
    // If switch_off_rl is absent, the no-change row and its toggle have already been found, the
    // off toggle and both on views are never searched, and the error names switch_off_rl.
    missingId: {
      id = R.id.switch_no_change_rl;
      RelativeLayout switchNoChangeRl = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeRl == null) {
        break missingId;
      }

      id = R.id.switch_no_change_toggle;
      ToggleButton switchNoChangeToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeToggle == null) {
        break missingId;
      }

      id = R.id.switch_off_rl;
      RelativeLayout switchOffRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOffRl == null) {
        break missingId;
      }

      id = R.id.switch_off_toggle;
      ToggleButton switchOffToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOffToggle == null) {
        break missingId;
      }

      id = R.id.switch_on_rl;
      RelativeLayout switchOnRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOnRl == null) {
        break missingId;
      }

      id = R.id.switch_on_toggle;
      ToggleButton switchOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOnToggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SensorSwitchSettingBinding((LinearLayout) rootView, switchNoChangeRl,
          switchNoChangeToggle, switchOffRl, switchOffToggle, switchOnRl, switchOnToggle);
    }
    // The id is converted to its resource name so the NullPointerException message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
