/*
 * Binds the sensitivity_setting_layout layout, a LinearLayout root with three ToggleButtons and
 * three RelativeLayouts for the high, low and middle levels. inflate builds the views and
 * delegates to bind. bind looks up the six children by id and builds the binding only if all of
 * them are found. On the first missing child it throws NullPointerException naming that id, so no
 * returned binding has a null field.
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

import com.sqcom.shangqing.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SensitivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three toggles and three layouts are independent fields; nothing in this class links a
   * toggle to its layout or keeps only one toggle checked.
   */
  @NonNull
  public final ToggleButton highToggle;

  @NonNull
  public final ToggleButton lowToggle;

  @NonNull
  public final ToggleButton middleToggle;

  @NonNull
  public final RelativeLayout highSensitivityLayout;

  @NonNull
  public final RelativeLayout lowSensitivityLayout;

  @NonNull
  public final RelativeLayout middleSensitivityLayout;

  public SensitivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton highToggle, @NonNull ToggleButton lowToggle,
      @NonNull ToggleButton middleToggle, @NonNull RelativeLayout highSensitivityLayout,
      @NonNull RelativeLayout lowSensitivityLayout,
      @NonNull RelativeLayout middleSensitivityLayout) {
    this.rootView = rootView;
    this.highToggle = highToggle;
    this.lowToggle = lowToggle;
    this.middleToggle = middleToggle;
    this.highSensitivityLayout = highSensitivityLayout;
    this.lowSensitivityLayout = lowSensitivityLayout;
    this.middleSensitivityLayout = middleSensitivityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensitivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root itself is returned with parent-based
    // layout params; attaching is then done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sensitivity_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Toggles are checked first, then layouts, each in high, low, middle order. For example, if
      // only the middle toggle is absent, the high and low lookups pass and the error names
      // middle_toggle.
      id = R.id.high_toggle;
      ToggleButton highToggle = ViewBindings.findChildViewById(rootView, id);
      if (highToggle == null) {
        break missingId;
      }

      id = R.id.low_toggle;
      ToggleButton lowToggle = ViewBindings.findChildViewById(rootView, id);
      if (lowToggle == null) {
        break missingId;
      }

      id = R.id.middle_toggle;
      ToggleButton middleToggle = ViewBindings.findChildViewById(rootView, id);
      if (middleToggle == null) {
        break missingId;
      }

      id = R.id.sensitivity_high_layout;
      RelativeLayout highSensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (highSensitivityLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_low_layout;
      RelativeLayout lowSensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowSensitivityLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_middle_layout;
      RelativeLayout middleSensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleSensitivityLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SensitivitySettingBinding((LinearLayout) rootView, highToggle, lowToggle,
          middleToggle, highSensitivityLayout, lowSensitivityLayout, middleSensitivityLayout);
    }
    // getResourceName gives the full package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
