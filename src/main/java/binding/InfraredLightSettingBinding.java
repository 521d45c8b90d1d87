/*
 * View-binding holder for the infrared_light_setting_activity layout: a root ConstraintLayout with
 * three CheckBoxes and three RelativeLayouts. inflate inflates the layout and calls bind, which
 * looks up all six children by id in a fixed order. bind returns a holder only if every lookup
 * succeeds, and otherwise throws naming the first missing id. The fields are final, so each holder
 * keeps the same view references for its lifetime.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view containing an inflated layout resource.
 * <p>
 * {@link ViewBinding} instances of this class store references to views with IDs
 * within the layout.
 */
public final class InfraredLightSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox autoCheck;

  @NonNull
  public final RelativeLayout autoLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final CheckBox keepCloseCheck;

  @NonNull
  public final CheckBox keepOpenCheck;

  @NonNull
  public final RelativeLayout openLayout;

  public InfraredLightSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoCheck, @NonNull RelativeLayout autoLayout,
      @NonNull RelativeLayout closeLayout, @NonNull CheckBox keepCloseCheck,
      @NonNull CheckBox keepOpenCheck, @NonNull RelativeLayout openLayout) {
    this.rootView = rootView;
    this.autoCheck = autoCheck;
    this.autoLayout = autoLayout;
    this.closeLayout = closeLayout;
    this.keepCloseCheck = keepCloseCheck;
    this.keepOpenCheck = keepOpenCheck;
    this.openLayout = openLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfraredLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so parent only supplies layout params; the addView
    // below does the attaching and throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.infrared_light_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfraredLightSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.auto_check;
      CheckBox autoCheck = ViewBindings.findChildViewById(rootView, id);
      if (autoCheck == null) {
        break missingId;
      }

      id = R.id.auto_layout;
      RelativeLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.keep_close_check;
      CheckBox keepCloseCheck = ViewBindings.findChildViewById(rootView, id);
      if (keepCloseCheck == null) {
        break missingId;
      }

      id = R.id.keep_open_check;
      CheckBox keepOpenCheck = ViewBindings.findChildViewById(rootView, id);
      if (keepOpenCheck == null) {
        break missingId;
      }

      id = R.id.open_layout;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new InfraredLightSettingBinding((ConstraintLayout) rootView, autoCheck, autoLayout,
          closeLayout, keepCloseCheck, keepOpenCheck, openLayout);
    }
    // Converts the int id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
