/*
 * Gives typed access to push_interval_setting_layout, a LinearLayout root holding three
 * RelativeLayout rows named high, low and middle, each paired with a ToggleButton. inflate builds
 * the tree and passes the root to bind, which resolves the six ids in a fixed order and constructs
 * the binding only when all are present. The layout and toggle of each row are separate fields, so
 * code can react to a tap on the row and to the toggle's checked state independently.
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

public final class PushIntervalSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout intervalHighLayout;

  @NonNull
  public final ToggleButton intervalHighToggle;

  @NonNull
  public final RelativeLayout intervalLowLayout;

  @NonNull
  public final ToggleButton intervalLowToggle;

  @NonNull
  public final RelativeLayout intervalMiddleLayout;

  @NonNull
  public final ToggleButton intervalMiddleToggle;

  /**
   * Parameters alternate row layout and its toggle, high then low then middle, matching the order
   * bind finds them.
   */
  public PushIntervalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout intervalHighLayout, @NonNull ToggleButton intervalHighToggle,
      @NonNull RelativeLayout intervalLowLayout, @NonNull ToggleButton intervalLowToggle,
      @NonNull RelativeLayout intervalMiddleLayout, @NonNull ToggleButton intervalMiddleToggle) {
    this.rootView = rootView;
    this.intervalHighLayout = intervalHighLayout;
    this.intervalHighToggle = intervalHighToggle;
    this.intervalLowLayout = intervalLowLayout;
    this.intervalLowToggle = intervalLowToggle;
    this.intervalMiddleLayout = intervalMiddleLayout;
    this.intervalMiddleToggle = intervalMiddleToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushIntervalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no layout parameters from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushIntervalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches via addView below; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.push_interval_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushIntervalSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go high, low, middle rather than low to high, so with both the low and middle rows
    // missing, the message names interval_low_layout.
    missingId: {
      id = R.id.interval_high_layout;
      RelativeLayout intervalHighLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalHighLayout == null) {
        break missingId;
      }

      id = R.id.interval_high_toggle;
      // Returns null when no view below rootView has the id; a view of a class other than
      // ToggleButton throws ClassCastException on this assignment.
      ToggleButton intervalHighToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalHighToggle == null) {
        break missingId;
      }

      id = R.id.interval_low_layout;
      RelativeLayout intervalLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLowLayout == null) {
        break missingId;
      }

      id = R.id.interval_low_toggle;
      ToggleButton intervalLowToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalLowToggle == null) {
        break missingId;
      }

      id = R.id.interval_middle_layout;
      RelativeLayout intervalMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalMiddleLayout == null) {
        break missingId;
      }

      id = R.id.interval_middle_toggle;
      ToggleButton intervalMiddleToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalMiddleToggle == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new PushIntervalSettingBinding((LinearLayout) rootView, intervalHighLayout,
          intervalHighToggle, intervalLowLayout, intervalLowToggle, intervalMiddleLayout,
          intervalMiddleToggle);
    }
    // Builds a readable message from the first missing id; an id unknown to the resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
