/*
 * Gives typed access to the rows and toggles for the 50 Hz and 60 Hz choices in the
 * scan_frequency_setting layout, under a LinearLayout root. inflate loads that layout, optionally
 * adds it to a parent, and hands the root to bind. bind checks four IDs in a fixed order: the 50
 * Hz layout, the 50 Hz toggle, the 60 Hz layout and the 60 Hz toggle. It returns a binding only
 * when all four are present; otherwise it throws a NullPointerException naming the first missing
 * ID. getRoot returns the root view passed to bind, cast to LinearLayout.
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

public final class ScanFrequencySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frequency50hzLayout;

  @NonNull
  public final ToggleButton frequency50hzToggle;

  @NonNull
  public final RelativeLayout frequency60hzLayout;

  @NonNull
  public final ToggleButton frequency60hzToggle;

  /**
   * The constructor stores its arguments unchecked; going through bind is what guarantees they are
   * non-null.
   */
  public ScanFrequencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frequency50hzLayout, @NonNull ToggleButton frequency50hzToggle,
      @NonNull RelativeLayout frequency60hzLayout, @NonNull ToggleButton frequency60hzToggle) {
    this.rootView = rootView;
    this.frequency50hzLayout = frequency50hzLayout;
    this.frequency50hzToggle = frequency50hzToggle;
    this.frequency60hzLayout = frequency60hzLayout;
    this.frequency60hzToggle = frequency60hzToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root instead of the parent, which bind
    // needs; adding it to the parent afterwards gives the same attachment. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.scan_frequency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFrequencySettingBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks to the error path below, and id keeps the ID that failed. For
    // example, if only frequency_60hz_toggle is missing, the first three lookups succeed and the
    // message names that ID.
    missingId: {
      id = R.id.frequency_50hz_layout;
      RelativeLayout frequency50hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_50hz_toggle;
      ToggleButton frequency50hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzToggle == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_layout;
      RelativeLayout frequency60hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_toggle;
      ToggleButton frequency60hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ScanFrequencySettingBinding((LinearLayout) rootView, frequency50hzLayout,
          frequency50hzToggle, frequency60hzLayout, frequency60hzToggle);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
