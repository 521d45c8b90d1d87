/*
 * Holds the views of the alarm duration setting layout: four row layouts, each paired with a
 * toggle button, named for 0s, 15s, 30s and 45s. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID and stops at the first one that is absent. The object keeps only
 * these view references and no other state.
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

public final class AlarmDurationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout duration0sLayout;

  @NonNull
  public final ToggleButton duration0sToggle;

  @NonNull
  public final RelativeLayout duration15sLayout;

  @NonNull
  public final ToggleButton duration15sToggle;

  @NonNull
  public final RelativeLayout duration30sLayout;

  @NonNull
  public final ToggleButton duration30sToggle;

  @NonNull
  public final RelativeLayout duration45sLayout;

  @NonNull
  public final ToggleButton duration45sToggle;

  /**
   * Stores the views exactly as passed, with no lookup or checking, so a caller that skips bind
   * must supply matching views itself.
   */
  public AlarmDurationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout duration0sLayout, @NonNull ToggleButton duration0sToggle,
      @NonNull RelativeLayout duration15sLayout, @NonNull ToggleButton duration15sToggle,
      @NonNull RelativeLayout duration30sLayout, @NonNull ToggleButton duration30sToggle,
      @NonNull RelativeLayout duration45sLayout, @NonNull ToggleButton duration45sToggle) {
    this.rootView = rootView;
    this.duration0sLayout = duration0sLayout;
    this.duration0sToggle = duration0sToggle;
    this.duration15sLayout = duration15sLayout;
    this.duration15sToggle = duration15sToggle;
    this.duration30sLayout = duration30sLayout;
    this.duration30sToggle = duration30sToggle;
    this.duration45sLayout = duration45sLayout;
    this.duration45sToggle = duration45sToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent, while attaching is left to the next step; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.alarm_duration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points return through bind, so they share one lookup order and one error path.
    return bind(root);
  }

  @NonNull
  public static AlarmDurationSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this block on the first null; if duration_15s_layout is absent,
    // the six later IDs are never checked and the error names only that view.
    missingId: {
      id = R.id.duration_0s_layout;
      RelativeLayout duration0sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration0sLayout == null) {
        break missingId;
      }

      id = R.id.duration_0s_toggle;
      ToggleButton duration0sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration0sToggle == null) {
        break missingId;
      }

      id = R.id.duration_15s_layout;
      RelativeLayout duration15sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration15sLayout == null) {
        break missingId;
      }

      id = R.id.duration_15s_toggle;
      ToggleButton duration15sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration15sToggle == null) {
        break missingId;
      }

      id = R.id.duration_30s_layout;
      RelativeLayout duration30sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration30sLayout == null) {
        break missingId;
      }

      id = R.id.duration_30s_toggle;
      ToggleButton duration30sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration30sToggle == null) {
        break missingId;
      }

      id = R.id.duration_45s_layout;
      RelativeLayout duration45sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration45sLayout == null) {
        break missingId;
      }

      id = R.id.duration_45s_toggle;
      ToggleButton duration45sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration45sToggle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new AlarmDurationSettingBinding((LinearLayout) rootView, duration0sLayout,
          duration0sToggle, duration15sLayout, duration15sToggle, duration30sLayout,
          duration30sToggle, duration45sLayout, duration45sToggle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
