/*
 * Binds a selection layout with three rows, base, fan and light, each a RelativeLayout holding a
 * ToggleButton, under a LinearLayout root. inflate creates the layout and forwards its root to
 * bind. bind finds the six children by id in row order and returns them together, or throws naming
 * the first id not found.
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

public final class OutletTypeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseTypeLayout;

  @NonNull
  public final ToggleButton baseTypeToggle;

  @NonNull
  public final RelativeLayout fanTypeLayout;

  @NonNull
  public final ToggleButton fanTypeToggle;

  @NonNull
  public final RelativeLayout lightTypeLayout;

  @NonNull
  public final ToggleButton lightTypeToggle;

  /**
   * Arguments alternate layout then toggle for each row. Swapping two same-typed arguments would
   * compile but attach, for example, the fan toggle to the light field.
   */
  public OutletTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseTypeLayout, @NonNull ToggleButton baseTypeToggle,
      @NonNull RelativeLayout fanTypeLayout, @NonNull ToggleButton fanTypeToggle,
      @NonNull RelativeLayout lightTypeLayout, @NonNull ToggleButton lightTypeToggle) {
    this.rootView = rootView;
    this.baseTypeLayout = baseTypeLayout;
    this.baseTypeToggle = baseTypeToggle;
    this.fanTypeLayout = fanTypeLayout;
    this.fanTypeToggle = fanTypeToggle;
    this.lightTypeLayout = lightTypeLayout;
    this.lightTypeToggle = lightTypeToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.outlet_type_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A row's layout is checked before its toggle, so a layout missing both fan_type_layout and
    // light_type_toggle reports fan_type_layout.
    missingId: {
      id = R.id.base_type_layout;
      RelativeLayout baseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeLayout == null) {
        break missingId;
      }

      id = R.id.base_type_toggle;
      ToggleButton baseTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeToggle == null) {
        break missingId;
      }

      id = R.id.fan_type_layout;
      RelativeLayout fanTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeLayout == null) {
        break missingId;
      }

      id = R.id.fan_type_toggle;
      ToggleButton fanTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeToggle == null) {
        break missingId;
      }

      id = R.id.light_type_layout;
      RelativeLayout lightTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeLayout == null) {
        break missingId;
      }

      id = R.id.light_type_toggle;
      ToggleButton lightTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeToggle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new OutletTypeSelectBinding((LinearLayout) rootView, baseTypeLayout, baseTypeToggle,
          fanTypeLayout, fanTypeToggle, lightTypeLayout, lightTypeToggle);
    }
    // Only reached through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
