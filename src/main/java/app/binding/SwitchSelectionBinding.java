/*
 * Binds the layout R.layout.switch_selection_main, whose LinearLayout root contains open and close
 * RelativeLayouts and ToggleButtons found by id. inflate builds the tree and passes it to bind.
 * bind looks the four children up in a fixed order and constructs the binding, or throws naming
 * the first view that is missing.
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

public final class SwitchSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ToggleButton closeToggle;

  @NonNull
  public final RelativeLayout openLayout;

  @NonNull
  public final ToggleButton openToggle;

  public SwitchSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull ToggleButton closeToggle,
      @NonNull RelativeLayout openLayout, @NonNull ToggleButton openToggle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.closeToggle = closeToggle;
    this.openLayout = openLayout;
    this.openToggle = openToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_selection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The close views are looked up before the open ones. For example, a tree missing both
      // close_toggle and open_toggle reports close_toggle.
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_toggle;
      ToggleButton closeToggle = ViewBindings.findChildViewById(rootView, id);
      if (closeToggle == null) {
        break missingId;
      }

      id = R.id.open_layout;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_toggle;
      ToggleButton openToggle = ViewBindings.findChildViewById(rootView, id);
      if (openToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here with
      // ClassCastException.
      return new SwitchSelectionBinding((LinearLayout) rootView, closeLayout, closeToggle,
          openLayout, openToggle);
    }
    // Reached only through a break, with id still holding the failed lookup. Its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
